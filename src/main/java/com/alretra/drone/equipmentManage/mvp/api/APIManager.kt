/*
 * Lazily creates one shared APIManager using double-checked locking, and creates a new APIService
 * from getEquipmentRetrofitInstance on each call to getAPIService. If that creation throws, the
 * stack trace is printed and null is returned, so callers must handle a null service.
 */
package com.alretra.drone.equipmentManage.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class APIManager private constructor() : HttpUtil() {
    companion object {
        @Volatile
        private var mInstance: APIManager? = null
        val instance: APIManager? get() {
            if (mInstance == null) {
                synchronized(APIManager::class.java) {
                    // The second check under the lock ensures that two threads which both saw null
                    // create only one instance.
                    if (mInstance == null) {
                        mInstance = APIManager()
                    }
                }
            }
            return mInstance
        }
    }

    fun getAPIService(): APIService? {
        try {

            return getEquipmentRetrofitInstance().create(APIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
