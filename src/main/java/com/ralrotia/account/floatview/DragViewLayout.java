/*
 * A draggable float button that follows the user's finger and snaps to the nearer side edge when
 * released. dispatchTouchEvent tracks raw screen coordinates, keeps the view inside the screen and
 * the cutout insets, and moves it by rewriting its RelativeLayout margins, so the parent must be a
 * RelativeLayout. On release, startAnim animates the left margin to the left or right edge. Three
 * seconds later, mStayEdgeRunnable tucks half of the button off screen. Listeners learn about a
 * drag start and the end of the snap through OnDragCallBack.
 */
package com.ralrotia.account.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.belvazo.common.util.CutoutUtil;

/**
 * 可拖动的view
 */

public class DragViewLayout extends RelativeLayout {

    /**
     * Display size is read once at construction; a later rotation does not update it.
     */
    int mScreenWidth;   //屏幕宽度
    int mScreenHeight;  //屏幕高度

    /**
     * Cached from the first layout pass in onLayout, and zero until then.
     */
    int mWidth;     //拖动按钮宽度
    int mHeight;    //拖动按钮高度

    /**
     * 最小贴边的宽度，横屏时有刘海的手机有值
     */
    int mMinWidth;
    /**
     * 最小贴边的高度，竖屏时有刘海的手机有值
     */
    int mMinHeight;


    /**
     * Last raw touch position, used to compute each move's delta.
     */
    int mLastX;
    int mLastY;
    int mDownX;     //按下时的位置
    int mDownY;
    /**
     * Edges of the view tracked during a gesture; they are written back as margins.
     */
    int mLeft;
    int mTop;
    int mRight;
    int mBottom;

    /**
     * The side the button is docked on, set by the move clamps and by startAnim.
     */
    boolean isLeft = true;
    boolean isDrag = false;
    boolean isAnimating = false;

    /**
     * Scaled touch slop; moving further than this from the down point counts as a drag.
     */
    int mTouchSlop = 0; //移动的阈值

