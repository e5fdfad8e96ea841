/*
 * Passes a fetched RTC token on: a code-100 reply with a non-empty token goes to
 * sendAirRtcAndRtmToken under the RTC token transfer type and sets air4GData's RTC flag to 2,
 * while a failed request sets it to 0.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import okhttp3.Headers
import okhttp3.Response

class RtcTokenSendListener(private val activity: H717AActivity) : OkHttpUtil.OnDataListener {
    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        // Parsing and sending both run on the UI thread, and a reply with another code or an empty
        // token leaves the flag unchanged.
        activity.runOnUiThread {
            val bean = activity.gson.fromJson(json, GetTokenBean::class.java)
            if (bean.code == 100) {
                if (!TextUtils.isEmpty(bean.data)) {
                    activity.drone.sendMsgAPIH517A
                        .sendAirRtcAndRtmToken(
                            H517Constant.MAVTransferType.MAVTransferTypeRTCToken.value,
                            bean.data
                        )
                    activity.drone.air4GData
                        .setIsGetRtcToken(2)
                }
            }
        }
    }

    override fun onFailure(url: String?, error: String?) {
        activity.drone.air4GData
            .setIsGetRtcToken(0)
    }
}
