/*
 * Handles the two buttons of the exit dialog for H517AActivity. Confirm dismisses the dialog and
 * then calls the activity's mFinish, while cancel only dismisses it.
 */
package com.alretra.drone.h517A

import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog

/**
 * 退出页面dialog 监听接口
 */
class ExitDialogClickListener : H501MCommonDialog.OnCommonClickListenerInterface {

    private var exitDialog: H501MCommonDialog? = null
    private lateinit var activity: H517AActivity

    constructor(dialog: H501MCommonDialog, activity: H517AActivity) {
        this.exitDialog = dialog
        this.activity = activity
    }

    override fun doConfirm() {
        this.exitDialog?.apply {
            dismiss()
            // mFinish is called only after dismiss, so the dialog is closed before the activity is
            // asked to finish.
            activity.mFinish()
        }
    }

    //取消
    override fun doCancel() {
        this.exitDialog?.apply {
            dismiss()
        }
    }
}
