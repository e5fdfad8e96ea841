/*
 * Both result callbacks move to the UI thread through runOnUiThread, since they touch views and
 * toasts. On success the temp file is copied into the share folder and then deleted, the wait
 * ends, and the share runs only if the copy exists. The video's title and introduction go into the
 * activity's shareBean along with the path.
 */
package com.alretra.drone.flysch.activity

import com.alretra.drone.R
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import java.io.File

/**
 * Finishes the share of a flight-school video once it is downloaded: the file is moved from the
 * temp folder into the share folder under the name in its URL and handed to the share sheet; a
 * failed download ends the wait with a toast.
 */
class FlySchoolDownloadListener(private val activity: FlySchoolMediaActivity) :
    FileDownloadUtil.OnDownloadListener {

    override fun onDownloadSuccess(file: File) {
        activity.runOnUiThread {
            val video = activity.mFlySchVideo
            val name = FileUtil.getNameFromUrl(video?.url)
            if (FileUtil.isFileExists(file)) {
                FileUtil.obtainCopyFile(file, FileUtil.getShareDir(activity), name)
                FileUtil.deleteFile(file)
            }
            // The wait ends before the check, so it closes on both the share path and the failure
            // path.
            activity.hideWait()
            val sharePath = FileUtil.getShareDir(activity) + name
            // The check is on the shared copy, not the download, so a failed copy gives the same
            // toast as a failed download.
            if (FileUtil.fileIsExists(sharePath)) {
                activity.shareBean.textTitle = video?.title
                activity.shareBean.textContent = video?.introduction
                activity.shareBean.filePath = sharePath
                LocalShareUtils.getInstance(activity).obtainShareVideo(activity.shareBean)
            } else {
                activity.showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
            }
        }
    }

    override fun onDownloadFailed(e: Exception) {
        activity.runOnUiThread {
            activity.hideWait()
            activity.showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
        }
    }

    /**
     * Progress isn't shown: the wait ends only in the two callbacks above.
     */
    override fun onDownloading(progress: Int) {
    }
}
