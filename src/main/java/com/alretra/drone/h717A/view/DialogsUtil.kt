/*
 * Builds and shows a tips dialog whose single left button dismisses it, and keeps the instance in
 * a shared field so that closeFpvDig can dismiss it from elsewhere.
 */
package com.alretra.drone.h717A.view

import android.annotation.SuppressLint
import android.app.Activity
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R

object DialogsUtil {

    private var fpvCloseTipsDig: CommonDialog? = null
    @SuppressLint("ResourceType")
    fun fpvCloseTips(activity: Activity) {
        // Each call overwrites this field, so closeFpvDig reaches only the dialog shown last.
        fpvCloseTipsDig =
            CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TIPS)
            .setTitle(R.string.cam_tis2)
            .setContent(R.string.cam_tis1)
            .setLeftButton(R.string.h501m_surround_study_tip14,{ dialog, which -> dialog.dismiss() })
                .build()
        fpvCloseTipsDig?.show()

    }

    fun closeFpvDig(){
        fpvCloseTipsDig?.dismiss()
    }
}
