/*
 * Holds one lazily created HTTP helper for the carefree endpoints. It builds APIService proxies
 * from the carefree Retrofit instance and returns null, after printing the stack trace, if
 * creation throws.
 */
package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class APIManager private constructor() : HttpUtil() {

    companion object {
        @Volatile
        private var instance: APIManager? = null

        fun getInstance(): APIManager {
            if (instance == null) {
                synchronized(APIManager::class.java) {
                    // The second check inside the lock stops a racing thread from creating a
                    // second instance.
                    if (instance == null) {
                        instance = APIManager()
                    }
                }
            }
            return instance!!
        }
    }
    fun getAPIService(): APIService? {
        try {
            return getCarefreeRetrofitInstance().create(APIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
