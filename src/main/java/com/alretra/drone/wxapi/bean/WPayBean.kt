/*
 * Pairs a notify URL with a nested PayBean so both travel as one Parcelable. The nested bean is
 * written by its own writeToParcel and rebuilt through its CREATOR.
 */
package com.alretra.drone.wxapi.bean

import android.os.Parcel
import android.os.Parcelable

class WPayBean() :
    Parcelable {
    var notify_url: String? = null
    var app_response: PayBean? = null

    constructor(parcel: Parcel) : this() {
        notify_url = parcel.readString()
        // PayBean's class loader lets readParcelable find PayBean's CREATOR. A null written at 228
        // comes back as null.
        app_response = parcel.readParcelable(PayBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notify_url)
        // Written after notify_url, the same order the constructor reads them.
        parcel.writeParcelable(app_response, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WPayBean> = object : Parcelable.Creator<WPayBean> {
            override fun createFromParcel(parcel: Parcel): WPayBean {
                return WPayBean(parcel)
            }

            override fun newArray(size: Int): Array<WPayBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
