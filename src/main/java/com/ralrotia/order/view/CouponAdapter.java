/*
 * Binds each coupon to a list row that shows its whole-number amount, the minimum order amount,
 * the days until expiry and a radio button that mirrors its select flag. The row layout and view
 * IDs are looked up by resource name at runtime and cached in a ViewHolder on the row's tag. A tap
 * only reports the row position to the SelectListener, which does the choosing and re-flagging of
 * coupons.
 */
package com.ralrotia.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrotia.order.bean.Coupon;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context context;
    private List<Coupon> coupons;

    private SelectListener selectListener;

    public CouponAdapter(Context context, List<Coupon> coupons, SelectListener selectListener) {
        this.context = context;
        this.coupons = coupons;
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data is set.
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null){
            //第一次加载从xml创建界面，通过布局名先获取id，再加载布局
            int resId = context.getResources().getIdentifier("sy37_coupon_item", "layout", context.getPackageName());
            convertView = LayoutInflater.from(context).inflate(resId,null);
            //创建viewHolder
            viewHolder = new ViewHolder();
            viewHolder.tvAmount = convertView.findViewById(context.getResources().getIdentifier("tv_money", "id", context.getPackageName()));
            viewHolder.tvMinAmount = convertView.findViewById(context.getResources().getIdentifier("tv_min_amount", "id", context.getPackageName()));
            viewHolder.tvEtime = convertView.findViewById(context.getResources().getIdentifier("tv_coupon_etime", "id", context.getPackageName()));
            viewHolder.rbSelect = convertView.findViewById(context.getResources().getIdentifier("rb_select", "id", context.getPackageName()));
            convertView.setTag(viewHolder);     //tag关联viewHolder
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Coupon coupon = coupons.get(position);

        viewHolder.rbSelect.setChecked(coupon.isSelect());
        // The cast truncates, so an amount of 5.9 shows as 5.
        viewHolder.tvAmount.setText(String.valueOf((int)coupon.getAmount()));
        viewHolder.tvMinAmount.setText("订单金额满" + String.valueOf(coupon.getMinAmount()) + "元使用");
        viewHolder.tvEtime.setText(daysToExpire(coupon.getEtime()) + "天后过期");

        // The listener is set again on every bind because recycled rows move to new positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });

        return convertView;
    }

    private int daysToExpire(long etime) {
        // Remaining milliseconds are divided by a day and truncated toward zero, then one is
        // added: 1.5 days ahead gives 1 + 1 = 2, and half a day past gives 0 + 1 = 1.
        return (int) ((etime - System.currentTimeMillis()) / 86400000) + 1;
    }


    private class ViewHolder {
        private TextView tvAmount;
        private TextView tvMinAmount;
        private TextView tvEtime;
        private RadioButton rbSelect;
    }

    public interface SelectListener {
        void onSelect(int position);
    }
}
