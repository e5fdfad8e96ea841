/*
 * Handles both buttons of the image-follow guide dialog. Both buttons dismiss the dialog and call
 * H517AActivity.goImageFollow. Only confirm first stores true under SHOW_IMAG_FOLLOW in
 * preferences, so the button choice changes only the saved flag.
 */
package com.alretra.drone.h517A

import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class ImageFollowMeClickListener : OriginalityGuideDialog.OnCommonClickListenerInterface {
    private var chooseWDialog: OriginalityGuideDialog? = null
    private lateinit var activity: H517AActivity

    constructor(dialog: OriginalityGuideDialog, activity: H517AActivity) {
        this.chooseWDialog = dialog
        this.activity = activity
    }

    override fun doConfirm() {
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", true)
        this.chooseWDialog?.apply {
            dismiss()
            activity.goImageFollow()
        }
    }

    override fun doCancel() {
        this.chooseWDialog?.apply {
            dismiss()
            activity.goImageFollow()
        }
    }

}
