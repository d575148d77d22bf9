package com.ralrotia.floatView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.mod.ModManager;
import com.belvazo.common.mod.account.IScreenshotListener;
import com.belvazo.main.MainActivity;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.floatview.SqFloatViewManager;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.core.BelvaZo;
import com.ralrotia.core.GameCallbacks;
import com.ralrotia.views.ScreenshotDialog;
import com.sq.data.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

import standin.StandInServer;
import standin.Waits;

/**
 * The float window's jobs through MainActivity against the stand-in server: the ball after a login,
 * a menu page, switching account from the menu, the game's screenshot, hiding on pause and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatJobsTest {

    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{ModManager.class, UIVersionManager.class, AccountLogic.class, UAgreeManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BelvaZo.isSQLoginSuccess = false;
        server = new StandInServer();
        server.settings.put("float.pages", "uurl,gurl");
        server.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        toast("初始化完成");
    }

    @After
    public void tearDown() {
        SqFloatViewManager.getInstance().hideFloatView();
        GameCallbacks.screenshotListener = null;
        server.stop();
    }

    private View top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    private View view(String id) {
        return top().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private SyFloatItemView item(String id) {
        return (SyFloatItemView) view(id);
    }

    private String toast(final String start) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = ShadowToast.getTextOfLatestToast();
                return t != null && t.startsWith(start);
            }
        }, 10);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers a new account in the login dialog on top (which the login or the switch opened). */
    private String register(String name, String toastStart) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (view("toReg") != null && view("toReg").isShown()) {
                    view("toReg").performClick();
                }
                return view("et_account") != null && ((EditText) view("et_account")).getText().toString().startsWith("37zd");
            }
        }, 10);
        ((EditText) view("et_account")).setText(name);
        ((EditText) view("et_pwd")).setText("secret1");
        view("tv_reg").performClick();
        return toast(toastStart);
    }

    private void login() throws Exception {
        activity.findViewById(R.id.loginBtn).performClick();
        register("alice", "登陆成功");
    }

    @Test
    public void afterALoginTheBallShowsTheAnswersItemsAndAPage() throws Exception {
        login();
        view("sq_wm_layout").performClick();
        assertTrue(item("pop_user_layout").isShown() && item("pop_user_layout").isRedDotVisible());
        assertTrue(item("pop_change_layout").isShown() && item("pop_screenshot_layout").isShown());
        assertFalse(item("pop_lb_layout").isShown() || item("pop_service_layout").isShown());

        item("pop_gl_layout").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseWebDialog);
        String url = shadowOf((WebView) view("webView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8930/float/gurl?") && url.contains("gid=1000001"));
        assertFalse(FloatMenuSettings.isStrategyRedDot(activity));
    }

    @Test
    public void theMenusSwitchLogsInAnotherAccount() throws Exception {
        login();
        view("sq_wm_layout").performClick();
        view("pop_change_layout").performClick();
        String shown = register("bobby", "悬浮窗切换账号成功");
        assertTrue(shown, shown.contains("username:bobby") && shown.contains("gid:1000001"));
        assertTrue(view("sq_wm_layout").isShown());
    }

    @Test
    public void theScreenshotItemShowsTheGamesScreenshot() throws Exception {
        login();
        ModHelper.getAccountMod(activity).setScreenshotListener(new IScreenshotListener() {
            @Override
            public Bitmap createScreenshot() {
                return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            }
        });
        view("sq_wm_layout").performClick();
        view("pop_screenshot_layout").performClick();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof ScreenshotDialog;
            }
        }, 5);
    }

    @Test
    public void theBallFollowsTheActivityAndLeavesOnLogout() throws Exception {
        login();
        controller.pause();
        assertNull(view("sq_wm_layout"));
        controller.resume();
        assertTrue(view("sq_wm_layout").isShown());

        BelvaZoCore.getInstance().logout(activity, new SQResultListener() {
            @Override
            public void onSuccess(Bundle result) {
            }

            @Override
            public void onFailture(int code, String msg) {
            }
        });
        view("tv_ensure").performClick();
        assertNull(view("sq_wm_layout"));
        controller.pause().resume();
        assertNull(view("sq_wm_layout"));
    }
}
