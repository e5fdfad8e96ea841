package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.bridalor.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick

import java.lang.ref.WeakReference

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var drone: AlretraDrone

    var isCalibrationWrong: Boolean=false
        private set


    private  var angelDev: Float=0f



    private var debugFragment: DebugFragment?=null

    private var airMode: Int =0


    private var joystick: Joystick?=null

    var tempBatteryVoltage: Int =0


    inner class VSFHandler(val mActivityReference:WeakReference<Activity>) : Handler() {

        override fun handleMessage(msg: Message) {
            // The fragment is not touched through this reference; it only tells whether the host
            // Activity is still alive. Once it has been collected, every message is dropped, so no
            // view is updated after the screen is gone.
            if (mActivityReference.get()==null){
                return
            }
            when(msg.what){
                H517Constant.VSF_HEAD_WHAT_0->{
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text="N/A"
                    mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context,R.color.white))

                    setGPSImg(0)
                    mVBind.topRotateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_rotate_off))
                    mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_normalmode_02))
                }
                H517Constant.VSF_HEAD_WHAT_1->{//连接状态：飞机状态
                    setAirConnectionView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_2->{//电池
                    setBatteryView(msg.arg1,msg.arg2)
                }
                H517Constant.VSF_HEAD_WHAT_3->{//Wi-Fi状态
                   setWifiStateView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_4->{//手柄信号
                    setRemoteSignalImgView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_5->{//GPS状态显示
                    setGPSImgView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_6->{//顶部的返航按钮
                   setTopBackIcon()
                }
                H517Constant.VSF_HEAD_WHAT_7->{//顶部右上角的转向控制按钮
                    // obj must be a Boolean here; any other type throws ClassCastException.
                    setTopRotateIconView(msg.obj as Boolean)
                }
                H517Constant.VSF_HEAD_WHAT_8->{//电池电量显示
                    // The percentage and icon are rewritten only when the level changes. A
                    // negative level means no reading and shows "N/A". The last value is stored
                    // either way.
                    if (tempBatteryVlaue!=msg.arg1){
                        if (msg.arg1>=0){
                            mVBind.alretraBatteryLevel.text =msg.arg1.toString()+"%"
                            setBatteryVlaue507A(msg.arg1)
                        }else{
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                            mVBind.alretraBatteryLevel.text="N/A"
                        }
                        tempBatteryVlaue = msg.arg1

                    }
                    // Voltage is compared against its own cache, independent of the level. It is
                    // still gated on msg.arg1, so a negative level shows "N/A" even when a voltage
                    // exists. The raw value is in hundredths of a volt, e.g. 1164 -> "11.64V".
                    if (tempBatteryVoltage!=drone.battery.voltage1){
                        if (msg.arg1>=0){
                            mVBind.batteryV.text=(drone.battery.voltage1/100.0f).toString()+"V"
                        }else{
                            mVBind.batteryV.text="N/A"
                        }

                        tempBatteryVoltage=drone.battery.voltage1
                    }
                }
                H517Constant.VSF_HEAD_WHAT_9->{
                    if (isCalibrationWrong){
                        // Only has an effect while isCalibrationWrong is set; it then forces the
                        // connection view into the state passed as 109.
                        setAirConnectionView(109)
                    }
                }
                H517Constant.VSF_HEAD_WHAT_10->{
                    setVideoSignal(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_11->{
                    // Kept in a field as well as drawn. Values other than normal, sport and film
                    // leave the icon unchanged.
                    remoteModeType= msg.obj as Int
                    if (remoteModeType==Constants.RemoteModeType.remote_mode_normal.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_normal))
                    }else if(remoteModeType==Constants.RemoteModeType.remote_mode_sport.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_s))
                    }else if(remoteModeType==Constants.RemoteModeType.remote_mode_film.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_f))
                    }
                }
                H517Constant.VSF_HEAD_WHAT_12->{
                    // Stored before remoteDirectiontips() so the hint uses the new angle. The same
                    // hint is also refreshed on every height update.
                    angelDev= msg.obj as Float
                    remoteDirectiontips()
                }
                //比例尺
                H517Constant.VSF_CON_WHAT_101->{
                    // A zoom of 0 or less skips the scale update and leaves the last drawn scale.
                    if (zoomSize>0){
                        mVBind.scaleView.update(zoomSize,latitudeSize)
                    }
                }
                //隐藏快门提示
                H517Constant.VSF_CON_WHAT_103->{
                    mVBind.cameraShutter.visibility=View.GONE
                }
                H517Constant.ROCKER_WHAT_202->{
                    // The text is assigned only when it differs, which avoids relayout on repeated
                    // identical coordinates.
                    if(mVBind.alretraTopAirLatLon.text!=msg.obj.toString())mVBind.alretraTopAirLatLon.text =msg.obj.toString()
                }
                H517Constant.ROCKER_WHAT_203->{
                    if(mVBind.alretraTopRockerLatLon.text!=msg.obj.toString())mVBind.alretraTopRockerLatLon.text =msg.obj.toString()
                }
                //速度
                H517Constant.ROCKER_WHAT_206->{
                    // A null obj gives a null string, which isEmpty treats as empty, so the !!
                    // below only runs on a non-empty string.
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setSpeakView(msg.obj?.toString()!!)
                    }
                }
                //高度
                H517Constant.ROCKER_WHAT_207->{
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setAirhightView(msg.obj?.toString()!!)
                        remoteDirectiontips()
                    }
                }
                //距离
                H517Constant.ROCKER_WHAT_208->{
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setHNAValueView(msg.obj?.toString()!!)
                    }
                }
                H517Constant.ROCKER_WHAT_209->{
                    val throttleRaw: Int? = joystick?.throttleRaw
                    val rudderRaw: Int? = joystick?.rudderRaw
                    val elevatorRaw: Int? = joystick?.elevatorRaw
                    val aileronRaw :Int?= joystick?.aileronRaw
                    // The readout refreshes only on every third tick, except when all four sticks
                    // read exactly 0, which is shown at once. The all-zero test only passes when
                    // every value is non-null, so the !! below holds in that case; on a third tick
                    // it still throws if joystick is null.
                    if (showCount % 3 == 0 || (throttleRaw!=null && throttleRaw==0 && rudderRaw!=null && rudderRaw==0 && elevatorRaw!=null && elevatorRaw==0 && aileronRaw!=null && aileronRaw==0)){
                        handlerSetRockerData(throttleRaw!!,rudderRaw!!,elevatorRaw!!,aileronRaw!!)
                        showCount = 0
                    }
                    // Incremented after the reset above, so the counter restarts at 1 after each
                    // refresh and the next refresh comes two ticks later; 0 % 3 == 0 only on the
                    // very first tick.
                    showCount += 1
                    // Keyed throttle: the debug panel is refreshed at most once per 500 ms, and
                    // only in test mode.
                    if (isTestMode() && Utils.isFastClick("handlerSetRockerData", 500L).not()){
                        debugFragment?.handlerSetRockerData()
                    }
                }
                H517Constant.FLYOPTION_WHAT_301->{
                    when(msg.arg1){
                        1->{//起飞的时候
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(true)
                        }
                        2->{//上锁的时候
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_locks)
                            setLockButtonEnable(true)
                        }
                        3->{//空中状态
                            landType=0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }
                        4->{//接近地面状态
                            // landType goes 0 -> 1 when the air mode is 10, as set below. Near the
                            // ground with batteryFunction 3 or 4, state 1 moves to 2, which stops
                            // the animation and re-enables the lock button once. Otherwise the
                            // button stays disabled for those battery functions.
                            if (landType==1 && (drone.battery.batteryFunction==3||drone.battery.batteryFunction==4)){
                                landType=2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            }else{
                                startAnimation(true)
                                if (drone.battery.batteryFunction==3||drone.battery.batteryFunction==4){
                                    setLockButtonEnable(false)
                                }else{
                                    setLockButtonEnable(true)

                                }
                            }

                        }
                        5->{//降落状态
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    // Runs after the state switch, so a flight state that resets landType to 0 is
                    // re-armed to 1 in the same message while the mode is 10.
                    if (drone.airMode.airCurrentMode==10&&landType==0) {
                        landType=1
                    }
                }
                H517Constant.FLYOPTION_WHAT_302->{//左边参数显示界面
                    val hide = msg.obj as Boolean
                    // Visibility and animation changes are wrapped so that a failure, for example
                    // with no context, is only printed and does not crash the handler.
                    try {
                        if (hide){
                            mVBind.h501mOptionLeftFragment.visibility=View.GONE
                            mVBind.h501mOptionLeftFragment.animation=AnimationUtils.makeOutAnimation(context,false)
                        }else{
                            mVBind.h501mOptionLeftFragment.visibility=View.VISIBLE
                            mVBind.h501mOptionLeftFragment.animation=AnimationUtils.makeInAnimation(context,true)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }


                }
                H517Constant.CAMZOOM_WHAT_1001->{
                    mVBind.cameraZoom.visibility=View.GONE
                }
            }
        }
    }
}
