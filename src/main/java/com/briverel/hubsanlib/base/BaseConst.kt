/*
 * Keys for local records, plus the lifetime of the address cache.
 */
package com.briverel.hubsanlib.base

object BaseConst {
    // 本地记录 Key
    const val MEMBER_KEY = "MEMBER_KEY"
    const val WIFI_OPEN_TIME = "WIFI_OPEN_TIME"

    // 地址缓存时间，单位（秒）
    const val ADDRESS_CASHE = "ADDRESS_CASHE"
    /**
     * This is 30 days in seconds: 30*24*60*60 = 2,592,000.
     */
    const val ADDRESS_CASHE_TIME = 30 * 24 * 60 * 60
}
