/*
 * Saves each map snapshot bitmap as temp_img.jpg in a ScreenSnapshot folder under the share-image
 * directory, deleting any earlier file first so each snapshot replaces the last.
 */
package com.alretra.drone.activities.noFlyCancel

import android.graphics.Bitmap
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.mapbox.maps.MapView
import java.io.File

class ScreenSnapshotSaver : MapView.OnSnapshotReady {
    override fun onSnapshotReady(
        bitmap: Bitmap?
    ) {
        // 保存文件
        val filePath =
            Constants.DOWNLAOD_SHARE_IMAGE + "ScreenSnapshot" + "/"
        val file = File(filePath + "temp_img" + ".jpg")
        if (file.exists()) file.delete()
        Utils.saveBitmap(bitmap, filePath, "temp_img" + ".jpg")
    }
}
