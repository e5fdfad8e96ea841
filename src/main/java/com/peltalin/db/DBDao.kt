/*
 * Wraps LitePal calls that store, delete, query and update VideoPhotos records, matched mostly by
 * their photoVideoPath column, while one save and one existence check use VideoPhoto instead.
 * Column values are passed as strings, so flags such as type and isCollect are compared as text.
 * The two delete methods catch and log exceptions, while the queries and the update let them
 * propagate to the caller.
 */
package com.peltalin.db

import android.content.ContentValues
import android.text.TextUtils

import com.briverel.hubsanlib.commonutils.LogX

import org.litepal.LitePal

object DBDao {

    fun saveAllData(videoPhotoList: List<VideoPhotos>) {
        LitePal.saveAll(videoPhotoList)
    }

    fun saveData(mVideoPhoto : VideoPhoto) {
        mVideoPhoto.save()
    }

    fun saveData(mVideoPhotos: VideoPhotos) {
        mVideoPhotos.save()
    }

    fun deletePathData(videoPhotPath: String?) {
        try {
            // A null or empty path is skipped, so no delete runs without a value to match.
            if (!TextUtils.isEmpty(videoPhotPath)) {
                LitePal.deleteAll(VideoPhotos::class.java, "photoVideoPath = ?", videoPhotPath)
            }
        } catch (e: Exception) {
            LogX.e("SQL数据库删除单个记录异常")
        }
    }

    fun deleteAllData() {
        try {
            LitePal.deleteAll(VideoPhotos::class.java)
        } catch (e: Exception) {
            LogX.e("SQL数据库删除所有记录异常")
        }
    }

    fun selectData(type: String): List<VideoPhotos> {
        return LitePal.where("type = ?", type).find(VideoPhotos::class.java)
    }

    fun selectALlData(): List<VideoPhotos> {
        return LitePal.findAll(VideoPhotos::class.java)
    }

    fun selectCollect(isCollect: String): List<VideoPhotos> {
        return LitePal.where("isCollect = ?", isCollect).find(VideoPhotos::class.java)
    }

    fun selectVideoPhoto(photoVideoPath: String): List<VideoPhotos> {
        return LitePal.where("photoVideoPath = ?", photoVideoPath).find(VideoPhotos::class.java)
    }

    fun selectIsExists(path: String) : Boolean {
        // Queries the VideoPhoto table, whereas selectIsExists4j checks VideoPhotos for the same
        // path.
        return LitePal.where("photoVideoPath = ?", path).find(VideoPhoto::class.java).size > 0
    }

    fun selectIsExists4j(path: String) : Boolean {
        return LitePal.where("photoVideoPath = ?", path).find(VideoPhotos::class.java).size > 0
    }

    fun updateItem(path: String, collect: String) {
        val values = ContentValues()
        values.put("isCollect", collect)
        // Sets isCollect on every VideoPhotos row with this path, not only the first match.
        LitePal.updateAll(VideoPhotos::class.java, values, "photoVideoPath = ?", path)
    }
}
