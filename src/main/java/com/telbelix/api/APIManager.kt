/*
 * Hands out one lazily created, process-wide APIManager and builds APIService proxies from the
 * Retrofit instance that HttpUtil supplies.
 */
package com.telbelix.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

import retrofit2.Retrofit

class APIManager private constructor() : HttpUtil() {

    /**
     * APIService接口中定义的方法
     */
    fun getAPIService(): APIService?{
        // Any exception while getting Retrofit or creating the proxy is printed and becomes a null
        // return, so callers must null-check.
        try {
            val retrofit: Retrofit = getRetrofitInstance()
            return retrofit.create<APIService>(APIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    companion object {
        fun getInstance():APIManager?{
            // Double-checked locking on the class with a @Volatile field creates the instance at
            // most once, even when first calls run concurrently.
            if(instance == null) {
                synchronized(APIManager::class.java) {
                    if(instance == null) {
                        instance = APIManager()
                    }
                }
            }
            return instance
        }

        @Volatile
        private var instance: APIManager? = null
    }

}
