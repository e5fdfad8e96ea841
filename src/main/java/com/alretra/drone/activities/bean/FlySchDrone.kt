/*
 * Holds one drone entry that can be passed in a Parcel and sorted. Identity rests on id alone, so
 * two entries with the same id are equal and hash alike whatever their other fields hold.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchDrone() : Parcelable, Comparable<FlySchDrone> {
    var id: Long = 0
    var drone: String? = null
    var banner: String? = null
    var sortid: Int = 0
    var status: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is FlySchDrone) {
            return false
        }
        if (this.id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Fields are written in the same order the Parcel constructor reads them. Changing one order
     * without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.drone)
        dest.writeString(this.banner)
        dest.writeInt(this.sortid)
        dest.writeInt(this.status)
    }

    override fun describeContents() = 0

    protected constructor(parcel: Parcel) : this() {
        this.id = parcel.readLong()
        this.drone = parcel.readString()
        this.banner = parcel.readString()
        this.sortid = parcel.readInt()
        this.status = parcel.readInt()
    }

    constructor(id: Long,drone: String?) : this() {
        this.id = id
        this.drone = drone
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchDrone> = object : Parcelable.Creator<FlySchDrone> {
            override fun createFromParcel(source: Parcel) : FlySchDrone {
                return FlySchDrone(source)
            }

            override fun newArray(size: Int) = Array<FlySchDrone?>(size) { null }
        }
    }

    /**
     * Sorts by sortid descending, then by id descending. With sortid 5 against 3, the result is 3
     * - 5 = -2, so the entry with 5 comes first.
     */
    override fun compareTo(other: FlySchDrone): Int {
        val sortIdIt = other.sortid - this.sortid
        return if (sortIdIt == 0) {
            (other.id - this.id).toInt()
        } else {
            sortIdIt
        }
    }



}
