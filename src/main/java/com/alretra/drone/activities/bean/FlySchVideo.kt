/*
 * Holds one video entry's fields and passes them between Android components as a Parcelable,
 * rebuilding it field by field through the Parcel constructor and CREATOR. Equality and hashing
 * use only id, while sorting puts higher sortid first and breaks ties by higher id.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchVideo() : Parcelable, Comparable<FlySchVideo> {
    var id = 0L
    var cid = 0L
    var title: String? = null
    var url: String? = null
    var introduction: String? = null
    var media_type = 0
    var video_image: String? = null
    /**
     * Nested image items, parcelled as a typed list through FlySchImage.CREATOR.
     */
    var image_group: List<FlySchImage> = ArrayList()
    var sortid = 0
    var mark: String? = null
    var release_time: String? = null
    var media_source: String? = null
    var recommend = 0
    var status = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them, so swapping any two reads
     * shifts every later value onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        cid = parcel.readLong()
        title = parcel.readString()
        url = parcel.readString()
        introduction = parcel.readString()
        // writeValue stores a type tag with the boxed Int, so readValue returns an Integer that
        // the cast unboxes.
        media_type = parcel.readValue(Int::class.java.classLoader) as Int
        video_image = parcel.readString()
        sortid = parcel.readValue(Long::class.java.classLoader) as Int
        mark = parcel.readString()
        release_time = parcel.readString()
        media_source = parcel.readString()
        image_group = parcel.createTypedArrayList(FlySchImage.CREATOR)!!
        recommend = parcel.readValue(Int::class.java.classLoader) as Int
        status = parcel.readValue(Int::class.java.classLoader) as Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(cid)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(introduction)
        parcel.writeValue(media_type)
        parcel.writeString(video_image)
        parcel.writeValue(sortid)
        parcel.writeString(mark)
        parcel.writeString(release_time)
        parcel.writeString(media_source)
        parcel.writeTypedList(image_group)
        parcel.writeValue(recommend)
        parcel.writeValue(status)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlySchVideo) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(id)
    }

    /**
     * Gives descending order: with sortid 5 here and 3 in other, 3 - 5 = -2 puts this first. On
     * equal sortid, an id of 10 here and 7 there gives -3, so the higher id again comes first.
     */
    override fun compareTo(other: FlySchVideo): Int {
        val sortidV = other.sortid - sortid
        if (sortidV == 0) return (other.id - id).toInt()
        return sortidV
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchVideo> = object : Parcelable.Creator<FlySchVideo> {
            override fun createFromParcel(source: Parcel): FlySchVideo = FlySchVideo(source)
            override fun newArray(size: Int): Array<FlySchVideo?> = arrayOfNulls(size)
        }
    }
}
