package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import com.bridalor.drone.AlretraDroneInterfaces
import java.lang.ref.WeakReference

// MyHandler holds a weak reference to the activity so that the handler does not keep it alive.
class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Handler() uses the constructing thread's Looper, so that thread must have one.
     */
    inner class MyHandler constructor(activity: Activity) : Handler() {
        /**
         * get() returns null once the activity is collected.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
    }
}
