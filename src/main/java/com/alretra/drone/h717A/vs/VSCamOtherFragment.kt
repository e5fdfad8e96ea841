/*
 * Lets the pilot set exposure and the other camera settings from one panel, and opens an editor
 * page for a chosen row. onCreateView wires the buttons to one onClick and the rows to openEditor,
 * starts on the list and fills it from the last camera report. Every camera write goes through
 * sendSettingparam. The screen follows only when a camera-parameter event runs showCamera again.
 * The listener added in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.h717A.vs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.databinding.VsCamOtherSettingFragment717Binding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.cameraSettingH717.other.CamFPVBit
import com.alretra.drone.h717A.cameraSettingH717.other.CamFPVRes
import com.alretra.drone.h717A.cameraSettingH717.other.CamlineFragment
import com.alretra.drone.h717A.cameraSettingH717.other.ColorFragment
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamAcuity
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamContrast
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamSaturation
import com.alretra.drone.h717A.cameraSettingH717.other.StorageTypeFragment
import com.alretra.drone.h717A.cameraSettingH717.other.SwFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Camera settings panel of the vertical-screen (VS) flight view: exposure (auto/manual, EV with
 * its reset, the ISO and shutter the camera reports) above the "other" rows of the H717 camera
 * settings (saturation, contrast, sharpness, colour, grid lines, FPV resolution and bit rate,
 * storage, signal mode, SD format, camera reset). An editor opens in contentFrag under the
 * parameter title bar; parameterBack returns to the list.
 */
class VSCamOtherFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    private var mVDBind: VsCamOtherSettingFragment717Binding? = null
    private var drone: AlretraDrone? = null
    /**
     * Application object, used as the Context for colour lookups in showCamera.
     */
    private var app: AlretraDroneApplication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        val bind = VsCamOtherSettingFragment717Binding.inflate(inflater, container, false)
        mVDBind = bind
        drone?.events?.addDroneListener(this)
        // All these buttons share onClick, which tells them apart by view identity.
        for (v in listOf(bind.auto, bind.manual, bind.evAdd, bind.evDes, bind.evRestart, bind.parameterBack,
                bind.zinoRecSdcardFormatLay, bind.zinoRecResetCameraFormatLay)) {
            v.setOnClickListener(this)
        }
        bind.CSaturationLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_saturation), H717CamSaturation()) }
        bind.CContrastLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_contrast), H717CamContrast()) }
        bind.CAcuityLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_acuity), H717CamAcuity()) }
        bind.gridlinesLay.setOnClickListener { openEditor(getString(R.string.zino_video_setting_grid_line), CamlineFragment()) }
        bind.colorLay.setOnClickListener { openEditor(getString(R.string.zino_video_colorful), ColorFragment()) }
        bind.fpvResLay.setOnClickListener { openEditor(bind.fpvRes.text.toString(), CamFPVRes()) }
        bind.fpvRateLay.setOnClickListener { openEditor(bind.fpvRate.text.toString(), CamFPVBit()) }
        bind.storageLay.setOnClickListener { openEditor(bind.storageText.text.toString(), StorageTypeFragment()) }
        bind.swLay.setOnClickListener { openEditor(bind.swText.text.toString(), SwFragment()) }
        // Starts on the list with the title bar hidden, whatever state the layout declares.
        parameterBack()
        showCamera()
        return bind.root
    }

    private fun openEditor(title: String, editor: Fragment) {
        val bind = mVDBind ?: return
        // The title shows in this panel's own bar; the FPV, storage and signal rows pass their
        // current row text as the title.
        bind.parameterTitle.text = title
        bind.parameterTitleLay.visibility = View.VISIBLE
        bind.camScaleView.visibility = View.GONE
        bind.contentFrag.visibility = View.VISIBLE
        // A new editor replaces the old one on each tap; commitAllowingStateLoss lets the swap run
        // after the state is saved.
        childFragmentManager.beginTransaction().replace(R.id.contentFrag, editor).commitAllowingStateLoss()
    }

    /** Returns from an editor to the list. */
    private fun parameterBack() {
        val bind = mVDBind ?: return
        bind.parameterTitleLay.visibility = View.GONE
        bind.camScaleView.visibility = View.VISIBLE
        bind.contentFrag.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        val bind = mVDBind ?: return
        when (v) {
            bind.parameterBack -> parameterBack()
            // AE mode is sent with the ISOMode values, while showCamera reads it back against
            // VPS_AE_MODE_E.
            bind.auto -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                H717CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
            bind.manual -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                H717CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
            // The EV buttons send a step (decrease, increase, reset) rather than a value; the new
            // EV shows when the camera reports it.
            bind.evDes -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
            bind.evAdd -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
            bind.evRestart -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
            bind.zinoRecSdcardFormatLay, bind.zinoRecResetCameraFormatLay -> {
                // Format and reset need an air connection. Without one, or with the motors
                // running, the tap does nothing and shows no message.
                if (drone?.airConnectionStatus?.isAirConnection != true) return
                // Both act only while the motors are stopped.
                if (drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) return
                if (v == bind.zinoRecSdcardFormatLay) {
                    // Format also needs a card reported present, or else a tip is shown. Listeners
                    // get the exit event before the format request.
                    if (drone?.sdCardStatus?.isSdcardStatus != true) {
                        commNotify(resources.getString(R.string.hbs_sdcard_absence), 3000)
                        return
                    }
                    drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, "")
                } else {
                    // Reset sends the H717 reset component with value 0, then the exit event.
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_RESET.value, 0)
                    drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                }
            }
        }
    }

    /** Shows what the camera last reported. */
    private fun showCamera() {
        val bind = mVDBind ?: return
        // Without a camera report, the panel keeps its layout values, SD capacity included.
        val camera = drone?.hCamera ?: return
        val auto = camera.aeMode == H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value
        bind.auto.isSelected = auto
        bind.manual.isSelected = !auto
        // The ISO and shutter readouts appear only in auto mode and are hidden in manual.
        bind.autoISOLayer.visibility = if (auto) View.VISIBLE else View.GONE
        bind.autoShutterLayer.visibility = if (auto) View.VISIBLE else View.GONE
        // The camera counts EV in thirds of a stop (-9..9 is -3.0..+3.0).
        bind.evValue.text = String.format("%.1f", camera.ev / 3f)
        bind.isoValue.text = camera.getISO().toString()
        bind.shutterValue.text = camera.getShutterSpeed().toString()
        bind.CSaturation.text = camera.saturation.toString()
        bind.CContrast.text = camera.constrast.toString()
        bind.CAcuity.text = camera.sharpness.toString()
        // With a card present, sd_surplus is shown in white via Utils.MBtoGB; with no card, a
        // status text is shown in red.
        if (drone?.sdCardStatus?.isSdcardStatus == true) {
            bind.SDCapacity.text = Utils.MBtoGB(drone!!.sdCardStatus.sd_surplus)
            bind.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        } else {
            bind.SDCapacity.text = getString(R.string.status_list_text21)
            bind.SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.red))
        }
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Every camera-parameter event redraws the whole panel on the UI thread; the redraw is
            // skipped when the fragment has no activity.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> activity?.runOnUiThread { showCamera() }
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        // The tip goes out as a suggest-type NotifyBean on ALRETRA_ZINO_TIPS.
        drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the component and value, then sends them with sendCameraParameterH717; nothing is
        // sent when the drone or its sender is null.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
