/*
 * Handles the image-follow guide dialog. Both buttons dismiss it and go on to the fragment's
 * goImageFollow(). Only confirm stores true under SHOW_IMAG_FOLLOW.
 */
package com.alretra.drone.h717A.vs

import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class ImageFollowMeListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val fragment: H717VSFragment
) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", true)
        chooseWDialog.dismiss()
        fragment.goImageFollow()
    }

    override fun doCancel() {
        chooseWDialog.dismiss()
        // Cancel still enters image follow and only skips saving the flag.
        fragment.goImageFollow()
    }

}
