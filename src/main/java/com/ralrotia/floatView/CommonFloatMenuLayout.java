/*
 * Builds the floating-window menu with account, gift, forum, strategy, help, switch-account and
 * screenshot items, inflated from a layout resource and all wired to one click listener. At
 * construction, each item's visibility and red dot are read from FloatMenuSettings, the
 * cleared-red-dots flag is written back, and the whole menu hides when no item is visible. Every
 * click first passes a login check. Content items then clear their red dot, record the click and
 * open a web page, while switch-account and screenshot hand off to game callbacks. A Handler
 * receives screenshot bitmaps and shows each one in a dialog.
 */
package com.ralrotia.floatView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvazo.sdk.track.ClickEvent;
import com.belvazo.sdk.track.TrackManager;
import com.ralrotia.core.GameCallbacks;
import com.ralrotia.core.BelvaZo;
import com.ralrotia.core.UrlConfig;
import com.ralrotia.utils.AppUtils;
import com.ralrotia.utils.LogUtil;
import com.ralrotia.utils.Util;
import com.ralrotia.utils.ViewController;
import com.ralrotia.views.ScreenshotDialog;

/**
 * 浮窗弹出的公共菜单，包含登录后显示的功能及切换账号功能按钮
 * 包括了账户、礼包、论坛、攻略、帮助、切换账号及截图按钮的逻辑
 * 红点配置、功能配置见{@link FloatMenuSettings}
 */
