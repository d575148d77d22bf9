package com.belvazo.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.belvazo.sdk.dialog.PermissionDialog;

/**
 * 运行时权限：先用 PermissionDialog 说明，再向系统申请；结果由 BelvaZoCore.onRequestPermissionsResult 转给等待的调用方
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    private static PermissionHelper instance;

    private Activity mActivity;
    private int mRequestCode;
    private PermissionCallback mCallback;

    public static synchronized PermissionHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        instance.mActivity = activity;
        return instance;
    }

    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(final String[] permissions, final int requestCode, PermissionCallback callback) {
        mRequestCode = requestCode;
        mCallback = callback;
        PermissionDialog dialog = new PermissionDialog(mActivity);
        dialog.setMessage("一键注册需要发送短信，请允许发送短信的权限");
        dialog.setCallback(new PermissionDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                mActivity.requestPermissions(permissions, requestCode);
            }
        });
        dialog.show();
    }

    /**
     * 系统返回的申请结果
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (instance != null && instance.mCallback != null && instance.mRequestCode == requestCode) {
            PermissionCallback callback = instance.mCallback;
            instance.mCallback = null;
            callback.onRequestPermissionsResult(permissions, grantResults);
        }
    }
}
