/*
 * Holds one product record, an id plus nullable name, sku, price strings and url, and makes it
 * Parcelable so it can be written to a Parcel and rebuilt from one through CREATOR and the Parcel
 * constructor.
 */
package com.alretra.drone.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

class ProductBySku : Parcelable {
    var id: Long = 0
    var name: String? = null
    var sku: String? = null
    var cny: String? = null
    var usd: String? = null
    var gbp: String? = null
    var url: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the Parcel constructor exactly; swapping two writes silently
     * shifts every later field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(cny)
        dest.writeString(usd)
        dest.writeString(gbp)
        dest.writeString(url)
    }

    constructor()

    protected constructor(`in`: Parcel) {
        id = `in`.readLong()
        name = `in`.readString()
        sku = `in`.readString()
        cny = `in`.readString()
        usd = `in`.readString()
        gbp = `in`.readString()
        url = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBySku> = object : Parcelable.Creator<ProductBySku> {
            override fun createFromParcel(source: Parcel): ProductBySku {
                return ProductBySku(source)
            }

            override fun newArray(size: Int): Array<ProductBySku?> {
                return arrayOfNulls(size)
            }
        }
    }
}
