/*
 * Holds which payment channels are switched on, plus the promo texts and the manual-recharge hint,
 * all parsed from a server JSON reply by fromJson. There are two key sets: the private PWAY_KEY_*
 * names are the JSON field names, while the public PAY_WAY_* values are the channel identifiers
 * that isShow accepts and callers pass around. Each flag is an int, and only 1 means enabled.
 */
package com.ralrotia.order.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式配置 <br/>
 * alipay：1开启支付宝支付，0不开启；<br/>
 * wechat：1开启微信支付，0不开启；<br/>
 * wallet：1开启研月钱包支付，0不开启；<br/>
 * labor：1开启手工充值渠道，0不开启；<br/>
 * huabei：1开启花呗支付，0不开启；<br/>
 */
public class PayWay {

	/**
	 * Any flag value other than OPEN, such as 2 or -1, reads as disabled in the is* checks.
	 */
	private static final int CLOSE = 0, OPEN = 1;

	/**
	 * 支付宝支付
	 */
	private static final String PWAY_KEY_ALIPAY = "alipay";
	/**
	 * 微信支付
	 */
	private static final String PWAY_KEY_WECHAT = "wechat";
	/**
	 * 游数币支付
	 */
	private static final String PWAY_KEY_WALLET = "wallet";
	/**
	 * 手工充值
	 */
	private static final String PWAY_KEY_LABOR = "labor";
	/**
	 * 花呗支付
	 */
	private static final String PWAY_KEY_HUABEI = "huabei";

	/**
	 * 支付宝支付
	 */
	public static final String PAY_WAY_ALIPAY = "alipay";
	/**
	 * 微信支付
	 */
	public static final String PAY_WAY_WECHAT = "wxpay";
	/**
	 * 研月钱包支付
	 */
	public static final String PAY_WAY_WALLET = "wtpay";
	/**
	 * 手工充值
	 */
	public static final String PAY_WAY_LABOR = "labor";
	/**
	 * 花呗支付
	 */
	public static final String PAY_WAY_HUABEI = "hbpay";

	/**
	 * 是否开启支付宝支付
	 */
	private int alipay = OPEN;
	/**
	 * 是否开启微信支付
	 */
	private int wechat = OPEN;
	/**
	 * 是否开启研月钱包支付
	 */
	private int wallet = CLOSE;
	/**
	 * 是否开启手工充值渠道
	 */
	private int labor = OPEN;
	/**
	 * 是否开启花呗渠道，默认关闭
	 */
	private int huabei;
	/**
	 * 开启手工充值渠道的提示信息
	 */
	private String chargeDesc;
	
	/**
	 * Tips start empty rather than null and are only replaced when the reply carries promoteTips.
	 */
	private String alipayTips = "";
	private String wechatTips = "";
	private String huabeiTips = "";

	/**
	 * 判断是否开启支付宝支付
	 */
	public boolean isAlipay() {
		return alipay == OPEN;
	}

	/**
	 * 判断是否开启微信支付
	 */
	public boolean isWechat() {
		return wechat == OPEN;
	}

	/**
	 * 判断是否开启研月钱包支付
	 */
	public boolean isWallet() {
		return wallet == OPEN;
	}

	/**
	 * 判断是否开启手工充值渠道
	 */
	public boolean isLabor() {
		return labor == OPEN;
	}
	
	public boolean isHuabei() {
		return huabei == OPEN;
	}
	
	public String getAlipayTips() {
		return alipayTips;
	}
	
	public String getHuabeiTips() {
		return huabeiTips;
	}
	
	public String getWechatTips() {
		return wechatTips;
	}
	
	/**
	 * @param way 支付方式对应接口类型 {@link PAY_WAY_ALIPAY    PAY_WAY_ALIPAY
	 *            @link PAY_WAY_WECHAT @link PAY_WAY_WALLET @link PAY_WAY_LABOR}
	 */
	public boolean isShow(String way) {
		// Matches on PAY_WAY_* identifiers, not JSON keys, so passing "wechat" instead of "wxpay"
		// falls to default and returns false; a null argument throws NullPointerException from the
		// string switch.
		switch (way) {
		case PAY_WAY_ALIPAY:
			return isAlipay();

		case PAY_WAY_WECHAT:
			return isWechat();

		case PAY_WAY_WALLET:
			return isWallet();
			
		case PAY_WAY_HUABEI:
			return isHuabei();

		default:
			return false;
		}
	}

	/**
	 * 获取手工充值渠道的提示信息
	 */
	public String getChargeDesc() {
		return chargeDesc;
	}

	/**
	 * 从json中解析支付信息
	 * 
	 * @param jsonData json字符串
	 * @return <code>PayWay</code>
	 * @throws JSONException 解析json过程中遇到异常则抛出
	 */
	public static PayWay fromJson(String jsonData) throws JSONException {
		PayWay payWay = new PayWay();

		JSONObject json = new JSONObject(jsonData);
		// A missing or non-object pways entry throws JSONException, so the whole parse fails
		// instead of falling back to defaults.
		JSONObject pways = json.getJSONObject("pways");

		// Absent keys fall back to the same defaults as the field initialisers; e.g.
		// {"pways":{"alipay":0}} gives alipay off, wechat on, wallet off, huabei off and labor on.
		payWay.alipay = pways.optInt(PWAY_KEY_ALIPAY, OPEN);
		payWay.wechat = pways.optInt(PWAY_KEY_WECHAT, OPEN);
		payWay.wallet = pways.optInt(PWAY_KEY_WALLET, CLOSE);
		payWay.huabei = pways.optInt(PWAY_KEY_HUABEI, CLOSE);
		payWay.labor = pways.optInt(PWAY_KEY_LABOR, OPEN);
		
		// Without pwaysTips, chargeDesc stays null; if pwaysTips is present but has no labor key,
		// optString yields an empty string.
		if (json.has("pwaysTips")) {
			JSONObject pwaysTips = json.getJSONObject("pwaysTips");
			payWay.chargeDesc = pwaysTips.optString(PWAY_KEY_LABOR);
		}
		
		if (json.has("promoteTips")) {
			JSONObject promoteTips = json.getJSONObject("promoteTips");
			payWay.alipayTips = promoteTips.optString(PWAY_KEY_ALIPAY);
			payWay.huabeiTips = promoteTips.optString(PWAY_KEY_HUABEI);
			payWay.wechatTips = promoteTips.optString(PWAY_KEY_WECHAT);
		}

		return payWay;
	}

}
