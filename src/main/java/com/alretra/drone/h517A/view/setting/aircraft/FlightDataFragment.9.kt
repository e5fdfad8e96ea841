package com.alretra.drone.h517A.view.setting.aircraft

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.dialogs.DarkCommonDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class FlightDataFragment :  SettingBaseFragment(),AlretraDroneInterfaces.OnDroneListener  {
//     region****************************成员变量*****************************************
    private var drone: AlretraDrone? = null
    private var isSendMaxFlyHeightSetMessage = false
    internal var mMyHandler: MyHandler? = null
    private var mView: H517aSettingAircraftBinding? = null
    var app: AlretraDroneApplication? = null
    var flyHeightTipsDialog:DarkCommonDialog?=null

    private var maxReturnHeight = 500
    private var MAX_HEIGHT = 500
    private var curMaxFlyHeight = 0

    var btrTipsDialgo: CommonDialog? = null
    var btrTipsH817Dialgo: CommonDialog? = null

    private val maxFlyHeightKey = "MAX_FLY_HEIGHT"

//     endregion
    fun startAvoidance(mode: Int) {

        // Avoidance is refused when the camera temperature is above 95 on airframes that support
        // it. The `!!` throws if the camera or its temperature is null.
        if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
            val temp: Int =drone?.hCamera?.camTemperature?.toInt()!!
            if (temp > 95) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    AlretraDroneApplication.getApplication().getString(R.string.tips27)
                )
                return
            }
        }
        // Avoidance can be enabled only while the motors run; otherwise a toast asks the user to
        // take off first.
        var isOpen = drone?.airHeartBeat?.isMotorRunning!!
        if (isOpen) {
            // The user action is recorded before the command is sent, so the reply can be matched
            // to a forced obstacle enable.
            H517Constant.CUserAction = H517Constant.UserAction.UA_ForceOpen_Obstacle.value
            drone?.sendMsgAPIH517A?.setAvoidance(mode,PreferencesUtils.getInstance().getInt("APP_CONTLOR",0))
        } else {
            app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),AlretraDroneApplication.getApplication().getString(R.string.alretra_501_open_fly))
        }

    }

    //     region*****************************显示最大飞行高度**********************************************
    private fun showMaxHeightSet() {

        // The height is re-read and persisted whenever it differs from the drone's value. When
        // drone or airBaseParameters is null the condition is still true, and the following `!!`
        // throws.
        if (drone == null || drone?.airBaseParameters == null ||
            curMaxFlyHeight != drone?.airBaseParameters?.maxFlightHeight) {
            curMaxFlyHeight = drone?.airBaseParameters?.maxFlightHeight!!
            PreferencesUtils.getInstance().putInt(maxFlyHeightKey, curMaxFlyHeight)
        }

        // The ceiling is 120 only for mini airframes whose location resolves to the European
        // Union; every other case allows up to 800. A stored 300 on such a mini is clamped to 120
        // below.
        var maxSetHeight = if(AirType.isMiniPlaneType(drone) &&
            Utils.isEuropeanUnionLocationOrNull()==RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()) 120 else 800

        if (curMaxFlyHeight > maxSetHeight) {
            curMaxFlyHeight = maxSetHeight
            PreferencesUtils.getInstance().putInt(maxFlyHeightKey, curMaxFlyHeight)
        }
        mView?.maxFlyHeightLay?.visibility = View.VISIBLE
        mView?.maxFlyHeightSeekBar?.max = maxSetHeight
        mView?.maxFlyHeightSeekBar?.min = 25f
        mView?.maxFlyHeightSeekBar?.customTickTexts(arrayOf("25m", "${maxSetHeight}m"))
        mView?.maxFlyHeightSeekBar?.progress = curMaxFlyHeight

        mView?.maxFlyHeightSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                seekParams?.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.progress
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val seekValue = seekBar?.progress!!
                mView?.maxFlyHeightSeekBar?.progress = seekValue

                LogX.e("kai.wen log 设置的值：$seekValue")

                // 从120米以下调到120米以上时先弹框确认
                val mLastVal = PreferencesUtils.getInstance().getInt(maxFlyHeightKey,curMaxFlyHeight)
                // The confirmation is triggered only when crossing upward from 120 or below to
                // above 120. The last value is read from preferences, not from the bar, so a
                // height already above 120 can be changed again without a prompt.
                if(mLastVal <= 120 && seekValue > 120){
                    showSetFlyHeightDialogTips(seekValue,mLastVal)
                    return
                }
                sendFlyHeightMessage(seekValue)

            }

        })

        // The return height never exceeds MAX_HEIGHT: a fly height of 800 gives 500 and a fly
        // height of 100 gives 100. It uses the height after the ceiling clamp.
        maxReturnHeight = Math.min(curMaxFlyHeight,MAX_HEIGHT)
    }

    /**
     * Only one confirmation dialog is shown at a time. A second crossing while it is visible is
     * ignored, and the bar keeps the new value until a button is pressed.
     */
    private fun showSetFlyHeightDialogTips(seekBarValue:Int,lastHeightValue:Int){
        if (flyHeightTipsDialog != null) {
            if (flyHeightTipsDialog!!.isShowing) return
        }
        flyHeightTipsDialog = DarkCommonDialog.BuilderType(activity)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.set_fly_height_tips_title)
            .setContent(R.string.set_fly_height_tips_content)
            .setLeftButton(R.string.alretra_501_video_corp_cancel) { dlg, _ ->
                dlg.dismiss()

                // On cancel the bar is put back to the pre-drag value, because onStopTrackingTouch
                // already moved it to the new one.
                mView?.maxFlyHeightSeekBar?.progress = lastHeightValue

            }
            .setRightButton(R.string.terms_explain1) { dlg, _ ->
                dlg.dismiss()

                sendFlyHeightMessage(seekBarValue)
            }
            .build()

        flyHeightTipsDialog!!.show()

    }

    /**
     * The send happens only while the air link reports connected; otherwise nothing is sent and
     * the bar stays enabled. The `!!` throws if the connection status is null.
     */
    private fun sendFlyHeightMessage(seekBarValue:Int){
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            // The bar stays disabled for the 2 second window so repeated drags cannot queue
            // several height commands before the drone answers.
            mView!!.maxFlyHeightSeekBar.setEnabled(false)
            isSendMaxFlyHeightSetMessage = true
            drone!!.sendMsgAPIH517A.sendMaxFlyHeight(seekBarValue)
            // 2秒后恢复滑杆可用
            RxTimerUtil.timer("setMaxFlyHeigtTimeOut", 2000) {
                isSendMaxFlyHeightSetMessage = false
                mView!!.maxFlyHeightSeekBar.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxTimerUtil.cancel("setMaxFlyHeigtTimeOut")
    }

    /**
     * 判断传感器状态
     */
    @SuppressLint("HandlerLeak")
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * Only a weak reference to the fragment is held, so pending messages do not keep it alive;
         * messages arriving after it is collected are dropped.
         */
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null || msg.what != 1) {
                return
            }
            var isOpen = false
            var str = ""
            // The checks run in a fixed order and only the first failing sensor is reported. A
            // null status object throws here.
            if (!drone?.airSysStatus?.SENSOR_3D_GYRO_INIT!!) {//陀螺仪
                str = resources.getString(R.string.h501m_sensor_status_3)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_INIT!!) { //加速度
                str = resources.getString(R.string.h501m_sensor_status_4)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_HEAKTH!!) { //陀螺仪校验是否正常
                str = resources.getString(R.string.h501m_sensor_status_8)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_HEAKTH!!) { //加速度检验是否正常
                str = resources.getString(R.string.h501m_sensor_status_9)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_PASS!!) { //陀螺仪选择是否通过
                str = resources.getString(R.string.h501m_sensor_status_12)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }  else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_PASS!!) { // 加速计
                str = resources.getString(R.string.h501m_sensor_status_13)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            // compassStauts gets true with the failure text, or false with a neutral tip when
            // every sensor check passed.
            if (isOpen) {
                compassStauts(true, str)
            } else {
                compassStauts(false, getString(R.string.tips16))
            }
        }
    }

    interface OnCancelSettingDialog {
        fun cancelDialog()
    }
}
