package com.ralrotia.account.view.ui360;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.telephony.SmsManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import standin.AccountRoutes;
import standin.ShadowSmsService;
import standin.StandInServer;
import standin.Waits;

/**
 * The 360 login UI, chosen by the init answer, through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmsService.class)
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

    /** Starts the demo and presses its login button. */
    private void login() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        toast("初始化完成");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the 360 login dialog on its registration page with the auto-assigned account. */
    private void openRegistration() throws Exception {
        login();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view("et_account") != null && ((EditText) view("et_account")).getText().toString().startsWith("37zd");
            }
        });
        assertTrue(top() instanceof LoginDialog360);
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
    public void oneKeyRegistrationWithTheRelayedSmsLogsInFromThe360Dialog() throws Exception {
        server.settings.put("onekey", "1");
        login();
        assertTrue(top() instanceof OneKeyRegisterDialog360);
        view("rl_one_key_reg").performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        AccountRoutes.deliverSms("13912345678", sms.getDestinationAddress(), sms.getText());
        sms.getSentIntent().send(Activity.RESULT_OK);
        assertTrue(toast("登陆成功").contains("username:13912345678"));
    }
}
