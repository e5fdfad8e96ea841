/*
 * Loads up to 500 recent images, videos or both from the device's shared media store on a
 * background thread, and posts the merged, newest-first list as a sticky RxBus event.
 * getPhotoFromLocalStorage runs the queries and stores each cursor in this object's cursor fields.
 * getImageList and getVideoList then drain those cursors into the shared allPhotoArrayList and
 * drop rows that fail their size or duration checks. Because the cursor fields and the list are
 * shared by every call, the whole load runs while holding the lock on this object. Below Android
 * 11 the row limit and order go inside the sort string; from Android 11 they go into a Bundle of
 * query arguments.
 */
package com.peltalin.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.flysch.utils.videoview.JZUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

object ReadVideoPhoto {

    /**
     * Holds the image cursor from the moment it is queried until getImageList reads it. It is set
     * and read only inside the locked block in getPhotoFromLocalStorage, so two loads cannot swap
     * cursors.
     */
    private var mCursor: Cursor? = null
    /**
     * Holds the video cursor in the same way for getVideoList, under the same lock.
     */
    private var mCursorVideo: Cursor? = null
    /**
     * Projection for image queries. getImageList looks up each column by name, so a column removed
     * here would make getColumnIndex return -1 for that read.
     */
    private val sLocalImagesColumns = arrayOf(
        MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.MIME_TYPE
    )

