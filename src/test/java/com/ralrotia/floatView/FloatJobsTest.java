package com.ralrotia.floatView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screen.awaitRegistration;
import static standin.Screen.signUp;
import static standin.Screen.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.mod.account.IScreenshotListener;
import com.belvazo.main.MainActivity;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.account.floatview.SqFloatViewManager;
import com.ralrotia.core.BelvaZo;
import com.ralrotia.core.GameCallbacks;
import com.ralrotia.views.ScreenshotDialog;
import com.sq.data.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import standin.Screen;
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
        server = Screen.server();
        BelvaZo.isSQLoginSuccess = false;
        server.settings.put("float.pages", "uurl,gurl");
        controller = Screen.launch();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        SqFloatViewManager.getInstance().hideFloatView();
        GameCallbacks.screenshotListener = null;
        server.stop();
    }

    private SyFloatItemView item(String id) {
        return (SyFloatItemView) view(id);
    }

    /** Registers a new account in the login dialog on top (which the login or the switch opened). */
    private String register(String name, String toastStart) throws Exception {
        awaitRegistration();
        return signUp(name, "secret1", toastStart);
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

    /** A touch on the ball by a finger that the ball follows: the same point on it, moved on the screen by dy. */
    private static void touch(View ball, int action, int dy) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1 + dy, 0);
        event.offsetLocation(0, -dy);
        ball.dispatchTouchEvent(event);
    }

    @Test
    public void aSlowDragOfTheBallIsNoTap() throws Exception {
        login();
        View ball = view("sq_wm_layout");
        touch(ball, MotionEvent.ACTION_DOWN, 0);
        for (int dy = 3; dy <= 30; dy += 3) {
            touch(ball, MotionEvent.ACTION_MOVE, dy);
        }
        touch(ball, MotionEvent.ACTION_UP, 30);
        ShadowLooper.idleMainLooper();
        assertFalse(view("pop_user_layout").isShown());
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
