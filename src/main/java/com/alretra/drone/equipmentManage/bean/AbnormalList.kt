/*
 * Groups the abnormal-event data for one device. It holds crash and repair record lists, single
 * AbnormalBean entries for last use, last flight time, log submission and log access, and notice,
 * activation and maintenance values. Only the two lists are non-null, and they start empty.
 */
package com.alretra.drone.equipmentManage.bean

class AbnormalList {
    var crash: List<AbnormalBean> = ArrayList()
    var repairs: List<AbnormalBean> = ArrayList()
    var lastusemsg: AbnormalBean? = null
    var lastflytimemsg: AbnormalBean? = null
    var flylog_lasttime_submit: AbnormalBean? = null
    var flylog_access_allow: AbnormalBean? = null
    var maintenance_notice: Int? = null // 是否存在保养
    /**
     * This is a boxed Long, so null means no value was given, not zero.
     */
    var LastMaintenanceFlightTime: Long? = null
    var cn_notice: String? = null
    var en_notice: String? = null
    var active_date: String? = null // 激活时间
    var active_email: String? = null // 激活邮箱
    var allow_m_lottery: Int? = null
    var maintenance_discount: Int? = null

    override fun toString(): String {
        return "AbnormalList(crash=$crash, repairs=$repairs, lastusemsg=$lastusemsg, lastflytimemsg=$lastflytimemsg, flylog_lasttime_submit=$flylog_lasttime_submit, flylog_access_allow=$flylog_access_allow, maintenance_notice=$maintenance_notice, LastMaintenanceFlightTime=$LastMaintenanceFlightTime, cn_notice=$cn_notice, en_notice=$en_notice, active_date=$active_date, allow_m_lottery=$allow_m_lottery, maintenance_discount=$maintenance_discount, gimbalError=$gimbalError)"
    }


    var temperatureMonitor: AbnormalBean? = null// 高温异常
    var gimbalError: AbnormalBean? = null// 云台校准错误
}
