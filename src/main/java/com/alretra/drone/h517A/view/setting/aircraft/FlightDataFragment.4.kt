package com.alretra.drone.h517A.view.setting.aircraft

import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class FlightDataFragment : SettingBaseFragment(),
    AlretraDroneInterfaces.OnDroneListener {

    private var view: View? = null

    private var drone: AlretraDrone? = null
    private var mView: H517aSettingAircraftBinding? = null
    private var app: AlretraDroneApplication? = null

    private var isClickAVBt_open: Boolean = false  // 点击避障开启按钮
    private var isClickAVBt_close: Boolean = false  // 点击避障关闭按钮
    private var isClickAFBt_open: Boolean = false  // 点击避障迂回开启按钮

    /**
     * Redraws the three-button obstacle selector for mode 0 (off), 1 (hover) or 2 (detour); any
     * other value leaves the view unchanged.
     */
    private fun setAssistedFlightView(mode: Int) {
        when (mode) {
            0 -> { // 关闭
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_not_connected)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_graphic_obstacle_avoidance_not_connected)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.isSelected = false
                // The divider lines are toggled so that only the unselected neighbours show a
                // separator; line 1 is visible only in mode 0 and line 2 only in mode 2.
                mView?.vAFBtnLine1?.visibility = View.VISIBLE
                mView?.tvAirStopBtn?.isSelected = false
                mView?.vAFBtnLine2?.visibility = View.GONE
                mView?.tvAFCloseBtn?.isSelected = true
                mView?.assistedFlightTip?.text = activity?.getString(R.string.bz_tip3)

                // 避障关闭
                if (isClickAVBt_close) {
                    // Records which obstacle action the user confirmed, in shared state outside
                    // this fragment.
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Close_ObstacleStop.value
                    isClickAVBt_close = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips2))
                }
            }
            1 -> { // 悬停
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_graphic_obstacle_avoidance)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.isSelected = false
                mView?.vAFBtnLine1?.visibility = View.GONE
                mView?.tvAirStopBtn?.isSelected = true
                mView?.vAFBtnLine2?.visibility = View.GONE
                mView?.tvAFCloseBtn?.isSelected = false
                mView?.assistedFlightTip?.text = activity?.getString(R.string.bz_tip2)

                // 避障开启 - 悬停
                if (isClickAVBt_open) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Open_ObstacleStop.value
                    isClickAVBt_open = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips1))
                }
            }
            2 -> { // 迂回
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_detour_02)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_obstacle_avoidance_detour)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mView?.tvBypassBtn?.isSelected = true
                mView?.vAFBtnLine1?.visibility = View.GONE
                mView?.tvAirStopBtn?.isSelected = false
                mView?.vAFBtnLine2?.visibility = View.VISIBLE
                mView?.tvAFCloseBtn?.isSelected = false
                mView?.assistedFlightTip?.text = activity?.getString(R.string.obstacle_avoidance_behavior_tip1)

                // 避障开启迂回
                if (isClickAFBt_open) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Open_AssistedFlightStop.value
                    isClickAFBt_open = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips3))
                }
            }
        }
    }

    // Refuses the action (with a toast) while the aircraft is in mode 17 or a timed capture is ongoing.
    fun checkDo(): Boolean {
        // A null drone, air mode or camera counts as not blocking, so the action is allowed when
        // no aircraft state is known yet.
        if (drone == null || drone?.airMode == null || drone!!.airMode.airCurrentMode != 17) {
            // Both conditions must pass: the air mode must not be 17 and the timed capture status
            // must not be ongoing.
            if (drone == null || drone?.hCamera == null || drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                return true
            }
        }
        // Reached when either blocking condition holds; the caller gets false and should not go
        // on.
        app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
        return false
    }

    private fun setIsOpenPark(isOpen: Boolean) {
        if (isOpen) {
            // The stored value is the opposite of isOpen, and the icon follows isOpen, not the
            // stored value.
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true)
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun setWind(isClose: Boolean) {
        // The preference holds the negation of isClose, and the icon below is chosen by reading
        // that value back.
        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, !isClose)
        // The default false is never used here because the key was written just above.
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setAirGroundClearance(isClose: Boolean) {
        // Same pattern as the wind option: store the negated flag, then pick the icon from the
        // stored value.
        PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, !isClose)
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, false)) {
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * Only the icon changes here; nothing is written to preferences, so the caller keeps the
     * state.
     */
    private fun setQSMMode(opt: Boolean) {
        if (opt) {
            mView?.qsmOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.qsmOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setHSMMode(opt: Boolean) {
        if (opt) {
            mView?.hsmOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.hsmOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setGLMode(opt: Boolean) {
        if (opt) {
            mView?.glOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.glOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setTOFMode(opt: Boolean) {
        if (opt) {
            mView?.TOFOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.TOFOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }
}
