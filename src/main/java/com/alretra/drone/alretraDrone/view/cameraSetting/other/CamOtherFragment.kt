/*
 * Drives the camera "other settings" panel. It shows the SD card state, the stored grid-line
 * choice and the camera's saturation, contrast and sharpness, and it turns taps into child
 * fragments, drone events or a camera reset command. onCreateView wires the views and registers
 * this fragment as a drone listener, and onDestroy removes it. Between those two calls,
 * onDroneEvent refreshes the value labels and the enabled or dimmed state of the rows. Opening a
 * sub-setting hides camScaleView and shows contentFrag, and parameterBack swaps them back, so only
 * one of the two containers is visible at a time.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamOtherSettingFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamOtherFragment : Fragment(),  AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Set in onCreateView and read with !! in every method, so any call that reaches the views
     * before onCreateView throws.
     */
    private var mVDBind: CamOtherSettingFragmentBinding? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    internal lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cached so commNotify can reach the drone and the colour lookups have a Context.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        mVDBind = CamOtherSettingFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind!!.root
        drone = app!!.drone
        // The registration lasts until onDestroy, and onDroneEvent writes to the views through
        // mVDBind.
        drone?.events?.addDroneListener(this)
        mVDBind!!.gridlinesLay.setOnClickListener(this)
        mVDBind!!.zinoRecSdcardFormatLay.setOnClickListener(this)
        mVDBind!!.zinoRecResetCameraFormatLay.setOnClickListener(this)

        // If a card is present, its remaining space (sd_surplus, passed through Utils.MBtoGB) is
        // shown in white. Otherwise a fixed absence string is shown in red. The !! makes a null
        // sdCardStatus throw here.
        if (drone?.sdCardStatus?.isSdcardStatus!!) {
            mVDBind!!.SDCapacity.text = Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!)
            if (null != mVDBind!!.SDCapacity) {
                mVDBind!!.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            }
        } else {
            if (null != mVDBind!!.SDCapacity) {
                mVDBind!!.SDCapacity.text = getString(R.string.status_list_text21)
            }
            if (null != mVDBind!!.SDCapacity) {
                mVDBind!!.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.red))
            }
        }

        // Sets the grid label once from preferences. Later changes arrive through
        // ALRETRA_ZINO_GRID_LINE.
        updateLine()

        // Saturation, contrast and sharpness all follow the same steps: announce
        // CAM_PARAMENTER_SET_INT with the row's title, swap the containers, then put a new child
        // fragment into contentFrag. commitAllowingStateLoss lets the replace run even after the
        // state has been saved.
        mVDBind!!.CSaturationLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_saturation))
            mVDBind!!.camScaleView.visibility = View.GONE
            mVDBind!!.contentFrag.visibility = View.VISIBLE
            val saturationFragment = CamSaturation()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, saturationFragment).commitAllowingStateLoss()
        }
        mVDBind!!.CContrastLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_contrast))
            mVDBind!!.camScaleView.visibility = View.GONE
            mVDBind!!.contentFrag.visibility = View.VISIBLE
            val contrastFragment = CamContrast()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, contrastFragment).commitAllowingStateLoss()
        }
        mVDBind!!.CAcuityLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_acuity))
            mVDBind!!.camScaleView.visibility = View.GONE
            mVDBind!!.contentFrag.visibility = View.VISIBLE
            val acuityFragment = CamAcuity()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, acuityFragment).commitAllowingStateLoss()
        }
        return mView
    }

    /**
     * Called from onDroneEvent with the current hCamera values. The appended empty string does not
     * change the text.
     */
    private fun setCSaturation(saturation: Int) {
        if (null != mVDBind!!.CSaturation) {
            mVDBind!!.CSaturation.text = saturation.toString() + ""
        }
    }

    private fun setCContrast(constrast: Int) {
        if (null != mVDBind!!.CContrast) {
            mVDBind!!.CContrast.text = constrast.toString() + ""
        }
    }

    private fun setCAcuity(sharpness: Int) {
        if (null != mVDBind!!.CAcuity) {
            mVDBind!!.CAcuity.text = sharpness.toString() + ""
        }
    }

    /**
     * Records that setStatus disabled the rows for dark mode, so they are re-enabled once, when
     * dark mode ends, and not on every event.
     */
    private var isDarkMode = false
    /**
     * Matches the clicked view by identity against the three rows registered in onCreateView.
     */
    override fun onClick(v: View?) {
        if (v == mVDBind!!.gridlinesLay) {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_grid_line))
            mVDBind!!.camScaleView.visibility = View.GONE
            mVDBind!!.contentFrag.visibility = View.VISIBLE
            val camlineFragment = CamlineFragment()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camlineFragment).commitAllowingStateLoss()
        } else if (v == mVDBind!!.zinoRecSdcardFormatLay) {   // 格式化SDcard
            // Formatting needs a live air link. Storage-plane types skip the card-presence check.
            // Other types with no card get a 3000 ms notice and stop here. The exit and format
            // events are then sent only while the motors are stopped, with exit first.
            if (drone?.airConnectionStatus?.isAirConnection!!) {
                val isAirPlane = AirType.isStoragePlaneType(drone)
                if(!isAirPlane){
                    if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                        val msg = resources.getString(R.string.hbs_sdcard_absence)
                        commNotify(msg, 3000)
                        return
                    }
                }
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, "")
                }
            }
        } else if (v == mVDBind!!.zinoRecResetCameraFormatLay) {   // 一键复位相机
            // Uses the same link and motor-stop gate as formatting but has no card check. It sends
            // COMP_CAM_RESET with value 0, then leaves picture setting.
            if (drone?.airConnectionStatus?.isAirConnection!!) {
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    sendSettingparam(CameraParamenter.CamComp.COMP_CAM_RESET.value, 0)
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                }
            }
        }
    }

    /**
     * Undoes the container swap made when a sub-setting opens. The child fragment stays in
     * contentFrag, only hidden.
     */
    fun parameterBack() {
        mVDBind!!.camScaleView.visibility = View.VISIBLE
        mVDBind!!.contentFrag.visibility = View.GONE
    }

    /**
     * Only the camera-parameter and grid-line events are handled; every other event is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, args: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Format and reset are enabled only when no timed capture is ongoing and no
                // recording is running. For example, when timerCamStatus equals
                // VPS_CTIS_ST_ONGOING, both rows become disabled at alpha 0.4.
                if ((drone == null || drone.hCamera == null || drone.hCamera!!.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)
                        && !drone?.airMode?.isRecord!!) {
                    mVDBind!!.zinoRecSdcardFormatLay.isEnabled = true
                    mVDBind!!.zinoRecSdcardFormatLay.alpha = 1.0f
                    mVDBind!!.zinoRecResetCameraFormatLay.isEnabled = true
                    mVDBind!!.zinoRecResetCameraFormatLay.alpha = 1.0f
                } else {
                    mVDBind!!.zinoRecSdcardFormatLay.isEnabled = false
                    mVDBind!!.zinoRecSdcardFormatLay.alpha = 0.4f
                    mVDBind!!.zinoRecResetCameraFormatLay.isEnabled = false
                    mVDBind!!.zinoRecResetCameraFormatLay.alpha = 0.4f
                }
                // Runs after the enable check, so setStatus can still change the states set above.
                setCSaturation(drone!!.hCamera!!.saturation)
                setCContrast(drone.hCamera!!.constrast)
                setCAcuity(drone.hCamera!!.sharpness)
                setStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> updateLine()
            else -> {}
        }
    }

    /**
     * Open dark mode disables all five rows. The motor check at the end then sets only the alpha
     * of format and reset, never isEnabled. For example, with dark mode off and the motors
     * running, those rows stay enabled but show at 0.4, and onClick's motor check still blocks the
     * action.
     */
    private fun setStatus() {
        LogX.e("====================1")
        if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            LogX.e("====================2")
            isDarkMode = true
            mVDBind!!.CSaturationLay.isEnabled = false
            mVDBind!!.CSaturationLay.alpha = 0.4f
            mVDBind!!.CContrastLay.isEnabled = false
            mVDBind!!.CContrastLay.alpha = 0.4f
            mVDBind!!.CAcuityLay.isEnabled = false
            mVDBind!!.CAcuityLay.alpha = 0.4f
            mVDBind!!.zinoRecSdcardFormatLay.isEnabled = false
            mVDBind!!.zinoRecSdcardFormatLay.alpha = 0.4f
            mVDBind!!.zinoRecResetCameraFormatLay.isEnabled = false
            mVDBind!!.zinoRecResetCameraFormatLay.alpha = 0.4f
        } else {
            // Runs only on the first event after dark mode closes. It re-enables all five rows,
            // including format and reset, whatever the check in onDroneEvent decided.
            if (isDarkMode && drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                LogX.e("====================3")
                isDarkMode = false
                mVDBind!!.CSaturationLay.isEnabled = true
                mVDBind!!.CSaturationLay.alpha = 1.0f
                mVDBind!!.CContrastLay.isEnabled = true
                mVDBind!!.CContrastLay.alpha = 1.0f
                mVDBind!!.CAcuityLay.isEnabled = true
                mVDBind!!.CAcuityLay.alpha = 1.0f
                mVDBind!!.zinoRecSdcardFormatLay.isEnabled = true
                mVDBind!!.zinoRecSdcardFormatLay.alpha = 1.0f
                mVDBind!!.zinoRecResetCameraFormatLay.isEnabled = true
                mVDBind!!.zinoRecResetCameraFormatLay.alpha = 1.0f
            }
        }
        if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mVDBind!!.zinoRecSdcardFormatLay.alpha = 1.0f
            mVDBind!!.zinoRecResetCameraFormatLay.alpha = 1.0f
        } else {
            mVDBind!!.zinoRecSdcardFormatLay.alpha = 0.4f
            mVDBind!!.zinoRecResetCameraFormatLay.alpha = 0.4f
        }
    }

    private fun updateLine() {
        // The stored values 0 to 3 each select a label, and 0 is also the default when the key is
        // missing. Any other value leaves the label as it was.
        val statusLine = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        when (statusLine) {
            1 -> {
                if (null != mVDBind!!.gridlinesText) {
                    mVDBind!!.gridlinesText.text = getString(R.string.zino_video_setting_grid_line)
                }
            }
            2 -> {
                if (null != mVDBind!!.gridlinesText) {
                    mVDBind!!.gridlinesText.text = getString(R.string.cam_set_text16)
                }
            }
            3 -> {
                if (null != mVDBind!!.gridlinesText) {
                    mVDBind!!.gridlinesText.text = getString(R.string.symbol_10)
                }
            }
            0 -> {
                if (null != mVDBind!!.gridlinesText) {
                    mVDBind!!.gridlinesText.text = getString(R.string.setting_map_calibration_close)
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int){
        // Wraps the text as a suggestion-type NotifyBean with the given duration and sends it as
        // ALRETRA_ZINO_TIPS. It reads the drone from app, not from the cached field.
        val mNotifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, mNotifyBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        // Nothing is sent if drone or sendMsgAPIH517A is null.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
