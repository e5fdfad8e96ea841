/*
 * Shows the camera's picture and storage settings as a list, opens an editor page for a tapped
 * row, and runs SD formatting and camera reset. onCreateView wires the rows and fills them from
 * stored and last reported values; after that, camera-parameter and grid-line events keep the rows
 * current. Editors are child fragments placed in contentFrag, and their titles go out as a drone
 * event. Format and reset depend on connection and motor state, and the event handler also locks
 * them during recording or timed shooting.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.databinding.CamOtherSettingFragment717Binding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * "Other" page of the H717 camera settings: saturation, contrast, sharpness, colour, grid lines,
 * FPV resolution and bit rate, storage, signal mode and SD capacity, plus SD format and camera
 * reset. Each editor opens in contentFrag in place of camScaleView; parameterBack swaps back.
 */
class CamOtherFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    private var mVDBind: CamOtherSettingFragment717Binding? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Dark-mode state from the last camera report that touched the locks; setStatus uses it to
     * unlock the rows once when dark mode turns off.
     */
    private var isDarkMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        mVDBind = CamOtherSettingFragment717Binding.inflate(inflater, container, false)
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        val bind = mVDBind!!
        bind.zinoRecSdcardFormatLay.setOnClickListener(this)
        bind.zinoRecResetCameraFormatLay.setOnClickListener(this)
        bind.CSaturationLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_saturation), H717CamSaturation()) }
        bind.CContrastLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_contrast), H717CamContrast()) }
        bind.CAcuityLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_acuity), H717CamAcuity()) }
        bind.gridlinesLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_grid_line), CamlineFragment()) }
        bind.colorLay.setOnClickListener { openEditor(getString(R.string.zino_video_colorful), ColorFragment()) }
        bind.fpvResLay.setOnClickListener { openEditor(bind.fpvRes.text.toString(), CamFPVRes()) }
        bind.fpvRateLay.setOnClickListener { openEditor(bind.fpvRate.text.toString(), CamFPVBit()) }
        bind.storageLay.setOnClickListener { openEditor(bind.storageText.text.toString(), StorageTypeFragment()) }
        bind.swLay.setOnClickListener { openEditor(bind.swText.text.toString(), SwFragment()) }
        // Capacity and grid-line text come from state already held, so they show before any event
        // arrives. The three picture values keep their layout defaults until hCamera exists.
        showSDCapacity()
        updateLine()
        drone?.hCamera?.let {
            bind.CSaturation.text = it.saturation.toString()
            bind.CContrast.text = it.constrast.toString()
            bind.CAcuity.text = it.sharpness.toString()
        }
        return bind.root
    }

    /** The title goes to CameraSettingFragmentH717A's parameter bar, the editor to contentFrag. */
    private fun openEditor(title: String, editor: Fragment) {
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, title)
        mVDBind!!.camScaleView.visibility = View.GONE
        mVDBind!!.contentFrag.visibility = View.VISIBLE
        // Each tap builds a new editor and replaces whatever was in contentFrag;
        // commitAllowingStateLoss lets the swap go through even after the state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.contentFrag, editor).commitAllowingStateLoss()
    }

    private fun showSDCapacity() {
        val bind = mVDBind ?: return
        // With a card present, sd_surplus is shown in white through Utils.MBtoGB; otherwise a
        // status text is shown in red.
        if (drone?.sdCardStatus?.isSdcardStatus == true) {
            bind.SDCapacity.text = Utils.MBtoGB(drone!!.sdCardStatus.sd_surplus)
            bind.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        } else {
            bind.SDCapacity.text = getString(R.string.status_list_text21)
            bind.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.red))
        }
    }

    override fun onClick(v: View?) {
        val bind = mVDBind ?: return
        // Both actions are ignored without an air connection.
        if (drone?.airConnectionStatus?.isAirConnection != true) return
        if (v == bind.zinoRecSdcardFormatLay) {   // 格式化SDcard
            // Storage plane types skip the card check, so they may start formatting with no card
            // reported.
            if (!AirType.isStoragePlaneType(drone) && drone?.sdCardStatus?.isSdcardStatus != true) {
                commNotify(resources.getString(R.string.hbs_sdcard_absence), 3000)
                return
            }
            // With motors running the tap does nothing and shows no message. Listeners get the
            // exit-picture-setting event before the format request.
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, "")
            }
        } else if (v == bind.zinoRecResetCameraFormatLay) {   // 一键复位相机
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                // Reset goes through sendCameraParameter with the CameraParamenter reset component
                // and value 0; the same exit event follows.
                drone?.sendMsgAPIH517A?.sendCameraParameter(CameraParamenter.CamComp.COMP_CAM_RESET.value, 0)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
            }
        }
    }

    /** Returns from an editor to the overview. */
    fun parameterBack() {
        mVDBind?.camScaleView?.visibility = View.VISIBLE
        mVDBind?.contentFrag?.visibility = View.GONE
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, args: Any?) {
        val bind = mVDBind ?: return
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                val camera = drone?.hCamera ?: return
                // SD format and camera reset are locked while recording or during timed shooting.
                val busy = camera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                        || drone.airMode?.isRecord == true
                // setEnabled also sets alpha, but setStatus below overrides the alpha of these two
                // rows by motor state.
                setEnabled(bind.zinoRecSdcardFormatLay, !busy)
                setEnabled(bind.zinoRecResetCameraFormatLay, !busy)
                bind.CSaturation.text = camera.saturation.toString()
                bind.CContrast.text = camera.constrast.toString()
                bind.CAcuity.text = camera.sharpness.toString()
                // Every camera report refreshes the values, the dark-mode locks and the SD
                // capacity.
                setStatus(camera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value)
                showSDCapacity()
            }
            // The row text is read back from preferences rather than taken from the event.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> updateLine()
            else -> {}
        }
    }

    /** Dark mode fixes the picture parameters, so their rows are locked while it is on. */
    private fun setStatus(darkMode: Boolean) {
        val bind = mVDBind ?: return
        // Example: reports of on, off, off lock the four rows, unlock them, then leave them alone.
        // While dark mode never turns on, they are never touched.
        if (darkMode || isDarkMode) {
            isDarkMode = darkMode
            setEnabled(bind.CSaturationLay, !darkMode)
            setEnabled(bind.CContrastLay, !darkMode)
            setEnabled(bind.CAcuityLay, !darkMode)
            setEnabled(bind.colorLay, !darkMode)
        }
        // The format and reset rows look dimmed whenever the motors are not stopped, even if
        // enabled; onClick then ignores them.
        val stopped = drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
        bind.zinoRecSdcardFormatLay.alpha = if (stopped && bind.zinoRecSdcardFormatLay.isEnabled) 1.0f else 0.4f
        bind.zinoRecResetCameraFormatLay.alpha = if (stopped && bind.zinoRecResetCameraFormatLay.isEnabled) 1.0f else 0.4f
    }

    private fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1.0f else 0.4f
    }

    private fun updateLine() {
        // Stored grid mode 1 to 3 picks its label; 0, the default, and any other value show the
        // close text.
        val text = when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
            1 -> getString(R.string.zino_video_setting_grid_line)
            2 -> getString(R.string.cam_set_text16)
            3 -> getString(R.string.symbol_10)
            else -> getString(R.string.setting_map_calibration_close)
        }
        mVDBind?.gridlinesText?.text = text
    }

    override fun onDestroy() {
        // Balances the registration in onCreateView, so the destroyed fragment gets no more
        // events.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun commNotify(message: String, duration: Int) {
        // Tips go out as a suggest-type NotifyBean on the ALRETRA_ZINO_TIPS event.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }
}
