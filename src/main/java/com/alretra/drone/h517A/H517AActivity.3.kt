package com.alretra.drone.h517A

import android.view.KeyEvent
import android.view.MotionEvent
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.decode.DataReceive
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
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
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.service.VideoLocalSocket

/**
 * This is the main flight screen. It listens to its map, mode, camera and video fragments and
 * hands their requests to hpresenter.
 */
class H517AActivity : BaseActivity(),  H517AContract.View,
        AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener,
        BaseAirMapFragment.MapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener,
        SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
        VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
        ParkController.PCListener,RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private var rightOptionFragment: BaseRightFragment? = null
    private lateinit var mVBinding: H517ActivityBinding
    lateinit var hpresenter: H517APresenter

    private lateinit var drone: AlretraDrone

    private var isFSceneryPicModeRunning = false
    private var delayCamRunning = false

    private var showPicSetting = false //是否弹出提示
    private var angelDev = 0f //当前的摇杆角度
    /**
     * The compass rotation goes to the drone parameters, and the stick angle is kept for the
     * direction tips. It is stored before remoteDirectiontips() so the refresh uses the new value.
     */
    override fun currentCompassAngle(compassRotate : Float,angel : Float) {
        drone.airBaseParameters?.setCurrentCompassAngle(compassRotate)
        angelDev = angel
        remoteDirectiontips(); //刷新推杆的角度
    }

    override fun toSettingCamera() {
        // Camera settings are ignored while a delayed capture or the scenery picture mode is
        // running.
        if (!delayCamRunning && !isFSceneryPicModeRunning){
            hpresenter.toSettingCamera()
        }
    }

    override fun toSetting(todo: String) {
        // The floating shortcut does nothing while the settings activity is in the foreground.
        // Otherwise the presenter's result decides whether the prompt is shown.
        if (!Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.view.setting.DroneSettingActivity")) //  如果当前页面打开了设置页面悬浮框功能无效
            showPicSetting = hpresenter.toSetting(todo)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                removeItemDetail()
                Utils.hideNavigationBar(this)
            }
        }
        // Every touch that reaches the activity is consumed. A down event also closes any open
        // item detail and hides the navigation bar again.
        return true
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                LogX.e("电机状态 onKeyDown：" + drone.airMode.getMotorStatus())
                // The back key never goes to the default handler. While the motors report any
                // status other than stopped, the user must confirm before leaving. Only a stopped
                // motor exits at once.
                if ((drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue())){
                    showExitDialog()
                } else {
                    mFinish()
                }
                // Returning true consumes the back press in both branches, so super.onKeyDown
                // never finishes the activity on its own.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    private fun showExitDialog() {
        val commonDialog = H501MCommonDialog(this, getString(R.string.hubsna_zino_exit_title), getString(R.string.hubsna_zino_exit_content)
                , getString(R.string.hubsna_zino_exit_next), getString(R.string.cancel), R.drawable.alretra_zino_exit_pic, R.drawable.alretra_lock_logo)
        // Touching outside the dialog and pressing back both do nothing, so only the confirm or
        // cancel buttons close it.
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.setCancelable(false)
        commonDialog.show(this)
        commonDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // mFinish runs before dismiss, so decoding and video stop even if dismissing
                // fails.
                mFinish()
                commonDialog.dismiss()
            }
            override fun doCancel() {
                commonDialog.dismiss()
            }
            override fun doNav() {
            }
        })
    }

    override fun mFinish() {
        // Decoding is switched off and the video socket is stopped before finish(), so no frames
        // are decoded or received once the activity starts closing.
        DataReceive.getInstance().setIsNeedDecoding(false)
        VideoLocalSocket.getInstance().stopRunning()
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This is posted so it runs after the radar view is laid out and its size is known. It
        // runs on every focus change, gained or lost, and each time the home location is reset to
        // 0.0, 0.0.
        mVBinding.radarBg?.post {
            mVBinding.radarBg?.setPlaneWidthAndHeight()
            mVBinding.radarBg?.setHomeLocation(0.0, 0.0)
        }
        if (hasFocus) {
            hideNavigationBar()
        }
    }

    override fun setCameraType(type: Int) {
        // This does nothing until rightOptionFragment is set, so calls made before that are lost.
        rightOptionFragment?.setCameraType(type)

    }

    override fun enableCameraPhotosOrVideo(enable: Boolean) {
        rightOptionFragment?.enablecameraPhotosOrVideo(enable)
    }
}
