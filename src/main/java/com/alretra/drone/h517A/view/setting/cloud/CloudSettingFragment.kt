/*
 * Shows the gimbal ("cloud") settings screen and keeps it in step with the drone. Two seek bars
 * store their values in preferences: speed has a range of 1 to 100 and a default of 5, and pitch
 * smoothness has a range of 0 to 30 and a default of 0. The screen also shows gimbal status and
 * version, a calibration button, and an advanced-settings child fragment swapped into a container.
 * The fragment listens for drone events: gimbal error events redraw the status, and error code 6
 * posts a delayed message to MyHandler that flags the error on screen. Software version events
 * refresh the calibration-method label. onDestroy unregisters the listener and clears pending
 * messages.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingCloudBinding
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.cloud.CloudAdvancedSetFragment.AdvancedSetListener
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class CloudSettingFragment : SettingBaseFragment(), OnDroneListener, AdvancedSetListener {
    private var _binding: H517aSettingCloudBinding? = null
    /**
     * Non-null access to the binding; it is usable only after onCreateView has inflated it and
     * throws if read before.
     */
    private val mView get() = _binding!!

    private var cloudSettingFragment: CloudAdvancedSetFragment? = null
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal var mMyHandler: MyHandler? = null
    internal var callCalibrationWrong: TextView? = null
    internal var newGuide: LinearLayout? = null
    /**
     * Set to false by MyHandler on the first code-6 message, so later error events stop scheduling
     * new messages.
     */
    private var errorCanShow = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = H517aSettingCloudBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        initView()
        // The handler is created after initView; only onDroneEvent and onDestroy use it.
        mMyHandler = MyHandler(this)
        drone?.events?.addDroneListener(this)
        setHead(mView.root, false, "", true, false)
        // Restores the stored slider values after initView has set the slider ranges and
        // listeners.
        getPrefrence()
        return mView.root
    }

    fun initView(){
        // The cast needs the host activity's application to be AlretraDroneApplication; a detached
        // fragment (null activity) makes the cast throw.
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone
        drone!!.events.addDroneListener(this)
        mView.alretraYuntaiSeekbar?.setMin(1f)
        mView.alretraYuntaiSeekbar?.setMax(100f)
        mView.alretraYuntaiSeekbar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                LogX.e("onSeeking   " + seekParams?.progress.toString())
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("onStartTrackingTouch   " + seekBar?.progress.toString())
            }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Only releasing the thumb saves a value; dragging just logs, so one preference
                // write happens per gesture.
                val prog = seekBar?.progress
                PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", prog!!)
            }
        })
        mView.pitchSmoothnessSeekbar?.setMin(0f)
        mView.pitchSmoothnessSeekbar?.setMax(30f)
        mView.pitchSmoothnessSeekbar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                LogX.e("onSeeking   " + seekParams?.progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("onStartTrackingTouch   " + seekBar?.progress.toString())
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val prog = seekBar?.progress
                PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS", prog!!)
            }
        })
        // The advanced-settings row, gyroscope calibration row and smoothness controls each appear
        // only for aircraft types that AirType reports.
        if (AirType.isCloudAdvancedSetPlaneType(drone)) {
            mView.rlCloudAdvancedSet.visibility = View.VISIBLE
        } else {
            mView.rlCloudAdvancedSet.visibility = View.GONE
        }

        val AirMode = drone!!.airBaseParameters?.airSelectMode
        if (AirType.isDetect517or117PlaneType(AirMode)) {
            mView.otherGyroscopeCalibration?.visibility = View.VISIBLE
            mView.globalCalibLine?.visibility = View.VISIBLE
        } else {
            mView.otherGyroscopeCalibration?.visibility = View.GONE
            mView.globalCalibLine?.visibility = View.GONE
        }
        if (AirType.isH717Type(drone)) {
            mView.pitchSmoothnessRoot.visibility = View.VISIBLE
            mView.rlGimbalCyroType.visibility = View.VISIBLE
        } else {
            mView.pitchSmoothnessRoot.visibility = View.GONE
            mView.rlGimbalCyroType.visibility = View.GONE
        }
        mView.cCalibration.setOnClickListener { cloudCalibration() }

        mView.cloudVersion.text = drone?.airBaseParameters?.cloudVersion
        // White "good" text needs three things at once: connected, gimbal good and a non-empty
        // version. Every other case goes to backCloudStatus, which leaves the text untouched when
        // disconnected.
        if (drone!!.airConnectionStatus.isAirConnection) {
            if (drone!!.airBaseParameters.isCloudGood) {
                if ("" != drone?.airBaseParameters?.cloudVersion) {
                    mView.cloudStatus.text = getString(R.string.cloudStatusGood)
                    mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                } else {
                    backCloudStatus(drone!!)
                }
            } else {
                backCloudStatus(drone!!)
            }
        } else {
            backCloudStatus(drone!!)
        }

        // The reset values 5 and 0 match the defaults read in getPrefrence, so resetting and a
        // fresh install show the same position.
        mView.cloudDefault.setOnClickListener{
            PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", 5)
            mView.alretraYuntaiSeekbar?.setProgress(5f)
        }
        mView.pitchSmoothnessDefault.setOnClickListener {
            PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS", 0)
            mView.pitchSmoothnessSeekbar?.setProgress(0f)
        }

        mView.rlCloudAdvancedSet.setOnClickListener{
            toCloudAdvancedSet()
        }

        setGimbalCalView(drone)
    }

    /**
     * Blocks gimbal actions with a toast while the air current mode equals 17 or the camera timer
     * status is ongoing; otherwise returns true.
     */
    fun checkDo(): Boolean{
        if (drone?.airMode?.airCurrentMode == 17
                || (drone?.hCamera != null && drone!!.hCamera.timerCamStatus ==
                        H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)){
            app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
            return false
        }
        return true
    }

    /**
     * 校准云台
     */
    fun cloudCalibration() {
        // The checks short-circuit left to right. When disconnected, only the disconnect toast
        // appears. A failed certification opens the certification screen and finishes this
        // activity before checkDo runs.
        if (airIsConnection() && airIsEquipmentCertification() && checkDo()) {
            // Calibration is offered only while the motors report stopped; otherwise a running
            // toast is shown.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showConfirmDialog()
            } else {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.alretra_501_air_is_running))
            }
        }
    }

    /**
     * 获取配置信息
     */
    fun getPrefrence() {
        // Missing keys fall back to 5 and 0, the same values as the reset buttons.
        val speedStorage = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5)
        mView.alretraYuntaiSeekbar?.setProgress(speedStorage.toFloat())

        val smoothnessStorage = PreferencesUtils.getInstance().getInt("ZINO_PITCH_SMOOTHNESS", 0)
        mView.pitchSmoothnessSeekbar?.setProgress(smoothnessStorage.toFloat())
    }

    /**
     * 飞机是否连接
     * @return true：连接
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            return false
        }
        return true
    }

    /**
     * 飞机是否匹配
     * @return true：匹配了
     */
    private fun airIsEquipmentCertification(): Boolean {
        // Certification fails only when both the aircraft and the repeater flags are false. The
        // `!!` throws if the certification object is null.
        if (!drone?.airRelayEquipmentCertification?.isAirEquipmentCertification!!
                && !drone?.airRelayEquipmentCertification?.isRepeaterEquipmentCertification!!) {
            startActivity(Intent(activity, EquipmentCertificationDialog::class.java))
            activity?.finish()
            return false
        }
        return true
    }

    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                if (drone.airBaseParameters.isCloudGood) {
                    if ("" != drone.airBaseParameters?.cloudVersion) {
                        mView.cloudStatus.text = getString(R.string.cloudStatusGood)
                        mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                    } else {
                        backCloudStatus(drone)
                    }
                } else {
                    backCloudStatus(drone)
                }
                // The `obj as Int` cast runs only while errorCanShow is true, because `&&`
                // short-circuits. For example, event code 6 posts what=2 with a 500 ms delay.
                if (errorCanShow && obj as Int == 6) {
                    val msg = Message()
                    msg.what = 2
                    mMyHandler?.sendMessageDelayed(msg, 500L)
                }
            }
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                setGimbalCalView(drone)
            }
            else -> {}
        }
    }


    /**
     * A null method or any value other than the normal or advanced constant blanks the label.
     */
    private fun setGimbalCalView(drone: AlretraDrone?){
        val type = drone?.airBaseParameters?.gimbalCalMethod
        if (type != null && type == H517Constant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_NOR.value){
            mView.tvGimbalCyroType?.text = resources.getString(R.string.gimbalGyroCal_nor)
        }else if (type != null && type == H517Constant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_ADVANCE.value){
            mView.tvGimbalCyroType?.text = resources.getString(R.string.gimbalGyroCal_advance)
        }else{
            mView.tvGimbalCyroType?.text = ""
        }
    }

    private fun backCloudStatus(drone: AlretraDrone) {
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airBaseParameters?.isCloudGood!!) {
                // Left-pads the converted string with zeros to four characters: a three-character
                // result gets one zero, a two-character result such as "ab" becomes "00ab", and a
                // one-character result gets three zeros. Strings of four or more characters, or
                // empty ones, are left unchanged.
                var s = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                if (s.length < 4) {
                    if (s.length >= 3) {
                        s = "0$s"
                    } else if (s.length >= 2) {
                        s = "00$s"
                    } else if (s.isNotEmpty()) {
                        s = "000$s"
                    }
                }
                // The text is the bad-status label, then cloudErrorCode, then "0x" and the padded
                // string.
                mView.cloudStatus.text = (getString(R.string.cloudStatusBad)
                        + drone.airBaseParameters.cloudErrorCode + "0x" + s)
            } else {
                // Reached when the gimbal is good but the version is empty; this text is also
                // drawn in red.
                mView.cloudStatus.text = getString(R.string.status_list_text20)
            }
            // Red applies to both branches, so any status other than the good one in initView or
            // onDroneEvent shows in red.
            mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
            mView.cloudVersion.text = drone.airBaseParameters?.cloudVersion
        }
    }

    /**
     * Removing the listener and pending messages keeps late events and the delayed code-6 message
     * from touching this fragment's views after destruction.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
        super.onDestroy()
    }

    /**
     * 云台校准二次确认弹框
     *
     */
    private fun showConfirmDialog() {
        val dialog = MapChooseDialog(activity, resources.getString(R.string.setting_other_gyroscope_calibration),
            resources.getString(R.string.zino_yuntai_calibration_confirm),
            resources.getString(R.string.ok),
            resources.getString(R.string.cancel),
            0)
        dialog.show(activity)
        dialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                // Confirming sends the calibration command, then notifies listeners with the
                // calibration status event and -1, then closes the host activity.
                drone!!.sendMsgAPIH517A.sendYunTaiCalibration()
                drone!!.events.notifyDroneEvent(DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                activity?.finish()
                dialog.dismiss()
            }
            override fun doCancel() {
                dialog.dismiss()
            }
        })

    }

    // 进入高级设置
    private fun toCloudAdvancedSet(){
        // The scroll content is hidden and the container shown before the child fragment is added,
        // so only one panel is visible at a time.
        mView.svH517aSettingCloud.visibility = View.GONE
        mView.fragmentAdvancedSet.visibility = View.VISIBLE
        cloudSettingFragment = CloudAdvancedSetFragment()
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.fragmentAdvancedSet, cloudSettingFragment!!).commitAllowingStateLoss()
        // The commit is asynchronous, so the listener is set on the child before the transaction
        // runs on the main thread.
        cloudSettingFragment?.setAdvancedSetListener(this)
    }

    /**
     * Called by the child fragment to close itself. The null checks make repeated or late calls do
     * nothing; otherwise the child is removed and the main scroll view restored.
     */
    override fun onCloudAdvancedSetFragment() {
        if (cloudSettingFragment != null && activity != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(cloudSettingFragment!!).commitAllowingStateLoss()
            cloudSettingFragment = null
            mView.svH517aSettingCloud.visibility = View.VISIBLE
            mView.fragmentAdvancedSet.visibility = View.GONE
        }
    }


    /**
     * Runs on the main looper, so the view updates in handleMessage happen on the UI thread even
     * when the message is posted from a drone event.
     */
    inner class MyHandler //弱引用
    constructor(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        //执行消息
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            // Messages are ignored once the referenced fragment is gone. Only what=2 is handled:
            // it stops further error scheduling, shows the error toast and text, and switches the
            // calibration button to the error background.
            if (activity != null) when (msg.what) {
                2 -> {
                    errorCanShow = false
                    val text = resources.getString(R.string.alretra_zino_yuntai_error6)
                    app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), text)
                    mView.yuntaiError?.text = text
                    mView.cCalibration?.background = ContextCompat.getDrawable(AlretraApplication.getApplication(),
                        R.drawable.h517a_setting_button_error_bg)
                }
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }

}
