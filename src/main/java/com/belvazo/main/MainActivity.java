/*
 * Demo screen that drives the BelvaZoCore singleton from seven buttons and the back key. onCreate
 * starts core initialisation with the app key and registers a listener for account switches that
 * happen outside this screen. The lifecycle callbacks, activity results, new intents and
 * permission results are each passed on to the core after the superclass call. onClick picks an
 * action by view id: login, pay, logout, account change, role-info or statistics submission, or
 * config lookup. Each outcome is shown in a toast.
 */
package com.belvazo.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.sq.data.R;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQAppConfig;
import com.belvazo.msdk.api.SQResultListener;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Becomes true only in the init success callback and stays false if init fails.
	 */
	private boolean isInitSuccess = false;
	private String appkey = "YOUR_APP_KEY";

	/**
	 * Null until the config button is first pressed, then replaced on each press.
	 */
	private SQAppConfig config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sy37_dialog_exit);
		// All seven buttons share this activity as their listener, so onClick tells them apart
		// only by view id.
		findViewById(R.id.loginBtn).setOnClickListener(this);
		findViewById(R.id.changeAccountBtn).setOnClickListener(this);
		findViewById(R.id.payBtn).setOnClickListener(this);
		findViewById(R.id.submitDataBtn).setOnClickListener(this);
		findViewById(R.id.submitStatisticsInfo).setOnClickListener(this);
		findViewById(R.id.logoutBtn).setOnClickListener(this);
		findViewById(R.id.getappconfigBtn).setOnClickListener(this);

		// 1、核心初始化
		BelvaZoCore.getInstance().init(this, appkey, new SQResultListener() {

			@Override
			public void onSuccess(Bundle result) {
				isInitSuccess = true;
				Toast.makeText(MainActivity.this, "初始化完成", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailture(int code, String msg) {
				Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_SHORT).show();
			}

		});
		// 2、注册切换账号成功之后，返回账号信息
		BelvaZoCore.getInstance().setSwitchAccountListener(new SQResultListener() {

			@Override
			public void onSuccess(Bundle result) {
				// This uses the same five bundle keys as the login and changeAccount results;
				// Bundle.getString returns null for a missing key, which the concatenation prints
				// as "null".
				Toast.makeText(
						MainActivity.this,
						"悬浮窗切换账号成功:\n token:"
								+ result.getString("token") + "\n userid:"
								+ result.getString("userid") + "\n username:"
								+ result.getString("username") + "\n gid:"
								+ result.getString("gid") + "\n pid:"
								+ result.getString("pid"),
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFailture(int code, String msg) {
				System.out.println(msg);
				Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each forwarding call comes after the superclass call, so the core sees the lifecycle
		// stage only once the activity itself has handled it.
		BelvaZoCore.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		BelvaZoCore.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

		BelvaZoCore.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		BelvaZoCore.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is passed through unfiltered, including ones this activity did not
		// start.
		BelvaZoCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		BelvaZoCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			// 3、调用登录
			BelvaZoCore.getInstance().login(MainActivity.this, new SQResultListener() {

				@Override
				public void onSuccess(Bundle result) {
					Toast.makeText(	MainActivity.this,
					                "登陆成功:\n token:"
					                        + result.getString("token")
					                        + "\n userid:"
					                        + result.getString("userid")
					                        + "\n username:"
					                        + result.getString("username")
					                        + "\n gid:"
					                        + result.getString("gid")
					                        + "\n pid:"
					                        + result.getString("pid"),
					                Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailture(int code, String msg) {
					System.out.println(msg);
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
				}

			});

			break;
		case R.id.payBtn:
			// Arguments are positional, so swapping two String arguments compiles silently; the
			// amount is a float and the purchase count an int.
			BelvaZoCore.getInstance().pay(MainActivity.this,// 当前游戏Activity的实例
					"2011213",// 订单号
					"一堆金币",// 商品名称
					"金币",//商品描述
					"S001",// 区服编号
					"铁马金戈",// 区服名称
					"CP扩展字段",// CP扩展字段
					"RID0001",// 角色编号
					"路人甲",// 角色名
					1,// 角色等级
					10f, // 商品金额
					10, // 购买商品个数
					new SQResultListener() {

						@Override
						public void onSuccess(Bundle result) {
							Toast.makeText(	MainActivity.this, "成功发起充值请求(充值结果以服务端为准)",
							                Toast.LENGTH_LONG).show();
						}

						@Override
						public void onFailture(int code, String msg) {
							Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
						}

					});
			break;
		case R.id.logoutBtn:
			BelvaZoCore.getInstance().logout(this, new SQResultListener() {

				@Override
				public void onSuccess(Bundle result) {
					Toast.makeText(MainActivity.this, "登出完成，请处理游戏逻辑(例如清理资源、退出游戏等)",
									Toast.LENGTH_LONG).show();
					// Ends the whole process, not just this activity, so callbacks such as
					// onDestroy are not delivered on this path.
					System.exit(0);
				}

				@Override
				public void onFailture(int code, String msg) {
					// 游戏取消登出，则不做退出处理，继续游戏
					Toast.makeText(MainActivity.this, "取消登出，则不做退出处理，继续游戏",
									Toast.LENGTH_LONG).show();
				}
			});

			break;
		case R.id.changeAccountBtn:
			// App主动调起切换账号接口
			BelvaZoCore.getInstance().changeAccount(this, new SQResultListener() {

				@Override
				public void onSuccess(Bundle result) {
					Toast.makeText(
							MainActivity.this,
							"主动切换账号成功:\n token:"
									+ result.getString("token")
									+ "\n userid:"
									+ result.getString("userid")
									+ "\n username:"
									+ result.getString("username")
									+ "\n gid:"
									+ result.getString("gid")
									+ "\n pid:"
									+ result.getString("pid"),
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailture(int code, String msg) {
					System.out.println(msg);
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
				}

			});

			break;
		case R.id.submitDataBtn:
			// Every value, including numeric fields such as roleLevel, balance and vipLevel, is
			// passed as a String under these fixed keys.
			HashMap<String, String> thirdPartyData = new HashMap<String, String>();
			thirdPartyData.put("serverId", "yourServerId");
			thirdPartyData.put("serverName", "yourServerName");
			thirdPartyData.put("roleId", "yourRoleId");
			thirdPartyData.put("roleName", "yourRoleName");
			thirdPartyData.put("roleLevel", "yourRoleLevel");
			thirdPartyData.put("balance", "yourBalance");
			thirdPartyData.put("partyName", "yourPartyName");
			thirdPartyData.put("vipLevel", "yourVipLevel");
			BelvaZoCore.getInstance().submitRoleInfo(thirdPartyData);

			break;
		case R.id.submitStatisticsInfo:
			// First argument names the event type and the second carries its payload as a single
			// string.
			BelvaZoCore.getInstance().submitStatisticsInfo("consume", "特定数据格式");
			break;
		case R.id.getappconfigBtn:
			// getGameid, getPartner and getRefer are read from the newly fetched config and
			// concatenated straight into the toast.
			config = BelvaZoCore.getInstance().getAppConfig();
			Toast.makeText(this, "gid:" + config.getGameid() + " \npid:"
					+ config.getPartner() + "\nrefer:"
					+ config.getRefer(), Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only BACK is intercepted; returning true consumes the key so the system does not close
		// the activity, and finish runs only when the exit dialog reports success, while failure
		// leaves the game running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BelvaZoCore.getInstance().showExitDailog(this, new SQResultListener() {
				
				@Override
				public void onSuccess(Bundle result) {
					//退出游戏
					finish();
				}
				
				@Override
				public void onFailture(int resultCode, String msg) {
					
				}
			});
			return true;
		}

		// All other keys keep the default handling.
		return super.onKeyUp(keyCode, event);
	}

    /**
     * 申请运行时权限回调
     */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every permission result goes to the core regardless of request code.
		BelvaZoCore.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
