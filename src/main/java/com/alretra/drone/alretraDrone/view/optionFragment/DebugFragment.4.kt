package com.alretra.drone.alretraDrone.view.optionFragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.SaveVideoBus
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class DebugFragment : Fragment(), View.OnClickListener,
    AlretraDroneInterfaces.OnDroneListener {

    /**
     * This is read once when the fragment is created. Later SHOWPICH toggles in onClick do not
     * change this field.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private var view: H717TestLayoutBinding? = null
    private var drone: AlretraDrone? = null

    // Toggles a debug preference or sends a test command, depending on the clicked button
    override fun onClick(v: View?) {


        when (v?.id) {

            R.id.focusUpdate -> {
                // Every plain toggle reads the flag with a default of false and writes its
                // inverse. The first click on an unset key therefore stores true.
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "CLOSE_FORCE_UPDATE",
                        !PreferencesUtils.getInstance()
                            .getBoolean("CLOSE_FORCE_UPDATE", false)
                    )
            }
            R.id.allUpdate -> {
                PreferencesUtils.getInstance().putBoolean(
                    "ALL_FIRMWARE_UPDATE",
                    !PreferencesUtils.getInstance()
                        .getBoolean("ALL_FIRMWARE_UPDATE", false)
                )
            }
            R.id.flyLog -> {
                PreferencesUtils.getInstance().putBoolean(
                    "AIR_RECORD_DEBUG",
                    !PreferencesUtils.getInstance()
                        .getBoolean("AIR_RECORD_DEBUG", false)
                )
            }
            R.id.closeDC -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "SHOW_DICI",
                        !PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)
                    )
            }
            R.id.showFPV -> {
                PreferencesUtils.getInstance().putBoolean(
                    "SHOW_FPV_RATE",
                    !PreferencesUtils.getInstance()
                        .getBoolean("SHOW_FPV_RATE", false)
                )
            }
            R.id.showRocket -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "SHOWPICH",
                        !PreferencesUtils.getInstance()
                            .getBoolean("SHOWPICH", false)
                    )
            }
            R.id.detectLogImg -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "DETECT_LOG",
                        !PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                    )
            }
            R.id.detectTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DETECT_LOG2",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DETECT_LOG2", false)
                )
            }
            R.id.frequencyTest -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_DEVELOPER_YUNTAI_TEST",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
                )
            }
            R.id.daikuanData -> {
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "DEV_DEVELOPER_WIFI_SET",
                        !PreferencesUtils.getInstance()
                            .getBoolean("DEV_DEVELOPER_WIFI_SET", false)
                    )
            }
            R.id.showVerticalScreen -> {
                PreferencesUtils.getInstance().putBoolean(
                    "DEV_SHOW_VERTICALSCREEN",
                    !PreferencesUtils.getInstance()
                        .getBoolean("DEV_SHOW_VERTICALSCREEN", false)
                )
            }
            R.id.mainCameSet -> {
                // Every drone command branch checks the air link first and shows a 3-second notice
                // instead of sending. That return also skips the final updateSetImg.
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // This flips the value the drone last reported. A reported 1 sends 0, and any
                // other value, including null, sends 1. The icon follows the drone's reply, not
                // this click.
                if (drone?.airBaseParameters?.mainCam == 1) {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value,
                        0
                    )
                } else {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value,
                        1
                    )
                }
            }
            R.id.videoInfoSet -> {
                // The view tag stores the on/off state as a string. Only an exact "no" turns
                // logging on, so any other tag, such as one never set, takes the off path.
                if (view?.tvVideoInfo?.tag == "no") {
                    view?.tvVideoInfo?.tag = "yes"
                    setImgStatus(view?.videoInfoSet, true)
                    view?.tvVideoInfo?.visibility = View.VISIBLE
                    // The drone command follows the local state. 1 turns video logging on and 0
                    // turns it off.
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(1)
                } else {
                    view?.tvVideoInfo?.tag = "no"
                    setImgStatus(view?.videoInfoSet, false)
                    view?.tvVideoInfo?.visibility = View.GONE
                    drone?.sendMsgAPIH517A?.sendVideoLogParam(0)
                }
            }
            R.id.newVSurroundDelay -> {
                //-------------------------------+++++++++++++surrounddelay++++++++++------------------------------------
                if (PreferencesUtils.getInstance()
                        .getBoolean("NEW_V_SURROUNDDELAY", false)
                ) {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_V_SURROUNDDELAY", false)
                    setImgStatus(view?.newVSurroundDelay, false)
                } else {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_V_SURROUNDDELAY", true)
                    setImgStatus(view?.newVSurroundDelay, true)
                }

            }
            R.id.newITSurround -> {
                //-------------------------------+++++++++++++surrounddelay++++++++++------------------------------------
                if (PreferencesUtils.getInstance()
                        .getBoolean("NEW_IT_SURROUNDDELAY", false)
                ) {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_IT_SURROUNDDELAY", false)
                    setImgStatus(view?.newITSurround, false)
                } else {
                    PreferencesUtils.getInstance()
                        .putBoolean("NEW_IT_SURROUNDDELAY", true)
                    setImgStatus(view?.newITSurround, true)
                }
            }
            R.id.campicSet -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Same flip as mainCameSet, but based on pzlx. A reported 1 sends 0, and anything
                // else sends 1.
                if (drone?.airBaseParameters?.pzlx == 1) {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value,
                        0
                    )
                } else {
                    setApiData(
                        H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value,
                        1
                    )
                }
            }
            R.id.h24g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // These models switch band through setWifiSignalChannalList and refresh their
                // icons right away. Every other model uses setWifiSignalList and gets its refresh
                // from the shared call at the end of onClick.
                when (drone?.airBaseParameters?.airSelectMode) {
                    "H717F",
                    "H717LYC",
                    "H717LY",
                    "H817CR",
                    "H817CY",
                    "H817YP",
                    -> {
                        // 2400 here and 5800 in the h58g branch are the values sent for the band
                        // named by each button.
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(2400)
                        updateSetImg()
                        return
                    }
                    else -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(2400)
                    }
                }
            }
            R.id.h58g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                when (drone?.airBaseParameters?.airSelectMode) {
                    "H717F",
                    "H717LYC",
                    "H717LY",
                    "H817CR",
                    "H817CY",
                    "H817YP",
                    -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalChannalList(5800)
                        updateSetImg()
                        return
                    }
                    else -> {
                        drone?.sendMsgAPIH517A?.setWifiSignalList(5800)
                    }
                }
            }
            R.id.fb23g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                // Each band button sends the value shown here once the link check passes. No local
                // preference or tag is changed.
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value
                )
            }
            R.id.fb24g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value
                )
            }
            R.id.fb58g -> {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    commNotify(getString(R.string.disconnected), 3000)
                    return
                }
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(
                    Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value
                )
            }
            R.id.saveStartBt -> {
                val bus = SaveVideoBus()
                // Option 1 requests a start and option 0, in saveStopBt, requests a stop. Repeated
                // clicks post the same option again.
                bus.option = 1
                // postSticky keeps the last SaveVideoBus, so a subscriber that registers later
                // still receives the most recent start or stop.
                RxBus.getDefault().postSticky(bus)
            }
            R.id.saveStopBt -> {
                val bus = SaveVideoBus()
                bus.option = 0
                RxBus.getDefault().postSticky(bus)
            }
            // This asks the USB client to open again. Nothing here checks whether a device is
            // attached.
            R.id.usbReCon -> {
                // The cast requires the stored application to be a AlretraDroneApplication. Any
                // other type throws ClassCastException here.
                val application = AlretraDroneApplication.application
                (application as AlretraDroneApplication).mAlretraUSBClient.openUsb(1)
            }
            R.id.goDevMode -> {
                val bundle = Bundle()
                // inType 1 tells DevLoginActivity this came from goDevMode. goTestMode passes 12
                // through the same key.
                bundle.putInt("inType", 1)
                // requireActivity throws if the fragment is not attached when the click arrives.
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        DevLoginActivity::class.java
                    ).putExtras(bundle)
                )
            }
            R.id.goTestMode -> {
                val bundle = Bundle()
                bundle.putInt("inType", 12)
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        DevLoginActivity::class.java
                    ).putExtras(bundle)
                )
            }
            // The dialog handles its own settings. updateSetImg still runs after it opens.
            R.id.videoInfoAllSet -> {
                showVideoInfoAllDialog()
            }
        }
        // Branches that return early, such as a disconnected drone or the channel-list models,
        // skip this refresh. The channel-list branches call updateSetImg themselves before
        // returning so their icons still update.
        updateSetImg()
    }
}
