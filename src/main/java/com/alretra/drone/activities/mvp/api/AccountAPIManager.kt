/*
 * Keeps one lazily created HTTP helper for account calls and builds AccountAPIService proxies on
 * demand. getAPIService uses the account Retrofit instance and getAPIAuthService uses the auth
 * one. Both return null when their instance is null or when creating the proxy throws.
 */
package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class AccountAPIManager private constructor() : HttpUtil() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads doing the first,
         * unlocked check.
         */
        @Volatile
        private var instance: AccountAPIManager? = null

        fun getInstance(): AccountAPIManager {
            if (instance == null) {
                synchronized(AccountAPIManager::class.java) {
                    if (instance == null) {
                        instance = AccountAPIManager()
                    }
                }
            }
            return instance!!
        }
    }
    fun getAPIService(): AccountAPIService? {
        try {
            return getAccountRetrofitInstance()?.create(AccountAPIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getAPIAuthService(): AccountAPIService? {
        try {
            return getAuthRetrofitInstance()?.create(AccountAPIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
