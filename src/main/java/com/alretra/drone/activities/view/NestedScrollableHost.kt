/*
 * Lets the first child of this host keep drags that the nearest ViewPager2 ancestor would
 * otherwise take. On each intercepted event the host reads the pager's orientation and asks its
 * first child whether it can still scroll. The answer decides whether the immediate parent is told
 * to stop intercepting. A touch-down stores the start point that later move events are measured
 * from, so a down must come before the moves. The host itself never intercepts beyond what
 * FrameLayout's own result gives.
 */
package com.alretra.drone.activities.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost : FrameLayout {
    //主要解决ViewPager2嵌套时滑动的冲突。
    //这个类实现的是用FrameLayout 作为子View Viewpager2 的父布局。
    //1.判断是否还能滑动，不能了传给parent，能则不放行。2.同方向才需要判断嵌套子View，不同方向直接放行。

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Device touch slop in pixels, loaded once in init; a drag counts only once a scaled delta
     * passes it.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors and stops at the first ViewPager2; null when there is none,
            // and then the host does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val childViewPager: View?
        get() = getChildView()

    private fun getChildView(): View? {
        for (i in 0 until childCount) {
            if (getChildAt(i) is ViewPager) {
                return getChildAt(i)
            }
        }
        return null
    }

    private var isChildHasSameDirection = true //子 page 方向是否与父一致

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.getScaledTouchSlop()
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Touch delta and scroll direction have opposite signs, so a drag of +30 px asks whether
        // the child can scroll toward -1.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        //滑动时判断父子的方向。
        val parentViewPager = parentViewPager ?: return
        // Orientation is 0 or 1, so xor 1 swaps the axis; while isChildHasSameDirection is true,
        // the parent's own axis is checked.
        val orientation = parentViewPager.orientation
        //子View方向与父一致时按父方向判断，否则按垂直方向判断
        val childScrollOrientationForComparison = if (isChildHasSameDirection) orientation else orientation xor 1
        // Early return if child can't scroll in either direction of that orientation
        if (!canChildScroll(childScrollOrientationForComparison, -1f) &&
            !canChildScroll(childScrollOrientationForComparison, 1f)
        ) {
            // Reached when the child can scroll neither way on that axis; the parent's
            // interception is then left as it is.
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            //按下时先禁止父布局拦截并记录起始位置，移动一段距离后再判断子View能否滑动。
            initialX = ev.x
            initialY = ev.y
            // Blocks the parent before the slop test, so it cannot claim the gesture first.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the dominant scaled axis differs from the pager's orientation.
                if (isVpHorizontal != (scaledDx > scaledDy)) {
                    // Gesture is perpendicular, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
