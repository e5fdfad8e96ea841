/*
 * Carries a binding id, a bind time and the remote and drone serial numbers. It is Parcelable, so
 * it can be passed in Android Parcels and nested inside MyEquipment.
 */
package com.alretra.drone.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

// 云端的遥控器绑定数据
class DeviceRemote() : Parcelable {

    var id: Long = 0

    var bind_time: String? = null // 绑定时间
    var remote_sn: String? = null  // 遥控器SN

    var drone_sn: String? = null  //无人机SN

    /**
     * Reads in exactly the order writeToParcel writes: id, bind_time, remote_sn, drone_sn. Any
     * mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        bind_time = parcel.readString()
        remote_sn = parcel.readString()
        drone_sn = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bind_time)
        parcel.writeString(remote_sn)
        parcel.writeString(drone_sn)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRemote> = object : Parcelable.Creator<DeviceRemote> {
            override fun createFromParcel(source: Parcel): DeviceRemote {
                return DeviceRemote(source)
            }

            override fun newArray(size: Int): Array<DeviceRemote?> {
                return arrayOfNulls(size)
            }
        }
    }
}
