/*
 * Base activity that ties a screen to the shared drone object held by the application. In onCreate
 * it fetches that object, sets its air select mode, registers itself as a drone listener and hides
 * the navigation bar, all before the parent's onCreate runs. Drone events come in through
 * onDroneEvent and are passed unchanged to the subclass's droneEvent. onDestroy undoes the
 * listener registration, so creation and destruction must pair.
 */
package com.alretra.drone.alretraDrone.test

import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseToolActivity<P : BasePresenter, VB : ViewBinding> : BaseActivity<P, VB>(),
    AlretraDroneInterfaces.OnDroneListener {


    /**
     * Both fields are filled in onCreate, and onDestroy relies on them being set by then.
     */
    protected var app: AlretraDroneApplication? = null
    protected var drone: AlretraDrone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the application object is of another type.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        //2. get AlretraDrone instance
        this.drone = app?.drone
        //3. set mode or size
        drone?.airBaseParameters?.setAirSelectMode("H517A")
        //4. let the CallBackReceiver to listen the object's change
        drone?.events?.addDroneListener(this)
        HViewUtils.hideNavigationBar(this)
        // Drone setup and navigation bar hiding happen before the parent's onCreate, so they are
        // in place when it runs.
        super.onCreate(savedInstanceState)
        //如果您正在使用沉浸式模式；请将此值设置为false，以避免布局与状态栏叠加。否则，请将其置为true
        //Activity要使用沉浸式模式；在此初始化调用它
        StatusBarUtil.setRootViewFitsSystemWindows(this, !isUseFullScreenMode);
    }

    fun hideNavigationBar() {
        // Lets the layout extend under the system bars and hides both bars. The sticky immersive
        // flag keeps them hidden, and a swipe shows them only for a moment.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // layout
                // inside
                // of
                // this
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  // hide
                // status
                // bar
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide
                // navigation
                // bar
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onDestroy() {
        // Unregisters the application's USB update receiver and removes this drone listener, so a
        // destroyed activity gets no further events. The parent's teardown runs last.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(app!!.mUSBBroadcastReceiver.mUSBUpdateReceiver)
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }


    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        droneEvent(event, drone, mObject)
    }


    /**
     * mObject arrives as Any, so implementers must cast it according to event.
     */
    protected abstract fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone,
        mObject: Any
    )

}
