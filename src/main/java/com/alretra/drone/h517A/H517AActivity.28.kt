package com.alretra.drone.h517A

import android.os.Handler
import android.os.Message
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalio.dialog.OpenAudioDialog
import com.bridalio.dialog.YoutobeHelpDialog
import com.bridalio.utils.YoutubeLoginUtils
import com.elnotix.bean.DataHolder
import java.util.ArrayList

class H517AActivity : BaseActivity(),
    H517AContract.View,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener

{
    val SHOWCAMSHUTTER = 0x000
    val FOCUS_HITE = 0x020
    var test = 0


    private lateinit var mVBinding: H517ActivityBinding
    private var gestureMapFragment: AirMapFragment? = null


    lateinit var hpresenter: H517APresenter

    private var airIsConnection = false
    var isOriginalityModeClick = false
    private  var rightOptionFragment: BaseRightFragment? = null


    // Delayed camera zoom messages go through this handler. Calls are null-safe, so nothing is
    // posted before it is assigned.
    internal var mMyHandler: H517AActivity.MyHandler? = null

    var dTag: String = ""
    var article: String = ""
    var distance: String = ""
    var speed: String = ""
    var latitudeSize = 0.0
    var zoomSize = 0.0
    private var showGOing = false
    private var adjustShowGo = false
    var showGoV2 = false
    var Y1: Int = 0
        private set
    var Y2: Int = 0
        private set
    var eTemp = 0.0
    private lateinit var drone: AlretraDrone
    var windowsTag: Int = 0
        private set
    var radius = 0
    internal var backStr: String = ""
    var parkCR = false
        private set
    var detectLimitHeight = 0

    var lostHandler: Handler = Handler()
    var lostRunnable: Runnable? = null
        private set
    var positonY = 0


    var reSetYuntaiCount = 0

    var setRockerTimerHander: Handler? = null
        private set
    var setRockerTimerRun: Runnable? = null
        private set
    var setBeforeGZCloudHander: Handler? = null
        private set

    var delayCamHandler: Handler = Handler()
    var delayCamRunnable: Runnable = Runnable { }

    var  showFocuTips = false
    var  privTimeTask = 0L
    var showCamSet = false

    var utils: YoutubeLoginUtils ?=null
    var dialogs : OpenAudioDialog ?=null
    var helpdialogs: YoutobeHelpDialog ?= null
    var tips: CommonDialog ?= null

    var focusCamLock = false
    var focusCamLockAuto = false
    var focusShowing = false
    var camZoomWhat = 0
    var detectRunningV2 = false

    var photometricLock = false
        private set

    // Returns this activity, used where an explicit context is needed inside lambdas.
    val h517AActivity: H517AActivity
        get() = this

    var horizontalDialog: ModeChooseDialog? = null
    var itemDetailFragment: MissionDetailFragment? = null
    var firstShowLine = false
    var isLineFly = false

    var tagRadius = 0
    var tagX = 0
    var tagY = 0

    var rocketDistance: Int = 0
        private set

    private var remoteTypeChangeTwo = false
    private var remoteTypeChangeOne = false

    var vibrate = false



    override fun onCreateView() {}

    override fun initViews(view: View) {}



    // The zoom label shows the value to one decimal and the presenter gets it times 100, for
    // example 2.5 becomes 250f. Each call cancels and re-posts the camZoomWhat message for 800 ms,
    // so only the last call in a burst starts the timer.
    override fun sentFocalData(value: Double) {
        mVBinding.cameraZoom.setText(Utils.formateDoubleOne(value)+"x")
        hpresenter.setCameraZoom((value*100).toFloat())

        mVBinding.cameraZoom.setVisibility(View.VISIBLE)
        mMyHandler?.removeMessages(camZoomWhat)
        mMyHandler?.sendEmptyMessageDelayed(camZoomWhat, 800)
    }



    override fun camZoomUpdate() {
        rightOptionFragment?.updateCamZoomValue(drone.hCamera.camZoom)
    }

    var positons: ArrayList<TargetPositionV2>? = null
        private  set

    // Return to the alternate point is sent only when the link is up and the motors are running.
    // Otherwise a 3 s suggestion tip explains why nothing happened.
    override fun backToAlternatePoint() {
        if (airIsConnection) {
            if (!drone.airHeartBeat.isMotorRunning()) {
                noticeTip(resources.getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
            } else {

                // The argument 2 is passed through to the presenter as is.
                hpresenter.backToAlternatePoint(2)
            }

        } else {
            noticeTip(resources.getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    override fun TWForbidAreaTip(msg: String) {
        noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
    }

    // When the drone reports detection stopped while it was running here, the local detection mode
    // is shut down as well. The flag is updated after that check, because the check needs the old
    // value.
    override fun detectModeRunning(running: Boolean) {
        // 检测模式被停止时同步关闭
        if (!running && detectRunningV2) {
            startOrStopDetectionMode(false)
        }
        detectRunningV2 = running
    }


    private fun remoteDirectiontips() {
    }

    override fun cancelCustomizeReturn() {}

    override fun clearTrajectory() {}

    override fun setCustomizeReturn() {}

    // Both remote type flags always take the same value.
    override fun remoteTypeChange(change: Boolean) {
        remoteTypeChangeOne = change
        remoteTypeChangeTwo = change
    }

    override fun onWaypointTypeChanged(newItem: AirMissionItem?, oldItem: AirMissionItem?) {}

    override fun log(log: String?) {

    }



    override fun receiveInstructions(msg: Message) {

    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {

    }

    // This tip is shown at most once, because DataHolder.isNoShow is set after showing. It shows
    // only when WiFi or Bluetooth is on; with both off it returns early and doesn't set the flag,
    // so a later call can still show it.
    private fun showWifiAndBluetoothTips() {
        //显示WiFi和蓝牙是否打开的提示
        if (DataHolder.getInstance().isNoShow)
         return
        val aC = h517AActivity
        if (!Utils.isOpenWifi(aC)&&!Utils.isOpenBluetooth(aC))
            return
        // The dialog is built lazily and reused. The dismiss listener clears the field so that the
        // next call rebuilds it.
        if (wifiAndBluetoothTipsDialog == null) {
            wifiAndBluetoothTipsDialog = CommonDialog.BuilderType(aC)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                .setLeftButton("") { dialog, _ ->
                    dialog.dismiss()
                }
                .setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }
                .setDisListener{
                    wifiAndBluetoothTipsDialog = null
                }.build()

        }
        wifiAndBluetoothTipsDialog?.show()

        // The flag is set even if show() did not display the dialog.
        DataHolder.getInstance().isNoShow = true
    }
    
    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        // These calls assume gestureMapFragment has been assigned; if it is still null, the !!
        // throws.
        gestureMapFragment!!.alternateLandingItemClick(alternatePointPlanning)
    }
    
    override fun clearAlternateLanding() {
        gestureMapFragment!!.alternateLandingClear()
    }


    // Maps the detect status code to a message shown for 2 s. Codes outside 0–9 and 101 leave the
    // message empty, and noticeTip is still called with it. Status 2 arms the vibrate flag so that
    // a later LOST status can buzz once.
    override fun fkDetectStatus(status: DetectStatusBean) {

        val what = status.getDetectStatus()
        var error: String = ""

        when(what){
            0 -> { error = "未跟随" }
            1  ->{ error = "可跟随-UI上显示GO" }
            2 -> {error = "正在跟随"
                vibrate = true
            }
            3 ->{ error = "目标丢失" }
            4  -> { error = "目标太小,请靠近" }
            5 -> { error = "目标过大,请远离"}
            6  ->{ error = "高度低于4米，进入失败" }
            7 ->{ error = "无人机不在悬停模式，不能开启此功能或自动退出" }
            8  ->{ error = "电量过低(小于25%),不能开启或自动退出" }
            9   ->{ error = "飞机未起飞，不能开启或自动退出" }
            101  ->{ error = "高度过低" }
        }


        // 未启动
        if (!detectRunningV2) {
            choosePicFollow()
        }

        noticeTip(error, AnimMessage.SUGGEST_TYPE, 2000)
        // The GO layout is shown only on the first SHOW_GO status, guarded by showGoV2.
        // adjustShowGo follows every status, so it is true only while the latest status is
        // SHOW_GO.
        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value) {
            if (!showGoV2) {
                showGoV2 = true
                showGOLayout()
            }
            adjustShowGo = true
        } else {
            adjustShowGo = false
            // Any status other than SHOW_GO hides the GO layout, but only if it is currently
            // showing.
            if (showGOing) {
                goDismiss()
            }
        }
        // The lost notice is throttled by Utils.isFastClickOverChangeTime(3000), so repeated LOST
        // statuses don't stack tips. The vibrate flag is cleared before the presenter call, so one
        // follow session vibrates at most once.
        if (status.getDetectStatus() == H517Constant.DeStatus.LOST.value){
            if (!Utils.isFastClickOverChangeTime(3000))
            {
                noticeTip("目标丢失", AnimMessage.SUGGEST_TYPE, 1000)
                if (vibrate) {
                    vibrate = false
                    hpresenter.vibrate()
                }
            }
        }

        choosePicFollow()
    }
    private var wifiAndBluetoothTipsDialog: CommonDialog? = null

    // Custom type 2 marks a target chosen by a finger tap before it is sent to the presenter.
    override fun fingerClickPosition(tag: TargetPositionV2) {
        tag.setCustom(2)
        hpresenter.sendDetectPosition(tag)
    }

    override fun fingerCancel() {
        LogX.e("fingerCancle 取消")
    }



    override fun globalSet() {
    }

}
