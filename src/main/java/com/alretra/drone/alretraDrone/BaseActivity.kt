/*
 * Base screen that hides the system bars and offers shared ways to show messages. onCreate hides
 * navigation before super.onCreate runs. Short text goes to the toast singleton, while notices are
 * queued as AnimMessage objects on the notice manager for this context. Every notice is built with
 * 10 as its fourth argument. Removal builds a new AnimMessage with the same fields rather than
 * reusing the one that was added.
 */
package com.alretra.drone.alretraDrone

import android.os.Bundle
import android.view.View
import com.alretra.drone.activities.helpers.BasePermissionFragmentActivity
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager

open class BaseActivity : BasePermissionFragmentActivity() {


    /**
     * Left empty on purpose, so nothing is built in this hook here.
     */
    override fun onCreateView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both hide calls run before super.onCreate, so the bars are already hidden when the base
        // class starts.
        HViewUtils.hideNavigationBar(this)
        hideNavigationBar()
        super.onCreate(savedInstanceState)
    }

    fun commNotify(message: String, duration: Int) {
        // An empty message is dropped, so no blank toast is shown.
        if (message.isNotEmpty()) {
            AlretraToast.getAlretraToast().showToastMessage(this,message,duration)
        }
    }

    /**
     *  公共提示
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        NoticeAnimationManager.getInstance(this)
            .addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
    }

    /**
     *  移除提示框
     * @tipContent 提示语
     * @tipType 警告等级
     * @tipShowTime 显示时间
     */
    fun removeNoticeTip(tipContent: String, tipType: Int, tipShowTime: Int,) {
        NoticeAnimationManager.getInstance(this).removeView(AnimMessage(tipContent, tipType, tipShowTime,10))
    }

    /**
     * 公共提示
     * @tipContent 提示语
     * @tipType 警告等级
     * @tipShowTime 显示时间
     * @showState 显示样式
     */
    fun noticeTipLongTime(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int,
        showState: Int
    ) {
        NoticeAnimationManager.getInstance(this)
            .addAnimalMessage(
                AnimMessage(
                    tipContent,
                    tipType,
                    tipShowTime,
                    10,
                    showState
                )
            )
    }

    override fun hideNavigationBar() {
        // The LAYOUT flags lay content out as if the bars were gone, so it does not jump when they
        // appear. IMMERSIVE_STICKY brings the bars back only briefly after a swipe.
        window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
    }
}
