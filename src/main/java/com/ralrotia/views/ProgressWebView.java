package com.ralrotia.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belvazo.common.web.BaseWebView;

/**
 * 登录失败页面用的WebView，即SDK的 BaseWebView
 */
public class ProgressWebView extends BaseWebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
