/*
 * Wraps ViewPager so that swiping can be switched off. While isScroll is false, which is the
 * default, touches are neither intercepted nor used for paging, and pages change only through
 * setCurrentItem.
 */
package com.briverel.hubsanlib.commonwidget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    private var isScroll = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?) : super(context!!)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev);
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //不拦截触摸事件
        if (isScroll)
            return super.onInterceptTouchEvent(ev)
        else
            return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isScroll)
            // Returning true while locked consumes the touch, so it goes no further.
            return super.onTouchEvent(ev)
        else
            //不处理触摸事件
            return true
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form never animates the page change.
        super.setCurrentItem(item, false)
    }

    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

}
