/*
 * Builds and sends analytics events. init stores the application context and SDK version in the
 * shared singleton. Each track call then collects device, app and, optionally, user fields into a
 * form map, signs the map and posts it to the configured base URL plus /api/event/. Calls made
 * before init, or with a null event, are logged and dropped. The response is only logged, by
 * TrackRequestCallback.
 */
package com.belvazo.sdk.track;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.belvazo.http.HttpDnsClient;
import com.belvazo.msdk.config.ConfigManager;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TrackManager {

    static String TAG = "sqsdk-SqTrackActionManager";
    private Context context;
    private String sdkVersion;

    private static TrackManager instance;

    private TrackManager(){
    }

    public static TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }

        return instance;
    }

    public void init(Context context, String sdkVersion) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        this.context = context.getApplicationContext();
        this.sdkVersion = sdkVersion;
    }

    public void track(ClickEvent action) {
        trackWithUser(action, false);
    }



    public void trackWithUser(ClickEvent action, boolean hasLogin) {
        if (context == null) {
            Log.d(TAG, "please call init first!");
            return;
        }

        if (action == null) {
            Log.d(TAG, "the track action is null");
            return;
        }

        Log.d(TAG, "sq trackAction event:" + action.toString());
        Map<String, String> data = new HashMap<String, String>();
        data.put("event", action.getEventName());
        data.put("appid", "sdk");
        // The session id is the lowercase MD5 of the device id plus the formatted current date, so
        // calls with the same formatted date share one id.
        data.put("session_id", DeviceUtils.md5(DeviceUtils.getDeviceId(context) + DeviceUtils.formatDate(new Date())).toLowerCase());
        data.put("cdate", DeviceUtils.getCurrentDate());
        data.put("dev", DeviceUtils.getDeviceId(context));
        data.put("pid", DeviceUtils.getPid(context));
        data.put("gid", DeviceUtils.getGid(context));
        data.put("refer", DeviceUtils.getRefer(context));
        data.put("sversion", sdkVersion);  //sdk 版本号
        data.put("version", DeviceUtils.getVersionCode(context) + "");
        data.put("mac", DeviceUtils.getMac(context));
        data.put("imei", DeviceUtils.getImei(context));
        data.put("wpi", DeviceUtils.getScreenWidth(context) + "");
        data.put("hpi", DeviceUtils.getScreenHeight(context) + "");
        data.put("mode", Build.MODEL);
        data.put("os", "1");
        data.put("over", Build.VERSION.RELEASE);
        data.put("brand", Build.MANUFACTURER);
        data.put("dpgn", context.getPackageName());
        data.put("nwk", DeviceUtils.getNetwork(context));
        // User id and name are added only through trackWithUser(..., true); track always sends
        // without them.
        if (hasLogin) {
            data.put("uid", DeviceUtils.getUid(context));
            data.put("uname", DeviceUtils.getUname(context));
        }

        // If signing throws IOException, the stack trace is printed and the event is still posted
        // with an empty sign.
        String sign = "";
        try {
            sign = DeviceUtils.buildSign(data, DeviceUtils.getSecret(context));
        } catch (IOException e) {
            e.printStackTrace();
        }
        data.put("sign", sign);
        Log.d(TAG, "request content: " + data.toString());
        HttpDnsClient.getInstance(context)
                .postForm(ConfigManager.getInstance(context).getBaseUrl() + "/api/event/", data, new TrackRequestCallback(this, action));
    }
}
