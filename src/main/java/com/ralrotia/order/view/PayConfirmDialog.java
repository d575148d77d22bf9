/*
 * Two-button confirmation dialog built through its Builder. show() copies the title, button texts,
 * listeners and cancelable flag into a new dialog and shows it, and onCreate then writes them into
 * the layout once. Each button calls its listener when one is set and always dismisses the dialog
 * afterwards, so a null listener makes that button a plain close.
 */
package com.ralrotia.order.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvazo.common.mvp.BaseDialog;

public class PayConfirmDialog extends BaseDialog {

    /**
     * These fields are read only in onCreate, so the setters take effect only when called before
     * the dialog is first shown.
     */
    private View.OnClickListener mPositiveButtonListener;
    private String mPositiveButtonText;
    private String title;
    private String mNegativeButtonText;
    private View.OnClickListener mNegativeButtonListener;

    public PayConfirmDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContext().getResources().getIdentifier("sy37_pay_confirm_dialog", "layout", getContext().getPackageName()));
        TextView tvTitle = findViewById(getIdByName("tv_title", "id"));
        TextView tvEnsure = findViewById(getIdByName("tv_ensure", "id"));
        TextView tvCancel = findViewById(getIdByName("tv_cancel", "id"));
        tvTitle.setText(title);
        tvEnsure.setText(mPositiveButtonText);
        // The listener runs before dismiss, receives the tapped button view, and can still act
        // while the dialog is showing.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveButtonListener != null) {
                    mPositiveButtonListener.onClick(v);
                }
                dismiss();
            }
        });
        tvCancel.setText(mNegativeButtonText);
        // Same pattern as the confirm button: the optional listener runs first, then the dialog
        // closes in every case.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeButtonListener != null) {
                    mNegativeButtonListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        mNegativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonListener(View.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
    }

    public void setNegativeButtonListener(View.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        mPositiveButtonText = positiveButtonText;
    }

    public static final class Builder {
        private Context mContext;
        private String title;
        private String mPositiveButtonText;
        private View.OnClickListener mPositiveButtonListener;
        private String mNegativeButtonText;
        private View.OnClickListener mNegativeButtonListener;
        /**
         * Defaults to false, so a dialog built without setCancelable cannot be closed by the back
         * key or an outside touch.
         */
        private boolean mCancelable;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置Dialog的标题文字。
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置Dialog的确认按钮文字和监听器。
         */
        public Builder setPositiveButton(String text,
                                         View.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        /**
         * 设置Dialog的取消按钮文字和监听器。
         */
        public Builder setNegativeButton(String text,
                                         View.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        /**
         * 设置Dialog是否可以被“取消”。
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 创建并显示Dialog。
         */
        public void show() {
            // Each call builds and shows a new dialog, so one Builder can show several. Nothing is
            // returned, so callers cannot dismiss the dialog themselves.
            PayConfirmDialog dialog = new PayConfirmDialog(mContext);
            dialog.setTitle(title);
            dialog.setNegativeButtonText(mNegativeButtonText);
            dialog.setNegativeButtonListener(mNegativeButtonListener);
            dialog.setPositiveButtonListener(mPositiveButtonListener);
            dialog.setPositiveButtonText(mPositiveButtonText);
            dialog.setCancelable(mCancelable);
            dialog.show();
        }
    }
}
