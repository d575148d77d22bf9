package com.ralrotia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screen.awaitRegistration;
import static standin.Screen.id;
import static standin.Screen.signUp;

import android.app.Dialog;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvazo.main.MainActivity;
import com.ralrotia.order.view.NativePayDialog;
import com.ralrotia.order.view.PayWebDialog;
import com.sq.data.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.Screen;
import standin.StandInServer;
import standin.Waits;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = Screen.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the demo with native ("1") or web ("0") pay and registers alice. */
    private void launch(String appPay) throws Exception {
        server.settings.put("appPay", appPay);
        activity = Screen.launch().get();
        activity.findViewById(R.id.loginBtn).performClick();
        awaitRegistration();
        signUp("alice", "secret1", "登陆成功");
    }

    private <T extends Dialog> T pay(final Class<T> type) throws Exception {
        final int before = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.payBtn).performClick();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getShownDialogs().size() > before;
            }
        }, 5);
        return type.cast(ShadowDialog.getShownDialogs().get(before));
    }

    private NativePayDialog cashier() throws Exception {
        final NativePayDialog cashier = pay(NativePayDialog.class);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(cashier, "tv_pay_count").equals("¥8.0") && !(ShadowDialog.getLatestDialog() != cashier
                        && ShadowDialog.getLatestDialog().isShowing());
            }
        }, 10);
        return cashier;
    }

    private View view(Dialog dialog, String name) {
        return dialog.findViewById(id(name));
    }

    private WebView web(PayWebDialog page) {
        return (WebView) ((ViewGroup) view(page, "fl_web_container")).getChildAt(0);
    }

    private String text(Dialog dialog, String id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    private void waitForToast(final String text) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10);
    }

    @Test
    public void nativePayShowsTheCashierAndAlipayEndsUnpaid() throws Exception {
        launch("1");
        NativePayDialog cashier = cashier();
        assertEquals("区服S001 2元代金券", text(cashier, "tv_coupon"));
        assertEquals(View.VISIBLE, view(cashier, "rb_wechat").getVisibility());
        assertEquals("S001", server.last.get("/sdk/pay/coupon").get("dsid"));
        view(cashier, "rb_alipay").performClick();
        waitForToast("支付失败");
        assertTrue(!cashier.isShowing() && "S001-2".equals(server.last.get("/sdk/pay/order").get("coupon")));
    }

    @Test
    public void wechatWithoutWechatSaysSo() throws Exception {
        launch("1");
        NativePayDialog cashier = cashier();
        view(cashier, "rb_wechat").performClick();
        waitForToast("未安装微信");
        assertTrue(cashier.isShowing() && server.last.get("/sdk/pay/order").get("pway").equals("wxpay"));
    }

    @Test
    public void backThenCancelTellsTheGame() throws Exception {
        launch("1");
        NativePayDialog cashier = cashier();
        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("交易尚未完成，是否继续支付？", text(confirm, "tv_title"));
        view(confirm, "tv_cancel").performClick();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(cashier.isShowing());
    }

    @Test
    public void aChosenCouponSetsThePriceNeverBelowOneFen() throws Exception {
        launch("1");
        NativePayDialog cashier = cashier();
        view(cashier, "tv_coupon").performClick();
        assertEquals("请选择代金券", text(cashier, "tv_title"));
        ListView list = (ListView) view(cashier, "lv_coupon");
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("¥0.01", text(cashier, "tv_pay_count"));
        view(cashier, "rb_not_use_coupon").performClick();
        assertEquals("¥10.0", text(cashier, "tv_pay_count"));
    }

    @Test
    public void theWalletShowsOnlyWhenItsBalanceCoversThePrice() throws Exception {
        server.settings.put("wallet", "9");
        launch("1");
        NativePayDialog cashier = cashier();
        assertEquals(View.GONE, view(cashier, "rb_wallet").getVisibility());
        cashier.dismiss();
        server.settings.put("wallet", "10");
        cashier = cashier();
        assertEquals(View.VISIBLE, view(cashier, "rb_wallet").getVisibility());
        assertEquals("余额：10元", text(cashier, "tv_wallet"));
    }

    @Test
    public void webPayLoadsTheOrdersPageAndClosingUnpaidFails() throws Exception {
        launch("0");
        PayWebDialog page = pay(PayWebDialog.class);
        WebView web = web(page);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith("http://127.0.0.1:8930/pay/page?") && url.contains("dmoney=10.0") && url.contains("uid=10001"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, page.getWindow().getDecorView().getVisibility());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8930/pay/page?step=2"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));
        ((PayWebDialog.JsObj) shadowOf(web).getJavascriptInterface("fee")).closePay("0");
        waitForToast("支付失败");
    }

    @Test
    public void aPageOfAnOrderSetPaidClosesWithSuccess() throws Exception {
        launch("0");
        WebView web = web(pay(PayWebDialog.class));
        String url = shadowOf(web).getLastLoadedUrl();
        server.paidOrders.add(Uri.parse(url).getQueryParameter("moid"));
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        ((PayWebDialog.JsObj) shadowOf(web).getJavascriptInterface("fee")).closePay(html.contains("已支付") ? "1" : "0");
        waitForToast("成功发起充值请求(充值结果以服务端为准)");
    }

    @Test
    public void aPageNotLoadedInTenSecondsFails() throws Exception {
        launch("0");
        pay(PayWebDialog.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(ShadowToast.showedToast("网络问题，支付页加载超时"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedAntiAddictionCheckShowsItsText() throws Exception {
        server.settings.put("allow_recharge", "0");
        launch("1");
        activity.findViewById(R.id.payBtn).performClick();
        assertEquals("未成年人暂不能充值", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof NativePayDialog);
    }
}
