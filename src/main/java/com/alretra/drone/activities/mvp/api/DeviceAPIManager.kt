/*
 * Keeps one lazily created HTTP helper, guarded by double-checked locking. It builds
 * DeviceAPIService proxies from its equipment Retrofit instance and returns null if that instance
 * is null or if creating the proxy throws.
 */
package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class DeviceAPIManager private constructor() : HttpUtil() {

    companion object {
        @Volatile
        private var instance: DeviceAPIManager? = null

        fun getInstance(): DeviceAPIManager {
            if (instance == null) {
                synchronized(DeviceAPIManager::class.java) {
                    if (instance == null) {
                        instance = DeviceAPIManager()
                    }
                }
            }
            return instance!!
        }
    }
    fun getAPIService(): DeviceAPIService? {
        try {
            return getEquipmentRetrofitInstanceAlretra3()?.create(DeviceAPIService::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
