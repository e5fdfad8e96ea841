/*
 * Handles the camera permission result for CaseDeclarationFragment. When permission is granted, it
 * opens ImagePicker for photos only, with the camera shown, limited to the slots left under six
 * images, and starts it under the fragment's REQUEST_CAMERA_CODE. When it is denied, it saves a
 * preference flag and then shows the go-to-settings dialog with code 3.
 */
package com.alretra.drone.activities.fragment

import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.imagepicker.ImagePicker
import com.alretra.drone.R
import com.alretra.drone.utils.GlideLoader
import com.alretra.drone.utils.preference.PreferencesUtils

class ImagePickCameraPermissionListener( private val fragment: CaseDeclarationFragment) : ResultListener() {

    override fun onGranted() {
        ImagePicker.getInstance()
            .setTitle(fragment.resources.getString(R.string.alretra_501_video_corp_select_photo))
            .showCamera(true)  //是否显示相机
            .showImage(true) //是否展示图片
            .showVideo(false)
            .setSingleType(true)
            .setMaxCount(6 - fragment.drone!!.caseSystemBean.imagePaths.size)  //最大选择图片数量
            .setImageLoader(GlideLoader())
            .start(
                fragment.activity,
                fragment.REQUEST_CAMERA_CODE
            )

    }

    override fun onDenied() {
        // The flag is written before the dialog is shown, so it is saved even if the user leaves
        // the dialog.
        PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID",true)
        PermissionUtil.showGoSetDialog(fragment.activity, 3)

    }
}
