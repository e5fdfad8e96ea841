/*
 * Handles an OriginalityGuideDialog whose actions depend on the type string. For the ellipse type,
 * both buttons dismiss the dialog and go on to goEllipseDraw(), and confirm also stores false
 * under SHOW_GUIDE_ELLIPSE. For the helix camera type, confirm stores false under
 * SHOW_GUIDE_FULLSCENERY and cancel just dismisses.
 */
package com.alretra.drone.h717A.vs

import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class OriginalityGuideListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val type: String,
    private val fragment: H717VSFragment
) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        chooseWDialog.dismiss()
        if (type == H517Constant.ellipseStr) {
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_ELLIPSE", false)
            fragment.goEllipseDraw()
        } else if (type == H517Constant.helixCameraStr) {
            // Nothing follows for this type except saving the flag.
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_FULLSCENERY", false)
        }
    }

    override fun doCancel() {
        chooseWDialog.dismiss()
        // Any type other than these two only closes the dialog, on either button.
        if (H517Constant.helixCameraStr != type) {
            if (H517Constant.ellipseStr == type) {
                fragment.goEllipseDraw()
            }
        }
    }

}
