/*
 * Shows a full-screen progress dialog whose message can be set before or after it is created. Its
 * style, layout and message view are looked up by name at runtime with getIdentifier, so the host
 * package must supply them; setMessage stores the text, and onCreate applies it again once the
 * view exists.
 */
package com.belvazo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private String message;
    TextView messageView;
    private Context context;

    public LoadingDialog(Context context) {
        // Looks up the style named progressDialog in the caller's package; if it is absent,
        // getIdentifier returns 0 and Dialog falls back to its default theme.
        this(context, context.getResources().getIdentifier("progressDialog", "style", context.getPackageName()));
    }

    LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(context.getResources().getIdentifier("sy37_progress_dialog_simple", "layout", context.getPackageName()), null);
        messageView = (TextView) view.findViewById(context.getResources().getIdentifier("msg", "id", context.getPackageName()));
        // Applies any message set before onCreate, when messageView was still null.
        setMessage(message);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置提示内容
     */
    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(this.message) && messageView != null) {
            messageView.setText(this.message);
        }
    }
}
