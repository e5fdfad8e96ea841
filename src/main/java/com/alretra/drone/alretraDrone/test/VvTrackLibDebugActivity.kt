/*
 * Runs a debug screen for a video object tracker: it shows the drone's live picture in a video
 * fragment and lets the user drag a box over it. The box is converted from screen pixels to video
 * pixels and handed to the fragment's tracker. The tracker's results are converted back to screen
 * pixels and drawn. Fragment callbacks for positions, surface timings and log text are posted to a
 * main-looper Handler, which updates the log text views and runs the overload checks. vsfScale,
 * vsfDetect96Height, playWidth and playHeight are shared by both conversions; initWidget sets them
 * first and updateVideoWH recomputes them whenever the video size changes.
 */
package com.alretra.drone.alretraDrone.test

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
import androidx.fragment.app.Fragment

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
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * Receives tracker and timing callbacks as a VideoFragmentListener and box-drawing gestures as a
 * FingerDrawViewListener, and sends commands to the drone in response.
 */
class VvTrackLibDebugActivity : BaseToolActivity<BasePresenter, ActTrackLibDebugBinding>(),
    VideoFragment.VideoFragmentListener, FingerDrawViewListener {
    /**
     * Created at most once by initVideo, as either the hardware or the software decoding fragment;
     * gzInit starts tracking on it and stopThread stops it.
     */
    private var videoFragment: VideoFragment? = null

    // 视屏播放的宽高与屏幕比例系数
    private var vsfScale = 0f

    // 视屏画面上下留边的高度
    private var vsfDetect96Height = 0

    //视屏播放时的实际宽度
    private var playWidth = 0

    //视屏播放时的实际高度
    private var playHeight = 0

    // 视屏高度按比例缩放后的高度
    private var vsfScreenHeight96 = 0

    // 屏幕实际宽度
    private var vsfScreenWidth = 0

    // 屏幕实际高度
    private var vsfScreenHeight = 0

    /**
     * True when initVideo picked FFVideoFragment717; here it only chooses the decode label in
     * setItImageInfo.
     */
    private var ffDecode = false
    /**
     * Set by a heartbeat and cleared by an aircraft disconnection; the relay-connection branch
     * reads it to decide whether it may rewrite both status labels.
     */
    private var isAirConnect = false
    private var isRemoteConnect = false
    /**
     * Drives the opacity of testView from the background seek bar, acting only when the thumb is
     * released.
     */
    var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar, progress: Int,
            fromUser: Boolean
        ) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Progress is saved and applied with a floor of 5, so 40 gives alpha 0.4 while 3 is
            // saved as 5 and gives 0.05, which keeps the overlay from going fully transparent.
            if (seekBar.progress > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                mVBind?.testView?.alpha = (seekBar.progress / 100.0).toFloat()
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                mVBind?.testView?.alpha = 0.05f
            }
        }
    }
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
    }

    /**
     * Maps drone link events to the two status labels: a heartbeat marks both links connected,
     * aircraft loss greys out only the aircraft label, and relay loss greys out both.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.airConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = "未连接"
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }

            // The isAirConnect check keeps a relay event that arrives after a heartbeat from
            // setting the aircraft label back to disconnected.
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                if (!isAirConnect) {
                    mVBind.controlConnectStatus.text = "已连接"
                    mVBind.airConnectStatus.text = "未连接"
                    mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                }
            }

            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.airConnectStatus.text = "未连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            // Sends the same two requests as the end of initWidget, so a reconnect restores them:
            // vertical shot set to 1 when isVerShoot is 0, and the picture stream switched on when
            // mainCam is 0.
            DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                if (drone.hCamera.isVerShoot == 0) drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,1)
                if (drone.airBaseParameters.mainCam == 0) drone.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
            }

            else -> {
            }
        }
    }

    /**
     * Derives the screen mapping: vsfScale is screen width over video width, and the margin is
     * half the gap between the screen height and the scaled video height. For example, a 2400x1080
     * screen with 1280x720 video gives a scale of 1.875, a scaled height of 1350 and a margin of
     * (1080-1350)/2 = -135, so the picture overflows top and bottom by 135 px.
     */
    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(mBContext)
        vsfScreenHeight = HViewUtils.getRealHeight(mBContext)
        // 视屏播放的时候屏幕高度
        val vsfScreenHeight = vsfScreenHeight

        // 视屏播放的时候屏幕宽度
        val vsfScreenWidth = vsfScreenWidth

        // 默认视屏在屏幕上显示区域宽度 缩放比例 进行缩放适配
        vsfScale = vsfScreenWidth.toFloat() / playWidth

        // 按比例缩放后高度
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()

        //视屏画面上下留边的高度
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

        // Centres the 480x720 paintable area at the current scale: Min is its left/top edge and
        // Max its right/bottom edge. At scale 1.875 on 2400x1080, the width becomes 900 with edges
        // at 750 and 1650, and the height becomes 1350 with edges at -135 and 1215.
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
        paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight
        mVBind.rlPictureTranRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        initVideo()
        noticeAnimationManager = NoticeAnimationManager.getInstance(this)
        noticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        mVBind.fingerDrawView.setFingerDrawListener(this)
        // Toggles box drawing; see setInitTrack.
        mVBind.initTrack.setOnClickListener {
            setInitTrack()
        }
        // Ends tracking by resetting the draw view's detect status to 0, sending
        // sendSwichVideoSize(0) and stopping the fragment's tracking thread.
        mVBind.endTrack.setOnClickListener {
            mVBind.fingerDrawView.setDetectStatus(0)
            drone?.sendMsgAPIH517A?.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }
        // Asks the drone for a different FPV resolution; the new picture size reaches this screen
        // later through updateVideoWH.
        mVBind.tv480P.setOnClickListener {
            drone?.let { drone ->
               drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,H717CameraParamenter.COMP_FPV_RES.fpv480.value)
            }
        }
        mVBind.tv720P.setOnClickListener {
            drone?.let { drone ->
                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,H717CameraParamenter.COMP_FPV_RES.fpv720.value)
            }
        }
        mVBind.tv1080P.setOnClickListener {
            drone?.let { drone ->
                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
            }
        }
        // The label and visibility are first set to the off state, and setInitTrack then flips
        // isInitTrack from false to true, so the screen opens with drawing shown and the label
        // reading "关闭画框".
        mVBind.initTrack.text = "开启画框"
        mVBind.fingerDrawView.visibility = View.GONE
        setInitTrack()

        // Setting the progress from code does not trigger onStopTrackingTouch, so this start value
        // of 50 is not saved; the alpha is set to match by hand.
        mVBind.bgTrans.setOnSeekBarChangeListener(onBarChange)
        mVBind.bgTrans.progress = 50
        mVBind?.testView?.alpha = 0.5f
        // The same vertical-shot and stream-on requests as the ALRETRA_AIR_CONNECTION event, sent
        // here for a drone that is already connected.
        if(drone?.hCamera?.isVerShoot == 0){
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,1)
        }
        if(drone?.airBaseParameters?.mainCam == 0){
            //开启视频图传
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
        initMouseDeBugView()
    }

    /**
     * Makes showLogInfo draggable inside showLogInfoLay and turns a short tap on it into a toggle
     * of testView's visibility.
     */
    private fun initMouseDeBugView(){
        mVBind.showLogInfo.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.showLogInfo) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN ->{
                        // Stores the raw pointer position and the press time; the move branch
                        // measures its deltas from these values, and the up branch measures the
                        // press time from this one.
                        lastDeBugX = motionEvent.rawX.toInt()
                        lastDeBugY = motionEvent.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    // Moves the view by the raw pointer delta since the last event and applies the
                    // result as left/top margins. For example, with left at 100 and the pointer
                    // moving 30 px right, the new left is 130.
                    MotionEvent.ACTION_MOVE -> {
                        val offX = motionEvent.rawX.toInt()-lastDeBugX
                        val offY = motionEvent.rawY.toInt()-lastDeBugY
                        var toX = mVBind.showLogInfo.left+offX
                        var toZ = mVBind.showLogInfo.right+offX
                        var toTop = mVBind.showLogInfo.top+offY
                        var toB = mVBind.showLogInfo.bottom+offY
                        // Clamps against the parent: a negative left or top is pinned to 0, and a
                        // right or bottom edge past showLogInfoLay pulls the position back so the
                        // view ends exactly at the parent's edge.
                        if(toX < 0){
                            toX = 0
                            toZ = mVBind.showLogInfo.width
                        }
                        if(toTop < 0){
                            toTop = 0
                            toB = mVBind.showLogInfo.height
                        }
                        val width = mVBind.showLogInfoLay.width
                        val height = mVBind.showLogInfoLay.height
                        if(toZ > width){
                            toX = width -  mVBind.showLogInfo.width
                        }
                        if(toB > height){
                            toTop = height - mVBind.showLogInfo.height
                        }
                        val layoutParams = FrameLayout.LayoutParams(mVBind.showLogInfo.width,mVBind.showLogInfo.height)
                        layoutParams.setMargins(toX,toTop,0,0)
                        mVBind.showLogInfo.layoutParams = layoutParams
                        // Updating the reference point makes each move step relative to the
                        // previous event, not to the press.
                        lastDeBugX = motionEvent.rawX.toInt()
                        lastDeBugY = motionEvent.rawY.toInt()
                    }
                    // Re-applies the current position as margins so the next layout keeps it. A
                    // press lasting more than 30 ms and less than 300 ms counts as a tap.
                    MotionEvent.ACTION_UP -> {
                        val layoutParams = FrameLayout.LayoutParams(mVBind.showLogInfo.width,mVBind.showLogInfo.height)
                        layoutParams.setMargins(mVBind.showLogInfo.left,mVBind.showLogInfo.top,0,0)

                        mVBind.showLogInfo.layoutParams = layoutParams
                        val currClickDelt = System.currentTimeMillis()-clickDeBugTime
                        //点击事件切换显示状态
                        if(currClickDelt>30 && currClickDelt<300){

                            if(mVBind.testView.visibility == View.GONE){
                                mVBind.testView.visibility = View.VISIBLE
                            }else {
                                mVBind.testView.visibility = View.GONE
                            }
                        }

                    }
                }
            }
            // Consuming every event keeps the move and up events coming to this listener.
            return@setOnTouchListener true
        }
    }

    /**
     * Flips isInitTrack along with the button label and the draw view's visibility; in both states
     * drawing stays enabled and the detect status is reset to 0.
     */
    private fun setInitTrack() {
        //开始手绘框逻辑
        if (isInitTrack) {
            isInitTrack = false
            mVBind.initTrack.text = "开启画框"
            mVBind.fingerDrawView.visibility = View.GONE
        } else {
            isInitTrack = true

            mVBind.initTrack.text = "关闭画框"
            mVBind.fingerDrawView.visibility = View.VISIBLE
        }
        fingerDrawEnable(true)
        mVBind.fingerDrawView.setDetectStatus(0)
    }


    /**
     * Adds the fragment only on the first call. Utils.usSoftwareDecode selects FFVideoFragment717;
     * otherwise CustomVideoFragment717 is used. commitAllowingStateLoss lets the add go through
     * even after the state has been saved. The info text is refreshed on every call.
     */
    private fun initVideo() {
        if (videoFragment == null) {
            if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment717()
                ffDecode = false
            } else {
                videoFragment = FFVideoFragment717()
                ffDecode = true
            }
            videoFragment?.setScreenMode(true)
            supportFragmentManager.beginTransaction().add(R.id.alretraPlayCamera, videoFragment as Fragment)
                .commitAllowingStateLoss()
        }
        setItImageInfo(vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
    }


    private var clickDeBugTime : Long = 0
    private var lastDeBugX : Int = 0
    private var lastDeBugY : Int = 0

    /**
     * Writes the screen size, video size and decode mode into itImageTnfo; both initVideo and
     * updateVideoWH call it.
     */
    fun setItImageInfo(
        sWidth: Int, sHeight: Int, width: Int, height: Int,
        ffDecode: Boolean
    ) {
        val txt = if (ffDecode) "软解码" else "硬解码"
        mVBind.itImageTnfo.text = "屏幕宽度:$sWidth" + "\n屏幕高度:" + sHeight + "\n图传宽度:" + width + "\n图传高度:" + height + "\n解码方式：" + txt
    }

    /**
     * Averages detection time in batches of tCount (30). Calls 1 to 30 add to the total, and call
     * 31 computes the average and resets, so that call's sample is not counted. Thirty samples of
     * 40 ms give a total of 1200 and an average of 40; a total of 5000 or more leaves the previous
     * average in place.
     */
    private fun pinjun(detectTime: Long) {
        count++
        if (count < tCount + 1) {
            totalDetectTime += detectTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    private var totalSurfaceTime2 = 0L
    private var pjSurfaceTime2 = 0L
    private var tSurfaceCount = 70
    private var count2 = 0

    /**
     * Uses the same batch scheme over 70 surface times, with no cap. It also keeps the latest
     * sample in dealTime2Temp for the log line, which goes through the same "detectLog"
     * isFastClick key as the handler's DETETION_WHAT_1 branch.
     */
    private fun pinjun2(detectTime: Long) {
        dealTime2Temp = detectTime
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += detectTime
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if(!Utils.isFastClick("detectLog", 1000)){
            detectLog(
                dealTime,
                pjDetectTime,
                dealTime2Temp,
                pjSurfaceTime2,
                overCountExt,
                overCountTip
            )
        }
    }

    var perFTCount = 0
    var perFTPJ = 0L
    var perFTTotal: Long = 0

    /**
     * Adds ViewConstant.perFrameTimeTemp on every call and averages it every 20 calls; for
     * example, 20 frames of 33 give a total of 660 and perFTPJ = 33. It then writes all the timing
     * figures and both overload counters into the first log line.
     */
    fun detectLog(
        detectTime: Long, pjDeteTime: Long, dealTime2Temp: Long, pjSurface: Long,
        overCountExt: Int, overCountTip: Int
    ) {
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        if (perFTCount == 20) {
            perFTPJ = perFTTotal / 20
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind.tvTrackFollowLog1.text =
            "单次识别:$detectTime  平均时长:$pjDeteTime  surface:$dealTime2Temp  平均:$pjSurface  帧:" + ViewConstant.perFrameTimeTemp +
                    "  帧平均:" + perFTPJ+
                    "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip
    }

    /**
     * On each resume it calls Utils.addFlagsOrClearFlags with true and asks the fragment to resume
     * playback through isPlayVideo.
     */
    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
        videoFragment?.let {
            it.isPlayVideo()
        }
    }

    /**
     * Receives the tracker box and its processing time and feeds that time to pinjun. For
     * videoType 0 the coordinates are used as they are; otherwise each is rescaled from the
     * playWidth x playHeight frame into the DT_PIC_*_V2 frame. Display text and box drawing are
     * posted to mMyDetetionHandler, so the view work runs on the main looper.
     */
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)
        var picX = 0
        var picY = 0
        var picX2 = 0
        var picY2 = 0
        if (videoType == 0) {
            picX = targetPosition.x1
            picY = targetPosition.y1
            picX2 = targetPosition.x2
            picY2 = targetPosition.y2
        } else {
            picX = (targetPosition.x1 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            picY = (targetPosition.y1 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            picX2 = (targetPosition.x2 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            picY2 = (targetPosition.y2 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
        }
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_1
        val result_a =
            ("x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2)
        // Width, height and centre are worked out from the converted corners; for example, x 100
        // to 300 gives w = 200 and centre x = 200.
        val w = picX2 - picX
        val h = picY2 - picY
        msg.obj = HandlerResult(
            "转换前：" + result_a + " \n转换后：x1 = " + picX + " y1 = " + picY + " x2 = " + picX2 + " y2 = " + picY2, "发送:(" + picX + "," + picY + ")\n"
                    + "中心:(" + (picX + w / 2) + "," + (picY + h / 2) + ")\n" +
                    "w:" + w + "  h:" + h
        )
        mMyDetetionHandler.sendMessage(msg)
    }

    override fun updateParkPosition(
        videoType: Int,
        position: ParkPosition,
        dealTime: Long
    ) {}

    /**
     * Stops the picture stream and the video sockets and clears openFpvCalculation before
     * super.onDestroy. Removing the handler's pending messages means no queued tracker result
     * reaches the views after they are gone.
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

    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(enable)
    }

    /**
     * Averaging state for pinjun. The limits of 100 and 50 are compared with +1, so an average
     * must reach at least 101 or 51 to count. Averages of 1500 or more are not counted and reset
     * the counters.
     */
    private var pjDetectTime = 0L
    private var totalDetectTime = 0L
    private var count = 0
    private var dealTime = 0L
    var dealTime2Temp = 0L
    private var tCount = 30
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private var overCountExt = 0
    private var overCountTip = 0

    // 将跟踪库返回的坐标换算为屏幕坐标并显示
    private fun dealDetectionPosition() {
        // A box with y2 of 0 clears the average and the running total, but count is left as is, so
        // the current batch carries on.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        }
        // Reverses fingerDrawOver: x times the scale, y times the scale plus the margin, then each
        // value is clamped to the screen. At scale 1.875 with margin -135, y1 = 200 maps to 375 -
        // 135 = 240.
        var picX = (targetPosition.x1 * vsfScale).toInt()
        var picY = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()
        var picX2 = (targetPosition.x2 * vsfScale).toInt()
        var picY2 = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()
        if (picX < 0) {
            picX = 0
        } else if (picX > vsfScreenWidth - 1) {
            picX = vsfScreenWidth - 1
        }
        if (picY < 0) {
            picY = 0
        } else if (picY > vsfScreenHeight - 1) {
            picY = vsfScreenHeight - 1
        }
        if (picX2 < 0) {
            picX2 = 0
        } else if (picX2 > vsfScreenWidth - 1) {
            picX2 = vsfScreenWidth - 1
        }
        if (picY2 < 0) {
            picY2 = 0
        } else if (picY2 > vsfScreenHeight - 1) {
            picY2 = vsfScreenHeight - 1
        }
        if(!Utils.isFastClick("detectLog4", 1000)){
            mVBind.tvTrackFollowLog4.text = "跟踪库返回的坐标：" +
                    " x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 + " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 +
                    " \n 转换后的坐标： picX = " + picX + " picY = " + picY+
                    " picX2 = " + picX2 + " picY2 = " + picY2
        }


        mVBind.fingerDrawView.setPositon(
            picX,picY,
            picX2,picY2)

        // 平均识别时长超过限定值时累计次数
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountExt += 1
        } else {
            overCountExt = 0
        }
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountTip += 1
        } else {
            overCountTip = 0
        }
        // After more than 5 slow results in a row, this sends detectOption with param 1.0 and a 10
        // s warning, limited by isCheckGZFastTips2(15000). The tip branch sends the same option
        // only while the drone reports detection running. Otherwise param 0 is sent through the
        // "detect_t" 2000 isFastClick check.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15000)) {
                detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1.0f, 0.0f, 0)
                noticeTip(resources.getString(R.string.automatically_exited), AnimMessage.WARNING_TYPE, 10000)
            }
        } else if (overCountTip > 5) {
            if (!Utils.isCheckGZFastTips3(15000)) {
                if(drone?.airBaseParameters?.isDetectioning!!){
                    noticeTip(resources.getString(R.string.h_gz_error_9), AnimMessage.WARNING_TYPE, 5000)
                    detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1.0f, 0.0f, 0)
                }
            }
        } else {
            if(!Utils.isFastClick("detect_t", 2000)){
                detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
            }
        }

    }

    /**
     * Unless the confirmation is AUTO_PARK_SEND, sending is skipped while airCurrentMode is 4 or
     * 10. On drones where AirType.isDetectV2 holds, a QUIT option is also sent through
     * detectOptionTest.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if(confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()){
            if(drone?.airMode != null && drone!!.airMode!!.airCurrentMode== 4){
                return
            }
            if(drone?.airMode != null && drone!!.airMode!!.airCurrentMode== 10){
                return
            }
        }
        drone?.sendMsgAPIH517A?.detectOption(opt, confirmation, param, param2, param6)
        if (AirType.isDetectV2(drone)) {
            if (opt == H517Constant.DetectOption.QUIT.value) {
                sendDetectPositionTest(H517Constant.DetectOption.QUIT.value)
            }
        }
    }

    fun sendDetectPositionTest(position: Int) {
        drone?.sendMsgAPIH517A?.detectOptionTest(position)
    }

    /**
     * Ignores both parameters: it re-enables drawing and stops the tracking thread.
     */
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        fingerDrawEnable(true)
        videoFragment?.stopThread()
    }

    /**
     * Posts the surface time as DETETION_WHAT_2 so that pinjun2 and its text update run on the
     * main looper.
     */
    override fun screeUpdateTime(dealTime: Long) {
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_2
        msg.obj = dealTime
        mMyDetetionHandler.sendMessage(msg)
    }

    /**
     * Recomputes the mapping only when the size changes, using the same formulas as initWidget.
     * For example, 1280x720 video on a 1920x1080 screen gives a scale of 1.5, a scaled height of
     * 1080 and a margin of 0.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        val ffDecode = ffDecode
        //画面宽高改变
        if (playWidth != width || playHeight != height) {
            //分辨率转换
            playWidth = width
            playHeight = height
            vsfScale = vsfScreenWidth.toFloat() / playWidth
            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2
            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
            paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight
            setItImageInfo(vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
        }
    }

    /**
     * Posts tracker log text as DETETION_WHAT_3 for display on the main looper.
     */
    override fun log(log: String) {
        val msg: Message = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_3
        msg.obj = log
        mMyDetetionHandler.sendMessage(msg)
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {}
    /**
     * Marks the draw view as detecting, then converts the drawn box to video pixels: x divided by
     * the scale, y minus the margin then divided by the scale, each clamped to [0, size-1]. At
     * scale 1.875 with margin -135, top 240 maps back to (240+135)/1.875 = 200. The box goes to
     * gzInit with 0, and the surface-time average is reset.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind.fingerDrawView.setDetectStatus(1)
        var mPicX = ((left.toFloat()) / vsfScale).toInt()
        var mPicY = (((top.toFloat()) - vsfDetect96Height) / vsfScale).toInt()
        var mPicX2 = ((right.toFloat()) / vsfScale).toInt()
        var mPicY2 = (((bottom.toFloat()) - vsfDetect96Height) / vsfScale).toInt()
        if (mPicX < 0) {
            mPicX = 0
        } else if (mPicX > playWidth - 1) {
            mPicX = playWidth - 1
        }
        if (mPicY < 0) {
            mPicY = 0
        } else if (mPicY > playHeight - 1) {
            mPicY = playHeight - 1
        }
        if (mPicX2 < 0) {
            mPicX2 = 0
        } else if (mPicX2 > playWidth - 1) {
            mPicX2 = playWidth - 1
        }
        if (mPicY2 < 0) {
            mPicY2 = 0
        } else if (mPicY2 > playHeight - 1) {
            mPicY2 = playHeight - 1

        }
        videoFragment?.gzInit(mPicX,mPicY,mPicX2,mPicY2,0)
        if(!Utils.isFastClick("detectLog5", 1000)){
            val pLog = "屏幕画框的坐标：" + " left:" + left + ",top:" + top +
                    ",right:" + right + ",bottom:" + bottom
            val iLog = "图像识别的坐标：" + "x1:" + mPicX + ",y1:" + mPicY +
                    ",x2:" + mPicX2 + ",y2:" + mPicY2
            mVBind?.tvTrackFollowLog5?.text ="$pLog\n$iLog"
        }
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
    }

    /**
     * The tracking thread is stopped while the user is drawing a new box.
     */
    override fun fingerDrawing() {
        videoFragment?.stopThread()
    }

    /**
     * A cancelled drawing re-enables drawing, clears H517Constant.closeRefresh and shows a 5 s
     * suggestion tip.
     */
    override fun fingerCancel() {
        fingerDrawEnable(true)
        H517Constant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
    }

    /**
     * 提示
     */
    private var noticeAnimationManager: NoticeAnimationManager? = null
    /**
     * Queues an AnimMessage on the notice manager; the manager is null until initWidget runs, and
     * until then the call does nothing.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        noticeAnimationManager?.addAnimalMessage(
            AnimMessage(tipContent, tipType, tipShowTime, 10)
        )
    }

    /**
     * A main-looper Handler that does all the UI work for the fragment callbacks; handleMessage
     * returns early once the weak reference to the activity has been cleared.
     */
    inner class MyHandlerDetectin(activity: Activity) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                // Throttles each log text under its own key. It then runs dealDetectionPosition,
                // which draws the box and updates the overload counters, and refreshes the timing
                // line.
                H517Constant.DETETION_WHAT_1 -> {
                    val rs: HandlerResult = msg.obj as HandlerResult
                    if(!Utils.isFastClick("detectLog3", 1000)){
                        mVBind.tvTrackFollowLog3.text = rs.result_a
                    }
                    if(!Utils.isFastClick("detectLog2", 1000)){
                        mVBind.tvTrackFollowLog2.text = rs.result_b
                    }
                    dealDetectionPosition()
                    if(!Utils.isFastClick("detectLog", 1000)){
                        mVBind.tvTrackFollowLog1.text = rs.result_b
                        detectLog(
                            dealTime, pjDetectTime, dealTime2Temp,
                            pjSurfaceTime2, overCountExt, overCountTip
                        )
                    }

                }

                // Surface timings go to pinjun2, which averages them and may refresh the first log
                // line.
                H517Constant.DETETION_WHAT_2 -> {
                    val detectTime: Long = msg.obj as Long
                    pinjun2(detectTime)
                }

                H517Constant.DETETION_WHAT_3 -> {
                    val log: String = msg.obj as String
                    if(!Utils.isFastClick("detectLog7", 1000)){
                        mVBind.tvTrackFollowLog7.text = log
                    }
                }

                else -> {}
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }

    /**
     * Created while the activity is being built, so it already exists when any fragment callback
     * posts to it.
     */
    private var mMyDetetionHandler = MyHandlerDetectin(this)
    private var isInitTrack = false
    /**
     * Paintable area size in video pixels; initWidget and updateVideoWH scale it to the screen.
     */
    private var paintableAreaWidth = 480
    private var paintableAreaHeight = 720
    private var paintableAreaRealWidth = 0
    private var paintableAreaRealHeight = 0
    private var paintableAreaMinWidth = 0
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxWidth = 0
    private var paintableAreaMaxHeight = 0
    /**
     * Only updateGZTagPosition assigns it, and it does so before posting DETETION_WHAT_1, the only
     * message that runs dealDetectionPosition.
     */
    private lateinit var targetPosition: TargetPosition
    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Mode flags read by the base activity: not horizontal mode, full screen, not landscape.
     */
    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return false
    }
}
