/*
 * Pairs a preferences file name with a default value of type T; prefs opens that private file from
 * the application only on first access.
 */
package com.alretra.drone.utils

import android.content.Context
import android.content.SharedPreferences

import com.alretra.drone.AlretraDroneApplication

/**
 * 按名称延迟获取对应的 SharedPreferences
 */
class PreferencesUtil<T>(val name: String, val defualt: T) {

    val prefs : SharedPreferences by lazy {
        AlretraDroneApplication.application.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
