/*
 * Shows a screen-wide permission notice with one confirm button, which calls ConfirmCallback and
 * then closes the dialog. The layout, style, animation and view ids are looked up by name in the
 * host package at runtime. setMessage may be called before or after onCreate, because the text is
 * kept in message and applied once descView has been found.
 */
package com.belvazo.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    private TextView descView;
    private ConfirmCallback callback;
    private String message;

    /**
     * 确认回调接口
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public PermissionDialog(Context context) {
        super(context, context.getResources().getIdentifier("CustomDialog", "style", context.getPackageName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContext().getResources()
                .getIdentifier("sy37_dialog_permission", "layout", getContext().getPackageName()));
        setCanceledOnTouchOutside(false);
        Context context = getContext();

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Sets the window width to the full display width in pixels.
        params.width = display.getWidth();
        getWindow().setAttributes(params);

        getWindow().setWindowAnimations(getContext().getResources()
                .getIdentifier("dialogWindowAnim", "style", getContext().getPackageName()));

        descView = (TextView) findViewById(getContext().getResources()
                .getIdentifier("tv_permission_desc", "id", getContext().getPackageName()));

        findViewById(getContext().getResources()
                .getIdentifier("tv_permission_ok", "id", getContext().getPackageName()))
                .setOnClickListener(this);

        // Applies text stored by setMessage before the view existed; an empty or null message
        // keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            descView.setText(message);
        }
    }

    /**
     * Left empty so the back key does not dismiss the dialog; together with
     * setCanceledOnTouchOutside(false), only the confirm button closes it.
     */
    @Override
    public void onBackPressed() {

    }

    public void setMessage(String str) {
        if (descView != null) {
            descView.setText(str);
        }

        message = str;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        // Dismisses after the callback, so the callback runs while the dialog is still showing.
        dismiss();
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
}
