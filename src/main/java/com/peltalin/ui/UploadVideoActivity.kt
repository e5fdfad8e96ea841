/*
 * Lets the user send a list of file paths to one of three upload backends and then reports the
 * result to a server, driven by events that arrive over EventBus. startUplaod picks the backend
 * from flags in VodUtil and TVUtil: the OSS uploader for images, the VOD uploader for videos, or
 * AWSUplaod. Results come back to onUploadMessageEvent, which either updates the wait dialog
 * directly or posts a what-code to uploadHandler, where toasts, dialog changes and follow-up calls
 * run. indexStatus carries the step chosen by an event into uploadFileStatus, and imgPathList
 * shrinks as each OSS upload succeeds until the collected names are synced.
 */
package com.peltalin.ui

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.aws.AWSUplaod
import com.quaneno.base.BaseTVActivity
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.UpLoadWaitDialog
import com.quaneno.vodupload.util.VodUtil
import kotlinx.android.synthetic.main.hubsan_new_cut_post.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

//上传图片或视频
class UploadVideoActivity : BaseTVActivity(), View.OnClickListener {
    /**
     * Set on VOD success just before handler message 4 is posted; that case reads it with !!, so
     * the order of those two steps matters.
     */
    private var mVodUploadResult: VodUploadResult? = null

    private var waitDialog: UpLoadWaitDialog? = null
    /**
     * Paths still waiting to upload; ossUploadFile removes each one that succeeds, and an empty
     * list is the point where the sync request is sent.
     */
    private var imgPathList: ArrayList<String> = arrayListOf<String>()
    private var imgPathListTemp: ArrayList<String> = arrayListOf<String>()
    /**
     * Holds comma-terminated "userId/fileName," entries of finished OSS uploads; the last comma is
     * removed before syncing.
     */
    private val imgName = StringBuffer()
    /**
     * Gets the same entries as imgName; event code 5 appends its content back into imgName.
     */
    private val imgNameTemp = StringBuffer()


    override fun getContentViewId(): Int = R.layout.alretra_new_cut_post

    override fun initEvents() {
        LogX.e("------------------------> 上传图片")
        mAWSUplaod = AWSUplaod()
        imgPathListTemp.clear()
        imgNameTemp.append("")
        // Registration is undone in onDestroy; events posted between these two calls reach
        // onUploadMessageEvent.
        EventBus.getDefault().register(this)
        cutPostTitle.findViewById<LinearLayout>(R.id.tvNewPostBackLay)?.setOnClickListener(this)
        cutPostTitle.findViewById<LinearLayout>(R.id.tvNewPostShareLay)?.setOnClickListener(this)
        cutUploadIsOpen?.setOnClickListener(this)

        cutPostTitle.findViewById<TextView>(R.id.tvNewPostTitle).setText(R.string.cut_text12)
    }

