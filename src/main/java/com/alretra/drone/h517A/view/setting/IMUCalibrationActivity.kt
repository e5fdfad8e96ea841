/*
 * Runs the aircraft's IMU calibration screen. onCreate registers the activity as a drone listener,
 * the start button goes through startCalibration, and each IMU_CALIBRATION report reaches
 * showState on the UI thread. The calibrating flag links these steps: a report ends a calibration
 * only while the screen holds one as running. onDestroy takes the listener off again.
 */
package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ImuCalibrationNewBinding
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * IMU (gyro / horizontal) calibration of the aircraft. Start sends the calibration command with
 * the motors stopped; the aircraft reports its IMU state with IMU_CALIBRATION (1 needs
 * calibration, 2 calibrating, anything else calibrated). A calibration that ends while the state
 * still asks for one has failed.
 */
class IMUCalibrationActivity : AppCompatActivity(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var mVBinding: ImuCalibrationNewBinding
    private lateinit var drone: AlretraDrone
    /**
     * Set by startCalibration or by a state-2 report, and cleared only by showResult. While it is
     * true, further start taps are ignored, and a report of 1 or of any value other than 2
     * produces a result.
     */
    private var calibrating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVBinding = ImuCalibrationNewBinding.inflate(layoutInflater)
        setContentView(mVBinding.root)
        drone = (application as AlretraDroneApplication).drone
        mVBinding.calibartionLay.visibility = View.VISIBLE
        mVBinding.finishLay.visibility = View.GONE
        mVBinding.delayProgress.visibility = View.GONE
        mVBinding.close.setOnClickListener { finish() }
        mVBinding.finishBt.setOnClickListener { finish() }
        mVBinding.startBtn.setOnClickListener { startCalibration() }
        drone.events.addDroneListener(this)
    }

    private fun startCalibration() {
        // A tap while a calibration is running, or a tap without an air link, returns silently,
        // with no toast or text change.
        if (calibrating || !drone.airConnectionStatus.isAirConnection) return
        // The aircraft must stand still on the ground with the motors stopped.
        if (drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) return
        calibrating = true
        mVBinding.startBtn.isEnabled = false
        mVBinding.delayProgress.visibility = View.VISIBLE
        // The button stays disabled and the spinner stays up until the aircraft reports a state
        // other than 2.
        drone.sendMsgAPIH517A.imuCalibration()
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any?) {
        if (event != AlretraDroneInterfaces.DroneEventsType.IMU_CALIBRATION) return
        // A payload that is not an Int is dropped. showState changes views, so it is posted with
        // runOnUiThread on whatever thread delivers the event.
        val state = obj as? Int ?: return
        runOnUiThread { showState(state) }
    }

    private fun showState(state: Int) {
        // Example: after Start the aircraft reports 2 (spinner kept), then 0; calibrating is true,
        // so showResult(true) shows the finish layout. A 1 while calibrating shows failure.
        // Reports of 0 or 1 that arrive when nothing was started change nothing, but a 2 always
        // enters the calibrating state.
        when (state) {
            2 -> {
                calibrating = true
                mVBinding.startBtn.isEnabled = false
                mVBinding.delayProgress.visibility = View.VISIBLE
            }
            1 -> if (calibrating) showResult(false)
            else -> if (calibrating) showResult(true)
        }
    }

    /**
     * On failure the calibration layout stays and the start button is enabled again, so the user
     * can retry. Only success swaps to the finish layout.
     */
    private fun showResult(success: Boolean) {
        calibrating = false
        mVBinding.delayProgress.visibility = View.GONE
        mVBinding.startBtn.isEnabled = true
        mVBinding.text2.setText(if (success) R.string.alretra_calibration_success else R.string.alretra_calibration_failed)
        if (success) {
            mVBinding.calibartionLay.visibility = View.GONE
            mVBinding.finishLay.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so the drone's event list no longer
        // calls into the finished screen.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