    private Runnable mStayEdgeRunnable = new Runnable() {
        @Override
        public void run() {
            // The tuck is skipped while a drag or a snap animation is running.
            if (isAnimating || isDrag) {
                return;
            }
            if (!isLeft) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
                // Right side: the left margin puts the button's centre on the screen's right edge,
                // so half of it is hidden. With a screen 1080 wide and a button 100 wide, the left
                // margin is 1030.
                params.setMargins(mScreenWidth - mWidth / 2, getTop(), mScreenWidth + mWidth / 2, 0);
                setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
                // Left side: the left margin sits half a width to the left of the cutout inset.
                // With inset 0 and width 100, it is -50, hiding half the button.
                params.setMargins(mMinWidth - mWidth / 2, getTop(), mMinWidth, 0);
                setLayoutParams(params);
            }
        }
    };

    public DragViewLayout(Context context) {
        this(context, null);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity for the cutout calculation, so a non-Activity context throws
     * ClassCastException.
     */
    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The cutout inset applies horizontally in landscape and vertically in portrait; the other
        // minimum is zero.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mMinWidth = CutoutUtil.calCutStatusHeight((Activity) context);
            mMinHeight = 0;
        } else {    //竖屏
            mMinWidth = 0;
            mMinHeight = CutoutUtil.calCutStatusHeight((Activity) context);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Schedules the first tuck 3 seconds after inflation.
        stayEdge();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending tuck, so the button stays fully shown while it
                // is held.
                removeCallbacks(mStayEdgeRunnable);
                mLeft = getLeft();
                mRight = getRight();
                mTop = getTop();
                mBottom = getBottom();

                mLastX = (int) event.getRawX();
                mLastY = (int) event.getRawY();
                mDownX = mLastX;
                mDownY = mLastY;

                break;
            case MotionEvent.ACTION_MOVE: {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                //偏移量
                int offsetX = rawX - mLastX;
                int offsetY = rawY - mLastY;

                // Distance is measured from the down point, not the last point, so slow moves add
                // up to a drag. onStartDrag fires once per gesture, because isDrag stays true
                // until ACTION_UP.
                if (Math.abs(rawX - mDownX) > mTouchSlop || Math.abs(rawY - mDownY) > mTouchSlop) {
                    if (!isDrag) {
                        if (null != mOnDragCallBack) {
                            mOnDragCallBack.onStartDrag();
                        }
                    }
                    isDrag = true;
                }
                // The view moves even within the slop; isDrag only decides the callback and how
                // the release is handled.
                mLeft += offsetX;
                mRight += offsetX;
                mTop += offsetY;
                mBottom += offsetY;
                // Keeps the left edge at or past the cutout inset and the right edge within the
                // screen, and sets isLeft when a side is reached. With width 100 on a 1080 screen,
                // a left of 1000 gives a right of 1100, which is clamped to left 980 and right
                // 1080.
                if (mLeft < mMinWidth) {
                    mLeft = mMinWidth;
                    isLeft = true;
                    mRight = mMinWidth + mWidth;
                }
                if (mRight >= mScreenWidth) {
                    isLeft = false;
                    mRight = mScreenWidth;
                    mLeft = mScreenWidth - mWidth;
                }

                // Same clamp vertically, between the cutout inset and the screen bottom.
                if (mTop < mMinHeight) {
                    mTop = mMinHeight;
                    mBottom = mMinHeight + getHeight();
                }

                if (mBottom > mScreenHeight) {
                    mBottom = mScreenHeight;
                    mTop = mScreenHeight - mHeight;
                }

                mLastX = rawX;
                mLastY = rawY;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
                // Only the left and top margins place the view.
                params.setMargins(mLeft, mTop, 0, 0);
                setLayoutParams(params);
                break;
            }
            case MotionEvent.ACTION_UP:
                // A tap with no drag that is already at an edge neither animates nor calls back;
                // any other release snaps to a side.
                if (!isDrag) {
                    // 没有拖过视图
                    if (isStayEdge()) {
                        // 已经在边缘停留 不再走动画
                        break;
                    }
                }
                startAnim();
                isDrag = false;
                break;
        }
        // The event is still passed on to the children, so a tap also reaches their click
        // listeners.
        return super.dispatchTouchEvent(event);
    }

    public boolean isLeft() {
        return isLeft;
    }

    /**
     * Chooses the side by comparing the left edge with half the screen width. On a 1080 screen, a
     * left of 539 snaps to mMinWidth and a left of 540 snaps to 1080 minus the width. The
     * animation runs for 100 ms.
     */
    private void startAnim() {
        isAnimating = true;

        ValueAnimator animator;
        if (mLeft < mScreenWidth / 2) {
            isLeft = true;
            animator = ValueAnimator.ofInt(mLeft, mMinWidth);
        } else {
            isLeft = false;
            animator = ValueAnimator.ofInt(mLeft, mScreenWidth - mWidth);
        }
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Only the horizontal margin is animated; getTop() keeps the current vertical
                // position.
                mLeft = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
                params.setMargins(mLeft, getTop(), 0, 0);
                setLayoutParams(params);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the snap ends, a new tuck is scheduled and onStayEdge fires.
                isAnimating = false;
                stayEdge();
                if (null != mOnDragCallBack) {
                    mOnDragCallBack.onStayEdge();
                }
            }
        });
        animator.start();
    }

    public boolean isAnim() {
        return isAnimating;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The size is cached on the first layout only, and later size changes are not picked up.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();
        }
    }

    private OnDragCallBack mOnDragCallBack;

    public void setOnDragCallBack(OnDragCallBack onDragCallBack) {
        this.mOnDragCallBack = onDragCallBack;
    }

    /**
     * A left edge in the left half that is more than the slop away from the inset is not at the
     * edge. Otherwise the view counts as at an edge if it is in the left half, or if its right
     * edge is within the slop of the screen's right side. With inset 0, slop 16 and a 1080 screen,
     * a left of 10 counts, a left of 100 does not, and on the right side mRight must be at least
     * 1064.
     */
    private boolean isStayEdge() {
        if (mLeft < mScreenWidth / 2 && mLeft > mTouchSlop + mMinWidth) {
            return false;
        } else return mLeft <= mScreenWidth / 2 || mRight >= mScreenWidth - mTouchSlop;
    }

    /**
     * 完全展示
     */
    public void showComplete() {
        // Places the button fully on screen on its docked side, undoing the tuck, and does not
        // schedule a new tuck.
        if (isLeft) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
            params.setMargins(mMinWidth, getTop(), mWidth + mMinWidth, 0);
            setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
            params.setMargins(mScreenWidth - mWidth, getTop(), mScreenWidth, 0);
            setLayoutParams(params);
        }
    }

    public void stayEdge() {
        // Each call queues another delayed tuck, and ACTION_DOWN removes all pending ones because
        // they share one Runnable.
        postDelayed(mStayEdgeRunnable, 3000);
    }

    public interface OnDragCallBack {
        void onStartDrag();

        void onStayEdge();
    }

    /**
     * Cutout insets, exposed for callers that position views relative to this button.
     */
    public int getMinWidth() {
        return mMinWidth;
    }

    public int getMinHeight() {
        return mMinHeight;
    }
}
