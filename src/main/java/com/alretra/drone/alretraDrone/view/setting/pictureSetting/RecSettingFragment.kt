/*
 * Shows the camera's recording settings as rows whose labels mirror the drone's camera state, and
 * turns taps into either a request to open a parameter panel or a direct camera command.
 * onCreateView inflates the binding and calls init, which registers this fragment as a drone
 * listener, sets row visibility by aircraft type and wires the click handlers; onDestroy
 * unregisters it. State comes in through onDroneEvent: a camera-parameter event reruns
 * setIsEnabled and then every label setter, and a grid-line event rereads a stored preference.
 * State goes out as notifyDroneEvent calls carrying an item number, or as sendCameraParameter
 * calls. mView is set in onCreateView and never cleared here, so every mView!! depends on
 * onCreateView having run first.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ZinoRecSettingFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

/**
 * Implements OnDroneListener so the shared drone event bus can push camera updates into
 * onDroneEvent; the registration made in init lasts until onDestroy.
 */
class RecSettingFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Taken from the application in init and null before that; handlers mix ?. and !!, so the !!
     * paths throw if init never ran or the application has no drone.
     */
    private var drone: AlretraDrone? = null
    /**
     * View binding for the settings layout; assigned once per onCreateView and read through !!
     * everywhere else.
     */
    private var mView: ZinoRecSettingFragmentBinding? = null
    /**
     * Kept so commNotify can reach the drone event bus through the application.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * setEVParma uses hCamera.ev as an index into this list, so ev must lie in 0..8; for example
     * ev 4 shows "0", ev 0 shows "-2" and ev 6 shows "1".
     */
    private val evDatas = arrayListOf<String>("-2", "-1.5", "-1", "-0.5", "0", "0.5", "1", "1.5", "2")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        mView = ZinoRecSettingFragmentBinding.inflate(inflater, container, false)
        val view: View = mView!!.getRoot()
        // init runs before the root is returned, so the binding already exists when listeners are
        // wired and updateLine fills the grid label.
        init()
        return view
    }

    private fun init() {
        // The cast throws ClassCastException if the application object is not an
        // AlretraDroneApplication.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // Starts on the main settings list rather than the parameter layout.
        swithTable(1)

        // Only aircraft accepted by isDetect517PlaneType get the bit-rate, EV and metering rows
        // shown; other types keep the visibility the layout gives them.
        val name = drone?.airBaseParameters?.airSelectMode
        if (AirType.isDetect517PlaneType(name)) {
            mView!!.videoBitLine.visibility = View.VISIBLE
            mView!!.videoBitLay.visibility = View.VISIBLE
            mView!!.evLay.visibility = View.VISIBLE
            mView!!.evLine.visibility = View.VISIBLE
            mView!!.meteringLay.visibility = View.VISIBLE
            mView!!.meteringLine.visibility = View.VISIBLE
        }

        // H117M and the H717 family hide the picture-format, dark-mode and watermark rows; their
        // click handlers stay wired but cannot be reached.
        if ("H117M" == drone?.airBaseParameters?.airSelectMode || AirType.isH717Type(drone)) {
            // 照片格式
            mView!!.picFormatLine.visibility = View.GONE
            mView!!.picFormatLay.visibility = View.GONE
            // 暗光增强
            mView!!.darkModeLine.visibility = View.GONE
            mView!!.darkModeLay.visibility = View.GONE
            // 水印
            mView!!.watermarkLine.visibility = View.GONE
            mView!!.watermarkLay.visibility = View.GONE
        }
        // The shutter row and the exposure divider are hidden for every aircraft, yet
        // setShutterParma still writes shutterMode on each camera update.
        mView!!.shutterLay.visibility = View.GONE
        mView!!.zinoParmaExposureLayLine.visibility = View.GONE
        // Relabels the contrast row with the video-specific contrast string.
        mView!!.CContrastTitle.text = activity?.getString(R.string.zino_video_setting_contrast)
        // Placeholder label until the first camera-parameter event runs setResolutionParma.
        mView!!.zinoResolutionParma.text = "4K"

        // Tap rule shared by the resolution, frame-rate, video-rate and bit-rate rows: when
        // connected with cameraMode 0, a picture-mode hint event (value 0) is posted and no panel
        // opens; in any other camera mode, or when not connected at all, the panel for the given
        // item opens.
        mView!!.zinoRecResolution.setOnClickListener {
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.hCamera.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(1)
                }
            } else {
                startParamenerFragment(1)
            }
        }

        // Frame-rate row, item 2.
        mView!!.zinoRecFrameRate.setOnClickListener {
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.hCamera.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(2)
                }
            } else {
                startParamenerFragment(2)
            }
        }

        // The video-rate row opens the same item 2 panel as the frame-rate row.
        mView!!.videoRate.setOnClickListener {
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.hCamera.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(2)
                }
            } else {
                startParamenerFragment(2)
            }
        }
        // FPV row, item 10.
        mView!!.FPVRateLay.setOnClickListener {
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.hCamera.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(10)
                }
            } else {
                startParamenerFragment(10)
            }
        }
        // Bit-rate row. For H517A it first runs a firmware check, then follows the same connection
        // and camera-mode rule with item 14.
        mView!!.videoBitLay.setOnClickListener {
            val aircraft = drone?.airBaseParameters?.airSelectMode
            if ("H517A" == aircraft) {
                val softwareVersions = drone?.airBaseParameters?.softwareVersion
                // This array and softwareVersion go to Utils.checkFKVersionTemp; when it returns
                // true, the update tip shows for 3000 ms and the handler returns without opening a
                // panel. The same gate guards the EV and metering rows.
                val versions: Array<String> = arrayOf("0", "6", "7")
                if (Utils.checkFKVersionTemp(versions, softwareVersions)) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return@setOnClickListener
                }
            }

            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.hCamera.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(14)
                }
            } else {
                startParamenerFragment(14)
            }
        }

        // 白平衡设置
        mView!!.zinoRecWhiteBalance.setOnClickListener {
            // Unlike the resolution rows, this and the following simple rows open their panel with
            // no connection or camera-mode check; setIsEnabled is their only guard.
            startParamenerFragment(3)
        }

        // 色彩设置
        mView!!.zinoRecColor.setOnClickListener {
            startParamenerFragment(4)
        }

        // 视频格式设置
        mView!!.zinoRecVideoFormat.setOnClickListener {

        }

        // ISO
        mView!!.zinoResParmaISOLay.setOnClickListener {
            // Items 5 to 9 and 12 pick the ISO, exposure, saturation, contrast, sharpness and
            // picture-format panels.
            startParamenerFragment(5)
        }

        // 曝光值
        mView!!.zinoParmaExposureLay.setOnClickListener {
            startParamenerFragment(6)
        }


        // 饱和度
        mView!!.CSaturationLay.setOnClickListener {
            startParamenerFragment(7)
        }

        // 对比度
        mView!!.CContrastLay.setOnClickListener {
            startParamenerFragment(8)
        }

        // 锐度
        mView!!.CAcuityLay.setOnClickListener {
            startParamenerFragment(9)
        }

        // 照片格式设置
        mView!!.picFormatLay.setOnClickListener {
            startParamenerFragment(12)
        }

        // 格式化SD卡
        mView!!.zinoRecSdcardFormatLay.setOnClickListener {
            // Acts only when connected and the motors report AIR_MOTOR_STOP. It posts the
            // exit-settings event first, then the manual formatting request; in any other state
            // the tap does nothing and shows no tip.
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.airMode != null && drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                        ""
                    )

                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD,
                        ""
                    )
                }
            }
        }

        // 还原相机默认设置
        mView!!.zinoRecResetCameraFormatLay.setOnClickListener {
            // Same connection and motor guards as SD formatting, but the reset goes straight to
            // the camera as COMP_CAM_RESET with value 0, with no confirmation step.
            if (drone != null && drone!!.airConnectionStatus != null && drone!!.airConnectionStatus.isAirConnection) {
                if (drone!!.airMode != null && drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.sendMsgAPIH517A?.sendCameraParameter(
                        CameraParamenter.CamComp.COMP_CAM_RESET.value,
                        0
                    )
                }
            }
        }


        // 画面水印
        mView!!.watermarkLay.setOnClickListener {
            // The !! throws if drone or hCamera is null. watermarkClose true sends 0 and false
            // sends 1. The switch image is not touched here; it changes only when the next
            // camera-parameter event runs updateWatermark.
            val isWaterStatus = drone?.hCamera?.watermarkClose!!
            if (isWaterStatus) {
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,
                    0
                )
            } else {
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,
                    1
                )
            }
        }

        mView!!.darkModeLay.setOnClickListener {
            // The dark-mode panel (item 13) opens only while aeMode equals AE_MODE_OFF, the same
            // state in which the ISO row reads auto; in any other AE mode a 3000 ms tip shows
            // instead.
            val sStatus = drone!!.hCamera.aeMode
            if (sStatus == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
                startParamenerFragment(13)
            } else {
                val string = resources.getString(R.string.dark_mode_text2)
                commNotify(string, 3000)
            }
        }

        // 暗光增强 raw开关
        mView!!.slnRawSwith.setOnClickListener {
            LogX.e("camera ==========")
            // Toggles the raw flag from the cached SLNRaw: 0 sends 1 and any other value sends 0.
            // The icon updates later, through slnRawStatus, once the camera reports back.
            val cameraRaw = drone!!.hCamera.SLNRaw
            if (cameraRaw == 0) {
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_VRAW_MODE.value,
                    1
                )
            } else {
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_VRAW_MODE.value,
                    0
                )
            }
        }

        // EV
        mView!!.evLay.setOnClickListener {
            // EV row: the same H517A firmware gate as the bit-rate row, then item 15 with no
            // connection check.
            val version = drone?.airBaseParameters?.airSelectMode
            if ("H517A" == version) {
                val softwareVersions = drone?.airBaseParameters?.softwareVersion
                val versions: Array<String> = arrayOf("0", "6", "7")
                if (Utils.checkFKVersionTemp(versions, softwareVersions)) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return@setOnClickListener
                }
            }

            startParamenerFragment(15)
        }

        // 测光
        mView!!.meteringLay.setOnClickListener {
            // Metering row: the same firmware gate, then item 16.
            val version = drone?.airBaseParameters?.airSelectMode
            if ("H517A" == version) {
                val softwareVersions = drone?.airBaseParameters?.softwareVersion
                val versions: Array<String> = arrayOf("0", "6", "7")
                if (Utils.checkFKVersionTemp(versions, softwareVersions)) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return@setOnClickListener
                }
            }

            startParamenerFragment(16)
        }

        // 网格线
        mView!!.zinoRecGridLineLay.setOnClickListener {
            // Item 17. The chosen style comes back as ALRETRA_ZINO_GRID_LINE, which makes
            // onDroneEvent call updateLine.
            startParamenerFragment(17)
        }
        // Fills the grid label from the stored preference at startup, before any drone event
        // arrives.
        updateLine()
    }

    private fun updateLine() {
        // A missing preference defaults to 0, shown as closed; a stored value outside 0..3 leaves
        // the label unchanged.
        val editor: Int = PreferencesUtils.getInstance()
            .getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        when (editor) {
            0 -> {
                //关闭
                mView!!.gridlinesText?.text = getString(R.string.setting_map_calibration_close)
            }
            1 -> {
                //井字形
                mView!!.gridlinesText?.text = getString(R.string.zino_video_setting_grid_line)
            }
            2 -> {
                //对角形
                mView!!.gridlinesText?.text = getString(R.string.cam_set_text16)
            }
            3 -> {
                //（口）形
                mView!!.gridlinesText?.text = getString(R.string.symbol_10)
            }
        }
    }

        /**
         * Picks one of three enable/dim layouts from the camera and flight state. The first two
         * branches return early, and the final block enables everything. Rows dimmed to alpha 0.4
         * may still be enabled, so dimming alone does not block taps.
         */
        private fun setIsEnabled() {
        // First branch: picture mode (cameraMode 0), airMode present and not recording. drone!!
        // and hCamera are read before airMode is null-checked. If dark mode is not
        // CAM_DARK_MODE_CLOSE, control falls through to the checks below.
        if (drone!!.hCamera.cameraMode == 0 && drone!!.airMode != null && !drone!!.airMode.isRecord) {
            // Dark mode is closed in this branch. Resolution, frame-rate and FPV rows stay enabled
            // but are dimmed to 0.4, so the click handlers still run and send the
            // ALRETRA_ZINO_PICTURE_MODE hint instead of opening a panel.
            if (drone!!.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_CLOSE.value) {
                //分辨率
                mView!!.zinoRecResolution.isEnabled = true
                mView!!.zinoRecResolution.alpha = 0.4f
                //帧率
                mView!!.videoRate.isEnabled = false
                mView!!.videoRate.alpha = 0.4f
                //码率
                mView!!.videoBitLay.isEnabled = false
                mView!!.videoBitLay.alpha = 0.4f
                mView!!.zinoRecFrameRate.isEnabled = true
                mView!!.zinoRecFrameRate.alpha = 0.4f
                mView!!.FPVRateLay.isEnabled = true
                mView!!.FPVRateLay.alpha = 0.4f
                //格式化SD卡
                if (drone?.airMode != null && drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    mView!!.zinoRecSdcardFormatLay.alpha = 1f
                    mView!!.zinoRecResetCameraFormatLay.alpha = 1f
                    mView!!.zinoRecResetCameraFormatLay.isEnabled = true
                } else {
                    mView!!.zinoRecSdcardFormatLay.alpha = 0.4f
                    mView!!.zinoRecResetCameraFormatLay.alpha = 0.4f
                    mView!!.zinoRecResetCameraFormatLay.isEnabled = false
                }
                mView!!.darkModeLay.isEnabled = true
                mView!!.darkModeLay.alpha = 1f
                mView!!.slnRawLineLay.isEnabled = true
                mView!!.slnRawLineLay.alpha = 1f
                mView!!.slnRawSwith.isEnabled = true
                //白平衡
                mView!!.zinoRecWhiteBalance.isEnabled = true
                mView!!.zinoRecWhiteBalance.alpha = 1f
                //色彩模式
                mView!!.zinoRecColor.isEnabled = true
                mView!!.zinoRecColor.alpha = 1f
                //照片格式
                mView!!.picFormatLay.isEnabled = true
                mView!!.picFormatLay.alpha = 1f
                //ISO
                mView!!.zinoResParmaISOLay.isEnabled = true
                mView!!.zinoResParmaISOLay.alpha = 1f
                //曝光值
                mView!!.zinoParmaExposureLay.isEnabled = true
                mView!!.zinoParmaExposureLay.alpha = 1f
                //快门
                mView!!.shutterLay.isEnabled = true
                mView!!.shutterLay.alpha = 1f
                //饱和度
                mView!!.CSaturationLay.isEnabled = true
                mView!!.CSaturationLay.alpha = 1f
                //对比度
                mView!!.CContrastLay.isEnabled = true
                mView!!.CContrastLay.alpha = 1f
                //锐度
                mView!!.CAcuityLay.isEnabled = true
                mView!!.CAcuityLay.alpha = 1f
                mView!!.meteringLay.isEnabled = true
                mView!!.meteringLay.alpha = 1f
                mView!!.evLay.isEnabled = true
                mView!!.evLay.alpha = 1f
                mView!!.watermarkLay.isEnabled = true
                mView!!.watermarkLay.alpha = 1f
                return
            }
        }


        // && binds tighter than ||, so this reads (recording) || (dark mode open). For example,
        // not recording with darkMode set to CAM_DARK_MODE_OPEN still takes this branch. The right
        // operand dereferences drone!! without a null check.
        if (drone != null && drone!!.airMode != null && drone!!.airMode.isRecord || drone!!.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            //分辨率
            mView!!.zinoRecResolution.isEnabled = false
            mView!!.zinoRecResolution.alpha = 0.4f
            //帧率
            mView!!.videoRate.isEnabled = false
            mView!!.videoRate.alpha = 0.4f
            //码率
            mView!!.videoBitLay.isEnabled = false
            mView!!.videoBitLay.alpha = 0.4f
            mView!!.zinoRecFrameRate.isEnabled = false
            mView!!.zinoRecFrameRate.alpha = 0.4f
            mView!!.FPVRateLay.isEnabled = false
            mView!!.FPVRateLay.alpha = 0.4f
            //白平衡
            mView!!.zinoRecWhiteBalance.isEnabled = false
            mView!!.zinoRecWhiteBalance.alpha = 0.4f
            //色彩模式
            mView!!.zinoRecColor.isEnabled = false
            mView!!.zinoRecColor.alpha = 0.4f
            //ISO
            mView!!.zinoResParmaISOLay.isEnabled = false
            mView!!.zinoResParmaISOLay.alpha = 0.4f
            //曝光值
            mView!!.zinoParmaExposureLay.isEnabled = false
            mView!!.zinoParmaExposureLay.alpha = 0.4f
            //快门
            mView!!.shutterLay.isEnabled = false
            mView!!.shutterLay.alpha = 0.4f
            //格式化SD卡
            mView!!.zinoRecSdcardFormatLay.isEnabled = false
            mView!!.zinoRecSdcardFormatLay.alpha = 0.4f
            // The reset row, dark-mode row and raw switch are disabled only while recording; when
            // the branch is entered only because dark mode is open, they keep the state an earlier
            // call set.
            if (drone != null && drone!!.airMode != null && drone!!.airMode.isRecord) {
                mView!!.zinoRecResetCameraFormatLay.isEnabled = false
                mView!!.zinoRecResetCameraFormatLay.alpha = 0.4f
            }
            //饱和度
            mView!!.CSaturationLay.isEnabled = false
            mView!!.CSaturationLay.alpha = 0.4f
            //对比度
            mView!!.CContrastLay.isEnabled = false
            mView!!.CContrastLay.alpha = 0.4f
            //锐度
            mView!!.CAcuityLay.isEnabled = false
            mView!!.CAcuityLay.alpha = 0.4f
            //照片格式
            mView!!.picFormatLay.isEnabled = false
            mView!!.picFormatLay.alpha = 0.4f
            if (drone != null && drone!!.airMode != null && drone!!.airMode.isRecord) {
                mView!!.darkModeLay.isEnabled = false
                mView!!.darkModeLay.alpha = 0.4f
            }
            if (drone != null && drone!!.airMode != null && drone!!.airMode.isRecord) {
                mView!!.slnRawLineLay.isEnabled = false
                mView!!.slnRawLineLay.alpha = 0.4f
                mView!!.slnRawSwith.isEnabled = false
            }
            mView!!.evLay.isEnabled = false
            mView!!.evLay.alpha = 0.4f

            mView!!.watermarkLay.isEnabled = false
            mView!!.watermarkLay.alpha = 0.4f

            mView!!.meteringLay.isEnabled = false
            mView!!.meteringLay.alpha = 0.4f
            return
        }


        //分辨率
        mView!!.zinoRecResolution.isEnabled = true
        mView!!.zinoRecResolution.alpha = 1f
        //帧率
        mView!!.videoRate.isEnabled = true
        mView!!.videoRate.alpha = 1f
        //码率
        mView!!.videoBitLay.isEnabled = true
        mView!!.videoBitLay.alpha = 1f
        mView!!.zinoRecFrameRate.isEnabled = true
        mView!!.zinoRecFrameRate.alpha = 1f
        mView!!.FPVRateLay.isEnabled = true
        mView!!.FPVRateLay.alpha = 1f
        //白平衡
        mView!!.zinoRecWhiteBalance.isEnabled = true
        mView!!.zinoRecWhiteBalance.alpha = 1f
        //色彩模式
        mView!!.zinoRecColor.isEnabled = true
        mView!!.zinoRecColor.alpha = 1f
        //ISO
        mView!!.zinoResParmaISOLay.isEnabled = true
        mView!!.zinoResParmaISOLay.alpha = 1f
        //曝光值
        mView!!.zinoParmaExposureLay.isEnabled = true
        mView!!.zinoParmaExposureLay.alpha = 1f
        //快门
        mView!!.shutterLay.isEnabled = true
        mView!!.shutterLay.alpha = 1f
        //格式化SD卡
        mView!!.zinoRecSdcardFormatLay.isEnabled = true
        // Both maintenance rows stay enabled here, and only their alpha reflects motor state;
        // their click handlers repeat the AIR_MOTOR_STOP check before acting.
        mView!!.zinoRecResetCameraFormatLay.isEnabled = true
        if (drone?.airMode != null && drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mView!!.zinoRecSdcardFormatLay.alpha = 1f
            mView!!.zinoRecResetCameraFormatLay.alpha = 1f
        } else {
            mView!!.zinoRecSdcardFormatLay.alpha = 0.4f
            mView!!.zinoRecResetCameraFormatLay.alpha = 0.4f
        }
        //饱和度
        mView!!.CSaturationLay.isEnabled = true
        mView!!.CSaturationLay.alpha = 1f
        //对比度
        mView!!.CContrastLay.isEnabled = true
        mView!!.CContrastLay.alpha = 1f
        //锐度
        mView!!.CAcuityLay.isEnabled = true
        mView!!.CAcuityLay.alpha = 1f
        //照片格式
        mView!!.picFormatLay.isEnabled = true
        mView!!.picFormatLay.alpha = 1f
        //暗光模式
        mView!!.darkModeLay.isEnabled = true
        mView!!.darkModeLay.alpha = 1f
        //暗光增强raw
        mView!!.slnRawLineLay.isEnabled = true
        mView!!.slnRawLineLay.alpha = 1f
        mView!!.slnRawSwith.isEnabled = true
        mView!!.evLay.isEnabled = true
        mView!!.evLay.alpha = 1f
        mView!!.watermarkLay.isEnabled = true
        mView!!.watermarkLay.alpha = 1f
        mView!!.meteringLay.isEnabled = true
        mView!!.meteringLay.alpha = 1f
    }

    /**
     * 1 shows the main list and any other value shows the parameter layout.
     */
    fun swithTable(swith: Int) {
        if (swith == 1) {
            mView!!.zinoRecLay.visibility = View.VISIBLE
            mView!!.zinoRecParameterLay.visibility = View.GONE
        } else {
            mView!!.zinoRecLay.visibility = View.GONE
            mView!!.zinoRecParameterLay.visibility = View.VISIBLE
        }
    }

    // 添加参数界面
    private fun startParamenerFragment(item: Int) {
        // Only posts the item number on the event bus; whichever listener handles
        // ALRETRA_ZINO_ADD_CAMERA_PARAMENTER opens the panel. The numbers used in this fragment
        // are 1 to 10 and 12 to 17, with 2 shared by the frame-rate and video-rate rows.
        drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_ADD_CAMERA_PARAMENTER,
            item
        )
    }

    /**
     * Every update arrives on the shared drone event bus. ALRETRA_ZINO_CAMERA_PARAMENTER refreshes
     * the enabled state first, then every displayed value. The drone parameter shadows the field,
     * and the drone!! there throws if the event carries a null drone.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // Events other than the two handled here are ignored.
        when (event) {
            // 更新相机参数列表
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // setIsEnabled and setISOParma, setExposureParma, setShutterParma,
                // updateWatermark, setEVParma and setMeteringParma read the drone field, while the
                // arguments on these lines come from the event's drone parameter.
                setIsEnabled()
                setResolutionParma(drone!!.hCamera.resolution)
                setWhiteBalanceParma(drone.hCamera.wBalance)
                setColorParma(drone.hCamera.colorStyle)
                // aeMode feeds three labels: ISO and shutter compare it with AE_MODE_OFF, and
                // exposure compares it with the literal 1.
                setISOParma(drone.hCamera.aeMode)
                setExposureParma(drone.hCamera.aeMode)
                setCSaturation(drone.hCamera.saturation)
                setCContrast(drone.hCamera.constrast)
                setCAcuity(drone.hCamera.sharpness)
                setPicFormat(drone.hCamera.format)
                setShutterParma(drone.hCamera.aeMode)
                darkModeStatus(drone.hCamera.darkMode)
                slnRawStatus(drone.hCamera.SLNRaw)
                fpvRate(drone.hCamera.fpvRes)
                videoRate(drone.hCamera.recbitrateClass)
                updateWatermark()
                setEVParma()
                setMeteringParma()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> {
                updateLine()
            }
            else -> {
            }
        }
    }

    // 设置分辨率
    fun setResolutionParma(resolution: Int) {
        // Each known resolution sets both labels. 30 fps variants pass the literal 0 and 60 fps
        // variants pass 1 to setFrameRateParma, while the 120 and 200 fps variants pass their own
        // Resolution value, which setFrameRateParma matches against Resolution constants. For
        // example, RESOLUTION_2K7_60fps shows "2.7K" and calls setFrameRateParma(1). An unknown
        // value leaves both labels as they were.
        if (resolution == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value) {
            mView!!.zinoResolutionParma.text = "4K"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
            mView!!.zinoResolutionParma.text = "4K"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value) {
            mView!!.zinoResolutionParma.text = "2.7K"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
            mView!!.zinoResolutionParma.text = "2.7K"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
            mView!!.zinoResolutionParma.text = "1080P"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
            mView!!.zinoResolutionParma.text = "1080P"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value) {
            mView!!.zinoResolutionParma.text = "720P"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
            mView!!.zinoResolutionParma.text = "720P"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            mView!!.zinoResolutionParma.text = "720P"
            setFrameRateParma(CameraParamenter.Resolution.RESOLUTION_720P_120fps.value)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
            mView!!.zinoResolutionParma.text = "720P"
            setFrameRateParma(CameraParamenter.Resolution.RESOLUTION_720P_200fps.value)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            mView!!.zinoResolutionParma.text = "1080P"
            setFrameRateParma(CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value)
        }
    }

    // 设置帧率
    fun setFrameRateParma(frameRate: Int) {
        // Compares against ImgFrameRate constants first, then against Resolution constants for the
        // high-speed modes; a value matching none of them leaves the label unchanged.
        if (frameRate == CameraParamenter.ImgFrameRate.FrameRate_30FPS.value) {
            mView!!.zinoFrameRateParma.text = "30FPS"
        } else if (frameRate == CameraParamenter.ImgFrameRate.FrameRate_60FPS.value) {
            mView!!.zinoFrameRateParma.text = "60FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            mView!!.zinoFrameRateParma.text = "120FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            mView!!.zinoFrameRateParma.text = "120FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
            mView!!.zinoFrameRateParma.text = "200FPS"
        }
    }

    // 设置白平衡
    fun setWhiteBalanceParma(whiteBalance: Int) {
        // Only auto, sunny and cloudy have labels; any other value keeps the previous text.
        if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value) {
            mView!!.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_auto)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value) {
            mView!!.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_white_fine_day)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value) {
            mView!!.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_white_overcast)
        }
    }

    // 设置色彩
    fun setColorParma(whiteBalance: Int) {
        // Receives hCamera.colorStyle despite the parameter name; values other than the four known
        // styles keep the previous text.
        if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) {
            mView!!.zinoColorParma.text = getResString(R.string.zino_video_ordinary)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) {
            mView!!.zinoColorParma.text = getResString(R.string.zino_video_black_and_white)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) {
            mView!!.zinoColorParma.text = getResString(R.string.zino_video_colorful)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) {
            mView!!.zinoColorParma.text = getResString(R.string.zino_video_nostalgia)
        }
    }

    // 设置ISO
    private fun setISOParma(aeMode: Int) {
        // AE off shows auto; any other mode shows the numeric ISO read from the drone field, or
        // empty text if drone or hCamera is null.
        if (aeMode == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            mView!!.zinoResParmaISO?.text = getString(R.string.zino_video_auto)
        } else {
            mView!!.zinoResParmaISO?.text = drone?.hCamera?.ISO?.toString()
        }
    }

    //设置曝光值
    private fun setExposureParma(Val: Int) {
        // Only aeMode 1 shows the formatted exposure value; every other mode shows auto.
        if (Val == 1) {
            mView!!.zinoParmaExposure?.text =
                CameraParamenter.fontExposureValue(drone!!.hCamera.exposure)
        } else {
            mView!!.zinoParmaExposure?.text = getString(R.string.zino_video_auto)
        }
    }

    //设置快门
    private fun setShutterParma(Val: Int) {
        if (Val == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            mView!!.shutterMode?.text = getString(R.string.zino_video_auto)
        } else {
            // The raw shutterSpeed code is converted by getShutterSpeed, formatted by
            // fontShutterValue, and shown as a fraction with a "1/" prefix.
            val shutter: Float = CameraParamenter.getShutterSpeed(drone!!.hCamera.shutterSpeed)
            mView!!.shutterMode?.text =
                "1/" + CameraParamenter.fontShutterValue(shutter)
        }
    }

    //设置饱和度
    private fun setCSaturation(saturation: Int) {
        // Saturation, contrast and sharpness are shown as raw integers without scaling.
        mView!!.CSaturation?.text = saturation.toString()
    }

    //设置对比度
    private fun setCContrast(contrast: Int) {
        mView!!.CContrast?.text = contrast.toString()
    }

    //设置锐度
    private fun setCAcuity(acuity: Int) {
        mView!!.CAcuity?.text = acuity.toString()
    }

    //照片格式
    private fun setPicFormat(type: Int) {
        // 1, 2 and 3 map to RAW, JPG and RAW+JPG; any other code leaves the text unchanged.
        when (type) {
            1 -> {
                mView!!.picFormatText?.text = getString(R.string.zino_pic_raw)
            }
            2 -> {
                mView!!.picFormatText?.text = getString(R.string.zino_pic_jpg)
            }
            3 -> {
                mView!!.picFormatText?.text = getString(R.string.zino_pic_raw_jpg)
            }
        }
    }

    private fun getResString(resId: Int): String {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // this and the other resources calls assume an attached fragment.
        return resources.getString(resId)
    }

    override fun onDestroy() {
        // Removes the listener added in init; the listener stays registered until the fragment
        // itself is destroyed, not just its view.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun commNotify(message: String, duration: Int) {
        // Wraps the message as a suggestion-type NotifyBean and posts it as ALRETRA_ZINO_TIPS for
        // whatever listener displays tips; the duration is passed through unchanged (3000 in every
        // call here).
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    private fun darkModeStatus(isDarkMode: Int) {
        // 0 shows closed and any nonzero value shows open.
        if (isDarkMode == 0) {
            mView!!.darkModeStatus.text = resources.getString(R.string.setting_map_calibration_close)
        } else {
            mView!!.darkModeStatus.text = resources.getString(R.string.setting_map_calibration_open)
        }
    }

    private fun slnRawStatus(isOpen: Int) {
        // SLNRaw 1 sets the drawable named _off and any other value the one named _on; the raw
        // click handler reads SLNRaw itself, not this image.
        if (isOpen == 1) {
            mView!!.slnRawSwith.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView!!.slnRawSwith.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }


    private fun fpvRate(type: Int) {
        // Only CAM_FPV_720P shows the HD label; every other value shows the normal label.
        if (type == CameraParamenter.CamFPVRes.CAM_FPV_720P.value) {
            mView!!.FPVRate.text = resources.getString(R.string.h_fpv_hd)
        } else {
            mView!!.FPVRate.text = resources.getString(R.string.fpv_rate_normal)
        }
    }

    private fun videoRate(type: Int) {
        // The string resource is used as a format pattern, with recbitrateClass inserted as text;
        // for example, class 3 fills the placeholder with "3".
        val str = resources.getString(R.string.vedeo_rate)
        val format = String.format(str, type.toString())
        mView!!.videoBitRate.text = format
    }

    private fun updateWatermark() {
        // The !! throws if drone or hCamera is null; watermarkClose true shows the _on drawable
        // and false shows the _off one.
        var isWaterStatus = drone?.hCamera?.watermarkClose!!
        if (isWaterStatus) {
            mView!!.watermarkSwitch.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mView!!.watermarkSwitch.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    // 设置参数
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs every send at error level, then sends the parameter; nothing is sent if drone or
        // sendMsgAPIH517A is null.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

    // 更新EV值
    private fun setEVParma() {
        // The !! throws if drone or hCamera is null, and an ev outside 0..8 throws
        // IndexOutOfBoundsException.
        mView!!.evData?.text = evDatas[drone?.hCamera?.ev!!]
    }

    private fun setMeteringParma() {
        // Only average, bottom and centre metering have labels; any other mode keeps the previous
        // text.
        when (drone!!.hCamera.meteringMode) {
            CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value -> {
                mView!!.meteringText?.text = getString(R.string.cam_metering_text2)
            }
            CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value -> {
                mView!!.meteringText?.text = getString(R.string.cam_metering_text3)
            }
            CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value -> {
                mView!!.meteringText?.text = getString(R.string.cam_metering_text4)
            }
        }
    }


}
