/*
 * Reacts to the storage permission request for ActivationActivity: a grant continues with
 * dealStep2, a denial opens the go-to-settings dialog, passing 11.
 */
package com.alretra.drone.activities.home

import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener

class StoragePermissionListener(private val owner: ActivationActivity): ResultListener() {
    override fun onGranted() {
        super.onGranted()
        owner.dealStep2()
    }

    override fun onDenied() {
        PermissionUtil.showGoSetDialog(owner, 11)
    }
}
