/*
 * Shows a full-width popup of mark labels that the user can toggle, reset and confirm as a filter
 * condition. The constructor copies the given marks into mFlySchMarks. initMarksLabel rebuilds one
 * label per mark from that list after every change, so the labels hold no state of their own.
 * Confirming dismisses the popup and hands the list, with its isSelect flags, to the
 * SelectCourseConditionClick callback.
 */
package com.alretra.drone.flysch.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.activities.bean.FlySchMarks
import com.alretra.drone.databinding.LayoutFlySchoolMarksBinding
import com.alretra.drone.databinding.PopSelectCourseConditionBinding

class SelectCourseConditionPop(private val mContext: Context, flySchMarks: List<FlySchMarks>?, private val mClick: SelectCourseConditionClick?) : PopupWindow() {
    private var mScreenHeight = 0
    private var mScreenWidth = 0
    private lateinit var mVBind: PopSelectCourseConditionBinding
    private val mFlySchMarks = ArrayList<FlySchMarks>()

    interface SelectCourseConditionClick {
        fun onClickCondition(flySchMarksList: List<FlySchMarks>)
    }

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        mVBind = PopSelectCourseConditionBinding.inflate(LayoutInflater.from(mContext))
        contentView = mVBind.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置背景颜色
        val colorDrawable = ColorDrawable(Color.parseColor("#66000000"))
        setBackgroundDrawable(colorDrawable)
        update()
        mScreenWidth = DisplayUtil.getScreenWidth(mContext)
        mScreenHeight = DisplayUtil.getScreenHeight(mContext)
        // Null or empty input leaves the list empty, so no labels are drawn; addAll copies
        // references, so toggling isSelect also changes the caller's FlySchMarks objects.
        if (flySchMarks != null && !flySchMarks.isEmpty()) {
            mFlySchMarks.clear()
            mFlySchMarks.addAll(flySchMarks)
        }
        initUi()
    }

    fun showAsDropDown(view: View, xoff: Int) {
        showAsDropDown(view, 0, 0)
    }

    private fun initUi() {
        initMarksLabel()
        mVBind.llRootView.setOnClickListener { dismiss() }
        // The empty listener makes the panel clickable, so taps on it are taken by the panel
        // instead of reaching the dismissing root.
        mVBind.llCourseFsSourceRoot.setOnClickListener { }
        // Reset clears every flag but keeps the popup open, then rebuilds the labels to show the
        // cleared state.
        mVBind.tvCourseFsSourceReset.setOnClickListener {
            for (mark in mFlySchMarks) {
                mark.isSelect = false
            }
            initMarksLabel()
        }
        mVBind.tvCourseFsSourceDefine.setOnClickListener {
            // The callback runs after dismiss and receives the internal list itself, not a copy.
            dismiss()
            mClick?.onClickCondition(mFlySchMarks)
        }
    }

    private fun initMarksLabel() {
        // Removing all views first keeps exactly one label per mark; otherwise each rebuild would
        // append another full set.
        mVBind.flFilterCourseFsSource.removeAllViews()
        for (m in mFlySchMarks) {
            val mark = m
            val layoutInflater = LayoutInflater.from(mContext)
            val flySchoolMarksBinding = LayoutFlySchoolMarksBinding.inflate(layoutInflater, mVBind.flFilterCourseFsSource, false)
            flySchoolMarksBinding.tvFlySchoolMarks.text = mark.marks
            flySchoolMarksBinding.tvFlySchoolMarks.isSelected = mark.isSelect
            flySchoolMarksBinding.tvFlySchoolMarks.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Flips the tapped mark's flag and rebuilds every label so its selected look
                    // matches the list.
                    for (marks in mFlySchMarks) {
                        if (marks == mark) {
                            mark.isSelect = !mark.isSelect
                        }
                    }
                    initMarksLabel()
                }
            })
            mVBind.flFilterCourseFsSource.addView(flySchoolMarksBinding.root)
        }
    }
}
