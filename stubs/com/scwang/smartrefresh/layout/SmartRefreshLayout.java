// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout), which no registry
// serves: a layout around one content view that can be pulled down to refresh and pulled up to load
// more. The header and footer slide in with the content; the listeners are called once the pull
// passes the trigger distance, and finishRefresh/finishLoadMore bring the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once setEnableLoadMore is called: a load-more listener then no longer switches it on. */
    private boolean manualLoadMore = false;
    private boolean enableOverScrollDrag = false;
    /**
     * Stored and returned only: no fling makes the content rebound past its ends here, while the
     * library uses this flag for that over-scroll bounce.
     */
    private boolean enableOverScrollBounce = true;
    private boolean enablePureScrollMode = false;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final int triggerDistance;
    private int state = STATE_NONE;
    private float downY;
    private float offset;
    private android.animation.ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((refreshHeader == null || child != refreshHeader.getView())
                    && (refreshFooter == null || child != refreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        return enablePureScrollMode ? enableOverScrollDrag : (enableRefresh || enableOverScrollDrag);
    }

    private boolean canPullUp() {
        return enablePureScrollMode ? enableOverScrollDrag : (enableLoadMore || enableOverScrollDrag);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown() && !content.canScrollVertically(-1)) {
                    state = STATE_DRAGGING;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp() && !content.canScrollVertically(1)) {
                    state = STATE_DRAGGING;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_DRAGGING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float value = (ev.getY() - downY) * DRAG_RATE;
                if (value > 0 && !canPullDown() || value < 0 && !canPullUp()) {
                    value = 0;
                }
                moveTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (!enablePureScrollMode && enableRefresh && offset >= triggerDistance) {
            state = STATE_REFRESHING;
            animateTo(triggerDistance);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (!enablePureScrollMode && enableLoadMore && offset <= -triggerDistance) {
            state = STATE_LOADING;
            animateTo(-triggerDistance);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            state = STATE_NONE;
            animateTo(0);
        }
    }

    /**
     * Header and footer always move with the content, whatever getSpinnerStyle returns, and are
     * never told the drag distance or the state. The library lays them out by their spinner style
     * and calls their own drag and finish callbacks.
     */
    private void moveTo(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(value - header.getHeight());
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(value + footer.getHeight());
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = android.animation.ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void attach(View view, int gravity) {
        if (view.getParent() == this) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity);
        addView(view, params);
        view.setVisibility(INVISIBLE);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == STATE_REFRESHING) {
                state = STATE_NONE;
                animateTo(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
                animateTo(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null && refreshHeader.getView().getParent() == this) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            attach(header.getView(), Gravity.TOP);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null && refreshFooter.getView().getParent() == this) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        if (footer != null) {
            attach(footer.getView(), Gravity.BOTTOM);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    public boolean isEnableOverScrollBounce() {
        return enableOverScrollBounce;
    }
}
