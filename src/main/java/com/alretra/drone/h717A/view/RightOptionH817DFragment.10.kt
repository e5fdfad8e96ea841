package com.alretra.drone.h717A.view

import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Right-side camera option panel for this aircraft. It computes the zoom limits and updates the
 * CPU temperature indicator from drone state.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var app: AlretraDroneApplication

    private var drone: AlretraDrone? = null

    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null
    //网路设置是否开启
    var relaysettingC: Boolean = false
    var canInAlbum: Boolean = false //飞机是否支持进入相册
    internal var mView: View? = null

    var startY: Int = 0
    var startYFocal: Int = 0
    var translationYCurren: Float = 0.toFloat()
    internal//云台的改变的OnTouchListener
            var onBallTouchListener: View.OnTouchListener

    var cpuTemperature: Int = 0//CPU的温度
    var batteryTemperature: Int = 0//电池的温度

    var isUplongClickType: Boolean = false//是否是长按的异步减还是加

    var totalPart = 0
    var showingFocalView = false
    var maxZoom = 0.0
    var minZoom = 0.0
    internal var onCameraFocalTouchListener: View.OnTouchListener
    /**
     * Zoom range depends on resolution. Only the 4K modes read live state: while recording, the
     * range is split at camZoom 25 into 1.0–2.5 or 2.6–6.0. When not recording the full 1.0–6.0 is
     * allowed. An unlisted resolution leaves minZoom and maxZoom unchanged, so they keep their
     * previous values (0.0 before the first call).
     */
    private fun setZoomRange(resolution: Int) {
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            // Throws if drone, airMode or isRecord is null, because of the !!.
            if (drone?.airMode?.isRecord!!) {
                // The range depends on the current zoom: camZoom 20 gives 1.0–2.5, while camZoom
                // 30 gives 2.6–6.0. So the range can change as the zoom crosses 25.
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }

        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            // 2.7K at 25fps gets the 6.0 ceiling only on aircraft that support 64X zoom. Otherwise
            // it is capped at 2.5 like the other non-4K modes.
            if (AirType.isSupport64XZoom(drone)) {
                minZoom = 1.0
                maxZoom = 6.0
            } else {
                minZoom = 1.0
                maxZoom = 2.5
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        }

    }

    var bgHight: Int = 0
    var ballHight: Int = 0
    var bgHightFocal: Int = 0
    var ballHightFocal: Int = 0

    var delayCamRunning: Boolean = false
    var changeClicking: Boolean = false

    var downTimem: Long = 0
    var delayStatus: Int = 0

    //更新温度信息
    private fun update817DTemperature() {

        cpuTemperature = (drone?.hCamera?.camTemperature!! * 0.9).toInt()
        batteryTemperature = (drone?.battery?.temperature!! * 0.9).toInt()
        // Only the CPU value is shown. batteryTemperature is computed and stored but never
        // displayed here.
        h501mOptionCameraBinding?.temperatureText?.text = "$cpuTemperature" + "°"
        // The bands are contiguous on Int, so every value picks exactly one icon. Anything up to
        // 40, including negatives, shows green; 87 and above shows red.
        when {
            cpuTemperature <= 40 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_green))
            cpuTemperature in 41..60 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_yellow))
            cpuTemperature in 61..86 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_orange))
            cpuTemperature >= 87 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_red))
        }
    }

    /**
     * This only stores the flag; it does not refresh any view.
     */
    override fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }
}
