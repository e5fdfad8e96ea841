package com.alretra.drone.h517A

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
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
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {
    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private var isDelayModeClick = false//点击过延时摄影
    private var delayCamFragment : DelayCamFragment?= null
    private var radius = 0
    private var tdkCount = 0
    private var speed : String? = null
    private var dkStr : String? = null
    private var needdelayCamTimer = false
    private var delayCamHandler: Handler = Handler(Looper.getMainLooper())
    private var delayCamRunnable: Runnable = Runnable { }
    private var firstShowSDCam = false

    private fun updatedk() {
        tdkCount++
        if (tdkCount%3 == 0){
            val currentFrequency = drone.airBaseParameters.frequency
            // Frequencies other than 5M, 10M and 20M leave the label unchanged.
            if (currentFrequency == CameraParamenter.HBS_frequency_range.HBS_frequency_range_5M.value){
                mVBinding.frequencyTest.text = "$dkStr 5M"
            }else if(currentFrequency == CameraParamenter.HBS_frequency_range.HBS_frequency_range_10M.value){
                mVBinding.frequencyTest.text = "$dkStr 10M"
            }else if(currentFrequency == CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value){
                mVBinding.frequencyTest.text = "$dkStr 20M"
            }
            tdkCount = 0
        }
    }

    private fun sendYuntaiTest(isAway: Int) {
        drone.sendMsgAPIH517A.sendYunTaiTest(isAway)
    }

    private fun setFrequencyTest(){
        drone.sendMsgAPIH517A.setFrequency(20)
    }

    private var needdelayCamShowFinish = false//show下一个toast
    /**
     * Each call builds a new DelayCamFragment and replaces whatever sits in delayCamLay.
     */
    private fun delayCamDialog() {
        mVBinding.delayCamLay.visibility = View.VISIBLE
        delayCamFragment = DelayCamFragment()//此处可修改为传递参数过去，显示上次的模式
        // commitAllowingStateLoss lets this run after state is saved, but the transaction may be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.delayCamLay,delayCamFragment!!).commitAllowingStateLoss()
        // The listener is set after commit; commit is asynchronous, so it is in place before the
        // fragment's callbacks run.
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            override fun onDelayBack() {
                hpresenter.stopDCamSurround()
                cleanLineModeMap()
            }

            override fun selectCamMode(type: Int) {
                hpresenter.showDelayTips(type)
            }

            // Checks run in order and only the first failing one shows a tip: connection, SD card
            // present, not recording, free space, then camera checks.
            override fun startDelayMode(shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int, yaw: Int, type: Int, action: Int) {
                if (!drone.airConnectionStatus.isAirConnection()){
                    noticeTip(resources.getString(R.string.disconnected),AnimMessage.SUGGEST_TYPE,3000)
                } else if (!drone.sdCardStatus.isSdcardStatus()){
                    noticeTip(resources.getString(R.string.hbs_sdcard_absence),AnimMessage.SUGGEST_TYPE,3000)
                } else if (drone.airMode.isRecord()){
                    //正在录像，请停止录像
                    noticeTip(resources.getString(R.string.full_scenery_tips4),AnimMessage.SUGGEST_TYPE,3000)
                }else if (drone.sdCardStatus.getSd_surplus() <= 420 || drone.sdCardStatus.getSDStatus() == 7){//小于420M不能做延时摄影
                    noticeTip(resources.getString(R.string.download_error_sdcard_not_free),AnimMessage.SUGGEST_TYPE,3000)
                } else {
                    // hCamera is force-unwrapped here, so a null camera throws.
                    val resolution = drone.hCamera!!.resolution
                    // Aircraft outside the resolution plane type may start only at 1080P 30fps.
                    if (!AirType.isResolutionPlaneType(drone) && resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value){
                        noticeTip(resources.getString(R.string.delay_cam_tips8),AnimMessage.SUGGEST_TYPE,3000)
                    } else if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value && !hpresenter.isGPSMode()){//非自由模式需要gps模式
                    } else if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value && drone.airBaseParameters.altitude < 5f){
                        noticeTip(resources.getString(R.string.gz_low_heigt_error_one),AnimMessage.SUGGEST_TYPE,3000)
                    } else if (drone.hCamera?.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value){
                        noticeTip(resources.getString(R.string.h517_tip31),AnimMessage.SUGGEST_TYPE,3000)
                    } else {
                        hpresenter.startDelayMode(shutterSpeed, videoLength, speed, radius, turnDirection, yaw, type, action)
                    }
                }

            }

            override fun setSurroundRadio(radio: Int) {
                // Set before forwarding the radius.
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })
        isDelayModeClick = true
    }

    /**
     * Type 1 keeps isDelayModeClick set; any other type clears it. The fragment is removed even
     * for type 1.
     */
    private fun removeCamFrag(type : Int) {
        if (type != 1){
            isDelayModeClick = false
        }
        // Nothing happens if no fragment is shown, so repeated calls are harmless.
        delayCamFragment?.also {
            mVBinding.delayCamLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            delayCamFragment = null
        }
    }

    private fun showDelayCamProcess(process: Int) {
        // Values below 100 show the progress view; exactly 100 hides it; values above 100 change
        // nothing.
        if (process < 100){
            mVBinding.alretraDelayCamProgress.visibility = View.VISIBLE
            mVBinding.cpvDelayCamProgress.progress = process
            mVBinding.tvDelayCamProgress.text = "$process%"
        }
        if (process == 100){
            mVBinding.alretraDelayCamProgress.visibility = View.GONE
        }
    }

    override fun updateDelayCamShow(timeStr: String, numberStr: String, process: Int, processCam: Int) {
        if (AirType.isH117MAir(drone)){
            mVBinding.delayShow.setDelayStatus(timeStr, numberStr, process)
        } else if (AirType.isResolutionPlaneType(drone)){
            mVBinding.delayShow.setDelayStatusH717(timeStr, numberStr, process)
        }
        // Shows the finish tip once per run: it needs a report below 100 first, which arms
        // needdelayCamShowFinish, and the flag is cleared here so later 100% updates stay silent.
        if (process == 100 && needdelayCamShowFinish){
            needdelayCamShowFinish = false
            noticeTip(resources.getString(R.string.delay_cam_tips5),AnimMessage.SUGGEST_TYPE,3000)
        }
        if (process < 100){
            needdelayCamShowFinish = true
        }
        if (process == 100) {
            showDelayCamProcess(processCam)
            // Cleared before posting, so repeated 100% updates post the runnable only once until
            // the flag is set true again.
            if (needdelayCamTimer){//只需调整一次
                needdelayCamTimer = false
                //按总张数估算等待时长
                delayCamHandler.postDelayed(delayCamRunnable, (drone.hCamera.delayTotalNumble /125.0 * 85.0 * 1000).toLong())
            }
        }
    }

}
