package com.ralrotia.account.view.ui360;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screen.awaitDialog;
import static standin.Screen.awaitRegistration;
import static standin.Screen.toast;
import static standin.Screen.topDialog;
import static standin.Screen.view;

import android.Manifest;
import android.app.Activity;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.belvazo.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;


import standin.AccountRoutes;
import standin.Screen;
import standin.ShadowSmsService;
import standin.StandInServer;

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
        server = Screen.server();
        server.settings.put("ui", "2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the demo and presses its login button. */
    private void login() throws Exception {
        activity = Screen.launch().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the 360 login dialog on its registration page with the auto-assigned account. */
    private void openRegistration() throws Exception {
        login();
        awaitRegistration();
        assertTrue(topDialog() instanceof LoginDialog360);
    }

    @Test
    public void theAutoAssignedAccountEndsInThe360SuccessDialogAndEntersTheGame() throws Exception {
        openRegistration();
        String name = ((EditText) view("et_account")).getText().toString();
        view("tv_reg").performClick();
        awaitDialog(RegSuccessDialog360.class);
        view("auto_regs_gogame").performClick();
        assertTrue(toast("登陆成功").contains("username:" + name));
    }

    @Test
    public void oneKeyRegistrationWithTheRelayedSmsLogsInFromThe360Dialog() throws Exception {
        server.settings.put("onekey", "1");
        login();
        assertTrue(topDialog() instanceof OneKeyRegisterDialog360);
        view("rl_one_key_reg").performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        AccountRoutes.deliverSms("13912345678", sms.getDestinationAddress(), sms.getText());
        sms.getSentIntent().send(Activity.RESULT_OK);
        assertTrue(toast("登陆成功").contains("username:13912345678"));
    }
}
