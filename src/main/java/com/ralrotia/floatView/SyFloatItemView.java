package com.ralrotia.floatView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 悬浮窗菜单的一项：两代菜单共用布局 sy37_common_float_menu，布局写这个类，
 * 两代的 SyFloatItemView 都能取到
 */
public class SyFloatItemView extends com.ralrotia.account.floatview.SyFloatItemView {

    public SyFloatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
