/*
 * Builds the floating-window menu: it inflates a layout found by resource name, binds seven item
 * views, and shows or hides each one from the static URLs in FloatUrls, stored flags in
 * FloatWindowUtil and the screenshot switch. configView runs once, during construction, so later
 * changes to those URLs or flags only appear in a newly built menu. Every tap first checks the
 * login state. A tap on one of the five web items records a track action, clears that item's
 * red-dot flag, marks it clicked and opens its URL as a web page. The switch item hides the float
 * view and starts a web login, and the screenshot item takes a screenshot.
 */
package com.ralrotia.account.floatview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.account.AccountModImpl;
import com.ralrotia.account.screenshot.ScreenshotManager;

/**
 * 悬浮窗菜单
 */

public class CommonFloatMenuLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Construction context, used for resource lookups, config and flag reads, and opening pages.
     */
    private Context mContext;

    /**
     * Each item is bound once in initView and never reassigned, and onClick tells the items apart
     * by reference.
     */
    private SyFloatItemView mUserItemView;
    private SyFloatItemView mCardItemView;
    private SyFloatItemView mBbsItemView;
    private SyFloatItemView mGlItemView;
    private SyFloatItemView mHelpItemView;
    private SyFloatItemView mChangeItemView;
    private SyFloatItemView mScreenShotItemView;

    public CommonFloatMenuLayout(Context context) {
        this(context, null);
    }

    public CommonFloatMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the menu is inflated and configured whether it is built
     * in code or from XML.
     */
    public CommonFloatMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Layout and ids are resolved by name through SqResUtils, so these strings must match the
        // packaged resource names.
        int layoutId = SqResUtils.getLayoutId(mContext, "sy37_common_float_menu");
        // attachToRoot is true, so the inflated children sit directly under this LinearLayout and
        // the findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(layoutId, this, true);

        mUserItemView = findViewById(SqResUtils.getId(mContext, "pop_user_layout"));
        mCardItemView = findViewById(SqResUtils.getId(mContext, "pop_lb_layout"));
        mBbsItemView = findViewById(SqResUtils.getId(mContext, "pop_bbs_layout"));
        mGlItemView = findViewById(SqResUtils.getId(mContext, "pop_gl_layout"));
        mHelpItemView = findViewById(SqResUtils.getId(mContext, "pop_service_layout"));
        mChangeItemView = findViewById(SqResUtils.getId(mContext, "pop_change_layout"));
        mScreenShotItemView = findViewById(SqResUtils.getId(mContext, "pop_screenshot_layout"));

        // One listener serves all seven items, and onClick branches on view identity.
        mUserItemView.setOnClickListener(this);
        mCardItemView.setOnClickListener(this);
        mBbsItemView.setOnClickListener(this);
        mGlItemView.setOnClickListener(this);
        mHelpItemView.setOnClickListener(this);
        mChangeItemView.setOnClickListener(this);
        mScreenShotItemView.setOnClickListener(this);

        // configView reads every item view, so it must run after all the lookups above.
        configView();
    }

    private void configView() {
        // In the reduced-function config, the Bbs, Gl, Card and Help items are hidden.
        if (ConfigManager.getInstance(mContext).isLessFunction()) {
            mBbsItemView.setVisibility(GONE);
            mGlItemView.setVisibility(GONE);
            mCardItemView.setVisibility(GONE);
            mHelpItemView.setVisibility(GONE);
        }
        // An item is enabled only when its URL is non-empty, and TextUtils.isEmpty treats null the
        // same as an empty string.
        boolean popUser = !TextUtils.isEmpty(FloatUrls.POP_USER_URL);
        boolean popLb = !TextUtils.isEmpty(FloatUrls.POP_CARD_URL);
        boolean popBbs = !TextUtils.isEmpty(FloatUrls.POP_BBS_URL);
        boolean popGl = !TextUtils.isEmpty(FloatUrls.POP_GL_URL);
        boolean popHelp = !TextUtils.isEmpty(FloatUrls.POP_HELP_URL);
        // The switch item depends on a stored flag rather than on a URL.
        boolean changeAccont = FloatWindowUtil.getIsChangeAccont(mContext);

        mUserItemView.setVisible(popUser);
        mCardItemView.setVisible(popLb);
        mBbsItemView.setVisible(popBbs);
        mGlItemView.setVisible(popGl);
        mHelpItemView.setVisible(popHelp);
        mChangeItemView.setVisible(changeAccont);
        mScreenShotItemView.setVisible(ScreenshotManager.getInstance(mContext).isOpenScreenShot());

        // Red dots come from stored per-item flags; onClick clears the matching flag, so the dot
        // goes away the next time the menu is built.
        mUserItemView.setRedDotVisible(FloatWindowUtil.getIsPopUserRed(mContext));
        mCardItemView.setRedDotVisible(FloatWindowUtil.getIsPopCardRed(mContext));
        mBbsItemView.setRedDotVisible(FloatWindowUtil.getIsPopBbsRed(mContext));
        mGlItemView.setRedDotVisible(FloatWindowUtil.getIsPopGlRed(mContext));
        mHelpItemView.setRedDotVisible(FloatWindowUtil.getIsPopHelpRed(mContext));

        // The check covers only the five web items, because the switch and screenshot items have
        // no red dot.
        boolean showRed = mUserItemView.isRedDotVisible() ||
                mCardItemView.isRedDotVisible() ||
                mBbsItemView.isRedDotVisible() ||
                mGlItemView.isRedDotVisible() ||
                mHelpItemView.isRedDotVisible();

        if (showRed) {
            FloatWindowUtil.setIsShowRed(mContext, false);
        } else {
            FloatWindowUtil.setIsShowRed(mContext, true);
        }

        // Hides the whole menu when none of the seven items is visible, so an empty panel is never
        // shown. For example, if every URL is empty, the switch flag is false and screenshots are
        // off, the layout becomes GONE.
        if (!mUserItemView.isVisible()
                && !mCardItemView.isVisible()
                && !mBbsItemView.isVisible()
                && !mGlItemView.isVisible()
                && !mHelpItemView.isVisible()
                && !mChangeItemView.isVisible()
                && !mScreenShotItemView.isVisible()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override

    public void onClick(View v) {
        // Every item, including the screenshot item, does nothing until login has succeeded; the
        // user gets a toast instead.
        if (!isLoginSuccess()) {
            return;
        }

        if (v == mUserItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_ACCOUNT, true);
            // The flags are written before the page opens, but the new red-dot state only shows
            // when configView runs again.
            FloatWindowUtil.setIsPopUserRed(mContext, false);
            FloatWindowUtil.setPopUserClick(mContext, true);
            LogUtil.e("点击了洋葱头账户");
            AppUtils.toSQWebUrl(mContext, FloatUrls.POP_USER_URL, "帐户");
        } else if (v == mCardItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_GIFT, true);
            FloatWindowUtil.setIsPopCardRed(mContext, false);
            FloatWindowUtil.setPopCardClick(mContext, true);
            AppUtils.toSQWebUrl(getContext(), FloatUrls.POP_CARD_URL, "礼包");
        } else if (v == mBbsItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_FORUM, true);
            FloatWindowUtil.setIsPopBbsRed(mContext, false);
            FloatWindowUtil.setPopBbsClick(mContext, true);
            AppUtils.toSQWebUrl(getContext(), FloatUrls.POP_BBS_URL, "论坛");
        } else if (v == mGlItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_STRATEGY, true);
            FloatWindowUtil.setIsPopGlRed(mContext, false);
            FloatWindowUtil.setPopGlClick(mContext, true);
            AppUtils.toSQWebUrl(getContext(), FloatUrls.POP_GL_URL, "攻略");
        } else if (v == mHelpItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_HELP, true);
            FloatWindowUtil.setIsPopHelpRed(mContext, false);
            FloatWindowUtil.setPopHelpClick(mContext, true);
            AppUtils.toSQWebUrl(getContext(), FloatUrls.POP_HELP_URL, "帮助");
        } else if (v == mChangeItemView) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.FLOAT_VIEW_OFF, true);
            // The float view is hidden before the web login starts.
            SqFloatViewManager.getInstance().hideFloatView();
            ModHelper.getAccountMod(mContext).webEnLogin(false);
        }else if (v==mScreenShotItemView){
            ScreenshotManager.getInstance(mContext).screenShot();
        }
    }

    /**
     * Reads the static login flag on AccountModImpl. When that flag is false, it shows the
     * fg_login_tip string as a toast and returns false.
     */
    private boolean isLoginSuccess(){
        if (AccountModImpl.isSQLoginSuccess){
            return true;
        }

        ToastUtil.showToast(mContext, SqResUtils.getStringByName(mContext, "fg_login_tip"));
        return false;
    }

}
