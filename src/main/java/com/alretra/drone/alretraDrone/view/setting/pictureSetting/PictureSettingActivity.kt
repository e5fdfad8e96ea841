/*
 * Shows picture and recording settings in a side panel docked to the right of the screen, and
 * reacts to drone events while it is open. init registers the activity as a drone listener, and
 * onDestroy removes it. A RecSettingFragment fills zinoSwithFragmentLay, and the two title images
 * switch which table it shows. Drone events add or remove a SettingParameterFragment in
 * zinoParamenterLay, hiding or restoring the switch layout and title while it is there. Other
 * events fill that fragment with the current hCamera values or close the activity.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.ZinoPictureSettingActivityBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

class PictureSettingActivity : CommActivity(), AlretraDroneInterfaces.OnDroneListener {
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var mRecSettingFragment: RecSettingFragment? = null
    /**
     * Stays null except while a parameter fragment is added, and addOrRemoveParamenterFragment
     * uses that null to avoid adding or removing twice.
     */
    private var mSettingParameterFragment: SettingParameterFragment? = null
    private lateinit var mView: ZinoPictureSettingActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideNavigationBar(this)
        mView = ZinoPictureSettingActivityBinding.inflate(layoutInflater)
        setContentView(mView.root)
        // Must follow setContentView, since init reads views through mView.
        init()
    }

    private fun init() {
        app = AlretraDroneApplication.getInstance() as AlretraDroneApplication
        drone = app.drone
        // Because drone is lateinit and set here, onDestroy depends on init having run before it
        // removes this listener.
        drone.events.addDroneListener(this)
        // Size the window as a side panel docked on the right edge
        val display = windowManager.defaultDisplay;
        val wl = window.attributes
        val point = Point()
        display.getSize(point)
        // Height is always the full screen. For a 1920-pixel-wide display, the width is 652 when
        // portrait_only is true (1920 × 0.34 = 652.8, cut down by toInt) and 768 otherwise.
        if(resources.getBoolean(R.bool.portrait_only)){
            wl.height = point.y
            wl.width = (point.x * 0.34).toInt()
        }else{
            wl.height = point.y
            wl.width = (point.x * 0.4).toInt()
        }
        wl.alpha = 1.0F
        // Keeps the panel fully opaque and leaves whatever lies behind it undimmed.
        wl.dimAmount = 0.0F
        window.attributes = wl
        window.setGravity(Gravity.RIGHT);
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The as? cast gives null when the container holds no fragment or a fragment of another
        // type, and both cases lead to a new one being added.
        mRecSettingFragment = fm.findFragmentById(R.id.zinoSwithFragmentLay) as? RecSettingFragment
        // The commit may run after state is saved, so on recreation the fragment may be missing.
        if (mRecSettingFragment == null) {
            mRecSettingFragment = RecSettingFragment()
            ft.add(R.id.zinoSwithFragmentLay, mRecSettingFragment as RecSettingFragment)
                .commitAllowingStateLoss()
        }

        mView.zinoRecSetting.setOnClickListener{
            turnPage(1)
        }
        mView.zinoPictureSetting.setOnClickListener {
            turnPage(2)
        }
    }

    /**
     * Only 1 and 2 do anything. Each swaps the pressed and normal title images and tells the
     * fragment which table to show, and the ?. skips that call when there is no fragment.
     */
    private fun turnPage(number: Int) {
        when(number){
            1 -> {
                mView.zinoRecSetting.setImageResource(R.drawable.zino_rec_title_pressed)
                mView.zinoPictureSetting.setImageResource(R.drawable.zino_rec_setting_title_normal)
                mRecSettingFragment?.swithTable(1)
            }
            2 -> {
                mView.zinoRecSetting.setImageResource(R.drawable.zino_rec_title_normal)
                mView.zinoPictureSetting.setImageResource(R.drawable.zino_rec_setting_title_pressed)
                mRecSettingFragment?.swithTable(2)
            }
        }
    }

    /**
     * With isExit true, this removes a shown parameter fragment and restores the hidden layouts.
     * With isExit false, it adds one only if none is shown, so a repeated add event leaves the
     * earlier item in place.
     */
    private fun addOrRemoveParamenterFragment(isExit: Boolean, item: Int) {
        if(isExit){
            if(mSettingParameterFragment != null){
                val ft = supportFragmentManager.beginTransaction()
                ft.remove(mSettingParameterFragment as SettingParameterFragment).commitAllowingStateLoss()
                mSettingParameterFragment = null
                mView.zinoSwithFragmentLay.visibility = View.VISIBLE
                mView.zinoRecSettingTitleLay.visibility = View.VISIBLE
            }
        }else{
            if(mSettingParameterFragment == null){
                mSettingParameterFragment = SettingParameterFragment()
                val ft = supportFragmentManager.beginTransaction()
                ft.add(R.id.zinoParamenterLay, mSettingParameterFragment as SettingParameterFragment)
                    .commitAllowingStateLoss()
                mView.zinoSwithFragmentLay.visibility = View.GONE
                mView.zinoRecSettingTitleLay.visibility = View.GONE
                mSettingParameterFragment?.setItem(item)
            }
        }
    }

    /**
     * The drone parameter shadows the drone field inside this method.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when(event){
            DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING -> {
                finish()
            }
                DroneEventsType.ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER -> {
                    addOrRemoveParamenterFragment(true, 0)
                }
                DroneEventsType.ALRETRA_ZINO_ADD_CAMERA_PARAMENTER -> {
                    // The payload must be an Int; a null or any other type throws at this cast.
                    addOrRemoveParamenterFragment(false, mObject as Int)
                }
                DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                    // When no parameter fragment is shown, ?. skips each call and its argument is
                    // never evaluated. Otherwise each !! throws if the event's drone or its
                    // hCamera is null.
                    mSettingParameterFragment?.setSelectFrameRate(drone?.hCamera!!.resolution)
                    mSettingParameterFragment?.setSelectColor(drone?.hCamera!!.colorStyle)
                    mSettingParameterFragment?.setSelectWhiteBalance(drone?.hCamera!!.getwBalance())
                    mSettingParameterFragment?.setSelectResolution(drone?.hCamera!!.resolution)
                    mSettingParameterFragment?.setSelectISO(drone?.hCamera!!.aeMode)
                    mSettingParameterFragment?.setSelectExposure(drone?.hCamera!!.aeMode)
                    mSettingParameterFragment?.setPicFormat(drone?.hCamera!!.format)
                    mSettingParameterFragment?.setSelectShutter(drone?.hCamera!!.aeMode)
                    mSettingParameterFragment?.setSelectDarkMode(drone?.hCamera!!.darkMode)
                    mSettingParameterFragment?.setfpvRate(drone?.hCamera!!.fpvRes)
                    mSettingParameterFragment?.setvideoRate(drone?.hCamera!!.recbitrateClass)
                    mSettingParameterFragment?.setEVStatus()
                    mSettingParameterFragment?.setSelecMetering(drone?.hCamera!!.meteringMode)
                }
            DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING -> {
                // Worked case: intValue 1 with cameraVessionID 0 makes the condition false and
                // closes the activity, while intValue 0 closes it whatever the camera reports.
                val intValue = mObject as Int
                val camera = drone?.hCamera
                // Close unless the camera version is known and non-zero while the value is non-zero
                if((drone == null || camera == null || camera.cameraVessionID != 0) && intValue != 0){

                }else{
                    finish()
                }
            }
            DroneEventsType.ALRETRA_CAMERA_CHANGE -> {
                // Throws if the event carries no drone or hCamera; otherwise both cameraMode
                // branches close the activity.
                val camera = drone?.hCamera!!
                if(camera.cameraMode == 0){
                    finish()
                }else{
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Ends the event registration made in init, before the superclass tears the activity down.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
