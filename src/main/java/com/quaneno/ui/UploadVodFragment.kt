/*
 * Lets the user pick a video, uploads it through app.mVodMultiUpload, then syncs the resulting
 * video id to the server. initEvents requests STS upload credentials before anything else.
 * Credential results, the chosen path, progress, success, failure and token expiry all arrive as
 * VodMessageEvent in onVodMessageEvent. Text updates and the server sync are passed to mHandler as
 * message code 1 (progress) or 2 (sync). The event handler writes uploadSize and mVodUploadResult
 * just before sending the matching code, and writes uploadPath before the start button can use it.
 */
package com.quaneno.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.TextView

import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.share.newManager.PhotoManagerActivity
import com.quaneno.base.BaseTVFragment
import com.quaneno.utils.RequestUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.VodMessageEvent
import com.quaneno.vodupload.util.VodUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UploadVodFragment : BaseTVFragment() {
    override fun getContentViewId(): Int = R.layout.quaneno_upload_vod

    override fun initEvents() {
        // The first request passes false; each failure event repeats it with true.
        app.stsAuthorization
            .getOSSUploadInfo(VodUtil.httpstsServer, VodUtil.stsFormBody(app), false)
        initView()
    }

    private lateinit var uploadSize: String
    private fun initView() {
        mView?.findViewById<Button>(R.id.tvSelectVoideoExit)?.setOnClickListener(OnClickListener {
            EventBus.getDefault().post(
                VodMessageEvent(
                    EventType.SELECT_VOD_PATH_EXIT.toString(), "0"
                )
            )
        })
        mView?.findViewById<Button>(R.id.tvSelectVoideoUrl)?.setOnClickListener {
            // The chosen path is not read from an activity result; it arrives only as a
            // SELECT_VOD_PATH event.
            startActivity(Intent(activity, PhotoManagerActivity::class.java))
        }
        // uploadPath is lateinit and set only by a SELECT_VOD_PATH event, so starting before a
        // video is chosen does nothing.
        mView?.findViewById<Button>(R.id.tvStartUploadVoideo)?.setOnClickListener {
            if (!::uploadPath.isInitialized) return@setOnClickListener
            // Order matters: the uploader is reset, given the single path, then started, so each
            // press begins a fresh one-file upload.
            app.mVodMultiUpload.initUpload()
            app.mVodMultiUpload.addPath(uploadPath)
            app.mVodMultiUpload.startUpload()
        }
    }

    /**
     * Handler() binds to the looper of the thread that creates the fragment, which lets code 1
     * update the TextView. Code 1 reads uploadSize and code 2 reads mVodUploadResult; each is
     * assigned just before its message is sent.
     */
    private var mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mView?.findViewById<TextView>(R.id.tvUploadVoideoSeek)?.text =
                        "上传进度：$uploadSize"
                }
                2 -> {
                    LogX.e("视频同步到服务器synUploadInfo")
                    // Sends the uploaded video's id together with VodUtil.synUploadVodSuccess; the
                    // SYN_UPLOAD_SUCCESS branch below only logs the outcome.
                    RequestUtil.synDataToServer(
                        "2",
                        "视频",
                        mVodUploadResult.videoid,
                        "",
                        VodUtil.synUploadVodSuccess
                    )
                }
                else -> {
                }
            }
            super.handleMessage(msg)
        }
    }

    @Subscribe
    fun onVodMessageEvent(msg: VodMessageEvent) {
        val message = msg.message
        if (message == EventType.STS_REQUEST_SUCCESS.toString()) {
            // mObject tells the two success kinds apart: the token-refresh marker also resumes the
            // OSS upload, while the plain STS marker only logs. Both set stsIsRequestSuccess to
            // true.
            if (msg.mObject == VodUtil.stsTokenRequestSuccess) {
                val token = msg.mObject.toString()
                LogX.e("重新获取Token成功----> $token")
                app.ossMultiUpload.resumeWithToken()
                VodUtil.stsIsRequestSuccess = true
            } else if (msg.mObject == VodUtil.stsRequestSuccess) {
                LogX.e(
                    " sts授权成功--->getOSSUploadInfo  accessKeyId:"
                            + app.stsOrVodModel.AccessKeyId + " \n"
                            + ",expiration:" + app.stsOrVodModel.Expiration
                            + " \n" + ",message.mObject:" + msg.mObject
                )
                VodUtil.stsIsRequestSuccess = true
            }
        } else if (message == EventType.STS_REQUEST_FAILURE.toString()) {
            LogX.e("message---> " + "请求失败！！！！")
            // Each failure event triggers another request and clears the flag, so the retries
            // continue until a success event arrives.
            app.stsAuthorization
                .getOSSUploadInfo(VodUtil.httpstsServer, VodUtil.stsFormBody(app), true)
            VodUtil.stsIsRequestSuccess = false
        } else if (message == EventType.VOD_UPLOAD_UPLOAD_SIZE.toString()
        ) {
            // The value is stored as text through toString and shown after the progress label when
            // code 1 is handled.
            uploadSize = msg.mObject.toString()
            // This local message shadows the event's message string for the rest of the branch.
            val message = Message()
            message.what = 1
            mHandler.sendMessage(message)
        } else if (message == EventType.VOD_UPLOAD_SUCCESS.toString()) {
            // Throws ClassCastException unless the event carries a VodUploadResult.
            mVodUploadResult = msg.mObject as VodUploadResult
            val message = Message()
            message.what = 2
            mHandler.sendMessage(message)
        } else if (message == EventType.VOD_UPLOAD_FAILURE.toString()) {
            // A failure cancels the upload, so the user must press start again to retry.
            app.mVodMultiUpload.cancelUpload()
        } else if (message == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            app.mVodMultiUpload.resumeWithToken()
        } else if (message == EventType.SELECT_VOD_PATH.toString()) {
            uploadPath = msg.mObject.toString()
            LogX.e("得到选择视频路径:$uploadPath")
        } else if (message == EventType.SYN_UPLOAD_SUCCESS.toString()) {
            LogX.e("===========>同步视频到服务器成功")
        }
    }

    private lateinit var uploadPath: String
    private lateinit var mVodUploadResult: VodUploadResult
    override fun onResume() {
        super.onResume()
        try {
            // Unregistering first means repeated onResume calls never register twice, which
            // EventBus rejects with an exception.
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery of upload events once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
