/*
 * Handles the exit dialog's buttons. Confirm dismisses the dialog and then finishes the activity
 * from the fragment's accessContext(). Cancel only dismisses it.
 */
package com.alretra.drone.h717A.vs

import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog

class ExitDialogListener(
    private val exitDialog: H501MCommonDialog,
    private val fragment: H717VSFragment
) :
    H501MCommonDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        exitDialog.dismiss()
        fragment.accessContext().finish()
    }

    override fun doCancel() {
        exitDialog.dismiss()
    }
}
