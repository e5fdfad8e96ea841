/*
 * Response envelope with several overlapping fields for code, message and payload; as a Parcelable
 * it carries only code, since writeToParcel writes that one int and the Parcel constructor reads
 * it back.
 */
package com.briverel.hubsanlib.basemvp.basebean

import android.os.Parcel
import android.os.Parcelable

class BaseResponseBean<T> : Parcelable{

    /**
     * "code": 0,
     * "errorCode": 0,
     * "message": "string",
     * "data": "string",
     * "count": 0
     */

    var code: Int = 0
    val msg: String? = null
    val data: T? = null             //基本数据类型

    val count : Int = 0

    val errorCode: Int = 0
    val errorMsg: String? = null
    val responseData: T? = null     //返回的是集合数据类型的

    val message : String? = null

    override fun toString(): String {
        return "BaseResponseBean(code=$code, msg=$msg, data=$data, count=$count, errorCode=$errorCode, errorMsg=$errorMsg, responseData=$responseData, message=$message)"
    }

    constructor()

    /**
     * Every field except code comes back as null or 0.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels always rebuild as BaseResponseBean<Any>, whatever T was written.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponseBean<Any>> {
        override fun createFromParcel(parcel: Parcel): BaseResponseBean<Any> {
            return BaseResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponseBean<Any>?> {
            return arrayOfNulls(size)
        }
    }
}
