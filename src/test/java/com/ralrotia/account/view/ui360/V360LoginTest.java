package com.ralrotia.account.view.ui360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.belvazo.common.mod.ModManager;
import com.belvazo.main.MainActivity;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.uagree.UAgreeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.Waits;

/**
 * The 360 login UI, chosen by the init answer, through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class V360LoginTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{ModManager.class, UIVersionManager.class, AccountLogic.class, UAgreeManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = new StandInServer().start();
        server.settings.put("ui", "2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View view(String id) {
        return top().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private void until(Callable<Boolean> condition) throws Exception {
        Waits.until(condition, 10);
    }

    private String toast(final String start) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = ShadowToast.getTextOfLatestToast();
                return t != null && t.startsWith(start);
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the demo and opens the 360 login dialog on its registration page with the auto-assigned account. */
    private void openRegistration() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        toast("初始化完成");
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view("et_account") != null && ((EditText) view("et_account")).getText().toString().startsWith("37zd");
            }
        });
        assertTrue(top() instanceof LoginDialog360);
    }

    private String register(String name, String pwd) throws Exception {
        ((EditText) view("et_account")).setText(name);
        ((EditText) view("et_pwd")).setText(pwd);
        Thread.sleep(450); // the page ignores clicks closer than 400 ms
        view("tv_reg").performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theAutoAssignedAccountEndsInThe360SuccessDialogAndEntersTheGame() throws Exception {
        openRegistration();
        String name = ((EditText) view("et_account")).getText().toString();
        view("tv_reg").performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return top() instanceof RegSuccessDialog360;
            }
        });
        view("auto_regs_gogame").performClick();
        assertTrue(toast("登陆成功").contains("username:" + name));
    }

    @Test
    public void refusedNamesAndPasswordsShowTheirTips() throws Exception {
        openRegistration();
        assertEquals("帐号长度为4-20位", register("abc", "secret1"));
        assertEquals("密码至少6位", register("alice", "12345"));
        assertEquals("37zd开头的帐号只能由系统分配", register("37zd000001", "secret1"));
        assertEquals("请输入帐号和密码", register("", ""));
    }
}
