/*
 * When permission is granted, sets the selection tag to 2 and starts SyntheticVideoActivity with
 * all resources under the videos extra. When it is denied, the settings dialog is shown.
 */
package com.peltalin.ui

import android.content.Intent
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import java.io.Serializable

class SyntheticVideoPermissionListener(private val fragment: EditVideoMainFragment) :
    ResultListener() {
    override fun onGranted() {
        CutUtil.selectPhotoManagerTag = 2
        val selectPhotoList = fragment.getAllResourceData("")
        val intent = Intent(fragment.accessContext(), SyntheticVideoActivity::class.java)
        SyntheticVideoActivity.newInstance.isInsertModel = false
        try {
            // The list must be Serializable; a failed cast or a failed start is silently ignored.
            intent.putExtra("videos", selectPhotoList as Serializable)
            fragment.accessContext().startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun onDenied() {
        fragment.jumpGoSetDialog()
    }
}
