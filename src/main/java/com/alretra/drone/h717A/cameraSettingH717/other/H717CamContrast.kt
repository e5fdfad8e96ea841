/*
 * Lets the user set the camera contrast of the connected aircraft with minus and plus buttons, a
 * seek bar and a reset-to-default button. When the view is created, the fragment picks the allowed
 * range from the aircraft type, reads the camera's current contrast into camContact and shows it.
 * Each control writes a new value into camContact and then calls setContactValues, which sends it
 * to the aircraft and refreshes the label and the bar. The fragment registers itself as a drone
 * listener when the view is created and unregisters in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.CamSwFragmentBinding
import com.alretra.drone.databinding.H717CamConstrucFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.H717CameraParamenter.CamComp
import com.bridalor.utils.AirType

class H717CamContrast : Fragment(), OnDroneListener{
    private lateinit var mView: H717CamConstrucFragmentBinding
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds the contrast last shown or sent. Every control sets this before calling
     * setContactValues, which sends only its integer part.
     */
    internal var camContact = 1f

    /**
     * These fallback values are replaced in onCreateView by the range chosen for the aircraft
     * type.
     */
    private var SEEK_MAX_VALUE = 10f  //最大进度值
    private var SEEK_MIN_VALUE = 1f//最小进度值
    private var SEEK_DEFAULT_VALUE = 5f  //默认进度值


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = H717CamConstrucFragmentBinding.inflate(inflater, container, false)
        val layout = mView.root

        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // The range depends on the aircraft. Detect-V2 H717S types use 1 to 100 with default 50,
        // and other detect-V2 types use 1 to 255 with default 128. Types matched by
        // is817or717DRModePlaneType use 1 to 100 with default 50, and every other type uses 1 to
        // 10 with default 5.
        if (AirType.isDetectV2(this.drone)){
            if (AirType.isTypesOfH717SAir(this.drone)){
                SEEK_MAX_VALUE = 100f  //最大进度值
                SEEK_MIN_VALUE = 1f//最小进度值
                SEEK_DEFAULT_VALUE = 50f  //默认进度值

            }else{
                SEEK_MAX_VALUE = 255f  //最大进度值
                SEEK_MIN_VALUE = 1f//最小进度值
                SEEK_DEFAULT_VALUE = 128f  //默认进度值
            }
        }else if(AirType.is817or717DRModePlaneType(this.drone)){
            SEEK_MAX_VALUE = 100f  //最大进度值
            SEEK_MIN_VALUE = 1f//最小进度值
            SEEK_DEFAULT_VALUE = 50f  //默认进度值
        }else {
            SEEK_MAX_VALUE = 10f  //最大进度值
            SEEK_MIN_VALUE = 1f//最小进度值
            SEEK_DEFAULT_VALUE = 5f  //默认进度值
        }
        // The bounds are applied before initData, so the current contrast is placed on a bar that
        // already has the right range.
        mView.cContactBar.min = SEEK_MIN_VALUE
        mView.cContactBar.max = SEEK_MAX_VALUE
        mView.tvContactMinValue.text = SEEK_MIN_VALUE.toInt().toString()
        mView.tvContactMaxValue.text = SEEK_MAX_VALUE.toInt().toString()

        //初始化数据
        initData()
        // Steps down from the camera's reported contrast rather than from camContact, after first
        // clamping it into range. For range 1 to 10, a reported 3 gives 2, and a reported 1 gives
        // 0, which is raised back to 1.
        mView.cContactDes?.setOnClickListener { //减1
            val conTact = drone?.hCamera?.constrast?.toFloat()!!
            var temp = if (conTact >= SEEK_MAX_VALUE) SEEK_MAX_VALUE else if (conTact <= SEEK_MIN_VALUE) SEEK_MIN_VALUE else conTact
            temp -= 1
            if (temp >= SEEK_MAX_VALUE){
                camContact = SEEK_MAX_VALUE
            }else if(temp >= SEEK_MIN_VALUE && temp <= SEEK_MAX_VALUE - 1){
                camContact = temp
            }else if (temp < SEEK_MIN_VALUE){
                camContact = SEEK_MIN_VALUE
            }
            setContactValues()

        }
        mView.cContactAdd?.setOnClickListener {//加1
            val conTact = drone?.hCamera?.constrast?.toFloat()!!
            var temp = if (conTact >= SEEK_MAX_VALUE) SEEK_MAX_VALUE else if (conTact <= SEEK_MIN_VALUE) SEEK_MIN_VALUE else conTact
            temp += 1
            // For range 1 to 10, a reported 9 becomes 10 and a reported 10 becomes 11, and both
            // land on the maximum of 10 through this first branch.
            if (temp >= SEEK_MAX_VALUE){
                camContact = SEEK_MAX_VALUE
            }else if(temp >= SEEK_MIN_VALUE && temp <= SEEK_MAX_VALUE - 1){
                camContact = temp
            }else if (temp < SEEK_MIN_VALUE){
                camContact = SEEK_MIN_VALUE
            }
            setContactValues()
        }
        mView.cContactBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val percent = seekParams?.seekBar?.progress
                val seekBarBinding = CamSwFragmentBinding.inflate(inflater)
                seekBarBinding.seekBarValue?.text = percent.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // The value is sent only when the finger is lifted, so dragging the bar does not send
            // a command for each step.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val percent = seekBar?.progress
                camContact = percent!!.toFloat()
                setContactValues()
            }
        })

        // Resets to the default of the range chosen for this aircraft type, for example 128 on
        // detect-V2 types that are not H717S.
        mView.cContactDefault?.setOnClickListener {
            camContact = SEEK_DEFAULT_VALUE
            setContactValues()
        }
        return layout
    }

    private fun initData() {
        // Takes the camera's current contrast as the starting value, and nothing is sent to the
        // aircraft here.
        camContact = drone?.hCamera?.constrast?.toFloat()!!

        mView.cContactValue?.text = camContact.toInt().toString()
        mView.cContactBar?.setProgress(camContact)
    }

    /**
     * toInt drops any fractional part, so the value sent and the label both show the whole-number
     * contrast.
     */
    internal fun setContactValues() {
        sendSettingparam(CamComp.ALRETRA_ZINO3_COMP_CAM_CONTRAST.getValue(), camContact.toInt())
        mView.cContactValue?.text = camContact.toInt().toString()
        mView.cContactBar?.setProgress(camContact)
    }

    /**
     * No event changes this screen: H_DELAY_CAM_STATUS is matched but does nothing.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
            }
            else -> {}
        }
    }

    /**
     * Removes the listener added in onCreateView, so the drone's events no longer reach this
     * fragment.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Posts the message as a suggestion-type NotifyBean through the drone's event bus as an
     * ALRETRA_ZINO_TIPS event.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }


    /**发送命令*/
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Nothing is sent when drone or sendMsgAPIH517A is null.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type,value,0)
    }
}
