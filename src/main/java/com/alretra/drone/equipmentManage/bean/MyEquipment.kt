/*
 * Describes one piece of user equipment with its binding, loss state, product, remote controller
 * and order, and makes it Parcelable. The Parcel constructor reads fields in the same order
 * writeToParcel writes them. It reads the nested DeviceRemote, ProductBySku and OrderBean through
 * their own class loaders, and each Boolean as a single byte. Equality and hashing use only
 * serial_number, so instances with the same serial number count as one in sets and maps.
 */
package com.alretra.drone.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

class MyEquipment() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyEquipment> = object : Parcelable.Creator<MyEquipment> {

            override fun createFromParcel(source: Parcel): MyEquipment {
                return MyEquipment(source)
            }

            override fun newArray(size: Int): Array<MyEquipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: Long = 0

    var bind_time: String? =null // 绑定时间
    var name: String? =null // 用户设置的名字

    var sku: String? =null // 产品SKU
    var email: String? = null //请注意用户邮箱为空的bug
    var lost_time: String? =null // 挂失时间
    var losted: Int = 0 // 是否丢失
    var ostype: String? = null //系统类型
    var serial_number: String? =null // sn
    var url: String? =null // 用户自定义的飞机名字
    var remote: DeviceRemote? = null

    var product: ProductBySku? = null


    //下单信息
    var order: OrderBean? = null

    //是或否被選中
    var isSelect: Boolean = false

    /**
     * 是否是一个新的
     */
    var isAdd = false

    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        bind_time = `in`.readString()
        name = `in`.readString()
        sku = `in`.readString()
        email = `in`.readString()
        lost_time = `in`.readString()
        losted = `in`.readInt()
        ostype = `in`.readString()
        serial_number = `in`.readString()
        url = `in`.readString()
        // readParcelable gives back null when null was written, so equipment with no remote,
        // product or order keeps that null after the round trip.
        remote = `in`.readParcelable(DeviceRemote::class.java.classLoader)
        product = `in`.readParcelable(ProductBySku::class.java.classLoader)
        order = `in`.readParcelable(OrderBean::class.java.classLoader)
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isSelect = `in`.readByte().toInt() != 0
        isAdd = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bind_time)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(email)
        dest.writeString(lost_time)
        dest.writeInt(losted)
        dest.writeString(ostype)
        dest.writeString(serial_number)
        dest.writeString(url)
        dest.writeParcelable(remote, flags)
        dest.writeParcelable(product, flags)
        dest.writeParcelable(order, flags)
        dest.writeByte(if (isSelect) 1.toByte() else 0.toByte())
        dest.writeByte(if (isAdd) 1.toByte() else 0.toByte())
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyEquipment) return false

        // Only serial_number decides equality, so two instances whose serial numbers are both null
        // also compare equal.
        if (serial_number != other.serial_number) return false

        return true
    }

    override fun hashCode(): Int {
        // A null serial number hashes to 0, which keeps hashing consistent with equals treating
        // two nulls as equal.
        return serial_number?.hashCode() ?: 0
    }


}
