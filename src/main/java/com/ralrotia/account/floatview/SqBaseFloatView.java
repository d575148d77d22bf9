package com.ralrotia.account.floatview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvazo.common.util.SqResUtils;

/**
 * 悬浮球：盖在游戏Activity界面上的一层，球(DragViewLayout)可拖动、贴边，点击展开或收起菜单
 */
public class SqBaseFloatView {

    private final RelativeLayout mRootView;
    private final DragViewLayout mDragView;
    private final View mContentView;

    private SqBaseFloatView(Builder builder) {
        Activity activity = builder.activity;
        mRootView = new RelativeLayout(activity);

        mDragView = new DragViewLayout(activity);
        mDragView.setId(SqResUtils.getId(activity, "sq_wm_layout"));
        ImageView ball = new ImageView(activity);
        ball.setImageResource(builder.floatImgId);
        mDragView.addView(ball);
        ImageView redDot = new ImageView(activity);
        redDot.setImageResource(SqResUtils.getDrawableId(activity, "sy37_icon_pop_red"));
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        redDot.setVisibility(builder.showRedDot ? View.VISIBLE : View.GONE);
        mDragView.addView(redDot, dotParams);
        RelativeLayout.LayoutParams ballParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ballParams.setMargins(0, activity.getResources().getDisplayMetrics().heightPixels / 4, 0, 0);
        mRootView.addView(mDragView, ballParams);

        mContentView = builder.contentView;
        mContentView.setVisibility(View.GONE);
        mRootView.addView(mContentView);

        mDragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDragView.isAnim()) {
                    toggleMenu();
                }
            }
        });
    }

    /**
     * 展开菜单：球完全露出，菜单贴在球的外侧；再点收起，球回到贴边
     */
    private void toggleMenu() {
        if (mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
            mDragView.stayEdge();
            return;
        }
        mDragView.showComplete();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mDragView.isLeft()) {
            params.leftMargin = mDragView.getMinWidth() + mDragView.getWidth();
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = mDragView.getWidth();
        }
        params.topMargin = mDragView.getTop();
        mContentView.setLayoutParams(params);
        mContentView.setVisibility(View.VISIBLE);
    }

    public void show(Activity activity) {
        if (mRootView.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mRootView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mDragView.stayEdge();
        }
    }

    public void dismiss() {
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    public static class Builder {

        private final Activity activity;
        private int floatImgId;
        private View contentView;
        private boolean showRedDot;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 球的图片
         */
        public Builder setFloatImgId(int floatImgId) {
            this.floatImgId = floatImgId;
            return this;
        }

        /**
         * 点击球展开的菜单
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 球上是否显示红点
         */
        public Builder isShowRedDot(boolean showRedDot) {
            this.showRedDot = showRedDot;
            return this;
        }

        public SqBaseFloatView build() {
            return new SqBaseFloatView(this);
        }
    }
}
