/*
 * Keeps one shared manager that picks which floating button to show, builds and shows it on an
 * activity, and dismisses it. parseCustomerConfig reads a JSON response into the customer-service
 * flag and a list of component configs, and that flag must be set before showFloatView or
 * isShowFloat to select the customer-service menu. In splash-SDK mode only the customer-service
 * menu can appear. Otherwise the common menu appears when any popup URL is non-empty, account
 * switching is enabled or screenshot is open.
 */
package com.ralrotia.account.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.account.screenshot.ScreenshotManager;
import com.ralrotia.floatView.CommonFloatMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqFloatViewManager {

	/**
	 * Guards against showing twice and against dismissing when nothing is shown. It is set true
	 * before the view is built, so repeat showFloatView calls are ignored until hideFloatView
	 * clears it.
	 */
	private boolean isShowFloatView;
	private SqBaseFloatView floatView;

	/**
	 * Stays null until a parse finds isShow equal to 1, and is then reused and cleared on later
	 * enabled parses.
	 */
	public List<CustomerFloatConfig> mCustomerFloatConfigs;

	private SqFloatViewManager() {
	}

	/**
	 * Created lazily on the first call, with no locking.
	 */
	public static SqFloatViewManager getInstance() {
		if (sInstance == null) {
			sInstance = new SqFloatViewManager();
		}
		return sInstance;
	}

	public void showFloatView(Activity activity) {
		// 上报悬浮窗显示
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_SHOW, true);
		LogUtil.e("activity的类名为: " + activity.getClass().getName());
		if (!isShowFloatView) {
			isShowFloatView = true;

			SqBaseFloatView.Builder builder = new SqBaseFloatView.Builder(activity);

			// Both conditions are needed. For example, a splash SDK whose config had isShow "0"
			// gets the common menu, with its red dot turned off.
			if (ConfigManager.getInstance(activity).isSplashSDK() && mShowCustomerFloatEnable) {
				// splash sdk
				LogUtil.e("显示客服悬浮窗");
				builder.setFloatImgId(SqResUtils.getDrawableId(activity, "sy37_icon_customer_service_pop"))
						.setContentView(new CustomerFloatMenuLayout(activity));
			} else {
				LogUtil.e("显示普通悬浮窗");
				builder.setFloatImgId(SqResUtils.getDrawableId(activity, "sy37_wm_img_move"))
						.setContentView(new CommonFloatMenuLayout(activity)).isShowRedDot(false);
			}
			floatView = builder.build();
			floatView.show(activity);

			if (FloatWindowUtil.getIsShowRed(activity)) {
				ConfigManager.getInstance(activity).isSplashSDK();
			}
		}
	}

	public void hideFloatView() {
		if (isShowFloatView) {
			// floatView is always assigned in the same branch that sets the flag, so it is
			// non-null here.
			floatView.dismiss();
			isShowFloatView = false;
		}
	}

	// 是否显示客服悬浮窗
	private boolean mShowCustomerFloatEnable;

	public void parseCustomerConfig(String response) {
		Log.i("sqsdk", String.valueOf(response));

		// A null or empty response leaves the earlier flag and list unchanged.
		if (response == null || "".equals(response)) return;
		try {
			JSONObject json = new JSONObject(response);

			JSONObject floatWindow = json.getJSONObject("floatWindow");
			// isShow arrives as a string. "1" gives true and any other number gives false.
			// Non-numeric text throws NumberFormatException, which the JSONException catch below
			// does not handle.
			mShowCustomerFloatEnable = Integer.parseInt(floatWindow.getString("isShow")) == 1;

			// When disabled, the list is not cleared, so entries from an earlier enabled parse
			// remain.
			if (mShowCustomerFloatEnable) {
				if (mCustomerFloatConfigs == null)
					mCustomerFloatConfigs = new ArrayList<CustomerFloatConfig>();
				else
					mCustomerFloatConfigs.clear();

				JSONArray components = floatWindow.getJSONArray("components");
				// A missing key in any component throws JSONException. Components already added
				// stay in the list and the rest are skipped.
				for (int i = 0; i < components.length(); ++i) {
					JSONObject component = components.getJSONObject(i);
					CustomerFloatConfig config = new CustomerFloatConfig();
					config.setName(component.getString("name"));
					config.setDesc(component.getString("desc"));
					config.setUrl(component.getString("url"));
					config.setOpenType(Integer.parseInt(component.getString("openType")));

					mCustomerFloatConfigs.add(config);
				}
			}

		} catch (JSONException e) {
			LogUtil.e("parse customer config error! ");
			e.printStackTrace();
		}
	}

	public boolean isShowFloat(Context context) {

		// 只要有一个悬浮窗显示，就需要开启floatview
		LogUtil.e("判断悬浮窗是否显示: isSpecialSdk: " +
						ConfigManager.getInstance(context).isSplashSDK() +
						", 是否显示客服悬浮窗: " + mShowCustomerFloatEnable +
						", 是否显示正常悬浮窗: " + isShowCommonFloat(context));
		// True if either menu has something to show.
		return (ConfigManager.getInstance(context).isSplashSDK() && mShowCustomerFloatEnable)
				|| isShowCommonFloat(context);
	}

	private boolean isShowCommonFloat(Context context) {
		// A splash SDK never shows the common menu, whatever its URLs say.
		if (ConfigManager.getInstance(context).isSplashSDK()) {
			return false;
		}

		boolean isShowUser = !TextUtils.isEmpty(FloatUrls.POP_USER_URL);
		boolean isShowCard = !TextUtils.isEmpty(FloatUrls.POP_CARD_URL);
		boolean isShowBbs = !TextUtils.isEmpty(FloatUrls.POP_BBS_URL);
		boolean isShowGl = !TextUtils.isEmpty(FloatUrls.POP_GL_URL);
		boolean isShowHelp = !TextUtils.isEmpty(FloatUrls.POP_HELP_URL);
		boolean isShowChange = FloatWindowUtil.getIsChangeAccont(context);
		boolean screenShot = ScreenshotManager.getInstance(context).isOpenScreenShot();
		LogUtil.i(" isShowUser: " + isShowUser + " isShowCard: " + isShowCard + " isShowBbs: " + isShowBbs + " isShowGl: " + isShowGl +
				" isShowHelp: " + isShowHelp + " isShowChange: " + isShowChange +" screenShot: " + screenShot);
		// Any single source is enough. For example, only the help URL set gives true.
		return isShowUser || isShowCard || isShowBbs || isShowGl || isShowHelp || isShowChange || screenShot;
	}

	private static SqFloatViewManager sInstance;
}
