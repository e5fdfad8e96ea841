/*
 * Forwards each Activity lifecycle event to an optional lambda and keeps a running count of
 * started Activities, which can be read to tell whether the app is in the foreground. Starts and
 * stops overlap across Activities: moving from A to B briefly counts 2 before A's stop brings it
 * back to 1, so the count never touches 0 during the switch.
 */
package com.briverel.hubsanlib.baseapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 生命周期回调：每个回调可选传入；count 为已启动（可见）的 Activity 数，大于 0 即在前台。
 */
class ActivityLifecycleCallbacks(
    private val onActivityCreated: ((Activity?, Bundle?) -> Unit)? = null,
    private val onActivityStarted: ((Activity?) -> Unit)? = null,
    private val onActivityResumed: ((Activity?) -> Unit)? = null,
    private val onActivityPaused: ((Activity?) -> Unit)? = null,
    private val onActivityStopped: ((Activity?) -> Unit)? = null,
    private val onActivitySaveInstanceState: ((Activity?, Bundle?) -> Unit)? = null,
    private val onActivityDestroyed: ((Activity?) -> Unit)? = null
) : Application.ActivityLifecycleCallbacks {

    var count = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityCreated?.invoke(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        count++
        onActivityStarted?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityResumed?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityPaused?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // The count is floored at zero so that a stop without a matching start, such as for an
        // Activity started before registration, cannot drive it negative.
        if (count > 0) count--
        onActivityStopped?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onActivitySaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityDestroyed?.invoke(activity)
    }
}
