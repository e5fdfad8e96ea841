/*
 * After the permission request, sets the selection tag to 1 and opens SelectResourceActivity when
 * granted, or shows the settings dialog when denied.
 */
package com.peltalin.ui

import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener

class SelectResourcePermissionListener(private val fragment: EditVideoMainFragment) :
    ResultListener() {
    override fun onGranted() {
        CutUtil.selectPhotoManagerTag = 1
        fragment.openActivity(SelectResourceActivity::class.java)
    }

    override fun onDenied() {
        fragment.jumpGoSetDialog()
    }
}
