/*
 * Shows and changes the camera's sharpness. onCreateView registers the fragment as a drone
 * listener, picks a range and default by aircraft type, and applies that range to the bar and its
 * min and max labels. It then seeds the value label and bar from the camera's reported sharpness
 * and wires the minus, plus, seek-bar and default controls. Each control writes camShappness, then
 * calls setSharpnessValues, which sends the value to the camera and mirrors it in the label and
 * bar. onDestroy removes the listener.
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
import com.alretra.drone.databinding.H717CamAcutyFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717CamAcuity : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mView: H717CamAcutyFragmentBinding? = null
    /**
     * These start as the 1..10 range and are always overwritten in onCreateView before the bar is
     * configured.
     */
    private var SEEK_MAX_VALUE = 10.0f//锐度最大值
    private var SEEK_MIN_VALUE = 1.0f//锐度最小值
    private var SEEK_DEFAULT_VALUE = 5.0f//锐度默认值
    /**
     * Written by every control just before setSharpnessValues reads it.
     */
    private var camShappness = 0f
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = H717CamAcutyFragmentBinding.inflate(inflater, container, false)
        val root = mView!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // Both of the first two branches give a range of 1..100 with default 50; every other
        // aircraft gets 1..10 with default 5.
        if (AirType.is817or717DRModePlaneType(drone)) {
            SEEK_MAX_VALUE = 100.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 50.0f
        } else if (AirType.isDetectV2(drone)) {
            SEEK_MAX_VALUE = 100.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 50.0f
        } else {
            SEEK_MAX_VALUE = 10.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 5.0f
        }
        mView!!.CSharpnessBar.setMin(SEEK_MIN_VALUE)
        mView!!.CSharpnessBar.setMax(SEEK_MAX_VALUE)
        mView!!.tvSharpnessMinValue.text = SEEK_MIN_VALUE.toInt().toString()
        mView!!.tvSharpnessMaxValue.text = SEEK_MAX_VALUE.toInt().toString()
        // Runs after the range is applied. Its !! calls throw if the camera or its sharpness is
        // null.
        initData()
        //"点击"减号" set
        mView!!.CSharpnessDes?.setOnClickListener {
            // Starts from the camera's reported sharpness, not camShappness, and clamps it into
            // range before subtracting 1. On the 1..10 range, a reported 7 gives 6, and a reported
            // 1 gives 0, which the last branch raises to 1.
            var tempvalue = drone?.hCamera!!.sharpness!!.toFloat()
            if (tempvalue >= SEEK_MAX_VALUE) {
                tempvalue = SEEK_MAX_VALUE
            }
            if (tempvalue <= SEEK_MIN_VALUE) {
                tempvalue = SEEK_MIN_VALUE
            }
            val value = tempvalue - 1

            // For this subtraction the first branch can never match, because the clamped value is
            // at most the maximum before 1 is subtracted.
            if (value >= SEEK_MAX_VALUE) {
                camShappness = SEEK_MAX_VALUE
            } else if (value in SEEK_MIN_VALUE..SEEK_MAX_VALUE - 1) {
                camShappness = value
            } else if (value < SEEK_MIN_VALUE) {
                camShappness = SEEK_MIN_VALUE
            }
            setSharpnessValues()
        }
        //点击"+号" set
        mView!!.CSharpnessAdd?.setOnClickListener {
            var tempvalue = drone?.hCamera!!.sharpness!!.toFloat()
            if (tempvalue >= SEEK_MAX_VALUE) {
                tempvalue = SEEK_MAX_VALUE
            }
            if (tempvalue <= SEEK_MIN_VALUE) {
                tempvalue = SEEK_MIN_VALUE
            }
            // On the 1..10 range, a reported 10 gives 11, which is capped to 10. A reported 9
            // gives 10, which the first branch also sets to 10.
            val value = tempvalue + 1
            if (value >= SEEK_MAX_VALUE) {
                camShappness = SEEK_MAX_VALUE
            } else if (value in SEEK_MIN_VALUE..SEEK_MAX_VALUE - 1) {
                camShappness = value
            } else if (value < SEEK_MIN_VALUE) {
                camShappness = SEEK_MIN_VALUE
            }
            setSharpnessValues()
        }

        //锐度进度条 set
        mView!!.CSharpnessBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // While dragging, only the label changes. Nothing is sent until
                // onStopTrackingTouch.
                val progressStr = seekParams?.seekBar?.progress.toString()
                mView!!.CSharpnessValue?.text = progressStr
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // This applies the released position, so the bar's progress becomes the value that
                // is sent.
                camShappness = seekBar?.progress!!.toFloat()
                setSharpnessValues()
            }
        })
        //点击恢复默认 set
        mView!!.CSharpnessDefault?.setOnClickListener {
            // Sends the default for the current aircraft type, such as 50 on the 1..100 range.
            camShappness = SEEK_DEFAULT_VALUE
            setSharpnessValues()
        }
        return root
    }

    private fun initData() {
        val sharpness = drone?.hCamera!!.sharpness!!.toFloat()
        camShappness = sharpness
        mView!!.CSharpnessValue?.text = camShappness.toInt().toString()
        mView!!.CSharpnessBar?.setProgress(camShappness)
    }

    private fun setSharpnessValues() {
        // Sends the value truncated to an Int, so 49.0 is sent as 49. The label and bar are
        // updated afterwards from the same value.
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHARPNESS.value, camShappness.toInt())
        mView!!.CSharpnessValue?.text = camShappness.toInt().toString()
        mView!!.CSharpnessBar?.setProgress(camShappness)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {}
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and broadcasts it as a tips event through
     * the drone's event bus.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * 发送相机设置参数命令
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Nothing is sent when drone or sendMsgAPIH517A is null.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, value, 0)
    }
}
