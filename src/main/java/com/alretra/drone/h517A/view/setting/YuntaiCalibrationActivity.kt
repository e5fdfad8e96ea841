/*
 * Runs one gimbal advanced calibration chosen by the caller's "type" extra. onCreate picks the tip
 * text for that type and registers for drone events. Start sends the calibration for the same
 * type. Replies are filtered by type and passed to showState on the UI thread; showState moves the
 * progress bar or, through finishCalibration, ends the run. Axis readings are shown whenever the
 * aircraft sends them. The calibrating flag blocks a second start until a result arrives.
 */
package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActYuntaiCalibrationBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Gimbal advanced calibration. The "type" extra is the gimbal calibration component
 * (H517Constant.GIMBAL_CAL: 1 advanced, 2 advanced horizontal). Start sends the calibration to the
 * gimbal; the aircraft answers with ALRETRA_YUNTAI_CALIBRATION_BUS (CloudSetBean: state 0 running
 * with progress of totalProgress, 1 done, 2 failed) and the measured axes with GIMBLALCAL_BUS.
 */
class YuntaiCalibrationActivity : AppCompatActivity(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var mVBinding: ActYuntaiCalibrationBinding
    private lateinit var drone: AlretraDrone
    /**
     * Defaults to the advanced component. onCreate replaces it from the intent, and it is used
     * both for the command and for matching each CloudSetBean reply.
     */
    private var type = H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value
    private var calibrating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVBinding = ActYuntaiCalibrationBinding.inflate(layoutInflater)
        setContentView(mVBinding.root)
        drone = (application as AlretraDroneApplication).drone
        // An intent without the extra keeps the default advanced value.
        type = intent.getIntExtra("type", type)
        val horizontal = type == H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value
        // Only one tip is visible: the horizontal type shows its own tip, and every other type
        // shows the general one.
        mVBinding.tvHorizontalAdvancedCalibrationTip.visibility = if (horizontal) View.VISIBLE else View.GONE
        mVBinding.tvYuntaiCalibrationTip.visibility = if (horizontal) View.GONE else View.VISIBLE
        mVBinding.pbYTCalibratProcessBar.visibility = View.GONE
        mVBinding.llCalibrationParameter.visibility = View.GONE
        mVBinding.close.setOnClickListener { finish() }
        mVBinding.startBtn.setOnClickListener { startCalibration() }
        drone.events.addDroneListener(this)
    }

    private fun startCalibration() {
        if (calibrating) return
        // Unlike the IMU screen, a missing link gives the failure toast instead of doing nothing.
        if (!drone.airConnectionStatus.isAirConnection) {
            Toast.makeText(this, R.string.alretra_zino_yuntai_calibration_failed, Toast.LENGTH_SHORT).show()
            return
        }
        calibrating = true
        mVBinding.startBtn.isEnabled = false
        // The bar is reset to 0 before it is shown, so a bar left from an earlier run does not
        // start full.
        mVBinding.pbYTCalibratProcessBar.progress = 0
        mVBinding.pbYTCalibratProcessBar.visibility = View.VISIBLE
        drone.sendMsgAPIH517A.sendYunTaiAdvancedCalibration(type)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS -> {
                val bean = obj as? CloudSetBean ?: return
                // A reply for the other calibration component is ignored, so it cannot move this
                // screen's bar or end its run.
                if (bean.type.toInt() != type) return
                runOnUiThread { showState(bean) }
            }
            // The axis values are read from drone.gimblalBean, not from the event payload. They
            // are shown whenever this event arrives, whether or not a calibration was started
            // here.
            AlretraDroneInterfaces.DroneEventsType.GIMBLALCAL_BUS -> runOnUiThread {
                mVBinding.llCalibrationParameter.visibility = View.VISIBLE
                mVBinding.tvXParameter.text = drone.gimblalBean.axis_x.toString()
                mVBinding.tvYParameter.text = drone.gimblalBean.axis_y.toString()
                mVBinding.tvZParameter.text = drone.gimblalBean.axis_z.toString()
            }
            else -> {}
        }
    }

    private fun showState(bean: CloudSetBean) {
        when (bean.state.toInt()) {
            0 -> {
                calibrating = true
                mVBinding.startBtn.isEnabled = false
                mVBinding.pbYTCalibratProcessBar.visibility = View.VISIBLE
                // A totalProgress of 0 leaves the bar's max and progress as they were, so there is
                // never a zero max. For example, progress 30 of 120 fills a quarter of the bar.
                if (bean.totalProgress > 0) {
                    mVBinding.pbYTCalibratProcessBar.max = bean.totalProgress.toInt()
                    mVBinding.pbYTCalibratProcessBar.progress = bean.progress.toInt()
                }
            }
            // Only state 1 counts as success; 2 and any other value except 0 count as failure.
            1 -> finishCalibration(R.string.alretra_zino_yuntai_calibration_success)
            else -> finishCalibration(R.string.alretra_zino_yuntai_calibration_failed)
        }
    }

    /**
     * tip is a string resource id used for both the text view and the toast. The start button is
     * enabled again on success too, so the same calibration can be run again.
     */
    private fun finishCalibration(tip: Int) {
        calibrating = false
        mVBinding.startBtn.isEnabled = true
        mVBinding.pbYTCalibratProcessBar.visibility = View.GONE
        mVBinding.text2.setText(tip)
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so replies stop reaching the finished
        // screen.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
