package com.belvazo.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvazo.common.util.SqResUtils;

/**
 * 两个按钮的确认框(布局 sy37_confirm_dialog)
 */
public class ConfirmDialog extends Dialog {

    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;
    private String title;
    private String message;

    public ConfirmDialog(Context context) {
        super(context, SqResUtils.getIdByName("Dialog", "style", context));
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setPositiveButton(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(SqResUtils.getLayoutId(getContext(), "sy37_confirm_dialog"));
        setCancelable(false);
        ((TextView) findViewById(SqResUtils.getId(getContext(), "tv_title"))).setText(title);
        ((TextView) findViewById(SqResUtils.getId(getContext(), "tv_content"))).setText(message);
        findViewById(SqResUtils.getId(getContext(), "tv_ensure")).setOnClickListener(new PositiveClickListener(this));
        findViewById(SqResUtils.getId(getContext(), "tv_cancel")).setOnClickListener(new NegativeClickListener(this));
    }
}
