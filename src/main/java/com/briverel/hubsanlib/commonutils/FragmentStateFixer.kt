/*
 * On Android P or Q, sets the context class's class loader on a restored Bundle and on each nested
 * Bundle under its saved-state registry key, so their contents are unparcelled with that loader.
 * checkCondition also filters by modelListStr, where "all" accepts every model.
 */
package com.briverel.hubsanlib.commonutils

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * Android Q 修复
 */
object FragmentStateFixer {

    /**
     * 修复modelList中列出的设备有 invisible、crash、state loss 问题
     * modelList = "all" 修复该bug问题中所有受影响设备
     */
    private val modelListStr = "all"

    fun fixState(context: Context, bundle: Bundle?) {
        if (bundle == null) return
        if (!checkCondition(context)) return

        bundle.classLoader = context.javaClass.classLoader

        val registryBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registryBundle?.keySet()?.forEach { registryBundleKey ->
            val registryBundleKeyValue = registryBundle[registryBundleKey]

            // Non-Bundle values are skipped; a null value passes, and the safe call below does
            // nothing.
            if (registryBundleKeyValue !is Bundle? ) return@forEach

            val registryBundleKeyBundle = registryBundleKeyValue as Bundle?
            registryBundleKeyBundle?.classLoader = context.javaClass.classLoader
        }
    }

    private fun checkCondition(context: Context): Boolean {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) return false

        return if (modelListStr == "all") {
            true
        } else {
            // Exact match against Build.MODEL, so "A, B" would miss model B.
            val modelList = modelListStr.split(",")
            modelList.contains(Build.MODEL)
        }
    }
}
