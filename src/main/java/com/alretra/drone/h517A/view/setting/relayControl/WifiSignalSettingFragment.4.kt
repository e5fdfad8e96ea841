package com.alretra.drone.h517A.view.setting.relayControl

import android.view.View
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null

    private var mVDBind: H517aSettingWifiSignalBinding? = null

    private var antiFlickerStatusTemp = -1

    // Status values: 0 = anti-flicker off, 2 = 50Hz, 3 = 60Hz
    private fun updateAntiFlickerStatus(antiFlickerStatus: Int) {
        // Returning early when the status is unchanged avoids redrawing the three buttons on every
        // repeated report; the cached value starts at -1 so the first real status always draws.
        if (antiFlickerStatusTemp == antiFlickerStatus) return
        // Any status other than 0, 2 or 3 matches no branch, leaves the buttons as they were, and
        // is still stored as the cached status below.
        when (antiFlickerStatus) {
            2 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg2)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = true
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
            3 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg3)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                // The divider next to the unselected pair stays visible and the one touching the
                // selected button is hidden, so only line 1 shows when 60Hz is chosen.
                mVDBind?.vAFBtnLine1?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = true
            }
            0 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg1)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = true
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
        }
        // The cached status is stored only after the views are set, so the next call compares
        // against what is actually on screen.
        antiFlickerStatusTemp = antiFlickerStatus
    }

    private fun sendH517PFPV(isChecked: Boolean) {
        // Checked sends the 480P code for the FPV resolution parameter and unchecked sends 720P.
        if (isChecked)
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_FPV_RES.value, CameraParamenter.CamFPVRes.CAM_FPV_480P.value)
        else
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_FPV_RES.value, CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
    }

    private fun sendSettingparam(type: Int, param: Int) {
        // This only logs; the value is sent just when a drone is set and its H517A sender is
        // present, and is otherwise dropped.
        LogX.e("sendCameraParameter type:" + type + " value:" + param)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, param)
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // The listener must be removed so a destroyed fragment no longer receives drone callbacks;
        // this throws if the drone was never set.
        drone!!.events.removeDroneListener(this)
        // The timers are cancelled by name, so these keys must match the ones used when they were
        // started.
        RxTimerUtil.cancel("pbAntiFlickerClose")
        RxTimerUtil.cancel("pbAntiFlicker50hz")
        RxTimerUtil.cancel("pbAntiFlicker60hz")
        RxTimerUtil.cancel("fpvModeProgress")
    }

    private fun showDeleteDialog(des: String) {
        val mapChooseDialog = MapChooseDialog(mActivity, resources.getString(R.string.title_alert), des, resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        mapChooseDialog.show(mActivity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // The stored type toggles between 2 and 1, where 0 is the default when nothing is
                // stored; the icon shows the new state.
                if (PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0) == 2) {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 1)
                } else {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 2)
                }
                mapChooseDialog.dismiss()
                // The activity finishes before the restart event goes out, so the restarted
                // control does not come back to this screen.
                mActivity.finish()
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.RESTART_CONTROL, drone?.airBaseParameters?.airSelectMode)
            }

            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }

    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    private fun setAvoidVideoBtnsEnabledNo() {
        // Every button is reached with !!, so this throws if the binding is null or was released.
        mVDBind?.rlAvoidanceVideoBtns!!.alpha = 0.3f
        mVDBind?.btnAvoidanceVideoClose!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo1!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo2!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo3!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo4!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo5!!.isEnabled = false
    }

}
