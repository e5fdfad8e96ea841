/*
 * Holds an order for a device: buyer contact and postal address, product, payment, return shipping
 * and handling details. It makes the order Parcelable. writeToParcel and the protected Parcel
 * constructor walk the same 31 fields in the same order. The two Long ids use writeLong/readLong,
 * the four Int flags use writeInt/readInt, and the rest use strings. Adding or moving a field
 * means changing both methods at the same spot, or every later value lands in the wrong property.
 */
package com.alretra.drone.equipmentManage.bean

import android.os.Parcel
import android.os.Parcelable

class OrderBean() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBean> = object : Parcelable.Creator<OrderBean> {
            override fun createFromParcel(parcel: Parcel): OrderBean {
                return OrderBean(parcel)
            }

            // Returns an array of nulls of the requested size for the caller to fill, as
            // Parcelable.Creator expects.
            override fun newArray(size: Int): Array<OrderBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: Long = 0
    var email: String? = null //邮箱
    var name: String? = null //姓名
    var email_address: String? = null //邮寄地址
    var post_code: String? = null //邮编
    var country: String? = null // 国家
    var province: String? = null //省
    var city: String? = null //城市
    var address: String? = null // 街道
    var phone: String? = null // 电话
    var create_time: String? = null //创建时间
    var serial_number: String? = null //串号
    var flight_log: Int = 0// fly log是否上传 0未上传 1上传 默认0
    var product_id: Long = 0 // 产品ID
    var product_name: String? = null /// 产品名字
    var product_sku: String? = null /// 产品SKU
    var product_price: String? = null // 产品价格
    var orderid: String? = null //订单ID
    var currency_type: String? = null// 货币类型
    var pay_method: String? = null // 支付方式
    /**
     * payUrl has no note of its own but travels between pay_method and pay_time in both Parcel
     * methods.
     */
    var payUrl: String?= null
    var pay_time: String? = null // 付款时间
    var pay_money: String? = null// 付款金额
    var pay_status: Int = 0// 付款状态 0未支付 1 为支付
    var send_email: Int = 0// 是否发送邮箱消息提示
    var done: Int = 0// 设备是否寄发 0未寄发 1已寄发
    var back_express_company: String? = null//返回的快递
    var back_express_number: String? = null//快递单号
    var new_sn: String? = null
    var operator: String? = null// 处理管理员账号
    var operate_time: String? = null// 处理时间

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written too; the Parcel marks them so that readString returns null on the
     * other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(email_address)
        dest.writeString(post_code)
        dest.writeString(country)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeString(create_time)
        dest.writeString(serial_number)
        // flight_log, pay_status, send_email and done travel as raw Ints, so values other than 0
        // and 1 pass through unchanged.
        dest.writeInt(flight_log)
        dest.writeLong(product_id)
        dest.writeString(product_name)
        dest.writeString(product_sku)
        dest.writeString(product_price)
        dest.writeString(orderid)
        dest.writeString(currency_type)
        dest.writeString(pay_method)
        dest.writeString(payUrl)
        dest.writeString(pay_time)
        dest.writeString(pay_money)
        dest.writeInt(pay_status)
        dest.writeInt(send_email)
        dest.writeInt(done)
        dest.writeString(back_express_company)
        dest.writeString(back_express_number)
        dest.writeString(new_sn)
        dest.writeString(operator)
        dest.writeString(operate_time)
    }

    /**
     * Each read must match the write above in type as well as order. Reading an Int where a Long
     * was written would misalign every field after it.
     */
    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        email = `in`.readString()
        name = `in`.readString()
        email_address = `in`.readString()
        post_code = `in`.readString()
        country = `in`.readString()
        province = `in`.readString()
        city = `in`.readString()
        address = `in`.readString()
        phone = `in`.readString()
        create_time = `in`.readString()
        serial_number = `in`.readString()
        flight_log = `in`.readInt()
        // product_id is the second Long, read between the flight_log Int and the product_name
        // string.
        product_id = `in`.readLong()
        product_name = `in`.readString()
        product_sku = `in`.readString()
        product_price = `in`.readString()
        orderid = `in`.readString()
        currency_type = `in`.readString()
        pay_method = `in`.readString()
        payUrl = `in`.readString()
        pay_time = `in`.readString()
        pay_money = `in`.readString()
        pay_status = `in`.readInt()
        send_email = `in`.readInt()
        done = `in`.readInt()
        back_express_company = `in`.readString()
        back_express_number = `in`.readString()
        new_sn = `in`.readString()
        operator = `in`.readString()
        operate_time = `in`.readString()
    }


}
