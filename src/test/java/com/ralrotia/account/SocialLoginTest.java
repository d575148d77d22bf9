package com.ralrotia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screen.click;
import static standin.Screen.text;
import static standin.Screen.toast;
import static standin.Screen.topDialog;
import static standin.Screen.view;

import android.widget.EditText;

import com.belvazo.main.MainActivity;
import com.ralrotia.account.view.ui.AutoLoginDialog;
import com.ralrotia.account.view.uisocial.SocialLoginDialog;
import com.social.sdk.SocialApi;
import com.sy37.sdk.jrtt.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AccountRoutes;
import standin.Screen;
import standin.StandInServer;
import standin.Waits;

/**
 * The social login UI (init setting ui=1) through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Screen.server(SocialApi.class);
        server.settings.put("ui", "1");
        activity = Screen.launch().get();
    }

    @After
    public void tearDown() {
        SocialApi.answer = "ok";
        server.stop();
    }

    /** WeChat opens the app's entry activity, as the system would run it. */
    private ActivityController<WXEntryActivity> wechatReturns() {
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    @Test
    public void qqSignInLogsInFromTheWelcomePage() throws Exception {
        click("loginBtn");
        assertTrue(topDialog() instanceof SocialLoginDialog);
        assertEquals("QQ", text("qq_login"));
        click("qq_login");
        String shown = toast("登陆成功");
        assertTrue(shown, shown.contains("userid:50001") && shown.contains("username:qq_"));
        assertEquals(32, server.last.get("/sdk/social_login").get("openid").length());
        assertNull(topDialog());
    }

    @Test
    public void weChatSignInReturnsThroughTheEntryActivity() throws Exception {
        click("loginBtn");
        click("wechat_login");
        assertTrue(wechatReturns().get().isFinishing());
        assertTrue(toast("登陆成功").contains("username:weixin_"));
        assertEquals("weixin", server.last.get("/sdk/social_login").get("type"));
    }

    @Test
    public void cancelledOrFailedSignInKeepsTheDialog() throws Exception {
        SocialApi.answer = "cancel";
        click("loginBtn");
        click("qq_login");
        assertEquals("取消登录", toast("取消登录"));
        SocialApi.answer = "fail";
        click("wechat_login");
        wechatReturns();
        toast("授权失败");
        assertTrue(topDialog() instanceof SocialLoginDialog);
        assertNull(server.last.get("/sdk/social_login"));
    }

    @Test
    public void afterASocialLoginTheAutoLoginDialogLogsInAgainOrSwitches() throws Exception {
        click("loginBtn");
        click("qq_login");
        toast("登陆成功");
        final int toasts = ShadowToast.shownToastCount();
        click("loginBtn");
        assertTrue(topDialog() instanceof AutoLoginDialog);
        assertTrue(text("tv_account").startsWith("QQ用户"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        }, 10);
        assertTrue(toast("登陆成功").contains("userid:50001"));
        assertEquals("qq", server.last.get("/sdk/oauth_login").get("type"));
        click("loginBtn");
        click("btn_changeAccount");
        assertTrue(topDialog() instanceof SocialLoginDialog);
    }

    @Test
    public void phoneRegistrationThenPhoneLoginOnTheirPages() throws Exception {
        click("loginBtn");
        click("phone_reg");
        ((EditText) view("et_phone")).setText("13800138000");
        click("send_code");
        toast("请求已发送");
        ((EditText) view("et_code")).setText(AccountRoutes.codes.get("13800138000"));
        click("reg");
        assertTrue(toast("登陆成功").contains("username:13800138000"));
        click("loginBtn");
        click("btn_changeAccount");
        assertEquals("13800138000", text("et_phone"));
        click("login");
        toast("登陆成功");
        assertEquals("13800138000", server.last.get("/sdk/phone_login").get("phone"));
    }

    @Test
    public void aSavedPhoneAccountOpensTheLoginPageAndCanBeChosenOrDeleted() throws Exception {
        AccountTools.setAccountToFile(activity, new UserInfo("13900139000", "pw1", "13900139000", ""));
        AccountCache.setUsername(activity, "13900139000");
        click("loginBtn");
        assertEquals("13900139000", text("et_phone"));
        ((EditText) view("et_phone")).setText("");
        click("account_list");
        click("fg_name");
        assertEquals("pw1", text("et_psd"));
        click("account_list");
        click("fg_delete");
        shadowOf(activity.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("", text("et_phone"));
        assertTrue(AccountTools.getAccountFromFile(activity).isEmpty());
        assertEquals("", AccountCache.getUsername(activity));
    }
}
