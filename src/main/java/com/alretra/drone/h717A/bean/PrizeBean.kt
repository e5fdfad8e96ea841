/*
 * Holds one lucky-draw record: order number, activity and award ids, status, draw time, and the
 * awarded CouponBean, which toString prints nested.
 */
package com.alretra.drone.h717A.bean

class PrizeBean {
    var serial_number: String? = null //订单号
    var lucky_id: String? = null //活动ID
    var awards_id: Long = 0 //奖励ID
    var status = 0 //状态
    var create_time: Long = 0 //创建时间(抽奖)
    var prize: CouponBean? = null //发放的奖品

    override fun toString(): String {
        return "PrizeBean(serial_number=$serial_number, lucky_id=$lucky_id, awards_id=$awards_id, status=$status, create_time=$create_time, prize=$prize)"
    }
}