public class CommonFloatMenuLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Item views looked up in the inflated layout; the layout must contain every id, because
     * initViews uses the results without null checks.
     */
    private SyFloatItemView userItem;
    private SyFloatItemView giftItem;
    private SyFloatItemView forumItem;
    private SyFloatItemView strategyItem;
    private SyFloatItemView serviceItem;
    private SyFloatItemView changeAccountItem;

    // 截图功能组件
    private SyFloatItemView screenshotItem;

    /**
     * Created only when the screenshot item is configured visible; it stays null otherwise.
     */
    ScreenshotHandler screenshotHandler;

    /**
     * Constructor context, used for id lookups, settings reads and writes, and toasts.
     */
    Context context;

    public CommonFloatMenuLayout(Context context) {
        this(context, null);
    }

    public CommonFloatMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so initViews runs once whichever constructor is used.
     */
    public CommonFloatMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initViews();
    }

    private void initViews() {
        int layoutId = Util.getIdByName("sy37_common_float_menu", "layout", context);
        // attachToRoot is true, so the layout's children become children of this LinearLayout,
        // which lets findViewById on this find the items.
        LayoutInflater.from(context).inflate(layoutId, this, true);

        userItem = findViewById(Util.getIdByName("pop_user_layout", "id", context));
        giftItem = findViewById(Util.getIdByName("pop_lb_layout", "id", context));
        forumItem = findViewById(Util.getIdByName("pop_bbs_layout", "id", context));
        strategyItem = findViewById(Util.getIdByName("pop_gl_layout", "id", context));
        serviceItem = findViewById(Util.getIdByName("pop_service_layout", "id", context));
        changeAccountItem = findViewById(Util.getIdByName("pop_change_layout", "id", context));
        // 截图功能组件
        screenshotItem = findViewById(Util.getIdByName("pop_screenshot_layout", "id", context));

        // Every item shares this listener; onClick tells them apart by comparing the clicked
        // view's reference.
        userItem.setOnClickListener(this);
        giftItem.setOnClickListener(this);
        forumItem.setOnClickListener(this);
        strategyItem.setOnClickListener(this);
        serviceItem.setOnClickListener(this);
        changeAccountItem.setOnClickListener(this);
        // 截图功能组件
        screenshotItem.setOnClickListener(this);

        // Runs last because it reads every item field assigned above.
        updateVisibility();
    }

    /**
     * 修改所有组件的显示状态，以及红点
     */
    private void updateVisibility() {
        // 如果是精简版基础功能，隐藏论坛、攻略、礼包、客服4个组件
        if (Util.getIsLessFunctionSDK(context)) {
            // These GONE calls run before the settings-driven setVisible calls below, which are
            // made for every item regardless of this branch.
            forumItem.setVisibility(GONE);
            strategyItem.setVisibility(GONE);
            giftItem.setVisibility(GONE);
            serviceItem.setVisibility(GONE);
        }

        userItem.setVisible(FloatMenuSettings.isUserVisible(context));
        giftItem.setVisible(FloatMenuSettings.isGiftVisible(context));
        forumItem.setVisible(FloatMenuSettings.isForumVisible(context));
        strategyItem.setVisible(FloatMenuSettings.isStrategyVisible(context));
        serviceItem.setVisible(FloatMenuSettings.isServiceVisible(context));
        changeAccountItem.setVisible(FloatMenuSettings.isChangeAccountVisible(context));
        // 截图功能组件
        screenshotItem.setVisible(FloatMenuSettings.isScreenshotVisible(context));

        // Only these five items carry red dots; switch-account and screenshot are not part of the
        // red-dot state.
        userItem.setRedDotVisible(FloatMenuSettings.isUserRedDot(context));
        giftItem.setRedDotVisible(FloatMenuSettings.isGiftRedDot(context));
        forumItem.setRedDotVisible(FloatMenuSettings.isForumRedDot(context));
        strategyItem.setRedDotVisible(FloatMenuSettings.isStrategyRedDot(context));
        serviceItem.setRedDotVisible(FloatMenuSettings.isServiceRedDot(context));

        // The dots count as cleared only when none of the five is showing; for example, a lone
        // gift dot gives cleared = false.
        if (userItem.isRedDotVisible() || giftItem.isRedDotVisible() || forumItem.isRedDotVisible()
                || strategyItem.isRedDotVisible() || serviceItem.isRedDotVisible()) {
            FloatMenuSettings.setRedDotsCleared(context, false);
        } else {
            FloatMenuSettings.setRedDotsCleared(context, true);
        }

        // Hides the whole menu when all seven items are invisible, so an empty panel is not
        // displayed.
        if (userItem.isVisible() || giftItem.isVisible() || forumItem.isVisible() || strategyItem.isVisible()
                || serviceItem.isVisible() || changeAccountItem.isVisible() || screenshotItem.isVisible()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // Handler's no-argument constructor binds it to the calling thread's Looper, here the
        // thread building the view, so messages sent from a worker thread are handled on that
        // thread.
        if(FloatMenuSettings.isScreenshotVisible(context)){
            LogUtil.i("有配置截屏功能，初始化handler");
            screenshotHandler = new ScreenshotHandler();
        }
    }

    @Override
    public void onClick(View v) {
        // Every action is gated on login; when the user is not logged in, checkLogin shows a toast
        // and nothing else runs.
        if (checkLogin()) {
            if (v == userItem) {
                TrackManager.getInstance().trackWithUser(ClickEvent.CLICK_FLOAT_VIEW_ACCOUNT, true);
                // The red dot is cleared and the click recorded before the page opens, so the dot
                // stays off the next time updateVisibility reads these settings.
                FloatMenuSettings.setUserRedDot(context, false);
                FloatMenuSettings.setUserClicked(context, true);
                LogUtil.e("点击了洋葱头账户");
                AppUtils.toSQWebUrl(context, UrlConfig.URL_ACCOUNT, "帐户");
            } else if (v == giftItem) {
                FloatMenuSettings.setGiftRedDot(context, false);
                FloatMenuSettings.setGiftClicked(context, true);
                AppUtils.toSQWebUrl(getContext(), UrlConfig.URL_GIFT, "礼包");
            } else if (v == forumItem) {
                FloatMenuSettings.setForumRedDot(context, false);
                FloatMenuSettings.setForumClicked(context, true);
                AppUtils.toSQWebUrl(getContext(), UrlConfig.URL_FORUM, "论坛");
            } else if (v == strategyItem) {
                TrackManager.getInstance().trackWithUser(ClickEvent.CLICK_FLOAT_VIEW_GONG_LUE, true);
                FloatMenuSettings.setStrategyRedDot(context, false);
                FloatMenuSettings.setStrategyClicked(context, true);
                AppUtils.toSQWebUrl(getContext(), UrlConfig.URL_STRATEGY, "攻略");
            } else if (v == serviceItem) {
                TrackManager.getInstance().trackWithUser(ClickEvent.CLICK_FLOAT_VIEW_HELP, true);
                FloatMenuSettings.setServiceRedDot(context, false);
                FloatMenuSettings.setServiceClicked(context, true);
                AppUtils.toSQWebUrl(getContext(), UrlConfig.URL_HELP, "帮助");
            } else if (v == changeAccountItem) {
                TrackManager.getInstance().trackWithUser(ClickEvent.CLICK_FLOAT_VIEW_CHANGE_ACCOUNT, true);
                // 切换账户进行判断
                if (GameCallbacks.changeAccountListener == null) {
                    ViewController.showToast(context, "切换账号监听为空，无法切法切换账号");
                    return;
                }
                // When configured to skip the login view, success is reported at once with an
                // empty Bundle; otherwise the login view is shown with a LoginCallback holding
                // this layout.
                if (Util.isSkipSQChangeAccountLogin(context)) {
                    GameCallbacks.changeAccountListener.onSuccess(new Bundle());

                } else {
                    BelvaZo.getInstance().showLoginView(new LoginCallback(this));
                }
            } else if (v == screenshotItem) {
                // 截图功能, 在子线程中执行
                if (GameCallbacks.screenshotListener != null) {
                    ViewController.showToast(context, "点击截图测试");
                    new ScreenshotThread(this).start();
                } else {
                    ViewController.showToast(context, "游戏未接入截图功能！");
                }
            }
        }
    }


    /**
     * 判断是否已经登录，未登录时提示
     */
    private boolean checkLogin() {
        // Reads a static login flag; the toast text comes from the string resource found by name.
        if (BelvaZo.isSQLoginSuccess) {
            return true;
        } else {
            ViewController.showToast(context, context.getString(Util.getIdByName("fg_login_tip", "string", context)));
            return false;
        }
    }

    /**
     * A static nested class, so it holds no reference to the enclosing layout.
     */
    static class ScreenshotHandler extends Handler {

        private ScreenshotHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("ScreenshotTest", "开始截屏显示");
            // msg.obj must be a Bitmap, or the cast throws; the dialog is built on
            // GameCallbacks.context rather than on this view's context.
            ScreenshotDialog screenshotDialog = new ScreenshotDialog(GameCallbacks.context, (Bitmap) msg.obj);
            screenshotDialog.show();
        }
    }

}
