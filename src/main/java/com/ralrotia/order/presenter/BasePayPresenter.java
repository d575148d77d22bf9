/*
 * Shared presenter logic for launching WeChat and Alipay payments and reporting their outcome.
 * Callers set the order with setOrder and, for WeChat, the order id with setWxOrderId before
 * checkWxPay, and later calls use both. Payment results flow from Apay callbacks or
 * OrderData.checkPay into reportPay, which sends tracking and purchase events, and then to the
 * view's paySuccess or onFailure when a view is attached.
 */
package com.ralrotia.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belvazo.common.mod.order.Order;
import com.belvazo.common.mvp.BasePresenter;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SDKError;
import com.belvazo.msdk.SQReportCore;
import com.belvazo.msdk.api.PurchaseReportBean;
import com.ralrotia.order.OrderData;
import com.ralrotia.order.bean.PayWay;
import com.ralrotia.order.pay.Apay;
import com.ralrotia.order.view.IBasePayView;

import java.util.List;

public class BasePayPresenter<G extends IBasePayView> extends BasePresenter<G> implements IBasePayPresenter {

	/** 微信支付 查询 多次还未回来 重试 轮询时间*/
	private final int WX_PAY_RETRY_TIME = 60 * 1000;

	String wxOrderId;
	Order mOrder;
	OrderData orderLogic;
	/**
	 * 当前发起的页面支付方式
	 */
	String currentPayWay = PayWay.PAY_WAY_ALIPAY;
	
	/**
	 * Bound to the main looper, so the delayed WeChat retry runs on the UI thread.
	 */
	private Handler mHandler;
	/** 是否已经重试过*/
	private boolean hasRetryWxPayCallback = false;
	
	public BasePayPresenter(Context context, G view) {
		super(context, view);
		orderLogic = OrderData.getInstance(context);
		mHandler = new Handler(Looper.getMainLooper());
	}
	
	@Override
	public void setOrder(Order order) {
		this.mOrder = order;
	}

	/**
	 * 跳转微信进行支付
	 */
	public void toWxPay(String wxurl) {
		// URLs that do not start with "weixin" are ignored, with no feedback to the view.
		if (wxurl.startsWith("weixin")) {
			LogUtil.i("start weixin pay --> " + wxurl);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(wxurl));
			
			// Checking for a resolving activity first keeps startActivity from throwing
			// ActivityNotFoundException when WeChat is absent; the user gets a toast instead.
			List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (infoList != null && !infoList.isEmpty()) {
				context.startActivity(intent);
			} else {
				if (mView != null) {
					mView.showToast("未安装微信");
				}
			}
		}
	}

	/**
	 * 拉支付宝进行支付
	 * @param result			后台支付接口返回的完整拼接字符串
	 * @param isNative			是否为页面内发起的支付
	 */
	public void toAlipay(String result, final boolean isNative) {
		Apay alipay = Apay.getInstance();
		// The cast requires the presenter's context to be an Activity, otherwise
		// ClassCastException is thrown.
		alipay.pay((Activity)context, result, new Apay.AliCallback() {
			
			@Override
			public void onSuccess() {
				LogUtil.i("支付宝支付成功");
				
				// Channel tracking happens only for in-page payments; reportPay and the view
				// callback run either way.
				if (isNative) {
					//页面支持成功
					if (currentPayWay.equals(PayWay.PAY_WAY_ALIPAY)) {
						SqTrackActionManager.getInstance().trackAction(SqTrackAction.ZFB_SUCC_NATIVE, true);
					} else if (currentPayWay.equals(PayWay.PAY_WAY_HUABEI)) {
						SqTrackActionManager.getInstance().trackAction(SqTrackAction.HUABEI_SUCC_NATIVE, true);
					}
				}
				
				reportPay(true);
				
				if (mView != null) {
					mView.paySuccess();
				}
			}
			
			@Override
			public void onFailure(int code, String msg) {
				LogUtil.i("alipay -> code:" + code + ", msg:" + msg);
				
				reportPay(false);
				
				if (mView != null) {
					mView.onFailure(code, msg);
				}
			}
		}, true);
	}
	
	/** 查询微信未完结支付单情况，因切微信支付成功回调未回调情况 */
	public void checkWxPay() {
		// On a first call, an unpaid result schedules one retry in a minute, reports failure and
		// tells the view, while a paid result reports success. The retry runs with
		// hasRetryWxPayCallback set, so its result only triggers a late success report and clears
		// the flag, without touching the view. For example, unpaid and then paid 60 s later gives
		// a failure report followed by a success report.
		orderLogic.checkPay(wxOrderId, PayWay.PAY_WAY_WECHAT, new OrderData.PayCallback<Boolean>() {
			
			@Override
			public void onSuccess(final Boolean paySuccess) {
				if (!hasRetryWxPayCallback) {
					if (!paySuccess) {
						LogUtil.d("微信查询未支付成功，且未重试过，一分钟后重试");
						mHandler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								LogUtil.d("微信支付查询发起重试");
								// Set before the call so the nested query takes the retry branch.
								hasRetryWxPayCallback = true;
								checkWxPay();
							}
						}, WX_PAY_RETRY_TIME);
						
						reportPay(paySuccess);
						
						if (mView != null) {
							mView.onFailure(SDKError.PAY_FAIL.code, SDKError.PAY_FAIL.message);
						}
					} else {
						reportPay(paySuccess);
						
						if (mView != null) {
							mView.paySuccess();
						}
					}
				} else {
					//重试后补充上报，之后的查询重新按首次处理
					hasRetryWxPayCallback = false;
					LogUtil.d("微信支付回调重试：" + paySuccess);
					if (paySuccess) {
						LogUtil.d("补充上报支付成功");
						reportPay(paySuccess);
					} else {
						//都没成功，不用处理了
						LogUtil.d("重试微信支付结果查询还是未支付，无需处理");
					}
				}
			}
			
			@Override
			public void onFailure(int code, String msg) {
				if (mView != null) {
					mView.onFailure(code, msg);
				}
			}
		});
	}
	
	/**
	 * 支付结果上报
	 */
	public void reportPay(boolean success) {
		// Without an order there is nothing to describe, so no tracking or purchase event is sent.
		if (mOrder == null) {
			return;
		}

		PurchaseReportBean data = new PurchaseReportBean();

		data.setCurrency("RMB"); //货币信息

		data.setProductName(mOrder.getDpt()); //商品名称

		// The cast narrows the order amount to int before it is reported.
		data.setPrice((int)mOrder.getMoney()); // 商品价格

		data.setOrderId(mOrder.getMoid());

		data.setCount(1); //商品个数

		LogUtil.i("支付结果上报" + success);

		if (success) {
			//打点-支付成功回调
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.PAY_CALLBACK_SUCC, mOrder.getMoid());
			data.setSuccess(true); //成功状态
			SQReportCore.getInstance().eventPurchase(data);
		} else {
			//打点-支付失败回调
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.PAY_CALLBACK_FAIL, mOrder.getMoid());
			data.setSuccess(false); //失败状态
			SQReportCore.getInstance().eventPurchase(data);
		}

	}
	
	/**
	 * 设置微信订单号
	 */
	public void setWxOrderId(String wxOrderId){
		this.wxOrderId = wxOrderId;
	}
}
