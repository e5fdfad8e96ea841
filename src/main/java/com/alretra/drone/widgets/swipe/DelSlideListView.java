/*
 * Every touch passes first through a GestureDetector that has the list itself as its listener. The
 * down event records the touched position, a horizontal fling opens or closes a row, and any event
 * the detector does not consume falls through to ListView scrolling and clicks. mOpenRow tracks
 * the one row whose delete button is shown, so at most one row is open at a time.
 */
package com.alretra.drone.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows (ScrollLinerLayout) show their delete button when swiped left, if the delete
 * listener allows it for that row (isCandelete), which is then told onDelete(position, 0). A swipe
 * right or a tap closes the open row; other taps go to the single-tap listener.
 */
public class DelSlideListView extends ListView implements GestureDetector.OnGestureListener {

    private final GestureDetector mDetector;
    private OnDeleteListioner mOnDeleteListioner;
    private ListViewonSingleTapUpListenner mSingleTapUpListenner;
    private ScrollLinerLayout mOpenRow;
    /**
     * Set on every down from the touch point; it is INVALID_POSITION when the touch hits no row.
     */
    private int mTouchPosition = INVALID_POSITION;

    public DelSlideListView(Context context) {
        this(context, null);
    }

    public DelSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, this);
    }

    public void setDeleteListioner(OnDeleteListioner listener) {
        mOnDeleteListioner = listener;
    }

    public void setSingleTapUpListenner(ListViewonSingleTapUpListenner listener) {
        mSingleTapUpListenner = listener;
    }

    /** Closes the row whose delete button is shown, after its item was deleted. */
    public void deleteItem() {
        if (mOpenRow != null) {
            // Jumps straight back with no animation, unlike hideDelete.
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A consumed gesture (a fling that opened or closed a row, or a tap that closed one) never
        // reaches ListView, so no item click or scroll follows it.
        if (mDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
        // Returning false leaves the down unconsumed, so ListView still receives it and can scroll
        // and click as usual.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mOpenRow != null) {
            mOpenRow.hideDelete();
            mOpenRow = null;
            // Consuming this tap stops the list from also treating it as an item click.
            return true;
        }
        if (mSingleTapUpListenner != null) {
            mSingleTapUpListenner.onSingleTapUp();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings that are mostly vertical are left to the list's own scrolling; e1 can be null
        // when the detector did not see the down.
        if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        if (velocityX < 0) {
            // When the down hit no row, the index is negative and getChildAt returns null, which
            // the instanceof check rejects.
            View child = getChildAt(mTouchPosition - getFirstVisiblePosition());
            if (child instanceof ScrollLinerLayout && mTouchPosition != INVALID_POSITION
                    && mOnDeleteListioner != null && mOnDeleteListioner.isCandelete(mTouchPosition)) {
                // Closes a different open row first, so only one row stays open.
                if (mOpenRow != null && mOpenRow != child) {
                    mOpenRow.hideDelete();
                }
                mOpenRow = (ScrollLinerLayout) child;
                mOpenRow.showDelete();
                // The listener is told as soon as the button slides in, before any tap on it.
                mOnDeleteListioner.onDelete(mTouchPosition, 0);
                return true;
            }
        } else if (mOpenRow != null) {
            mOpenRow.hideDelete();
            mOpenRow = null;
            return true;
        }
        return false;
    }
}
