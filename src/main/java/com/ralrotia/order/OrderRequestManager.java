package com.ralrotia.order;

import android.content.Context;
import android.os.Bundle;

import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.request.SdkRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付接口：支付方式、钱包余额、代金券、钱包支付、下单、查单
 */
public class OrderRequestManager extends SdkRequestManager {

    public OrderRequestManager(Context context) {
        super(context);
    }

    /**
     * 支付公共参数：SDK公共参数，加上用户id与SDK订单号
     */
    public static Bundle addCommonParamsOfPay(Context context, Bundle params, String uid, String moid) {
        for (Map.Entry<String, String> entry : new OrderRequestManager(context).payParams(uid, moid).entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        return params;
    }

    public void getAvailablePways(String moid, BaseRequestCallback callback) {
        send(OrderUrl.PAY_WAYS, moid, new HashMap<String, String>(), callback);
    }

    public void getWalletBalance(String moid, BaseRequestCallback callback) {
        send(OrderUrl.WALLET_BALANCE, moid, new HashMap<String, String>(), callback);
    }

    public void getCoupon(String moid, float money, String dsid, int useStatus, BaseRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dmoney", String.valueOf(money));
        params.put("dsid", dsid);
        params.put("usestatus", String.valueOf(useStatus));
        send(OrderUrl.COUPON, moid, params, callback);
    }

    public void wtPay(String moid, String dsid, String doid, String drid, String drname, String dext, float money,
                      String pway, BaseRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dsid", dsid);
        params.put("doid", doid);
        params.put("drid", drid);
        params.put("drname", drname);
        params.put("dext", dext);
        params.put("dmoney", String.valueOf(money));
        params.put("pway", pway);
        send(OrderUrl.WALLET_PAY, moid, params, callback);
    }

    /**
     * 下单
     *
     * @param huabei 花呗支付(pway 为 alipay)
     * @param couponCode 选中的代金券，没有为 ""
     */
    public void pay(float money, String pway, String moid, boolean huabei, String couponCode, BaseRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dmoney", String.valueOf(money));
        params.put("pway", pway);
        params.put("huabei", huabei ? "1" : "0");
        params.put("coupon", couponCode);
        send(OrderUrl.PAY, moid, params, callback);
    }

    /**
     * 查询支付结果
     *
     * @param uuid 下单返回的订单id
     */
    public void checkPay(String uuid, String pway, BaseRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid", uuid);
        params.put("pway", pway);
        send(OrderUrl.CHECK_PAY, "", params, callback);
    }

    private Map<String, String> payParams(String uid, String moid) {
        Map<String, String> params = generateBaseParams();
        params.put("uid", uid);
        params.put("moid", moid);
        return params;
    }

    /**
     * 支付公共参数加登录用户的token与接口参数，签名后发到根地址加路径
     */
    private void send(String path, String moid, Map<String, String> extra, BaseRequestCallback callback) {
        Map<String, String> params = new HashMap<String, String>(extra);
        params.put("uid", ModHelper.getAccountMod(mContext).getUid());
        params.put("moid", moid);
        params.put("token", ModHelper.getAccountMod(mContext).getToken());
        send(path, params, callback);
    }
}
