package com.ralrotia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screen.awaitDialog;
import static standin.Screen.awaitRegistration;
import static standin.Screen.click;
import static standin.Screen.signUp;
import static standin.Screen.text;
import static standin.Screen.toast;
import static standin.Screen.topDialog;
import static standin.Screen.type;
import static standin.Screen.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.common.notice.SQNoticeDialog;
import com.belvazo.main.MainActivity;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.account.uagree.UAgreeDialog;
import com.ralrotia.account.view.ui.AutoLoginDialog;
import com.ralrotia.account.view.ui.LoginDialog;
import com.ralrotia.account.view.ui.RegSuccessDialog;
import com.ralrotia.views.SqLoginFailWebViewDialog;
import com.ralrotia.account.auth.PayAddictionCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AccountRoutes;
import standin.Screen;
import standin.ShadowSmsService;
import standin.StandInServer;
import standin.Waits;

/**
 * The account jobs through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmsService.class)
public class AccountJobsTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Screen.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch() throws Exception {
        activity = Screen.launch().get();
    }

    /** Opens the login dialog on its registration page, once the auto-assigned account has arrived. */
    private void openRegistration() throws Exception {
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        awaitRegistration();
    }

    private String register(String name, String pwd) throws Exception {
        openRegistration();
        return signUp(name, pwd, "登陆成功");
    }

    @Test
    public void registeringANewAccountLogsItIn() throws Exception {
        launch();
        String shown = register("alice", "secret1");
        assertTrue(shown, shown.contains("username:alice") && shown.contains("gid:1000001") && shown.contains("pid:1")
                && shown.contains("userid:10001") && shown.matches("(?s).*token:[0-9a-f]{32}.*"));
        assertEquals("alice", AccountTools.getAccountFromFile(activity).get(0).getUname());
    }

    @Test
    public void theLoginAnswerKeepsPayLimitsOpensRealNameAndTheNoticeComesFirst() throws Exception {
        server.settings.put("nurl", "http://127.0.0.1:8930/page/notice");
        server.settings.put("realname", "2");
        server.settings.put("allow_recharge", "0");
        launch();
        openRegistration();
        type("et_account", "alice");
        type("et_pwd", "secret1");
        click("tv_reg");
        awaitDialog(SQNoticeDialog.class);
        assertEquals("初始化完成", ShadowToast.getTextOfLatestToast());
        assertFalse(PayAddictionCache.allowRecharge());
        click("sy37_m_img_notice_close");
        toast("登陆成功");
        assertEquals("实名认证", text("tv_title"));
        assertTrue(view("iv_close").getVisibility() == View.GONE && !shadowOf(topDialog()).isCancelable());
    }

    @Test
    public void changeAccountOffersTheSavedAccountsAndLogsInAnother() throws Exception {
        launch();
        register("alice", "secret1");
        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        click("toReg");
        type("et_account", "bobby");
        type("et_pwd", "secret2");
        click("tv_reg");
        assertTrue(toast("主动切换账号成功").contains("username:bobby"));

        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("bobby", text("loginName"));
        click("fg_select_account");
        assertEquals("alice", text("fg_name"));
        click("fg_name");
        assertEquals("secret1", text("loginPW"));
        click("toLogin");
        assertTrue(toast("主动切换账号成功").contains("username:alice"));
    }

    @Test
    public void aWrongPasswordKeepsTheDialogAndAnEmptyOneGetsTheTip() throws Exception {
        launch();
        register("alice", "secret1");
        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        type("loginPW", "wrong");
        click("toLogin");
        assertEquals("帐号或密码错误", toast("帐号"));
        assertTrue(topDialog() instanceof LoginDialog);
        type("loginPW", "");
        click("toLogin");
        assertEquals("请输入正确的帐号和密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAgainLogsTheSavedAccountInAutomatically() throws Exception {
        launch();
        register("alice", "secret1");
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(topDialog() instanceof AutoLoginDialog);
        assertEquals("alice", text("tv_account"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(toast("登陆成功").contains("username:alice"));
    }

    @Test
    public void logoutThroughBelvaZoCoreClearsTheLogin() throws Exception {
        launch();
        register("alice", "secret1");
        final Bundle[] result = new Bundle[1];
        BelvaZoCore.getInstance().logout(activity, new SQResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                result[0] = bundle;
            }

            @Override
            public void onFailture(int code, String msg) {
            }
        });
        click("tv_ensure");
        assertTrue(result[0] != null && !AccountModImpl.isSQLoginSuccess);
        assertEquals("", AccountCache.getToken(activity));
    }

    @Test
    public void phoneRegistrationWithTheCodeLogsIn() throws Exception {
        launch();
        openRegistration();
        click("tv_other_reg");
        type("et_phone_number", "13800138000");
        click("tv_get_verify_code");
        toast("请求已发送");
        type("et_verify_code", AccountRoutes.codes.get("13800138000"));
        click("tv_reg");
        assertTrue(toast("登陆成功").contains("username:13800138000"));
        assertEquals("13800138000", AccountCache.getPhone(activity));
    }

    /** Opens the one-key dialog and sends the registration SMS (the permission already given). */
    private ShadowSmsManager.TextSmsParams sendOneKeySms() throws Exception {
        server.settings.put("onekey", "1");
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        ShadowLooper.idleMainLooper();
        click("rl_one_key_reg");
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        sms.getSentIntent().send(Activity.RESULT_OK);
        waitFor("/sdk/sms_reg_result");
        return sms;
    }

    private void waitFor(final String path) throws Exception {
        server.last.remove(path);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.last.containsKey(path);
            }
        }, 10);
    }

    /** Lets the app's clock run while the registration result is polled every 3 s, until the toast. */
    private String toastAfterPolls(final String start) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                String t = ShadowToast.getTextOfLatestToast();
                return t != null && t.startsWith(start);
            }
        }, 30);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void oneKeyRegistrationWithTheRelayedSmsLogsIn() throws Exception {
        ShadowSmsManager.TextSmsParams sms = sendOneKeySms();
        assertEquals("106900000000", sms.getDestinationAddress());
        assertEquals("注册中", text("msg"));
        AccountRoutes.deliverSms("13912345678", sms.getDestinationAddress(), sms.getText());
        assertTrue(toastAfterPolls("登陆成功").contains("username:13912345678"));
    }

    @Test
    public void theSmsRegistrationPollGivesUp() throws Exception {
        sendOneKeySms();
        assertEquals("连接超时，请使用手机号码验证注册", toastAfterPolls("连接超时"));
        assertTrue(topDialog() instanceof LoginDialog);
    }

    @Test
    public void registrationRulesRefuseShortNamesShortPasswordsAndTheReservedPrefix() throws Exception {
        launch();
        openRegistration();
        String auto = text("et_account");
        String[][] cases = {{"abc", "secret1", "帐号长度为4-20位"}, {"alice", "12345", "密码至少6位"},
                {"37zdfoo", "secret1", "37zd开头的帐号只能由系统分配"}, {"", "", "请输入帐号和密码"}};
        for (String[] c : cases) {
            Thread.sleep(450); // the page ignores clicks closer than 400 ms
            type("et_account", c[0]);
            type("et_pwd", c[1]);
            click("tv_reg");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        Thread.sleep(450);
        type("et_account", auto);
        type("et_pwd", AccountCache.getAutoPassword(activity));
        click("tv_reg");
        awaitDialog(RegSuccessDialog.class);
        assertEquals("帐号：" + auto, text("auto_regs_account"));
        click("auto_regs_gogame");
        assertTrue(toast("登陆成功").contains("username:" + auto));
    }

    @Test
    public void aRefusedLoginWithAPageOpensIt() throws Exception {
        launch();
        register("alice", "secret1");
        server.settings.put("banned", "alice");
        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        click("toLogin");
        assertEquals("该帐号已被限制登录", toast("该帐号"));
        assertTrue(topDialog() instanceof SqLoginFailWebViewDialog);
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("主动切换"));

        WebView page = (WebView) view("webView");
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return false; // isForMainFrame: an image of the page failed
                    }
                });
        shadowOf(page).getWebViewClient().onReceivedError(page, image, null);
        assertEquals(View.VISIBLE, page.getVisibility());
        topDialog().onBackPressed(); // closed before the page starts loading (200 ms)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(topDialog() instanceof LoginDialog);
    }

    /** The activity the dialog was built on. */
    private static Context screenOf(Dialog dialog) {
        Context c = dialog.getContext();
        while (!(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    @Test
    public void aRecreatedGameScreenGetsTheLoginAgreementAndRefusalDialogs() throws Exception {
        ActivityController<MainActivity> game = Screen.launch();
        activity = game.get();
        register("alice", "secret1");
        server.settings.put("uagree", "2");
        server.settings.put("banned", "alice");
        activity = game.recreate().get();
        toast("初始化完成");
        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(activity, screenOf(topDialog()));
        click("toLogin");
        UAgreeDialog agreement = awaitDialog(UAgreeDialog.class);
        assertSame(activity, screenOf(agreement));
        ((BaseWebDialog.JsObj) shadowOf((WebView) agreement.findViewById(Screen.id("webView")))
                .getJavascriptInterface("fee")).enClose("1", "ok");
        ShadowLooper.idleMainLooper();
        click("toLogin");
        assertSame(activity, screenOf(awaitDialog(SqLoginFailWebViewDialog.class)));
    }

    @Test
    public void theUserAgreementComesBeforeRegisteringAndBeforeAnAccountsFirstLogin() throws Exception {
        server.settings.put("uagree", "2");
        launch();
        activity.findViewById(com.sq.data.R.id.loginBtn).performClick();
        UAgreeDialog agreement = awaitDialog(UAgreeDialog.class);
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(topDialog() instanceof LoginDialog && view("tv_reg").isShown());

        Thread.sleep(450); // the page ignores clicks closer than 400 ms
        type("et_account", "alice");
        type("et_pwd", "secret1");
        click("tv_reg");
        agreement = awaitDialog(UAgreeDialog.class);
        assertFalse(server.last.containsKey("/sdk/reg"));
        BaseWebDialog.JsObj fee = (BaseWebDialog.JsObj) shadowOf((WebView) agreement.findViewById(Screen.id("webView")))
                .getJavascriptInterface("fee");
        fee.enClose("1", "ok");
        ShadowLooper.idleMainLooper();
        Thread.sleep(450);
        click("tv_reg");
        assertTrue(toast("登陆成功").contains("username:alice"));

        activity.findViewById(com.sq.data.R.id.changeAccountBtn).performClick();
        ShadowLooper.idleMainLooper();
        server.last.remove("/sdk/login");
        click("toLogin");
        awaitDialog(UAgreeDialog.class);
        assertFalse(server.last.containsKey("/sdk/login"));
    }
}
