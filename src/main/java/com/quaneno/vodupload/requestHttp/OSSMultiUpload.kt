/*
 * Wraps the VOD upload client: it queues local files under a per-user object name, drives start,
 * pause, resume, stop and cancel, and turns SDK callbacks into EventBus events or log lines.
 * Credentials come from the application's shared stsOrVodModel, so initUpload and resumeWithToken
 * depend on the STS request having filled it. The usual order is initUpload, then addPath for each
 * file, then startUpload; after an OSS_UPLOAD_TOKEN_EXPIRED event, resumeWithToken continues with
 * refreshed credentials.
 */
package com.quaneno.vodupload.requestHttp

import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.utils.AWSUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class OSSMultiUpload {
    private val vodUploader: VODUploadClient
    private val app: AlretraDroneApplication
    /**
     * Handed to the client only in initUpload; until then none of these handlers is registered.
     */
    internal var vodCallback: VODUploadCallback
    var fileName: String? = null

    init {
        app = AlretraDroneApplication.instance!!//获取Application对象;

        vodUploader = VODUploadClientImpl(app)//调用vod的一个基于OSS的SDK,作为service使用对象

        vodCallback = object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo) {
                // The UploadFileInfo is attached as the payload, so listeners get the finished
                // file's details.
                EventBus.getDefault().post(OSSMessageEvent(EventType.OSS_UPLOAD_SUCCESS.toString(), info))
            }

            // The SDK's error code is not forwarded; only the message reaches listeners.
            override fun onUploadFailed(info: UploadFileInfo, code: String?, message: String?) {
                // A null message from the SDK is posted as an empty string.
                val messageEvent = OSSMessageEvent(EventType.OSS_UPLOAD_FAILURE.toString(), message ?: "")
                EventBus.getDefault().post(messageEvent)
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                // Raw byte counts only go to the log; listeners receive the value derived by
                // AWSUtil.getUploadSize.
                val uploadSize = AWSUtil.getUploadSize(uploadedSize, totalSize) //上传线程下显示的进度
                LogX.e("uploadedSize:$uploadedSize   ,totalSize:$totalSize")
                //EventBus处理机制
                val messageEvent = UploadImageEvent(EventType.OSS_UPLOAD_UPLOAD_SIZE.toString(), 2, uploadSize)
                EventBus.getDefault().post(messageEvent)
            }

            override fun onUploadTokenExpired() {
                // The payload is the fixed VodUtil.oosUploadTokenException value; answering it
                // means refreshing STS credentials and then calling resumeWithToken.
                EventBus.getDefault().post(OSSMessageEvent(EventType.OSS_UPLOAD_TOKEN_EXPIRED.toString(), VodUtil.oosUploadTokenException))
            }

            // Retry notices are only logged; no event reaches listeners.
            override fun onUploadRetry(code: String?, message: String?) {
                LogX.e("onUploadRetry ------------- ")
            }

            override fun onUploadRetryResume() {
                LogX.e("onUploadRetryResume ------------- ")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                LogX.e("onUploadStarted ------------- ")
                LogX.e("file path:" + uploadFileInfo.filePath + ", endpoint: " + uploadFileInfo.endpoint + ", bucket:" + uploadFileInfo.bucket + ", object:" + uploadFileInfo.`object` + ", status:" + uploadFileInfo.status)

            }
        }


    }

    /**
     * @param：
     * @Desc: 创建上传对象
     */
    fun initUpload() {
        // Returns silently while no credentials are stored, leaving the client uninitialised and
        // the callback unregistered.
        if (app.stsOrVodModel.AccessKeyId == null)
            return
        vodUploader.init(app.stsOrVodModel.AccessKeyId, app.stsOrVodModel.AccessKeySecret, app.stsOrVodModel.SecurityToken, app.stsOrVodModel.Expiration, vodCallback)


    }

    /**
     * add 视频路径
     */
    fun addPath(videoPath: String) {
        // The object name comes from the current millisecond, so two files added within the same
        // second get their own names.
        val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
        val date = Date()
        // Only used in the log: the text after the last slash, e.g. /sdcard/DCIM/a.mp4 gives
        // a.mp4; a path with no slash yields the whole string.
        val fileNames = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length)
        // Kept in the field because getOSSVodInfo reads it as the title; each addPath call
        // overwrites it.
        fileName = format.format(date) + ".jpg"
        LogX.e("----文件名---> $fileName      ${format.format(date)}   ,fileNames:$fileNames")

        // Groups objects under the user id, as userId/yyyy-MM-dd-HH-mm-ss-SSS.jpg.
        val ossName =
                VodUtil.getUserId() +"/"+ fileName

        val serviceUrl = "https://oss-cn-shanghai.aliyuncs.com "
        LogX.e("addPath---> $videoPath  \n" +
                " ,serviceUrl-->$serviceUrl   \n, VodUtil.bucket--> ${VodUtil.bucket}   \n, " +
                "ossName--> $ossName\"")
        // getOSSVodInfo runs after fileName is set, so the title matches this file's object name.
        vodUploader.addFile(videoPath, serviceUrl, VodUtil.bucket, ossName, getOSSVodInfo())


    }

    /**
     * @param：
     * @Desc: 开始文件的上传
     */
    fun startUpload() {
        // Exceptions from start are printed and swallowed, so callers get no signal here; upload
        // failures arrive through the callback.
        try {

            vodUploader.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun resumeWithToken() {
        // Reads the shared model at call time, so the credential refresh must finish first.
        vodUploader.resumeWithToken(
                app.stsOrVodModel.AccessKeyId,
                app.stsOrVodModel.AccessKeySecret,
                app.stsOrVodModel.SecurityToken,
                app.stsOrVodModel.Expiration)
    }

    fun stopUpload() {
        vodUploader.stop()
    }

    fun pauseUpload() {
        vodUploader.pause()
    }

    fun resumeUpload() {
        vodUploader.resume()
    }

    fun cancelUpload() {
        // Targets the last queued file; with an empty queue Index is -1 and nothing is cancelled.
        val Index = vodUploader.listFiles().size - 1
        if (Index >= 0) {
            vodUploader.cancelFile(Index)
        }
    }

    /**
     * @param：
     * @Desc: VOD相关
     */
    private fun getOSSVodInfo(): VodInfo {
        // Metadata is fixed except the title, which mirrors the current fileName.
        val vodInfo = VodInfo()
        vodInfo.title = fileName
        vodInfo.desc = "描述"
        vodInfo.cateId = 0
        vodInfo.setIsProcess(true)
        vodInfo.coverUrl = "http://www.taobao.com/1.jpg"
        val tags = ArrayList<String>()
        tags.add("标签")
        vodInfo.tags = tags
        vodInfo.setIsShowWaterMark(false)
        vodInfo.priority = 7
        vodInfo.userData = "自定义数据"

        return vodInfo

    }
}
