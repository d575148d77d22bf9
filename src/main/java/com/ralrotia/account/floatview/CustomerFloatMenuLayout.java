/*
 * Builds the customer-service panel from SqFloatViewManager's mCustomerFloatConfigs list, which is
 * read once when the view is constructed. Each entry's name picks one of three buttons ("repair",
 * "phone" or "revoked"). That button is made visible, given the entry's description as its text,
 * and given a click handler tied to the entry. Entries with any other name are ignored, and a null
 * or empty list leaves every button untouched. When two entries share a name, the later one
 * overwrites the text and listener set by the earlier one.
 */
package com.ralrotia.account.floatview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.SqResUtils;

/**
 * 客服布局
 */

public class CustomerFloatMenuLayout extends LinearLayout {

    /**
     * These buttons are only ever set to VISIBLE here, so a button with no matching entry keeps
     * the visibility given in the layout.
     */
    private TextView tvAccount;
    private TextView tvCustomer;
    private TextView tvLogout;

    private Context mContext;

    public CustomerFloatMenuLayout(Context context) {
        this(context, null);
    }

    public CustomerFloatMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerFloatMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflation must come before initView, because its lookups search the inflated children.
        LayoutInflater.from(mContext).inflate(SqResUtils.getLayoutId(context,
                "sy37_windows_pop_customer_service"), this, true);
        initView();
    }

    private void initView() {
        tvAccount = findViewById(SqResUtils.getId(mContext, "btn_customer_account"));
        tvCustomer = findViewById(SqResUtils.getId(mContext, "btn_customer"));
        tvLogout = findViewById(SqResUtils.getId(mContext, "btn_customer_logout"));

        if (SqFloatViewManager.getInstance().mCustomerFloatConfigs != null
                && SqFloatViewManager.getInstance().mCustomerFloatConfigs.size() > 0) {
            for (int i = 0; i < SqFloatViewManager.getInstance().mCustomerFloatConfigs.size(); i++) {
                // The entry is final so the anonymous listeners below can capture it.
                final CustomerFloatConfig config = SqFloatViewManager.getInstance().mCustomerFloatConfigs.get(i);

                // A switch on a String throws NullPointerException if getName() returns null.
                switch (config.getName()) {
                    case "repair":
                        tvAccount.setVisibility(View.VISIBLE);
                        tvAccount.setText(config.getDesc());
                        tvAccount.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_ACCOUNT, true);
                                AppUtils.toSQWebUrl(getContext(), config.getUrl(), "");
                            }
                        });
                        break;
                    case "phone":
                        tvCustomer.setVisibility(View.VISIBLE);
                        tvCustomer.setText(config.getDesc());
                        tvCustomer.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_HELP, true);
                                // The token is fetched at click time and appended as a single
                                // query parameter: a config URL "/help" with token "abc" becomes
                                // "/help?token=abc".
                                String token = ModHelper.getAccountMod(mContext).getToken();
                                String url = config.getUrl() + "?token=" + token;
                                AppUtils.toSQWebUrl(getContext(), url, "");
                            }
                        });
                        break;
                    case "revoked":
                        tvLogout.setVisibility(View.VISIBLE);
                        tvLogout.setText(config.getDesc());
                        tvLogout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_OFF, true);
                                // Same sequence as the switch item in CommonFloatMenuLayout: hide
                                // the float view, then start a web login.
                                SqFloatViewManager.getInstance().hideFloatView();
                                ModHelper.getAccountMod(mContext).webEnLogin(false);
                            }
                        });
                        break;
                }
            }
        }
    }
}
