package com.alretra.drone.h717A

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var isWithFly = false
    private var isSurroundFly = false
    private var isLineModeFly = false
    private var iswayPointFly = false
    private var isIntoCameraPre = false //是否处于进入相册的界面
    private var clickStopTimerCam = false //点击了结束定时拍流程
    private var isRangeModeRunning = false //是否处于进入测距或者测面模式
    private var motorStatus = 0
    private var windowsTag = 0
    private var isToggleOpen = false
    private var isFocusChangeCam = false
    private var stoppingRecode = false
    private var isFullSceneryPic = false
    private var isDeveloperMode = false //是否进入开发模式
    private var isDeveloperTest = false //是否进入工程师模式
    private var airHeadMode = 0
    private var isDetectionMode = false
    private val storageBELOW33Permissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
    private val storageMT33Permissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.POST_NOTIFICATIONS
    )
    private var mission: AirMission? = null
    lateinit var view: H717AContract.View
    lateinit var activity: FragmentActivity
    lateinit var drone: AlretraDrone
    private lateinit var disConnectionTip: String
    private lateinit var sdcardTip1: String
    private var locationManager: LocationManager? = null
    private lateinit var app: AlretraDroneApplication
    private var currentEditorTool: Common.EditorTools? = null
    private var isZH = false

    override fun option(tools: Common.EditorTools) {
        // Every tool press first records the tool, removes the item detail and clears the mission
        // selection, including for NONE.
        currentEditorTool = tools
        view.removeItemDetail()
        mission?.clearSelection()
        when (tools) {
            Common.EditorTools.ROCKER -> {
                // Each ROCKER press flips the stored state, so two presses return the rocker to
                // where it was.
                isToggleOpen = !isToggleOpen
                openOrCloseRocker(isToggleOpen, 1)
            }
            Common.EditorTools.alretraHead -> setAlretraHead()
            Common.EditorTools.DRAW -> {
                view.isGestureDetection(true)
                setUplaodStatu()
            }
            Common.EditorTools.POLY -> {
                view.isGestureDetection(true)
            }
            Common.EditorTools.UnLock -> setLockClick()
            Common.EditorTools.PreviewPic -> cameraPreviewPic()

            Common.EditorTools.videoOrPic -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    if (!isDeveloperMode && !isDeveloperTest) {
                        if (AirType.isVideoOrPicPlaneType(drone)) {
                            // For these plane types, a camera switch with motors stopped or idling
                            // is refused unless developer or engineer mode is on.
                            if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value ||
                                motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                            ) {
                                val str = activity.resources.getString(R.string.canmera_tip1)
                                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                        val str = activity.getString(R.string.full_scenery_tips3)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                        return
                    }
                    // Any time-lapse state other than idle ignores the press without a tip.
                    if (drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value) {
                        return
                    }
                    // Only camera version 1 is switched here; other versions do nothing.
                    if (drone.hCamera.cameraVessionID == 1) {
                        videoOrPic()
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }

            Common.EditorTools.selectPhotoVideo -> {
                view.cancelCameraSet()
                if (drone.airConnectionStatus.isAirConnection) {
                    // Cleared on every press and set only when this press stops an ongoing timer
                    // shot. The return keeps that same press from also taking a photo or video.
                    clickStopTimerCam = false
                    if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        drone.sendMsgAPIH517A.stopTimerCam()
                        clickStopTimerCam = true
                        return
                    }
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                        val str = activity.getString(R.string.full_scenery_tips3)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (airIsBinding() && drone.hCamera.cameraVessionID == 1) {
                        setPhotosOrVideo()
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            Common.EditorTools.showModeDialog -> { //点击暂停按钮弹出进入暂停模式和取消飞机远程控制模式
                if (isLineModeFly) {
                    // Status 1 resumes and status 2 suspends; any other status does nothing.
                    if (drone.airMode.lineModeBean.status == 1) { //代表当前是暂停的
                        sendShowLineRecover()
                    } else if (drone.airMode.lineModeBean.status == 2) { //代表当前是飞行状态
                        sendShowLineSuspend()
                    }
                } else {
                    if (isRangeModeRunning) {//暂停或者恢复测距测面模式
                        if (drone.airMode.rangeModeBean.isRangeModePause) { //恢复状态
                            sendShowRangeRecover()
                        } else {//暂停状态
                            sendShowRangeSuspend()
                        }
                    } else {
                        // When several modes are flagged, the order below decides the view:
                        // surround first, then follow, then waypoint.
                        view.hintLeftRightView(true)
                        if (isSurroundFly) {
                            view.showSurroundModeView(3)
                        } else if (isWithFly) {
                            view.showFollowModeView(2)
                        } else if (iswayPointFly) {
                            view.showWaypointModeView()
                        }
                    }
                }
            }

            Common.EditorTools.StartWaypoint -> beginOrCloseWapPoin()
            Common.EditorTools.uploadWaypoint -> sendWayPoint()
            Common.EditorTools.NONE -> closeAllMenu()
            Common.EditorTools.TRASHAll -> resetWaypointStatu()
            Common.EditorTools.STOP_ALLMODE -> stopAllMode()
            // Stopping is sent only while delay capture or image wrapping is running.
            Common.EditorTools.stopDelayMode -> if (drone.airMode.originalityMode.isDelayCamRunning || drone.airMode.isImageWrapping) {
                stopDelayMode()
            }

            Common.EditorTools.delayCamSuspend -> pauseDelayMode(H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_PAUSE.value)
            Common.EditorTools.restartDelayMode -> pauseDelayMode(H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.value)
            Common.EditorTools.stopFullSceneryMode -> if (isFullSceneryPic) stopFullSceneryCam()
            Common.EditorTools.stopRangeMode -> {
                sendShowRangeStop()
            }
            else -> {}
        }
    }

    private fun resetWaypointStatu() {
        // Waypoints are deleted first and then marked as not sent, so the upload state never
        // claims a sent route that is gone.
        deleteAllWaypoint()
        setisSendWaypoint(false)
    }


    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(activity)) {
            locationManager =
                activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Safe to dereference, because it was assigned on the line above.
            val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gps) {
                val str = activity.resources.getString(R.string.alretra_GPS_dont_opoen)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        } else {
            val str = activity.resources.getString(R.string.alretra_no_gps_drvier)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    private fun videoOrPic() {
        // Clears the app zoom flag even when recording blocks the switch below.
        drone.hCamera?.apply { appSetCamZoom = false }
        // While recording, the mode is never switched.
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.getCameraMode() == 0) { //0是拍照模式
                changeToRecordMode(22)
            } else {
                changeToPhotoMode()
            }
        }
    }

    override fun focusChangeCam(isFocusChangeCam: Boolean) {
        this.isFocusChangeCam = isFocusChangeCam
        // Detect types are forced into photo mode (0). All other types are forced into record mode
        // (1).
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (drone.hCamera.getCameraMode() != 0) {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        } else {
            if (drone.hCamera.getCameraMode() != 1) { //不是录像模式,切到录像模式
                changeToRecordMode(23)
            }
        }
    }

    /**
     * 检查能否进入照片预览界面
     * @return
     */
    private fun checkCanIntoCameraPre(): Boolean {
        // Each check shows its own tip and returns at once, so the user only ever sees the first
        // reason that fails.
        if (!drone.airConnectionStatus.isAirConnection) {
            val tip = activity.resources.getString(R.string.h_air_disconnected)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //      单独检测USB连接模式；如果走usb连接默认是可以进入
        if (!drone.airConnectionStatus.isUSBConnect) {
            //     检测电机状态；判断是否允许进入界面
            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                val tip =
                    activity.resources.getString(R.string.alretra_501_air_is_running)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }

        if (!AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) { //没有sd卡
                val tip = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (drone.airMode.isRecord) {
            val tip = activity.resources.getString(R.string.zino_album_tip1)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //            飞机正在起飞和旋转
        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||
            drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
        ) {
            val tip = activity.resources.getString(R.string.alretra_501_air_is_running)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //            头部模式17或飞机正在定时拍
        if (airHeadMode == 17 || drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val tip = activity.resources.getString(R.string.zino_album_tip3)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.air4GData.isOnoff4G) {
            val tip = activity.resources.getString(R.string.album_forbid_in_4g)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        if (AirType.isH717SLOfficialSeriesAir(drone) || AirType.isDetect817DorC9or717D(drone)) {
            // A missing heartbeat leaves usbState at 0, which is treated the same as the USB not
            // being up.
            var usbState = 0
            if (drone.airHeartBeat != null) {
                usbState = drone.airHeartBeat.usAirUSB
            }

            if (usbState != 1) {
                airUsbUpTips()
                return false
            }
        }
        return true
    }

    /**
     * 进入照片回看界面
     */
    private fun cameraPreviewPic() {
        val canPre = checkCanIntoCameraPre()
        if (!canPre) {
            return
        }
        // TIRAMISU is API 33. From there on, the media-image, media-video and notification
        // permissions are requested instead of external storage and audio, and both sets are asked
        // for as one group.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageMT33Permissions
        } else {
            storageBELOW33Permissions
        }

        PermissionReq.with(activity as Activity)
            .permissions(*permissions)
            .result(object : ResultListener {
                // Runs only once every permission in the group is granted. The picture stream is
                // switched off before the preview screen starts, and isIntoCameraPre records that
                // the album is open.
                override fun onGranted() {
                    isIntoCameraPre = true
                    drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                    val intent = Intent(activity, PicPreviewActivity::class.java)
                    activity.startActivity(intent)
                    LogX.e(" ======cameraPreviewPic set===  isIntoCameraPre=$isIntoCameraPre")
                }

                override fun onDenied() {
                    // Any denial goes straight to the settings dialog; the preview is not opened.
                    PermissionUtil.showGoSetDialog(activity as Activity, 2)
                }
            })
            .request()
    }

    /**
     * 拍照显示快门按动画
     */
    private fun showWaitingVideo(show: Boolean) {
        // The shutter animation and the disabled capture button go together. Passing false only
        // re-enables the button.
        if (show) view.showCamShutter()
        view.enableCameraPhotosOrVideo(!show)
    }

    /**
     * 显示当前录制状态
     */

    private fun setIsRecording() {
        if (drone.airMode.isRecord) {
            // While recording, the timer is hidden when windowsTag is 1 and shown in every other
            // window.
            if (windowsTag == 1) {
                view.showRecTime(false)
            } else {
                view.showRecTime(true)
            }
            view.setCameraType(3)
            // The timeout handler is kept while a stop is pending, so the stop branch below can
            // remove it.
            if (!stoppingRecode) removeCameraTimeOutHandler()
        } else {
            view.showRecTime(false)
            view.setAlretraCameraRecTime("00:00:00")
            if (drone.hCamera.cameraVessionID == 1) { //显示飞机相机是否在拍照和录像
                if (drone.hCamera.cameraMode == 1) {
                    view.setCameraType(2)
                } else if (drone.hCamera.cameraMode == 0) view.setCameraType(1)
            }
            // Runs once per stop: the flag is cleared first so later status updates do not replay
            // the sound and shutter.
            if (stoppingRecode) { //在停止录像的过程中
                stoppingRecode = false
                showWaitingVideo(true)
                Utility.playSound(app, R.raw.recording) //播放录像音效
                removeCameraTimeOutHandler()
                view.setCameraType(2)
            }
        }
    }

    private fun setPhotosOrVideo() {
        if (drone.hCamera.getCameraMode() == 0) {
            startPhoto()
        } else {
            startOrStopVideo()
        }
    }

    private fun startPhoto() {
        // Any pending camera timeout is removed before the checks, even if the photo is then
        // refused.
        removeCameraTimeOutHandler()
        val canUse = checkCanUseCamera(0)
        if (!canUse) {
            return
        }
        // A panorama snap mode always returns here, whether or not it starts. It never falls
        // through to a normal photo.
        if (drone.hCamera != null && drone.hCamera.cameraMode == 0
            && drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
        ) {
            val can = checkCanOpenFullSCPic()
            if (can) {
                // Zoom is reset to 1.0 before the panorama starts.
                view.switchFocalData(1.0)
                drone.hCamera?.apply {
                    startFullSceneryPic(enPanoMode)
                }
            }
            return
        }

        if (!isDeveloperMode && !isDeveloperTest) {
            if (AirType.isVideoOrPicPlaneType(drone)) {
                if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value ||
                    motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                ) {
                    val str = activity.resources.getString(R.string.canmera_tip1)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
            }
        }

        if (AirType.isDetect817DorC9or717D(drone)) {
            // On detect types, zoom above 25 refuses the photo. H717EE official aircraft are
            // refused silently, with no tip. The !! throws if hCamera is null.
            if (drone.hCamera?.camZoom!! > 25) {
                if (!AirType.isH717EEOfficialAir(drone)) {
                    val str = activity.resources.getString(R.string.tip_takephotoforbid_up25x)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                return
            }
        }

        // With 4G shown and 48MP shooting on, this only warns; the photo is still sent.
        if (drone.air4GData.isShow4G && drone.hCamera?.is48MpShoot!! == 1) {
            val str = activity.resources.getString(R.string.only_suport_4k_photo_4g)
            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
        }
        drone.hCamera?.apply {
            appSetCamZoom = false
        }
        drone.sendMsgAPIH517A.sendPhotograph()
    }

    //是否能开启全景拍照
    private fun checkCanOpenFullSCPic(): Boolean {
        // Checks run in order and return false on the first failure, showing only that tip.
        if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
            val str = activity.getString(R.string.camera_tip4)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            return false;
        }
        if (drone.hCamera != null && drone.hCamera.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
            val str = activity.getString(R.string.h517_tip31)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            return false;
        }

        // isGPSMode and lowBatteryNumber are expected to show their own tips, since no tip is
        // shown here.
        if (!isGPSMode()) return false

        if (lowBatteryNumber()) return false

        // The aircraft must be at least 5 units high; exactly 5 passes.
        if (drone.airBaseParameters.altitude < 5F) {
            noticeTip(
                activity.getString(R.string.gz_low_heigt_error_one),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        }

        // On aircraft with both SD and internal storage, the free space checked follows the
        // selected store: drone_surplus for internal, sd_surplus otherwise.
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            if (drone?.sdCardStatus != null && drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                // The check uses <= 420, so at least 421 units of free space are needed. For
                // example, 420 is refused and 421 passes.
                if (drone.sdCardStatus.drone_surplus <= 420) { //存储空间要大于420
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            } else {
                if (drone.sdCardStatus.sd_surplus <= 420) { //存储空间要大于420
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
        } else {
            // Aircraft with a single store are also refused when sdStatus is 7, whatever the free
            // space.
            if (drone.sdCardStatus.sd_surplus <= 420 ||
                drone.sdCardStatus.sdStatus == 7
            ) { //存储空间要大于420
                noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                return false
            }
        }
        // An empty gimbal version or a gimbal not reported good refuses with the gimbal error tip.
        // A good gimbal still refuses while vertical shooting (isVerShoot == 1) is on, and that
        // tip stays for 5000 ms.
        if (!TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) && drone.airBaseParameters.isCloudGood) {
            if (drone.hCamera.isVerShoot == 1) {
                noticeTip(
                    activity.resources.getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                ) //5s
                return false
            }
        } else {
            val tip = activity.resources.getString(R.string.Fuc_notopen_gimbalerror)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

}
