/*
 * Drives the native payment screen: initData fetches the pay ways, the coupons and, when the
 * wallet way is offered, the wallet balance, and pushes each result to the view as its callback
 * returns. Coupons are filtered to the available ones and the first is applied, which changes only
 * the shown price; the payment request still carries the full amount, plus the chosen coupon's
 * code for Alipay or WeChat. toPay records the chosen way, logs a tracking event, then either pays
 * from the wallet or places an Alipay or WeChat order whose trade data goes to the base presenter.
 * Every view call is guarded because mView may be null.
 */
package com.ralrotia.order.presenter;

import android.content.Context;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.Base64;
import com.belvazo.common.util.LogUtil;
import com.ralrotia.order.OrderData;
import com.ralrotia.order.bean.Coupon;
import com.ralrotia.order.bean.PayOrder;
import com.ralrotia.order.bean.PayWay;
import com.ralrotia.order.bean.Wallet;
import com.ralrotia.order.view.INativePayView;

import java.util.ArrayList;
import java.util.List;

public class NativePayPresenter extends BasePayPresenter<INativePayView> implements INativePayPresenter {

    /**
     * Null until a non-empty coupon reply arrives, then only the available coupons, which may be
     * an empty list; getCoupon returns it as is.
     */
    private List<Coupon> couponList;
    /**
     * Coupon whose code goes with the next Alipay or WeChat order; null means no coupon is used.
     */
    private Coupon selectedCoupon;

    public NativePayPresenter(Context context, INativePayView view) {
        super(context, view);
    }

    @Override
    public void initData() {
        initPayWay();
        initCoupon();
        if (mView != null) {
            // Shows the full amount first; if a coupon arrives later, setCoupon overwrites it with
            // the reduced price.
            mView.setMoney(formatPrice(mOrder.getMoney()));
        }
    }

