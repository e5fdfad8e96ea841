/*
 * Copies the photos and videos a user selected into the app's crop folders, records them in the
 * database, and supplies media helpers for durations, time and date strings, debouncing and detail
 * text. Callers first fill selectedResourcesSet. setDataToDB then walks it and copies each file
 * into ALRETRA_CROP_ORIGIN_VIDEO or ALRETRA_CROP_ORIGIN_PIC, through uriToFileApiQ on SDK O and
 * above or pathToFileApiQ below. It builds a VideoPhoto record for each file, queues the ones
 * DBDao does not already know, and saves them in one batch. All state lives in mutable fields of
 * this object, so it is shared by every caller.
 */
package com.peltalin.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.peltalin.bean.SelectPhotoBean
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhoto
import com.peltalin.db.VideoPhotos
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.priroLin.utils.CutConstants
import com.priroLin.utils.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object CutUtil {

    /**
     * Projection for image queries. Only the DATA column is actually read from the rows.
     */
    private val sLocalImagesColumns = arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.MIME_TYPE)
    /**
     * Same as the image projection plus DURATION, used for video queries in uriToFileApiQ.
     */
    private val sLocalVideoColumns = arrayOf(MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION)
    private val sLocalAudioColumns = arrayOf(MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION)

    /**
     * Input list for setDataToDB. It is cleared there only after a non-empty batch has been handed
     * to DBDao.
     */
    var selectedResourcesSet = ArrayList<SelectPhotoBean>()
    /**
     * Type codes stored as strings. setDataToDB writes the literals "0" and "1", which match VIDEO
     * and PHOTO.
     */
    var VIDEO = "0"
    var PHOTO = "1"
    var COLLECT = "2"
    var selectPhotoManagerTag = 0
    /**
     * Time in milliseconds of the last tap that isMoreTouchCollect let through. Starting at 0
     * means the first call always passes.
     */
    var isMoreTouch:Long = 0L
    var isDownSelece = false

    /**
     * Returns the duration in milliseconds read from file metadata, or 0 when the file can't be
     * opened or has no duration.
     */
    fun getVideoLongTime(filePath: String): Long {
        var time:Long = 0
        val retr = MediaMetadataRetriever()
        try {
            retr.setDataSource(filePath)
            val duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)//获得时长
            // A missing duration makes the !! throw. The catch below absorbs it, so the method
            // returns 0 rather than failing.
            time = duration!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("获取视频的时长异常！")
        }
        return time
    }

    /**
     * Like getVideoLongTime, but it first resolves the path to a MediaStore content Uri and reads
     * through that Uri. It returns 0 on any failure, including a path that has no Uri.
     */
    fun getVideoLongTimeUri(filePath: String): Long {
        var time:Long = 0
        val retr = MediaMetadataRetriever()
        try {
            val uri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), filePath)
            retr.setDataSource(AlretraDroneApplication.getApplication(), uri)
            val duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)//获得时长
            time = duration!!.toLong()
            retr.release()
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("获取视频的时长异常！")
        }
        return time
    }

    /**
     * Formats seconds as MM:SS under one hour and HH:MM:SS from one hour up. For example, 125
     * gives minute 2 and second 5, so "02:05". 3725 gives 62 minutes, so hour 1, minute 2 and
     * second 5, which is "01:02:05". Zero or negative input gives "00:00", and anything from 100
     * hours up (360000 s) is clamped to "99:59:59".
     */
    fun secToTimeInt(time: Int): String {
        val timeStr: String
        var hour: Int
        var minute: Int
        var second: Int
        if (time <= 0)
            return "00:00"
        else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99)
                    return "99:59:59"
                minute %= 60
                // Subtracting whole hours and minutes leaves the same value as time % 60.
                second = time - hour * 3600 - minute * 60
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    /**
     * Pads 0..9 to two digits, so 7 becomes "07". Negatives and values of 10 or more are returned
     * unchanged, so 123 stays "123". The result is never null despite the nullable type.
     */
    private fun unitFormat(i: Int): String? {
        var retStr: String? = null
        if (i in 0..9)
            retStr = "0" + Integer.toString(i)
        else
            retStr = "" + i
        return retStr
    }

    /**
     * Formats the file's last-modified time as yyyy-MM-dd in the default time zone. A missing file
     * has a lastModified of 0, so it yields the epoch day.
     */
    fun getFileDate(path: String): String {
        val file = File(path)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(file.lastModified()))
    }

    /**
     * Same yyyy-MM-dd format, applied to a timestamp in milliseconds.
     */
    fun getFileDate(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(time))
    }

    /**
     * File.lastModified returns 0 for a missing file, so 0 here means the file is absent or
     * unreadable.
     */
    fun getFileDateLong(path: String): Long {
        val file = File(path)
        return file.lastModified()
    }

    /**
     * Substring test, not an extension check. ".mp4" and ".MP4" match but ".Mp4" does not, and
     * ".avi" matches anywhere in the path. This result decides the video folder versus the picture
     * folder in every copy method below.
     */
    fun isVideo(filePath: String): Boolean {
        if (TextUtils.isEmpty(filePath))
            return false
        return if (filePath.contains(".mp4") || filePath.contains(".avi") || filePath.contains(".MP4")) true else false
    }

    /**
     * Consumes selectedResourcesSet. For each entry it copies the file, builds a record and queues
     * it if it is new, and then saves the queue in one call. Any exception on one item skips only
     * that item, which gets no record.
     */
    fun setDataToDB() {

        val saveDataList = ArrayList<VideoPhotos>()

        for (i in 0 until selectedResourcesSet.size) {
            val path = selectedResourcesSet[i].path
            val bSelect = selectedResourcesSet[i].isSelect
            val vpObj = VideoPhoto()
            try {
                val uri: Uri?
                if (isVideo(path)) {
                    uri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), path)
                    // From O upward the copy goes through a MediaStore query on the Uri, and below
                    // O through a direct file stream. If no Uri is found, the !! throws and the
                    // item is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        uriToFileApiQ(AlretraApplication.getApplication(), uri!!, path)
                    }else{
                        pathToFileApiQ(path)
                    }
                    // The stored path is the destination folder plus the file name, not the source
                    // path.
                    vpObj.setPhotoVideoPath(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + File(path).name)
                } else {
                    uri = AlxImageLoader.getImageContentUri(AlretraApplication.getApplication(), path)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        uriToFileApiQ(AlretraApplication.getApplication(), uri!!, path)
                    }else{
                        pathToFileApiQ(path)
                    }
                    vpObj.setPhotoVideoPath(CutConstants.ALRETRA_CROP_ORIGIN_PIC + File(path).name)
                }
                // Only videos take a play time and date from the bean; photos only get a type.
                if (isVideo(path)) {
                    val videoTime = selectedResourcesSet[i].videoTime
                    val videoDate = selectedResourcesSet[i].videoDate
                    vpObj.setType("0")
                    vpObj.setPhotoVideoPlayTime(videoTime)
                    vpObj.setPhotoVideoDate(videoDate)
                } else {
                    vpObj.setType("1")
                }
                // New records always start unselected and uncollected.
                vpObj.setSelect(false)
                vpObj.setIsCollect("0")
                val vppObj = VideoPhotos()
                vppObj.setVideoPhots(vpObj)
                // The lookup is keyed by the source path and runs after the copy, so a file that
                // is already known is copied again but not queued.
                val vpList = DBDao.selectIsExists4j(path)
                LogX.e("判断数据库中是否存在："+vpList)
                if (!vpList) {
                    saveDataList!!.add(vppObj)
                }
            } catch (e: Exception) {

            }

        }

        // Save exceptions are swallowed, and the set is cleared after the attempt whether or not
        // the save succeeded. When nothing new was queued, the set is left intact.
        if (!saveDataList.isEmpty()) {
            LogX.e("===saveAllData=====>" + saveDataList!!.size)
            try {
                DBDao.saveAllData(saveDataList)
            } catch (e: Exception) {
            } finally {
            }
            selectedResourcesSet.clear()
        }
    }

    /**
     * Queries the image Uri for up to 5 rows, newest first, takes the first row's DATA path, and
     * copies that file to path + "username.png". The path argument therefore needs a trailing
     * separator. Below R the sort and limit go in the sort-order string and use date_modified.
     * From R upward they go in a query Bundle and sort by DATE_TAKEN.
     */
    fun photoUriToFileApiQ(context: Context, uri: Uri, path:String) {
        val resolver = context.contentResolver
        var cursor: Cursor? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            cursor = resolver.query(uri, sLocalImagesColumns, null, null, "date_modified desc limit 5")
            if (cursor!!.moveToFirst()) {
                try{
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val dataPath = cursor.getString(columnIndex)
                    if (File(dataPath).exists()) {
                        FileUtils.copyFile(FileInputStream(dataPath), FileOutputStream(path+"username.png"))
                    }
                }catch (e: IOException) {

                }finally {
                    cursor.close()
                }
            }
        } else {
            val queryArgs = Bundle()
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_TAKEN))
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
            cursor = resolver.query(uri, sLocalImagesColumns, queryArgs, null)
            if (cursor!!.moveToFirst()) {
                try{
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val dataPath = cursor.getString(columnIndex)
                    if (File(dataPath).exists()) {
                        FileUtils.copyFile(FileInputStream(dataPath), FileOutputStream(path+"username.png"))
                    }
                }catch (e: IOException) {

                }finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Direct stream copy into the crop folder under the source's file name, creating the folder
     * first if needed. IOExceptions, such as a missing source, are swallowed, so the caller cannot
     * tell whether the copy happened.
     */
    fun pathToFileApiQ(path:String) {

        try{
            if (isVideo(path)) {
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                }
                FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO+ File(path).name))

            } else {
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                }
                FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC+ File(path).name))
            }
        }catch (e: IOException) {

        }finally {

        }
    }

    /**
     * Four branches: SDK below R or from R up, crossed with video or picture by file name. Each
     * queries the Uri for at most 5 rows, newest first, and copies the file named by the first
     * row's DATA path. The destination name comes from the argument path, which keeps it equal to
     * the name setDataToDB stores.
     */
    fun uriToFileApiQ(context: Context, uri: Uri, path:String) {
        val name = File(path).name
        val resolver = context.contentResolver
        var cursor: Cursor? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isVideo(name)) {
                cursor = resolver.query(uri, sLocalVideoColumns, null, null, "date_modified desc limit 5")
                if (cursor!!.moveToFirst()) {
                    try{
                        // Images.Media.DATA is inherited from MediaColumns, so it names the same
                        // column that Video uses.
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        // This local path shadows the parameter; from here on it is the path read
                        // from the row.
                        val path = cursor.getString(columnIndex)
                        if (File(path).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO+name))
                        }
                    }catch (e: IOException) {

                    }finally {
                        cursor.close()
                    }
                }
            } else {
                cursor = resolver.query(uri, sLocalImagesColumns, null, null, "date_modified desc limit 5")
                if (cursor!!.moveToFirst()) {
                    try{
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val path = cursor.getString(columnIndex)
                        if (File(path).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC+name))
                        }
                    }catch (e: IOException) {

                    }finally {
                        cursor.close()
                    }
                }
            }
        } else {
            if (isVideo(name)) {
                val queryArgs = Bundle()
                // From R upward the sort is by DATE_TAKEN, whereas the branch below R sorts by
                // date_modified.
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_TAKEN))
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
                cursor = resolver.query(uri, sLocalVideoColumns, queryArgs, null)

                if (cursor!!.moveToFirst()) {
                    try{
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val path = cursor.getString(columnIndex)
                        if (File(path).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO+name))

                        }
                    }catch (e: IOException) {

                    }finally {
                        cursor.close()
                    }
                }
            } else {
                val queryArgs = Bundle()
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_TAKEN))
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
                cursor = resolver.query(uri, sLocalImagesColumns, queryArgs, null)

                if (cursor!!.moveToFirst()) {
                    try{
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val path = cursor.getString(columnIndex)
                        if (File(path).exists()) {

                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            FileUtils.copyFile(FileInputStream(path), FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC+name))

                        }
                    }catch (e: IOException) {

                    }finally {
                        cursor.close()
                    }
                }
            }
        }

    }

    /**
     * Saves a single record. Any exception from DBDao is swallowed.
     */
    fun setCreateDataToDB(videophotos: VideoPhotos) {
        try {
            DBDao.saveData(videophotos)
        } catch (e: Exception) {
        } finally {
        }
    }

    /**
     * Debounce check. It returns true (ignore the tap) when called within `times` ms of the last
     * accepted call; otherwise it records now and returns false. For example, with times=500 and a
     * tap accepted at 1000, a call at 1300 gives 300<500, so true, and a call at 1600 gives false
     * and stores 1600. Rejected calls do not push the window forward.
     */
    fun isMoreTouchCollect(times: Long): Boolean {
        val time = System.currentTimeMillis()
        if (time - isMoreTouch < times) {
            return true
        } else {
            isMoreTouch = time
        }
        return false
    }

    fun getStringText(context: Context, id: Int):String {
       return context.resources.getString(id)
    }

    /**
     * Has a side effect: a missing file also has its database rows removed by path. If an
     * exception is thrown, the method returns false.
     */
    fun fileIsExists(path: String): Boolean{
        return try {
            val f = File(path)
            if(!f.exists()){
                DBDao.deletePathData(path)
                return false
            }
            return true
        }catch (e: Exception){
            false
        }
    }

    /**
     * File.length returns 0 for a missing file.
     */
    fun getFileSize(path: String): Long{
        val f = File(path)
        return f.length()
    }

    /**
     * Builds the multi-line detail text for a video: date, size, resolution, frame rate, duration
     * and name. If MediaPlayer.create fails and returns null, mp.duration throws, and the method
     * returns an empty string.
     */
    fun getVideoMediaPlayer4Name(mContext: Context , path : String): String{
        try {
            val f = File(path)
            // From API 24 up the file is opened through a FileProvider Uri with authority
            // packageName + ".fileprovider"; below that a plain file Uri is used.
            val mp = when {
                Build.VERSION.SDK_INT >= 24 -> {
                    MediaPlayer.create(mContext, FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", f))
                }
                else -> {
                    MediaPlayer.create(mContext, Uri.fromFile(f))
                }
            }
            val duration = mp.duration
            val height = mp.videoHeight
            val width = mp.videoWidth
            mp.release()
            // Resolution is printed as height x width. The 30FPS is a fixed literal, not read from
            // the file. The duration is converted from milliseconds to seconds before
            // Utils.secToTimeInt formats it.
            return  getStringText(mContext, R.string.record_fly_list_date) +"："+getFileDate(path)  +"\n\n"+
                    getStringText(mContext, R.string.cut_text18) +"："+ Utils.FormetFileSize(getFileSize(path)) +"\n\n"+
                    getStringText(mContext, R.string.cut_text26) +"："+height+"x"+width +"\n\n"+
                    getStringText(mContext, R.string.cut_text27) +"：30FPS\n\n"+
                    getStringText(mContext, R.string.cut_text28) +"："+Utils.secToTimeInt(duration/1000) +"\n\n"+
                    getStringText(mContext, R.string.cut_text30) +"："+File(path).getName()
        }catch (e: Exception){
            e.printStackTrace()
            return  ""
        }
    }

    /**
     * Photo details carry only the date and size, and the method returns an empty string on any
     * exception.
     */
    fun getPhotoDetial4Name(mContext: Context, path: String): String {
        return try{
            getStringText(mContext, R.string.record_fly_list_date) +"："+ getFileDate(path) +"\n\n"+
                    getStringText(mContext, R.string.cut_text18) +"："+ Utils.FormetFileSize(getFileSize(path))
        } catch (e: Exception){
            e.printStackTrace()
            ""
        }
    }
}
