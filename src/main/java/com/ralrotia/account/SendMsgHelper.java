/*
 * Sends a registration text message made from app config and a signed value, and reports the
 * outcome through MsgSendCallback. sendRegMsg checks the SIM, takes the signature and text from
 * constructVsignAndMsg, splits the text into parts and sends each part. It then starts a timeout
 * on the main looper and registers two self-unregistering receivers, one for the sent broadcast
 * and one for the delivered broadcast. The isSmsSendTimeout flag and the handler link these
 * pieces: the sent receiver cancels the timer, and once the timer fires, later sent results no
 * longer reach the callback. parseConfig rewrites static values that every instance uses, so it
 * must run before sending for its values to apply.
 */
package com.ralrotia.account;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import com.belvazo.common.util.DeviceUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.MD5Util;
import com.belvazo.msdk.api.SQAppConfig;
import com.belvazo.msdk.config.ConfigManager;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgHelper
{

    /**
     * The negative codes are this class's own failures. sendFailed can also receive the raw non-OK
     * result code of the sent broadcast.
     */
    public static final int CODE_SIM_ERROR = -1;
    public static final int CODE_TIME_OUT = -2;
    public static final int CODE_FAILED = -3;

    /**
     * These three static fields are shared by all instances and are overwritten by parseConfig.
     */
    public static String smst = "106900000000";  // 短信接收号码
    public static String aid = "1";  // 预设aid
    public static String brand = "示例游戏";  // 短信中的品牌名称

    private Context mContext;

    /**
     * The timeout runnable sets this to true, which suppresses sent-result callbacks that arrive
     * afterwards. It is reset to false before each part is sent.
     */
    private boolean isSmsSendTimeout = false;
    private final long SMS_SEND_TIMEOUT = 1000 * 15;  // 短信发送超时时间
    private Handler mTimeOutHandler;


    public SendMsgHelper(Context context)
    {
        mContext = context;
    }

    /**
     * sendSuccess or sendFailed reports the carrier's acceptance. receiveSuccess reports delivery
     * and can still follow a timeout failure, because the delivery receiver does not check the
     * timeout flag.
     */
    public interface MsgSendCallback
    {
        void sendSuccess(String vSign);
        void sendFailed(int code);
        void receiveSuccess(String vSign);
    }


    /**
     * 发送注册短信
     */
    public void sendRegMsg(final MsgSendCallback callback)
    {
        if (!DeviceUtils.isSIMCardAvailable(mContext))
        {
            LogUtil.e("短信发送，sendFailed,SIM卡不可用");
            if (callback != null)
            {
                callback.sendFailed(CODE_SIM_ERROR);
            }
            return;
        }


        // Index 0 is the signature handed back to the callback, and index 1 is the message body.
        String[] vsignMsgResult = constructVsignAndMsg();
        final String vsign = vsignMsgResult[0];
        String msgContent = vsignMsgResult[1];


        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text too long for one SMS into parts, and every part is sent with
        // the same two pending intents.
        List<String> halfMsgList = smsManager.divideMessage(msgContent);

        String sentActionName = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(sentActionName);
        // Both pending intents broadcast fixed actions that the receivers registered below filter
        // on.
        PendingIntent sentPendingIntent = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);

        String deliverActionName = "DELIVERED_SMS_ACTION";
        Intent deliverIntent = new Intent(deliverActionName);
        PendingIntent deliverPendingIntent = PendingIntent.getBroadcast(mContext, 0, deliverIntent, 0);

        try
        {
            for (String msg : halfMsgList)
            {
                isSmsSendTimeout = false;
                LogUtil.e("--> send msg: " + msg + " -to " + smst);
                smsManager.sendTextMessage(smst, null, msg, sentPendingIntent, deliverPendingIntent);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            if (callback != null)
            {
                callback.sendFailed(CODE_FAILED);
            }
            return;
        }

        // The handler is reused across calls on the same instance. Because it uses the main
        // looper, the timeout runnable runs on the UI thread.
        if (mTimeOutHandler == null)
        {
            mTimeOutHandler = new Handler(Looper.getMainLooper());
        }
        // 超时则终止发送
        mTimeOutHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                isSmsSendTimeout = true;
                LogUtil.e("短信发送超时，请检查SIM是否能正常使用");
                if (callback != null)
                {
                    callback.sendFailed(CODE_TIME_OUT);
                }
            }
        }, SMS_SEND_TIMEOUT);

        // 短信发送结果回调
        mContext.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // 短信发送到运营商的结果回调
                System.out.println("--> send msg result: " + getResultCode());
                int resultCode = getResultCode();
                if (resultCode != Activity.RESULT_OK)
                {
                    // 提交失败的处理
                    LogUtil.e("短信发送，sendFailed");
                    if (callback != null && !isSmsSendTimeout)
                    {
                        callback.sendFailed(resultCode);
                    }

                    // Clears the pending timeout so it cannot also report a failure after this
                    // result.
                    mTimeOutHandler.removeCallbacksAndMessages(null);
                } else
                {
                    // 发送成功回调
                    LogUtil.e("短信发送，sendSuccess");
                    if (callback != null && !isSmsSendTimeout)
                    {
                        callback.sendSuccess(vsign);
                    }

                    mTimeOutHandler.removeCallbacksAndMessages(null);
                }

                mContext.unregisterReceiver(this);
            }
        }, new IntentFilter(sentActionName));

        // The callback gets the same vsign here that sendSuccess received.
        mContext.registerReceiver(new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                // 短信送达的回调
                if (callback != null)
                {
                    LogUtil.e("短信发送，receiveSuccess");
                    callback.receiveSuccess(vsign);
                }

                mContext.unregisterReceiver(this);
            }
        }, new IntentFilter(deliverActionName));

    }


    /**
     * 获取vsign和拼接短信内容
     */
    public String[] constructVsignAndMsg()
    {
        // Reads partner, gameid and the app key from ConfigManager, and takes aid and brand from
        // the static fields.
        SQAppConfig config = ConfigManager.getInstance(mContext).getSQAppConfig();
        String partner = config.getPartner();
        String gameid = config.getGameid();
        long time = System.currentTimeMillis() / 1000;
        String timestamp = time + "";
        // nextInt(899999) yields 0 to 899998, so rand is a six-digit number from 100000 to 999998.
        int rand = new Random().nextInt(899999) + 100000;
        String appkey = ConfigManager.getInstance(mContext).getAppKey();
        // The MD5 input concatenates aid, gameid, partner, timestamp, rand and app key in that
        // order, with no separators. The message carries the same values except the key, with
        // partner placed before gameid.
        String vsign = MD5Util.Md5(aid + gameid + partner + timestamp + rand + appkey);

        // With aid "1", partner "p", gameid "g", time t and rand 123456, the content is
        // "1#p#g#t#123456#" followed by the vsign, "#" and the brand.
        String content = aid + "#" + partner + "#" + gameid + "#" + timestamp + "#" + rand + "#" + vsign + "#" + brand;
        LogUtil.e("-->vsign:" + vsign + ", msgLength:" + content.length() + " msgContent:" + content);
        return new String[]{vsign, content};
    }

    // parse msg sended config
    public static void parseConfig(String config)
    {
        try
        {
            // All three keys are required, because getString throws on a missing one. Fields
            // assigned before the throw keep their new values, and the later ones keep their old
            // values.
            JSONObject configJo = new JSONObject(config);
            smst = configJo.getString("smst");
            aid = configJo.getString("aid");
            brand = configJo.getString("brand");

        } catch (JSONException e)
        {
            LogUtil.e("send msg helper parse config error!");
            e.printStackTrace();
        }
    }

}
