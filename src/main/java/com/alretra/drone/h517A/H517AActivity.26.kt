package com.alretra.drone.h517A

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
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
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener ,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener{

    //region 全局变量

    private lateinit var drone: AlretraDrone

    private lateinit var mVBinding: H517ActivityBinding

    //全屏与否标志
    private var fullScreen: Boolean = false

    /**
     * Screen dimensions in pixels used to map taps onto the camera frame; while they are still 0,
     * the mapping divides by zero.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    //endregion

    //region android系统回调

    override fun initArgs() {

    }

    override fun initTitle() {

    }

    override fun initWidget() {

    }

    override fun initBeforeData() {

    }

    override fun initData() {

    }

    override fun initListener() {


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onBackPressed() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    //endregion

    //region 实现接口方法

    override fun returnHome(isfly: Boolean) {

    }

    override fun afterReturnHome() {

    }

    override fun getVerticalValue(): Float {
        return 0f
    }

    override fun getVerticalValuePercent(): Float {
        return 0f
    }

    override fun footerDx(dx: Float) {
    }

    override fun footerDy(dy: Float) {
    }

    override fun modeClicker(modeType: Int) {

    }

    override fun lineModeCallBacker(flyHeigh: Int, radius: Int) {

    }

    override fun loggerInfor(log: String) {

    }

    override fun add() {

    }

    override fun onClickBack() {

    }

    override fun taskClicker() {

    }

    override fun rockMapDataGet(x: Double, y: Double) {

    }

    override fun editMapTypeCanceller() {

    }

    override fun rockMapTypeGet(mapID: Int) {

    }

    override fun onChartMapInteractionListener(msg: String) {

    }

    override fun onCameraCoordinate(lat: Double, lng: Double) {

    }

    override fun studyParamDialogShowListener() {

    }

    override fun onWayPointTypeChangeLantener(type: Int) {
    }

    override fun onCompass(compass: Int) {
    }

    override fun onCameraCoordHis(display: String) {
    }

    override fun followModeParamGetter(paramMap: HashMap<String, Int>?) {

    }

    override fun surroundModeParamGetter(paramMap: HashMap<String, Int>?) {

    }

    override fun waypointModeParamGetter(paramMap: HashMap<String, Int>?) {

    }

    override fun waypointHisModeParamGetter(paramMap: HashMap<String, Int>?) {

    }

    override fun startMorePho(mode: Int, count: Int, delay: Int) {

    }

    override fun stopMorePho(mode: Int) {

    }

    override fun stopVideoTake(mode: Int) {

    }

    override fun startVideoTake(mode: Int) {

    }

    override fun onDrawPositionGet(cx: Float, cy: Float) {

    }

    override fun onTask(taskStart: Boolean) {

    }

    //endregion

    //region 点击事件

    override fun initEvent() {

    }

    //endregion

    //region 私有方法

    /**
     * 取消点击对焦，恢复中心对焦
     */
    private fun cancelFocus() {
        // Hiding the touch marker and showing the centre marker returns the display to centre
        // focus.
        mVBinding.touchFocusLay.visibility = View.GONE
        mVBinding.centerFocusLay.visibility = View.VISIBLE
    }


    /**
     * 点击设置拍照参数
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("sendCameraParameter type:" + type + " value:" + value)
        // Sends through sendMsgAPIH517A only when it is non-null; otherwise the call is silently
        // skipped and only the log line remains.
        drone.sendMsgAPIH517A?.sendCamFocusLock(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, type, value)
    }


    /**
     * 点击设置对焦点
     */
    private fun sendCamFocusPosition(x: Float, y: Float) {
        val tX = xToCamPostion(x)
        val tY = yToCamPostion(y)
        LogX.e("sendCameraParameter x:" + x + " tX:" + tX + " y:" + y + " tY:" + tY)
        drone.sendMsgAPIH517A?.sendCamFocusParameter(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value
            , H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, tX, tY)
    }


    private fun xToCamPostion(x: Float): Int {
        // Every ratio other than 4:3 is treated as 16:9; a tap in the side margins yields a
        // negative value or one above videoWidth, since nothing clamps the result.
        return if (drone.hCamera.picratio != H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            // The preview is assumed to fill the screen height and be centred horizontally, so the
            // left margin (screenWidth - videoWidth) / 2 is subtracted before scaling to the
            // camera's videoWidth. Example: a 2340x1080 screen in 16:9 gives a preview 1920 wide
            // with a 210 margin, so a tap at x=1170 maps to half of videoWidth.
            val videoWidth = screenHeight * (16.0 / 9.0)
            (H717CameraParamenter.videoWidth * (x - (screenWidth.toDouble() - videoWidth) / 2) / videoWidth).toInt()
        } else {
            val videoWidth = screenHeight * (4.0 / 3.0)
            (H717CameraParamenter.videoWidth * (x - (screenWidth.toDouble() - videoWidth) / 2) / videoWidth).toInt()
        }
    }

    private fun yToCamPostion(y: Float): Int {
        // Both branches are identical because the preview always spans the full screen height, so
        // y only needs scaling from screenHeight to videoHeight.
        return if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            (H717CameraParamenter.videoHeight * y / screenHeight).toInt()
        } else {
            (H717CameraParamenter.videoHeight * y / screenHeight).toInt()
        }
    }

    override fun focusLock(mode: Int) {
        // Custom mode clears the centre auto-lock state and shows the unlocked icon on the centre
        // marker.
        if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value) {
            focusCamLockAuto = false
            if (mVBinding.focusCenter.visibility == View.VISIBLE) {
                mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
            }
        } else if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value) {
            // photometricLock selects which marker a mode update applies to: the centre marker
            // with focusCamLockAuto, or the touch marker with focusCamLock.
            if (photometricLock) {
                focusCamLockAuto = false
                if (mVBinding.focusCenter.visibility == View.VISIBLE)
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
            } else {
                focusCamLock = false
                if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                    mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                }
            }
        } else if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value) {
            // The BUTT mode toggles the selected lock flag, so each report flips the locked and
            // unlocked icon.
            if (photometricLock) {
                if (!focusCamLockAuto) {
                    focusCamLockAuto = true
                    // Unlike the other branches, the centre icon here is set without checking that
                    // it is visible.
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_locked))
                } else {
                    focusCamLockAuto = false
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                }
            } else {
                if (!focusCamLock) {
                    focusCamLock = true
                    if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                        mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked))
                    }
                } else {
                    focusCamLock = false
                    if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                        mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                    }
                }
            }
        }
    }

    private var photometricLock: Boolean = false
    private var focusCamLockAuto: Boolean = false
    private var focusCamLock: Boolean = false
    private var focusArea: FocusRelativeLayout? = null

    /**
     * 是否在可对焦范围
     */
    private fun checkFocusIsInArea(dx: Float, dy: Float): Boolean {
        //计算可预览区域
        val videoWidth: Double = if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            screenHeight * (4.0 / 3.0)
        } else {
            screenHeight * (16.0 / 9.0)
        }
        val sTemp = (screenWidth.toDouble() - videoWidth) / 2
        LogX.e("sTemp=$sTemp")

        // The focusable area is the middle 11/15 of the preview on each axis, leaving a 2/15
        // border. Example: a 1920-wide preview with a 210 margin gives left=466 and right=1874.
        val right = (13.0 * videoWidth / 15 + sTemp).toInt()
        val left = (2.0 * videoWidth / 15 + sTemp).toInt()

        val top = (2.0 * screenHeight / 15).toInt()
        val bot = (13.0 * screenHeight / 15).toInt()

        // Bounds are strict, and the horizontal ones are pulled in by one more pixel, so a tap
        // exactly on the edge counts as outside.
        val isIn = dx > left + 1 && dx < right - 1 && dy > top && dy < bot
        if (!isIn) {
            // The outline view is created only once per miss and kept until a tap lands inside, so
            // repeated misses never stack views.
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(this, left, top, right, bot)
                // Inserted at index 0 so that removeFocusArea can drop it by position; this relies
                // on nothing else being placed at index 0 of focusLay while focusArea is set.
                mVBinding.focusLay.addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("sTemp:$sTemp $videoWidth screenWidth:$screenWidth isIn$isIn")
        return isIn
    }

    private fun removeFocusArea() {
        // Only removes a view when one was added, so calling this with no outline shown leaves
        // focusLay's first child alone.
        if (focusArea != null) {
            mVBinding.focusLay.removeViewAt(0)
        }
        focusArea = null
    }


    //endregion

    override fun cancelFullScreen() {
        // setFullScreen is only called while fullScreen is true, so calling this when already out
        // of full screen does nothing.
        if (fullScreen) setFullScreen()
    }
}
