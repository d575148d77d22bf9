package com.ralrotia.account.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvazo.common.util.SqResUtils;
import com.ralrotia.account.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已保存帐号的下拉列表
 */
public class PopListHelper {

    public interface ItemClickListener {
        void onSelect(UserInfo userInfo);

        void onDelete(UserInfo userInfo);
    }

    private PopupWindow popupWindow;

    /**
     * @param width      列表宽度(px)
     * @param itemHeight 每行高度(dp)
     */
    public void initAccountList(final Context context, List<UserInfo> users, int width, final int itemHeight,
                                final ItemClickListener listener) {
        final List<UserInfo> list = users == null ? new ArrayList<UserInfo>() : new ArrayList<UserInfo>(users);
        ListView listView = new ListView(context);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final UserInfo user = list.get(position);
                View item = LayoutInflater.from(context).inflate(SqResUtils.getLayoutId(context, "sy37_account_item"), parent, false);
                item.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight,
                        context.getResources().getDisplayMetrics()));
                TextView name = (TextView) item.findViewById(SqResUtils.getId(context, "fg_name"));
                name.setText(TextUtils.isEmpty(user.getAlias()) ? user.getUname() : user.getAlias());
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAccountList();
                        listener.onSelect(user);
                    }
                });
                item.findViewById(SqResUtils.getId(context, "fg_delete")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.remove(user);
                        notifyDataSetChanged();
                        listener.onDelete(user);
                    }
                });
                return item;
            }
        });
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAccountList(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void hideAccountList() {
        popupWindow.dismiss();
    }
}
