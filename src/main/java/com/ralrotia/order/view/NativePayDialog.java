/*
 * Payment checkout dialog for one Order. It picks a portrait or landscape layout and lets the user
 * choose a payment method or a coupon. Each choice goes to a NativePayPresenter, which calls back
 * through the INativePayView methods to fill in amounts, methods, coupons and the wallet balance,
 * and to report the result. A pay panel, a coupon list and a manual-charge text share one title
 * bar and back arrow. Success, failure and user cancel go to the IPayListener. isWxPayClick is the
 * state shared by the WeChat click, focus changes and the result callbacks.
 */
package com.ralrotia.order.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obdalia.annotation.BindView;
import com.obdalia.annotation.OnClick;
import com.obdalia.core.DebouncingOnClickListener;
import com.obdalia.core.ObdaLia;
import com.obdalia.core.util.IdUtils;
import com.obdalia.core.util.ViewUtils;
import com.belvazo.common.mod.order.IPayListener;
import com.belvazo.common.mod.order.Order;
import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.ralrotia.order.bean.Coupon;
import com.ralrotia.order.bean.PayWay;
import com.ralrotia.order.bean.Wallet;
import com.ralrotia.order.presenter.INativePayPresenter;
import com.ralrotia.order.presenter.NativePayPresenter;

import java.util.List;

public class NativePayDialog extends BaseDialog implements INativePayView, View.OnClickListener {

