/*
 * Records the storage permission outcome in the STORAGEPERMISSIONSFORBID preference, true when
 * granted and false when denied, and only on grant asks the given activity to show its upload file
 * dialog.
 */
package com.alretra.drone.activities.noFlyCancel

import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.utils.preference.PreferencesUtils

class StoragePermissionResultListener
    (
    private val activity: NoFlyCancelApplyCreateActivity
) : ResultListener() {
    override fun onGranted() {
        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
        activity.showUploadFileDialog()
    }

    override fun onDenied() {
        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", false)
    }
}
