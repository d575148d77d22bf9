/*
 * Drives the registration screen: it validates phone and name/password input, asks AccountLogic
 * for verification codes and registrations, and reports results back through the view held in
 * mView. Both registration paths check the agreement state in clauseStatus, which clauseClick
 * sets, and send an unchecked submit to checkUAgree instead of the server. A registration failure
 * with code -1 calls requestAutoAccount, which stores a generated account in AccountCache and
 * overwrites the static dialog texts. The verification-code button is held back by checkTimer and
 * VerifyCodeTimer, which count down the rest of a 60-second window, and detachView cancels any
 * running countdown.
 */
package com.ralrotia.account.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.belvazo.common.mvp.BasePresenter;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.AutoAccountBean;
import com.ralrotia.account.UrlConstant;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.IRegisterView;

import java.util.Map;

/**
 * 注册业务类
 */

public class RegisterPresenter extends BasePresenter<IRegisterView>
        implements IRegisterPresenter {
    /**
     * Bounds are inclusive: accountRegister accepts names of 4 to 20 characters and passwords of
     * at least 6, and the 4-character minimum keeps the later substring(0, 4) prefix check in
     * range.
     */
    private static final int REG_NAME_MIN_LENGTH = 4;
    private static final int REG_NAME_MAX_LENGTH = 20;
    private static final int REG_PWD_MIN_LENGTH = 6;
    /**
     * Cooldown in milliseconds between verification-code requests; checkTimer uses it both to
     * decide whether to count down and to size the countdown.
     */
    private static final long TIMER_THRESHOLD = 60000;

    /**
     * Current countdown, replaced each time checkTimer starts one and cancelled on a failed send,
     * on an elapsed window and in detachView.
     */
    private VerifyCodeTimer timer;

    /**
     * These three are static, so texts that requestAutoAccount copies from the server response are
     * shared by every instance; the literals are only defaults until then.
     */
    public static String autoTitle = "注册成功";
    public static String autoMsg = "您的帐号已注册成功！";
    public static String autoSuccess = "已截图保存至手机相册";

    /**
     * Starts as checked; while false, both register methods return early through checkUAgree
     * without calling AccountLogic.
     */
    private boolean clauseStatus = true;

    public RegisterPresenter(Context context, IRegisterView view) {
        super(context, view);
    }

    @Override
    public void getVerifyCode(String phoneNum) {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_GET_VERIFY_CODE_BUTTON);
        // Blank or whitespace-only input is rejected before the format check, and no request is
        // sent.
        if (TextUtils.isEmpty(phoneNum.trim())) {
            ToastUtil.showToast(context, "请输入手机号");
        } else if (!AppUtils.isMobileNO(phoneNum)) {
            ToastUtil.showToast(context, "请填写正确的手机号");
        } else {
            mView.showLoading();
            AccountLogic.getInstance(context).getVerifyCode(phoneNum, new AccountLogic.VerifyCodeListener() {
                @Override
                public void onSuccess() {
                    mView.hideLoading();
                    ToastUtil.showToast(context, "请求已发送，请注意查收短信");
                    // Starts the cooldown only after a successful send, so the button stays
                    // disabled for the rest of the window.
                    checkTimer();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.showToast(context, msg);
                    // Stops any countdown and restores the enabled button with its default label
                    // so the user can retry at once.
                    if (timer != null) {
                        timer.cancel();
                    }
                    mView.hideLoading();
                    mView.verifyCodeBtnText("获取验证码");
                    mView.verifyCodeBtnStatus(true);

                }
            });
        }

    }

    @Override
    public void clauseClick(boolean status) {
        clauseStatus = status;
    }

    /**
     * 检测用户协议勾选框
     *
     * @param isSubmit 来自提交注册
     * @param isToUAgree 跳转协议页面
     */
    private void checkUAgree(boolean isSubmit, boolean isToUAgree){
        // When the agreement dialog is due it is shown instead of either branch below, and its
        // result is pushed to the view's checkbox.
        if (UAgreeManager.getInstance(context).needShow(2)){
            UAgreeManager.getInstance(context).showUAgree(2, new UAgreeManager.UAgreeListener() {
                @Override
                public void callback(boolean status) {
                    mView.changeUAgreeCbStatus(status);
                }
            });
        }else {
            // Otherwise a submit only shows the agreement-required tip, while a click on the terms
            // link opens the agreement web page.
            if (isSubmit){
                ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_protocol_tips));
            }else if (isToUAgree){
                AppUtils.toSQWebUrl(context, UrlConstant.USER_AGREE, "服务条款");
            }
        }
    }

    @Override
    public void phoneRegister(String phoneNum, String verifyCode) {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_REGISTER_NOW_PHONE);
        // The phone number is compared only with the empty string, so whitespace-only input goes
        // on to isMobileNO.
        if (!"".equals(phoneNum) && AppUtils.isMobileNO(phoneNum)) {
            if ("".equals(verifyCode)) {
                ToastUtil.showToast(context, "请输入验证码");
            } else {
                // Agreement is checked after the input checks, so input errors are reported first.
                if(!clauseStatus){
                    checkUAgree(true, false);
                    return;
                }
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.REQUEST_REGISTER_API);
                mView.showLoading();
                AccountLogic.getInstance(context).phoneRegister(phoneNum, verifyCode, new AccountLogic.AccountListener() {
                    @Override
                    public void onSuccess(Map<String, String> params) {
                        mView.hideLoading();
                        mView.phoneRegSuccess(params);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.hideLoading();
                        ToastUtil.showToast(context, msg);
                        // Code -1 fetches a fresh generated account and switches the view to
                        // account registration so the user can register that way.
                        if (code == -1) {
                            autoAccount(true);
                            mView.showAccountRegister();
                        }
                    }
                });
            }
        } else {
            ToastUtil.showToast(context, "请输入正确手机号");
        }
    }

    @Override
    public void accountRegister(String accountName, String psw) {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_REGISTER_NOW);
        if (!"".equals(accountName) && !"".equals(psw)) {
            if ((accountName.length() >= REG_NAME_MIN_LENGTH) && (accountName.length() <= REG_NAME_MAX_LENGTH)) {
                if (psw.length() < REG_PWD_MIN_LENGTH){
                    ToastUtil.showToast(context,
                            SqResUtils.getStringByName(context, SqR.string.sy37_reg_password_illegal_tips));
                    return;
                }

                if(!clauseStatus){
                    checkUAgree(true, false);
                    return;
                }

                // A name that differs from the cached generated name is refused if it starts with
                // "37zd"; the cached name itself passes even with that prefix.
                if (!accountName.equals(AccountCache.getAutoName(context))){
                    if(accountName.substring(0, 4).equals("37zd")){
                        ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_not_auto_account_tips));
                        return;
                    }
                }
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.REQUEST_REGISTER_API);
                mView.showLoading();
                AccountLogic.getInstance(context).accountRegister(accountName, psw, new AccountLogic.AccountListener() {
                    @Override
                    public void onSuccess(Map<String, String> params) {
                        mView.hideLoading();
                        mView.accountRegSuccess(params);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.hideLoading();
                        ToastUtil.showToast(context, msg);
                        // Unlike the phone path, the view stays where it is; only the suggested
                        // generated account is refreshed.
                        if (code == -1){
                            autoAccount(true);
                        }
                    }
                });
            } else {
                ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_account_illegal_tips));
            }
        } else {
            ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_input_empty_tips));
        }
    }

    @Override
    public void autoAccount(boolean isChange) {
        // isChange forces a new generated account from the server, whatever is cached.
        if (isChange){
            requestAutoAccount();
        }else {
            // The cached generated account is offered again only if it is non-empty and differs
            // from the current username; otherwise a new one is requested.
            if (!AccountCache.getUsername(context).equals(AccountCache.getAutoName(context))
                    && !"".equals(AccountCache.getAutoName(context))){
                if (mView != null) {
                    mView.setAutoAccount(AccountCache.getAutoName(context), AccountCache.getAutoPassword(context));
                }
            }else {
                requestAutoAccount();
            }
        }
    }

    private void requestAutoAccount(){
        AccountLogic.getInstance(context).autoAccount(new AccountLogic.AutoAccountListener() {
            @Override
            public void onSuccess(AutoAccountBean response) {
                // Stores the credentials and flags in AccountCache so a later autoAccount(false)
                // can reuse them without a request, then overwrites the shared static texts.
                LogUtil.i("msg: " + response.getMsg() + ", ssuccess:" + response.getSsuccess());
                final String uname = response.getUname();
                final String pwd = response.getPwd();
                AccountCache.setAutoName(context, uname);
                AccountCache.setAutoPassword(context, pwd);
                AccountCache.setAutoIssave(context, response.getIssave());
                AccountCache.setAutoState(context, response.getAutostate());
                autoTitle = response.getTitle();
                autoMsg = response.getMsg();
                autoSuccess = response.getSsuccess();
                // The view may have been detached while the request was in flight.
                if (mView!=null) {
                    mView.setAutoAccount(uname,pwd);
                }

            }
            @Override
            public void onFailure(int code, String msg) {
                // Failure is only logged; the view keeps whatever account it already showed.
                LogUtil.e("请求自动注册账号失败code=" + code + ",meg=" + msg);
            }
        });
    }

    private void checkTimer(){
        // Example: a request 15000 ms ago gives gap 15000 < 60000, so a 45000 ms countdown with
        // 1000 ms ticks starts; at 61000 ms the button is enabled and any old timer cancelled.
        long lastTime = AccountCache.getVerifyCodeLastTime(context);
        long curTime = System.currentTimeMillis();
        long gap = curTime - lastTime;
        if (gap < TIMER_THRESHOLD){
            if(mView != null){
                mView.verifyCodeBtnStatus(false);
            }
            timer = new VerifyCodeTimer(TIMER_THRESHOLD - gap, 1000);
            timer.start();
        }else {
            if (timer != null){
                timer.cancel();
            }
            if(mView != null){
                mView.verifyCodeBtnStatus(true);
            }
        }
    }

    /**
     * Inner class, so it reads the presenter's mView and checks it for null on every callback; it
     * disables the button while ticking and re-enables it with the default label when done.
     */
    class VerifyCodeTimer extends CountDownTimer{

        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mView!=null){
                mView.verifyCodeBtnStatus(true);
                mView.verifyCodeBtnText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mView!=null){
                mView.verifyCodeBtnStatus(false);
                // Integer division truncates, so 44999 ms shows as 44.
                mView.verifyCodeBtnText((millisUntilFinished/1000)+"秒");
            }
        }
    }

    @Override
    public void detachView() {
        // Cancelling here keeps later ticks from updating the view after detach.
        super.detachView();
        if (timer != null){
            timer.cancel();
        }
    }

    @Override
    public void toClausePage() {
        checkUAgree(false, true);
    }

    /**
     * Lets the view restore the cooldown when it opens, e.g. reopening 20 s after a request shows
     * the remaining 40 s.
     */
    @Override
    public void initTimer() {
        checkTimer();
    }
}