    private var isOpen: Boolean = false
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.tvNewPostBackLay -> {
                finish()
            }
            R.id.tvNewPostShareLay -> {
                if (TVUtil.isFastClick(1000)) {
                    startUplaod()
                }
            }
            // Only swaps the icon and flips isOpen.
            R.id.cutUploadIsOpen -> {
                if (isOpen) {
                    isOpen = false
                    cutUploadIsOpen.setImageResource(R.drawable.quaneno_works_close)
                } else {
                    isOpen = true
                    cutUploadIsOpen.setImageResource(R.drawable.quaneno_works_open)
                }
            }
        }
    }


    private var indexStatus = -1

    private lateinit var mAWSUplaod: AWSUplaod

    /**
     * stsIsRequestSuccess true with switchService false goes to Aliyun (images through
     * ossMultiUpload when LODING_RESOUR_TYPE is false, videos through mVodMultiUpload otherwise).
     * switchService true goes to AWS whatever the STS flag is. STS false with switchService false
     * does nothing. Each Aliyun uploader is initialised before paths are added.
     */
    fun startUplaod() {
        LogX.e("startUplaod:  " + VodUtil.stsIsRequestSuccess + "     , switchService:" + TVUtil.switchService + " ")
        if (VodUtil.stsIsRequestSuccess) {
            if (!TVUtil.switchService) {
                if (!TVUtil.LODING_RESOUR_TYPE) {
                    app.ossMultiUpload.initUpload()
                    LogX.e("===>阿里云分享上传图片")
                    forAliYunIamgePath()
                } else {
                    LogX.e("===>阿里云分享上传视频")
                    app.mVodMultiUpload.initUpload()
                    forAliYunVideoPath()
                }
            } else {
                LogX.e("imgPathList:" + imgPathList.size)
                if (imgPathList.size > 0) {
                    val content = getString(R.string.quaneno_uploading)
                    // The dialog shows only when there are paths, but the list is passed to AWS
                    // even when it is empty.
                    showWait(true, content)
                }
                mAWSUplaod.setAWSUploadList(imgPathList)
            }
        } else {
            if (TVUtil.switchService) {
                LogX.e("imgPathList:" + imgPathList.size)
                if (imgPathList.size > 0) {
                    val content = getString(R.string.quaneno_uploading)
                    showWait(true, content)
                }
                mAWSUplaod.setAWSUploadList(imgPathList)
            }
        }
    }

    /**
     * Sends the text typed in cutUploadEditText as the title of the AWS sync.
     */
    fun startUploadAWSFile() {
        val title = cutUploadEditText.text.toString()
        mAWSUplaod.synUploadFile(title)
    }

    fun uploadVideoPic() {
        mAWSUplaod.uploadVideoPicToAWS()
    }

    /**
     * Hides the dialog before notifying the AWS uploader and showing the failure toast.
     */
    fun uploadFailed() {
        showWait(false, "")
        mAWSUplaod.uploadFailed()
        app.toastUtil.showLongToast(resources?.getString(R.string.quaneno_upload_failure))
    }


    //多图片上传，每次只上传第一张
    private fun forAliYunIamgePath() {
        LogX.e("循环遍历上传的图片路径:" + imgPathList.size)
        if (imgPathList.size > 0) {
            val content = getString(R.string.quaneno_uploading)
            showWait(true, content)
            // The return inside the inline forEach leaves forAliYunIamgePath itself, so each call
            // queues and starts only the first path; ossUploadFile calls back in for the next one.
            // Example: with [a, b], a is started, and after a succeeds, b is started.
            imgPathList.forEach {
                LogX.e("遍历并开始上传图片---->  $it")
                app.ossMultiUpload.addPath(it)
                app.ossMultiUpload.startUpload()
                return
            }
        }
    }

    //多视频上传，每次只上传第一个
    private fun forAliYunVideoPath() {
        if (imgPathList.size > 0) {
            val content = getString(R.string.quaneno_uploading)
            showWait(true, content)
            // Same non-local return as for images: one video per call, the first one left in
            // imgPathList.
            imgPathList.forEach {
                LogX.e("遍历并开始上传视频---->  $it")
                app.mVodMultiUpload.addPath(it)
                app.mVodMultiUpload.startUpload()
                return
            }
        }
    }

    //上传成功
    fun ossUploadFile(msg: UploadFileInfo) {
        val ossFileName = app.ossMultiUpload.fileName
        LogX.e("ApiResponse.mUserInfo.id : " + VodUtil.getUserId() + ossFileName + "   -->  " + ossFileName)
        // Example: user id 7 and file x.jpg give "7/x.jpg,".
        imgName.append(VodUtil.getUserId() + "/" + ossFileName + ",")
        imgNameTemp.append(VodUtil.getUserId() + "/" + ossFileName + ",")

        // Removal uses the path the uploader reports, which is how the finished entry leaves the
        // queue.
        imgPathList.remove(msg.filePath)
        LogX.e("上传成功----> " + msg.filePath + "    " + imgName)
        if (imgPathList.size <= 0) {
            // Example: "7/a.jpg,7/b.jpg," becomes "7/a.jpg,7/b.jpg" before it is sent with type
            // "1" and the typed title.
            imgName.deleteCharAt(imgName.length - 1)
            val title = cutUploadEditText.text.toString()
            val ossFileNames = imgName.toString()
            RequestUtil.synDataToServer("1", title, "", ossFileNames, 1)
        } else {
            forAliYunIamgePath()
        }
    }


    /**
     * The dialog is created once and reused. While it is already visible, a new message is not
     * applied, so progress text goes through setUploadSize instead.
     */
    fun showWait(isShow: Boolean, string: String) {
        if (isShow) {
            if (null == waitDialog) {
                waitDialog = UpLoadWaitDialog(this)
            }
            if (waitDialog?.isShowing == false) {
                waitDialog?.setCancelable(false)
                waitDialog?.setCanceledOnTouchOutside(false)
                waitDialog?.show()
                waitDialog?.setMessageInfo(string)
            }
        } else {
            waitDialog?.dismiss()
        }
    }

    /**
     * Example: a size of 42 shows the uploading string followed by " 42%".
     */
    fun setUploadSize(size: Int) {
        waitDialog?.setMessageInfo(getString(R.string.quaneno_uploading) + " " + size + "%")
    }

    fun resuleJson(string: String) {
        try {
            val jsonParser = JSONTokener(string)
            // nextValue may return a non-object value, which is reported as a JSONException.
            val jsonObject: JSONObject = jsonParser.nextValue() as? JSONObject ?: throw JSONException("not an object")
            val code = jsonObject.getString("code")
            val message = jsonObject.getString("message")
            val msg = Message()
            // Only the string "200" counts as success; any other code posts the failure message,
            // and a body that is not a JSON object with both keys posts the unknown-result message
            // from the catch.
            if (code == "200") {
                msg.what = 1
            } else {
                msg.what = 2
            }
            uploadHandler.sendMessage(msg)
            LogX.e("--->message    " + message)
        } catch (ex: JSONException) {
            ex.printStackTrace()
            LogX.e("--->messageJSONException    " + ex.message)
            val failMsg = Message()
            failMsg.what = 3
            uploadHandler.sendMessage(failMsg)
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Progress updates are
     * wrapped in runOnUiThread, and most results are handed to uploadHandler.
     */
    @Subscribe
    fun onUploadMessageEvent(msg: UploadImageEvent) {
        val index = msg.index

        if (index == EventType.UPLOAD_IMAGE_OR_VIDEO.toString()) {
            // UPLOAD_IMAGE_OR_VIDEO carries an Int code in mObject1 and a code-specific payload in
            // mObject2; the casts throw ClassCastException if the types differ.
            val code = msg.getmObject1() as Int
            val msgValue = msg.getmObject2()
            val msg = Message()
            when (code) {
                // Codes 1 and 5 both store the step in indexStatus and let the handler run
                // uploadFileStatus.
                1 -> {
                    indexStatus = msgValue as Int
                    msg.what = 5
                    uploadHandler.sendMessage(msg)
                }
                //服务器返回的同步结果
                2 -> {
                    var msgValueResult = msgValue as String
                    resuleJson(msgValueResult)
                }
                //图片上传成功
                3 -> {
                    var uploadInfo = msgValue as UploadFileInfo
                    ossUploadFile(uploadInfo)
                }
                //关闭进度条
                4 -> {
                    showWait(false, "")
                }
                5 -> {
                    indexStatus = msgValue as Int
                    imgPathList.clear()
                    // After this assignment both fields point to the same list, and imgName gets
                    // the entries kept in imgNameTemp, so the saved queue and names are in place
                    // before the step runs.
                    imgPathList = imgPathListTemp

                    imgName.append("")
                    imgName.append(imgNameTemp.toString())
                    msg.what = 5
                    uploadHandler.sendMessage(msg)
                }
            }

        } else if (index == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            showWait(false, "")
            app.mVodMultiUpload.resumeWithToken()
        } else if (index == EventType.VOD_UPLOAD_FAILURE.toString()) {
            showWait(false, "")
            app.mVodMultiUpload.cancelUpload()
        } else if (index == EventType.VOD_UPLOAD_UPLOAD_SIZE.toString()) {
            val msgValue = msg.getmObject2() as String
            LogX.e("上传进度视频----> " + msgValue)
        } else if (index == EventType.VOD_UPLOAD_SUCCESS.toString()) {
            // Stored in the field so handler case 4 can read the video id after the message is
            // dequeued.
            val mVodUploadResult: VodUploadResult = msg.getmObject2() as VodUploadResult;
            val msg = Message()
            msg.what = 4
            this.mVodUploadResult = mVodUploadResult
            uploadHandler.sendMessage(msg)
        } else if (index == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            app.mVodMultiUpload.resumeWithToken()
        } else if (index == EventType.SYN_UPLOAD_VOD_SUCCESS.toString()) {
            resuleJson(msg.getmObject2().toString())
        } else if (index == EventType.OSS_UPLOAD_UPLOAD_SIZE.toString()) {
            // The Int is shown as a percentage by setUploadSize, which touches the dialog and so
            // is posted to the UI thread.
            val uploadSize = msg.getmObject2() as Int
            this.runOnUiThread {
                setUploadSize(uploadSize)
            }
            LogX.e("上传进度----> " + uploadSize)
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity. The what-codes are: 1 server success, 2 server failure, 3 unreadable
     * reply, 4 VOD sync, 5 run the indexStatus step.
     */
    private val uploadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //上传到APP平台成功
                1 -> {
                    app.toastUtil.showLongToast(resources?.getString(R.string.quaneno_upload_success))
                    showWait(false, "")
                    imgNameTemp.append("")
                    imgPathListTemp.clear()
                    // On success the temp path list is cleared, the activity finishes, and
                    // SYN_UPLOAD_OVER is posted for other subscribers.
                    this@UploadVideoActivity.finish()
                    EventBus.getDefault().post(OSSMessageEvent(EventType.SYN_UPLOAD_OVER.toString(), ""))
                }
                //上传到APP平台失败
                2 -> {
                    app.toastUtil.showLongToast(resources?.getString(R.string.quaneno_upload_failure))
                    showWait(false, "")
                }
                3 -> {
                    app.toastUtil.showLongToast(resources?.getString(R.string.quaneno_upload_result_unknown))
                    showWait(false, "")
                }
                4 -> {
                    LogX.e("视频同步到服务器synUploadInfo")
                    val videdAuth: String = mVodUploadResult!!.getVideoid()!!
                    // The sync uses type "2" with the VOD video id and an empty file-name list,
                    // unlike the image sync, which uses type "1" with names and no id.
                    RequestUtil.synDataToServer("2", "视频", videdAuth, "", VodUtil.synUploadVodSuccess)
                }
                5 -> {
                    uploadFileStatus(indexStatus)
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Maps the step code to an action: 1 restarts startUplaod, 2 syncs the AWS files, 3 reports
     * failure, 4 uploads the video picture. Other values, including the initial -1, do nothing.
     */
    fun uploadFileStatus(index: Int) {
        when (index) {
            1 -> {
                startUplaod()
            }
            2 -> {
                startUploadAWSFile()
            }
            3 -> {
                uploadFailed()
            }
            4 -> {
                uploadVideoPic()
            }
        }

    }


    /**
     * Clears the shared selected-photo set and the AWS observers before unregistering from
     * EventBus.
     */
    override fun onDestroy() {
        TVUtil.selectedPhotosSet.clear()
        mAWSUplaod.cleanObserver()
        EventBus.getDefault().unregister(this)
        LogX.e("=========>onDestroy")
        super.onDestroy()
    }
}
