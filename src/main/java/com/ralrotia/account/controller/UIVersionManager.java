package com.ralrotia.account.controller;

import android.app.Activity;
import android.content.Context;

/**
 * 按初始化下发的界面版本给出登录控制器。
 * 控制器要在游戏界面上弹框，所以保存调用方最近给的游戏界面 Activity，换了界面就重建控制器
 */
public class UIVersionManager {

    /** 原始界面 */
    public static final int UI_ORIGIN = 0;
    /** 360 渠道界面 */
    public static final int UI_360 = 2;
    /** 社交界面(QQ、微信、手机号) */
    public static final int UI_SOCIAL = 1;

    private static UIVersionManager instance;

    private Context mContext;
    private int uiVersion = UI_ORIGIN;
    private AbstractLoginController loginController;

    private UIVersionManager(Context context) {
        mContext = context;
    }

    public static synchronized UIVersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new UIVersionManager(context);
        } else if (context instanceof Activity && context != instance.mContext) {
            instance.mContext = context;
            instance.loginController = null;
        }
        return instance;
    }

    public void setUiVersion(int version) {
        if (version != uiVersion) {
            uiVersion = version;
            loginController = null;
        }
    }

    public AbstractLoginController getLoginController() {
        if (loginController == null) {
            switch (uiVersion) {
                case UI_360:
                    loginController = new V360LoginController(mContext);
                    break;
                case UI_SOCIAL:
                    loginController = new SocialLoginController(mContext);
                    break;
                default:
                    loginController = new OriginLoginController(mContext);
                    break;
            }
        }
        return loginController;
    }
}
