/*
 * Handles the image-follow guide dialog: both buttons dismiss it and go on to goImageFollow, and
 * only confirm also stores SHOW_IMAG_FOLLOW as true in preferences.
 */
package com.alretra.drone.h717A

import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class ImageFollowMeClickListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val activity: H717AActivity
) :
    OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", true)
        chooseWDialog.dismiss()
        activity.goImageFollow()
    }

    override fun doCancel() {
        chooseWDialog.dismiss()
        activity.goImageFollow()
    }
}
