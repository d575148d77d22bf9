/*
 * Full-screen dialog that shows a web notice and closes from a button. setUrl passes the URL
 * through AppUtils and stores it. onCreate runs on first show, inflates a layout found by name,
 * and loads the web view only when that URL is non-empty, so the URL must be set before showing.
 * Web download requests are handed to the system as a view intent. The Builder sets cancelability,
 * URL and close listener and then shows the dialog, while the static show overloads set a title
 * instead of a URL.
 */
package com.belvazo.common.notice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.ImageView;

import com.belvazo.common.dialog.FullScreenDialog;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.web.BaseWebView;

/*
 * 应用公告窗口
 */
public class SQNoticeDialog extends FullScreenDialog{

    /**
     * Stores the already processed notice URL, which is read only in onCreate, so later changes
     * are not loaded.
     */
    private String mUrl;
    private Context context;
    private OnCloseListener mOnCloseListener;

    /**
     * Stays null when no URL was set, and onBackPressed relies on that.
     */
    private BaseWebView webview;

    public SQNoticeDialog(Context context) {
        // The dialog style is looked up by resource name at runtime rather than through R.
        this(context, SqResUtils.getIdByName("Dialog", "style",context));
        this.context=context;
    }

    SQNoticeDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    SQNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
        this.context=context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layout and view ids are resolved by name through SqResUtils.
        int notice=SqResUtils.getIdByName("sy37_m_notice_dialog", "layout", context);
        View v = inflater.inflate(notice, null);
        ImageView close = (ImageView) v.findViewById(SqResUtils.getIdByName("sy37_m_img_notice_close", "id",context));


        if (!TextUtils.isEmpty(mUrl)) {
         webview = (BaseWebView) v.findViewById(SqResUtils.getIdByName("sy37_m_webview_notice", "id",context));

            // The web view does not handle downloads itself; the URL is opened with ACTION_VIEW so
            // another app can take it.
            DownloadListener dl=new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.i("noticeDialog收到web下载请求，url："+url);
                    Uri uri = Uri.parse(url); // url为网址或本地文件路径
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            };
            webview.setDownloadListener(dl);
            LogUtil.i("SQNoticeDialog mUrl："+mUrl);
            webview.loadUrl(mUrl);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }




    public void setUrl(String url) {
        // The URL is passed through AppUtils.constructWebUrlParam before it is stored; call this
        // before the first show, because onCreate reads mUrl.
        mUrl = AppUtils.constructWebUrlParam(getContext(), url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web page history and falls back to the dialog's default
        // back handling only when there is none.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the dialog is dismissed, on every dismiss call, including the
        // one from the close button.
        super.dismiss();
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose();
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }




    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Each show() call builds and shows a new dialog, and cancelable defaults to false.
     */
    public static final class Builder {
        private Context mContext;
        private String url;
        private boolean mCancelable;
        private OnCloseListener closeListener;

        public Builder(Context context) {
            mContext = context;
        }


        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setOnCloseListener(OnCloseListener listener) {
            closeListener = listener;
            return this;
        }


        public void show() {
            SQNoticeDialog dialog = new SQNoticeDialog(mContext);
            dialog.setCancelable(mCancelable);
            // setUrl comes before show so that onCreate sees the URL.
            dialog.setUrl(url);
            dialog.setOnCloseListener(closeListener);
            dialog.show();
        }
    }

    public static SQNoticeDialog show(Context context, CharSequence title) {
        return show(context, title, false);
    }

    public static SQNoticeDialog show(Context context, int resId) {
        // The string resource is resolved here and shown as the title.
        return show(context, context.getResources().getString(resId), false);
    }

    public static SQNoticeDialog show(Context context, CharSequence title, boolean cancelable) {
        return show(context, title, cancelable, null);
    }

    public static SQNoticeDialog show(Context context, CharSequence title, boolean cancelable, OnCloseListener listener) {
        // No URL is set on this path, so onCreate skips loading the web view.
        SQNoticeDialog d = new SQNoticeDialog(context);

        d.setTitle(title);
        d.setCancelable(cancelable);
        d.setOnCloseListener(listener);

        d.show();

        return d;
    }
}
