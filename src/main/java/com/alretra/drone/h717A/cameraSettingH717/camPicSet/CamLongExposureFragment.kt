/*
 * Shows and edits the camera's long-exposure setting. onCreateView registers this fragment as a
 * drone listener, fills the view from the camera state through setStatus, and wires the close/open
 * buttons, the seek bar and the minus/plus buttons. Each user action sets userSetting and sends a
 * command through sendSettingValue. Camera-parameter events call setStatus again, which enables
 * the controls only when the camera reports long-exposure snap mode with cameraMode 0. Otherwise,
 * while userSetting is set and the reported value differs from the local one, it resends the local
 * value, and it clears the flag once they match.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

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
import com.alretra.drone.R
import com.alretra.drone.databinding.CamLongExposureFragmentBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter.CamComp
import com.bridalor.drone.bean.H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE

class CamLongExposureFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var binding: CamLongExposureFragmentBinding? = null
    private var drone: AlretraDrone? = null
    /**
     * Local copy of the exposure value; the minus/plus handlers keep it in
     * SEEK_MIN_VALUE..SEEK_MAX_VALUE, and it is sent as param2.
     */
    private var longExposureValue = 0
    /**
     * Stays true until setStatus sees the camera report the same value as longExposureValue.
     */
    private var userSetting = false //表示用户是否修改过设置
    private val SEEK_MAX_VALUE = 100
    private val SEEK_MIN_VALUE = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CamLongExposureFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Registered here so camera-parameter events refresh this view; removed again in
        // onDestroy.
        if (drone?.events != null) {
            drone!!.events!!.addDroneListener(this)
        }
        // First fill from the camera state already cached on the drone, before any listener below
        // is attached.
        setStatus()
        binding!!.longExposureClose.setOnClickListener(this)
        binding!!.longExposureOpen.setOnClickListener(this)
        binding!!.longExposureBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Progress is read only when the drag ends, so one drag sends one command.
                longExposureValue = seekBar.progress
                userSetting = true
                setLongExposureValues()
            }
        })
        binding!!.longExposureBar.min = SEEK_MIN_VALUE.toFloat()
        binding!!.longExposureBar.max = SEEK_MAX_VALUE.toFloat()
        binding!!.CLongExposureDes.setOnClickListener {
            // Worked case: value 0 gives -1, which is clamped to 0, is not in 1..99, and falls to
            // the last branch, so it stays 0; value 5 gives 4 and is stored as 4.
            var currentValue = longExposureValue
            currentValue -= 1
            if (currentValue >= SEEK_MAX_VALUE) {
                currentValue = SEEK_MAX_VALUE
            }
            if (currentValue <= SEEK_MIN_VALUE) {
                currentValue = SEEK_MIN_VALUE
            }
            if (currentValue >= SEEK_MAX_VALUE) {
                longExposureValue = SEEK_MAX_VALUE
            } else if (currentValue in 1..SEEK_MAX_VALUE - 1) {
                longExposureValue = currentValue
            } else if (currentValue < 1) {
                longExposureValue = SEEK_MIN_VALUE
            }
            userSetting = true
            // The bar and labels are not changed here; they follow when setStatus runs on the
            // camera's next report.
            setLongExposureValues()
        }
        binding!!.CLongExposureAdd.setOnClickListener {
            // Worked case: value 99 gives 100, which takes the first branch and is stored as 100;
            // value 100 gives 101, which is clamped back to 100.
            var currentValue = longExposureValue
            currentValue += 1
            if (currentValue >= SEEK_MAX_VALUE) {
                currentValue = SEEK_MAX_VALUE
            }
            if (currentValue <= SEEK_MIN_VALUE) {
                currentValue = SEEK_MIN_VALUE
            }
            if (currentValue >= SEEK_MAX_VALUE) {
                longExposureValue = SEEK_MAX_VALUE
            } else if (currentValue in 1..SEEK_MAX_VALUE - 1) {
                longExposureValue = currentValue
            } else if (currentValue < 1) {
                longExposureValue = SEEK_MIN_VALUE
            }
            userSetting = true
            setLongExposureValues()
        }
        return binding!!.root
    }

    private fun setLongExposureValues() {
        // param1 1 pairs with the current value, matching what the open button sends.
        sendSettingValue(CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 1, longExposureValue)
    }

    override fun onClick(v: View?) {
        // Close sends param1 0 and open sends param1 1, both with a fixed 50 rather than
        // longExposureValue.
        if (v === binding!!.longExposureClose) {
            userSetting = true
            sendSettingValue(CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 0, 50)
        } else if (v === binding!!.longExposureOpen) {
            userSetting = true
            sendSettingValue(CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 1, 50)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Only camera-parameter events refresh the view; every other event type is ignored.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> setStatus()
            else -> {}
        }
    }

    private fun setStatus() {
        if (drone != null) {
            if (drone!!.hCamera != null) {
                // The early return below skips the greyed-out path, so userSetting is left
                // untouched while the mode is active.
                if (drone!!.hCamera!!.snap_mode == VPS_SNAP_MODE_LONG_EXPOSURE.value && drone!!.hCamera!!.cameraMode == 0) {
                    binding!!.longExposureBar.isEnabled = true
                    binding!!.longExposureLay.alpha = 1f
                    binding!!.longExposureClose.isSelected = false
                    binding!!.longExposureClose.setBackgroundResource(R.drawable.shape_super_light_btn_bg)
                    binding!!.longExposureOpen.isSelected = true
                    binding!!.longExposureOpen.setBackgroundResource(R.drawable.shape_super_light_select_btn_bg)
                    // A reported value of 0 or below shows "N/A", puts the bar at 0 and resets the
                    // local value to the minimum.
                    if (drone!!.hCamera!!.longExposureValue > 0) {
                        longExposureValue = drone!!.hCamera!!.longExposureValue
                        binding!!.longExposureBar.setProgress(longExposureValue.toFloat())
                        binding!!.CLongExposureValue.text = longExposureValue.toString()
                        binding!!.longExposureValue.text = longExposureValue.toString()
                    } else {
                        longExposureValue = SEEK_MIN_VALUE
                        binding!!.longExposureBar.setProgress(0f)
                        binding!!.CLongExposureValue.text = "N/A"
                        binding!!.longExposureValue.text = "N/A"
                    }
                    return
                }
            }
        }
        // Reached when drone or hCamera is null, or when the mode check fails.
        binding!!.longExposureBar.isEnabled = false
        binding!!.longExposureLay.alpha = 0.5f
        binding!!.longExposureClose.isSelected = true
        binding!!.longExposureClose.setBackgroundResource(R.drawable.shape_super_light_select_btn_bg)
        binding!!.longExposureOpen.isSelected = false
        binding!!.longExposureOpen.setBackgroundResource(R.drawable.shape_super_light_btn_bg)
        // With no pending user change, the view copies the camera's value, using the same rule as
        // the enabled branch.
        if (!userSetting) { //相机数据更新
            if (drone!!.hCamera!!.longExposureValue > 0) {
                longExposureValue = drone!!.hCamera!!.longExposureValue
                binding!!.longExposureBar.setProgress(longExposureValue.toFloat())
                binding!!.CLongExposureValue.text = longExposureValue.toString()
                binding!!.longExposureValue.text = longExposureValue.toString()
            } else {
                longExposureValue = SEEK_MIN_VALUE
                binding!!.longExposureBar.setProgress(0f)
                binding!!.CLongExposureValue.text = "N/A"
                binding!!.longExposureValue.text = "N/A"
            }
        } else { //用户设置后
            // Worked case: the user steps to 31. If the camera reports 31, the flag is cleared and
            // nothing is sent. If it reports 30, the code goes on to resend 31.
            if (drone != null && drone!!.hCamera != null && longExposureValue == drone!!.hCamera!!.longExposureValue) { //当长曝光值等于返回的值时清除之前记录点击状态
                userSetting = false
                return
            }
            // When isFastClick reports true for this key and 200, the resend is skipped, so a
            // burst of camera reports does not send repeated commands.
            if (Utils.isFastClick("superLightSet2", 200)) {
                return
            }
            sendSettingValue(CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 1, longExposureValue)
        }
    }

    override fun onDestroy() {
        // Unregisters the listener added in onCreateView so the drone stops calling back into this
        // fragment.
        if (drone != null) {
            drone!!.events?.removeDroneListener(this)
        }
        super.onDestroy()
    }

    private fun sendSettingValue(type: Int, param1: Int, param2: Int) {
        // Logs each command before sending it; the command is dropped without notice when drone or
        // sendMsgAPIH517A is null.
        LogX.e("=========相机设置====type:$type param1:$param1 param2:$param2")
        if (drone != null) {
            if (drone!!.sendMsgAPIH517A != null) {
                drone!!.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
            }
        }
    }
}
