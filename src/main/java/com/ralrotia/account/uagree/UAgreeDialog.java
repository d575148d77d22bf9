/*
 * Shows a web page in a white dialog and reports to a listener whether the user agreed. When the
 * page closes, jsClose receives a tag, and only "1" counts as agreement; that result is posted
 * through mHandler. The back key reports refusal directly. Only the two-argument constructor sets
 * the listener, so the other constructors produce no callbacks.
 */
package com.ralrotia.account.uagree;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.belvazo.common.dialog.BaseWebDialog;

public class UAgreeDialog extends BaseWebDialog {

    /**
     * 关闭时表示同意的结果标记
     */
    private static final String RESULT_SUCCESS = "1";
    /**
     * 关闭对话框回调接口
     */
    private OnCloseListener mOnCloseListener;

    interface OnCloseListener {
        /**
         * 对话框关闭时调用<br>
         *
         * @param agree true同意，false不同意<br>
         */
        void onClose(boolean agree);
    }

    /**
     * 带关闭回调的构造函数
     *
     * @param context         上下文实例<br>
     * @param onCloseListener 关闭对话框接口<br>
     */
    public UAgreeDialog(Context context, OnCloseListener onCloseListener) {
        super(context);
        this.mOnCloseListener = onCloseListener;
    }

    public UAgreeDialog(Context context, int theme) {
        super(context, theme);
    }

    public UAgreeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            // The null check skips styling when the dialog has no window.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    protected void jsClose(final String tag, final String data) {
        super.jsClose(tag, data);
        if (null != mOnCloseListener) {
            // Posting defers the callback until after jsClose returns, running it on mHandler's
            // thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The match is exact: "0" or "" give false, and a null tag would throw.
                    mOnCloseListener.onClose(tag.equals(RESULT_SUCCESS));
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mOnCloseListener != null) {
                    // Fires on every back key-down event, so a listener may receive false more
                    // than once.
                    mOnCloseListener.onClose(false);
                }
                break;
            default:
                break;
        }
        // The base class still decides whether the key is consumed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void jsToast(String message) {
        super.jsToast(message);
    }
}
