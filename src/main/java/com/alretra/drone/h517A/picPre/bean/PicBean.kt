/*
 * Describes one picture or video file entry, with its names, paths, size, selection flags,
 * download state and pixel size, and lets it travel through an Android Parcel. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, with each boolean sent
 * as one byte. Equality and hash look only at serviceName, so two beans with the same serviceName
 * match in sets, maps and list lookups even when their other fields differ.
 */
package com.alretra.drone.h517A.picPre.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

class PicBean() : Parcelable {

    var serviceName: String? = null
    var thumbnailName: String? = null
    var thumbnailPath: String? = null
    var detailsName: String? = null
    var detailsPath: String? = null
    var date = 0L//以秒为单位
    var isSelect = false
    var dIsSelect = false
    var sourceIndex//文件夹列表的item序号
            : Int = 0
    var playTime//播放时间，单位 秒
            : Int = 0
    var fSize = 0L //文件大小
    var type = 0//0:图片；1：视频
    var state = 0//0表示初始状态，1表示预下载状态，2表示下载中，3表示已下载，4表示下载失败。
    var progress = 0 //下载进度
    var receive = 0L // 已经接收的数据大小

    var isHeader = false
    var width = 0

    var height = 0

    /**
     * Reads must stay one for one with writeToParcel; a new field has to go in at the same place
     * in both, or every later field is read wrong.
     */
    protected constructor(`in`: Parcel) : this() {
        serviceName = `in`.readString()
        thumbnailName = `in`.readString()
        thumbnailPath = `in`.readString()
        detailsName = `in`.readString()
        detailsPath = `in`.readString()
        date = `in`.readLong()
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSelect = `in`.readByte().toInt() != 0
        dIsSelect = `in`.readByte().toInt() != 0
        sourceIndex = `in`.readInt()
        playTime = `in`.readInt()
        fSize = `in`.readLong()
        type = `in`.readInt()
        state = `in`.readInt()
        progress = `in`.readInt()
        receive = `in`.readLong()
        isHeader = `in`.readByte().toInt() != 0
        width = `in`.readInt()
        height = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceName)
        dest.writeString(thumbnailName)
        dest.writeString(thumbnailPath)
        dest.writeString(detailsName)
        dest.writeString(detailsPath)
        dest.writeLong(date)
        dest.writeByte((if (isSelect) 1 else 0).toByte())
        dest.writeByte((if (dIsSelect) 1 else 0).toByte())
        dest.writeInt(sourceIndex)
        dest.writeInt(playTime)
        dest.writeLong(fSize)
        dest.writeInt(type)
        dest.writeInt(state)
        dest.writeInt(progress)
        dest.writeLong(receive)
        dest.writeByte((if (isHeader) 1 else 0).toByte())
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two beans whose serviceName is null count as equal, because Kotlin == on two nulls is true.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is PicBean)
            return false

        val picBean = obj as PicBean?

        return serviceName == picBean!!.serviceName
    }

    override fun hashCode(): Int {
        // A null serviceName hashes to 31, so all null-named beans share one hash, in step with
        // equals.
        return Objects.hash(serviceName)
    }

    override fun toString(): String {
        return "PicBean(serviceName=$serviceName, thumbnailName=$thumbnailName, thumbnailPath=$thumbnailPath, detailsName=$detailsName, detailsPath=$detailsPath, date=$date, isSelect=$isSelect, dIsSelect=$dIsSelect, sourceIndex=$sourceIndex, playTime=$playTime, fSize=$fSize, type=$type, state=$state, progress=$progress, receive=$receive, isHeader=$isHeader, width=$width, height=$height)"
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PicBean> = object : Parcelable.Creator<PicBean> {
            override fun createFromParcel(`in`: Parcel): PicBean {
                return PicBean(`in`)
            }

            // Gives an array whose slots all start null.
            override fun newArray(size: Int): Array<PicBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
