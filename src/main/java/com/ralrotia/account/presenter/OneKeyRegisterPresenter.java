/*
 * Runs one-key registration by sending a registration SMS and then polling the server for the
 * result. oneKeyRegister first requires the terms checkbox state and the SEND_SMS permission; it
 * then starts doRegister, whose success callback starts queryMsgRegResult. Failed queries with
 * retryable states go through retryQueryMsgRegResult, which re-posts the query on the main thread
 * every 3 seconds. retryCount and isRetryQuery are shared by these steps, and a single reused
 * loading dialog shows the progress. checkUAgree handles the type-2 user agreement for the initial
 * display, the register button and the terms link.
 */
package com.ralrotia.account.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.belvazo.common.dialog.LoadingDialog;
import com.belvazo.common.mvp.BasePresenter;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.PermissionHelper;
import com.belvazo.common.util.SDKError;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.SendMsgHelper;
import com.ralrotia.account.UrlConstant;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.IOneKeyRegisterDialog;

import java.util.Map;

public class OneKeyRegisterPresenter extends BasePresenter<IOneKeyRegisterDialog> implements IOneKeyRegisterPresenter {
    // 条款状态
    private boolean clauseStatus = true;
    // 短信注册加载框
    private LoadingDialog loadingDialog;
    /**
     * Field copy of the attempt count; the callbacks read and reset it, while queryMsgRegResult
     * receives the value as a parameter of the same name.
     */
    private int retryCount = 0;
    //查询短信注册间隔时长
    private static final long QUERY_REGISTER_THRESHOLD = 3000;
    // 查询短信注册最大次数
    private static final int MAX_QUERY_TIMES = 20;
    /**
     * Gates whether retryQueryMsgRegResult schedules another query; set false once the attempt
     * limit is passed and true again on success or on a new doRegister.
     */
    private boolean isRetryQuery = true;
    private Handler mHandler;

    public OneKeyRegisterPresenter(Context context, IOneKeyRegisterDialog iOneKeyRegisterDialog) {
        super(context, iOneKeyRegisterDialog);
        // Bound to the main looper so delayed retries and the dialog updates they make run on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the agreement dialog at startup if needed, with neither the toast nor the terms
        // page as a fallback.
        checkUAgree(false, false);
    }

