package com.belvazo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.common.web.BaseWebView;

/**
 * SDK网页对话框(布局 sy37_base_web_dialog)，页面通过JS对象 "fee" 关闭对话框或弹出提示
 */
public class BaseWebDialog extends Dialog {

    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected BaseWebView mWebView;
    private String mUrl;
    private String mTitle;

    public BaseWebDialog(Context context) {
        this(context, SqResUtils.getIdByName("Dialog", "style", context));
    }

    public BaseWebDialog(Context context, int theme) {
        super(context, theme);
    }

    public BaseWebDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(SqResUtils.getLayoutId(getContext(), "sy37_base_web_dialog"));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) findViewById(SqResUtils.getId(getContext(), "tv_title"))).setText(mTitle);
        findViewById(SqResUtils.getId(getContext(), "iv_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsClose("0", "");
            }
        });
        mWebView = (BaseWebView) findViewById(SqResUtils.getId(getContext(), "webView"));
        mWebView.addJavascriptInterface(new JsObj(), "fee");
        LogUtil.i("web dialog load: " + mUrl);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 页面要求关闭
     *
     * @param tag  关闭标记
     * @param data 附带数据
     */
    protected void jsClose(String tag, String data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * 页面要求弹出提示
     */
    protected void jsToast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JS对象 fee
     */
    public class JsObj {

        @JavascriptInterface
        public void enClose(String tag, String data) {
            jsClose(tag, data);
        }

        @JavascriptInterface
        public void enToast(final String message) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    jsToast(message);
                }
            });
        }
    }
}
