/*
 * Lists saved accounts by phone number in reverse order: position p maps to list index size - p -
 * 1. Tapping a name passes that account's uname, upwd and phone to the callback in a Bundle.
 * Tapping delete removes the account in three places. If it is the cached current user, its cached
 * credentials are cleared and onEmpty fires. It is then removed from the file and from the list,
 * and the view is refreshed. Rows are reused through a ViewHolder stored in each view's tag.
 */
package com.ralrotia.account.view.uisocial.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvazo.common.util.SqResUtils;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountTools;
import com.ralrotia.account.UserInfo;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list reference, not a copy, so a delete here also removes the entry from
     * the caller's list.
     */
    private List<UserInfo> accountList;
    private IAccountCallBack callBack;

    public AccountListAdapter(Context context, List<UserInfo> list, IAccountCallBack callBack) {
        this.context=context;
        this.accountList=list;
        this.callBack=callBack;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the view.
     */
    public void setList(List<UserInfo> list){
        this.accountList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        if (accountList!=null) {
            return accountList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(accountList!=null){
            // Reverses the order: with 3 accounts, position 0 returns index 2 and position 2
            // returns index 0.
            return accountList.get(accountList.size() - position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so item ids cannot tell rows apart.
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Same reversal as getItem. getView is only called for positions below getCount, so a null
        // list never reaches this line.
        final int realposition=accountList.size()-position-1;

        ViewHolder holder=null;
        if(convertView==null) {//convertView代表每个item的视图，若已加载过了，可以重用
            convertView = LayoutInflater.from(context).inflate(SqResUtils.getIdByName("sy37_account_item", "layout", context), null);
            holder=new ViewHolder();
            holder.fg_name=(TextView)convertView.findViewById(SqResUtils.getIdByName("fg_name", "id", context));
            holder.fg_delete=convertView.findViewById(SqResUtils.getIdByName("fg_delete", "id", context));
            convertView.setTag(holder);//将holder存储到tag中
        }else{
            holder=(ViewHolder)convertView.getTag();//如果有直接取出来
        }
        //为fg_name赋值，显示手机号
        holder.fg_name.setFocusable(false);
        // Both listeners are set again on every bind, so a reused row acts on its current
        // realposition rather than on the one it was first built for.
        holder.fg_name.setText(accountList.get(realposition).getPhone());
        holder.fg_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("uname",accountList.get(realposition).getUname());
                    bundle.putString("upwd",accountList.get(realposition).getUpwd());
                    bundle.putString("phone",accountList.get(realposition).getPhone());

                    callBack.onChoosed(bundle);
                }
            }
        });

       //为存储“删除”的View赋值，并为其添加点击监听器
        holder.fg_delete.setFocusable(false);
        holder.fg_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从缓存里面删除
                String uname = accountList.get(realposition).getUname();
                // Deleting the account that is the cached current username clears its alias,
                // username, password and token, then tells the callback through onEmpty.
                if(uname!=null&&uname.equals(AccountCache.getUsername(context))){
                    AccountCache.setAccountAlias(context,"");
                    AccountCache.setUsername(context,"");
                    AccountCache.setPassword(context,"");
                    AccountCache.setToken(context,"");
                    if(callBack!=null){
                        callBack.onEmpty();
                    }
                }

                //从文件删除
                AccountTools.delAccountFromFile(context,accountList.get(realposition).getUname());
                //从视图删除
                accountList.remove(realposition);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches a row's name and delete views so a reused convertView skips findViewById.
     */
    public class ViewHolder{
        private View fg_delete;
        public TextView fg_name;
    }

    /**
     * onChoosed receives the keys uname, upwd and phone; onEmpty fires when the cached current
     * account is deleted.
     */
    public interface IAccountCallBack{
        public void onChoosed(Bundle bundle);
        public void onEmpty();
    }

}
