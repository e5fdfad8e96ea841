/*
 * Pairs a mark string with a selection flag and makes it Parcelable, storing the flag as a byte of
 * 1 or 0.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchMarks(var marks: String?,var isSelect: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlySchMarks) {
            return false
        }
        // Compares marks case-sensitively and ignores isSelect, so a selected and an unselected
        // copy of the same mark are equal. Two null marks also count as equal.
        return this.marks.equals(other.marks, false)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marks)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlySchMarks> {
        override fun createFromParcel(parcel: Parcel): FlySchMarks {
            return FlySchMarks(parcel)
        }

        override fun newArray(size: Int): Array<FlySchMarks?> {
            return arrayOfNulls(size)
        }
    }
}