    /**
     * Filled by the ViewBinder below through the id name; the other annotated fields are bound the
     * same way, while the unannotated views are looked up in initView.
     */
    @BindView("tv_pay_count")
    public TextView tvPayCount;
    @BindView("tv_title")
    public TextView tvTitle;
    private ListView lvCoupon;
    private RadioButton rbUnCoupon;
    @BindView("tv_customer")
    public TextView tvCustomer;
    private View vAlipay;
    private View vWechat;
    private View vWallet;
    private View vHuabei;
    private TextView tvAlipayDesc;
    private TextView tvHuabeiDesc;
    private TextView tvWechatDesc;
    private TextView tvWallet;
    private TextView tvCutPrice;
    private TextView tvCoupon;
    private TextView tvChargeDesc;
    /**
     * Receives the final outcome: onSuccess after payment, or onFailure with the presenter's code,
     * or with -1 when the user cancels.
     */
    private IPayListener mListener;
    private INativePayPresenter presenter;
    private View payLayout, couponLayout, chargeLayout;
    private ImageView ivBack;
    /**
     * Created on the first coupon-panel open and reused afterwards, so it keeps the list object
     * from that first call.
     */
    private CouponAdapter couponAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout follows the orientation at creation time; both layouts must contain every id
        // looked up in initView and by the ViewBinder.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(getIdByName("sy37_pay_dialog_landscape", "layout"));
        } else {
            setContentView(getIdByName("sy37_pay_dialog_portrait", "layout"));
        }
        ObdaLia.bind(this);
        initView();
        initAction();
        // Landscape dialogs fill the screen height while portrait ones wrap their content, and the
        // width always wraps; the size is only applied when a window exists.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    public NativePayDialog(Context context, Order order, IPayListener listener) {
        super(context);
        mListener = listener;
        // The order is handed to the presenter before the dialog is shown, so initData on attach
        // already has it.
        this.presenter = new NativePayPresenter(context, this);
        this.presenter.setOrder(order);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Dialog.show runs onCreate before the window is attached, so the views found in initView
        // exist by the time the presenter starts pushing data here.
        this.presenter.initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        couponLayout = findViewById(getIdByName("coupon_layout", "id"));
        payLayout = findViewById(getIdByName("pay_layout", "id"));
        chargeLayout = findViewById(getIdByName("charge_desc_layout", "id"));
        tvCoupon = findViewById(getIdByName("tv_coupon", "id"));
        vAlipay = findViewById(getIdByName("rb_alipay", "id"));
        vWechat = findViewById(getIdByName("rb_wechat", "id"));
        vWallet = findViewById(getIdByName("rb_wallet", "id"));
        vHuabei = findViewById(getIdByName("rb_huabei", "id"));
        tvAlipayDesc = findViewById(getIdByName("tv_alipay_desc", "id"));
        tvHuabeiDesc = findViewById(getIdByName("tv_huabei_desc", "id"));
        tvWechatDesc = findViewById(getIdByName("tv_wechat_desc", "id"));
        tvCutPrice = findViewById(getIdByName("tv_cut_price", "id"));
        tvWallet = findViewById(getIdByName("tv_wallet", "id"));
        ivBack = findViewById(getIdByName("iv_back", "id"));
        lvCoupon = findViewById(getIdByName("lv_coupon", "id"));
        rbUnCoupon = findViewById(getIdByName("rb_not_use_coupon", "id"));
        tvChargeDesc = findViewById(getIdByName("tv_charge_desc", "id"));
        // Lets long manual-charge text scroll inside its own box.
        tvChargeDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Draws the cut-price text struck through and anti-aliased.
        tvCutPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // In the isSplashSDK case the manual-charge entry stays hidden from the start; showPayWay
        // applies the same check again later.
        if (isSplashSDK()) {
            tvCustomer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set when a WeChat payment starts. It makes repeated taps do nothing, lets a regained focus
     * ask the presenter for a check, and adds the extra WeChat tracking event on success. The
     * presenter can overwrite it through setWxPay, and both outcomes clear it.
     */
    private boolean isWxPayClick;

    /**
     * 初始化监听
     */
    private void initAction() {
        // 不使用优惠券
        rbUnCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking "no coupon" clears every selection, since -1 matches no index, and
                // relabels the entry. In both states the presenter is told whether a coupon
                // applies, which is the negation of isChecked.
                if (isChecked) {
                    refreshCoupon(-1);
                    tvCoupon.setText("不使用代金券");
                }
                presenter.useCoupon(!isChecked);
            }
        });

        vAlipay.setOnClickListener(this);
        vWechat.setOnClickListener(this);
        vWallet.setOnClickListener(this);
        vHuabei.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each method button maps to one pay-type string for the presenter: alipay, hbpay, wxpay
        // or wtpay.
        if (v == vAlipay) {
            presenter.toPay("alipay");
        } else if (v == vHuabei) {
            presenter.toPay("hbpay");
        } else if (v == vWechat) {
            // A second WeChat tap does nothing until the flag is cleared.
            if (!isWxPayClick) {
                isWxPayClick = true;
                presenter.toPay("wxpay");
            }
        } else if (v == vWallet) {
            // With a coupon selected, the wallet path first asks the user to confirm that the
            // order will be paid at full price. The back button of that prompt has a null
            // listener, so it only closes the prompt and nothing is paid.
            if (presenter.isCouponSelected()) {
                new PayConfirmDialog.Builder(mContext)
                        .setTitle("使用钱包支付将不可享受代金券优惠，当前订单将按原价支付，是否继续支付？")
                        .setCancelable(false)
                        .setNegativeButton("返回", null)
                        .setPositiveButton("继续", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.toPay("wtpay");
                            }
                        })
                        .show();
            } else {
                presenter.toPay("wtpay");
            }
        }
    }

    @OnClick("tv_customer")
    void toCustomer(View v) {
        // 人工充值
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.MANUAL_P_NATIVE, true);
        // The pay panel is swapped for the manual-charge text, and the back arrow appears so the
        // user can return; the action is tracked first.
        payLayout.setVisibility(View.GONE);
        chargeLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("人工充值");
    }

    @OnClick("iv_back")
    void back(View v) {
        // Restores the pay panel from either the coupon panel or the manual-charge panel by hiding
        // both.
        payLayout.setVisibility(View.VISIBLE);
        couponLayout.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        chargeLayout.setVisibility(View.GONE);
        tvTitle.setText("收银台");
    }

    @OnClick("tv_coupon")
    void coupon(View v) {
        LogUtil.i("tv_coupon clicked");
        // The coupon list is loaded before the panels switch; the panel is still shown when the
        // presenter has no coupons, just without an adapter.
        selectCoupon();
        payLayout.setVisibility(View.GONE);
        couponLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("请选择代金券");
    }

    /**
     * A null or empty list leaves lvCoupon untouched. Tapping a row marks it selected through
     * refreshCoupon and unchecks the "no coupon" button; if that button was checked, its listener
     * then tells the presenter a coupon is in use.
     */
    private void selectCoupon() {
        List<Coupon> coupons = presenter.getCoupon();
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(mContext, coupons, new CouponAdapter.SelectListener() {
                @Override
                public void onSelect(int position) {
                    refreshCoupon(position);
                    rbUnCoupon.setChecked(false);
                }
            });
        }
        lvCoupon.setAdapter(couponAdapter);
    }

    /**
     * Rewrites the select flag of every coupon, so at most the one at position is selected, and
     * hands that coupon to the presenter. With three coupons and position 1, the flags become
     * false, true, false and coupon 1 is set; -1 clears all flags and sets none. The adapter, if
     * already built, is then redrawn.
     */
    private void refreshCoupon(int position) {
        List<Coupon> coupons = presenter.getCoupon();
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setSelect(i == position);
            if (i == position) {
                coupons.get(i).setSelect(true);
                presenter.setCoupon(coupons.get(i));
            }
        }
        if (couponAdapter != null) {
            couponAdapter.setData(coupons);
            couponAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showPayWay(PayWay payWay) {
        // A null PayWay leaves every method view as it was.
        if (payWay == null) {
            return;
        }
        // Each method button shows only when the PayWay enables it; the wallet button is not
        // touched here and is revealed by showWallet.
        vAlipay.setVisibility(payWay.isAlipay() ? View.VISIBLE : View.GONE);
        vWechat.setVisibility(payWay.isWechat() ? View.VISIBLE : View.GONE);
        vHuabei.setVisibility(payWay.isHuabei() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(payWay.getChargeDesc())) {
            // The regex matches a literal backslash followed by n, so text holding those two
            // characters between a and b is shown as a and b on separate lines.
            tvChargeDesc.setText(payWay.getChargeDesc().replaceAll("\\\\n", "\n"));
        }
        // The manual-charge link needs both isLabor and not isSplashSDK; INVISIBLE rather than
        // GONE keeps its space in the layout.
        if (!isSplashSDK() && payWay.isLabor()) {
            tvCustomer.setVisibility(View.VISIBLE);
        } else {
            tvCustomer.setVisibility(View.INVISIBLE);
        }
        tvAlipayDesc.setText(payWay.getAlipayTips());
        tvWechatDesc.setText(payWay.getWechatTips());
        tvHuabeiDesc.setText(payWay.getHuabeiTips());
    }

    @Override
    public void setMoney(String money) {
        tvPayCount.setText(money);
    }

    @Override
    public void showCoupon(String coupon) {
        tvCoupon.setText(coupon);
        // Enabling the coupon text is what lets a tap open the coupon panel.
        tvCoupon.setEnabled(true);
        tvCoupon.setClickable(true);
    }

    @Override
    public void showCutPrice(boolean isShow) {
        tvCutPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWallet(Wallet wallet) {
        // The wallet option is revealed only here; the balance from getUb is shown with a label
        // and a currency suffix.
        vWallet.setVisibility(View.VISIBLE);
        tvWallet.setText("余额：" + wallet.getUb() + "元");
    }

    @Override
    public void setCutPrice(String price) {
        // Setting a price also reveals the field, even after an earlier showCutPrice(false).
        tvCutPrice.setVisibility(View.VISIBLE);
        tvCutPrice.setText(price);
    }

    @Override
    public void setWxPay(boolean isWxPay) {
        // Lets the presenter set or clear the WeChat flag; clearing it makes the WeChat button
        // start a payment again.
        this.isWxPayClick = isWxPay;
    }

    @Override
    public void paySuccess() {
        // Dismisses first, which detaches the presenter, then tracks the result. The WeChat
        // success event is logged only when the flag was set, and the flag is reset; the listener
        // is told last.
        showToast("支付成功！");
        dismiss();
        if (isWxPayClick) {
            isWxPayClick = false;
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.WX_SUCC_NATIVE, true);
        }
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.PAY_CALLBACK_SUCC_NATIVE, true);
        mListener.onSuccess();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int code, String message) {
        // Same order as paySuccess: close, clear the WeChat flag, track the failure, then pass the
        // presenter's code and message on unchanged.
        dismiss();
        if (isWxPayClick) {
            isWxPayClick = false;
        }
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.PAY_CALLBACK_FAIL_NATIVE, true);
        mListener.onFailure(code, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and replaced by a confirmation. Its negative button
        // reports an unfinished payment and a -1 failure, then closes this dialog. Its positive
        // button has no listener, so it only closes the prompt and the payment continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new PayConfirmDialog.Builder(mContext)
                    .setTitle("交易尚未完成，是否继续支付？")
                    .setCancelable(false)
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                presenter.reportPay(false);
                                mListener.onFailure(-1, "取消支付");
                            }
                            dismiss();
                        }
                    }).setPositiveButton("确定", null).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void cancel() {
        // Reports a user cancel with code -1 after the base cancel; the back-key path above calls
        // dismiss instead, so it does not pass through here.
        super.cancel();
        if (mListener != null) {
            presenter.reportPay(false);
            mListener.onFailure(-1, "取消支付");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus while a WeChat payment is flagged asks the presenter to check its
        // result; without the flag, focus changes do nothing.
        if (hasFocus && isWxPayClick) {
            presenter.checkWxPay();
        }
    }

    @Override
    public void dismiss() {
        // Success, failure and the back-key confirmation all close through here, and each detaches
        // the presenter after the window is removed.
        super.dismiss();
        presenter.detachView();
    }

    public static class ViewBinder implements com.obdalia.core.ViewBinder<NativePayDialog> {

        @Override
        public void bindView(NativePayDialog target, View view) {
            target.tvPayCount = ViewUtils.findRequiredViewAsType(view, "tv_pay_count", "field tvPayCount", TextView.class);
            target.tvTitle = ViewUtils.findRequiredViewAsType(view, "tv_title", "field tvTitle", TextView.class);
            target.tvCustomer = ViewUtils.findRequiredViewAsType(view, "tv_customer", "field tvCustomer", TextView.class);

            View customerView = IdUtils.findViewByName("tv_customer", view);
            customerView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.toCustomer(v);
                }
            });
            View backView = IdUtils.findViewByName("iv_back", view);
            backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.back(v);
                }
            });
            View couponView = IdUtils.findViewByName("tv_coupon", view);
            couponView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.coupon(v);
                }
            });
        }
    }
}
