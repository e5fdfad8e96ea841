/*
 * Runs a landscape debug screen for a target tracker working on the drone's live video. It hosts a
 * video fragment, lets the user draw a box to start tracking, and overlays the box the tracker
 * returns. The fragment reports tracker results, surface times, frame size and log text through
 * the listener overrides. Those overrides post to the main-thread handler, which refreshes
 * throttled log views and calls dealDetectionPosition to map boxes onto the screen. Rolling
 * averages of detection time drive overload streaks that send detection options to the aircraft
 * and show warnings, while link events update the connection labels.
 */
package com.alretra.drone.alretraDrone.test

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActTrackLibDebugBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment717
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment717
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class HvTrackLibDebugActivity : BaseToolActivity<BasePresenter, ActTrackLibDebugBinding>(),
    VideoFragment.VideoFragmentListener, FingerDrawViewListener {
    private var videoFragment: VideoFragment? = null

    /**
     * Detection-time thresholds in the same units as pjDetectTime: an average above 100 builds the
     * exit streak and an average above 50 builds the tip streak in dealDetectionPosition.
     */
    private var maxDetectLimixTTip: Int = 50
    private var maxDetectLimixTExit: Int = 100

    /**
     * Size of the decoded video frame, 0 until updateVideoWH reports it; the mappings in both
     * directions divide by these values.
     */
    private var playWidth = 0
    private var playHeight = 0

    /**
     * Real display size, set in initWidget; both mappings treat the video as scaled to fill this
     * height and centred horizontally.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Sample counters for the pinjun and pinjun2 averaging windows.
     */
    private var count = 0
    private var count2 = 0

    /**
     * Last raw touch point and press time, used for dragging the log overlay in
     * initMouseDeBugView.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var clickDeBugTime: Long = 0

    /**
     * Window lengths: pinjun averages tCount detection times and pinjun2 averages tSurfaceCount
     * surface times.
     */
    private var tCount = 30
    private var tSurfaceCount = 70

    /**
     * Count consecutive dealDetectionPosition calls with the detection average over the tip or
     * exit threshold; any call outside the range resets the count to 0.
     */
    private var overCountTip = 0
    private var overCountExt = 0

    /**
     * Link state kept by droneEvent; isAirConnect stops a relay event from relabelling an aircraft
     * link that is already shown as connected.
     */
    private var isAirConnect = false
    private var isRemoteConnect = false

    /**
     * ffDecode records which fragment initVideo created so the info panel can name the decoding
     * mode; isInitTrack holds the box-drawing toggle state.
     */
    private var ffDecode = false
    private var isInitTrack = false

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext)
    }

    /**
     * A heartbeat marks both labels connected. A relay connection marks only the controller, and
     * skips the labels when isAirConnect is true. Losing the relay clears both labels but leaves
     * isAirConnect as it was.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.airConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                //连接成功 重新开启流监听
                if (drone.hCamera.isVerShoot == 1) { //这里最好进行判断是否有垂直双目 无，则不发送；
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                        0
                    )
                }
                // Requests the picture stream only when getMainCam is 0, the same check initWidget
                // makes at startup, so a reconnect restarts the stream.
                if (drone.airBaseParameters.getMainCam() == 0) {
                    drone.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = "未连接"
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                if (!isAirConnect){
                    mVBind.controlConnectStatus.text = "已连接"
                    mVBind.airConnectStatus.text = "未连接"
                    mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.airConnectStatus.text = "未连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            else -> {}
        }
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    /**
     * No presenter is used; the base class receives null.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
    }

    /**
     * The screen size must be read before initVideo, which prints it in the info panel.
     */
    override fun initWidget() {
        screenWidth = HViewUtils.getRealWidth(mBContext)
        screenHeight = HViewUtils.getRealHeight(mBContext)
        mVBind.rlPictureTranRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })

        // The notice manager is created after initVideo; a noticeTip call made before this point
        // is dropped by the safe call.
        initVideo()
        noticeAnimationManager = NoticeAnimationManager.getInstance(this)
        noticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)

        mVBind.fingerDrawView.setFingerDrawListener(this)

        mVBind.initTrack.setOnClickListener{
            setInitTrack()
        }
        // Ending a track resets the draw view's detect status to 0, sends sendSwichVideoSize(0)
        // and stops the fragment thread, while isInitTrack and the button label keep their state.
        mVBind.endTrack.setOnClickListener{
            mVBind.fingerDrawView.setDetectStatus(0)
            drone?.sendMsgAPIH517A?.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }
        // The three resolution buttons each send the FPV resolution component with a different
        // preset.
        mVBind.tv480P.setOnClickListener{
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv480.value
            )
        }
        mVBind.tv720P.setOnClickListener{
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv720.value
            )
        }
        mVBind.tv1080P.setOnClickListener{
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv1080.value
            )
        }
        // Starts in the not-drawing state to match isInitTrack being false; bgTrans starts at 50
        // with alpha 0.5, consistent with the progress/100 mapping in onBarChange.
        mVBind.initTrack.text = "开启画框"
        mVBind.fingerDrawView.visibility = View.GONE
        mVBind.bgTrans.setOnSeekBarChangeListener(onBarChange)
        mVBind.bgTrans.progress = 50
        mVBind?.testView?.alpha = 0.5F

        if (drone?.hCamera?.isVerShoot == 1) {
            //这里最好进行判断是否有垂直双目 无，则不发送；
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                0
            )
        }
        if (drone?.airBaseParameters?.getMainCam() == 0) {
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
        initMouseDeBugView()
    }

    /**
     * Makes showLogInfo draggable inside showLogInfoLay by rewriting its FrameLayout margins, and
     * treats a short press as a tap that toggles testView. Returning true consumes every event, so
     * the view never gets a normal click.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseDeBugView() {
        mVBind.showLogInfo.setOnTouchListener { v, event ->
            if (v.id == R.id.showLogInfo) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Each move is measured from the previous raw point, which is updated at
                        // the end of the move so the deltas don't add up twice.
                        val dx = event.rawX.toInt() - lastDeBugX
                        val dy = event.rawY.toInt() - lastDeBugY
                        // The proposed edges are clamped below so the view keeps its size inside
                        // the parent. For example, a 300-wide view in a 1000-wide parent dragged
                        // to left 800 gives right 1100, which is clamped to right 1000 and left
                        // 700.
                        var left = mVBind.showLogInfo.left + dx
                        var right = mVBind.showLogInfo.right + dx
                        var top = mVBind.showLogInfo.top + dy
                        var bottom = mVBind.showLogInfo.bottom + dy
                        //不允许滑动出去
                        if (left < 0) {
                            left = 0
                            right = left + mVBind.showLogInfo.width
                        }
                        if (top < 0) {
                            top = 0
                            bottom = top + mVBind.showLogInfo.height
                        }
                        val parentWidth = mVBind.showLogInfoLay.width
                        if (right > parentWidth) {
                            right = parentWidth
                            left = right - mVBind.showLogInfo.width
                        }
                        val parentHeight = mVBind.showLogInfoLay.height
                        if (bottom > parentHeight) {
                            bottom = parentHeight
                            top = bottom - mVBind.showLogInfo.height
                        }
                        // New params carrying only left and top margins position the view, and
                        // keep its current width and height.
                        val ll = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        ll.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = ll
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // On release, the margins are rewritten from the view's current laid-out
                        // position.
                        val top = mVBind.showLogInfo.top
                        val left = mVBind.showLogInfo.left
                        val ll = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        ll.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = ll

                        //关于无滑动的点击
                        val dTime: Long = System.currentTimeMillis() - clickDeBugTime
                        // A tap is judged by time alone: a release 30 to 300 ms after the press
                        // toggles testView even if the view was dragged, so 150 ms toggles it
                        // while 20 ms or 400 ms does not.
                        if (dTime > 30 && dTime < 300) {
                            if (mVBind.testView.visibility == View.GONE) {
                                mVBind.testView.visibility = View.VISIBLE
                            } else {
                                mVBind.testView.visibility = View.GONE
                            }
                        }
                    }
                    else -> {}
                }
            }
            true
        }
    }

    /**
     * Flips the label and fingerDrawView visibility with isInitTrack; in both cases drawing is
     * re-enabled and the detect status goes back to 0.
     */
    private fun setInitTrack(){
        if (isInitTrack){
            isInitTrack = false
            mVBind.initTrack.text = "开启画框"
            mVBind.fingerDrawView.visibility = View.GONE
        }else{
            isInitTrack = true
            mVBind.initTrack.text = "关闭画框"
            mVBind.fingerDrawView.visibility = View.VISIBLE
        }
        fingerDrawEnable(true)
        mVBind.fingerDrawView.setDetectStatus(0)
    }

    /**
     * Creates the fragment once, using the hardware-decoding one unless Utils.usSoftwareDecode
     * chooses the software one. It commits with commitAllowingStateLoss so the commit doesn't
     * throw after state is saved. The info panel is filled right away, while playWidth and
     * playHeight may still be 0.
     */
    private fun initVideo() {
        if (videoFragment == null) {
            if (!Utils.usSoftwareDecode(drone)) { //硬解码播放
                videoFragment = CustomVideoFragment717()
                ffDecode = false
            } else { //软解码播放
                videoFragment = FFVideoFragment717()
                ffDecode = true
            }
            videoFragment?.setScreenMode(false)
            supportFragmentManager.beginTransaction()
                .add(R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
    }

    /**
     * Writes the screen size, video size and decoding mode into itImageTnfo; it runs from
     * initVideo and whenever updateVideoWH sees a new size.
     */
    fun setItImageInfo(sWidth:Int, sHeight:Int, width:Int, height:Int, ffDecode:Boolean) {
        val dMode = if(ffDecode) "软解码" else "硬解码"
        mVBind.itImageTnfo.text = "屏幕宽度:" + sWidth + "" +
                "\n屏幕高度:" + sHeight +
                "\n图传宽度:" + width +
                "\n图传高度:" + height + "" +
                "\n解码方式：" + dMode
    }

    private var noticeAnimationManager: NoticeAnimationManager? = null

    /**
     * Hold the latest detection time, the windowed average from pinjun, and that window's running
     * sum.
     */
    private var dealTime: Long = 0
    private var pjDetectTime: Long = 0
    private var totalDetectTime: Long = 0

    /**
     * Hold the average surface time from pinjun2 and its running sum; fingerDrawOver clears both
     * when a new box is drawn.
     */
    private var pjSurfaceTime2: Long = 0

    private var totalSurfaceTime2: Long = 0

    /**
     * Set by updateGZTagPosition before it posts DETETION_WHAT_1, so the handler's
     * dealDetectionPosition finds it initialized.
     */
    private lateinit var targetPosition: TargetPosition

    /**
     * Also folds ViewConstant.perFrameTimeTemp into a 20-sample average; for example, twenty
     * frames totalling 660 give a perFTPJ of 33. Between windows perFTPJ shows the previous
     * average, and 0 before the first one.
     */
    @SuppressLint("SetTextI18n")
    fun detectLog(detectTime: Long, pjDeteTime: Long, dealTime2Temp: Long, pjSurface:Long, overCountExt:Int, overCountTip:Int) {
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        if (perFTCount == 20) {
            perFTPJ = perFTTotal / perFTCount
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind.tvTrackFollowLog1.text =
            "单次识别:" + detectTime +
                    "  平均时长:" + pjDeteTime +
                    "  surface:" + dealTime2Temp +
                    "  平均:" + pjSurface +
                    "  帧:" + ViewConstant.perFrameTimeTemp +
                    "  帧平均:" + perFTPJ +
                    "   卡顿次数:" + overCountExt +
                    "  卡顿提示次数:" + overCountTip
    }

    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
        videoFragment?.isPlayVideo()
    }

    /**
     * Turns the aircraft's picture stream off first, then stops the video sockets, the FPV
     * calculation flag, the joystick thread and the notices. Pending handler messages are removed
     * before super.onDestroy so none of them touch views afterwards.
     */
    override fun onDestroy() {
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        VideoSocketClient.getInstance().stopVideoUdop()
        VideoLocalSocket.getInstance().stopRunning()
        USBConstant.openFpvCalculation = false
        app?.getmUDPthread()?.stopSendJoystickThread()
        noticeAnimationManager?.release()
        mMyDetetionHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        System.gc()
    }


    /**
     * Main-looper handler that every listener callback posts to, so views are only touched on the
     * main thread whichever thread the fragment reports from; it acts only while the weak
     * reference is set.
     */
    private val mMyDetetionHandler  = MyHandlerDetectin(this)
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                // DETETION_WHAT_1 carries a tracker box result, DETETION_WHAT_2 a surface time and
                // DETETION_WHAT_3 free log text.
                when (msg.what) {
                    H517Constant.DETETION_WHAT_1 -> {
                        // In this file updateGZTagPosition is the sender of DETETION_WHAT_1, and
                        // it always attaches a HandlerResult.
                        val result: HandlerResult = msg.obj as HandlerResult
                        if (!Utils.isFastClick("detectLog3", 1000)) {
                            mVBind.tvTrackFollowLog3.text = result.getResult_a()
                        }
                        if (!Utils.isFastClick("detectLog2", 1000)) {
                            mVBind.tvTrackFollowLog2.text = result.getResult_b()
                        }
                        //检测从车端返回的坐标 本地处理
                        dealDetectionPosition()
                        if (!Utils.isFastClick("detectLog", 1000)) {
                            mVBind.tvTrackFollowLog1.text = result.getResult_b()
                            detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
                        }
                    }
                    H517Constant.DETETION_WHAT_2 -> {
                        val dealTime2 = msg.obj as Long
                        pinjun2(dealTime2)
                    }
                    H517Constant.DETETION_WHAT_3 -> {
                        val log: String = msg.obj as String
                        if (!Utils.isFastClick("detectLog7", 1000)) {
                            mVBind.tvTrackFollowLog7.text = log
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls 1 to 30 add to the sum. The 31st call discards its own sample, sets pjDetectTime to
     * sum/30 only when the sum is under 5000, and restarts the window. For example, 30 samples
     * summing 1800 give 60, while a sum of 6000 leaves the previous average in place.
     */
    private fun pinjun(dealTime: Long) {
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    /**
     * Latest surface time, shown by detectLog.
     */
    var dealTime2Temp: Long = 0

    /**
     * Uses the same window scheme with tSurfaceCount 70 and no upper cap, so 70 samples summing
     * 1400 give 20. The log refresh here passes the same "detectLog" key as the DETETION_WHAT_1
     * branch.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if (!Utils.isFastClick("detectLog", 1000)) {
            detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
        }
    }

    /**
     * Stores the box and feeds dealTime to pinjun on the calling thread, then posts two log
     * strings. For a videoType other than 0, the coordinates are rescaled by
     * Constants.DT_PIC_WIDTH_640_V2/playWidth and DT_PIC_HEIGHT_360_V2/playHeight. Those converted
     * values only reach the log text, because dealDetectionPosition reads the raw targetPosition.
     */
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        this.targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)
        var x1: Int
        var y1: Int
        var x2: Int
        var y2: Int
        if (videoType == 0) {
            x1 = targetPosition.x1
            y1 = targetPosition.y1
            x2 = targetPosition.x2
            y2 = targetPosition.y2
        } else {
            x1 = (targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            y1 = (targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            x2 = (targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            y2 = (targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        }
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_1
        val s = "x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
        val r = "转换前：$s \n转换后：x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2"
        // Width, height and centre use integer division, so x1 10 and x2 31 give w 21 and a centre
        // x of 20.
        val w = x2 - x1
        val h = y2 - y1
        val c = "发送:(" + x1 + "," + y1 + ")\n中心:(" + (x1 + w / 2) + "," + (y1 + h / 2) + ")\nw:" + w + "  h:" + h
        msg.obj = HandlerResult(r, c)
        mMyDetetionHandler.sendMessage(msg)
    }

    private fun fingerDrawEnable(isEnable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(isEnable)
    }

    /**
     * Maps a box from video pixels to screen pixels, assuming the video fills the screen height
     * and is centred with equal side borders. For example, a 2340x1080 screen and 1280x720 video
     * give scale 1.5, scaled width 1920 and border 210, so x1 100 and y1 50 map to 360 and 75.
     */
    private fun dealDetectionPosition() {
        // A bottom edge of 0 counts as no box: the average and its sum are cleared, which also
        // resets both overload streaks on this call.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        }
        val scale = screenHeight.toFloat() / playHeight.toFloat()

        val blackBorderW = (screenWidth - playWidth * scale) / 2
        var picX = (targetPosition.x1 * scale + blackBorderW).toInt()
        var picY = (targetPosition.y1 * scale).toInt()
        var picX2 = (targetPosition.x2 * scale + blackBorderW).toInt()
        var picY2 = (targetPosition.y2 * scale).toInt()
        // Each corner is clamped to 0..screenWidth-1 and 0..screenHeight-1, so points in the side
        // borders or past an edge still land on screen.
        if (picX < 0){
            picX = 0
        }else if (picX>(screenWidth-1)){
            picX = screenWidth - 1
        }
        if (picY < 0){
            picY = 0
        }else if (picY>(screenHeight-1)){
            picY = screenHeight - 1
        }
        if (picX2 < 0){
            picX2 = 0
        }else if (picX2>(screenWidth-1)){
            picX2 = screenWidth - 1
        }
        if (picY2 < 0){
            picY2 = 0
        }else if (picY2>(screenHeight-1)){
            picY2 = screenHeight - 1
        }

        if (!Utils.isFastClick("detectLog4", 1000)) {
            mVBind.tvTrackFollowLog4.text =
                "跟踪库返回的坐标：" +
                        " x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 +
                        " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 +
                        " \n 转换后的坐标：" +
                        " picX = " + picX + " picY = " + picY +
                        " picX2 = " + picX2 + " picY2 = " + picY2
        }

        // The mapped box is drawn before the streak update. Each call with pjDetectTime from 101
        // to 1499 extends the exit streak, and each from 51 to 1499 extends the tip streak.
        // Because pjDetectTime changes once per pinjun window, a high average extends the streak
        // on every result until the next window.
        mVBind.fingerDrawView.setPositon(picX, picY, picX2, picY2)

        //超时提醒检测
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountExt++
        } else {
            overCountExt = 0
        }

        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountTip++
        } else {
            overCountTip = 0
        }
        // The exit branch takes precedence: six consecutive calls above 100 send detectOption with
        // param 1 and show the automatic-exit warning, gated by Utils.isCheckGZFastTips2(15000).
        // An average of 80 builds only the tip streak, which after six calls shows h_gz_error_9
        // and sends the same option when isDetectioning holds.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15000)) {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1f, 0f, 0
                )
                val sTip = resources.getString(R.string.automatically_exited)
                noticeTip(sTip, AnimMessage.WARNING_TYPE, 10000)
            }
        } else if (overCountTip > 5) {
            if (!Utils.isCheckGZFastTips3(15000)) {
                // isDetectioning is force-unwrapped, so this branch throws if drone or
                // airBaseParameters is null when the tip streak passes 5.
                var isDetectRun:Boolean? = drone?.airBaseParameters?.isDetectioning
                if(isDetectRun!!) {
                    val error9Tip = resources.getString(R.string.h_gz_error_9)
                    noticeTip(error9Tip, AnimMessage.WARNING_TYPE, 5000)
                    detectOption(
                        H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1f, 0f, 0
                    )
                }
            }
        } else {
            // Otherwise the normal option is sent with param 0, as often as
            // Utils.isFastClick("detect_t", 2000) lets it through.
            if (!Utils.isFastClick("detect_t", 2000)) {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0
                )
            }
        }
    }

    /**
     * Park positions are ignored on this screen.
     */
    override fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {
    }

    /**
     * Unless confirmation equals the auto-park value, nothing is sent while airCurrentMode is 4 or
     * 10. When AirType.isDetectV2(drone) holds, a QUIT option is also sent through
     * detectOptionTest.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (drone?.airMode?.airCurrentMode == 4) {
                return
            }
            if (drone?.airMode?.airCurrentMode == 10) {
                return
            }
        }
        drone?.sendMsgAPIH517A?.detectOption(opt, confirmation, param, param2, param6)
        if (AirType.isDetectV2(drone) && opt == H517Constant.DetectOption.QUIT.value) {
            sendDetectPositionTest(H517Constant.DetectOption.QUIT.value)
        }
    }

    fun sendDetectPositionTest(position: Int) {
        drone?.sendMsgAPIH517A?.detectOptionTest(position)
    }

    /**
     * Ignores type and enable: it always re-enables drawing and stops the fragment thread.
     */
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        fingerDrawEnable(true)
        videoFragment?.stopThread()
    }

    /**
     * The surface time goes through the handler so that pinjun2 and its log update run on the main
     * thread.
     */
    override fun screeUpdateTime(dealTime: Long) {
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_2
        msg.obj = dealTime
        mMyDetetionHandler.sendMessage(msg)
    }

    /**
     * Only a changed size is stored and reprinted; both coordinate mappings use the stored values
     * from then on.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            setItImageInfo(screenWidth, screenHeight, width, height, ffDecode)
        }
    }

    /**
     * Free log text reaches tvTrackFollowLog7 through the handler, refreshed at most as
     * Utils.isFastClick("detectLog7", 1000) allows.
     */
    override fun log(log: String?) {
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_3
        msg.obj = log
        mMyDetetionHandler.sendMessage(msg)
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {}

    /**
     * Scale and side border from the latest drawn box, computed in fingerDrawOver.
     */
    private var blackBorderW = 0f
    private var blackScale = 0f

    /**
     * Inverse of dealDetectionPosition: subtract the side border, then divide by the height scale.
     * With the 2340x1080 screen and 1280x720 video, left 360 and top 75 give x1 100 and y1 50.
     * Each value is clamped to 0..playWidth-1 or 0..playHeight-1, truncated to Int, and passed to
     * gzInit.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // Detect status 1 marks a box as set; the end-track and toggle buttons put it back to 0.
        mVBind.fingerDrawView.setDetectStatus(1)
        blackScale = screenHeight.toFloat() / playHeight.toFloat()
        blackBorderW = ((screenWidth - playWidth * blackScale) / 2)
        var x1f = (left - blackBorderW) / blackScale
        var y1f = top / blackScale
        var x2f = (right - blackBorderW) / blackScale
        var y2f = bottom / blackScale

        x1f = if (x1f < 0) {
            0f
        } else if (x1f > playWidth - 1) {
            (playWidth - 1).toFloat()
        } else {
            x1f
        }
        y1f = if (y1f < 0) {
            0f
        } else if (y1f > playHeight - 1) {
            (playHeight - 1).toFloat()
        } else {
            y1f
        }
        x2f = if (x2f < 0) {
            0f
        } else if (x2f > playWidth - 1) {
            (playWidth - 1).toFloat()
        } else {
            x2f
        }
        y2f = if (y2f < 0) {
            0f
        } else if (y2f > playHeight - 1) {
            (playHeight - 1).toFloat()
        } else {
            y2f
        }
        videoFragment?.gzInit(x1f.toInt(), y1f.toInt(), x2f.toInt(), y2f.toInt(), 0)

        if (!Utils.isFastClick("detectLog5", 1000)) {
            val screenDraw = "屏幕画框的坐标：" + "left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom
            val fBinaryDraw = "图像识别的坐标：x1:" + x1f.toInt() + ",y1:" + y1f.toInt() + ",x2:" + x2f.toInt() + ",y2:" + y2f.toInt()
            mVBind?.tvTrackFollowLog5?.text = "$screenDraw\n$fBinaryDraw"
        }
        // The surface average and sum restart for the new target.
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
    }

    /**
     * The fragment thread is stopped while the user is still drawing.
     */
    override fun fingerDrawing() {
        videoFragment?.stopThread()
    }

    /**
     * Re-enables drawing, clears H517Constant.closeRefresh and shows h_gz_error_6 as a suggestion.
     */
    override fun fingerCancel() {
        fingerDrawEnable(true)
        H517Constant.closeRefresh = false
        val sTip = getString(R.string.h_gz_error_6)
        noticeTip(sTip, AnimMessage.SUGGEST_TYPE, 5000)
    }

    /**
     * Does nothing until initWidget has created noticeAnimationManager.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        noticeAnimationManager?.addAnimalMessage(
            AnimMessage(
                tipContent, tipType, tipShowTime,
                10
            )
        )
    }

    /**
     * Per-frame time window for detectLog: the running sum, a count that resets at 20, and the
     * last average.
     */
    var perFTTotal: Long = 0
    var perFTCount = 0
    var perFTPJ: Long = 0

    /**
     * Only the release acts. A progress above 5 is saved under "BG_TRANCE" and sets testView alpha
     * to progress/100, so 40 gives 0.4. A progress of 5 or less is saved as 5 with alpha 0.05, so
     * the overlay never becomes fully transparent.
     */
    var onBarChange: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress > 5) {
                    PreferencesUtils.getInstance()
                        .putInt("BG_TRANCE", seekBar.progress)
                    mVBind?.testView?.alpha = (seekBar.progress / 100.0).toFloat()
                } else {
                    PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                    mVBind?.testView?.alpha = 0.05f
                }
            }
        }
}
