package com.ralrotia.order.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券
 * code：券码；name：名称；amount：面额(元)；minAmount：订单金额满多少元可用；
 * etime：过期时间(毫秒)；available：1 本订单可用
 */
public class Coupon {

    private String code;
    private String name;
    private float amount;
    private int minAmount;
    private long etime;
    private boolean available;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public long getEtime() {
        return etime;
    }

    /**
     * 本订单可用且未过期
     */
    public boolean isAvailable() {
        return available && etime > System.currentTimeMillis();
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 解析代金券列表
     * @param jsonStr [{"code":"","name":"","amount":2,"minAmount":10,"etime":1700000000000,"available":1}]
     */
    public static List<Coupon> fromJson(String jsonStr) throws JSONException {
        List<Coupon> coupons = new ArrayList<Coupon>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Coupon coupon = new Coupon();
            coupon.code = json.optString("code");
            coupon.name = json.optString("name");
            coupon.amount = (float) json.optDouble("amount", 0);
            coupon.minAmount = json.optInt("minAmount");
            coupon.etime = json.optLong("etime");
            coupon.available = json.optInt("available") == 1;
            coupons.add(coupon);
        }
        return coupons;
    }
}
