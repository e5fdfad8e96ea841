/*
 * Handles OriginalityGuideDialog buttons by comparing type with H517Constant.ellipseStr and
 * helixCameraStr; any other type only dismisses the dialog.
 */
package com.alretra.drone.h717A

import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class OriginalityGuideClickListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val type: String,
    private val activity: H717AActivity
) :
    OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        chooseWDialog.dismiss()
        // Confirm stores false under the SHOW_GUIDE key for the matching type, and the ellipse
        // type then also calls goEllipseDraw.
        if (type == H517Constant.ellipseStr) {
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_ELLIPSE", false)
            activity.goEllipseDraw()
        } else if (type == H517Constant.helixCameraStr) {
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_FULLSCENERY", false)
        }
    }

    override fun doCancel() {
        chooseWDialog.dismiss()
        // Cancel writes no preference, and only the ellipse type goes on to drawing.
        if (H517Constant.helixCameraStr == type) {
        } else if (H517Constant.ellipseStr == type) {
            activity.goEllipseDraw()
        }
    }
}
