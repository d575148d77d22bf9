/*
 * Wraps the order request manager in one shared instance that turns raw server responses into
 * typed results, and keeps a few payment settings in shared preferences. Each network method
 * passes a BaseRequestCallback to OrderRequestManager. A transport failure goes to the caller as
 * it arrives, a refused response as its state and message, and a successful one as the parsed
 * bean. A data parse error is printed, reported through BuglessAction with the raw data and a
 * per-method number, and turned into NET_DATA_PARSE_ERROR. The stored settings are written by
 * OrderModImpl's event handlers and read when it builds the web pay URL.
 */
package com.ralrotia.order;

import android.content.Context;

import com.belvazo.common.BuglessAction;
import com.belvazo.common.request.BaseRequestManager;
import com.belvazo.common.request.BaseResponseBean;
import com.belvazo.common.util.SDKError;
import com.belvazo.common.util.SpUtils;
import com.ralrotia.order.bean.Coupon;
import com.ralrotia.order.bean.PayOrder;
import com.ralrotia.order.bean.PayWay;
import com.ralrotia.order.bean.Wallet;

import java.util.List;

import org.json.JSONException;

public class OrderData {

    /**
     * Created lazily by getInstance and kept in a static field, so the Context from the first call
     * stays in use from then on.
     */
    private static OrderData instance;

    private Context mContext;
    private OrderRequestManager requestManager;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops a second
     * thread that also passed the outer test from building another one. The context passed to any
     * later call is ignored.
     */
    public static OrderData getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderData.class) {
                if (instance == null) {
                    instance = new OrderData(context);
                }
            }
        }
        return instance;
    }

    private OrderData(Context context) {
        mContext = context;
        requestManager = new OrderRequestManager(mContext);
    }

    /**
     * Result callback for the requests below; in each handler shown, every branch calls exactly
     * one of these two methods.
     */
    public interface PayCallback <T> {
        void onSuccess(T data);
        void onFailure(int code, String message);
    }

    /**
     * Asks for the pay ways of the given moid and parses the response data into a PayWay.
     */
    public void getAvailablePWays(String moid, final PayCallback<PayWay> callback) {
        requestManager.getAvailablePways(moid, new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                // isSuccess false means the server answered but refused. Its state and msg are
                // passed on as the failure code and message, apart from the transport failure
                // handled in onFailure below.
                if (responseBean.isSuccess()) {
                    try {
                        PayWay payWay = PayWay.fromJson(responseBean.getData());
                        callback.onSuccess(payWay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BuglessAction.reportCatchException(e, responseBean.getData(), 20);
                        callback.onFailure(SDKError.NET_DATA_PARSE_ERROR.code, SDKError.NET_DATA_PARSE_ERROR.message);
                    }
                } else {
                    callback.onFailure(responseBean.getState(), responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void getWalletBalance(String moid, final PayCallback<Wallet> callback) {
        requestManager.getWalletBalance(moid, new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    try {
                        Wallet wallet = Wallet.fromJson(responseBean.getData());
                        callback.onSuccess(wallet);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BuglessAction.reportCatchException(e, responseBean.getData(), 21);
                        callback.onFailure(SDKError.NET_DATA_PARSE_ERROR.code, SDKError.NET_DATA_PARSE_ERROR.message);
                    }
                } else {
                    callback.onFailure(responseBean.getState(), responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * dmoney and dsid are forwarded unchanged, with a fixed 1 as the fourth argument of getCoupon
     * on every call; the data is parsed into a list of Coupon.
     */
    public void getCoupons(String moid, float dmoney, String dsid, final PayCallback<List<Coupon>> callback) {
        requestManager.getCoupon(moid, dmoney, dsid, 1, new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    try {
                        List<Coupon> coupons = Coupon.fromJson(responseBean.getData());
                        callback.onSuccess(coupons);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BuglessAction.reportCatchException(e, responseBean.getData(), 22);
                        callback.onFailure(SDKError.NET_DATA_PARSE_ERROR.code, SDKError.NET_DATA_PARSE_ERROR.message);
                    }
                } else {
                    callback.onFailure(responseBean.getState(), responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Pays from the wallet with the fixed string wtpay. The response data is not parsed, so
     * success is reported only as true.
     */
    public void walletPay(String moid, String dsid, String doid, String drid, String drname, String dext, float money,
                                 final PayCallback<Boolean> callback) {
        requestManager.wtPay(moid, dsid, doid, drid, drname, dext, money, "wtpay", new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    callback.onSuccess(true);
                } else {
                    callback.onFailure(responseBean.getState(), responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Starts a payment with the given pway, huabei flag and coupon code, and parses the returned
     * data into a PayOrder.
     */
    public void otherPay(float money, String pway, String moid, boolean huabei,
                                String couponCode, final PayCallback<PayOrder> callback) {
        requestManager.pay(money, pway, moid, huabei, couponCode, new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    try {
                        PayOrder payOrder = PayOrder.fromJson(responseBean.getData());
                        callback.onSuccess(payOrder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BuglessAction.reportCatchException(e, responseBean.getData(), 23);
                        callback.onFailure(SDKError.NET_DATA_PARSE_ERROR.code, SDKError.NET_DATA_PARSE_ERROR.message);
                    }
                } else {
                    callback.onFailure(responseBean.getState(), responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Unlike the other calls, a refused response is not a failure here: isSuccess goes to
     * onSuccess, possibly as false, so onFailure only carries transport errors.
     */
    public void checkPay(String uuid, String pway, final PayCallback<Boolean> callback) {
        requestManager.checkPay(uuid, pway, new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                callback.onSuccess(responseBean.isSuccess());
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Preference keys for the three stored settings below.
     */
    private static final String URL_PAY_NEW = "pay_url_new";

    private static final String PAY_WAY = "pay_way";
    private static final String CODE_PAY = "pay_cut";

    /**
     * Stores the pay-cut code as a string. OrderModImpl saves the code from the unzipped sdata, or
     * 0 when an event has no sdata.
     */
    public void savePayCut(String code) {
        SpUtils.get(mContext).put(CODE_PAY, code);
    }

    public String getPayCutCode() {
        return SpUtils.get(mContext).getString(CODE_PAY, "0");
    }

    /**
     * True only when the stored code is exactly "1". Any other value, or no saved value (default
     * "0"), gives false.
     */
    public boolean isPayCut() {
        return "1".equals(SpUtils.get(mContext).getString(CODE_PAY, "0")) ? true : false;
    }

    public void saveNewPayUrl(String url) {
        SpUtils.get(mContext).put(URL_PAY_NEW, url);
    }

    /**
     * The fallback is OrderUrl.H5_PAY read at call time, so a change made by the active event
     * shows here until a URL has been saved.
     */
    public String getNewPayUrl() {
        return SpUtils.get(mContext).getString(URL_PAY_NEW, OrderUrl.H5_PAY);
    }

    public void savePayWay(String payWay) {
        SpUtils.get(mContext).put(PAY_WAY, payWay);
    }

    /**
     * Unlike the other getters this passes no default, so what comes back for an unsaved key is up
     * to SpUtils.
     */
    public String getPayWay() {
        return SpUtils.get(mContext).getString(PAY_WAY);
    }
}
