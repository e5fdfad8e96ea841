/*
 * Scroll listener that calls back to load more list items only after the user settles at the
 * bottom of the list twice in a row. Each idle stop with the last item visible is compared with
 * the last position and screen Y recorded by the previous stop, and any stop elsewhere resets that
 * record.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.view.View;
import android.widget.AbsListView;

import com.briverel.hubsanlib.commonutils.LogX;

public class AutoLoadListener implements AbsListView.OnScrollListener {
    /**
     * Both start at 0, meaning no bottom stop has been recorded yet.
     */
    private int getLastVisiblePosition = 0, lastVisiblePositionY = 0;
    private AutoLoadCallBack mCallback;

    public interface AutoLoadCallBack {
        void mExecute();
    }

    public AutoLoadListener(AutoLoadCallBack mCallback) {
        this.mCallback = mCallback;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getChildCount() > 0 && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                View lastViewItem = view.getChildAt(view.getChildCount() - 1);
                int[] location = new int[2];
                lastViewItem.getLocationOnScreen(location);
                int newLastVisiblePositionY = location[1];// 最后一个可见条目的位置
                // Both must differ to count as a first arrival; if only one differs neither branch
                // runs and the record is reset.
                if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != newLastVisiblePositionY) {
                    //第一次拖动至最下方，需要再次向下拖动才开始翻页
                    LogX.e("pic=====" + " \u5df2\u7ecf\u62d6\u52a8\u81f3\u5e95\u90e8\uff0c\u518d\u6b21\u62d6\u52a8\u5373\u53ef\u7ffb\u9875");
                    getLastVisiblePosition = view.getLastVisiblePosition();
                    lastVisiblePositionY = newLastVisiblePositionY;
                    return;
                } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == newLastVisiblePositionY) {
                    mCallback.mExecute();
                }
            }
            getLastVisiblePosition = 0;
            lastVisiblePositionY = 0;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
