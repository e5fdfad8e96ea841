package com.alretra.drone.h517A

import android.os.Handler

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.GZParamterTestDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage

// This file is part 20 of 29 of the H517AActivity class. It holds the detection-position
// handling, the pinjun averaging helpers, the height and cloud-platform controls.
// Members used here but declared in other parts:
//   fun fingerDrawEnable(enable: Boolean)
//   fun updateGOLayout(x1: Int, y1: Int, x2: Int, y2: Int)
//   private fun dealRock(i: Int, i1: Int, i2: Int, i3: Int)
class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
	FlyOptionFragment.FlyOptionListener
	, ModeFragment.ModeListener,
	BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
	EditMapTypeFragment.RockMapTypeListener,
	OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
	H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
	BaseHeadFragment.HeadDataListener,
	BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener
	, SurroundModeDialogFragment.SurroundModeDialogListener,
	WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
	FingerDrawViewListener,
	VideoFragment.VideoFragmentListener,
	LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
	RaderShowView.CompassRotateCallBack ,CameraSetBaseFragment.CameraSetListener {

	private lateinit var mVBinding: H517ActivityBinding

	lateinit var hpresenter: H517APresenter

	private lateinit var app: AlretraDroneApplication

	private var isGZing: Boolean = false

	private var x1: Int = 0
	private var y1: Int = 0
	private var x2: Int = 0

	private var clickGO: Boolean = false

	private var screenWidth: Int = 0
	private var screenHeight: Int = 0

	//picdetection
	private var dealTime: Long = 0

	private var count2 = 0
	private var totalSurfaceTime2: Long = 0

	private var count: Int = 0
	private var totalDetectTime: Long = 0

	private var isDetectionMode = false

	private var maxDetectLimixTExit = 0
	private var maxDetectLimixTTip = 0

	private var elevator = 0.0

	private var goAwayRunning = false
	private var ellipseRunning = false
	private var roketRunning = false
	private var pjDetectTime  = 0L
	private var pjSurfaceTime2 = 0L
	private var scBmpW = 0//截图的宽
	private var scBmpH = 0//截图的高
	private var tSurfaceCount = 0
	private var tCount = 0
	private var picCutScale = 0.0
	private var overCountTip :Int = 0
	private var overCountExt :Int = 0
	private var noPositionCount = 0
	private var originalityType =0
	private var forwardMaxRockParaTwo = 0 //自适应赋值一次
	private var videoSize = 0

	private lateinit var lostHandler: Handler
	private lateinit var lostRunnable: Runnable

	private lateinit var gzHeightLimitHander: Handler
	private lateinit var gzHeightLimitRun: Runnable

	private lateinit var setRockerTimerRun: Runnable
	private lateinit var setRockerTimerHander: Handler



	private var turnMaxRock = Constants.DturnMaxRock

	private var isLost = false

	private var isOriginalityModeClick = false

	private lateinit var targetPosition: TargetPosition

	// Handles one detection result in targetPosition. It starts the rocker timer, drives tracking
	// or the lost state, maps the box onto the screen and watches detection speed.
	fun dealDetectionPosition(){
		if (!isDetectionMode){
			startOrStopDetectionMode(false)
		}
		// The 1000 ms rocker timer is restarted only on the first result of a tracking run,
		// because isGZing stays true after this.
		if (!isGZing){
			setRockerTimerHander.removeCallbacksAndMessages(null)
			setRockerTimerHander.postDelayed(setRockerTimerRun,1000)
		}
		isGZing = true
		// A box with both x2 and y2 equal to 0 is taken as "no target found".
		if (targetPosition.x2 == 0 && targetPosition.y2 == 0 )   {
			pjDetectTime = 0
			this.totalDetectTime = 0

			// Only the first 20 empty results in a row send a zero rocker command. The counter is
			// reset when a target is found again, so later empty frames send nothing.
			if (noPositionCount<20){//丢失小于20 发送停止的粮
				noPositionCount +=1
				dealRock(0,0,0,0)
			}

			// The warning and the 8000 ms lost timer start only on the change from tracking to
			// lost. Repeated empty frames do not post more runnables.
			if (!isLost) {//跟丢了
				val string = this.resources.getString(R.string.h_gz_error_1)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
				lostHandler.postDelayed(lostRunnable, 8000)
			}
			isLost = true
			LogX.e("-----detect----跟丢---")
			elevator = 0.0  //高度置0

			if (!ellipseRunning)	clickGO = false
			app.drone.airBaseParameters.setGZRuning(false)
		} else {
			app.drone.airBaseParameters.setGZRuning(true)
			// Finding the target again cancels the pending lost runnable and clears the
			// detect-time total.
			if (isLost) {

				LogX.e("-----detect----找回---")
				totalDetectTime = 0L
				lostHandler.removeCallbacksAndMessages(null)
			}
			isLost = false
			if (ellipseRunning){//安全椭圆正在运行， 发送使能，关闭手动操作
				fingerDrawEnable(false)
			}
			noPositionCount = 0

			// While the safety ellipse runs, rocker commands are not sent from here.
			if (!ellipseRunning){
				dealRock(targetPosition.x1,targetPosition.y1 ,targetPosition.x2 ,targetPosition.y2)
			}

			if (originalityType == (AirModeConstantH501M.OriginalityMode.ELLIPSE.value)){
				hpresenter.sendEllipsePosition(targetPosition.x1,targetPosition.y1 ,targetPosition.x2 ,targetPosition.y2 )
			} else  if (originalityType == 11){
				hpresenter.sendRocketPosition(targetPosition.x1,targetPosition.y1 ,targetPosition.x2 ,targetPosition.y2 )
			}  else  if (originalityType == 20){
				hpresenter.sendGoAwaytPosition(targetPosition.x1,targetPosition.y1 ,targetPosition.x2 ,targetPosition.y2 )
			}  else  if (originalityType == 20){
				hpresenter.sendGoAwaytPosition(targetPosition.x1,targetPosition.y1 ,targetPosition.x2 ,targetPosition.y2 )
			}
		}

		// Shifts the box by 7.5% of the bitmap width and by picCutScale of its height, then scales
		// it to the screen. For example, with scBmpW 640, x1 100 becomes 148, and with screenWidth
		// 1920 that gives 148*1920/640 = 444.
		val x1 = targetPosition.x1 + scBmpW * 0.075
		val y1 = targetPosition.y1 +scBmpH * picCutScale
		val x2 = targetPosition.x2 + scBmpW * 0.075
		val y2 = targetPosition.y2 +  scBmpH * picCutScale

		val ex1 = ((screenWidth*(x1.toDouble()))/scBmpW).toInt()
		val ey1 = ((screenHeight*(y1.toDouble()))/scBmpH).toInt()
		val ex2 = ((screenWidth*(x2.toDouble()))/scBmpW).toInt()
		val ey2 = ((screenHeight*(y2.toDouble()))/scBmpH).toInt()
		updateGOLayout(ex1,ey1,ex2,ey2)
		mVBinding.fingerDrawView.setPositon(ex1,ey1,ex2,ey2)

		//图片处理时间显示
		mVBinding.picdealtTime.text = "" + dealTime + "  " + pjDetectTime


		// An average detect time from maxDetectLimixTExit+1 up to 1499 counts as slow. More than
		// 10 slow results in a row leave detection mode unless the 15000 ms check returns true.
		// Any other result resets the count.
		if (maxDetectLimixTExit+1<=pjDetectTime&&pjDetectTime<1500 && isDetectionMode){
			overCountExt += 1
			if (overCountExt>10&&!Utils.isCheckGZFastTips2(15000)){
				var string = this.resources.getString(R.string.poorDetectionStatu)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
				startOrStopDetectionMode(false)
			}
		}else {
			overCountExt = 0

		}

		// Same counting against maxDetectLimixTTip, but this one only shows a tip while detection
		// is running and keeps the mode on.
		if (maxDetectLimixTTip+1<=pjDetectTime&&pjDetectTime<1500 && isDetectionMode) {
			overCountTip += 1
			if (overCountTip>10&&!Utils.isCheckGZFastTips3(15000)&&app.drone.airBaseParameters.isDetectioning) {
				var string = this.resources.getString(R.string.h_gz_error_9)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
			}

		}else {
			overCountTip = 0
		}
	}

	// Sums tCount detect times. On call tCount+1 it stores the average and starts a new window,
	// and the time from that call is not added. A window whose total is 5000 or more keeps the
	// previous average.
	private fun pinjun(dealTime: Long){
		count += 1
		if (count < tCount + 1){
			totalDetectTime += dealTime
		}else {
			if (totalDetectTime<5000){
				pjDetectTime = (totalDetectTime / tCount)
				// forwardMaxRockParaTwo is set only once, from the first accepted average: below
				// 40 gives 630, 40 to 54 gives 530, 55 and up gives 480. For example, tCount 10
				// with a total of 450 gives 45, so 530.
				if (forwardMaxRockParaTwo == 0){
					if (pjDetectTime<40){
						forwardMaxRockParaTwo = 630
					}else if (40<= pjDetectTime &&pjDetectTime<55){
						forwardMaxRockParaTwo = 530
					}else if (55<= pjDetectTime){
						forwardMaxRockParaTwo = 480
					}
				}

			}
			totalDetectTime = 0L
			count = 0
		}

	}

	// Same windowing as pinjun for surface times, without the 5000 limit.
	private fun pinjun2(dealTime2: Long){
		count2 += 1
		if (count2 < tSurfaceCount + 1){
			totalSurfaceTime2 += dealTime2
		}else {
			pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
			totalSurfaceTime2 = 0L
			count2 = 0
		}
	}



	private fun showHeightErrorTips() {
		if ( !ellipseRunning && !roketRunning && !goAwayRunning && !isOriginalityModeClick){
			val string = this.resources.getString(R.string.gz_low_heigt_error_two)
			noticeTip(string,  AnimMessage.SUGGEST_TYPE,   3000)
		}
		// Reposted every 3000 ms whether or not the tip was shown, so the height check keeps
		// repeating.
		gzHeightLimitHander.postDelayed(gzHeightLimitRun, 3000)
	}

	private fun setGZParas(){
		val ddd = GZParamterTestDialog(this)
		ddd.setClicklistener{
			ddd.dismiss()
		}
		ddd.show(this)
		// The values are read back after the dialog closes, so edits made in it take effect at
		// once.
		ddd.setOnDismissListener {
			turnMaxRock =  PreferencesUtils.getInstance().getInt("TURN_MAX_ROCK" , Constants.DturnMaxRock)
			videoSize =  PreferencesUtils.getInstance().getInt(Constants.GZ_VEDIO_SIZE, 20)
		}
	}

	private fun showImageFollowMe() {
		val title = getString(R.string.h501m_choose_fllow)
		var content =  getString(R.string.alretra_image_follow_dialog)
		val originalityGuideDialog = OriginalityGuideDialog(this, title, content,1)
		originalityGuideDialog.show(this)
		originalityGuideDialog.setClicklistener(OriginalityGuideClickListener(originalityGuideDialog,this))
	}

	private var  lastServoRaw= 0

	// Keeps lastServoRaw in step with what was sent, so the step buttons start from the current
	// value. This value is not clamped here.
	private fun sendCloudData(mapping: Int) {
		lastServoRaw = mapping
		hpresenter.sendCloudPlatform(mapping)
	}

	fun sendCloudPlatform(lastServo_raw: Int) {
		lastServoRaw = lastServo_raw
		hpresenter.sendCloudPlatform(lastServo_raw )
	}


	// Type 1 lowers the gimbal value by 100 and any other type raises it by 100. The result is
	// clamped to minCloundAngle..maxCloundAngle before sending.
	override fun sentCloundClick(type: Int){
		if (type == 1 ){
			lastServoRaw -= 100
		}else {
			lastServoRaw += 100
		}
		if (lastServoRaw > Constants.maxCloundAngle ){
			lastServoRaw = Constants.maxCloundAngle
		}
		if (lastServoRaw < Constants.minCloundAngle ){
			lastServoRaw = Constants.minCloundAngle
		}
		hpresenter.sendCloudPlatformClick(lastServoRaw)
	}

	// Resends the last value without changing it.
	override fun sentCloundSpeek() {
		hpresenter.sendCloudPlatform(lastServoRaw)
	}



}
