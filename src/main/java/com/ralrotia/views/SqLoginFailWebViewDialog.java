/*
 * Shows a web page from a given URL in a full-screen dialog, with a loading overlay while pages
 * load and an error view that replaces the page when the main frame fails. onCreate inflates the
 * layout, registers a JavaScript bridge named "fee" so page script can close the dialog or show
 * toasts, and then loads the URL after a short delay. A main-thread Handler runs both the delayed
 * load and the bridge's dismiss requests. Dismissing clears that Handler's pending posts and
 * destroys the WebView.
 */
package com.ralrotia.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ralrotia.utils.LogUtil;
import com.ralrotia.utils.Util;

public class SqLoginFailWebViewDialog extends Dialog {
    ProgressWebView mWebView;
    String mOpenUrl;

    // 显示网络异常视图
    private View mNetErrorView;

    // 正在加载框
    private View mLoadingView;

    //关闭按钮
    private View mIvClose;

    /**
     * Shared by the delayed load and the bridge callbacks, so clearing it on dismiss cancels both
     * kinds of pending work.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());


    public SqLoginFailWebViewDialog(Context context, @NonNull String openUrl) {
        // The theme is looked up at runtime by the name "Dialog" and type style in the app's
        // package.
        super(context, Util.getIdByName("Dialog", "style", context.getPackageName(), context));
        mOpenUrl = openUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Removing the decor padding and setting MATCH_PARENT sizes together make the dialog fill
        // the whole screen.
        decorView.setPadding(0 ,0, 0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        LogUtil.d("显示登录失败webView对话框");

        View root = LayoutInflater.from(getContext()).inflate(Util.getIdByName("sy37_login_fail_web_dialog", "layout", getContext()), null);

        mWebView = (ProgressWebView) root.findViewById(Util.getIdByName("webView", "id", getContext()));
        mWebView.addJavascriptInterface(new JsBridge(getContext()), "fee");
        mWebView.setWebViewClient(new PageLoadClient());
        mNetErrorView = root.findViewById(Util.getIdByName("net_error_view", "id", getContext()));
        mLoadingView = root.findViewById(Util.getIdByName("loading_view", "id", getContext()));
        mIvClose = root.findViewById(Util.getIdByName("iv_close", "id", getContext()));

        setContentView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The load is deferred by 200 ms; if the dialog is dismissed first, the dismiss listener
        // cancels this runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(mOpenUrl);
            }
        }, 200);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pending posts are cleared before mWebView is destroyed and nulled, so a queued
                // load cannot run on a null reference.
                mHandler.removeCallbacksAndMessages(null);
                mWebView.destroy();
                mWebView = null;
            }
        });

        setCanceledOnTouchOutside(false);
    }

    // js与原生方法交互桥梁
    public class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * JavascriptInterface methods are called on a WebView background thread, so dismiss is
         * posted to the main Handler. type and info are only logged.
         */
        @JavascriptInterface
        public void enClose(String type, String info){
            LogUtil.d("前端调用enClose(String, String), 参数： type = " + type + ", info = " + info);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }

        @JavascriptInterface
        public void enClose() {
            LogUtil.d("前端调用enClose()，直接关掉对话框");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }

        /**
         * Shows the page's message as a short toast, using the context given when the bridge was
         * built.
         */
        @JavascriptInterface
        public void enToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    // 加载页面的Client
    public class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("webView开始加载");
            // Runs for every page start, including navigations inside the dialog; onPageFinished
            // hides the overlay again.
            mLoadingView.setVisibility(View.VISIBLE);
        }


        /**
         * 页面加载出错时回调
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.e("webView receiveError");
            // Failures of subresources such as images or scripts are ignored, and only a
            // main-frame failure switches to the error view.
            if (!request.isForMainFrame()) {
                return;
            }
            mWebView.setVisibility(View.GONE);
            mNetErrorView.setVisibility(View.VISIBLE);
            // The close button gets its click listener only here, so it dismisses the dialog only
            // after a main-frame error.
            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * 页面加载完成时回调
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("webView加载结束");
            // WebView also reports a finish after a failed load, so this hides the overlay in the
            // error case as well.
            mLoadingView.setVisibility(View.GONE);
        }
    }
}
