/*
 * Sends form POSTs to the server and turns each reply into an EventBus event, so callers never get
 * a return value and must subscribe for results. synUploadInfo first checks whether the STS token
 * is overdue, and if it is, it posts a token-expired event and sends nothing. Otherwise it
 * enqueues the request, and the OkHttp callback picks the event type from requestType. Home-list
 * replies are paired with the tab captured before sending. Network errors and non-2xx replies each
 * post their own failure events.
 */
package com.quaneno.vodupload.requestHttp

import com.bridalor.drone.bean.CommonUrl
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType.*
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class SynDataToService {
    private val app = AlretraDroneApplication.instance!!

    fun synUploadInfo(mUrl: String, formBody: FormBody, requestType: Int) {
        // A new client is built on every call, with 30-second connect and read limits, so no
        // settings carry over between requests.
        val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()
        LogX.e("--------------->mUrl:$mUrl     ,requestType: $requestType")
        // The request is skipped only when the token is overdue and switchService is false; when
        // switchService is true the request is sent even with an overdue token.
        if (TVUtil.stsIsOverdue() && !TVUtil.switchService) {
            EventBus.getDefault().post(OSSMessageEvent(OSS_UPLOAD_TOKEN_EXPIRED.toString(),VodUtil.oosUploadTokenException))
            return
        }
        // The tab shown when the request goes out: a home list's answer goes to that tab.
        val page = TVUtil.fragmentCurrentPage
        // The form is posted to the address that CommonUrl.toServer builds from mUrl.
        val request: Request = Request.Builder().url(CommonUrl.toServer(mUrl)).post(formBody).build()
        val call = client.newCall(request)
        // enqueue returns at once, and OkHttp runs both callbacks on its own worker thread, so
        // results reach screens only through the posted events.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A timeout posts the timeout event and then also the connection-error event
                // below, so subscribers see two NETWORK_EXCEPTION events for it.
                if (e is SocketTimeoutException) {
                    //判断超时异常
                    LogX.e("----------->判断超时异常")
                    EventBus.getDefault().post(
                        OSSMessageEvent(
                            NETWORK_EXCEPTION.toString(),
                            VodUtil.requestTimeout
                        )
                    )
                }
                EventBus.getDefault().post(
                    OSSMessageEvent(
                        NETWORK_EXCEPTION.toString(),
                        VodUtil.requestConnExcepiton
                    )
                )
                LogX.e("----------->判断连接异常")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here, before the status check, because OkHttp's body string can
                // be consumed only once.
                val result = response.body?.string()
                // requestType picks the event. For example, 2 gives HOME_REQUEST_SUCCESS carrying
                // Pair(page, body), and 3 gives TOUCH_SMALL_BUTTON with the bare body. A
                // successful reply whose type matches no branch posts nothing.
                if (response.isSuccessful) {
                    if (requestType == 1) {
                        //vod上传成功同步后台
                        EventBus.getDefault()
                            .post(OSSMessageEvent(SYN_UPLOAD_SUCCESS.toString(), result!!))
                    } else if (requestType == 2) {
                        //首页
                        EventBus.getDefault()
                            .post(OSSMessageEvent(HOME_REQUEST_SUCCESS.toString(), Pair(page, result!!)))
                    } else if (requestType == 3) {
                        //点赞收藏
                        EventBus.getDefault()
                            .post(OSSMessageEvent(TOUCH_SMALL_BUTTON.toString(), result!!))
                    } else if (requestType == 4) {
                        //获取评论
                        EventBus.getDefault()
                            .post(OSSMessageEvent(GET_SINGLE_CONNMENTS.toString(), result!!))
                    } else if (requestType == 5) {
                        //发布评论
                        EventBus.getDefault()
                            .post(OSSMessageEvent(PUBLISH_CONNMENTS.toString(), result!!))
                    } else if (requestType == 6) {
                        EventBus.getDefault()
                            .post(OSSMessageEvent(USERINFO_TITLE_DATA_SUCCESS.toString(), result!!))
                    } else if (requestType == 7) {
                        //获取内容
                        EventBus.getDefault()
                            .post(OSSMessageEvent(USERINFO_CONTENT_DATA_SUCCESS.toString(), result!!))
                    } else if (requestType == 8) {
                        //删除内容
                        EventBus.getDefault()
                            .post(OSSMessageEvent(DELETE_USER_WORKS.toString(), result!!))
                    } else if (requestType == VodUtil.upLoadMore) {
                        EventBus.getDefault()
                            .post(OSSMessageEvent(HOME_UP_LOAD_MORE.toString(), Pair(page, result!!)))
                    } else if (requestType == VodUtil.downLoadLatest) {
                        EventBus.getDefault()
                            .post(OSSMessageEvent(HOME_DONW_LOAD_LATEST.toString(), Pair(page, result!!)))
                    } else if (requestType == VodUtil.requestUserInfoTag) {
                        EventBus.getDefault()
                            .post(OSSMessageEvent(REQUEST_USER_INFO.toString(), result!!))
                    } else if (requestType == VodUtil.synUploadVodSuccess) {
                        // Only this branch posts an UploadImageEvent instead of an
                        // OSSMessageEvent, so it reaches subscribers of that type.
                        EventBus.getDefault()
                            .post(UploadImageEvent(SYN_UPLOAD_VOD_SUCCESS.toString(),0, result!!))
                    } else if (requestType == VodUtil.shareLine) {
                        EventBus.getDefault()
                            .post(OSSMessageEvent(SHARE_LINE.toString(), result!!))
                    }
                } else {
                    // Any non-2xx status posts the same SYN_UPLOAD_FAILURE event whatever
                    // requestType was, so subscribers can't tell which request failed.
                    LogX.e("====>请求失败:$response")
                    EventBus.getDefault()
                        .post(OSSMessageEvent(SYN_UPLOAD_FAILURE.toString(), VodUtil.synServiceFailure))
                }
            }
        })
    }
}
