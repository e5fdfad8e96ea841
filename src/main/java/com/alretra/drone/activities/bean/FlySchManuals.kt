/*
 * Describes a manual entry with two Int fields, loadStatus and progress, and makes it Parcelable
 * along with the rest. Equality and hashCode depend on id only, so a lookup still finds an entry
 * after its loadStatus or progress has changed.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FlySchManuals() : Parcelable {
    /**
     * Reads the eight fields in exactly the order writeToParcel writes them, so both must change
     * together.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        pid = parcel.readLong()
        lang = parcel.readString()
        title = parcel.readString()
        release_time = parcel.readString()
        file = parcel.readString()
        loadStatus = parcel.readInt()
        progress = parcel.readInt()
    }

    var id: Long = 0
    var pid: Long = 0
    var lang: String? = null
    var title: String? = null
    var release_time: String? = null
    var file: String? = null
    var loadStatus: Int = 0
    var progress: Int = 0

    override fun equals(other: Any?): Boolean {
        // Null or another type gives false. There is no identity check first, but an equal id
        // covers that case anyway.
        if (other !is FlySchManuals) {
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(pid)
        parcel.writeString(lang)
        parcel.writeString(title)
        parcel.writeString(release_time)
        parcel.writeString(file)
        parcel.writeInt(loadStatus)
        parcel.writeInt(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchManuals> = object : Parcelable.Creator<FlySchManuals> {
            override fun createFromParcel(source: Parcel): FlySchManuals {
                return FlySchManuals(source)
            }

            override fun newArray(size: Int): Array<FlySchManuals?> {
                return arrayOfNulls(size)
            }
        }
    }
}
