package com.elnotix.bean

/**
 *
 * 用于统计界面显示
 * **/
class StatisticsWaypoint {
    /**
     * Record fields shown on the statistics screen; the ID defaults to 0 and the strings to empty.
     */
    var recordID = 0//记录ID
    var recordDate: String = ""//日期
    var recordAirHeight = ""//最大高度

}
