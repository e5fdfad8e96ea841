/*
 * After a new video is stored, switches the fragment to tab 0, selects the VIDEO category and
 * reloads its resources. It runs on the UI thread, and only while the activity is alive and
 * storage permission is granted.
 */
package com.peltalin.ui

import com.peltalin.db.VideoPhotos
import com.peltalin.util.CutUtil

class VideoSelectHandler(private val fragment: EditVideoMainFragment) :
    Function1<VideoPhotos, Unit> {
    override fun invoke(photos: VideoPhotos) {
        if (fragment.accessContext() == null || fragment.accessContext().isFinishing)
            return
        fragment.accessContext().runOnUiThread(Runnable {
            if (!fragment.isStoragePermissions()) {
                return@Runnable
            }
            fragment.setTabIndex(0)
            fragment.currentSelectIndex = CutUtil.VIDEO
            fragment.addResourceData(CutUtil.VIDEO)
            fragment.addCreatVideo()
        })
    }
}
