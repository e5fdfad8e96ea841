/*
 * Holds one FAQ question and answer with its sort position and a nullable isopen flag, parcelled
 * in one fixed order shared by the Parcel constructor and writeToParcel. Two entries are equal
 * when their ids match, and sorting puts higher sortid first, then higher id.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchoolFaqs() : Parcelable, Comparable<FlySchoolFaqs> {
    var id = 0L
    var lang = 0
    var question: String? = null
    var answer: String? = null
    var sortid = 0

    /**
     * Nullable, so it is parcelled with writeValue, which can carry null, instead of a primitive
     * write.
     */
    var isopen: Boolean? = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        lang = parcel.readInt()
        question = parcel.readString()
        answer = parcel.readString()
        sortid = parcel.readInt()
        // The as? cast leaves isopen null when null was written, instead of throwing.
        isopen = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lang)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeInt(sortid)
        parcel.writeValue(isopen)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlySchoolFaqs) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(id)
    }

    /**
     * Follows the same scheme as the other beans: other.sortid - sortid, falling back to other.id
     * - id when the sortids match.
     */
    override fun compareTo(other: FlySchoolFaqs): Int {
        val sortidV = other.sortid - sortid
        if (sortidV == 0) return (other.id - id).toInt()
        return sortidV
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlySchoolFaqs> {
            override fun createFromParcel(parcel: Parcel): FlySchoolFaqs {
                return FlySchoolFaqs(parcel)
            }

            override fun newArray(size: Int): Array<FlySchoolFaqs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
