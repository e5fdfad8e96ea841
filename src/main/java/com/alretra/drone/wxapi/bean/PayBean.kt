/*
 * Carries payment parameters that Gson fills from JSON and that Android passes between components
 * as a Parcelable. The parameters are order id, app, partner and prepay ids, package, nonce,
 * timestamp, signature and an Alipay string. writeToParcel writes the ten strings, and the parcel
 * constructor reads them back in exactly the same sequence. CREATOR links the two for the
 * platform.
 */
package com.alretra.drone.wxapi.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PayBean() :
    Parcelable {
    var order_id: String? = null
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null

    /**
     * Gson reads the JSON key "package" into wx_package. packagestr is a separate field filled
     * from its own key.
     */
    @SerializedName("package")
    var wx_package: String? = null
    var packagestr: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var alipay_str: String? = null
    /**
     * This sequence must match the reads at 161 one to one. A new field has to be added to both at
     * the same position, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(order_id)
        dest.writeString(appid)
        dest.writeString(partnerid)
        dest.writeString(prepayid)
        dest.writeString(wx_package)
        dest.writeString(packagestr)
        dest.writeString(noncestr)
        dest.writeString(timestamp)
        dest.writeString(sign)
        dest.writeString(alipay_str)
    }

    /**
     * Reached through CREATOR.createFromParcel. A null string written earlier is read back as
     * null.
     */
    protected constructor(parcel: Parcel) : this() {
        order_id = parcel.readString()
        appid = parcel.readString()
        partnerid = parcel.readString()
        prepayid = parcel.readString()
        wx_package = parcel.readString()
        packagestr = parcel.readString()
        noncestr = parcel.readString()
        timestamp = parcel.readString()
        sign = parcel.readString()
        alipay_str = parcel.readString()
    }

    /**
     * Null fields are printed as the text null, inside the quotes.
     */
    override fun toString(): String {
        return "PayBean{" +
                "order_id='" + order_id + '\''.toString() +
                ", appid='" + appid + '\''.toString() +
                ", partnerid='" + partnerid + '\''.toString() +
                ", prepayid='" + prepayid + '\''.toString() +
                ", wx_package='" + wx_package + '\''.toString() +
                ", packagestr='" + packagestr + '\''.toString() +
                ", noncestr='" + noncestr + '\''.toString() +
                ", timestamp='" + timestamp + '\''.toString() +
                ", sign='" + sign + '\''.toString() +
                ", alipay_str='" + alipay_str + '\''.toString() +
                '}'.toString()
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val serialVersionUID = -211018191629342101L

        @JvmField
        val CREATOR: Parcelable.Creator<PayBean?> = object : Parcelable.Creator<PayBean?> {
            // Builds the object directly from the parcel, so the nullable return type is never
            // null here.
            override fun createFromParcel(source: Parcel): PayBean? {
                return PayBean(source)
            }

            override fun newArray(size: Int): Array<PayBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
