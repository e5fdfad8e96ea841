/*
 * Handles confirm and cancel on an OriginalityGuideDialog whose behaviour depends on the type
 * string given at construction. For the ellipse type, both buttons dismiss the dialog, show a
 * notice with AnimMessage.SUGGEST_TYPE and open the ellipse drawing, and confirm also stores false
 * under SHOW_GUIDE_ELLIPSE. For the helix camera type, confirm stores false under
 * SHOW_GUIDE_FULLSCENERY and cancel only dismisses. Any other type only dismisses.
 */
package com.alretra.drone.h517A

import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage

class OriginalityGuideClickListener : OriginalityGuideDialog.OnCommonClickListenerInterface {
    private var chooseWDialog: OriginalityGuideDialog? = null
    /**
     * Set once in the constructor and compared by string equality with H517Constant.ellipseStr and
     * helixCameraStr.
     */
    private var type = ""
    private lateinit var activity: H517AActivity

    constructor(dialog: OriginalityGuideDialog, type: String, activity: H517AActivity) {
        this.chooseWDialog = dialog
        this.type = type
        this.activity = activity
    }

    override fun doConfirm() {
        this.chooseWDialog?.apply {
            dismiss()
            if (type == H517Constant.ellipseStr) {
                PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_ELLIPSE", false)
                // The labeled this selects the listener's activity field, because inside apply the
                // receiver is the dialog.
                this@OriginalityGuideClickListener.activity.apply {
                    noticeTip(
                        resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    goEllipseDraw()
                }
            } else if (type == H517Constant.helixCameraStr) {
                PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_FULLSCENERY", false)
            }
        }
    }

    override fun doCancel() {
        this.chooseWDialog?.apply {
            dismiss()
            // Helix camera cancel leaves preferences untouched, so only confirm records the guide
            // as seen.
            if (H517Constant.helixCameraStr == type) {

            } else if (H517Constant.ellipseStr == type) {
                this@OriginalityGuideClickListener.activity.apply {
                    noticeTip(
                        resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    goEllipseDraw()
                }
            }
        }
    }
}
