package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Message
import android.os.UserHandle
import android.provider.Settings
import android.view.View
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import java.lang.ref.WeakReference

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener{

    private var airIsConnection = false
    private var ballHightFocal = 0
    private var bgHightFocal = 0
    private var isMaintenanceDevice = false
    private var listener: VSFOptionListener? = null
    private var mVSFHandler: VSFHandler? = null
    private var startYFocal = 0
    private var tempZoom = 0.0
    private var translationYCurren = 0f
    private var userSetZoom = 0.0
    private var maxZoom = 0.0
    private var minZoom = 0.0
    private lateinit var mActivity: H717AActivity
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

/**************************************************************************************  界面显示处理  *********************************************************************************************/
    /**
     *异常以及状态显示 Ui线程
     * */

    inner class VSFHandler(fragment: H717VSFragment) : Handler() {
        /**
         * The weak reference is held, but handleMessage uses the outer fragment directly through
         * the inner class.
         */
        private val mFragment: WeakReference<H717VSFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            when(msg.what){
                H517Constant.VSF_HEAD_WHAT_0 ->{
                    LogX.e("H717VSFragment------> 蓝牙断开")
                    mVBind.alretraInMotion?.setImageResource(R.drawable.h501m_airplane_mode)
                    mVBind.altitudeText?.text = ""
                    var strBuilder = "00"+ ":"+"00.00" + "  " +"00 " + "  " +"00 "
                    mVBind.airDistance?.text = strBuilder.toString()
                    requireActivity().runOnUiThread {
                        app.mTrackUtil.setH717Online(false)
                    }
                }
                H517Constant.VSF_HEAD_WHAT_ONE ->{
                }
                H517Constant.VSF_HEAD_WHAT_TWO ->{
                    val batInfo = msg.obj as BatteryInfo
                    var quantity = "00"
                    // A negative quantity is shown as "00". Voltage arrives in millivolts, so
                    // 11100 is shown as 11.1V.
                    if (batInfo.quantity >= 0)
                    {
                        quantity = batInfo.quantity.toString()
                    }
                    // The raw quantity, even when negative, is passed on so the icon logic can
                    // pick the empty image.
                    var strBuilder = quantity + "% " + "  " + batInfo.voltage/1000.0f + "V "
                    mVBind.batteryElectricNum?.text = strBuilder.toString()
                    setBatteryImageResource(batInfo.voltage/1000.0f,batInfo.quantity)
                }
                H517Constant.VSF_HEAD_WHAT_3 ->{
                    val getWifiStatus = msg.arg1
                    // Only status 2 counts as connected. The SD card path and the correction data
                    // are sent only on that branch, before the state view is refreshed.
                    airIsConnection = if (getWifiStatus!=2)
                    {
                        false
                    } else{
                        setSdCardAisle()
                        sentCorrectServicesDatas()
                        true
                    }
                    setWifiStateView(getWifiStatus)
                    // obj must be a String here, because setWifiState puts the address there. A
                    // null obj would fail this cast.
                    app.mTrackUtil.setAirWifiRssi(msg.obj as String)
                }
                H517Constant.VSF_HEAD_WHAT_FOUR ->{
                    var distance_value = msg.arg1
                    LogX.e("H717VSFragment distance_value = "+distance_value+"  u天线状态 = "+msg.obj)
                    distance_value = if (distance_value <= 0)
                    {
                        0
                    } else{
                        if (distance_value >= 100f)
                        {
                            100
                        } else{
                            // Values from 1 to 99 divide by 100 in integer math and give 0, so
                            // only values of 100 or more reach a nonzero result, which is then
                            // capped at 100. For example, 250 becomes 100 and 50 becomes 0.
                            distance_value/100
                        }
                    }
                    LogX.e("H717VSFragment distance_value = "+distance_value)
                    //没有接天线 模式为1
                    mVBind.batteryCapacityImageView?.setImageResource(R.drawable.h517_battery_img_zero)
                }
                H517Constant.VSF_HEAD_WHAT_5 ->{
                    // GPS updates are ignored entirely while the aircraft link is down, so the GPS
                    // views keep their previous state.
                    if (airIsConnection)
                    {
                        var value = msg.arg1
                        mVBind.airGpsSignal?.visibility = View.VISIBLE
                        mVBind.airGpsNum?.visibility = View.VISIBLE
                        // The satellite count shown is clamped to 0..5. For example, 9 is
                        // displayed as 5 and -1 as 0.
                        value = if (value <= 0)
                        {
                            0
                        } else{
                            if (value >= 5 )
                            {
                                5
                            } else{
                                value
                            }
                        }
                        mVBind.airGpsNum?.text = value.toString()
                        var locationPermissionIsPermit = 0
                        // The fallback differs by user: the primary user defaults to
                        // LOCATION_MODE_OFF when the setting is absent, and any other user
                        // defaults to SENSORS_ONLY.
                        if (UserHandle.myUserId()==0)
                        {
                            locationPermissionIsPermit = Settings.Secure.getInt(requireActivity().contentResolver,
                                Settings.Secure.LOCATION_MODE,Settings.Secure.LOCATION_MODE_OFF)
                        }else{
                            locationPermissionIsPermit = Settings.Secure.getInt(requireActivity().contentResolver,
                                Settings.Secure.LOCATION_MODE,Settings.Secure.LOCATION_MODE_SENSORS_ONLY)
                        }



                        // Location modes 1 to 3, meaning sensors only, battery saving and high
                        // accuracy, count as enabled. Mode 0 hides the count and shows the
                        // unusable icon.
                        if (locationPermissionIsPermit in 1..3)
                        {
                            when(value){
                                in 0..1 -> { //紫色2格
                                    mVBind.airGpsSignal?.setBackgroundResource(R.drawable.h501m_no_signal)
                                }
                                in 2..3 -> {   //橙色3格
                                    mVBind.airGpsSignal?.setBackgroundResource(R.drawable.h501m_medium_signal)
                                }
                                in 4..5 -> {   //绿色4格
                                    mVBind.airGpsSignal?.setBackgroundResource(R.drawable.h501m_strong_signal)
                                }
                            }
                        }else{
                            mVBind.airGpsNum?.visibility = View.GONE
                            mVBind.airGpsSignal?.setBackgroundResource(R.drawable.h501m_gps_signals_not_use)
                        }

                    }
                }
                H517Constant.VSF_HEAD_WHAT_SEVEN ->{

                }
                H517Constant.VSF_HEAD_WHAT_EIGHT ->{

                }
                H517Constant.VSF_HEAD_WHAT_NINE ->{

                }
                H517Constant.VSF_HEAD_WHAT_14 ->{
                    if (app.previewBitmap && isProuctInfoDatasOkey)
                    {
                        mVBind.previewTemplate?.setImageResource(R.drawable.img_nitrogen_preherter)
                    }
                }
                H517Constant.VSF_HEAD_WHAT_11 ->{
                   setPtzAngleDisplay(false)
                    mVBind.takeOffBtn?.clearAnimation()
                }
                H517Constant.VSF_HEAD_WHAT_TEN -> {
                    val otter_drone = msg.arg1
                    mVBind.otterDrone?.setImageResource(when (otter_drone) {
                        0 -> {
                            R.drawable.grey_status_icon
                        }
                        1 -> {
                            R.drawable.white_status_icon
                        }
                        else -> {
                            R.drawable.green_status_icon
                        }
                    })
                }
                H517Constant.VSF_HEAD_WHAT_12 -> {
                    //机头角度
                    var mProAngle: Float = msg.obj as Float
                    // Normalises a heading from -180..180 into 0..360. For example, -90 becomes
                    // 270.
                    if (mProAngle < 0) {
                        mProAngle += 360;
                    }
                    // The context is set before directionDev because the binding uses it when the
                    // heading is applied.
                    mVBind.context = requireContext()
                    mVBind.directionDev = mProAngle
                }
                H517Constant.VSF_HEAD_WHAT_CALIBRATE_FAILED -> {
                    // obj must be a boxed Int. Calibration types other than the two listed show
                    // nothing.
                    var mCurrentCalibrateType = msg.obj as Int
                    when (mCurrentCalibrateType) {
                        H517Constant.GYRO_FAILED -> {
                            noticeTip(
                                getString(R.string.alretra_drone_calibrate_failed_front_down_CN),
                                AnimMessage.SUGGEST_TYPE,
                                5 * 1000
                            );
                        }
                        H517Constant.MAGNETIC_SOUTH_CALIBRATION_SUCCESSED -> {
                            mVBind.calibrationTipsBtm?.visibility = VISIBLE;
                            noticeTip(
                                getString(R.string.alretra_drone_calibrate_magnetic_failed_CN),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            );
                        }
                    }
                }
                H517Constant.CAMZOOM_WHAT_1001 -> {
                    if (drone.hCamera.getCamZoom() >= 10) {
                        // getCamZoom is in tenths, so 25 becomes 2.5x. Values below 10, meaning
                        // under 1x, are not displayed.
                        switchFocalData(drone.hCamera.getCamZoom().toDouble() / 10f)
                    }
                }
                H517Constant.VSF_HEAD_WHAT_13 ->{
                    // Auto photo distance is handled only while connected, motors are running and
                    // auto mode is on. Other modes fall through to the else branch, and only
                    // editMap acts there.
                    if (airIsConnection&&drone.airHeartBeat.getIsMotorRunning() && isAutoModel) //正常解锁发送拍照miao信息
                    {
                        LogX.d("快速拍照功能autoCameraDistanceSet = $autoCameraDistansce mAircrafCamCountInVideo.mCurDistance = ${ drone.mAircrafCamCountInVideo.mCurDistance} ")
                        when(currentMode){
                            AlretraDroneManager.Mode.circle ->{
                                LogX.e("circle 触发 autoCameraDistanceSet   drone.homePoint.lat = ${drone.homePoint.lat} drone.homePoint.lon = ${drone.homePoint.lon}  drone.telemetry.latitude = ${drone.telemetry.latitude} drone.telemetry.longitude = ${drone.telemetry.longitude}")
                                getDistance(drone.homePoint.latitude.defUnZero(),drone.homePoint.longitude.defUnZero(),drone.telemetry.latitude.defUnZero(),drone.telemetry.longitude.defUnZero())                            }
                            AlretraDroneManager.Mode.leadAlone ->{
                                LogX.e("leadAlone 触发 autoCameraDistanceSet  lat = ${currentModeConfig.lat.defUnZero()} lng = ${currentModeConfig.lng.defUnZero()}  drone.telemetry.latitude = ${drone.telemetry.latitude} drone.telemetry.longitude = ${drone.telemetry.longitude}")
                                getDistance(currentModeConfig.lat.defUnZero(),currentModeConfig.lng.defUnZero(),drone.telemetry.latitude,drone.telemetry.longitude)                     }
                            else ->{
                                if (currentMode == AlretraDroneManager.Mode.editMap){
                                    listener?.orientationCamera()
                                }
                            }
                        }
                        // When single-time video is supported, the distance from home is computed
                        // again after the mode-specific one.
                        if (drone.alretraDevice.droneCameraInfo.mInfo.isCanSetVideoSingleTime)
                        {
                            getDistance(drone.homePoint.latitude.defUnZero(),drone.homePoint.longitude.defUnZero(),drone.telemetry.latitude.defUnZero(),drone.telemetry.longitude.defUnZero())
                        }
                    }

                }
            }
        }
    }

    /**
     *依据电池传递的值显示图标
     * */
    fun setBatteryImageResource(voltage: Float,quantity:Int) {
        try {
            LogX.e("H717VSFragmentBattery------> $voltage --- $quantity")
            // Bands are <0 empty, 0..19 one bar, 20..59 two bars, and 60 or more three bars. Only
            // the empty band also requires airIsConnection.
            if (quantity < 0) {
                if ((airIsConnection && isActivityCreated && isAdded)) {
                    requireActivity().runOnUiThread {
                        mVBind.batteryCapacityImageView?.setImageResource(R.drawable.h517_battery_img_zero)
                    }
                }
                // The track utility is updated even when the fragment is not attached. Only the
                // image update is guarded.
                requireActivity().runOnUiThread {
                    app.mTrackUtil.setH717Battery(0f, 0f, 0)
                }
            } else if (quantity < 20) {
                if (isActivityCreated && isAdded) {
                    requireActivity().runOnUiThread {
                        mVBind.batteryCapacityImageView?.setImageResource(R.drawable.h517_battery_img_one)
                    }
                }
                requireActivity().runOnUiThread {
                    app.mTrackUtil.setH717Battery(0f, 0f, quantity)
                }
            } else if (quantity < 60) {
                if (isActivityCreated && isAdded) {
                    requireActivity().runOnUiThread {
                        mVBind.batteryCapacityImageView?.setImageResource(R.drawable.h517_battery_img_two)
                    }
                }
                requireActivity().runOnUiThread {
                    app.mTrackUtil.setH717Battery(0f, 0f, quantity)
                }
            } else {
                if (isActivityCreated && isAdded) {
                    requireActivity().runOnUiThread {
                        mVBind.batteryCapacityImageView?.setImageResource(R.drawable.h517_battery_img_three)
                        LogX.d("H501原电池电量>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>H717 $voltage 电量 : $quantity % ")
                    }
                }
                requireActivity().runOnUiThread {
                    app.mTrackUtil.setH717Battery(0f, 0f, quantity)
                }
            }
        } catch (e: Exception) {
            requireActivity().runOnUiThread {
                app.mTrackUtil.setH717Battery(0f, 0f, 0)
            }
            e.printStackTrace()
        }
    }



    /**
     *隐藏非 普通模式显示的 资源 H501模式中 此处不用
     * */
    private fun initH717WifiDatas() {

    }

    /**强制所有模式恢复  注意业务逻辑
     *
     * */

    override fun switchSelfie(switch: Current_Mode?){
        if (!switch!!.isSelfieMode()) {
        }

    }

    fun setFullScreen() {
        // The fullScreen flag is true when the controls should come back. Views become VISIBLE
        // before their entrance animation starts, and GONE before the exit animation starts.
        if (mActivity.fullScreen) {
            //-----> 显示各个控件
            mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
            val headInAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_head_in)
            mVBind.fragmentOptionHeadView.startAnimation(headInAnimator)

            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
            val fsLeftInAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.h501mOptionLeftFragment.startAnimation(fsLeftInAnimator)

            //云台左侧功能区
            val fsRightOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_out)
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.startAnimation(fsRightOutAnimator)
            //飞行模式
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            val flightSettingsInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.alretraModeLayout.startAnimation(flightSettingsInAnimator)

            //拍照录像
            val fsBtmInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_btm_in)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.startAnimation(fsBtmInAnimator)
            //连接空
            mVBind.airConnectBtn.visibility = View.VISIBLE
            val connectInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.airConnectBtn.startAnimation(connectInAnimator)
            //云台角度
            mVBind.llPTZAngle.visibility = View.VISIBLE
            val ptzAngleInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            mVBind.llPTZAngle.startAnimation(ptzAngleInAnimator)
            // The log panel is shown on leaving full screen only in test mode or on a maintenance
            // device. Entering full screen always hides it.
            if (isTestMode() || isMaintenanceDevice) {
                mVBind.showLogInfoLay.visibility = View.VISIBLE
            } else {
                mVBind.showLogInfoLay.visibility = View.GONE
            }

        } else { //------------> 隐藏各个View并排除部分
            //头部
            mVBind.fragmentOptionHeadView.visibility = View.GONE
            val headOutAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_head_out)
            mVBind.fragmentOptionHeadView.startAnimation(headOutAnimator)
            //左侧
            mVBind.h501mOptionLeftFragment.visibility = View.GONE
            val fsLeftOutAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.h501mOptionLeftFragment.startAnimation(fsLeftOutAnimator)
            //云台左侧功能区
            val fsRightInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.startAnimation(fsRightInAnimator)
            //飞行模式
            mVBind.alretraModeLayout.visibility = View.GONE
            // The left-out animation instance is shared with the left fragment.
            mVBind.alretraModeLayout.startAnimation(fsLeftOutAnimator)
            //拍照录像
            val fsBtmOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_btm_out)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.startAnimation(fsBtmOutAnimator)
            //连接空
            mVBind.airConnectBtn.visibility = View.GONE
            val connectOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.airConnectBtn.startAnimation(connectOutAnimator)
            //日志
            mVBind.showLogInfoLay.visibility = View.GONE
            //云台角度
            mVBind.llPTZAngle.visibility = View.GONE
            mVBind.llPTZAngle.startAnimation(fsRightInAnimator)
        }
    }

    override fun setDroneModel(type: Int) {
    }

    override fun getGetmVBindLayout(): H717vsFragmentBinding {
        return mVBind
    }

