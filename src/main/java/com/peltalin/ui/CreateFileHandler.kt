/*
 * Turns a CreateFileBus carrying a new file into a VideoPhotos record. On the UI thread it checks
 * that the activity is alive and storage permission is granted, then builds and stores the record
 * on an io thread. It hands the record to VideoSelectHandler on the main thread. The subscription
 * is registered with the fragment through addSubscription.
 */
package com.peltalin.ui

import com.peltalin.db.VideoPhotos
import com.peltalin.util.CutUtil
import com.priroLin.bean.CreateFileBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateFileHandler(private val fragment: EditVideoMainFragment) :
    Function1<CreateFileBus, Unit> {
    override fun invoke(createFileBus: CreateFileBus) {
        // Stops before posting any work if the host activity is gone or finishing.
        if (fragment.accessContext() == null || fragment.accessContext().isFinishing)
            return
        fragment.accessContext().runOnUiThread(Runnable {
            if (!fragment.isStoragePermissions()) {
                return@Runnable
            }
            // An event without a file does nothing.
            if (createFileBus.file != null) {
                fragment.addSubscription(Observable.create<VideoPhotos> { emitter ->
                    val item = VideoPhotos().apply {
                        type = "0"
                        photoVideoPath = createFileBus.file?.absolutePath.toString()
                        isCollect = "0"
                        select = false
                        // The value from getVideoLongTime is divided by 1000 before secToTimeInt,
                        // so 65000 becomes 65.
                        photoVideoPlayTime = CutUtil.secToTimeInt(
                            CutUtil.getVideoLongTime(
                                createFileBus.file?.absolutePath.toString()
                            ).toInt() / 1000
                        )
                        photoVideoDate =
                            CutUtil.getFileDate(createFileBus.file?.absolutePath.toString())
                    }
                    // The record is stored before it is emitted, so the save has finished when
                    // VideoSelectHandler runs.
                    CutUtil.setCreateDataToDB(item)
                    //发射一个VideoPhotos 对象
                    emitter.onNext(item)
                    emitter.onComplete()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VideoSelectHandler(fragment)::invoke))
            }
        })
    }
}
