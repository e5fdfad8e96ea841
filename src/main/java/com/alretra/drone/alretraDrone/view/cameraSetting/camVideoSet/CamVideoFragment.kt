/*
 * Shows the camera video settings page, with rows for resolution, bitrate, dark mode and
 * watermark. Tapping one of the first three rows hides the main list (camScaleView) and loads a
 * child page into contentFrag. Tapping the watermark row sends a camera parameter instead. The
 * fragment registers itself as a drone listener when its view is created and unregisters in
 * onDestroy. Each ALRETRA_ZINO_CAMERA_PARAMENTER event refreshes the row texts, the watermark icon
 * and which rows are enabled. The isDarkMode flag carries dark-mode state from one event to the
 * next, and parameterBack restores the main list after a child page.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamVideoSettingFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 *说明:相机参数设置
 */
class CamVideoFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set in onCreateView and read with !! everywhere, so initEvents, parameterBack and the status
     * updates throw if they run while it is still null.
     */
    private var mView: CamVideoSettingFragmentBinding? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Set to true by setStatus when the camera reports dark mode open. While it is true, setStatus
     * re-enables the three rows once the camera leaves dark mode. It can also be read and written
     * from outside through isDarkMode and setDarkMode.
     */
    private var isDarkMode: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = CamVideoSettingFragmentBinding.inflate(inflater,container,false)
        // Must run after inflate, because every listener it installs is attached to views in the
        // binding.
        initEvents()
        return mView!!.root
    }

    private fun initEvents() {
        // The application object is cast to AlretraDroneApplication, and the drone is taken from
        // it once; later drone changes in the application are not seen by this fragment.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // This registration is undone only in onDestroy, so drone events keep arriving for the
        // whole fragment lifetime.
        drone?.events?.addDroneListener(this)

        // For aircraft mode H117M, only the resolution row remains: the bitrate, dark mode and
        // watermark rows and their divider lines are hidden. The mode is checked once, when the
        // view is created.
        if ("H117M" == drone?.airBaseParameters?.getAirSelectMode()){
            mView!!.videoBitLine.visibility = View.GONE
            mView!!.videoBitLay.visibility = View.GONE
            mView!!.darkModeLine.visibility = View.GONE
            mView!!.darkModeLay.visibility = View.GONE
            mView!!.watermarkLine.visibility = View.GONE
            mView!!.watermarkLay.visibility = View.GONE
        }

        /**
         *  分辨率
         */
        mView!!.resolutionLay.setOnClickListener {
            // Broadcasts CAM_PARAMENTER_SET_INT with the cam_set_text17 string before swapping the
            // visible area. Each row click follows the same order: event, then hide the list, then
            // show the container, then replace the child.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                activity?.getString(R.string.cam_set_text17))
            mView!!.camScaleView.visibility = View.GONE
            mView!!.contentFrag.visibility = View.VISIBLE
            val fragment = CamVideoResolutionFragment()
            // replace drops any child page already in contentFrag. commitAllowingStateLoss lets
            // the transaction run even after the state has been saved, at the cost of the change
            // being lost if that state is restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.contentFrag,fragment).commitAllowingStateLoss()
        }

        /**
         *  码率
         */
        mView!!.videoBitLay.setOnClickListener {
            // When the mode is H517A and Utils.checkFKVersionTemp returns true for the versions
            // "0", "6" and "7" against softwareVersion, the bitrate page is not opened. Instead a
            // 3000 ms tip from zino_update_tc_tips is shown.
            if ("H517A" == drone?.airBaseParameters?.getAirSelectMode()
                && Utils.checkFKVersionTemp(arrayOf("0","6","7"), drone?.airBaseParameters?.softwareVersion)){
                commNotify(resources.getString(R.string.zino_update_tc_tips),3000)
                return@setOnClickListener
            }
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                activity?.getString(R.string.video_rate))
            mView!!.camScaleView.visibility = View.GONE
            mView!!.contentFrag.visibility = View.VISIBLE

            val bit = CamVideoBit()
            childFragmentManager.beginTransaction()
                .replace(R.id.contentFrag, bit).commitAllowingStateLoss()
        }

        /**
         *  暗光模式
         */
        mView!!.darkModeLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                activity?.getString(R.string.dark_mode_text1))
            mView!!.camScaleView.visibility = View.GONE
            mView!!.contentFrag.visibility = View.VISIBLE
            val darkmode = CamDarkmode()
            childFragmentManager.beginTransaction()
                .replace(R.id.contentFrag, darkmode).commitAllowingStateLoss()
        }

        /**
         *  相机水印
         */
        mView!!.watermarkLay.setOnClickListener {
            // The tap only sends the opposite state to the camera: 0 when the watermark is
            // currently marked closed, 1 otherwise. The switch icon is not changed here; it
            // updates when the next ALRETRA_ZINO_CAMERA_PARAMENTER event calls updateWatermark.
            val watermarkClose = drone?.hCamera?.watermarkClose ?: return@setOnClickListener
            if (watermarkClose){
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,0)
            } else {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,1)
            }
        }
    }

    /**
     * 重置UI状态
     */
    fun parameterBack() {
        // Only toggles visibility back. The child fragment in contentFrag stays attached until the
        // next row click replaces it.
        mView!!.camScaleView.visibility = View.VISIBLE
        mView!!.contentFrag.visibility = View.GONE
    }

    /**
     * The drone parameter shadows the field. The hCamera reads here use the event's drone, but
     * setStatus, setStatusNew and updateWatermark read the field.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        `object`: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                //码率
                drone?.hCamera?.let { videoRate(it.recbitrateClass) }
                // hCamera is only dereferenced through let, so those two updates are skipped when
                // it is null. updateWatermark and setStatus use !! on it, though.
                drone?.hCamera?.let { darkModeStatus(it.darkMode) }
                updateWatermark()
                // Aircraft on the new protocol report resolution and frame rate separately, in
                // sdCardStatus.camRes and camFPS. Others report one combined code in
                // hCamera.resolution; for example, RESOLUTION_4K_30fps maps to cam_set_text18 in
                // both paths. Only setStatus applies the dark-mode row locking.
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    setStatusNew(drone!!.sdCardStatus!!.camRes, drone.sdCardStatus!!.camFPS)
                } else {
                    setStatus(drone!!.hCamera!!.resolution)
                }
            }
            else -> {}
        }
    }

    /**
     * 暗光模式状态
     */
    private fun darkModeStatus(darkMode: Int) {
        // A value of 0 shows the "close" string, and any other value shows "open". The strings are
        // borrowed from the map-calibration settings.
        if (darkMode == 0){
            mView!!.darkModeStatus.text = resources.getString(R.string.setting_map_calibration_close)
        } else {
            mView!!.darkModeStatus.text = resources.getString(R.string.setting_map_calibration_open)
        }
    }

    /**
     * 水印
     */
    private fun updateWatermark() {
        // A watermarkClose of true selects the swith_on drawable and false selects swith_off, and
        // the value is read with !!.
        if (drone?.hCamera?.watermarkClose!!){
            mView!!.watermarkSwitch.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mView!!.watermarkSwitch.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    //升级协议
    private fun setStatusNew(camRes: Int, camFPS: Int) {
        // While recording, the resolution row is disabled and dimmed to 0.5 alpha. When not
        // recording, it is restored to enabled at full alpha.
        if (drone?.airMode?.isRecord!!) {
            mView!!.resolutionLay.isEnabled = false
            mView!!.resolutionLay.alpha = 0.5f
        } else {
            mView!!.resolutionLay.isEnabled = true
            mView!!.resolutionLay.alpha = 1f
        }
        // The resolution picks a group and the frame rate picks the string. For example, camRes 4K
        // with HBS_FPS_60FPS sets cam_set_text28. Pairs with an empty branch (24 FPS everywhere,
        // 120 FPS at 4K and 2.7K) and unknown resolutions leave the previous text showing.
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            when (camFPS) {
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value -> {
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text38)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text18)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text28)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value -> {
                }
            }
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {
            //下方分辨率和帧率显示
            when (camFPS) {
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value -> {
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text39)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text29)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text30)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value -> {
                }
            }
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {
            //下方分辨率和帧率显示
            when (camFPS) {
                // Only the 1080P and 720P groups fill in the 120 FPS case, with cam_set_text33 and
                // cam_set_text36, which match the old-protocol 120fps codes.
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value -> {
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text40)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text32)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text31)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text33)
                }
            }
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value) {
            //下方分辨率和帧率显示
            when (camFPS) {
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value -> {
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text42)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text34)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text35)
                }
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value -> {
                    mView!!.resolutionText.text = getResString(R.string.cam_set_text36)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setStatus(resolution: Int) {
        // This is the same recording check as in setStatusNew. It runs first so that the dark-mode
        // block below can override it.
        if (drone?.airMode?.isRecord!!)  {
            mView!!.resolutionLay.isEnabled = false
            mView!!.resolutionLay.alpha = 0.5f
        } else {
            mView!!.resolutionLay.isEnabled = true
            mView!!.resolutionLay.alpha = 1f
        }
        // Each code maps to one string. Codes without a branch, such as any value added later to
        // CameraParamenter.Resolution, leave resolutionText unchanged.
        when (resolution) {
            CameraParamenter.Resolution.RESOLUTION_4K_30fps.value -> {//4k 30帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text18)
            }
            CameraParamenter.Resolution.RESOLUTION_4K_60fps.value -> {//4k 60帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text28)
            }
            CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value -> {//2.7K 30帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text29)
            }
            CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value -> {//2.7K 60帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text30)
            }
            CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value -> {//1080P 30帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text32)
            }
            CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value -> {//1080P 60帧
                mView!!.resolutionText.text = getResString(R.string.cam_set_text31)
            }
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value -> {
                mView!!.resolutionText.text = getResString(R.string.cam_set_text33)
            }
            CameraParamenter.Resolution.RESOLUTION_720P_30fps.value -> {
                mView!!.resolutionText.text = getResString(R.string.cam_set_text34)
            }
            CameraParamenter.Resolution.RESOLUTION_720P_60fps.value -> {
                mView!!.resolutionText.text = getResString(R.string.cam_set_text35)
            }
            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value -> {
                mView!!.resolutionText.text = getResString(R.string.cam_set_text36)
            }
            // The 200fps option exists only for 720P, and only on this older path.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value -> {
                mView!!.resolutionText.text = getResString(R.string.cam_set_text37)
            }
        }
        // Dark mode open disables resolution, bitrate and watermark together. Because this runs
        // after the recording check, dark mode wins even when not recording.
        if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            isDarkMode = true
            mView!!.resolutionLay.isEnabled = false
            mView!!.resolutionLay.alpha = 0.5f
            mView!!.videoBitLay.isEnabled = false
            mView!!.videoBitLay.alpha = 0.5f
            mView!!.watermarkLay.isEnabled = false
            mView!!.watermarkLay.alpha = 0.5f
        } else {
            // Rows are re-enabled only on the first event after dark mode ends (when isDarkMode is
            // still true). Later events leave bitrate and watermark as they are, and the recording
            // check above controls resolution.
            if (isDarkMode){
                if (drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
                    isDarkMode = false
                    mView!!.resolutionLay.isEnabled = true
                    mView!!.resolutionLay.alpha = 1f
                    mView!!.videoBitLay.isEnabled = true
                    mView!!.videoBitLay.alpha = 1f
                    mView!!.watermarkLay.isEnabled = true
                    mView!!.watermarkLay.alpha = 1f
                }
            }
        }
    }

    private fun getResString(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     *  码率
     */
    @SuppressLint("SetTextI18n")
    private fun videoRate(type: Int){
        // type is turned into a decimal string and inserted into the vedeo_rate pattern. For
        // example, a recbitrateClass of 2 fills the pattern with "2".
        val format: String = resources.getString(R.string.vedeo_rate)
        val code = String.format(format,type.toString())
        mView!!.videoBitRate.text = code
    }

    /**
     *  设置相机参数
     */
    private fun sendSettingparam(type : Int,value: Int){
        // Every setting sent is logged at error level, including its type and value.
        LogX.e("=========相机设置====type:$type value:$value")
        // Nothing is sent when drone or sendMsgAPIH517A is null. The value goes through
        // sendCameraParameter whatever the aircraft mode.
        drone?.let{ drone->
            drone.sendMsgAPIH517A?.let{ sendMsgAPIH517A->
                sendMsgAPIH517A.sendCameraParameter(type,value)
            }
        }
    }


    override fun onDestroy() {
        // Pairs with addDroneListener in initEvents. Removing the listener stops onDroneEvent from
        // touching the binding after the fragment is gone.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        // Tips are shown by broadcasting ALRETRA_ZINO_TIPS through the drone event bus, so nothing
        // appears when app.drone is null. The duration is in milliseconds, as in the 3000 passed
        // above.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * Exposes the flag that setStatus uses for dark-mode row locking.
     */
    fun isDarkMode(): Boolean {
        return isDarkMode
    }

    /**
     * A value written here changes whether the next non-dark-mode event in setStatus re-enables
     * the rows.
     */
    fun setDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
    }
}
