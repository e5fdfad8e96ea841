/*
 * After permission is granted, opens the ImagePreview gallery over the fragment's case images,
 * starting at the given position; on denial it shows the go-to-settings dialog with code 4.
 */
package com.alretra.drone.activities.fragment

import cc.shinichi.library.ImagePreview
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener

class ImagePreviewPermissionListener(
    private val fragment: CaseDeclarationFragment, private val position: Int
) : ResultListener() {

    override fun onGranted() {
        // activity!! and drone!! throw if the fragment is detached or has no drone; position
        // indexes into imagePaths.
        ImagePreview.getInstance().setContext(fragment.activity!!).setIndex(position)
            .setImageList(fragment.drone!!.caseSystemBean.imagePaths).start()

    }

    override fun onDenied() {
        PermissionUtil.showGoSetDialog(fragment.activity, 4)

    }
}
