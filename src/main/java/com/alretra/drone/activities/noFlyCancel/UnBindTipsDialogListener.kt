/*
 * Dialog handler whose confirm does nothing and whose cancel sets showUnBindTypeTips to false in
 * preferences.
 */
package com.alretra.drone.activities.noFlyCancel

import com.alretra.drone.activities.mvp.alretra3Base.CommonDefaultDialog
import com.alretra.drone.utils.preference.PreferencesUtils

class UnBindTipsDialogListener : CommonDefaultDialog.OnCommonClickListener {
    override fun doConfirm() {}
    override fun doCancel() {
        PreferencesUtils.getInstance().putBoolean("showUnBindTypeTips", false)
    }
}
