/*
 * Parses server JSON responses and stores what they hold. URL fields go into UrlConfig and show or
 * hide floating-menu items through FloatMenuSettings. The ru, rc, rg, rs and rb values set each
 * item's update badge. The other methods save personal settings, WeChat OAuth tokens or a
 * nickname. Each method builds a JSONObject from the string and throws JSONException on malformed
 * input or a missing required field. The first two methods share the per-item changed flags: an
 * empty URL clears an item's flag, and a later checkTimeToPopwindow call can set it again.
 */
package com.ralrotia.utils;

import android.content.Context;

import com.ralrotia.core.UrlConfig;
import com.ralrotia.floatView.FloatMenuSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoUtil {

	/**
	 * 根据返回的地址设置悬浮窗菜单项
	 * @param jsonStr json字符串
	 * @param context 上下文
	 * @throws JSONException 解析失败时抛出
	 */
	public static void checkUrlToPopwindow(String jsonStr, Context context) throws JSONException {

		// 创建json对象
		JSONObject jsonObject = new JSONObject(jsonStr);

		// 遍历已知的地址字段，将json中存在的数据缓存。
		for (String key : UrlConfig.urlKeys.keySet()) {
			// Only keys in UrlConfig.urlKeys are examined. A key that is missing or set to JSON
			// null is skipped, so that item's stored URL and visibility stay as they were.
			if (!jsonObject.isNull(key)) {
				// 读取该json字段的值
				String value = jsonObject.getString(key);
				// Each URL key follows one pattern: store the value, then show the item for a
				// non-empty value. An empty string hides the item and also clears its changed
				// flag, so a hidden item shows no badge.
				if ("uurl".equals(key)) {
					UrlConfig.uurl = value;
					if ("".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setUurlVisible(context, false);
						FloatMenuSettings.setRuChanged(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setUurlVisible(context, true);

					}
				}
				if ("curl".equals(key)) {
					UrlConfig.curl = value;
					if ("".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setCurlVisible(context, false);
						FloatMenuSettings.setRcChanged(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setCurlVisible(context, true);
					}
				}
				if ("burl".equals(key)) {
					UrlConfig.burl = value;
					if ("".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setBurlVisible(context, false);
						FloatMenuSettings.setRbChanged(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setBurlVisible(context, true);
					}
				}
				if ("gurl".equals(key)) {
					UrlConfig.gurl = value;
					if ("".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setGurlVisible(context, false);
						FloatMenuSettings.setRgChanged(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setGurlVisible(context, true);
					}
				}
				if ("surl".equals(key)) {
					UrlConfig.surl = value;
					// surl also passes its value to UrlConfig.applySurlSettings before its
					// visibility is set, even when the value is empty.
					UrlConfig.applySurlSettings(context, value);
					if ("".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setSurlVisible(context, false);
						FloatMenuSettings.setRsChanged(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setSurlVisible(context, true);
					}
				}
				if ("switch".equals(key)) {
					// 切换账号
					UrlConfig.switchValue = value;
					// Unlike the URL keys, switch is hidden only by the exact value "0". Any other
					// value, including an empty string, makes it visible, and no changed flag is
					// touched.
					if ("0".equals(value)) {
						// 设置为不可见
						FloatMenuSettings.setSwitchVisible(context, false);
					}
					else {
						// 设置为可见
						FloatMenuSettings.setSwitchVisible(context, true);
					}
				}
			}
		}

	}

	/**
	 * 根据返回值设置悬浮窗菜单项的更新标记（小红点）
	 * @param jsonStr json字符串
	 * @param context 上下文
	 * @throws JSONException 解析失败时抛出
	 */
	public static void checkTimeToPopwindow(String jsonStr, Context context) throws JSONException {

		// 创建json对象
		JSONObject jsonObject = new JSONObject(jsonStr);

		// 读取各项的值
		String ru = jsonObject.getString("ru");
		// All five getString calls run before any flag changes, so a response missing any of these
		// fields throws and leaves every badge as it was.
		String rc = jsonObject.getString("rc");
		String rg = jsonObject.getString("rg");
		String rs = jsonObject.getString("rs");
		String rb = jsonObject.getString("rb");


		// "0" only clears the flag and keeps the stored value. Any other value is compared with
		// the stored one and then saved, so the next call compares against it. Example: with
		// stored "3", a response of "4" sets changed to true and clears pending. A second "4"
		// leaves changed true while pending is false, or sets it false if pending was set
		// meanwhile. On first run the stored value is null, so equals fails and the badge shows.
		if (!("0".equals(ru))) {
			// 检查：后台返回值与原来是否一致（首次进入无数据）
			String storedRu = FloatMenuSettings.getStoredRu(context);
			// 前后不同：设置为有更新（小红点）
			if (!(ru.equals(storedRu))) {
				// 设置：后台返回值已更新
				FloatMenuSettings.setRuChanged(context, true);
				// 设置：不再等待
				if (FloatMenuSettings.isRuPending(context)) {
					// Once pending is cleared here, a repeat of this same value keeps the badge on
					// until pending is set again elsewhere.
					FloatMenuSettings.setRuPending(context, false);
				}
			}
			// 前后相同且处于等待状态：设置为没有更新
			else if (FloatMenuSettings.isRuPending(context)) {
				FloatMenuSettings.setRuChanged(context, false);
			}
			// 前后相同且不在等待状态：设置为有更新
			else {
				FloatMenuSettings.setRuChanged(context,true);
			}
			// 保存：新缓存到本地
			FloatMenuSettings.saveRu(context, ru);
		}
		// ru==0
		else {
			// 设置：后台返回值未更新
			FloatMenuSettings.setRuChanged(context,false);
		}

		// rc, rg, rs and rb repeat the ru logic above, each with its own stored value, changed
		// flag and pending flag.
		if (!("0".equals(rc))) {
			// 检查：后台返回值与原来是否一致（首次进入无数据）
			String storedRc = FloatMenuSettings.getStoredRc(context);
			// 前后不同：设置为有更新（小红点）
			if (!(rc.equals(storedRc))) {
				// 设置：后台返回值已更新
				FloatMenuSettings.setRcChanged(context, true);
				// 设置：不再等待
				if (FloatMenuSettings.isRcPending(context)) {
					FloatMenuSettings.setRcPending(context, false);
				}
			}
			// 前后相同且处于等待状态：设置为没有更新
			else if (FloatMenuSettings.isRcPending(context)) {
				FloatMenuSettings.setRcChanged(context, false);
			}
			// 前后相同且不在等待状态：设置为有更新
			else {
				FloatMenuSettings.setRcChanged(context,true);
			}
			// 保存：新缓存到本地
			FloatMenuSettings.saveRc(context, rc);
		}
		// rc==0
		else {
			// 设置：后台返回值未更新
			FloatMenuSettings.setRcChanged(context,false);
		}

		if (!("0".equals(rg))) {
			// 检查：后台返回值与原来是否一致（首次进入无数据）
			String storedRg = FloatMenuSettings.getStoredRg(context);
			// 前后不同：设置为有更新（小红点）
			if (!(rg.equals(storedRg))) {
				// 设置：后台返回值已更新
				FloatMenuSettings.setRgChanged(context, true);
				// 设置：不再等待
				if (FloatMenuSettings.isRgPending(context)) {
					FloatMenuSettings.setRgPending(context, false);
				}
			}
			// 前后相同且处于等待状态：设置为没有更新
			else if (FloatMenuSettings.isRgPending(context)) {
				FloatMenuSettings.setRgChanged(context, false);
			}
			// 前后相同且不在等待状态：设置为有更新
			else {
				FloatMenuSettings.setRgChanged(context,true);
			}
			// 保存：新缓存到本地
			FloatMenuSettings.saveRg(context,rg);
		}
		// rg==0
		else {
			// 设置：后台返回值未更新
			FloatMenuSettings.setRgChanged(context,false);
		}

		if (!("0".equals(rs))) {
			// 检查：后台返回值与原来是否一致（首次进入无数据）
			String storedRs = FloatMenuSettings.getStoredRs(context);
			// 前后不同：设置为有更新（小红点）
			if (!(rs.equals(storedRs))) {
				// 设置：后台返回值已更新
				FloatMenuSettings.setRsChanged(context, true);
				// 设置：不再等待
				if (FloatMenuSettings.isRsPending(context)) {
					FloatMenuSettings.setRsPending(context, false);
				}
			}
			// 前后相同且处于等待状态：设置为没有更新
			else if (FloatMenuSettings.isRsPending(context)) {
				FloatMenuSettings.setRsChanged(context, false);
			}
			// 前后相同且不在等待状态：设置为有更新
			else {
				FloatMenuSettings.setRsChanged(context,true);
			}
			// 保存：新缓存到本地
			FloatMenuSettings.saveRs(context,rs);
		}
		// rs==0
		else {
			// 设置：后台返回值未更新
			FloatMenuSettings.setRsChanged(context,false);
		}

		if (!("0".equals(rb))) {
			// 检查：后台返回值与原来是否一致（首次进入无数据）
			String storedRb = FloatMenuSettings.getStoredRb(context);
			// 前后不同：设置为有更新（小红点）
			if (!(rb.equals(storedRb))) {
				// 设置：后台返回值已更新
				FloatMenuSettings.setRbChanged(context, true);
				// 设置：不再等待
				if (FloatMenuSettings.isRbPending(context)) {
					FloatMenuSettings.setRbPending(context, false);
				}
			}
			// 前后相同且处于等待状态：设置为没有更新
			else if (FloatMenuSettings.isRbPending(context)) {
				FloatMenuSettings.setRbChanged(context, false);
			}
			// 前后相同且不在等待状态：设置为有更新
			else {
				FloatMenuSettings.setRbChanged(context, true);
			}
			// 保存：新缓存到本地
			FloatMenuSettings.saveRb(context, rb);
		}
		// rb==0
		else {
			// 设置：后台返回值未更新
			FloatMenuSettings.setRbChanged(context,false);
		}


	}

	/**
	 * 解析json并保存个性化设置
	 * @param jsonStr json字符串
	 * @param context 上下文
	 * @throws JSONException 解析失败时抛出
	 */
    public static void checkPersonalName(String jsonStr, Context context) throws JSONException {

		// 创建json对象
		JSONObject jsonObject = new JSONObject(jsonStr);

		// 读取指定的值
		String code = jsonObject.getString("code");
		// code, url and durl are all read before anything is saved, so a missing field throws
		// without a partial write. Each successful call resets the pay code to an empty string.
		String url = jsonObject.getString("url");
		String durl = jsonObject.getString("durl");

		// 保存名称到本地
		PersonalUtil.setPersonalCode(context,code);
		// 保存地址信息到本地
		PersonalUtil.setPersonalUrl(context,url);
		// 保存地址信息到本地
		PersonalUtil.setPersonalDurl(context,durl);
		// 清空支付回调
		PersonalUtil.setPersonalPayCode(context,"");

	}

	/**
	 * 设置微信授权数据
	 * @param jsonStr json字符串
	 * @param context 上下文
	 * @throws JSONException 解析失败时抛出
	 */
	public static void setWeChatToken(String jsonStr, Context context) throws JSONException {
		// 创建json对象
		JSONObject jsonObject = new JSONObject(jsonStr);
		// A response without ext leaves the stored tokens unchanged. ext holds a JSON object
		// encoded as a string, so it is parsed a second time.
		if (jsonObject.has("ext")) {
			// 微信授权信息
			String ext = jsonObject.getString("ext");

			// 创建json对象
			JSONObject jsonObjectWechat = new JSONObject(ext);

			// 微信类型的返回数据
			String accessToken = jsonObjectWechat.getString("access_token"); // 接口调用凭证
			// All three tokens are read before any is stored, so a missing field throws and none
			// of them is saved.
			String refreshToken = jsonObjectWechat.getString("refresh_token"); // 用户刷新 access_token
			String openid = jsonObjectWechat.getString("openid"); // 授权用户唯一标识

			// 保存到本地
            Util.setOauthAccessToken(context, accessToken);
            Util.setOauthRefreshToken(context, refreshToken);
            Util.setOauthOpenID(context, openid);
		}
	}

	/**
	 * 设置昵称
	 * @param jsonStr json字符串
	 * @param context 上下文
	 * @throws JSONException 解析失败时抛出
	 */
	public static void setOauthNickName(String jsonStr, Context context) throws JSONException {
		// 创建json对象
		JSONObject jsonObject = new JSONObject(jsonStr);
		// 保存昵称
		String name = jsonObject.getString("pnick");
        Util.setOauthNickName(context, name);
	}

}
