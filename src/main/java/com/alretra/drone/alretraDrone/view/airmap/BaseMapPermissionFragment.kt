/*
 * A base map fragment that, on creation, gets the application object and its drone and reads two
 * developer flags from preferences. Subclasses use these fields and can send a suggestion-type
 * notice through the drone's event bus.
 */
package com.alretra.drone.alretraDrone.view.airmap

import android.os.Bundle
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 地图权限
 */

abstract class BaseMapPermissionFragment<P : BasePresenter> : BaseMapFragment<P>() {

    /**
     * Both flags are read only once, in onCreate, so a preference changed later is not seen until
     * the fragment is created again.
     */
    protected var isDeveloperMode = false
    protected var isDeveloperTest = false

    /**
     * These are assigned in onCreate; any use before then throws for an uninitialized lateinit.
     */
    protected lateinit var drone : AlretraDrone
    protected lateinit var app : AlretraDroneApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = (AlretraApplication.getApplication() as AlretraDroneApplication)
        drone = app.drone
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE",false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER",false)
    }

    /**
     * Wraps the message in a NotifyBean of suggest type and sends it as a drone event; when events
     * is null, nothing is sent.
     */
    fun commNotify(message : String , duration : Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                    bean
                )
    }

    /**
     * True when either developer flag is set.
     */
    fun isTestMode() = isDeveloperMode || isDeveloperTest
}
