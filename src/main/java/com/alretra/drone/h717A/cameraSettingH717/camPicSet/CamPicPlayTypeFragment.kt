/*
 * Lets the user pick the drone camera's photo mode and tune each mode's value. The modes are
 * single, HDR, continuous, AEB, time-lapse and panorama, with four panorama shapes. Every choice
 * goes to the drone through sendSettingparam. Clicks and slider releases only send commands: the
 * highlighted mode, the open settings row and the shown values change only when an
 * ALRETRA_ZINO_CAMERA_PARAMENTER event reaches onDroneEvent, which compares each reported value
 * with a cached copy and redraws what changed. The HDR value is picked by scrolling a snapping
 * list and sent through MyHandler after 200 ms at rest, with hdrSettingTag holding off incoming
 * reports meanwhile.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingPlayTypeFragmentBinding
import com.alretra.drone.h717A.cameraSettingH717.adapter.CamRecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIL_MODE
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AEBCTI
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_TLAPSE
import com.bridalor.drone.bean.H717CameraParamenter.CamSnapMode
import com.bridalor.drone.bean.H717CameraParamenter.FullSceneryType
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * Acts as its own click handler for every mode and shape button and as the drone event listener,
 * so onClick and onDroneEvent are the two entry points for user and drone input.
 */
class CamPicPlayTypeFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mView: CamPicSettingPlayTypeFragmentBinding? = null

    /**
     * Measured size of the HDR list, read in the post callback of onCreateView and used by
     * mSetAdapter to size each item at a third of the width.
     */
    private var recyclerHeight = 0
    private var recyclerWidth = 0
    /**
     * Expand heights handed to HiddenAnimUtils when setStatus opens a mode's settings row; set
     * once in onCreateView.
     */
    private var hdrSetLayHeight = 0
    private var continueSetLayHeight = 0
    private var timeSetLayHeight = 0
    private var fullscreenLayHeight = 0
    private var aebBarValue = 0
    private var airHeadMode = 0
    internal var TAG = "LinearSnapHelper"
    /**
     * HDR choices in list order; the blank first and last entries pad the ends so that, with three
     * items per width, "2" and "16" can still sit in the centre slot.
     */
    private var mDatas = arrayListOf("", "2", "4", "8", "16", "")
    /**
     * Index into mDatas taken as the selected HDR item; -1 until the list has settled once or a
     * report has set it, and onScrolled only marks a pending change after that.
     */
    private var mHDRCurrentPosition = -1
    /**
     * Last HDR value read from the centred item, kept as text; "-1" means the user has not picked
     * one yet, which hdrTime checks before resending.
     */
    private var mValue = "-1"
    private var myHandler: MyHandler? = null
    /**
     * Last reported snap mode; starting at -1 makes the first camera report always run setStatus.
     */
    private var snapMode = -1
    /**
     * Value last released on the continuous slider, or the last reported count when no release is
     * pending; continueCnt compares it with the camera's count.
     */
    private var continuBarValue = 2
    private var timeBarValue = 1

    /**
     * Cached copies of the last reported values, each starting at -1 so the first report counts as
     * a change; onDroneEvent redraws a control only when its cache differs.
     */
    var hdrTime = -1
    var ctiFrmCnt = -1
    var AEBctiFrmCnt = -1
    var timeLapse = -1
    var enPanoMode = -1

    /**
     * HDR value last applied to the list and label. hdrTime, the field, is updated after every
     * call even when the method only resent; hdrTemp changes only when the list was actually
     * moved.
     */
    var hdrTemp = -1

    /**
     * Set when the continuous slider is released and cleared by the next continueCnt call, which
     * may then resend the value once.
     */
    private var seekbarTag = false
    /**
     * True while a scrolled HDR choice waits to be sent; MyHandler clears it after sending, and
     * hdrTime ignores camera reports while it is set.
     */
    private var hdrSettingTag = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = CamPicSettingPlayTypeFragmentBinding.inflate(inflater, container, false)

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        // drone is taken once here and every command and listener call later goes through this
        // field, while commNotify reads app.drone instead.
        drone = app!!.drone

        // Handler for the delayed HDR send; it posts on the main looper and holds the activity
        // only weakly.
        myHandler = MyHandler(requireActivity())

        // Runs after layout so the list has a real width and height: the adapter needs them to
        // size items, and the drone listener is added only then so no report can scroll a list
        // without an adapter.
        mView?.hdrParameter?.post {
            recyclerWidth = mView?.hdrParameter?.width!!
            recyclerHeight = mView?.hdrParameter?.height!!
            mSetAdapter()
            drone?.events?.addDroneListener(this)
        }


        // Rows start collapsed; 260 is the height HiddenAnimUtils expands the HDR row to, and the
        // AEB row reuses continueSetLayHeight for the same 260.
        hdrSetLayHeight = 260
        mView?.hdrSetLay?.visibility = View.GONE


        continueSetLayHeight = 260
        mView?.continueSetLay?.visibility = View.GONE

        timeSetLayHeight = 260
        mView?.timeSetLay?.visibility = View.GONE

        // The panorama row expands to 420, taller than the other three rows.
        fullscreenLayHeight = 420
        mView?.fullscreenLay?.visibility = View.GONE

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mView?.hdrParameter?.layoutManager = linearLayoutManager


        //对SnapHelper进行初始化
        val snapHelper: LinearSnapHelper = LinearSnapHelper()
        // LinearSnapHelper settles the list with an item centred after a drag or fling, which the
        // idle handler in mSetAdapter relies on when it takes the middle visible item as the
        // choice.
        snapHelper.attachToRecyclerView(mView?.hdrParameter)


        mView?.typeSingle?.setOnClickListener(this)
        mView?.typeHdr?.setOnClickListener(this)
        mView?.typeContinue?.setOnClickListener(this)
        mView?.typeAeb?.setOnClickListener(this)
        mView?.typeTime?.setOnClickListener(this)
        mView?.fullscreenText?.setOnClickListener(this)
        mView?.sBallMode?.setOnClickListener(this)
        mView?.s180Mode?.setOnClickListener(this)
        mView?.sVerticalMode?.setOnClickListener(this)
        mView?.sWide?.setOnClickListener(this)

        // Continuous-shot count ranges 2 to 8 and is sent only on release, not while dragging, so
        // one command goes out per gesture.
        mView?.continueSeekbar?.max = 8f
        mView?.continueSeekbar?.min = 2f
        mView?.continueSeekbar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                continuBarValue = seekBar?.progress!!
                mView?.continueValue?.text = continuBarValue.toString()
                sendSettingparam(ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
                // Marks a pending user change that continueCnt checks against the next camera
                // report.
                seekbarTag = true
            }

        })

        // AEB count shares the 2 to 8 range; unlike the continuous slider it sets no flag, so a
        // later differing report simply moves the bar back.
        mView?.aebSeekbar?.max = 8f
        mView?.aebSeekbar?.min = 2f
        mView?.aebSeekbar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                aebBarValue = seekBar?.progress!!
                mView?.aebValue?.text = aebBarValue.toString()
                sendSettingparam(ALRETRA_ZINO3_COMP_CAM_AEBCTI.value, aebBarValue)
            }

        })


        // Time-lapse interval: 1 to 30 normally, 4 to 30 when is48MpShoot == 1 at creation, with
        // tick labels from the matching array; timeCam clamps reports into whichever range was
        // chosen here.
        mView?.timeSeekbar?.max = 30f
        if (drone?.hCamera?.is48MpShoot == 1) { //支持48mp
            mView?.timeSeekbar?.min = 4f
            mView?.timeSeekbar?.customTickTexts(resources.getStringArray(R.array.camTime48Mp) )
        } else {
            mView?.timeSeekbar?.min = 1f
            mView?.timeSeekbar?.customTickTexts( resources.getStringArray(R.array.camTime) )
        }
        mView?.timeSeekbar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Shown and sent on release; timeCam later redraws the label and bar from the
                // camera's own report.
                timeBarValue = seekBar?.progress!!
                mView?.timeValue?.text = timeBarValue.toString()
                sendSettingparam(ALRETRA_ZINO3_COMP_CAM_TLAPSE.value, timeBarValue)
            }

        })


        // HDR and AEB entries, their rows and divider lines are hidden on this screen whatever the
        // camera; setStatus still toggles hdrSetLay or aebSetLay when those modes are reported.
        mView?.typeHdr?.visibility = View.GONE
        mView?.hdrSetLay?.visibility = View.GONE
        mView?.hdrLine?.visibility = View.GONE
        mView?.typeAeb?.visibility = View.GONE
        mView?.aebSetLay?.visibility = View.GONE
        mView?.aebLine?.visibility = View.GONE

        return mView!!.root
    }


    /**
     * Mode buttons send ALRETRA_ZINO3_COMP_CAM_SNAP_MODE with their CamSnapMode value and shape
     * buttons send ALRETRA_ZINO3_COMP_CAM_PANO_MODE; nothing is redrawn here, the highlight
     * follows the next camera report.
     */
    override fun onClick(v: View) {
        if (v == mView?.typeSingle) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CamSnapMode.VPS_SNAP_MODE_NORMAL.getValue()
            )
        } else if (v == mView?.typeHdr) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CamSnapMode.VPS_SNAP_MODE_HDR.getValue()
            )
        } else if (v == mView?.typeContinue) {
            //判断是否是4k连拍
            if (drone?.hCamera?.is48MpShoot == 1) { //4k模式
                // With is48MpShoot == 1 continuous shooting is refused: a 2 s tip picks its text
                // by aircraft type, H717E first, then 717SW, else the 48 MP text, and nothing is
                // sent.
                if (AirType.isH717EPlane(drone)){
                    commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_20mp)!!, 2000)
                }else if (AirType.isDetect717SW(drone)){
                    commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_12mp)!!, 2000)
                }else{
                    commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_48mp)!!, 2000)
                }

            } else {
                // Outside test mode, a true result from FunctionServiceConfig.showFunction for
                // CTNSHOOT shows the unavailable tip and returns before any command; in test mode
                // this check is skipped.
                if(!Utils.isTestMode()){
                    val modelName = drone?.airBaseParameters?.modelName
                    if (FunctionServiceConfig.showFunction(modelName, FunctionServiceConfig.Function.CTNSHOOT)) {
                        commNotify(context?.resources?.getString(R.string.cam_unuse_text1)!!, 2000)
                        return
                    }
                }
               sendSettingparam(
                    ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CamSnapMode.VPS_SNAP_MODE_CTI.getValue()
                )
            }

        } else if (v == mView?.typeAeb) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CamSnapMode.VPS_SNAP_MODE_AEBCTI.getValue()
            )
        } else if (v == mView?.typeTime) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue()
            )
        } else if (v == mView?.fullscreenText) {
            // Panorama needs, in this order, running motors, battery above 25, an air mode other
            // than 16 and is48MpShoot not 1; the first failing check shows its tip and returns
            // without sending.
            val airMotorState = app?.drone?.airHeartBeat?.isMotorRunning!!
            if (!airMotorState) {
                commNotify(
                    context?.resources
                        ?.getString(R.string.alretra_501_open_fly)!!, 2000
                )
                return
            }
            // lowBatteryNumber shows its own tip, so this line only returns.
            if (lowBatteryNumber()) return

            val airMode = drone?.airMode
            // A null airMode skips the mode check rather than blocking.
            if (airMode != null) {
                if (airMode.getAirCurrentMode() == 16) {
                    commNotify(
                        activity?.resources?.getString(R.string.h501m_start_mode_false)!!,
                        2000
                    )
                    return
                }
            }
            if (drone?.hCamera?.is48MpShoot == 1) {
                if (AirType.isH717EPlane(drone)){
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_20mp), 3000)
                }else if (AirType.isDetect717SW(drone)){
                    commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_12mp)!!, 3000)
                }else{
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_48mp), 3000)
                }
                return
            }
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CamSnapMode.VPS_SNAP_MODE_PANORAMA.getValue()
            )
        } else if (v == mView?.sBallMode) {
            //球型模式
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_Sphere.getType()
            )
        } else if (v == mView?.s180Mode) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_180.getType()
            )
        } else if (v == mView?.sVerticalMode) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_verticalgrip.getType()
            )
        } else if (v == mView?.sWide) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.getType()
            )
        }
    }

    /**
     * Returns true and shows a 5 s tip when the reported battery value is 25 or less, so 25 blocks
     * and 26 passes; the template gets the value and a literal percent sign as its two arguments.
     */
    fun lowBatteryNumber(): Boolean {
        val battery = drone?.battery?.batteryValue!!
        if (battery <= 25) {
            val batteryFailSafeTips = context?.resources?.getString(R.string.alretra_battery_notify)
            val batteryV = String.format(batteryFailSafeTips!!, battery, "%")
            commNotify(batteryV, 5000)
            return true
        }
        return false
    }

    private fun mSetAdapter() {
        // Each item is a third of the list width, e.g. 600 px gives 200 px items, so three HDR
        // entries fill the view at once.
        val camRecyclerAdapter = CamRecyclerAdapter(mDatas, recyclerHeight, recyclerWidth / 3)
        mView?.hdrParameter?.adapter = camRecyclerAdapter
        mView?.hdrParameter?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any scroll after a selection exists marks a user change as pending, so hdrTime stops
            // applying camera reports until MyHandler has sent the new value.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e(TAG, "onScrolled===")
                if (mHDRCurrentPosition != -1) {
                    hdrSettingTag = true
                }
            }
            // On idle, the centred item is taken as the middle of the visible range. E.g. first 1,
            // last 3: span 2 is even, (2 + 1) / 2 = 1, index 2 gives "4"; first 0, last 3: span 3
            // is odd, 3 / 2 = 1, index 1 gives "2".
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //已经停止拖动或者滚动
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstItemPosition =
                            layoutManager.findFirstVisibleItemPosition()    //第一个显示的HDRTimes下标
                        val lastItemPosition =
                            layoutManager.findLastVisibleItemPosition()      //最后一个显示的HDRTimes下标
                        //寻找居中的imageView进行标记
                        val chaju = lastItemPosition - firstItemPosition
                        val chajuMiddle =
                            if (chaju % 2 == 0) (chaju + 1) / 2 else chaju / 2
                        mHDRCurrentPosition = firstItemPosition + chajuMiddle
                        //get 当前显示的值
                        mValue = mDatas[mHDRCurrentPosition]
                        mView?.hdrValue?.text = mValue
                        //延迟200毫秒发送mValue，若中途滑动则取消发送事件
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        // what = 1 is the only code MyHandler acts on.
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)

                        Log.e(
                            TAG, "获取到的值mValue:" + mValue
                                    + "  onScrollStateChanged: lastItemPosition："
                                    + lastItemPosition + "  firstItemPosition："
                                    + firstItemPosition
                        )
                    }
                }

            }
        })
    }

    /**
     * Inner class so handleMessage can read the fragment's mValue and call sendSettingparam; the
     * WeakReference only gates the send on the activity still being reachable.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity>

        init {
            activityReflect = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityReflect.get()
            if (activity != null) {
                when (msg.what) {
                    // Sends the centred value and clears hdrSettingTag, which lets hdrTime apply
                    // camera reports again.
                    1 -> {
                        //发送参数
                        sendSettingparam(ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
                        hdrSettingTag = false
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reads every value from the drone argument, not the field. Each control is redrawn only when
     * its report differs from the cache, but continueCnt runs on every report because it also
     * settles a pending slider release.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                if (snapMode != drone?.hCamera?.snap_mode!!) {
                    setStatus(drone?.hCamera?.snap_mode!!)
                    snapMode = drone?.hCamera?.snap_mode!!
                }
                if (hdrTime != drone?.hCamera?.HDRTimes!!) {
                    hdrTime(drone?.hCamera?.HDRTimes!!)
                    hdrTime = drone?.hCamera?.HDRTimes!!
                }
                continueCnt(drone?.hCamera?.ctiFrmCnt!!)
                if (AEBctiFrmCnt != drone?.hCamera?.AEBctiFrmCnt!!) {
                    aEBctiFrmCnt(drone?.hCamera?.AEBctiFrmCnt!!)
                    AEBctiFrmCnt = drone?.hCamera?.AEBctiFrmCnt!!
                }
                if (timeLapse != drone?.hCamera?.timeLapse!!) {
                    timeCam(drone?.hCamera?.timeLapse!!)
                    timeLapse = drone?.hCamera?.timeLapse!!
                }
                // The panorama shape is tracked only while the snap mode is panorama; a change in
                // other modes is picked up when panorama is next reported, because setStatus then
                // calls fullSStatus.
                if (drone?.hCamera?.snap_mode!! == CamSnapMode.VPS_SNAP_MODE_PANORAMA.getValue()) {
                    if (enPanoMode != drone?.hCamera?.enPanoMode) {
                        enPanoMode = drone?.hCamera?.enPanoMode!!
                        fullSStatus()
                    }
                }
            }
            // Air-mode events lead to updateFullscreenStatus, which has no body, so nothing
            // changes.
            ALRETRA_AIL_MODE -> updateFullscreenStatus()
            else -> {
            }
        }
    }

    private fun updateFullscreenStatus() {
    }

    /**
     * Skips the report entirely while a scrolled value is pending. Otherwise, if the user picked a
     * value the camera does not report yet, it resends that value instead of moving the list; e.g.
     * mValue "8" with a report of 4 sends 8 and leaves the list as it is.
     */
    private fun hdrTime(hdrTime: Int) {
        LogX.e("hdrTime:$hdrTime")
        if(!hdrSettingTag){
            if (mValue != "-1" && mValue != drone?.hCamera?.HDRTimes!!.toString()) {  // drag
                sendSettingparam(ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
                return
            }
            // Moves the list only when the report differs from the last applied value; 2, 4, 8 and
            // 16 map to indexes 0 to 3, and any other value keeps the previous index while the
            // label still shows the raw report.
            if (hdrTemp != drone?.hCamera?.HDRTimes!!) {
                when (hdrTime) {
                    2 -> mHDRCurrentPosition = 0
                    4 -> mHDRCurrentPosition = 1
                    8 -> mHDRCurrentPosition = 2
                    16 -> mHDRCurrentPosition = 3
                }
                mView?.hdrParameter?.scrollToPosition(mHDRCurrentPosition)
                hdrTemp = drone?.hCamera?.HDRTimes!!
                mView?.hdrValue?.text = drone?.hCamera?.HDRTimes.toString()
            }
        }
    }

    private fun continueCnt(mCtiFrmCnt: Int) {
        LogX.e("mCtiFrmCnt:$mCtiFrmCnt")
        // seekbarTag is set when the continuous-count bar is released, and this path clears it.
        // When the next camera report still differs from what was dragged, the value is sent
        // once more.
        if(seekbarTag){
            seekbarTag = false
            // The ctiFrmCnt != -1 check skips the resend before any count has been applied. E.g.
            // released at 6, report says 4: 6 is sent again once; if the next report is still 4
            // the flag is already clear, so continuBarValue takes 4.
            if(continuBarValue != mCtiFrmCnt && ctiFrmCnt != -1){
                sendSettingparam(ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
            }
        } else {
            continuBarValue = mCtiFrmCnt
        }
        // Only a changed count moves the bar and label, and the cache is updated after they are
        // redrawn.
        if (ctiFrmCnt != mCtiFrmCnt) {
            mView?.continueSeekbar?.setProgress(mCtiFrmCnt.toFloat())
            mView?.continueValue?.text = mCtiFrmCnt.toString()
            ctiFrmCnt = mCtiFrmCnt
        }
    }

    /**
     * Shows the AEB count as reported; onDroneEvent calls it only when the count changed.
     */
    private fun aEBctiFrmCnt(i: Int) {
        LogX.e("AEBctiFrmCnt:$i")
        mView?.aebValue?.text = i.toString()
        mView?.aebSeekbar?.setProgress(i.toFloat())
    }

    /**
     * The label shows the raw report but the bar is clamped into its range, e.g. with min 4 a
     * report of 2 shows "2" with the bar at 4, and a report of 40 puts the bar at 30.
     */
    private fun timeCam(timeLapse: Int) {
        LogX.e("timeLapse:$timeLapse")
        mView?.timeValue?.text = timeLapse.toString()
        if (mView?.timeSeekbar?.min!! >= timeLapse) mView?.timeSeekbar?.setProgress(mView?.timeSeekbar?.min!!)
        else if (mView?.timeSeekbar?.max!! <= timeLapse) mView?.timeSeekbar?.setProgress(mView?.timeSeekbar?.max!!) else mView?.timeSeekbar?.setProgress(
            timeLapse.toFloat()
        )
    }


    /**
     * resetStatus runs first so at most one mode is highlighted; each branch highlights its view
     * and toggles its settings row open with HiddenAnimUtils. A snap mode matching no branch
     * leaves everything reset.
     */
    private fun setStatus(snap_mode: Int) {
        resetStatus()
        if (snap_mode == CamSnapMode.VPS_SNAP_MODE_NORMAL.getValue()) {
            mView?.typeSingle?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.typeSingle?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
        } else if (snap_mode == CamSnapMode.VPS_SNAP_MODE_HDR.getValue()) {
            // Apart from single, which highlights typeSingle itself, the modes highlight their
            // label views such as hdrText rather than the clickable entries.
            mView?.hdrText?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.hdrText?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
            HiddenAnimUtils.newInstance(
                activity, mView?.hdrSetLay, mView?.hdrDown,
                hdrSetLayHeight
            ).toggle(true)
        } else if (snap_mode == CamSnapMode.VPS_SNAP_MODE_CTI.getValue()) {
            mView?.continueText?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.continueText?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
            HiddenAnimUtils.newInstance(
                activity, mView?.continueSetLay, mView?.continueDown,
                continueSetLayHeight
            ).toggle(true)
        } else if (snap_mode == CamSnapMode.VPS_SNAP_MODE_AEBCTI.getValue()) {
            mView?.aebText?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.aebText?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
            // The AEB row opens to continueSetLayHeight, the same 260 as the continuous row.
            HiddenAnimUtils.newInstance(
                activity, mView?.aebSetLay, mView?.aebDown,
                continueSetLayHeight
            ).toggle(true)
        } else if (snap_mode == CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue()) {
            mView?.timeText?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.timeText?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
            HiddenAnimUtils.newInstance(
                activity, mView?.timeSetLay, mView?.timeDown,
                timeSetLayHeight
            ).toggle(true)
        } else if (snap_mode == CamSnapMode.VPS_SNAP_MODE_PANORAMA.getValue()) {
            mView?.fullscreenText?.background = ContextCompat.getDrawable(app!!,
                R.drawable.cam_parameter_button_press
            )
            mView?.fullscreenText?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
            HiddenAnimUtils.newInstance(
                activity, mView?.fullscreenLay, mView?.fullscreenDown,
                fullscreenLayHeight
            ).toggle(true)
            // The panorama branch also redraws the shape icons, since onDroneEvent checks
            // enPanoMode only once snap_mode is already panorama.
            fullSStatus()
        }
    }

    /**
     * Resets all four shape buttons, then gives the active icon and pressed colour to the one
     * matching enPanoMode read from drone.hCamera; an unmatched or null value leaves all four
     * normal.
     */
    private fun fullSStatus() {
        fullSStatusReset()
        val enPanoMode = drone?.hCamera?.enPanoMode
        if (enPanoMode == FullSceneryType.Panorama_Sphere.type) {    //   球形全景模式
            val drawable: Drawable? =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_ball_activity) }
            mView?.sBallMode?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            mView?.sBallMode?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
        } else if (enPanoMode == FullSceneryType.Panorama_180.type) {    //180全景
            val drawable: Drawable? =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_180_activic) }
            mView?.s180Mode?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            mView?.s180Mode?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
        } else if (enPanoMode == FullSceneryType.Panorama_verticalgrip.type) {   //  纵向全景
            val drawable: Drawable? =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_vertical_activic) }
            mView?.sVerticalMode?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            mView?.sVerticalMode?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
        } else if (enPanoMode == FullSceneryType.Panorama_Ultra_wide_angle.type) {   //    超广角全景
            val drawable: Drawable? =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_wide_acitiv) }
            mView?.sWide?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            mView?.sWide?.setTextColor(ContextCompat.getColor(app!!,
                R.color.home_test_press
            ))
        }
    }

    private fun fullSStatusReset() {
        // Drawables come from activity and are null when the fragment is detached, which clears
        // the top icon; colours come from app, which does not depend on attachment.
        val drawable: Drawable? = activity?.let { ContextCompat.getDrawable(it,
            R.drawable.full_scenery_ball_normal) }
        mView?.sBallMode?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mView?.sBallMode?.setTextColor(ContextCompat.getColor(app!!,
            R.color.white
        ))
        val drawable180: Drawable? = activity?.let { ContextCompat.getDrawable(it,
            R.drawable.full_scenery_180_normal) }
        mView?.s180Mode?.setCompoundDrawablesWithIntrinsicBounds(null, drawable180, null, null)
        mView?.s180Mode?.setTextColor(ContextCompat.getColor(app!!,
            R.color.white
        ))
        val drawableVertical: Drawable? = activity?.let { ContextCompat.getDrawable(it,
            R.drawable.full_scenery_vertical_normal) }
        mView?.sVerticalMode?.setCompoundDrawablesWithIntrinsicBounds(null, drawableVertical, null, null)
        mView?.sVerticalMode?.setTextColor(ContextCompat.getColor(app!!,
            R.color.white
        ))
        val drawableWide: Drawable? = activity?.let { ContextCompat.getDrawable(it,
            R.drawable.full_scenery_wide_normal) }
        mView?.sWide?.setCompoundDrawablesWithIntrinsicBounds(null, drawableWide, null, null)
        mView?.sWide?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    private fun resetStatus() {
        // Collapses every settings row and restores the normal background and white text on all
        // six mode views; setStatus relies on this before highlighting one.
        mView?.hdrSetLay?.visibility = View.GONE
        mView?.continueSetLay?.visibility = View.GONE
        mView?.aebSetLay?.visibility = View.GONE
        mView?.timeSetLay?.visibility = View.GONE
        mView?.fullscreenLay?.visibility = View.GONE

        mView?.typeSingle?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.typeSingle?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.hdrText?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.hdrText?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.continueText?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.continueText?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.aebText?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.aebText?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.timeText?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.timeText?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.fullscreenText?.background = ContextCompat.getDrawable(app!!,
            R.drawable.zino_rec_parameter_button_normal
        )
        mView?.fullscreenText?.setTextColor(ContextCompat.getColor(app!!,
            R.color.white
        ))
    }

    override fun onDestroy() {
        // Pending HDR sends are dropped before the listener is removed, so a queued send does not
        // fire after destroy.
        myHandler?.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun getResString(id: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(id)
    }


    /**
     * 播放通知
     * @param message
     */
    fun commNotify(message: String, duration: Int) {
        // The tip is not drawn here: a NotifyBean of suggestion type is raised as an
        // ALRETRA_ZINO_TIPS drone event for whatever listens to it, with the duration passed on
        // unchanged.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, notifyBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        // Every setting from this screen goes through here; with no drone the ?. calls skip the
        // send, and only the log line shows the attempt.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

}