    /**
     * 获取代金券
     */
    private void initCoupon() {
        orderLogic.getCoupons(mOrder.getMoid(), mOrder.getMoney(), mOrder.getDsid(), new OrderData.PayCallback<List<Coupon>>() {
            @Override
            public void onSuccess(List<Coupon> data) {
                // A null or empty reply leaves couponList untouched, so the view keeps the full
                // price.
                if (data == null || data.isEmpty()) return;
                couponList = new ArrayList<>();
                for (Coupon coupon : data) {
                    if (coupon.isAvailable()) {
                        couponList.add(coupon);
                    }
                }
                if (!couponList.isEmpty()) {
                    //默认选中第一个即可用的代金券
                    setCoupon(couponList.get(0));
                    // Flags the first coupon so the adapter shows its radio button checked,
                    // because setCoupon does not touch the select flag.
                    couponList.get(0).setSelect(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i("初始化代金券失败 code:" + code + ", msg:" + msg);
            }
        });
    }

    @Override
    public void toPay(String currentPayWay) {
        this.currentPayWay = currentPayWay;

        // Any other string matches no case and records no event, but still falls through to
        // otherPay.
        switch (currentPayWay) {
            case "hbpay":
                //trackAction
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.HUABEI_P_CONFIRM_NATIVE, true);
                break;
            case "alipay":
                //trackAction
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.ZFB_P_CONFIRM_NATIVE, true);
                break;
            case "wxpay":
                //trackAction
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.WX_P_CONFIRM_NAITVE, true);
                break;
            case "wtpay":
                //trackAction
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.WALLET_P_CONFIRM_NATIVE, true);
                break;
        }

        // The wallet way places no third-party order, so it returns after its own request.
        if (currentPayWay.equals("wtpay")) {
            walletPay();
            return;
        }

        otherPay(currentPayWay);
    }

    @Override
    public List<Coupon> getCoupon() {
        return couponList;
    }

    @Override
    public void setCoupon(Coupon coupon) {
        selectedCoupon = coupon;
        // Only the displayed price changes; the amount in mOrder stays full.
        float cut = coupon.getAmount();
        float pay = mOrder.getMoney() - cut;
        // The negated test also catches NaN. Example: an order of 6.0 with a 10.0 coupon gives
        // -4.0, so 0.01 is shown instead.
        if (!(pay > 0)) {
            pay = 0.01f;
        }

        if (mView != null) {
            mView.showCoupon(selectedCoupon.getName());
            mView.setCutPrice(formatPrice(cut));
            mView.showCutPrice(true);
            mView.setMoney(formatPrice(pay));
        }
    }

    @Override
    public void useCoupon(boolean use) {
        // Dropping the coupon clears it for the next order and restores the full price on screen.
        if (!use) {
            selectedCoupon = null;
            if (mView != null) {
                mView.showCutPrice(false);
                mView.setMoney(formatPrice(mOrder.getMoney()));
            }
        }
    }

    @Override
    public boolean isCouponSelected() {
        return selectedCoupon != null;
    }

    /**
     * 初始化支付方式
     */
    private void initPayWay() {
        if (mView != null) {
            mView.showLoading();
        }
        orderLogic.getAvailablePWays(mOrder.getMoid(), new OrderData.PayCallback<PayWay>() {
            @Override
            public void onSuccess(PayWay data) {
                if (mView != null) {
                    mView.showPayWay(data);
                }
                // When the wallet way is offered, hiding the loader is left to initWallet's
                // callbacks, so it is hidden once on every path.
                if (data.isWallet()) {
                    LogUtil.i("钱包支付显示，请求钱包余额");
                    initWallet();
                } else {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
                LogUtil.i("初始化支付方式失败 code:" + code + ", msg:" + msg);
            }
        });
    }

    /**
     * 初始化钱包余额
     */
    private void initWallet() {
        //查询余额
        orderLogic.getWalletBalance(mOrder.getMoid(), new OrderData.PayCallback<Wallet>() {
            @Override
            public void onSuccess(Wallet data) {
                // The wallet is shown only when its balance covers the full amount; a balance of
                // 50 against an order of 60 keeps it hidden, yet loading is still dismissed below.
                if (data.getUb() >= mOrder.getMoney()) {
                    if (mView != null) {
                        mView.showWallet(data);
                    }
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i("初始化钱包余额失败 code:" + code + ", msg:" + msg);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Pays the full order amount from the wallet and calls reportPay with the outcome either way.
     */
    private void walletPay() {
        orderLogic.walletPay(mOrder.getMoid(), mOrder.getDsid(), mOrder.getDoid(), mOrder.getDrid(), mOrder.getDrname(), mOrder.getDext(), mOrder.getMoney(),
                new OrderData.PayCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean data) {
                        SqTrackActionManager.getInstance().trackAction(SqTrackAction.WALLET_SUCC_NATIVE, true);
                        reportPay(true);
                        if (mView != null) {
                            mView.showToast("支付成功！");
                            mView.paySuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.e("支付失败code:" + code + ",msg:" + msg);
                        reportPay(false);
                        if (mView != null) {
                            mView.showToast(msg);
                        }
                    }
                }
        );
    }

    /**
     * 其他支付
     *
     * @param payWay
     */
    private void otherPay(String payWay) {
        // Huabei goes out as alipay with the isHuabei flag set, so its reply is handled by the
        // alipay branch below.
        boolean isHuabei = payWay.equals("hbpay");
        final String pway = isHuabei ? "alipay" : payWay;
        // An empty code means no coupon is applied to this order.
        String couponCode = "";
        if (selectedCoupon != null) {
            couponCode = selectedCoupon.getCode();
        }
        orderLogic.otherPay(mOrder.getMoney(), pway, mOrder.getMoid(), isHuabei, couponCode, new OrderData.PayCallback<PayOrder>() {
            @Override
            public void onSuccess(PayOrder data) {
                LogUtil.i("下单成功：" + data.toString());
                // The Alipay trade arrives Base64-encoded and is decoded with the platform default
                // charset before toAlipay gets it.
                if (pway.equals("alipay")) {
                    String trade = new String(Base64.decode(data.getTrade()));
                    LogUtil.i("alipay:" + trade);
                    toAlipay(trade, true);
                } else if (pway.equals("wxpay")) {
                    String url = data.getTrade();
                    // The uuid is kept in the shared wxOrderId field before toWxPay starts; any
                    // pay way other than alipay or wxpay gets no action on success.
                    wxOrderId = data.getUuid();
                    LogUtil.i("wechat-->url:" + url + ", uuid:" + wxOrderId);
                    toWxPay(url);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i("下单失败code:" + code + ", msg: " + msg);
                if (mView != null) {
                    // Turns WeChat pay off in the view with setWxPay(false) and shows the server
                    // message.
                    mView.setWxPay(false);
                    mView.showToast(msg);
                }
            }
        });
    }

    /**
     * Plain float concatenation, so 6.0f shows as ¥6.0 and 0.01f as ¥0.01, with no fixed two
     * decimals.
     */
    private String formatPrice(float price) {
        return "¥" + price;
    }
}
