/*
 * Wraps the VOD SDK's resumable uploader and reports its progress, failure, token expiry and
 * completion as UploadImageEvent posts on EventBus. Call initUpload first, which hands the
 * uploader the app's current STS credentials and the callback. Then call addPath for each video
 * and startUpload. pause, resume, stop and cancel map straight to the SDK client. After a
 * token-expired event, resumeWithToken reads fresh credentials from the app again.
 */
package com.quaneno.vodupload.requestHttp

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.utils.AWSUtil
import com.quaneno.vodupload.bean.EventType.*
import com.quaneno.vodupload.util.VodUtil
import org.greenrobot.eventbus.EventBus

/**
 * 断点续传
 */
class VodMultiUpload {
    /**
     * Set by addPath and read by the vodInfo getter as the video title.
     */
    private var fileName: String? = null
    private val app = AlretraDroneApplication.instance!!
    /**
     * One uploader per instance, so files added here share one queue and one callback.
     */
    private val resVodUploader: VODUploadClient = VODUploadClientImpl(app)
    /**
     * Each callback posts an UploadImageEvent whose integer code differs by kind: 0 for failure
     * and finish, 2 for progress, 3 for token expiry.
     */
    internal var resVodCallback: ResumableVODUploadCallback =
        object : ResumableVODUploadCallback() {
            override fun onUploadFailed(info: UploadFileInfo, code: String?, message: String?) {
                LogX.e("onfailed ------------------ " + info.filePath + " " + code + " " + message)
                EventBus.getDefault().post(
                    UploadImageEvent(
                        VOD_UPLOAD_FAILURE.toString(),0,
                        VodUtil.vodUploadFailure
                    )
                )
            }

            override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
                val uploadSize = AWSUtil.getUploadSize(uploadedSize, totalSize)
                EventBus.getDefault().post(UploadImageEvent(OSS_UPLOAD_UPLOAD_SIZE.toString(),2,uploadSize))
                LogX.e("onProgress ------------------ " + info.filePath + " " + uploadedSize + " " + totalSize)
            }

            // The upload waits here until resumeWithToken supplies new credentials.
            override fun onUploadTokenExpired() {
                LogX.e("onExpired ------------- ")
                EventBus.getDefault().post(
                    UploadImageEvent(
                        VOD_UPLOAD_TOKEN_EXPIRED.toString(),3,
                        VodUtil.vodUploadTokenException
                    )
                )
            }

            override fun onUploadRetry(code: String?, message: String?) {
                LogX.e("onUploadRetry ------------- ")
            }

            override fun onUploadSucceed(info: UploadFileInfo?) {
                super.onUploadSucceed(info)
                LogX.e("------------->上传完成！")
            }

            // The full VodUploadResult is posted as the event payload.
            override fun onUploadFinished(info: UploadFileInfo, result: VodUploadResult) {
                super.onUploadFinished(info, result)
                //上传完成
                EventBus.getDefault().post(UploadImageEvent(VOD_UPLOAD_SUCCESS.toString(),0, result))
                LogX.e("上传完成 ------------------>$result")
            }

        }

    /**
     * Must run before addPath or startUpload, because the uploader needs credentials and the
     * callback before it can accept files.
     */
    fun initUpload() {
        resVodUploader.init(
            app.stsOrVodModel.AccessKeyId,
            app.stsOrVodModel.AccessKeySecret,
            app.stsOrVodModel.SecurityToken,
            app.stsOrVodModel.Expiration,
            resVodCallback
        )
        // Parts are 512 * 1000 = 512000 bytes, so a 10,000,000-byte video is sent in 20 parts.
        resVodUploader.setPartSize(512 * 1000L)
    }

    fun addPath(videoPath: String) {
        // Takes the text after the last slash: "/sdcard/v/a.mp4" gives "a.mp4". With no slash,
        // lastIndexOf gives -1, so the whole path is kept.
        fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length)
        LogX.e("addPath--->" + fileName + ",videoPath:" + videoPath)
        // fileName is set above first because the vodInfo getter reads it while building the
        // metadata for this file.
        resVodUploader.addFile(videoPath, vodInfo)
    }

    fun startUpload() {
        resVodUploader.start()
    }

    /**
     * The credentials are read from the app at call time, so they must be refreshed there before
     * calling this.
     */
    fun resumeWithToken() {
        resVodUploader.resumeWithToken(
            app.stsOrVodModel.AccessKeyId, app.stsOrVodModel.AccessKeySecret,
            app.stsOrVodModel.SecurityToken, app.stsOrVodModel.Expiration
        )
    }

    fun stopUpload() {
        resVodUploader.stop()
    }

    fun pauseUpload() {
        resVodUploader.pause()
    }

    fun resumeUpload() {
        resVodUploader.resume()
    }

    fun cancelUpload() {
        // This targets the last file in the list. Since index must be 0 or above, nothing is
        // cancelled when the list is empty.
        val index = resVodUploader.listFiles().size - 1
        if (index >= 0) resVodUploader.cancelFile(index)
    }

    /**
     * Builds a new VodInfo on every read, so each added file gets the title current at that
     * moment.
     */
    private val vodInfo: VodInfo
        private get() {
            val vodInfo = VodInfo()
            vodInfo.title = fileName
            vodInfo.desc = "描述"
            vodInfo.cateId = 341682376
            vodInfo.isProcess = true
            val tags: MutableList<String> = ArrayList()
            tags.add("RanHou")
            vodInfo.tags = tags
            vodInfo.isShowWaterMark = false
            vodInfo.priority = 7
            vodInfo.userData = "自定义数据"
            return vodInfo
        }

}
