/*
 * Parses a wallet balance reply into the integer ub and up amounts; if either key is missing or
 * non-numeric, that amount stays 0, while malformed JSON throws JSONException.
 */
package com.ralrotia.order.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包余额信息
 * ub：游数币
 * up: 现金
 */
public class Wallet {
	private int ub;
	private int up;

	public int getUb() {
		return ub;
	}

	public int getUp() {
		return up;
	}

	@Override
	public String toString() {
		return "ub: " + ub + ", up: " + up;
	}

	/**
	 * 解析json字符串为钱包信息
	 * @param jsonStr {"ub":4370000,"up":0}
	 */
	public static Wallet fromJson(String jsonStr) throws JSONException {
		Wallet wallet = new Wallet();
		
		JSONObject jsonObj = new JSONObject(jsonStr);
		wallet.ub = jsonObj.optInt("ub");
		wallet.up = jsonObj.optInt("up");
		
		return wallet;
	}
	
}
