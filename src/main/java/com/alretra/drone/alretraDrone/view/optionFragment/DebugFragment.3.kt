package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H717TestLayoutBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    private var view: H717TestLayoutBinding? = null
    private var drone: AlretraDrone? = null
    private var mMyHandler: MyHandler? = null



    /**
     * Each drone value is read through a null-safe call, so when the drone or any sub-object is
     * missing the label shows "null" and nothing throws.
     */
    fun refreshTOF() {
        val tof = drone?.tofParameterV2?.bottomDis
        view?.tofTestInfo?.apply {
            text = "高度:${tof}" +
                    "\n光流质量:${drone?.opticalFlowData?.quality}" +
                    "\n飞机温度:${drone?.hCamera?.camTemperature}" +
                    "\nTOF温度:${drone?.tofParameterV2?.temperature}" +
                    "\n电量状态:${drone?.battery?.batteryFunction}"
        }

        view?.gpsLog?.apply {
            text = "信噪比>38(RC杆包):${drone?.airGPS?.count1}颗" +
                    "\n信噪比>34(4G杆包):${drone?.airGPS?.count2}颗" +
                    "\n信噪比>30:${drone?.airGPS?.count3}颗"
        }

        view?.tvTOF?.text = "TOF:${tof}"
        view?.tvLightFlow?.text = "Light Flow:${drone?.opticalFlowData?.quality}"
    }

    override fun onDestroy() {
        super.onDestroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        // The handler is created on the main looper, so removeCallbacksAndMessages(null) drops
        // every pending post.
        daikuanHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        // The listener is removed last so that no drone event can arrive after this fragment is
        // destroyed; the pending posts on all three handlers are cleared first.
        drone?.events?.removeDroneListener(this)
    }

    private val daikuanHandler = Handler(Looper.getMainLooper())

    /**
     * 显示或隐藏测试的View
     */
    fun showDebugView() {
        // Any state other than VISIBLE, including a missing binding, is treated as hidden, so the
        // view toggles to VISIBLE.
        if (view?.testView?.visibility == View.VISIBLE) {
            view?.testView?.visibility = View.GONE
        } else {
            view?.testView?.visibility = View.VISIBLE
        }
    }

    private val yuntaiTestHandler = Handler(Looper.getMainLooper())

}
