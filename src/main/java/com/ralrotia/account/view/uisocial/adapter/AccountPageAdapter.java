package com.ralrotia.account.view.uisocial.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotia.account.presenter.soical.BaseAccountPresenter;

import java.util.List;

/**
 * 账号页面适配器：每页是一个 presenter 的视图
 */
public class AccountPageAdapter extends PagerAdapter {

    private List<BaseAccountPresenter> mPresenterList;

    public AccountPageAdapter(List<BaseAccountPresenter> presenterList) {
        this.mPresenterList = presenterList;
    }

    @Override
    public int getCount() {
        return mPresenterList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPresenterList.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
