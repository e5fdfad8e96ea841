package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Message
import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

// Wi-Fi signal settings screen: the authentication label, frequency, FPV stream toggle,
// direct-line option and FPV mode highlighting, plus drone event dispatch to the handler.
class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    private var mVDBind: H517aSettingWifiSignalBinding? = null

    private var app: AlretraDroneApplication? = null

    private var mMyHandler: MyHandler? = null

    // Stored authentication type: 0 = FCC, 1 = CE
    private fun getUnit() {
        val authType = PreferencesUtils.getInstance().getInt("AUTHEN_TYPE", Common.WifiAuthenType.AUTHEN_TYPE_FCC.value)
        // Values other than 0 and 1 leave the label as it was. FCC is the default when nothing is
        // stored.
        when (authType) {
            0 -> mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_FCC))
            1 -> mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_CE))
            else -> {}
        }
    }


    private fun airIsConnection():Boolean {
        var flag = true
        // This throws if drone is still null. When the drone is disconnected, a toast is shown and
        // false is returned.
        if (!drone!!.airConnectionStatus.isAirConnection) {

            flag = false
            app?.toastUtil?.showToast(mActivity, resources.getString(R.string.disconnected))
        }
        return flag
    }

    private fun setFrequency(isHD: Boolean) {
        if (isHD)
            // HD sends 10 and any other case sends 5. This call does not change any label on
            // screen.
            drone?.sendMsgAPIH517A?.setFrequency(10)
        else
            drone?.sendMsgAPIH517A?.setFrequency(5)
    }

    /**
     * The argument is the current playing state and the method flips it. True stores false, shows
     * the switch-on image and requests STREAM_OFF. False does the reverse.
     */
    private fun isOPenFPV(isPlay: Boolean) {
        if (isPlay) {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, false)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on);
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off);
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
    }

    private var isOPenDirectineTemp:Int = 0;
    private fun isOPenDirectine(userOPDirectLine:Int) {

        // The last applied value is cached, so repeated identical reports do not reset the tip and
        // image. The cache starts at 0, so a first report of 0 changes nothing on screen.
        if (isOPenDirectineTemp != userOPDirectLine) {
            // Value 1 shows tip4 with the switch-off image. Any other value shows tip2 with the
            // switch-on image.
            if (userOPDirectLine == 1) {
                mVDBind?.directLineTip?.setText(getString(R.string.direct_line_tip4))
                mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_off);
            } else {
                mVDBind?.directLineTip?.setText(getString(R.string.direct_line_tip2))
                mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_on);
            }
            isOPenDirectineTemp = userOPDirectLine;
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mobject: Any) {
        // Events are only turned into Message codes 1 to 7 and posted to the handler, so the view
        // work runs on the handler's thread, not the listener's. Other events are dropped.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                val message = Message()
                message.what = 1
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                val message = Message()
                message.what = 2
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO -> {
                val message = Message()
                message.what = 3
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val message = Message()
                message.what = 4
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.H_DIRECT_LINE_OPTION -> {
                val message = Message()
                // The payload arrives in mobject and must be an Int, or this cast throws; only
                // this event carries data, passed on in arg1.
                message.arg1 = (mobject as Int)
                message.what = 5
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS -> {
                val message = Message()
                message.what = 6
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL -> {
                val message = Message()
                message.what = 7
                mMyHandler?.sendMessage(message)
            }
            else -> {}
        }
    }
    private fun setFpvModeView(mode: Int) {
        // Exactly one button ends up selected. bg1, bg2 and bg3 are the first, middle and last
        // button backgrounds. A mode matching none of the three values leaves the buttons
        // unchanged.
        if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvUHDMode?.setSelected(true)
            mVDBind?.tvFpvHdMode?.setSelected(false)
            mVDBind?.tvFpvSmoothMode?.setSelected(false)
        } else if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value) {
            // With the UHD button shown, HD is the middle button; otherwise it is the first one
            if( mVDBind!!.tvFpvUHDMode.visibility == View.VISIBLE){
                mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvUHDMode?.setSelected(false)
                mVDBind?.tvFpvHdMode?.setSelected(true)
                mVDBind?.tvFpvSmoothMode?.setSelected(false)
            }else{
                // HD takes the first-button background here because the UHD button is not visible.
                // The UHD button's state is left untouched.
                mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvHdMode?.setSelected(true)
                mVDBind?.tvFpvSmoothMode?.setSelected(false)
            }
        } else if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value) {
            mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)

            mVDBind?.tvFpvUHDMode?.setSelected(false)
            mVDBind?.tvFpvHdMode?.setSelected(false)
            mVDBind?.tvFpvSmoothMode?.setSelected(true)
        }
    }

    private fun setFpvMode(mode: Int) {
        // This only sends the mode as the FPV_MODE component parameter. The buttons are
        // highlighted separately by setFpvModeView.
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_FPV_MODE.value,mode);
    }
}
