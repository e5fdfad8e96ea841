/*
 * Handles an RTC token reply: code 100 stores the token as RTC_TOKEN and joins the RTC view, while
 * a failure posts a message with what 5 and bus.sn to the activity handler, delayed 3000 ms.
 */
package com.alretra.drone.h717A

import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response

class RtcTokenResponseListener(
    private val activity: H717AActivity,
    private val bus: RTCTokenBus
) :
    OkHttpUtil.OnDataListener {
    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        //返回数据，如果成功那么返回100，同时data处会有token字符串；
        val bean = activity.gson.fromJson(json, GetTokenBean::class.java)
        if (bean.code == 100) {
            // This work is posted to the UI thread, and a null videoFragment skips the join while
            // the token is still stored.
            activity.runOnUiThread {
                PreferencesUtils.getInstance()
                    .putString("RTC_TOKEN", bean.data)
                activity.videoFragment?.joinRtcView()
            }
        }
    }

    override fun onFailure(url: String?, error: String?) {
        val msg = activity.mMyHandler?.obtainMessage()
        msg!!.what = 5
        msg.obj = bus.sn
        activity.mMyHandler?.sendMessageDelayed(msg, 3000)
    }

}
