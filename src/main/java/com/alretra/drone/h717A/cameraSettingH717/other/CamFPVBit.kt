/*
 * A fragment that shows the drone camera's FPV video bit rate and lets the user change it. On
 * creation it registers as a drone listener and picks a range: 1 to 20 when AirType.isCamFPVBit
 * holds, otherwise 1 to 8. It then clamps the camera's reported rate into that range and displays
 * it. The plus, minus and default buttons and the seek bar each send a value through
 * sendSettingparam and update the label. Camera-parameter events come back through setvideoRate,
 * which FPV_DATA and setvideoRateing use to hold off stale reports after a seek bar change.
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
import com.alretra.drone.databinding.CamPfvBitFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamFPVBit : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    private var mVDBind: CamPfvBitFragmentBinding? = null

    private var seekbarExposureTag = false
    /**
     * True from the moment the seek bar is released until setvideoRate shows the matching level.
     */
    private var setvideoRateing = false
    /**
     * The value last sent or shown; the minus button steps down from it.
     */
    private var FPV_DATA = 1
    private var app: AlretraDroneApplication? = null
    private var bitMin: Int = 1
    private var bitMax: Int = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamPfvBitFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind!!.root

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)

        // The range must be set before the clamp below and before the seek bar bounds are applied.
        if (AirType.isCamFPVBit(drone)){
            bitMin =1
            bitMax = 20
        }else{
            bitMin =1
            bitMax = 8
        }

        // The reported rate is clamped for display, so 25 shows as 20 in the 1 to 20 range. The !!
        // throws if drone or hCamera is null.
        if (drone?.hCamera?.fpvBitRate!! > bitMax) {
            setvideoRate(bitMax)
        } else if (drone?.hCamera?.fpvBitRate!! < bitMin) {
            setvideoRate(bitMin)
        } else {
            setvideoRate(drone?.hCamera!!.fpvBitRate)
        }

        mVDBind!!.videoBitAdd?.setOnClickListener {
            // Steps up from the camera's reported rate, not from FPV_DATA. With the camera at 5,
            // two presses before any new report both send 6.
            FPV_DATA = if (drone?.hCamera?.fpvBitRate!! >= bitMax) {
                bitMax
            } else {
                drone?.hCamera?.fpvBitRate!! + 1
            }
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value, FPV_DATA)
            mVDBind!!.videoBitValue?.text = FPV_DATA.toString()
        }
        mVDBind!!.videoBitDes?.setOnClickListener {
            // Steps down from the local value, and the lower bound is checked against that same
            // value.
            FPV_DATA = if (FPV_DATA <= bitMin) {
                bitMin
            } else {
                FPV_DATA - 1
            }
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value, FPV_DATA)
            mVDBind!!.videoBitValue?.text = FPV_DATA.toString()
        }
        mVDBind!!.videoBitDefault?.setOnClickListener {
            // 8 is the top of the narrow range and lies inside the wide one, so it fits either
            // way.
            FPV_DATA = 8
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value, FPV_DATA)
            mVDBind!!.videoBitValue?.text = FPV_DATA.toString()
        }
        // These bounds keep seek bar values inside the same range the buttons use.
        mVDBind!!.videoBitBar?.setMin(bitMin.toFloat())
        mVDBind!!.videoBitBar?.setMax(bitMax.toFloat())
        mVDBind!!.videoBitBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only the label follows the thumb; nothing is sent until the touch ends.
                mVDBind!!.videoBitValue?.text = seekParams.progress.toString()
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Set before sending so that a camera report still carrying the old rate is
                // ignored. For example, after releasing at 12, a report of 10 returns early and a
                // report of 12 clears the flag.
                setvideoRateing = true
                FPV_DATA = seekBar.progress
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value, FPV_DATA)

                seekbarExposureTag = true
                mVDBind!!.videoBitValue?.text = FPV_DATA.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        return mView
    }

    // While a value set from the seek bar is pending, ignore updates that do not match it
    private fun setvideoRate(level: Int) {
        if (FPV_DATA != level && setvideoRateing) return
        setvideoRateing = false
        mVDBind!!.videoBitValue?.text = level.toString()
        FPV_DATA = level
        mVDBind!!.videoBitBar?.progress = level
    }


    /**
     * Only camera-parameter events are handled, using the same clamping as onCreateView.
     */
    override fun onDroneEvent(eventType: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (eventType) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                when {
                    drone?.hCamera?.fpvBitRate!! > bitMax -> setvideoRate(bitMax)
                    drone?.hCamera?.fpvBitRate!! < bitMin-> setvideoRate(bitMin)
                    else -> setvideoRate(drone?.hCamera?.fpvBitRate!!)
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the listener added in onCreateView.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        // Wraps the message as a suggestion-type notice and posts it as a tips event on the
        // drone's event bus.
        var notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====" + "type:" + type + " value:" + value)
        // The safe calls skip sending when drone or sendMsgAPIH517A is null, so the value is only
        // logged.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

}