    // 检查uagree是否显示
    private void checkUAgree(boolean isToast, final boolean isRegClause) {
        if (UAgreeManager.getInstance(context).needShow(2)) {
            // The checkbox is cleared before the dialog, and the dialog callback sets it to the
            // user's answer.
            mView.changeUAgreeCbStatus(false);
            UAgreeManager.getInstance(context).showUAgree(2, new UAgreeManager.UAgreeListener() {
                @Override
                public void callback(boolean agree) {
                    mView.changeUAgreeCbStatus(agree);
                }
            });
        } else {
            // Without a pending agreement, the flags choose what happens instead: a reminder
            // toast, the terms web page, or nothing when both are false.
            if (isToast) {
                ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_protocol_tips));
            } else if (isRegClause) {
                AppUtils.toSQWebUrl(context, UrlConstant.USER_AGREE, "服务条款");
            }
        }
    }

    @Override
    public void clauseClick(boolean clauseStatus) {
        this.clauseStatus = clauseStatus;
    }

    @Override
    public void oneKeyRegister() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_ENTER_NOW);
        // Terms not accepted: the agreement or a reminder toast is shown and registration stops.
        if (!clauseStatus) {
            checkUAgree(true, false);
            return;
        }
        boolean isGranted = PermissionHelper.getInstance((Activity) context)
                .checkPermissions(new String[]{Manifest.permission.SEND_SMS});
        // Without SEND_SMS the permission is requested and this tap ends; the permission callback
        // only logs, so registration needs another tap.
        if (!isGranted) {
            requestSMSPermission();
            return;
        }
        doRegister();
    }

    // 执行注册
    private void doRegister() {
        // Resets the polling state so a previous run that gave up does not block the retries of
        // this one.
        retryCount = 0;
        isRetryQuery = true;
        // Created once and kept non-cancelable, so the user cannot dismiss it while polling
        // continues.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        loadingDialog.setMessage("短信发送中");
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.REQUEST_REGISTER_API);
        AccountLogic.getInstance(context).sendRegMsg(new AccountLogic.RegMsgListener() {
            @Override
            public void onSuccess(String vsign) {
                loadingDialog.setMessage("注册中");
                // retryCount was reset to 0 above, so the first query shows the plain label
                // without a counter.
                queryMsgRegResult(vsign, retryCount);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                loadingDialog.dismiss();
                // Each send failure dismisses the dialog and shows a toast for SIM error, timeout
                // or a generic failure; the view receives the original code.
                if (code == SendMsgHelper.CODE_SIM_ERROR) {
                    ToastUtil.showToast(context, "SIM卡不可用");
                } else if (code == SendMsgHelper.CODE_TIME_OUT) {
                    ToastUtil.showToast(context, "短信发送超时，请检查发送短信权限是否开启");
                } else {
                    ToastUtil.showToast(context, "发送短信失败");
                }
                if(mView != null) {
                    mView.onFailure(code, "发送短信失败");
                }

            }
        });
    }

    /**
     * 注册结果查询
     *
     * @param vsign
     * @param retryCount
     */
    private void queryMsgRegResult(final String vsign, int retryCount) {
        // Only retries 1 to 20 show a counter, for example "注册中(3)" on the third retry.
        if (retryCount >= 1 && retryCount <= MAX_QUERY_TIMES) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage("注册中(" + retryCount + ")");
            }
        }
        // Each retry adds 1 before a 3 s delay, so queries run with counts 0 to 20, 21 in all; the
        // call with count 21 gives up after about 63 s and reports code 210.
        if (retryCount > MAX_QUERY_TIMES) {
            isRetryQuery = false;
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtil.showToast(context, "连接超时，请使用手机号码验证注册");
            if (mView != null) {
                mView.onFailure(210, "连接超时，请使用手机号码验证注册");
            }
            return;
        }
        AccountLogic.getInstance(context).queryMsgRegResult(vsign, new AccountLogic.AccountListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Success resets the shared retry state so a later registration starts clean.
                OneKeyRegisterPresenter.this.retryCount = 0;
                OneKeyRegisterPresenter.this.isRetryQuery = true;
                // 注册成功
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.SUCCESS_OF_REGISTER_ACCOUNT, true);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (mView != null) {
                    mView.onSuccess(map);
                }
            }

            @Override
            public void onFailure(int state, String errMsg) {
                // A network request failure and state -9 are retried; every other state ends
                // registration and is passed to the view.
                if (state == SDKError.NET_REQUEST_FAIL.code) {
                    retryQueryMsgRegResult(vsign);
                } else {
                    LogUtil.e("短信注册查询失败,retryCount:" + OneKeyRegisterPresenter.this.retryCount + " | state" + state + " | errMsg:" + errMsg);
                    if (state == -9) {
                        retryQueryMsgRegResult(vsign);
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showToast(context, errMsg);
                        LogUtil.e("one key register fail, show register");
                        if (mView != null) {
                            mView.onFailure(state, errMsg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 重新查询短信注册结果
     *
     * @param vsign
     */
    private void retryQueryMsgRegResult(final String vsign) {
        // Increments before the check, so the next query receives the updated count.
        retryCount++;
        if (isRetryQuery) {
            // Delays by QUERY_REGISTER_THRESHOLD (3000 ms) so the server is polled at most once
            // every 3 seconds.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryMsgRegResult(vsign, retryCount);
                }
            }, QUERY_REGISTER_THRESHOLD);
        }
    }

    /**
     * 申请短信权限
     */
    private void requestSMSPermission() {
        // Uses request code 1111; the context must be an Activity, as the cast requires.
        PermissionHelper.getInstance((Activity) context)
                .requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 1111, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // 已获得权限
                            LogUtil.d("申请短信权限成功，回调再次点击");
                        }
                    }
                });
    }

    @Override
    public void regPhoneClause() {
        // Opens the agreement dialog if it still needs to be shown, otherwise opens the user
        // agreement page.
        checkUAgree(false, true);
    }
}
