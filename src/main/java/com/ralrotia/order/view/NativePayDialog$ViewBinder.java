package com.ralrotia.order.view;

import android.view.View;
import android.widget.TextView;

import com.obdalia.core.DebouncingOnClickListener;
import com.obdalia.core.ViewBinder;
import com.obdalia.core.util.IdUtils;
import com.obdalia.core.util.ViewUtils;

public class NativePayDialog$ViewBinder implements ViewBinder<com.ralrotia.order.view.NativePayDialog> {

    @Override
    public void bindView(com.ralrotia.order.view.NativePayDialog target, View view) {
        target.tvPayCount = ViewUtils.findRequiredViewAsType(view, "tv_pay_count", "field tvPayCount", TextView.class);
        target.tvTitle = ViewUtils.findRequiredViewAsType(view, "tv_title", "field tvTitle", TextView.class);
        target.tvCustomer = ViewUtils.findRequiredViewAsType(view, "tv_customer", "field tvCustomer", TextView.class);

        View customerView = IdUtils.findViewByName("tv_customer", view);
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCustomer(v);
            }
        });
        View backView = IdUtils.findViewByName("iv_back", view);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        View couponView = IdUtils.findViewByName("tv_coupon", view);
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coupon(v);
            }
        });
    }
}
