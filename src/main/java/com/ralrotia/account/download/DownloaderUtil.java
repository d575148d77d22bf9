package com.ralrotia.account.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.belvazo.common.util.LogUtil;

/**
 * 用系统下载管理器下载推广的应用
 */
public class DownloaderUtil {

    private final Context mContext;

    public DownloaderUtil(Context context) {
        mContext = context;
    }

    /**
     * @param url  下载地址
     * @param type 文件类型，作为文件后缀
     */
    public void download(String url, String type) {
        LogUtil.i("download " + url);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                uri.getLastPathSegment() + "." + type);
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
