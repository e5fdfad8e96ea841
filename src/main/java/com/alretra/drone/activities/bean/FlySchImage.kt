/*
 * Wraps a single image URL so it can travel in a Parcel. writeToParcel and the Parcel constructor
 * handle only url, and CREATOR rebuilds instances from it.
 */
package com.alretra.drone.activities.bean

import android.os.Parcel
import android.os.Parcelable

class FlySchImage() : Parcelable {
    var url: String? = null




    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
    }
    constructor(parcel: Parcel) : this() {
        this.url = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlySchImage> = object : Parcelable.Creator<FlySchImage> {
            override fun createFromParcel(source: Parcel) = FlySchImage(source)

            override fun newArray(size: Int) = Array<FlySchImage?>(size) { null }
        }
    }
}
