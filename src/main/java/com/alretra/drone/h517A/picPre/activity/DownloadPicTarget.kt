/*
 * Turns one Glide bitmap load into RxJava events: success copies the bitmap's width and height
 * onto the activity's downloadPicBean, emits that bean once and completes, and failure emits an
 * error.
 */
package com.alretra.drone.h517A.picPre.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alretra.drone.h517A.picPre.bean.PicBean

import io.reactivex.ObservableEmitter

class DownloadPicTarget(private var activity: ShowVideoActivity, private var emitter: ObservableEmitter<PicBean>) :
    CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(RuntimeException("Image load failed"))
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.downloadPicBean?.width = resource.width
        activity.downloadPicBean?.height = resource.height
        // The ?. writes above skip a null bean, but here a null bean throws, so downloadPicBean
        // must be set before the load ends.
        emitter.onNext(activity.downloadPicBean!!)
        emitter.onComplete()
    }

}
