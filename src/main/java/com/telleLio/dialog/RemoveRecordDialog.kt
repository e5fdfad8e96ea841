/*
 * Shows a centred dialog that asks which flight records to delete. Each of the three delete
 * buttons closes the dialog and posts a sticky RecordMessage with code 5 on RxBus. The message
 * carries a string naming the local, remote or combined target, and another component can act on
 * it. setIsOld can be called after construction to hide the combined option.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.RemoveFlyBinding
import com.elnotix.bean.RecordMessage

/**
 * 删除飞行记录弹窗
 */
class RemoveRecordDialog(context: Context) : Dialog(context, R.style.hintCount) {
    /**
     * The constructor casts the context to Activity, so it must be given an Activity.
     */
    internal var context: Context
    internal var activity: Activity
    internal var isOld = false
    private var mVDBind: RemoveFlyBinding? = null

    init {
        this.context = context
        this.activity = context as Activity
        initView()
    }

    /**
     * mVDBind is already inflated by init, so a call at any time after construction changes what
     * is shown.
     */
    fun setIsOld(isOld: Boolean) {
        this.isOld = isOld
        if (isOld) {
            mVDBind?.cleanLocalRemote?.visibility = android.view.View.GONE
        } else {
            mVDBind?.cleanLocalRemote?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * The window is sized from the screen: 1080×1920 pixels gives a dialog of 889×998.
     */
    fun initView() {
        mVDBind = RemoveFlyBinding.inflate(LayoutInflater.from(context))
        setContentView(mVDBind?.root!!)


        //设置窗口对象大小
        val dialogWindow: Window = window!!
        // The decor padding is removed so the width and height below are the dialog's full size.
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes//获取对话框当前的参数值
        val metrics = context.resources.displayMetrics
        lp.width = (metrics.widthPixels * 0.824).toInt()
        lp.height = (metrics.heightPixels * 0.52).toInt()
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.CENTER)

        //取消按钮点击事件
        mVDBind?.cancel?.setOnClickListener {
            dismiss()
        }

        mVDBind?.cleanRemote?.setOnClickListener {
            // Dismissing before posting closes the dialog even if a subscriber handles the message
            // at once. Being sticky, the message can also reach subscribers that register later.
            dismiss()
            val recordMessage = RecordMessage(5, "clean_remote")
            RxBus.getDefault().postSticky(recordMessage)
        }

        mVDBind?.cleanLocal?.setOnClickListener {
            dismiss()
            val recordMessage = RecordMessage(5, "clean_local")
            RxBus.getDefault().postSticky(recordMessage)
        }


        mVDBind?.cleanLocalRemote?.setOnClickListener {
            dismiss()
            val recordMessage = RecordMessage(5, "clean_local_remote")
            RxBus.getDefault().postSticky(recordMessage)
        }
    }
}
