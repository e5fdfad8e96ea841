/*
 * Fetches temporary STS credentials with an asynchronous OkHttp POST and copies them into the
 * application's shared stsOrVodModel, where the upload client reads them. Results are reported
 * through EventBus: STS_REQUEST_SUCCESS after a parsed response, STS_REQUEST_FAILURE after a
 * network error, a non-2xx status or a JSONException. The tokenExpired flag changes only the
 * payload, telling listeners whether this was a first request or a refresh after an upload token
 * expired.
 */
package com.quaneno.vodupload.requestHttp

import com.bridalor.drone.bean.CommonUrl
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.bean.StsOrVodModel
import com.quaneno.vodupload.util.VodUtil

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.HttpsURLConnection

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class RequestStsAuthorization {
    private val app: AlretraDroneApplication
    private val client: OkHttpClient

    init {
        app = AlretraDroneApplication.instance!!//获取Application对象
        // The hostname check uses the platform's default verifier against the server certificate.
        client = OkHttpClient.Builder()
                .hostnameVerifier { hostname, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) }
                .build()
    }

    /*-----------Sts请求获取Token  POST方式请求获取服务器Token相关信息  ，OKHTTP请求-----------------*/
    fun getOSSUploadInfo(mUrl: String, formBody: FormBody, tokenExpired: Boolean) {
        val builder = Request.Builder()
        LogX.e("--------------->mUrl:$mUrl")
        val mRequest = builder.url(CommonUrl.toServer(mUrl))
                .post(formBody)
                .build()

        // 4.请求加入调度
        client.newCall(mRequest).enqueue(object : Callback {
            // Runs on an OkHttp worker thread, as does onResponse, so events are posted off the
            // main thread. Timeouts and refused connections are only logged differently; every
            // IOException ends in the same failure event.
            override fun onFailure(call: Call, e: IOException) {
                if (e is SocketTimeoutException) {
                    LogX.e("sts判断超时异常")
                }
                if (e is ConnectException) {
                    LogX.e("sts判断连接异常")
                }

                sendRequestStatus(tokenExpired)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read before the status check, so it is consumed on both paths; it
                // can be read only once.
                val body = response.body
                val result = body?.string()

                if (!response.isSuccessful) {
                    LogX.e("====>请求失败:$response")
                    sendRequestStatus(tokenExpired)
                    return
                }

                try {
                    val jsonData = JSONObject(result)
                    // Credentials holds a nested object; getString returns its JSON text, which
                    // Gson maps by field name, e.g.
                    // {"Credentials":{"AccessKeyId":...,"Expiration":...}}.
                    val credentials = jsonData.getString("Credentials")

                    val stsOrVodModel = Gson().fromJson(credentials, StsOrVodModel::class.java)
                    // Copies into the existing shared model instead of replacing it, so any holder
                    // of that instance sees the new values.
                    app.stsOrVodModel.AccessKeyId = stsOrVodModel.AccessKeyId
                    app.stsOrVodModel.AccessKeySecret = stsOrVodModel.AccessKeySecret
                    app.stsOrVodModel.SecurityToken = stsOrVodModel.SecurityToken
                    app.stsOrVodModel.Expiration = stsOrVodModel.Expiration
                    LogX.e("Expiration :" + stsOrVodModel.Expiration)
                    //此处是向aliOSS服务器请求直传的token，仅此而已
                    if (tokenExpired) {
                        // Payload is stsTokenRequestSuccess for a refresh and stsRequestSuccess
                        // for a first request.
                        EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_SUCCESS.toString(), VodUtil.stsTokenRequestSuccess))
                    } else {
                        EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_SUCCESS.toString(), VodUtil.stsRequestSuccess))
                    }
                } catch (e: JSONException) {
                    e.fillInStackTrace()
                    sendRequestStatus(tokenExpired)
                    LogX.e("====>请求失败:" + e.message)
                }

            }
        })
    }

    /**
     * Example: tokenExpired true with an HTTP 500 posts STS_REQUEST_FAILURE carrying
     * stsTokenRequestFailed.
     */
    private fun sendRequestStatus(tokenExpired: Boolean) {
        LogX.e("sendRequestStatus 请求失败 ")
        if (tokenExpired) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_FAILURE.toString(), VodUtil.stsTokenRequestFailed))
        } else {
            EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_FAILURE.toString(), VodUtil.stsRequestFailed))
        }
    }
}
