/*
 * Dialog that shows a help text and lets the user copy a related string to the clipboard. The text
 * comes from AccountConfig when both configured values are set, otherwise from string resources
 * chosen by isSplashSDK, and that same check also swaps the copy button background. onCreate must
 * inflate the layout before initView, since initView looks up its views in it.
 */
package com.ralrotia.account.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountConfig;

public class DoubtGuideDialog extends BaseDialog {
    private TextView tvContent;
    private Button btnCopy;
    /**
     * Holds the text placed on the clipboard by the copy button, not the text shown in the dialog.
     */
    private String companyName;
    private String content;

    public DoubtGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdByName("sy37_doubt_guide_dialog", "layout"));

        initView();
    }

    private void initView() {
        tvContent = (TextView) findViewById(getIdByName("tv_content", "id"));
        btnCopy = (Button) findViewById(getIdByName("btn_copy", "id"));

        // Both config values must be non-empty; if either is missing, both fall back to resources,
        // so the shown text and the copied text come from the same source.
        if(!TextUtils.isEmpty(AccountConfig.doubtGuideCopyContent)
                && !TextUtils.isEmpty(AccountConfig.doubtGuideContent)) {
            companyName = AccountConfig.doubtGuideCopyContent;
            content = AccountConfig.doubtGuideContent;
        } else {
            if(isSplashSDK()) {
                companyName = getContext().getString(getIdByName(SqR.string.sy37_doubt_guide_copy_content, "string"));
                content = getContext().getString(getIdByName(SqR.string.sy37_doubt_guide_content, "string"));
            } else {
                companyName = getContext().getString(getIdByName(SqR.string.sy37_doubt_37guide_copy_content, "string"));
                content = getContext().getString(getIdByName(SqR.string.sy37_doubt_37guide_content, "string"));
            }
        }

        if(isSplashSDK()) {
            btnCopy.setBackgroundResource(getIdByName(SqR.drawable.sy37_kefu_reg_simple, "drawable"));
        }

        tvContent.setText(content);

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while copying, such as a missing clipboard service, is only logged
                // and no toast is shown.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("simple text", companyName));
                    toast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The close icon only dismisses the dialog and reports no result.
        findViewById(getIdByName("iv_close", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
