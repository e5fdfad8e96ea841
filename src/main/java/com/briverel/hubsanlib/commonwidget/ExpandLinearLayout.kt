/*
 * Lays out its children vertically and animates its own height between the first child alone and
 * all children together. onMeasure sums each child's height and margins, then picks a height from
 * isOpen and animPercent. toggle flips isOpen and runs a half-second animator that moves
 * animPercent from 0 to 1, and each step calls requestLayout so onMeasure runs again with the new
 * fraction.
 */
package com.briverel.hubsanlib.commonwidget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * 可展开收缩的linearlayout
 */
class ExpandLinearLayout : LinearLayout {

    //开关
    private var isOpen = true
    //所有孩子的高度
    private var allChildHeight = 0
    //第一个孩子的高度
    private var firstChildHeight = 0
    //动画进度
    private var animPercent = 0f

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // 设置垂直方向 drawDivider才有效果
        orientation = VERTICAL
        // Starting at 1 with isOpen true makes the first measure give the full height of all
        // children, not a partly expanded one.
        setAnimPercent(1.0f)
        isOpen = true
    }

    // 对所有的字View进行布局测量
    // MeasureSpec  --> 父容器的mode + 大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent measure runs first so each child's measuredHeight is current before it is
        // summed below; with no children, the parent's result is kept as it is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算所有的子View的高度
        allChildHeight = 0
        firstChildHeight = 0
        // 第一个View   --> 原始高度
        if (childCount > 0) {
            val childCount = childCount
            for (i in 0 until childCount) {
                // 子View , 测量 高度
                if (i == 0) {
                    // 第一个子View
                    firstChildHeight =
                        (getChildAt(i).measuredHeight + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                                + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                    paddingTop + paddingBottom
                }
                // 记录所有子View的高度
                allChildHeight += (getChildAt(i).measuredHeight + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                        + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                // 又打底了
                if (i == childCount - 1) {
                    // Padding is added once, after the last child, so it counts toward the total a
                    // single time.
                    allChildHeight += paddingTop + paddingBottom
                }
            }
            // 父容器对ExpandLinearLayout 期望高度  开关 <---> 没有点击 <----> 展开项 == 原始高度  关闭项目 >=< 展开 ==
            if (isOpen) {
                // Opening grows from the first child's height to the full height: with
                // firstChildHeight 100, allChildHeight 400 and animPercent 0.5, the height is 100
                // + 150 = 250.
                setMeasuredDimension(
                    widthMeasureSpec,
                    firstChildHeight + ((allChildHeight - firstChildHeight) * animPercent).toInt()
                )
            } else {
                // Closing runs the other way: the same numbers give 400 - 150 = 250, and the
                // height ends at 100 when animPercent reaches 1.
                setMeasuredDimension(
                    widthMeasureSpec,
                    allChildHeight - ((allChildHeight - firstChildHeight) * animPercent).toInt()
                )
            }
        }

    }

    // 点击了某一项，触发开关
    fun toggle(): Boolean {
        // Returns the state after the flip, so true means the layout is now expanding.
        isOpen = !isOpen
        startAnim()
        return isOpen
    }

    // 属性动画
    private fun startAnim() {
        // Each animation update passes the current value to setAnimPercent directly.
        val objectAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        objectAnimator.addUpdateListener { setAnimPercent(it.animatedValue as Float) }
        objectAnimator.setDuration(500)
        objectAnimator.start()
    }

    private fun setAnimPercent(animPercent: Float) {
        // 动画执行过程中会去测量
        this.animPercent = animPercent
        // requestLayout makes the view measure again, so each animation step reaches onMeasure
        // with the new fraction.
        this.requestLayout()
    }
}
