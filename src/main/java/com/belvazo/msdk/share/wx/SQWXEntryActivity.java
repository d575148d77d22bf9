package com.belvazo.msdk.share.wx;

import android.app.Activity;
import android.os.Bundle;

import com.social.sdk.SocialApi;

/**
 * 微信回到游戏的入口：把微信带回的 intent 交给社交 SDK，然后关闭
 */
public class SQWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocialApi.getInstance().onActivityResult(SocialApi.REQUEST_AUTH, RESULT_OK, getIntent());
        finish();
    }
}
