package com.ralrotia.order.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单结果
 * trade：支付宝为Base64的订单信息，微信为 weixin:// 支付地址；uuid：订单id，查单用
 */
public class PayOrder {

    private String trade;
    private String uuid;

    public String getTrade() {
        return trade;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "trade: " + trade + ", uuid: " + uuid;
    }

    public static PayOrder fromJson(String jsonStr) throws JSONException {
        PayOrder payOrder = new PayOrder();
        JSONObject json = new JSONObject(jsonStr);
        payOrder.trade = json.getString("trade");
        payOrder.uuid = json.optString("uuid");
        return payOrder;
    }
}
