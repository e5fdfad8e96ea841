package com.alretra.drone.h517A

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityVideoDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

// Detection start/stop, finger-draw target mapping and the GO overlay layout.
// Members used here but declared elsewhere in this class:
//   fun openOrCloseRocker(result: Boolean)
//   fun sendSwichVideoSize(size: Int)
//   fun pinjun(dealTime: Long)
//   fun pinjun2(dealTime2: Long)
//   fun setRocketData(rudderRaw: Double, elevator: Double)
//   fun stopPark()
//   fun quickParkMode()
//   fun removeOriginalityFrag(type: Int)
//   inner class MyHandlerDetectin
class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener
, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener
, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction
, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener
, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener
, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener
, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener
, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack
, CameraSetBaseFragment.CameraSetListener {
    private var dTag = javaClass.simpleName
    lateinit var hpresenter: H517APresenter
    private lateinit var mVBinding: H517ActivityBinding
    private var isPicGZRuning = false
    private var tagWidth = 0
    private var tagHeight = 0
    private var originalityType = 0
    private var scBmpW = 0
    private var scBmpH = 0
    private var picCutScale = 0.0
    private var totalSurfaceTime2 = 0L
    private var totalDetectTime = 0L
    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L
    private var dealTime: Long = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var isDetectionMode = false
    private var detectRunningV2 = false
    private var showGOing = false
    // Built during construction, so the activity must be created on a thread that has a Looper.
    // Otherwise the non-null assertion throws.
    private val handlerShowGO = Handler(Looper.myLooper()!!)
    private var needSetGZCloud = false
    private var needCloseTip = false
    private var showGoV2 = false
    private var adjustShowGo = false
    private var roketRunning = false
    private var fullSceneryVideoRunning = false
    private var ellipseRunning = false
    private var goAwayRunning = false
    private var clickGO = false
    private var isAutoParking = false
    private var modeFragment: ModeFragment? = null
    private var videoFragment: VideoFragment? = null
    private var isGZing = false
    private var gzType = 0
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private lateinit var mMyDetetionHandler: MyHandlerDetectin
    private var targetPosition: TargetPosition? = null
    private lateinit var runnableShowGo: Runnable
    private lateinit var lostHandler: Handler
    private lateinit var setBeforeGZCloudHander: Handler
    private var orgVideoMemuDialog: OriginalityVideoDialogFragment? = null

    // Each call clears the averaged timing totals, so figures from one detection session never
    // carry into the next.
    override fun startOrStopDetectionMode(status: Boolean, type: Int) {
        app.drone.airBaseParameters.setDetectioning(status)

        totalSurfaceTime2 = 0
        totalDetectTime = 0
        pjDetectTime = 0
        pjSurfaceTime2 = 0

        isDetectionMode = status
        clickGO = false

        modeFragment?.detectionMode(status)
        hpresenter.startOrStopDetectionMode(status)

        // Pending lost-target callbacks are dropped on both start and stop, so a stale one cannot
        // fire into the new state.
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            isPicGZRuning = false
            needSetGZCloud = false
            // Clearing the flag alone is not enough: a cloud setup already queued on this handler
            // would still run after detection stops.
            setBeforeGZCloudHander.removeCallbacksAndMessages(null)

            sendSwichVideoSize(0)

            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }

            openOrCloseRocker(true)
            goDismiss()
            mVBinding.fingerDrawView.visibility = View.GONE
            videoFragment?.stopThread()
            setRocketData(0.0, 0.0)
            // In every mode branch the local running flag is cleared. A stop command is sent to
            // the aircraft only when type is not 1.
            if (originalityType == 1) {
                if (AirType.isDetectV2(drone)) {
                    if (detectRunningV2) {
                        hpresenter.detectOption(H517Constant.DetectOption.QUIT.value)
                    }
                }
            } else if (originalityType == 13) {
                videoFragment?.stopThread()
                if (fullSceneryVideoRunning) {
                    if (type != 1) {
                        hpresenter.sendFullSceneryStop()
                    }
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                fullSceneryVideoRunning = false
            } else if (originalityType == AirModeConstantH501M.OriginalityMode.ELLIPSE.value) {
                videoFragment?.stopThread()
                if (ellipseRunning) {
                    if (type != 1) {
                        hpresenter.sendEllipseStop()
                    }
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE_FINISH.value)
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                ellipseRunning = false
            } else if (originalityType == 11) {
                videoFragment?.stopThread()
                if (roketRunning) {
                    if (type != 1) {
                        hpresenter.sendRocketStop()
                    }
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET_FINISH.value)
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                roketRunning = false
            } else if (originalityType == 20) {//回撤
                videoFragment?.stopThread()
                if (goAwayRunning) {
                    if (type != 1) {
                        hpresenter.sendGoAwayStop()
                    }
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY_FINISH.value)
                }

                mVBinding.fingerDrawView.visibility = View.GONE
                goAwayRunning = false
            }

            // Parking is stopped before quickParkMode is called, so parking ends together with
            // detection.
            if (isAutoParking) {
                stopPark()
                quickParkMode()
            }
        } else {
            // While detection runs, the rocker stays closed. It is reopened only on the stop path
            // above.
            openOrCloseRocker(false)
        }
    }

    // stopThread runs after the view is shown and cleared, so the previous tracking loop stops
    // before a new box can be drawn.
    private fun startFingerDraw() {
        mVBinding.fingerDrawView.visibility = View.VISIBLE

        fingerDrawEnableAndClean(1, true)
        videoFragment?.stopThread()
    }

    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        mVBinding.fingerDrawView.fingerDrawEnableAndClean(enable)

    }

    fun fingerDrawEnable(enable: Boolean) {
        mVBinding.fingerDrawView.fingerDrawEnable(enable)

    }

    fun screeUpdateTime(screeT: Long) {
        pinjun2(screeT)
        // The handler reads the averaged screen time after pinjun2 has updated it. Message what 3
        // is handled by MyHandlerDetectin on its looper.
        var message = Message()
        message.what = 3
        mMyDetetionHandler.sendMessage(message)
    }

    @SuppressLint("SetTextI18n")
    override fun fingerDrawOver(x1: Int, y1: Int, x2: Int, y2: Int) {
        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false)
            clickGO = false
            showGoV2 = false
            goDismiss()
            // The box is stamped with the current time before it is mapped from phone coordinates
            // into the 640x360 detection picture.
            val detectV2Position = TargetPositionV2(x1, y1, x2, y2, System.currentTimeMillis())
            LogX.e("$dTag phone:$detectV2Position")
            val out = DetectUtils.phone2PicPosition(
                detectV2Position, screenWidth, screenHeight,
                Constants.DT_PIC_WIDTH_640_V2,
                Constants.DT_PIC_HEIGHT_360_V2
            )
            LogX.e("$dTag pic:$out")
            // The result is asserted non-null, so a failed mapping throws here instead of sending
            // an empty position.
            hpresenter.sendDetectPosition(out!!)

            mVBinding.wSize.text = "画 图：x:" + out.getPicX1() + " y:" + out.getPicY1() + " w:" + out.getPicW() + " h:" + out.getPicH() +
                    " 手机：x:" + out.getPhX1() + " y:" + out.getPhY1() + " w:" + out.getPhW() + " h:" + out.getPhH()

        } else {
            fingerDrawEnable(false)
            needSetGZCloud = false
            needCloseTip = true

            // Only the middle 85% of the scaled width is kept, with 7.5% cut from each side. For
            // example, a picture width of 850 gives scBmpW 1000, and the kept span is 75..925 of
            // it.
            scBmpW = (Constants.DETECTION_PIC_WIDTH.toDouble() / 0.85).toInt()

            // *2 because only the middle region is cropped
            scBmpH = (Constants.DETECTION_PIC_HEIGHT.toDouble() / (1.0 - 2 * picCutScale)).toInt()

            // Screen x is scaled to the bitmap width, then shifted left by the 7.5% side cut. For
            // example, x1 = screenWidth / 2 with scBmpW 1000 gives 500 - 75 = 425.
            var sbmpX = ((x1 * scBmpW).toDouble() / screenWidth - 0.075 * scBmpW)
            var sbmpY = ((y1 * scBmpH).toDouble() / screenHeight - scBmpH * picCutScale)
            var ebmpX = ((x2 * scBmpW).toDouble() / screenWidth - 0.075 * scBmpW)
            var ebmpY = ((y2 * scBmpH).toDouble() / screenHeight - scBmpH * picCutScale)

            // Each corner is clamped to [0, 0.85 * scBmpW] horizontally and [0, (1 - 2 *
            // picCutScale) * scBmpH] vertically. These ranges are the cropped picture's bounds, so
            // a box drawn past the edges still lands inside the picture.
            if (sbmpX < 0) {
                sbmpX = 0.0
            } else if (sbmpX > 0.85 * scBmpW) {
                sbmpX = 0.85 * scBmpW
            }

            if (sbmpY < 0) {
                sbmpY = 0.0
            } else if (sbmpY > (1 - 2 * picCutScale) * scBmpH) {
                sbmpY = (1 - 2 * picCutScale) * scBmpH
            }

            if (ebmpX < 0) {
                ebmpX = 0.0
            } else if (ebmpX > 0.85 * scBmpW) {
                ebmpX = 0.85 * scBmpW
            }

            if (ebmpY < 0) {
                ebmpY = 0.0
            } else if (ebmpY > (1 - 2 * picCutScale) * scBmpH) {
                ebmpY = (1 - 2 * picCutScale) * scBmpH
            }

            // Truncation happens only after clamping, so the integer corners stay within the
            // picture.
            var startX = sbmpX.toInt()
            var startY = sbmpY.toInt()

            var endX = ebmpX.toInt()
            var endY = ebmpY.toInt()

            tagWidth = endX - startX
            tagHeight = endY - startY

            // These coordinates are in the cropped picture's space, not screen pixels.
            videoFragment?.gzInit(startX, startY, endX, endY, gzType)
            clickGO = false
            goDismiss()
        }
    }

    private fun showGOLayout() {
        // Queued reveals are removed first, so repeated calls leave at most one pending show.
        handlerShowGO.removeCallbacksAndMessages(null)
        // INVISIBLE, not GONE, keeps the GO view laid out so its width and height stay available
        // until it appears 500 ms later.
        mVBinding.originalityGO.visibility = View.INVISIBLE
        handlerShowGO.postDelayed(runnableShowGo, 500)
        // The tip is skipped when adjustShowGo is set.
        if (originalityType == 1 && !adjustShowGo) {
            noticeTip(resources.getString(com.alretra.drone.R.string.h_gz_error_10), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    fun updateGOLayout(x1: Int, y1: Int, x2: Int, y2: Int) {
        var goW = mVBinding.originalityGO.width
        var goH = mVBinding.originalityGO.height

        // GO is centred on the box when the box is at least as large as GO in both directions.
        // Otherwise it is placed just right of x2, vertically centred on the box. For example,
        // with a box from 100 to 300 and GO 80 wide, the horizontal span is 160..240.
        if (x2 - x1 >= goW && y2 - y1 >= goH) {
            mVBinding.originalityGO.layout(
                x1 + (x2 - x1) / 2 - goW / 2,
                y1 + (y2 - y1) / 2 - goH / 2,
                x1 + (x2 - x1) / 2 + goW / 2,
                y1 + (y2 - y1) / 2 + goH / 2
            )
        } else {
            mVBinding.originalityGO.layout(
                x2,
                y1 + (y2 - y1) / 2 - goH / 2,
                x2 + goW,
                y1 + (y2 - y1) / 2 + goH / 2
            )
        }

    }

    override fun fingerDrawing() {
        // Drawing a new box interrupts tracking only while tracking is active.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    // Callbacks are removed before the view is hidden, so a pending 500 ms reveal cannot show GO
    // again after dismissal.
    private fun goDismiss() {
        adjustShowGo = false
        showGOing = false
        handlerShowGO.removeCallbacksAndMessages(null)

        mVBinding.originalityGO.destroyAlphaTextView()
        mVBinding.originalityGO.clearAnimation()
        mVBinding.originalityGO.visibility = View.GONE
    }

    fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        // Position and deal time are stored before the message is sent, because the handler reads
        // these fields rather than the message. Message what 1 marks a tag update.
        this.targetPosition = position
        this.dealTime = dealTime

        pinjun(dealTime)
        var message = Message()
        message.what = 1
        mMyDetetionHandler.sendMessage(message)
    }

    override fun isReturnHomePage() {
        super<BaseHeadFragment.HeadDataListener>.isReturnHomePage()
    }


}
