/*
 * Shows a payment web page in a dialog and turns the page's outcome into one success or failure
 * call on the supplied IPayListener. The page reaches Java through the JsObj bridge,
 * PayWebViewClient's URL hook and load callbacks, and the back key. Those paths route payment
 * calls to BasePayPresenter and close through dismiss(). A 10000 ms timer started by waitShow()
 * fails the payment if loading has not finished by then. The isLoading and isWxPayClicked flags
 * are shared between these paths.
 */
package com.ralrotia.order.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.sq.sdk.tool.util.DisplayUtil;
import com.belvazo.common.BuglessAction;
import com.belvazo.common.mod.order.IPayListener;
import com.belvazo.common.mod.order.Order;
import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.Base64;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.StatusBarUtil;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.order.OrderData;
import com.ralrotia.order.pay.Apay;
import com.ralrotia.order.presenter.BasePayPresenter;
import com.ralrotia.order.presenter.IBasePayPresenter;

import java.util.HashMap;

import org.json.JSONObject;

public class PayWebDialog extends BaseDialog implements IBasePayView {

    /**
     * Values of the flag passed to the page's closePay call; anything that does not parse to 1 is
     * treated as failure.
     */
    private static final int CODE_PAY_SUCCESS = 1;
    private static final int CODE_PAY_FAILURE = 0;

    private WebView webView;
    private IPayListener mListener;
    private Handler mHandler;
    private IBasePayPresenter basePayPresenter;
    private Context context;
    private String url;
    /**
     * Set once the page starts a WeChat-style payment in enWX and never cleared here, so every
     * later focus gain or cancel attempt re-checks through the presenter.
     */
    private boolean isWxPayClicked;
    /**
     * Mirrors the loading indicator so payNetErrorRunnable can tell whether the page finished in
     * time.
     */
    private boolean isLoading;

    /**
     * 20 * 500 = 10000 ms before a still-loading page is treated as a network failure.
     */
    private final int PAY_WEB_LOAD_TIMEOUT = 20 * 500;

