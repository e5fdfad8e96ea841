/*
 * Receives RIDInspectDialog events and does nothing with any type value.
 */
package com.alretra.drone.h717A

import com.alretra.drone.RID.ui.RIDInspectDialog

class RidInspectDialogEventListener : RIDInspectDialog.RIDInspectDialogEvent {
    override fun onRIDInspectDialogEvent(type: Int) {
    }
}
