package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckSDCardDialog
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

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private lateinit var activity: Activity
    private lateinit var view: H517AContract.View
    private lateinit var drone: AlretraDrone
    private var isZH = false

    private var currentEditorTool: Common.EditorTools? = null

    private lateinit var disConnectionTip: String
    private var isIntoCameraPre = false

    private var mCheckSDCardDialog: CheckSDCardDialog? = null // SDCard提示框

    private var startingVideo = false // 是否正在开始录像
    private var stoppingRecode = false // 是否正在停止录像

    private var needFormatSDCardTag = false // 需要格式SDCard

    private var motorStatus = 0
    private var isToggleOpen = false // true打开状态
    private var selectModleShowing = false // 是否显示模式选择状态
    private lateinit var app: AlretraDroneApplication
    private var mission: AirMission? = null
    private var windowsTag = 0


    // 遥控器类型
    private var rockType = 0
    private var iswayPointFly = false // 是否路径飞行
    private var isSurroundFly = false // 是否环绕模式
    private var isWithFly = false // 是否跟随模式
    private var isLineModeFly = false
    private lateinit var showWaitHandler: Handler
    private var clickStopTimerCam = false // 是否已点击关闭定时器拍照
    private var isFullSceneryPic = false // 当前是否处于全景拍照中

    private var locationManager: LocationManager? = null
    private lateinit var showWaitRunnable: Runnable

    private lateinit var cameraTimeOutHandler: Handler
    private lateinit var cameraTimeOutRunnable: Runnable

    /**
     * Each tool first closes the item detail and clears the mission selection, then runs its own
     * action. Tools that no branch names do nothing beyond that reset.
     */
    override fun option(tools: Common.EditorTools) {
        currentEditorTool = tools
        view.removeItemDetail()

        mission?.clearSelection()

        when (tools) {
            Common.EditorTools.uploadWaypoint -> sendWayPoint()
            Common.EditorTools.StartWaypoint -> beginOrCloseWapPoin()
            Common.EditorTools.TRASHAll -> {
                // The rocker is forced closed only when rockType is neither 2 nor 4. For those two
                // types it stays as it is.
                if (rockType != 2 && rockType != 4) {
                    openOrCloseRocker(false)
                }
                resetWaypointStatu()
            }
            Common.EditorTools.TRASH -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.DRAW -> {
                if (rockType != 2 && rockType != 4) {
                    openOrCloseRocker(false)
                }
                view.isGestureDetection(true)
                setUplaodStatu()
            }
            Common.EditorTools.POLY -> view.isGestureDetection(true)
            Common.EditorTools.MARKER -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.MODE -> {
                selectModleShowing = !selectModleShowing
                showSelectModle(selectModleShowing)
            }
            // For rockType 2 or 4 neither isToggleOpen nor the rocker changes.
            Common.EditorTools.ROCKER -> if (rockType != 2 && rockType != 4) {
                isToggleOpen = !isToggleOpen
                openOrCloseRocker(isToggleOpen)
            }

            Common.EditorTools.UnLock -> setLockClick()
            Common.EditorTools.alretraHead -> setAlretraHead()
            Common.EditorTools.STOP_ALLMODE -> stopAllMode()
            Common.EditorTools.LIGHTHOUSE -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.NONE -> closeAllMenu()

            // Mode switching is refused during a panorama capture. It runs only when
            // cameraVessionID is 1.
            Common.EditorTools.videoOrPic -> if (drone.airConnectionStatus.isAirConnection) {
                // 当前是否全景拍照中
                if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                    val tip = activity.getString(R.string.full_scenery_tips3)
                    noticeTip(tip, 1, 3000)
                } else {
                    if (drone.hCamera.cameraVessionID == 1) {
                        videoOrPic()
                    }
                }
            } else {
                noticeTip(disConnectionTip, 1, 3000)
            }

            Common.EditorTools.PreviewPic -> cameraPreviewPic()   // 预览相册图片

            // In line mode, status 1 sends recover and status 2 sends suspend; any other status
            // does nothing. Otherwise the rocker is opened and only the first active mode's view
            // is shown, checked in the order surround, follow, waypoint.
            Common.EditorTools.showModeDialog -> if (isLineModeFly) {
                if (drone.airMode.lineModeBean.status == 1) {
                    sendShowLineRecover()
                } else if (drone.airMode.lineModeBean.status == 2) {
                    // 暂停
                    sendShowLineSuspend()
                }
            } else {
                view.hintLeftRightView(true)
                openOrCloseRocker(true) // 打开摇杆
                if (isSurroundFly) {
                    view.showSurroundModeView(3)
                } else if (isWithFly) {
                    view.showFollowModeView(2)
                } else if (iswayPointFly) {
                    view.showWaypointModeView()
                }
            }
            // clickStopTimerCam is cleared on every tap. It is set only when a running timer
            // capture is stopped; in that case no photo or video is taken.
            Common.EditorTools.selectPhotoVideo -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    clickStopTimerCam = false
                    if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        drone.sendMsgAPIH517A.stopTimerCam()
                        clickStopTimerCam = true
                    } else {
                        // 当前是否全景拍照中
                        if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                            val tip = activity.getString(R.string.full_scenery_tips3)
                            noticeTip(tip, 1, 3000)
                        } else {
                            if (airIsBinding() && drone.hCamera.cameraVessionID == 1) {
                                setPhotosOrVideo()    // 点击屏幕拍照或录像
                            }
                        }
                    }
                } else {
                    noticeTip(disConnectionTip, 1, 3000)
                }
            }
            Common.EditorTools.stopDelayMode -> stopDelayMode()
            // Drone types that support suspension pause the delayed capture; all others stop it.
            Common.EditorTools.delayCamSuspend -> if (AirType.isDelayCamSuspendPlaneType(this.drone)) {
                pauseDelayMode()
            } else {
                stopDelayMode()
            }
            Common.EditorTools.restartDelayMode -> if (AirType.isDelayCamSuspendPlaneType(this.drone)) {
                pauseDelayMode()
            } else {
                stopDelayMode()
            }
            Common.EditorTools.stopFullSceneryMode -> if (isFullSceneryPic) {
                stopFullSceneryCam()
            }
            else -> {
            }
        }

    }


    /**
     * Waypoints are deleted first, then the sent flag is cleared so a new upload is needed.
     */
    private fun resetWaypointStatu() {
        deleteAllWaypoint()
        setisSendWaypoint(false)
    }

    /**
     * Devices without GPS hardware get a different tip than those with GPS switched off. The
     * LocationManager is kept in a field.
     */
    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(activity)) {
            locationManager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val okGps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!okGps) {
                val gpsTip = activity.resources.getString(R.string.alretra_GPS_dont_opoen)
                noticeTip(gpsTip, 1, 3000)
            }
        } else {
            val gpsTip = activity.resources.getString(R.string.alretra_no_gps_drvier)
            noticeTip(gpsTip, 1, 3000)
        }

    }

    /**
     * 切换模式
     */

    private fun videoOrPic() {
        // The mode is never switched while recording. cameraMode 0 sends the recording-mode
        // request and any other value sends photograph mode.
        if (!drone.airMode.isRecord) {
            // 切换相应模式
            if (drone.hCamera.cameraMode == 0) {
                drone.sendMsgAPIH517A.sendRecordingMode(11)
            } else {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        }
    }

    /**
     * Checks run in this order. The first one that fails shows its own tip and returns false.
     */
    private fun checkCanIntoCameraPre(): Boolean {
        if (!drone.airConnectionStatus.isAirConnection) {
            var resources = activity.resources.getString(R.string.h_air_disconnected)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (!drone.airConnectionStatus.isUSBConnect && motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            var resources = activity.resources.getString(R.string.alretra_501_air_is_running)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (!drone.sdCardStatus.isSdcardStatus) {
            var resources = activity.resources.getString(R.string.hbs_sdcard_absence)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isRecord) {
            var resources = activity.resources.getString(R.string.zino_album_tip1)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        // && binds tighter than ||, so each half checks airMode for null on its own. A rotating or
        // idling motor refuses entry with no tip, even over USB, where the earlier motorStatus
        // check is skipped.
        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            return false
        }
        // 4G开启时，禁止进入相册界面
        if (drone.air4GData.isOnoff4G) {
            val resources = activity.resources.getString(R.string.album_forbid_in_4g)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        // 延时摄影进行中或暂停时，禁止进入相册界面
        if (AirType.isH117MAir(this.drone)) {
            if (drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value || drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value) {
                var resources = activity.resources.getString(R.string.zino_album_tip3)
                noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }

        return true
    }

    /**
     * 跳转预览相册
     */
    private fun cameraPreviewPic() {
        // isIntoCameraPre is set and the live picture stream is turned off before the album
        // activity starts.
        if (checkCanIntoCameraPre()) {
            isIntoCameraPre = true
            // 发送关闭实时流
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
            val photoPreviewIntent = Intent(activity, PicPreviewActivity::class.java)
            activity.startActivity(photoPreviewIntent)
            LogX.e(" ======cameraPreviewPic set===  isIntoCameraPre=$isIntoCameraPre")
        }

    }


    /**
     * The shutter animation appears only when show is true. The camera button is always set to the
     * opposite of show.
     */
    private fun showWaitingVideo(show: Boolean) {
        if (show)
            view.showCamShutter()
        view.enableCameraPhotosOrVideo(!show)
    }

    // 设置当前是否正在录像显示，并控制相机按钮的状态
    private fun setIsRecording() {
        if (drone.airMode.isRecord) {
            if (windowsTag == 1) {
                view.showRecTime(false)
            } else {
                view.showRecTime(true)
            }

            view.setCameraType(3)     // 当前正在录像
            if (!stoppingRecode) {
                removeCameraTimeOutHandler()
            }
        } else {
            view.showRecTime(false)
            view.setAlretraCameraRecTime("00:00:00")

            if (drone.hCamera.cameraVessionID == 1) {
                if (drone.hCamera.cameraMode == 1) {
                    view.setCameraType(2)
                } else if (drone.hCamera.cameraMode == 0) {
                    view.setCameraType(1)
                }
            }
            if (stoppingRecode) {
                stoppingRecode = false
                showWaitingVideo(true)
                Utility.playSound(app, R.raw.recording)
                removeCameraTimeOutHandler()
                view.setCameraType(2)     // 结束录像
            }
        }
    }

    /**
     * cameraMode 0 takes a photo; any other value starts or stops video.
     */
    private fun setPhotosOrVideo() {
        LogX.e("点击屏幕按钮时拍照或录像-------》")
        if (drone.hCamera.cameraMode == 0) {
            startPhoto()
        } else {
            startOrStopVideo()
        }
    }

    private fun startPhoto() {
        // Any pending timeout is cleared and the button re-enabled before the checks, so a refused
        // photo leaves the button usable.
        removeCameraTimeOutHandler()
        if (!checkCanUseCamera(0)) {
            return
        }

        // In panorama snap mode a full scenery capture starts only if every panorama check passes.
        // Otherwise a single photo is sent.
        if (drone != null && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone != null && drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
            // 开启 全景
            if (checkCanOpenFullSCPic()) {
                if (drone != null && drone.hCamera != null) {
                    startFullSceneryPic(drone.hCamera.enPanoMode)
                }
            }

        } else {
            drone.sendMsgAPIH517A.sendPhotograph()
        }
    }

    /**
     * 判断是否可以开启全景模式，弹框提示原因
     *
     * @return
     */
    private fun checkCanOpenFullSCPic(): Boolean {
        if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
            // 开启全景模式，如果当前格式是 RAW 的时候
            val tip = activity.getString(R.string.camera_tip4)
            noticeTip(tip, 1, 3000)
            return false
        }
        if (drone.hCamera != null && CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value == drone.hCamera.aeMode) {
            // 快门优先，进入全景拍照模式
            val tip = activity.getString(R.string.h517_tip31)
            noticeTip(tip, 1, 3000)
            return false
        }


        if (!isGPSMode()) {
            return false
        }

        if (lowBatteryNumber()) {
            return false
        }
        // Below 5 is refused, so an altitude of exactly 5 passes.
        if (drone.airBaseParameters.altitude < 5) {
            val tip = activity.getString(R.string.gz_low_heigt_error_one)
            noticeTip(tip, 1, 3000)
            return false
        }
        // sd_surplus of 420 is refused and 421 passes. The same limit is used in
        // checkCanUseCamera.
        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
            val tip = activity.getString(R.string.download_error_sdcard_not_free)
            noticeTip(tip, 1, 3000)
            return false
        }

        return true
    }

    /**
     * The wait runnable fires 100 ms after the shutter animation starts.
     */
    private fun photoSound() {
        // 点击拍照按钮时的提示音和提示动画实现，通过定时器处理
        showWaitingVideo(true)
        showWaitHandler.postDelayed(showWaitRunnable, 100)
        Utility.playSoundSystemCameraClick(app)
    }

    /**
     * startingVideo is set before the begin message. If the checks fail, the timeout is cleared
     * and the button re-enabled.
     */
    private fun startRecodVideo() {
        LogX.e("cam  22 发送录像")
        if (checkCanUseCamera(1)) {
            startingVideo = true
            LogX.e("cam  发送录像")
            drone.sendMsgAPIH517A.sendRecordingBegin()
            showCameraProgress()
        } else {
            removeCameraTimeOutHandler()
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, so only one 10000
     * ms timeout is ever live. A new start restarts it.
     */
    private fun showCameraProgress() {
        cameraTimeOutHandler.removeCallbacksAndMessages(null)
        cameraTimeOutHandler.postDelayed(cameraTimeOutRunnable, 10000)
    }


    private fun startOrStopVideo() {
        LogX.e("开始录像-------》" + drone.airMode.isRecord)
        if (drone.airMode.isRecord) {
            // 结束视频
            endRecodVideo()
        } else {
            //开始视频
            if (AirType.isH517PAir(this.drone) && this.drone.hCamera != null && this.drone.hCamera.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value && this.drone.hCamera != null && this.drone.hCamera.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
                val tip = activity.resources.getString(R.string.fpvTip4)
                noticeTip(tip, 0, 3000)
            } else {
                startRecodVideo()
            }
        }
    }

    /**
     * Unless the drone is DetectV2, a stop is ignored while recTime is below 4. stoppingRecode is
     * set before the stop message so setIsRecording can match the confirmation.
     */
    private fun endRecodVideo() {
        if (!AirType.isDetectV2(this.drone)) {
            if (drone.sdCardStatus.recTime < 4) {
                LogX.e("video 录像时间太短 " + drone.sdCardStatus.recTime)
                return
            }
        }
        stoppingRecode = true
        drone.sendMsgAPIH517A.sendRecordingStop()
    }

    private fun removeCameraTimeOutHandler() {
        cameraTimeOutHandler.removeCallbacksAndMessages(null)
        showWaitingVideo(false)
    }

    /**
     * type 0 checks for a photo and any other value for video. An open SD card dialog blocks both.
     */
    private fun checkCanUseCamera(type: Int): Boolean {
        // 是否正在提示sd卡
        if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
            return false
        }

        if (type == 0) {

            // For photos, statuses 0, 5, 6 and 7 get through. Status 7 still fails the free-space
            // check below, with the memory-full tip and sound.
            if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                // SD卡状态异常时弹框提示
                needFormatSDCardTag = false
                if (drone.hCamera.cameraVessionID == 1) {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                return false
            }

            if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                // sdCard内存不足直接跳出
                val tip = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(tip, 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                return false
            }
        } else {
            // For video, statuses 1 and 7 are refused up front, so status 7 never reaches the
            // free-space check in this branch.
            if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                needFormatSDCardTag = false
                val sdCardStatus = drone.sdCardStatus
                LogX.e("cam  33 发送录像 ${sdCardStatus?.sdStatus}")
                if (drone.hCamera.cameraVessionID == 1) {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                return false
            }


            // 录像前检查SD卡状态并弹框提示
            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)

            val cResolution = drone?.hCamera?.resolution
            val scardStatus = drone?.sdCardStatus
            LogX.e("cam  44 发送录像 ${scardStatus?.sdStatus}  cResolution:$cResolution")
            if (drone.sdCardStatus.sdStatus == 5) {
                LogX.e("cam  445556666 ")
                return false
            }

            // Same free-space rule as for photos; the memory-full sound follows the isZH language
            // flag.
            if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                // sdCard内存不足直接跳出
                val tip = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(tip, 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }

                return false
            }
        }
        return true
    }

    private fun changeToRecordMode() {
        // 切到录像模式
        drone.mavLinkSendMessageh501m.sendRecordingMode()
    }

    private fun changeToPhotoMode() {
        // 切换到拍照模式
        drone.mavLinkSendMessageh501m.sendPhotographMode()
    }
}
