package com.alretra.drone.h717A.bean

/**
 *desc   : 奖品实体
 */
class CouponBean {
    var id: Long = 0 //id
    var lucky_id: Long = 0 //抽奖活动id
    var name: String? = null //名称
    var discount_id = 0 //优惠券id
    var total: Long = 0 //总数量
    var chance: Long = 0 //中奖机会
    var status = 0 //状态
    var sort = 0 //排序号
    var create_time: Long = 0 //创建时间

    /**
     * Lists every field, so logged prize records show the raw values the server sent.
     */
    override fun toString(): String {
        return "CouponBean(id=$id, lucky_id=$lucky_id, name=$name, discount_id=$discount_id, total=$total, chance=$chance, status=$status, sort=$sort, create_time=$create_time)"
    }
}
