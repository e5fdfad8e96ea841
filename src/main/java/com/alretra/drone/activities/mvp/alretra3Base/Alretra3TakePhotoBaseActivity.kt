/*
 * Adds to the photo-taking base activity a set of media read permissions and a toast helper that
 * ignores empty messages.
 */
package com.alretra.drone.activities.mvp.alretra3Base

import android.Manifest
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ToastUitl

abstract class Alretra3TakePhotoBaseActivity<P : BasePresenter, VB : ViewBinding> :
    Alretra3TakePhotoActivity<P, VB>() {

    /**
     * Three granular media read permissions; declared as a protected var, so subclasses can read
     * or replace the array.
     */
    protected var storagePermissionsUp13 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    fun commNotify(message: String, duration: Int) {
        // An empty message shows no toast at all.
        if (message.isNotEmpty()) {
            ToastUitl.show(message, duration)
        }
    }
}