/**
     * 设置飞机相机焦距
     */
    fun sentFocalData(value: Double) {
        LogX.e("H717VSFragment 设置飞机的相机焦距 value = $value")
        mVBind.cameraZoom?.run {
            text = Utils.formateDoubleOne(value) + "x"
        }
      // The listener takes zoom scaled by 100, so 2.5x is sent as 250.0.
      listener?.setCameraZoom((value * 100).toFloat())
        mVBind.cameraZoom?.visibility = View.VISIBLE
        // Debounces the confirmation. Each call cancels any pending CAMZOOM_WHAT_1001, so only the
        // last call within 800 ms triggers the re-read of the drone zoom.
        mVSFHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001,800)
    }

    fun camZoomUpdate(value: Int) {

        // While the app is driving the zoom and the drone reports a different value, the user's
        // value is redisplayed and the drone's value is ignored. The comparison is in tenths, so
        // userSetZoom 2.5 becomes 25.
        if (drone.hCamera?.appSetCamZoom!! && value != (userSetZoom*10).toInt()  ){//正在设置
            sentFocalData(userSetZoom)
            return
        } else {
            //飞机返回的zoom
            if (value > 0 && value != (userSetZoom*10).toInt()){
                userSetZoom = value.toDouble() / 10.0
                tempZoom = userSetZoom
                // The drone reports zoom in tenths, so 35 means 3.5x. The value is clamped to
                // [minZoom, maxZoom], and anything strictly between 2.5 and 2.6 is snapped down to
                // 2.5.
                userSetZoom = if (userSetZoom < minZoom)
                    minZoom
                else if (userSetZoom > maxZoom)
                    maxZoom
                else
                    if(userSetZoom > 2.5 && userSetZoom < 2.6){2.5}else{
                        userSetZoom
                    }
                mVBind.setCameraBall.setText(Utils.formateDoubleOne(userSetZoom)+"x")
              setFocalBallPosition()
            }
        }
    }

    /**
     * 按当前焦距移动焦距滑块
     */
    private fun setFocalBallPosition() {
        // Lazily fills in the slider geometry. Any of the three values still at 0 is taken to mean
        // the views have not been measured yet.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        // Maps the zoom linearly onto the slider track. With minZoom 1.0, maxZoom 6.0 and
        // bgHightFocal 500, a zoom of 3.5 gives (3.5 - 1.0) / 5.0 * 500 = 250 px. If maxZoom
        // equals minZoom, the division yields NaN or Infinity.
        val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
        translationYCurren = translationY.toFloat()
        try {
            if (translationY < 0.0) {
                translationYCurren = 0f
            }
            // This assignment overwrites the 0 clamp set just above, so a negative translationY
            // reaches the view unchanged.
            translationYCurren = translationY.toFloat()
            mVBind.setCameraBall.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition userSetZoom=$userSetZoom maxZoom=$maxZoom minZoom=$minZoom bgHightFocal=$bgHightFocal translationY=$translationY")
    }

    /**
     * 是否显示网格线
     * @param isShow
     */
    fun isShowGridLine(isShow: Boolean) {
        if (isShow){
            // Grid preference values: 0 hidden, 1 grid, 2 grid plus diagonals, 3 cross. Any other
            // value shows the view with whatever image it already had.
            when(PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE,0)){
                0->{
                    mVBind.alretraZinoGridLine.visibility = View.GONE
                }
                1->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_lines))
                }
                2->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_line_plus_diagonal))
                }
                3->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_gray_cross))
                }
                else->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                }
            }

        }else{
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    /**
     *主页按钮 发送返程
     * */
    fun backToAlternatePoint() {
        if (airIsConnection)
        {
            // A return-home command is sent only when connected with motors running, using return
            // mode 2. Otherwise a hint is shown.
            if (!drone.airHeartBeat.isMotorRunning)
            {
                noticeTip(getString(R.string.alretra_501_open_fly),AnimMessage.SUGGEST_TYPE,3000)
            }else{
                listener?.backToAlternatePoint(2)
            }
        }else{
            noticeTip(getString(R.string.disconnected),AnimMessage.SUGGEST_TYPE,3000)
        }
    }

    /**
     * 发送返航指令 返程模式为 形参
     * */
    fun backToAlternatePoint(status: Int) {
        listener?.backToAlternatePoint(status)
    }

    /**
     *显示对应的焦距
     * */
    fun switchFocalData(value: Double) {
        // This check is strictly greater than 10, while the handler checks >= 10. An exact 10, or
        // 1.0x, therefore passes the handler but is dropped here.
        if (drone.hCamera.camZoom > 10) {
            // Clearing this flag hands zoom control back to drone reports, so camZoomUpdate stops
            // forcing userSetZoom.
            drone.hCamera?.appSetCamZoom = false
            sentFocalData(value)
        }
    }

    override fun getInputStatus(): Int {
        return  CONTROL_ANALOGUE_SATE//模拟摇杆
    }

    /**
     *蓝牙断开 处理异常
     * */
    fun disconnectionStatus() {
        // These setters only post messages, and the handler applies the UI change. Nothing is
        // posted while mVSFHandler is null.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_0
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 设置GPS状态和值
     * */
    fun setGPSImg(gps: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_5
        message.arg1 = gps
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteDirectiontips(angelDev: Float) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_12
        message.obj =  angelDev
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 设置WiFi设置信号
     * */
    fun setWifiState(state: Int, addressIp: String?) {
        val message  = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_3
        message.arg1 = state
        message.obj  = addressIp
        mVSFHandler?.sendMessage(message)
    }
    private var ALRETRA_WIFI_STATU_30 = 0
    private var ALRETRA_WIFI_STATU_10 = 0
    private var WifiState = 0
    //0、无状态 1、差 2、一般 3、良  4、优 5、最优
    fun setWifiStateView(state: Int){
        // Identical consecutive states are skipped, so icons and the track utility change only on
        // transitions.
        if (WifiState != state){
            when(state){
                0->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }
                1->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_04)
                    // These counters count consecutive transitions into poor (1) or fair (2) and
                    // reset each other. States 0, 3, 4 and 5 leave both counters unchanged.
                    ALRETRA_WIFI_STATU_10++
                    ALRETRA_WIFI_STATU_30 = 0

                }
                2->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_03)
                    ALRETRA_WIFI_STATU_30++
                    ALRETRA_WIFI_STATU_10 = 0

                }
                3->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_02)
                }
                4,5->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_01)
                }
            }
            // The track utility accepts at most level 4, so state 5 is reported as 4.
            app.mTrackUtil.setAirWifiSignal(if (state>4){4}else{state})
        }

        WifiState = state
    }

    private var VideoWifiState = 0
    //0、无状态 1、影响很大 2、有影响 3、轻微影响 4、没有影响  5、最好的
    fun setVideoSignal(state: Int) {
        // This follows the same change-only rule and the same 4 cap as setWifiStateView.
        if (VideoWifiState != state){
            when(state){
                0 ->{ //无信号
                    mVBind.airPicSingal?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }
                1 ->{ //影响很大
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_04)
                }
                2 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_03)
                }
                3 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_02)
                }
                4 ,5 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_01)
                }
            }
            app.mTrackUtil.setAirHdSignal(if (state>4){4}else{state})
        }
        VideoWifiState = state
    }

    /**
     * 判断是否是需要撞击断电
     * */
    override fun isMaintenanceDevice(): Boolean {
        return isMaintenanceDevice
    }
    override fun setAutoTakeoff(value: Boolean) {
        val string = if(value) getString(R.string.alretra_501_auto_takeoff) else  getString(R.string.alretra_501_motor_running)
        noticeTip(string,com.alretra.drone.widgets.notice.AnimMessage.SUGGEST_TYPE,2000)
    }

    override fun setRemoteControlVersion(vertion: Int) {
    }

    override fun setTitleBarTitle(mTitleBarTitle: String) {
    }

    override fun onSurroundModeDialogPhotoalbum() {
        LogX.e("环绕模式 onSurroundModeDialogPhotoalbum()")
        mSurroundModelIsPlaybackMode = true
        // Playback mode is flagged before the command is sent, and the camera subsample is started
        // only if it is not already active.
        sentModeSocketCommend(SURROUND_MODE_PLAYBACK_INTO)
        if (!isCameraSubsample){
            cameraSubsample()
        }
    }

    override fun onSurroundModeToPlaying() {
        LogX.e("环绕模式 onSurroundModeToPlaying()")
        drone.onSurroundModeToPlaying()
    }
    override fun onSurroundModeDialogCancelButton() {
        LogX.e("环绕模式 onSurroundModeDialogCancelButton()")
        cleanModeConfigFoCurrentMode()
    }

    fun setCurrentModePic(type: Int) {
    }


}