    /**
     * Projection for video queries. It adds DURATION, which getVideoList needs in order to drop
     * videos of zero length.
     */
    private val sLocalVideoColumns = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION
    )
    private val sLocalAudioColumns = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Audio.Media.MIME_TYPE,
        MediaStore.Audio.Media.DURATION
    )

    /**
     * Result list, filled by getImageList and then getVideoList. In mode 2 it holds the images
     * first and the videos after them until the sort at the end of the load.
     */
    private var allPhotoArrayList: ArrayList<SelectPhotoBean> = ArrayList()

    /**
     * type picks the media: 0 for images only, 1 for videos only, 2 for both. Any other value runs
     * no query and posts an empty list. The call returns at once, and the result arrives later on
     * the main thread as a sticky SelectPhotoBus event carrying the list.
     */
    fun getPhotoFromLocalStorage(context: Context, type: Int) {
        // The body runs on an io thread once subscribed below, while holding the lock on this
        // object. Any exception thrown inside it, such as from a query, goes to the error handler
        // instead of the result handler.
        val fbl = Observable.create<ArrayList<SelectPhotoBean>> { e ->
            synchronized(ReadVideoPhoto) {
            //从本地sd卡获取图片和视频
            RxBus.getDefault().postSticky(SelectPhotoBus(2, 0, 0))
            val imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val uriVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val CR = context.contentResolver
            // The list lives in this singleton and is reused across calls. It must be cleared
            // before the queries, or entries from an earlier load would be mixed in. A copy is
            // then emitted, so subscribers never hold the list that the next call clears.
            allPhotoArrayList.clear()
            when (type) {
                0 -> {//只显示图片
                    // Below Android 11 the limit is appended to the sort order, so the provider
                    // receives "date_modified desc limit 500". The three MIME types bind to the
                    // three ? placeholders in order.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursor = CR.query(
                            imgUri, sLocalImagesColumns,
                            (MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =?"),
                            arrayOf("image/jpeg", "image/png", "image/jpg"),
                            MediaStore.Images.Media.DATE_MODIFIED + " desc limit " + 500
                        )
                    } else {
                        // From Android 11 the sort column, direction, limit and selection are
                        // passed as query arguments. The MIME array enters through let as it and
                        // becomes the selection arguments.
                        val mSelectionClausePhotoGraph = arrayOf(
                            "image/jpeg",
                            "image/png",
                            "image/jpg"
                        ).let {
                            Bundle().apply {
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                    arrayOf(MediaStore.Files.FileColumns.DATE_TAKEN)
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_LIMIT,
                                    500
                                )
                                putString(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                                    (MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =?")
                                )
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                    it
                                )
                            }
                        }

                        // If the query returns null, mCursor stays null and getImageList returns
                        // without adding anything.
                        mCursor = CR.query(imgUri, sLocalImagesColumns, mSelectionClausePhotoGraph, null)
                    }
                    getImageList()

                }
                // Same pattern as for images, with two video MIME types. getVideoList drops videos
                // with no duration or no size later.
                1 -> {//只显示视频
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursorVideo =
                            CR.query(
                                uriVideo, sLocalVideoColumns,
                                (MediaStore.Video.Media.MIME_TYPE + " =? or " + MediaStore.Video.Media.MIME_TYPE + " =?"),
                                arrayOf("video/mp4", "video/avi"),
                                MediaStore.Video.Media.DATE_MODIFIED + " desc limit " + 500
                            )
                    } else {
                        val mSelectionClause = arrayOf("video/mp4", "video/avi").let {
                            Bundle().apply {
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                    arrayOf(MediaStore.Files.FileColumns.DATE_TAKEN)
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_LIMIT,
                                    500
                                )
                                putString(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                                    (MediaStore.Video.Media.MIME_TYPE + " =? or " + MediaStore.Video.Media.MIME_TYPE + " =?")
                                )
                                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, it)
                            }
                        }
                        // Both branches leave the cursor in mCursorVideo, which is the only place
                        // getVideoList reads from.
                        mCursorVideo = CR.query(uriVideo, sLocalVideoColumns, mSelectionClause, null)
                    }
                    getVideoList()


                }
                // The two queries run one after the other and each has its own limit, so up to 500
                // images plus 500 videos can come back before filtering. Each getter must run
                // right after its own query, because it reads the cursor field that the query has
                // just set.
                2 -> {//显示图片和视频
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursor = CR.query(
                            imgUri, sLocalImagesColumns,
                            (MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =?"),
                            arrayOf("image/jpeg", "image/png", "image/jpg"),
                            MediaStore.Images.Media.DATE_MODIFIED + " desc limit " + 500
                        )
                        getImageList()
                        mCursorVideo =
                            CR.query(
                                uriVideo, sLocalVideoColumns,
                                (MediaStore.Video.Media.MIME_TYPE + " =? or " + MediaStore.Video.Media.MIME_TYPE + " =?"),
                                arrayOf("video/mp4", "video/avi"),
                                MediaStore.Video.Media.DATE_MODIFIED + " desc limit " + 500
                            )
                        getVideoList()
                    } else {
                        val mSelectionClausePhotoGraph = arrayOf(
                            "image/jpeg",
                            "image/png",
                            "image/jpg"
                        ).let {
                            Bundle().apply {
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                    arrayOf(MediaStore.Files.FileColumns.DATE_TAKEN)
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_LIMIT,
                                    500
                                )
                                putString(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                                    (MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =? or " + MediaStore.Images.Media.MIME_TYPE + " =?")
                                )
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                    it
                                )
                            }
                        }

                        // Image pass for Android 11 and above; the video query follows only after
                        // getImageList has drained this cursor.
                        mCursor = CR.query(imgUri, sLocalImagesColumns, mSelectionClausePhotoGraph, null)
                        getImageList()

                        Bundle().apply {
                            putInt(
                                ContentResolver.QUERY_ARG_LIMIT,
                                500
                            )
                        }
                        val mSelectionClause = arrayOf("video/mp4", "video/avi").let {
                            Bundle().apply {
                                putStringArray(
                                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                    arrayOf(MediaStore.Files.FileColumns.DATE_TAKEN)
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                                )
                                putInt(
                                    ContentResolver.QUERY_ARG_LIMIT,
                                    500
                                )
                                putString(
                                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                                    (MediaStore.Video.Media.MIME_TYPE + " =? or " + MediaStore.Video.Media.MIME_TYPE + " =?")
                                )
                                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, it)
                            }
                        }
                        // Video pass with its own separate 500-row limit, like the image pass
                        // above.
                        mCursorVideo = CR.query(uriVideo, sLocalVideoColumns, mSelectionClause, null)
                        getVideoList()
                    }

                }
            }
            // Sorting after all getters have run merges images and videos into one order by
            // lastModified, whatever order each query used. The queries' sort only chooses which
            // 500 rows come back: DATE_MODIFIED below Android 11, DATE_TAKEN from Android 11.
            Collections.sort(allPhotoArrayList, FileComparator())
            e.onNext(ArrayList(allPhotoArrayList))
            e.onComplete()
            }
        }
        // subscribeOn runs the queries on an io thread, and observeOn moves both handlers to the
        // main thread. Both handlers post a sticky event, so a subscriber that registers later
        // still receives the latest result.
        fbl.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> RxBus.getDefault().postSticky(SelectPhotoBus(0,t,0)) }, { err ->
                LogX.e("----读取媒体失败--> ${err.message}")
                // On failure, listeners receive an empty list through the same kind of event as a
                // successful load.
                RxBus.getDefault().postSticky(SelectPhotoBus(0, ArrayList<SelectPhotoBean>(), 0))
            })
    }

    /**
     * Puts beans newest first by comparing arg1's value with arg0's, which reverses the natural
     * order. The lastModified values are compared as text, character by character: for 1700000500
     * and 1700000100, the first sorts before the second. Both arguments are cast to
     * SelectPhotoBean, so the list must hold only those.
     */
    class FileComparator : Comparator<Any> {
        override fun compare(arg0: Any, arg1: Any): Int {
            val bean = arg0 as SelectPhotoBean
            return (arg1 as SelectPhotoBean).lastModified.toString()
                .compareTo(bean.lastModified.toString())
        }
    }

    /**
     * 判断图片是否损坏
     */
    private fun imageBroken(filePath: String): Boolean {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, opts)
        return opts.outWidth <= 0 || opts.outHeight <= 0
    }

    /**
     * Turns each usable row of mCursorVideo into a type 1 bean in allPhotoArrayList. If
     * mCursorVideo is null, or moveToFirst finds no rows, nothing is added.
     */
    private fun getVideoList() {
        if (mCursorVideo == null) {
            return;
        }
        if (mCursorVideo!!.moveToFirst()) {
            // The logged count is the raw row count before filtering, so it can be larger than the
            // number of videos added.
            LogX.e("----共有视频--> ${mCursorVideo!!.count}")
            do {
                val videoId = mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media._ID))
                val videoName = mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.TITLE))
                val fileAbsolutePath = mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DATA))
                val videoDate = mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                val videoSize = mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.SIZE))
                val videoTime = mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DURATION))
                val mime_type = mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                // In a do-while loop, continue jumps to the moveToNext condition, so a skipped row
                // still moves the cursor forward. Rows with zero or negative duration or size add
                // nothing.
                if (videoTime <= 0) continue
                if (videoSize <= 0) continue
                val bean = SelectPhotoBean()
                bean._id = videoId
                bean.title = videoName
                bean.path = fileAbsolutePath
                bean.duration = videoTime
                bean.type = 1
                bean.mime_type = mime_type
                // lastModified keeps the raw seconds value, and FileComparator sorts on it rather
                // than on the formatted date.
                bean.lastModified = videoDate
                bean.size = videoSize
                // MediaStore gives DURATION in milliseconds. The raw value stays in duration, and
                // the formatted text goes into videoTime.
                bean.videoTime = JZUtils.stringForTime(videoTime)
                // DATE_MODIFIED is in seconds, so it is scaled to milliseconds before formatting;
                // for example, 5 becomes 5000.
                bean.videoDate = CutUtil.getFileDate(videoDate * 1000)
                allPhotoArrayList.add(bean)
            } while (mCursorVideo!!.moveToNext())
            // The cursor is closed after the last row has been read.
            mCursorVideo!!.close()
        }
    }

    /**
     * Turns each image row of mCursor into a type 0 bean in allPhotoArrayList, keeping only rows
     * whose SIZE is in the range checked below. Unlike videos, image beans get no duration or
     * formatted date.
     */
    private fun getImageList() {
        if (mCursor == null) {
            return;
        }
        if (mCursor!!.moveToFirst()) {
            // This is the raw row count before the size filter, so it can be larger than the
            // number of images added.
            LogX.e("----共有图片--> ${mCursor!!.count}")
            do {
                val photoId = mCursor!!.getLong(mCursor!!.getColumnIndex(MediaStore.Images.Media._ID))
                val fileAbsolutePath = mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.DATA))
                val photoSize = mCursor!!.getLong(mCursor!!.getColumnIndex(MediaStore.Images.Media.SIZE))
                val photoName = mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.TITLE))
                val photoDate = mCursor!!.getLong(mCursor!!.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))
                val mime_type = mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                // Skip empty images and images of 15 MB or more
                if (photoSize > 0 && photoSize < 15728640L) {
                    val photoInfo = SelectPhotoBean()
                    photoInfo._id = photoId
                    photoInfo.title = photoName
                    photoInfo.path = fileAbsolutePath
                    photoInfo.type = 0
                    photoInfo.mime_type = mime_type
                    photoInfo.lastModified = photoDate
                    photoInfo.size = photoSize
                    allPhotoArrayList.add(photoInfo)
                }
            } while (mCursor!!.moveToNext())
            // The cursor is closed only after every row has been read.
            mCursor!!.close()
        }
    }

    private fun getAudioList(context: Context) {
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val CR = context.contentResolver
        var mCursor: Cursor? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            mCursor = CR.query(
                audioUri, sLocalAudioColumns,
                (MediaStore.Video.Media.MIME_TYPE + " =?"),
                arrayOf("audio/mp3"),
                MediaStore.Video.Media.DATE_MODIFIED + " desc limit " + 500
            )
        } else {
            val mSelectionClause = arrayOf("audio/mp3").let {
                Bundle().apply {
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.Files.FileColumns.DATE_TAKEN)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_LIMIT,
                        500
                    )
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        (MediaStore.Video.Media.MIME_TYPE + " =?")
                    )
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, it)
                }
            }
            mCursor = CR.query(audioUri, sLocalVideoColumns, mSelectionClause, null)
        }
        if (mCursor != null && mCursor.moveToFirst()) {
            LogX.e("----共有音频--> ${mCursor.count}")
            do {
                val musicFileAbsolutePath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                val musicId = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media._ID))
                val musicDate = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                val musicSize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                val musicTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
            } while (mCursor.moveToNext())
            mCursor.close()
        }
    }
}
