/*
 * Answers a one-button tips dialog's confirm and cancel clicks by taking no action.
 */
package com.alretra.drone.h517A.view.setting.cloud

import com.alretra.drone.dialogs.OneButTipsDialog

class DisconnectionTipsClickListener : OneButTipsDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
    }

    override fun doCancel() {
    }
}
