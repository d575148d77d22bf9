package com.ralrotia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.belvazo.common.mod.ModManager;
import com.belvazo.main.MainActivity;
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
 * The account jobs through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The SDK's singletons keep the game's activity: each test has its own
        for (Class<?> c : new Class<?>[]{ModManager.class, UIVersionManager.class, AccountLogic.class, UAgreeManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = new StandInServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        toast("初始化完成");
    }

    /** The window on top: the last dialog still showing, else the activity. */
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

    private void click(String id) {
        view(id).performClick();
    }

    private void type(String id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Waits for a toast starting with the text and returns it. */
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

    /** Opens the login dialog on its registration page, once the auto-assigned account has arrived. */
    private void openRegistration() throws Exception {
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view("et_account") != null && ((EditText) view("et_account")).getText().toString().startsWith("37zd");
            }
        }, 10);
    }

    private String register(String name, String pwd) throws Exception {
        openRegistration();
        type("et_account", name);
        type("et_pwd", pwd);
        click("tv_reg");
        return toast("登陆成功");
    }

    @Test
    public void registeringANewAccountLogsItIn() throws Exception {
        launch();
        String shown = register("alice", "secret1");
        assertTrue(shown, shown.contains("username:alice") && shown.contains("gid:1000001") && shown.contains("pid:1")
                && shown.contains("userid:10001") && shown.matches("(?s).*token:[0-9a-f]{32}.*"));
        assertEquals("alice", AccountTools.getAccountFromFile(activity).get(0).getUname());
    }
}
