/*
 * Drone camera video settings panel. It inflates its binding, registers itself as a drone event
 * listener, and wires row taps. The resolution and bitrate rows swap a child fragment into a
 * content frame. The vertical-shot and subtitle switches run a chain of checks and then send a
 * camera parameter through the drone's message API. Displayed values are refreshed only from
 * H_DELAY_CAM_STATUS events, which update the bitrate text, the switch icons, the resolution label
 * and the record lock. User-facing tips go back out on the same event bus through commNotify, and
 * the listener added in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamVideoSettingFragmentH817dBinding
import com.alretra.drone.h717A.cameraSettingH717.other.CamVideoBit
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneEvents
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamVideoFragmentH817D : Fragment(), OnDroneListener {

    var isDarkMode = false

    /**
     * Created in onCreateView and never cleared here. Every access goes through !!, so any method
     * touching it needs onCreateView to have run first.
     */
    private var mView: CamVideoSettingFragmentH817dBinding? = null

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Record state seen by the last isRecordView call. onDroneEvent compares the live value
     * against it, so the enable and alpha work runs only when recording starts or stops.
     */
    private var isRecord = false


    /**
     * Read once in onCreateView from preferences. Together with isDeveloperTest, it gates only the
     * visibility of the subtitle row.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = CamVideoSettingFragmentH817dBinding.inflate(inflater, container, false)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        // The drone can be null here, which skips listener registration below. Later handlers that
        // use drone!! would then throw.
        drone = app!!.drone
        if (drone != null) {
            val droneEvents: AlretraDroneEvents? = drone?.events
            // Registration makes onDroneEvent receive status events. The matching removal happens
            // in onDestroy.
            droneEvents?.addDroneListener(this)
        }

        isDeveloperMode =
            PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest =
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        // The subtitle row keeps its layout default visibility unless the aircraft is an H717E
        // type and at least one of the two developer flags is set.
        if (AirType.isH717EPlane(drone) && (isDeveloperMode || isDeveloperTest)) {
            mView!!.rlSaveSubtitles.setVisibility(View.VISIBLE)
        }


        mView!!.resolutionLay.setOnClickListener { v: View? ->
            if (drone != null) {
                val droneEvents: AlretraDroneEvents? = drone?.events
                // Posts CAM_PARAMENTER_SET_INT with the localized row title, so other listeners on
                // the bus learn which parameter is being edited.
                droneEvents?.notifyDroneEvent(
                    DroneEventsType.CAM_PARAMENTER_SET_INT,
                    activity?.getString(R.string.cam_set_text17)
                )
            }

            // Hides the settings list and shows the content frame. parameterBack undoes exactly
            // these two changes, so a child panel that closes must call it to bring the list back.
            mView!!.camScaleView.setVisibility(View.GONE)
            mView!!.contentFrag.setVisibility(View.VISIBLE)

            val resFragment: Fragment = CamVideoResolutionFragment()
            // replace discards whatever child already sits in contentFrag, so only one sub-panel
            // exists at a time. commitAllowingStateLoss does not throw after state is saved, but
            // such a transaction is not restored later.
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, resFragment)
                .commitAllowingStateLoss()
        }

        mView!!.videoBitLay.setOnClickListener { v: View? ->
            if (drone != null) {
                val droneEvents: AlretraDroneEvents? = drone?.events
                droneEvents?.notifyDroneEvent(
                    DroneEventsType.CAM_PARAMENTER_SET_INT,
                    activity?.getString(R.string.video_rate)
                )
            }
            mView!!.camScaleView.setVisibility(View.GONE)
            mView!!.contentFrag.setVisibility(View.VISIBLE)
            val videoFragment: Fragment = CamVideoBit()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, videoFragment)
                .commitAllowingStateLoss()
        }
        // The vertical-shot row is forced visible for every aircraft type. Only the checks in its
        // click handler limit its use.
        mView!!.sceneryVerticalLay.setVisibility(View.VISIBLE)
        mView!!.sceneryVerticalSwitch.setOnClickListener { v: View? ->

            if (!Utils.isTestMode()) {
                    // Outside test mode, if FunctionServiceConfig reports the VERSHOT function for
                    // the aircraft's model name, the tap shows a tip and stops. Test mode bypasses
                    // this gate entirely.
                    if (
                            FunctionServiceConfig.showFunction(drone?.airBaseParameters?.getModelName(),
                                    FunctionServiceConfig.Function.VERSHOT)
                    ) {
                        commNotify(
                                AnimMessage.DESC_TYPE,
                                getResString(R.string.cam_unuse_text1), 3000
                        )
                        return@setOnClickListener
                    }

            }

            // The checks run in order: function gate, FPV UHD mode, connection, 4K resolution,
            // then signal enhancement. The first failing check shows its own tip and returns, so
            // no parameter is sent.
            if (drone!!
                    .hCamera
                    .getFpvMode() == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue()
            ) {
                commNotify(
                    AnimMessage.DESC_TYPE,
                    getResString(R.string.need_close_27kfpv), 3000
                )
                return@setOnClickListener
            }

            if (airIsConnection()) {
                //新版本分辨率判断是否为4K

                var is4K = false
                // Aircraft report resolution in two ways. New-agreement aircraft give a bare
                // resolution code in sdCardStatus, compared with HBS_RES_4K. Older ones give a
                // combined resolution-and-framerate code in hCamera.resolution, which
                // CameraParamenter.is4K classifies.
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (drone != null) {
                        is4K = drone?.sdCardStatus
                            ?.getCamRes() == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()
                    }
                } else {
                    is4K = CameraParamenter.is4K(drone?.hCamera?.resolution!!)
                }
                //分辨率不是4K
                if (!is4K) {
                    commNotify(
                        AnimMessage.SUGGEST_TYPE,
                        resources.getString(R.string.cam_vertical_shot_limt), 3000
                    )
                    return@setOnClickListener
                }

                //信号增强
                if (drone?.air4GData?.isOnoff4G!!) {
                    commNotify(
                        AnimMessage.SUGGEST_TYPE,
                        resources.getString(R.string.signal_enhancement_mode_vertical_shot), 3000
                    )
                    return@setOnClickListener
                }

                // Toggle rule: a current value of 1 sends 0x00, and any other value, including 0,
                // sends 0x01. The icon is not changed here; it follows the next status event.
                if (drone?.hCamera?.isVerShoot!! == 1
                ) {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.getValue(),
                        0x00
                    )
                } else {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.getValue(),
                        0x01
                    )
                }
            }
        }

        //保存字幕
        mView!!.ivSaveSubtitles.setOnClickListener { v: View? ->
            if (airIsConnection()) {
                // Same toggle pattern for subtitles: true sends 0x00 and false sends 0x01. The
                // icon updates only when a later status event reports the new flag.
                if (drone?.hCamera?.isSaveSubtitles!!
                ) {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.getValue(),
                        0x00
                    )
                } else {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.getValue(),
                        0x01
                    )
                }
            }
        }
        // Applies the record lock right away, so the rows match the current recording state before
        // the first status event arrives.
        isRecordView()
        return mView!!.getRoot()
    }

    /**
     * While recording, the resolution, bitrate and vertical-shot rows are disabled and dimmed to
     * alpha 0.5; otherwise they are re-enabled at full alpha. The subtitle row is not touched. The
     * stored isRecord is what onDroneEvent later compares against.
     */
    private fun isRecordView() {
        isRecord = drone?.airMode?.isRecord!!
        if (isRecord) {
            mView!!.resolutionLay.setEnabled(false)
            mView!!.resolutionLay.setAlpha(0.5f)
            mView!!.videoBitLay.setEnabled(false)
            mView!!.videoBitLay.setAlpha(0.5f)
            mView!!.sceneryVerticalLay.setEnabled(false)
            mView!!.sceneryVerticalLay.setAlpha(0.5f)
        } else {
            mView!!.resolutionLay.setEnabled(true)
            mView!!.resolutionLay.setAlpha(1f)
            mView!!.videoBitLay.setEnabled(true)
            mView!!.videoBitLay.setAlpha(1f)
            mView!!.sceneryVerticalLay.setEnabled(true)
            mView!!.sceneryVerticalLay.setAlpha(1f)
        }
    }


    /**
     * Guard used by both switch handlers. On no connection it shows the disconnected tip and
     * returns false, and the caller then does nothing. drone!! throws if no drone was obtained.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection()) {
            commNotify(
                AnimMessage.SUGGEST_TYPE,
                resources.getString(R.string.disconnected), 3000
            )
            return false
        }
        return true
    }

    /**
     * Public so a child panel can return the view to the settings list after finishing in
     * contentFrag.
     */
    fun parameterBack() {
        mView!!.camScaleView.setVisibility(View.VISIBLE)
        mView!!.contentFrag.setVisibility(View.GONE)
    }

    /**
     * Values shown here come from the event's drone argument, which shadows the field.
     * updateWatermark, ivSaveSubtitles and isRecordView read the field instead.
     */
    override fun onDroneEvent(
        event: DroneEventsType?,
        drone: AlretraDrone?,
        `object`: Any?,
    ) {
        if (event == null) return
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (mView!!.videoBitRate != null) mView!!.videoBitRate.setText(
                    drone?.hCamera?.getVideoBitRate().toString()
                )
                updateWatermark()
                //保存字幕
                ivSaveSubtitles()
                // Picks the label mapping that matches the aircraft's resolution protocol, the
                // same split the vertical-shot check makes.
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    setStatusNew(
                        drone?.sdCardStatus!!.getCamRes(),
                        drone?.sdCardStatus!!.getCamFPS()
                    )
                } else {
                    setStatus(drone?.hCamera!!.resolution)
                }
                // Re-applies the row lock only when the reported record state differs from the
                // cached one, avoiding redundant view updates on every status event.
                if (isRecord != drone!!.airMode?.isRecord!!) {
                    isRecordView()
                }
            }

            else -> {}
        }
    }

    /**
     * 更新水印状态
     */
    private fun updateWatermark() {
        // The "on" drawable is chosen when isVerShoot is exactly 0, and any other value shows
        // "off".
        if (drone?.hCamera!!.isVerShoot!! == 0) {
            mView!!.sceneryVerticalSwitch.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mView!!.sceneryVerticalSwitch.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun ivSaveSubtitles() {
        // A true subtitle flag shows the "off" drawable, and false shows "on".
        if (drone?.hCamera!!.isSaveSubtitles
        ) {
            mView!!.ivSaveSubtitles.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView!!.ivSaveSubtitles.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * 新版本的分辨率与帧率的传输机制，
     * @param camRes
     * @param camFPS
     */
    private fun setStatusNew(camRes: Int, camFPS: Int) {

        // Maps a resolution code plus a frame-rate code to a label. Any pair without an assigning
        // branch leaves resolutionText as it was. Example: camRes 1080P with camFPS 120FPS sets
        // cam_set_text33, the same label setStatus uses for RES_1080P_120fps.
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()) {

            if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.getValue()) {

            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text38))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text18))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text28))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue()) {

            }

        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.getValue()) {
            if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.getValue()) {

            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text39))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text29))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text30))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue()) {

            }
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.getValue()) {
            if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.getValue()) {

            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text40))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text32))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text31))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text33))
            }
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_720P.getValue()) {
            if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.getValue()) {

            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text42))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text34))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text35))
            } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.getValue()) {
                mView!!.resolutionText.setText(getResString(R.string.cam_set_text36))
            }
        }

    }

    /**
     * Older scheme where one code encodes both resolution and frame rate, each mapped to one
     * label; unmatched codes leave the text unchanged. The labels are shared with setStatusNew,
     * e.g. RES_4K_30fps and the new 4K plus 30FPS pair both show cam_set_text18.
     */
    private fun setStatus(resolution: Int) {
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text38))
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text18))
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text28))
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text39))
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text29))
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text30))
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text40))
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text32))
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text31))
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text41))
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text33))
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text42))
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text34))
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text35))
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text36))
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.getValue()) {
            mView!!.resolutionText.setText(getResString(R.string.cam_set_text43))
        }
    }

    /**
     * Fragment.resources throws IllegalStateException when the fragment is not attached, so this
     * works only while attached.
     */
    private fun getResString(id: Int): String {
        return resources.getString(id)
    }

    private fun sendSettingparam(h717Type: Int, value: Int) {
        // Logs every outgoing setting at error level with its type and value.
        LogX.e("=========相机设置====type:" + h717Type + " value:" + value)
        if (drone != null) {
            // If the drone or its message API is null, the request is dropped without a tip. The
            // caller's checks have already passed by then, so the user gets no feedback.
            if (drone?.sendMsgAPIH517A != null) {
                drone?.sendMsgAPIH517A!!.sendCameraParameterH717(h717Type, value)
            }
        }
    }

    /**
     * Unregisters before super.onDestroy so this fragment stops receiving drone events once
     * destroyed.
     */
    override fun onDestroy() {
        if (drone != null) {
            val droneEvents: AlretraDroneEvents? = drone?.events
            droneEvents?.removeDroneListener(this)
        }
        super.onDestroy()
    }

    /**
     * tips writing
     * @param type
     * @param message
     * @param duration
     */
    fun commNotify(type: Int, message: String, duration: Int) {
        // Wraps the message, type and duration in a NotifyBean and posts it as ALRETRA_ZINO_TIPS
        // through app's drone, not the field. If either is null, no tip appears.
        val bean = NotifyBean(message, type, duration)
        app?.drone?.events?.notifyDroneEvent(
            DroneEventsType.ALRETRA_ZINO_TIPS,
            bean
        )
    }

}
