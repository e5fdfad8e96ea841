/*
 * Holds a video category's id, lang, name and sortid and parcels them with fixed-width writes, in
 * one order shared by the Parcel constructor and writeToParcel. Sorting puts higher sortid first,
 * with ties going to the higher id.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchVideoCategory() : Parcelable, Comparable<FlySchVideoCategory> {
    var id = 0L
    var lang = 0
    var name: String? = null
    var sortid = 0

    /**
     * Field reads must follow writeToParcel's write order exactly.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        lang = parcel.readInt()
        name = parcel.readString()
        sortid = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lang)
        parcel.writeString(name)
        parcel.writeInt(sortid)
    }

    /**
     * Subtracting this from other reverses natural order, so a negative result means this category
     * ranks ahead of other.
     */
    override fun compareTo(other: FlySchVideoCategory): Int {
        val sortidV = other.sortid - sortid
        if (sortidV == 0) return (other.id - id).toInt()
        return sortidV
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlySchVideoCategory> {
            override fun createFromParcel(parcel: Parcel): FlySchVideoCategory {
                return FlySchVideoCategory(parcel)
            }

            override fun newArray(size: Int): Array<FlySchVideoCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