    public PayWebDialog(Context context, Order order, String url, IPayListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        this.url = url;
        // Main-looper handler, so runnables posted from the JavaScript bridge touch views and the
        // listener on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());

        basePayPresenter = new BasePayPresenter<>(context, this);
        basePayPresenter.setOrder(order);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();

        window.getDecorView().setPadding(0,0,0,0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Window size is computed and applied before super.onCreate; the map must hold "width" and
        // "height", or unboxing the null entry throws NullPointerException.
        HashMap<String , Object> viewLengthMap = DisplayUtil.getViewLength(context, 14,2,14 , 2, "PayWebDialog");
        int windowWidth = (int) viewLengthMap.get("width");
        int windowHeight = (int) viewLengthMap.get("height");
        // Width gets 32 dp added to the computed width, while height is used as is.
        lp.width = windowWidth + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 32 , getContext().getResources().getDisplayMetrics());
        lp.height = windowHeight;
        window.setAttributes(lp);

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(getIdByName("sy37_m_payweb_dialog", "layout"), null);
        ImageView backBtn = view.findViewById(getIdByName("sy37_m_img_payweb_close", "id"));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PayConfirmDialog.Builder(mContext)
                        .setTitle("交易尚未完成，是否继续支付？")
                        .setCancelable(false)
                        .setNegativeButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Once a payment has been handed to the other app, cancelling asks
                                // the presenter to verify it instead of reporting a cancel that
                                // may be wrong.
                                if (isWxPayClicked) {
                                    basePayPresenter.checkWxPay();
                                } else {
                                    showToast("取消支付");
                                    dismiss();
                                    if (mListener != null) {
                                        // 205 is the code used here for a user cancel and for
                                        // unparseable enWX data.
                                        mListener.onFailure(205, "取消支付");
                                    }
                                }
                            }
                        }).setPositiveButton("确定", null).show();
            }
        });
        getContext().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);

        FrameLayout container = view.findViewById(getIdByName("fl_web_container", "id"));
        initWebView(context);

        // Clients are set before loadUrl so the first page's progress, errors and finish reach
        // this dialog.
        container.addView(webView);
        webView.setWebChromeClient(new PayWebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl(url);
        // Page script reaches JsObj under the name "fee".
        webView.addJavascriptInterface(new JsObj(), "fee");
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Returning focus, for example after switching back from the payment app, triggers a
        // status check only when a WeChat-style payment was started.
        if (hasFocus && isWxPayClicked) {
            basePayPresenter.checkWxPay();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        isLoading = true;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        isLoading = false;
    }

    @Override
    public void paySuccess() {
        dismiss();
        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        dismiss();
        if (mListener != null) {
            mListener.onFailure(code, msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key acts; the key is always consumed, so the dialog never
        // closes on back and the page's own back() decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.loadUrl("javascript:back()");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the dialog hidden until onPageFinished shows it; when isPayCut is true, no loading
     * indicator or timeout is started.
     */
    public void waitShow() {
        hide();
        if (!OrderData.getInstance(getContext()).isPayCut()){
            showWaitDialog();
        }
    }

    @Override
    public void dismiss() {

        // The view is detached from its parent before destroy().
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.clearHistory();
            webView.destroy();
        }
        super.dismiss();
    }
    
    class PayWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Shows progress as a percentage, for example 45 becomes the loading text followed by
            // "45%".
            setLoadingMsg("加载中..." + newProgress + "%");
        }
    }

    class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.i("sqsdk", "payweb--shouldOverrideUrlLoading _ " + url);
            // The context must be an Activity or this cast throws. Apay gets the URL first; a true
            // result means it took the URL and the WebView does not load it.
            if (!Apay.getInstance().interceptorWithUrl((Activity) context, url, false, new Apay.AliCallback() {
                        @Override
                        public void onSuccess() {
                            showToast("支付成功");
                            dismiss();
                            basePayPresenter.reportPay(true);
                            if (mListener != null) {
                                mListener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(final int code, final String msg) {
                            Log.i("sqsdk", "apay onFail->code:" + code + ",msg:" + msg);
                            // For code 8989 the message is treated as a URL and loaded into the
                            // same WebView on the UI thread instead of ending the payment.
                            if (code == 8989) {
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(msg);
                                    }
                                });
                            } else {
                                dismiss();
                                basePayPresenter.reportPay(false);
                                if (mListener != null) {
                                    mListener.onFailure(code, msg);
                                }
                            }
                        }
                    })) {
                // 其他站点的页面不在支付页里打开，它们不能调用支付接口
                return (url.startsWith("http") && !isPayOrigin(url)) || super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }

        /**
         * Compares scheme and authority as plain text, so a host with an explicit port and the
         * same host without one count as different origins.
         */
        private boolean isPayOrigin(String other) {
            Uri page = Uri.parse(PayWebDialog.this.url);
            Uri to = Uri.parse(other);
            return TextUtils.equals(page.getScheme(), to.getScheme()) && TextUtils.equals(page.getAuthority(), to.getAuthority());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hiding the loading indicator clears isLoading, so the pending timeout does nothing
            // after this failure.
            hideLoading();
            dismiss();
            showToast(description);
            if (mListener != null) {
                mListener.onFailure(203, description);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // First point at which a dialog hidden by waitShow() becomes visible; hideLoading then
            // disarms the timeout.
            show();
            hideLoading();
        }
    }

    public class JsObj {

        @JavascriptInterface
        public void closePay() {
            // Called without a flag, the page is treated as reporting failure.
            closePay("0");
        }

        @JavascriptInterface
        public void closePay(final String flag) {
            LogUtil.i("pay web close pay callback! flag: " + flag);
            // Bridge methods run off the UI thread, so closing and reporting are posted to the
            // main handler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    int resultCode = CODE_PAY_FAILURE;
                    try {
                        // For example "1" gives success, while "0", "abc" or null leave resultCode
                        // at failure.
                        resultCode = Integer.parseInt(flag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dismiss();
                    // With no listener the dialog still closes, but nothing is reported to the
                    // presenter.
                    if (mListener != null) {
                        if (resultCode == CODE_PAY_SUCCESS) {
                            basePayPresenter.reportPay(true);
                            mListener.onSuccess();
                        } else {
                            basePayPresenter.reportPay(false);
                            mListener.onFailure(203, "支付失败");
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void checkWX() {
            basePayPresenter.checkWxPay();
        }

        @JavascriptInterface
        public void enAlert(String alertMsg) {
            LogUtil.e("alert tips:" + alertMsg);
            ToastUtil.showToast(context, alertMsg);
        }
        
        @SuppressLint("StaticFieldLeak")
        @JavascriptInterface
        public void enAli(String encodeAliStr) {
            // The page sends the order string Base64-encoded; an empty decoded result means the
            // payment type is unavailable.
            String str = new String(Base64.decode(encodeAliStr));
            LogUtil.e("enAli encode:" + str);

            if (TextUtils.isEmpty(str)) {
                Toast.makeText(context, "暂不支持该支付类型，请选择其他支付方式.", Toast.LENGTH_SHORT).show();
                return;
            }
            basePayPresenter.toAlipay(str, false);
        }

        @JavascriptInterface
        public void enWX(String response) {
            LogUtil.i("调用微信支付-->" + response);
            try {
                JSONObject data = new JSONObject(response);
                // Both "trade" and "uuid" are required; a missing key throws and ends in the catch
                // below.
                String trade = data.getString("trade");
                String uuid = data.getString("uuid");
                // The order id is stored before trade is checked, so it is kept even when the
                // payment type turns out unsupported.
                basePayPresenter.setWxOrderId(uuid);
                if (trade == null || "".equals(trade)) {
                    showToast("暂不支持该支付类型，请选择其他支付方式.");
                } else {
                    isWxPayClicked = true;
                    // A type marker is appended to the trade string before it is passed to the
                    // presenter.
                    trade = trade + "&type=android";
                    basePayPresenter.toWxPay(trade);
                }
            } catch (Exception e) {
                BuglessAction.reportCatchException(e, response, 13);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onFailure here is the dialog's own method, which dismisses and passes
                        // 205 to the listener.
                        onFailure(205, "微信支付数据解析失败");
                    }
                });
            }
        }


    }

    private void showWaitDialog() {
        LogUtil.d("显示loading");
        showLoading();
        // The runnable is never removed; it always fires after the delay and acts only if
        // isLoading is still true.
        mHandler.postDelayed(payNetErrorRunnable, PAY_WEB_LOAD_TIMEOUT);
    }

    private Runnable payNetErrorRunnable = new Runnable() {

        @Override
        public void run() {
            // Ends a page that is still loading: stops it, closes the dialog, shows the network
            // tip and reports failure 203.
            if (isLoading) {
                LogUtil.e("超过十秒loading。。。网络问题");
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.PAY_NET_ERROR);
                if (webView != null) {
                    webView.stopLoading();
                }
                hideLoading();
                dismiss();
                showToast(context.getString(getIdByName(SqR.string.sy37_pay_network_tip,"string")));

                if (mListener != null) {
                    mListener.onFailure(203, context.getString(getIdByName(SqR.string.sy37_pay_fail,"string")));
                }
            }
        }
    };



    public void initWebView(Context context) {
        webView = new WebView(context);
        webView.setBackgroundColor(Color.WHITE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        webSettings.setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);
        // Page content is always fetched from the network, and clearCache(false) also drops the
        // in-memory cache without deleting disk files.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.clearCache(false);
    }

    @Override
    public void show() {
        super.show();
        // System bars are hidden again on every show, including each one from onPageFinished.
        StatusBarUtil.hideSystemUI(getWindow());
    }
}
