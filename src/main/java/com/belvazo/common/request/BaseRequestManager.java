/*
 * Builds SDK request parameters, signs them, posts them and turns JSON replies into
 * BaseResponseBean objects for the caller. generateBaseParams gathers partner, game, channel,
 * device, version, timestamp and login-code fields from ConfigManager, DevLogic and the installed
 * package. sign reduces a parameter map to an MD5 digest keyed by the app key. sendRequest posts a
 * map through SqSdkHttpUtil and routes the outcome to a BaseRequestCallback. The Context from the
 * constructor is shared by every helper to reach these singletons.
 */
package com.belvazo.common.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belvazo.common.BuglessAction;
import com.belvazo.common.dev.DevLogic;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.MD5Util;
import com.belvazo.common.util.SDKError;
import com.belvazo.common.util.SqRequestCallBack;
import com.belvazo.common.util.SqSdkHttpUtil;
import com.belvazo.common.util.VersionUtil;
import com.belvazo.msdk.api.SQAppConfig;
import com.belvazo.msdk.config.ConfigManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求层基类
 *
 */
public class BaseRequestManager {
    protected Context mContext;

    /**
     * 请求层基类
     * @param mContext context
     */
    public BaseRequestManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 发起请求
     * @param requestUrl requestUrl
     * @param params params
     * @param requestCallback requestCallback
     */
    protected void sendRequest(final String requestUrl,
                               Map<String, String> params, final BaseRequestCallback requestCallback) {
        // params must be non-null, since its toString runs before anything is posted.
        LogUtil.e("request: > " + requestUrl + "\n    " + params.toString());
        SqSdkHttpUtil httpUtil = SqSdkHttpUtil.getInstance(this.mContext);
        httpUtil.post(requestUrl, params, new SqRequestCallBack() {
            @Override
            public void onRequestSuccess(String response) {
                // Only the log is unescaped for readability; the raw response is what gets parsed
                // below.
                LogUtil.e("response: > " + requestUrl + "\n    "
                        + encodingtoStr(response));
                // A parse failure still arrives through onSuccess, with state set to the
                // NET_DATA_PARSE_ERROR code, so callers must check the state rather than expect
                // onFailure.
                BaseResponseBean bean = handleBaseResponse(response);
                requestCallback.onSuccess(bean);
            }

            @Override
            public void onRequestError(String errorMsg) {
                // The transport's own errorMsg is dropped; every network failure reports the same
                // fixed code and message.
                requestCallback.onFailure(SDKError.NET_REQUEST_FAIL.code,
                        SDKError.NET_REQUEST_FAIL.message);
            }
        });
    }

    /**
     * 对返回数据进行解析
     * @param response response
     * @return .
     */
    private BaseResponseBean handleBaseResponse(String response) {
        BaseResponseBean baseResponse = new BaseResponseBean();
        try {
            JSONObject object = new JSONObject(response);

            // Each of state, msg and data is required, because a missing key throws; a reply
            // without data still has its state and msg overwritten by the parse-error values in
            // the catch block.
            baseResponse.setState(object.getInt("state"));
            baseResponse.setMsg(object.getString("msg"));
            baseResponse.setData(object.getString("data"));

        } catch (JSONException e) {
            e.printStackTrace();
            BuglessAction.reportCatchException(e, response, 14);
            LogUtil.e("解析出错");
            baseResponse.setState(SDKError.NET_DATA_PARSE_ERROR.code);
            baseResponse.setMsg(SDKError.NET_DATA_PARSE_ERROR.message);
        }
        return baseResponse;
    }

    /**
     * @param params params
     * @return 签名后
     */
    protected String sign(Map<String, String> params) {
        // TreeMap sorts keys in natural string order, so the digest does not depend on HashMap
        // iteration order; for example {pid=1, gid=5} yields "gid=5pid=1" with no separator
        // between pairs, and then the app key is appended.
        Map<String, String> tm = new TreeMap<String, String>(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : tm.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        // The string is logged before the app key is appended, so the key never reaches the log.
        LogUtil.i("common sgin: signStr :" + sb);
        sb.append(ConfigManager.getInstance(this.mContext).getAppKey());
        return MD5Util.Md5(sb.toString()).toLowerCase();
    }

    /**
     * @return .
     */
    protected Map<String, String> generateBaseParams() {
        Map<String, String> params = new HashMap<String, String>();

        SQAppConfig config = ConfigManager.getInstance(this.mContext).getSQAppConfig();
        params.put("pid", config.getPartner());// 商户
        params.put("gid", config.getGameid());// 游戏id
        params.put("refer", config.getRefer());// 推广渠道
        params.put("dev", DevLogic.getInstance(this.mContext).getValue()); // 设备ID
        params.put("sversion", VersionUtil.sdkVersion);// 当前SDK版本
        params.put("version", getVersionName(this.mContext));// 当前App版本
        params.put("gwversion", VersionUtil.gwversion);// 游戏服务器版本

        // Integer division gives whole seconds, for example 1700000000123 ms becomes "1700000000".
        params.put("time", (System.currentTimeMillis() / 1000) + "");// 时间戳
        // getCodeOfLogin is protected, so a subclass override changes the scut value sent here.
        params.put("scut", getCodeOfLogin());// 游戏控制台的登录相关配置

        return params;
    }

    /**
     * 将字符串中的 \\uXXXX 转义还原为字符
     *
     * @param unicodeStr .
     * @return
     */
    private static String encodingtoStr(String unicodeStr) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(unicodeStr);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // The matcher keeps scanning the original input while replace rewrites every copy of
            // that escape in the working string, so repeated escapes are all handled on their
            // first match.
            unicodeStr = unicodeStr.replace(matcher.group(1), ch + "");
        }
        return unicodeStr;
    }

    /**
     * 登录相关配置码
     *
     * @return .
     */
    protected String getCodeOfLogin() {
        // Appending "" turns the stored code into a string; a null result would become the text
        // "null".
        return ConfigManager.getInstance(this.mContext).getLoginCode() + "";
    }

    /**
     * 获取游戏的VersionName
     *
     * @param context .
     * @return .
     */
    public static String getVersionName(Context context) {
        // This default is returned when the package lookup throws NameNotFoundException.
        String versionName = "1.0.0.0";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 请求回调
     *
     */
    public interface BaseRequestCallback {
        /**
         * 成功
         *
         * @param response response
         */
        void onSuccess(BaseResponseBean response);

        /**
         * 失败
         *
         * @param errorCode errorCode
         * @param errorMsg  errorMsg
         */
        void onFailure(int errorCode, String errorMsg);
    }
}
