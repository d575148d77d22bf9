package com.ralrotia.account.floatview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvazo.common.util.SqResUtils;

/**
 * 悬浮窗菜单的一项(布局 sy37_float_item)：名称取自属性 sy_name，右上角一个红点
 */
public class SyFloatItemView extends FrameLayout {

    private final View mRedDot;

    public SyFloatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(SqResUtils.getLayoutId(context, "sy37_float_item"), this, true);
        mRedDot = findViewById(SqResUtils.getId(context, "sy_red_dot"));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{SqResUtils.getIdByName("sy_name", "attr", context)});
        ((TextView) findViewById(SqResUtils.getId(context, "sy_text"))).setText(typedArray.getString(0));
        typedArray.recycle();
    }

    /**
     * 按配置显示：未配置的项隐藏，已隐藏的项(如精简版)保持隐藏
     */
    public void setVisible(boolean visible) {
        if (!visible) {
            setVisibility(GONE);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setRedDotVisible(boolean visible) {
        mRedDot.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isRedDotVisible() {
        return mRedDot.getVisibility() == VISIBLE;
    }

    /**
     * 点开的项去掉红点(菜单同时记下已点过)
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setRedDotVisible(false);
        return handled;
    }
}
