/*
 * Shows and edits the camera's saturation. When the view is created, it picks a slider range and a
 * default value from the connected drone's model. It then reads the current saturation from the
 * drone's camera state and displays it. The minus, plus, slider-release and default controls each
 * set camSaturation and then call setSaturationValues, which sends the value to the drone and
 * refreshes the label and slider. The fragment listens to drone events from view creation until
 * onDestroy, and it can post tip messages on the same event bus.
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
import com.alretra.drone.databinding.H717CamSaturationFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717CamSaturation : Fragment(), OnDroneListener {
    private lateinit var mView: H717CamSaturationFragmentBinding

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
     /**
      * Holds the working value that setSaturationValues sends, truncated to an Int. It is first
      * loaded from the drone's camera in initData.
      */
     var camSaturation:Float =1f

    /**
     * All four model branches in onCreateView overwrite these three values, so these initial
     * values are only replaced, never used for the slider.
     */
    private var SEEK_MAX_VALUE: Float = 10f  //饱和度范围 1 - 10
    private var SEEK_MIN_VALUE: Float = 1f
    private var  SEEK_DEFAULT_VALUE: Float = 5f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView= H717CamSaturationFragmentBinding.inflate(inflater,container,false)
        val view = mView.getRoot()

        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // Paired with removeDroneListener in onDestroy.
        drone?.events?.addDroneListener(this)


        // The model decides the range. Detect-V2 H717S models use 1 to 100 with a default of 50.
        // Other Detect-V2 models use 1 to 255 with a default of 128. Non-V2 817/717DR models use 1
        // to 100 with a default of 50. All remaining models use 1 to 10 with a default of 5.
        if (AirType.isDetectV2(drone)){
            if (AirType.isTypesOfH717SAir(drone)){
                SEEK_MIN_VALUE=1f
                SEEK_MAX_VALUE = 100f
                SEEK_DEFAULT_VALUE=50f
            }else{
                SEEK_MIN_VALUE=1f
                SEEK_MAX_VALUE = 255f
                SEEK_DEFAULT_VALUE=128f
            }
        }else{
            if (AirType.is817or717DRModePlaneType(drone)){
                SEEK_MIN_VALUE=1f
                SEEK_MAX_VALUE = 100f
                SEEK_DEFAULT_VALUE=50f
            } else{
                SEEK_MIN_VALUE=1f
                SEEK_MAX_VALUE = 10f
                SEEK_DEFAULT_VALUE=5f
            }
        }

        mView.CSaturationBar.setMin(SEEK_MIN_VALUE)
        mView.CSaturationBar.setMax(SEEK_MAX_VALUE)
        mView.tvSaturationMinValue.text =SEEK_MIN_VALUE.toInt().toString()
        mView.tvSaturationMaxValue.text =SEEK_MAX_VALUE.toInt().toString()

        // Runs after the slider's min and max are set, so the drone's current value is shown
        // against the range chosen above.
        initData()

        mView.CSaturationDes?.setOnClickListener{
            // Steps down from the drone's reported value, not from camSaturation. The value is
            // clamped to the range, reduced by 1, and floored at the minimum. For example, with a
            // 1 to 10 range, a reported 7 sends 6, and a reported 1 gives 0, which becomes 1. The
            // !! throws if the drone or its saturation is null.
            var saturationValue = drone?.hCamera?.saturation!!.toFloat()
            if (saturationValue >=  SEEK_MAX_VALUE) saturationValue = SEEK_MAX_VALUE
            if (saturationValue <=  SEEK_MIN_VALUE) saturationValue = SEEK_MIN_VALUE
            val levelNum=  saturationValue - 1f
            if ( levelNum >=  SEEK_MAX_VALUE) {
                camSaturation =  SEEK_MAX_VALUE
            } else if (levelNum >= SEEK_MIN_VALUE && levelNum <=  SEEK_MAX_VALUE - 1f) {
                camSaturation = levelNum
            } else if (levelNum <  SEEK_MIN_VALUE) {
                camSaturation = SEEK_MIN_VALUE
            }
            setSaturationValues()
        }

        mView.CSaturationAdd?.setOnClickListener{
            // Same as the minus button, but steps up and caps at the maximum. For example, with a
            // 1 to 10 range, a reported 9 gives 10, and a reported 10 gives 11, which becomes 10.
            var saturationValue = drone?.hCamera?.saturation!!.toFloat()
            if (saturationValue >=  SEEK_MAX_VALUE) saturationValue =  SEEK_MAX_VALUE
            if (saturationValue <=  SEEK_MIN_VALUE) saturationValue =  SEEK_MIN_VALUE
            val levelNum=  saturationValue + 1f
            if ( levelNum >=SEEK_MAX_VALUE) {
                camSaturation = SEEK_MAX_VALUE
            } else if (levelNum >= SEEK_MIN_VALUE && levelNum <= SEEK_MAX_VALUE - 1f) {
                camSaturation = levelNum
            } else if (levelNum < SEEK_MIN_VALUE) {
                camSaturation = SEEK_MIN_VALUE
            }
            setSaturationValues()
        }

        mView.CSaturationBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val percent: Int? = seekParams?.seekBar?.progress
                val seekBarBinding: CamSwFragmentBinding = CamSwFragmentBinding.inflate(inflater)
                seekBarBinding?.seekBarValue?.setText(percent.toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
            // Only the released position is stored and sent, so dragging sends a single message at
            // the end.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress: Int? = seekBar?.progress
                camSaturation= progress!!.toFloat()
                setSaturationValues()
            }
        })

        // Resets to the default chosen for the detected model, such as 128 on a 1 to 255 range.
        mView.CSaturationDefault?.setOnClickListener{
            camSaturation= SEEK_DEFAULT_VALUE
            setSaturationValues()
        }

        return view
    }

    private fun initData() {
        // Only updates the label and slider and sends nothing. The !! throws if no drone or
        // saturation value is available.
        var value: Int? = drone?.hCamera?.saturation
        camSaturation= value!!.toFloat()
        mView.CSaturationValue?.text =camSaturation.toInt().toString()
        mView.CSaturationBar?.setProgress(camSaturation)
    }

     /**
      * Callers must set camSaturation first. The value is sent before the label and slider are
      * refreshed.
      */
     internal fun setSaturationValues() {
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SATURATION.value,camSaturation.toInt())
        mView.CSaturationValue?.text =camSaturation.toInt().toString()
        mView.CSaturationBar?.setProgress(camSaturation)
    }


    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
            }
            else -> {
            }
        }
    }

    /**
     * Removes the listener added in onCreateView so the drone no longer calls back into this
     * fragment.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 提示信息
     * @param message 描述
     * @param duration 显示时长
     */
    fun commNotify(message: String, duration: Int) {
        // Passes the tip through the drone event bus as a ALRETRA_ZINO_TIPS event. Nothing happens
        // if no drone is present.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs every outgoing setting with its type code and value before it is sent.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, value, 0)
    }

}
