/*
 * Shows and edits one camera parameter, sent to the drone as the CCT component together with an
 * auto/manual flag. User input (the seek bar, the minus and plus buttons, the auto and manual
 * buttons) updates the local value and sends it through sendSettingValue. The drone's
 * camera-parameter events call setStatus, which redraws the controls from the drone's reported
 * hCamera state. In manual mode, setStatus resends the local value if it still differs from the
 * drone's value. The listener registered in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamSwFragmentBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class SwFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Flag sent with each command: onClick sets 0 for manual and 1 for auto. setStatus decides the
     * UI mode from the drone's hCamera.swStatus, not from this field.
     */
    private var swStatus = 0
    /**
     * Local working value on the seek bar's scale; the text views show it multiplied by 100, so 35
     * is shown as 3500.
     */
    private var swValue = 0f
    private lateinit var mVDBind: CamSwFragmentBinding
    /**
     * Bounds for both the seek bar and the minus/plus buttons, so stepping stays within 20..80.
     */
    private var SEEK_MAX_VALUE = 80f
    private var SEEK_MIN_VALUE = 20f
    private var app:AlretraDroneApplication?=null
    private var drone: AlretraDrone?=null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mVDBind = CamSwFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // Registration is paired with removeDroneListener in onDestroy; without that removal,
        // events would keep reaching a destroyed view.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        // Expects the drone and its hCamera to be present when the view is created; the non-null
        // assertion throws otherwise.
        swValue = drone?.hCamera?.swValue!!.toFloat()
        mVDBind.videoBitBar.setProgress(swValue)
        mVDBind.CSwValue.text = "${(swValue*100).toInt()}"
        mVDBind.seekBarValue.text = "${(swValue*100).toInt()}"
        setStatus()
        mVDBind.auto.setOnClickListener(this)
        mVDBind.manual.setOnClickListener(this)
        mVDBind.videoBitBar.min= SEEK_MIN_VALUE
        mVDBind.videoBitBar.max = SEEK_MAX_VALUE
        mVDBind.videoBitBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Sends on every change while dragging, and again in onStopTrackingTouch, so the final
            // position is always sent even if intermediate sends are lost.
            override fun onSeeking(seekParams: SeekParams) {
                val seekBar = seekParams.seekBar
                var progress = seekBar.progress

                swValue = progress.toFloat()
                setSwValues()

                mVDBind.seekBarValue.text="${progress*100}"
                mVDBind.CSwValue.text = "${progress*100}"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val progress = seekBar.progress
                swValue = progress.toFloat()
                setSwValues()
            }
        })

        mVDBind.CSwDes.setOnClickListener {
            // Steps down by one and clamps to 20..80. For example, 50 becomes 49, and 20 gives 19,
            // which is clamped back to 20. The bar and text are not updated here; they refresh
            // when the drone reports back through setStatus.
            var subNumber = swValue - 1.0f

            if (subNumber >= SEEK_MAX_VALUE) {
                subNumber = SEEK_MAX_VALUE
            }
            if (subNumber <= SEEK_MIN_VALUE) {
                subNumber = SEEK_MIN_VALUE
            }

            if (subNumber >= SEEK_MAX_VALUE) {
                swValue = SEEK_MAX_VALUE
            } else {
                if (subNumber >= 1.0f && subNumber <= SEEK_MAX_VALUE - 1.0f) {
                    swValue = subNumber
                } else if (subNumber < 1.0f) {
                    swValue = SEEK_MIN_VALUE
                }
            }
            setSwValues()
        }

        mVDBind.CSwAdd.setOnClickListener {
            // Mirrors the minus button: 79 gives 80, which is stored as the maximum, and 80 gives
            // 81, which is clamped to 80.
            var subNumber = swValue + 1.0f

            if (subNumber >= SEEK_MAX_VALUE) {
                subNumber = SEEK_MAX_VALUE
            }
            if (subNumber <= SEEK_MIN_VALUE) {
                subNumber = SEEK_MIN_VALUE
            }

            if (subNumber >= SEEK_MAX_VALUE) {
                swValue = SEEK_MAX_VALUE
            } else {
                if (subNumber >= 1.0f && subNumber <= SEEK_MAX_VALUE - 1.0f) {
                    swValue = subNumber
                } else if (subNumber < 1.0f) {
                    swValue = SEEK_MIN_VALUE
                }
            }
            setSwValues()
        }
        return mVDBind.getRoot()
    }
    /**
     * Sends the local value truncated to Int, together with the current swStatus flag.
     */
    private fun setSwValues() {
        sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value, swStatus, swValue.toInt())
    }

    override fun onClick(v: View) {
        if (v == mVDBind.manual) {
            swStatus = 0
            // Switching to manual sends the drone's current value, so the camera keeps its present
            // setting instead of jumping to the local one.
            sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value, swStatus, drone?.hCamera?.swValue!!)
        } else if (v == mVDBind.auto) {
            swStatus = 1
            sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value, swStatus, 0)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?,extra:Any?) {
        when (event) {
            // Redraws at most as often as Utils.isFastClick allows for the "setStatus" key with
            // 1000, so bursts of parameter events do not repaint on every one.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> if (!Utils.isFastClick(
                    "setStatus",
                    1000
                )
            ) {

                setStatus()
            }
            else -> {

            }
        }
    }

    private fun setStatus() {
        // Auto mode: the bar is disabled and dimmed, and it only mirrors the drone's value. A
        // value of 0 or below shows N/A and resets the local value to the minimum, 20.
        if (drone != null && drone?.hCamera != null && drone?.hCamera!!.swStatus == 1) {
            mVDBind.videoBitBar.isEnabled=false
            mVDBind.swLayt.alpha=0.5f
            mVDBind.switchImg.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_auto_button
                )
            )
            if (drone?.hCamera?.swValue!! > 0) {
                swValue = drone?.hCamera?.swValue!!.toFloat()
                mVDBind.videoBitBar.setProgress(swValue)
                mVDBind.CSwValue.text = "${(swValue*100).toInt()}"
                mVDBind.seekBarValue.text = "${(swValue*100).toInt()}"
            } else {
                swValue=SEEK_MIN_VALUE
                mVDBind.videoBitBar.setProgress(0f)
                mVDBind.CSwValue.text  ="N/A"
                mVDBind.seekBarValue.text  ="N/A"
            }
        } else {
            mVDBind.videoBitBar.isEnabled=true
            mVDBind.swLayt.alpha=1f
            mVDBind.switchImg.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_m_button
                )
            )
            //回填数据
            if (swValue == drone?.hCamera?.swValue!!.toFloat()) {
                //回填数据
                if (drone?.hCamera!!.swValue > 0) {
                    // The drone confirmed the local value, so the displayed value is taken from
                    // it.
                    swValue = drone?.hCamera!!.swValue.toFloat()
                    mVDBind.videoBitBar.setProgress(swValue)
                    mVDBind.CSwValue.text = "${(swValue*100).toInt()}"
                    mVDBind.seekBarValue.text = "${(swValue*100).toInt()}"
                } else {
                    swValue=SEEK_MIN_VALUE
                    mVDBind.videoBitBar.setProgress(0f)
                    mVDBind.CSwValue.text  ="N/A"
                    mVDBind.seekBarValue.text  ="N/A"
                }
            } else {
                // The drone's value differs from the local one, for example after a minus/plus
                // tap, so the local value is resent. The "swSet2" key with 200 limits how often
                // this retry goes out.
                if (!Utils.isFastClick(
                        "swSet2",
                        200
                    )
                ) {
                    sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value, swStatus, swValue.toInt())
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the listener added in onCreateView before the fragment is destroyed.
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        super.onDestroy()
    }

    private fun sendSettingValue(type: Int,atuo: Int,value: Int) {
        LogX.e("=========相机设置====type:$type atuo:$atuo value:$value")
        // Logs the command, then forwards it. If the drone or its message API is null, the safe
        // calls skip the send without error.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(
            type, atuo, value
        )
    }
}
