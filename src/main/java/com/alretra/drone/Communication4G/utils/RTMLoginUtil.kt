/*
 * Logs the two RTM clients held by the app's RTM manager in and out. The bridge client logs in as
 * <sn>_phone and the joystick client as <sn>_joystic, each with a token read from preferences.
 * Results go to the callback with type 1 for the bridge client and 2 for the joystick one.
 */
package com.alretra.drone.Communication4G.utils

import android.content.Context

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.RTMSendMessageBus
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraHandleMessageApp

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient

class RTMLoginUtil {

    /**桥梁的RTM接口*/
    var mRtmMAVLinkClient: RtmClient? = null
    /**手柄的RTM接口*/
    var mRtmMAVLinkUDPClient: RtmClient? = null

    interface RTMLoginCallback {
        fun onRTMLoginFailure(type: Int)
        fun onRTMLoginSuccess(type: Int)
    }

    /**
     * Both clients are read once here, so they must already exist in the manager; a client created
     * later is not seen by this instance.
     */
    constructor(context: Context, rtmLoginCallback: RTMLoginCallback) {
        mContext = context
        loginCallback = rtmLoginCallback
        val manager = AlretraHandleMessageApp.getRTMManager()!!
        mRtmMAVLinkClient = manager.getRtmMAVLinkClient()
        mRtmMAVLinkUDPClient = manager.getRtmMAVLinkJoysticClient()
    }

    var loginCallback: RTMLoginCallback
    var mContext: Context

    fun doRTMLoginPhone(sn: String) {
        // Login is skipped entirely while 4G is logged out; the logout calls do not check this
        // flag.
        if (APPSetting.isLogout4G) {
            return
        }

        if (mRtmMAVLinkClient != null) {
            // An unset token is sent as an empty string; with serial ABC the user id is ABC_phone.
            mRtmMAVLinkClient!!.login(PreferencesUtils.getInstance().getString("RTM_USER_TOKEN", ""),
                    sn + "_phone",
                    object : ResultCallback<Void> {
                        override fun onSuccess(responseInfo: Void?) {
                            loginCallback.onRTMLoginSuccess(1)
                        }

                        override fun onFailure(errorInfo: ErrorInfo) {
                            // The failure is also posted as a sticky RTMSendMessageBus, so
                            // subscribers that arrive later still receive it.
                            loginCallback.onRTMLoginFailure(1)
                            RxBus.getDefault().postSticky(RTMSendMessageBus(errorInfo, 1, 1))
                        }
                    }
            )
        }
    }

    fun doRTMLoginJoystick(sn: String) {
        if (APPSetting.isLogout4G) {
            return
        }
        if (mRtmMAVLinkUDPClient != null) {
            mRtmMAVLinkUDPClient!!.login(PreferencesUtils.getInstance().getString("RTM_JOYSTIC_USER_TOKEN", ""),
                    sn + "_joystic",
                    object : ResultCallback<Void> {
                        override fun onSuccess(responseInfo: Void?) {
                            loginCallback.onRTMLoginSuccess(2)
                        }

                        override fun onFailure(errorInfo: ErrorInfo) {
                            loginCallback.onRTMLoginFailure(2)
                            RxBus.getDefault().postSticky(RTMSendMessageBus(errorInfo, 1, 2))
                        }
                    }
            )
        }
    }

    fun doRTMLogoutPhone() {
        if (mRtmMAVLinkClient != null) {
            // Passing null means the logout result is not reported.
            mRtmMAVLinkClient!!.logout(null)
        }
    }

    fun doRTMLogoutJoystick() {
        if (mRtmMAVLinkUDPClient != null) {
            mRtmMAVLinkUDPClient!!.logout(null)
        }
    }

}
