/*
 * Implements the order module: it chooses between a web pay dialog and a native pay dialog, and
 * takes its settings from two event-bus events. The constructor adds the subscriber index and
 * registers this object with EventBus, so the two @Subscribe methods receive MOrderEvent and
 * SActiveEvent. onMOrderEvent sets isAppPay and saves the pay way, pay-cut code and new pay URL
 * through OrderData; onSActiveEvent updates OrderUrl. pay reads these values, and on the web path
 * generatePayUrl joins them with order and account fields into a query string, so events received
 * earlier change what a payment does.
 */
package com.ralrotia.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sq.eventbus.annotation.Subscribe;
import com.sq.eventbus.core.EventBus;
import com.sq.sdk.tool.util.EncodeUtil;
import com.sq.sdk.tool.util.SqAppUtils;
import com.sq.sdk.tool.util.SqDeviceUtil;
import com.belvazo.common.eventbus.MOrderEvent;
import com.belvazo.common.eventbus.SActiveEvent;
import com.belvazo.common.mod.BaseMod;
import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.mod.order.IOrderMod;
import com.belvazo.common.mod.order.IPayListener;
import com.belvazo.common.mod.order.Order;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SDKError;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.common.util.ZipUtil;
import com.ralrotia.account.auth.PayAddictionCache;
import com.ralrotia.order.eventbus.EventBusIndex;
import com.ralrotia.order.view.NativePayDialog;
import com.ralrotia.order.view.PayWebDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderModImpl extends BaseMod implements IOrderMod {

    /**
     * Set only in onMOrderEvent and false until an event carries appPay 1, so pay uses the web
     * dialog by default.
     */
    private boolean isAppPay;

    public OrderModImpl(Context context) {
        super(context);
        EventBus.getDefault().addIndex(new EventBusIndex());
        EventBus.getDefault().register(this);
    }

    @Override
    public void pay(Activity activity, Order order, IPayListener listener) {
        // The recharge check comes first. When it refuses, the same text is shown as a toast and
        // passed with PAY_FAIL to the listener, and no dialog opens.
        if (!PayAddictionCache.allowRecharge()) {
            ToastUtil.showToast(activity, PayAddictionCache.toastContent());
            listener.onFailure(SDKError.PAY_FAIL.code, PayAddictionCache.toastContent());
            return;
        }
        // A null order takes the web path even when isAppPay is true; generatePayUrl handles a
        // null order.
        if (!isAppPay || order == null) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_PAY_VIEW, true);
            PayWebDialog payWebDialog = new PayWebDialog(activity, order, generatePayUrl(order), listener);
            payWebDialog.show();
            payWebDialog.waitShow();
        } else {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.CHOOSE_PMETHOD_PAGE_NATIVE, true);
            new NativePayDialog(activity, order, listener).show();
        }
    }

    @Subscribe
    public void onMOrderEvent(MOrderEvent event) {
        LogUtil.i("OrderModImpl, on mOrder event!");
        String data = event.getData();
        // Empty or null data returns before any parsing, so isAppPay and all stored settings stay
        // as they were.
        if (TextUtils.isEmpty(data)) {
            LogUtil.i("m order data is null, return");
            return;
        }

        try {
            JSONObject object = new JSONObject(data);
            if (object.has("appPay")) {
                LogUtil.i("is app pay -->  " + object.getInt("appPay"));
                // Only the integer 1 turns app pay on, and a missing key resets it to false, so
                // each event replaces the last setting. A value that getInt cannot read as an int
                // throws and lands in the catch below.
                isAppPay = object.getInt("appPay") == 1;
            } else {
                isAppPay = false;
            }
            if (object.has("pway")) {
                String pway = object.getString("pway");
                LogUtil.i("pway -->  " + pway);
                LogUtil.i("这里是支付接口pway:" + pway);
                // Saved only when the key is present; otherwise the earlier pay way is kept.
                OrderData.getInstance(mContext).savePayWay(pway);
            }
            if (object.has("sdata")) {
                String sdata = object.getString("sdata");
                LogUtil.i("sdata: " + sdata);
                // The sdata string goes through ZipUtil.sqUnZip and the result is parsed as a JSON
                // object.
                String sdataJson = ZipUtil.sqUnZip(mContext, sdata);
                LogUtil.i("解密内容=" + sdataJson);
                JSONObject jsonObject = new JSONObject(sdataJson);
                // A missing or null code is saved as "0". For example, code 1 is saved as "1",
                // which OrderData.isPayCut reads as true.
                int code = 0;
                if (!jsonObject.isNull("code")) {
                    code = jsonObject.getInt("code");
                }
                OrderData.getInstance(mContext).savePayCut(code + "");
                if (!jsonObject.isNull("pay")) {
                    String newPayUrl = jsonObject.getString("pay");
                    OrderData.getInstance(mContext).saveNewPayUrl(newPayUrl);
                }
            } else {
                // Without sdata the pay-cut code is reset to 0, but a pay URL saved earlier stays.
                OrderData.getInstance(mContext).savePayCut("0");
            }
        } catch (JSONException e) {
            // A JSON error stops handling at that point: settings already saved from earlier keys
            // stay saved, and later ones are skipped.
            LogUtil.i("order module, parse data error!");
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onSActiveEvent(SActiveEvent event) {
        LogUtil.i("OrderModImpl, on sActive event!");

        String data = event.getData();
        if (TextUtils.isEmpty(data)) {
            LogUtil.i("s active data is null, return");
            return;
        }

        try {
            JSONObject object = new JSONObject(data);
            // p is passed whole to OrderUrl.refreshUrls. The pay entry of u is applied after it,
            // so it is the last write to H5_PAY in this handler.
            if (object.has("p")) {
                OrderUrl.refreshUrls(object.getString("p"));
            }
            if (object.has("u")) {
                JSONObject urls = object.getJSONObject("u");
                LogUtil.i("urls --> " + urls.toString());
                if (urls.has("pay")) {
                    OrderUrl.H5_PAY = urls.getString("pay");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the saved or default pay URL, fills a Bundle with common pay params, order
     * fields and account and client fields, and appends them as an encoded query.
     */
    private String generatePayUrl(Order order) {
        String orderUrl = OrderData.getInstance(mContext).getNewPayUrl();
        // Without an order the saved new pay URL is ignored, the current OrderUrl.H5_PAY is used,
        // and the moid passed on is empty.
        if (order == null) {
            orderUrl = OrderUrl.H5_PAY;
        }
        Bundle params = new Bundle();
        // addCommonParamsOfPay returns the Bundle to use, so its result replaces params.
        params = OrderRequestManager.addCommonParamsOfPay(mContext, params,
                ModHelper.getAccountMod(mContext).getUid(), order == null ? "" : order.getMoid());
        if (order != null) {
            params.putString("doid", order.getDoid());
            params.putString("dpt", order.getDpt());
            params.putString("dcn", order.getDcn());
            params.putString("dsid", order.getDsid());
            params.putString("dext", order.getDext());

            params.putString("drname", order.getDrname());
            params.putString("drid", order.getDrid());
            // Numbers become strings by concatenation; for example, if getMoney returns the float
            // 6.0, dmoney is "6.0".
            params.putString("drlevel", order.getDrlevel() + "");
            params.putString("dmoney", order.getMoney() + "");
            params.putString("dradio", order.getDradio() + "");
            params.putString("moid", order.getMoid());
        }
        // These are put after the common params, so for any key the common params also set, the
        // value put here is the one kept.
        params.putString("token", ModHelper.getAccountMod(mContext).getToken());
        params.putString("uid", ModHelper.getAccountMod(mContext).getUid());
        params.putString("uname", ModHelper.getAccountMod(mContext).getUname());
        params.putString("ig", "1");
        params.putString("os", "1");
        // The stored pay-cut code, "0" when none was saved.
        params.putString("code", OrderData.getInstance(mContext).getPayCutCode());
        params.putString("sversion", "3.6.0");
        params.putString("version", SqDeviceUtil.getVersionName(mContext));
        // Checks by package name whether that app is installed, and sends haswx as 1 or 0.
        boolean hasWechat = SqAppUtils.checkAppInstalled(mContext, "com.tencent.mm");
        params.putString("haswx", hasWechat ? "1" : "0");
        params.putString("pway", OrderData.getInstance(mContext).getPayWay());
        // Joins with & when the base URL already has a query and with ? otherwise; for example, a
        // base ending in ?a=1 gets &token=... appended.
        orderUrl += (orderUrl.contains("?") ? "&" : "?") + EncodeUtil.encodeUrl(params);
        return orderUrl;
    }
}
