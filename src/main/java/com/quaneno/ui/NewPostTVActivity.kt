/*
 * Lets the user pick photos or a video, add a description, upload the files to Alibaba Cloud
 * OSS/VOD or to AWS, and then sync the result to the server. SelectPhotoFragment posts a
 * SelectPhotoEvent, and onPhotoEvent copies its paths into imgPathList and imgPathListTemp. A
 * share click runs startUplaod, which picks a backend from VodUtil.stsIsRequestSuccess and
 * TVUtil.switchService. OSS images go up one path per round, and each success comes back through
 * onUploadMessageEvent into ossUploadFile until no paths remain. Server replies and status codes
 * are turned into uploadHandler messages, so the dialog, toast and finish steps run on the
 * handler's looper. The EventBus registration made in initEvents is released in onDestroy.
 */
package com.quaneno.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.adapter.AddImageAdapter
import com.quaneno.aws.AWSUplaod
import com.quaneno.base.BaseTVActivity
import com.quaneno.selectpic.SelectPhotoEntity
import com.quaneno.selectpic.SelectPhotoEvent
import com.quaneno.selectpic.SelectPhotoFragment
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.UpLoadWaitDialog
import com.quaneno.vodupload.util.VodUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class NewPostTVActivity : BaseTVActivity(), View.OnClickListener, AddImageAdapter.OnAddOrRemovePhoto {

    private var addImageAdapter: AddImageAdapter? = null

    private lateinit var mAWSUplaod: AWSUplaod
    /**
     * Flipped by the tvNewPostIsOpen click, which swaps the icon to match the new value.
     */
    private var isOpen = false

    /**
     * Paths still waiting to upload; ossUploadFile removes each finished path, so its size is the
     * number of uploads left.
     */
    private var imgPathList = ArrayList<String>()
    /**
     * Full copy of the selection, left intact during OSS upload so event type 5 can restore
     * imgPathList from it; cleared after a successful sync.
     */
    private var imgPathListTemp = ArrayList<String>()
    /**
     * Accumulates "userId/fileName," entries, one per finished OSS upload, in upload order.
     */
    private val imgName: StringBuffer = StringBuffer()
    private val imgNameTemp: StringBuffer = StringBuffer()
    /**
     * Last status code taken from an UploadImageEvent; handler message 5 passes it to
     * uploadFileStatus, where -1 matches no branch.
     */
    private var indexStatus = -1

    private var selectedPhotoList: MutableList<SelectPhotoEntity>?=null
    private var waitDialog: UpLoadWaitDialog? = null

    var mSelectPhotoFragment: SelectPhotoFragment?=null
    private var mVodUploadResult: VodUploadResult?=null

    override fun initEvents() {
        LogX.e("------------------------> 上传图片")
        mAWSUplaod = AWSUplaod()
        imgPathListTemp.clear()
        imgNameTemp.append("")
        // Needed before any SelectPhotoEvent or UploadImageEvent can reach the @Subscribe methods
        // below; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // The adapter and this activity share this list instance, so later clear/addAll/remove
        // calls change what the adapter shows once notifyAdapter runs.
        selectedPhotoList = ArrayList<SelectPhotoEntity>()
        addImageAdapter = AddImageAdapter(this, selectedPhotoList)
        addImageAdapter?.setOnAddOrRemovePhoto(this)

        var mGridView = findViewById<GridView>(R.id.tvNewPostGridView)
        addImageAdapter?.setmGridView(mGridView)
        mGridView.adapter = addImageAdapter

        var tvNewPostMainLay = findViewById<LinearLayout>(R.id.tvNewPostMainLay)
        tvNewPostMainLay?.setOnClickListener(this)
        var tvNewPostBackLay = findViewById<LinearLayout>(R.id.newPostTitle).findViewById<LinearLayout>(R.id.tvNewPostBackLay)
        tvNewPostBackLay?.setOnClickListener(this)
        var tvNewPostDelete = findViewById<ImageView>(R.id.tvNewPostDelete)
        tvNewPostDelete?.setOnClickListener(this)
        var shareItem = findViewById<LinearLayout>(R.id.newPostTitle).findViewById<LinearLayout>(R.id.tvNewPostShareLay)
        shareItem?.setOnClickListener(this)
        var tvNewPostIsOpen = findViewById<ImageView>(R.id.tvNewPostIsOpen)
        tvNewPostIsOpen?.setOnClickListener(this)

        var tvNewPostGridView = findViewById<GridView>(R.id.tvNewPostGridView)
        tvNewPostGridView?.setOnItemClickListener { parent, view, position, id ->
            LogX.e("item position:$position")
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.quaneno_new_post
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNewPostMainLay -> {
                LogX.e("=====>tvNewPostMainLay")
            }
            R.id.tvNewPostBackLay -> {//返回
                finish()
            }
            R.id.tvNewPostShareLay -> {//分享
                // The upload starts only when TVUtil.isFastClick(1000) returns true for this
                // click.
                if (TVUtil.isFastClick(1000)) {
                    startUplaod()
                }
            }
            R.id.tvNewPostIsOpen -> {
                if (isOpen) {
                    isOpen = false
                    findViewById<ImageView>(R.id.tvNewPostIsOpen).setImageResource(R.drawable.quaneno_works_close)
                } else {
                    isOpen = true
                    findViewById<ImageView>(R.id.tvNewPostIsOpen).setImageResource(R.drawable.quaneno_works_open)
                }
            }
            R.id.tvNewPostDelete -> {//删除
                // Each deleted entity is dropped from the shared TVUtil set and the local list,
                // and its url is dropped from both path lists, so a later upload skips it; the !!
                // throws if the adapter is null.
                var deletedPhotos = addImageAdapter?.getDeleteImgList()
                deletedPhotos!!.forEach {
                    LogX.e("删除--->  ${selectedPhotoList!!.size}   ,${it.url}")
                    TVUtil.selectedPhotosSet.remove(it)
                    selectedPhotoList?.remove(it)
                    LogX.e("删除选择的图片----> ${it.url}")
                    imgPathList.remove(it.url)
                    imgPathListTemp.remove(it.url)
                }
                notifyAdapter()
            }

            else -> {

            }
        }
    }

    override fun addPhoto() {
        addFragment()
    }

    /**
     * 添加 删除Fragment
     */
    fun addFragment() {
        // Only one picker fragment exists at a time; further addPhoto calls do nothing until
        // removeFragment clears the field.
        if (mSelectPhotoFragment == null) {
            mSelectPhotoFragment = SelectPhotoFragment()
            supportFragmentManager.beginTransaction().add(R.id.selectPhotoFrameLayout, mSelectPhotoFragment!!).commit()
        }
    }

    fun removeFragment() {
        if (null != mSelectPhotoFragment) {
            supportFragmentManager.beginTransaction().remove(mSelectPhotoFragment!!).commit()
            mSelectPhotoFragment = null
        }
    }

    @Subscribe
    fun onPhotoEvent(event: SelectPhotoEvent) {
        // select 0 carries a confirmed selection, 1 is a cancel; both close the picker, and other
        // values are ignored.
        var select = event.select
        when (select) {
            0 -> {
                // The new selection replaces the old one instead of merging: with 3 photos held
                // and 2 chosen, all three lists end up holding just those 2.
                val list = event.photoList as List<SelectPhotoEntity>
                if (selectedPhotoList!!.size > 0) {
                    selectedPhotoList?.clear()
                }
                selectedPhotoList?.addAll(list)
                if (imgPathList!!.size > 0) {
                    imgPathList!!.clear()
                }
                imgPathListTemp.clear()
                selectedPhotoList!!.forEach {
                    LogX.e("选择的图片----> ${it.url}")
                    imgPathList!!.add(it.url)
                    imgPathListTemp!!.add(it.url)
                }
                if (addImageAdapter != null) {
                    LogX.e("选择的图片集合大小----> ${imgPathList!!.size}")
                    notifyAdapter()
                }
                removeFragment()
            }
            1 -> {//取消
                removeFragment()
            }

            else -> {
            }

        }
    }

    /**
     * 上传到服务器
     */
    fun startUplaod() {
        LogX.e("startUplaod:  ${VodUtil.stsIsRequestSuccess}     , switchService:${TVUtil.switchService} ")
        // Stored sts flag true and switch off means Alibaba; switch on means AWS whether the
        // stored flag is true or false; any other combination starts nothing.
        if (VodUtil.stsIsRequestSuccess == true && !TVUtil.switchService) {
            // false uploads the paths as images through OSS, true as a video through VOD.
            if (!TVUtil.LODING_RESOUR_TYPE) {
                app.ossMultiUpload.initUpload()
                LogX.e("===>阿里云分享上传图片")
                forAliYunIamgePath()
            } else {
                LogX.e("===>阿里云分享上传视频")
                app.mVodMultiUpload.initUpload()
                forAliYunVideoPath()
            }
        } else if (VodUtil.stsIsRequestSuccess == true && TVUtil.switchService) {
            LogX.e("imgPathList:${imgPathList!!.size}")
            // The dialog is shown only when paths exist, but the AWS list is handed over even when
            // it is empty.
            if (imgPathList!!.size > 0) {
                showWait(true, getString(R.string.quaneno_uploading))
            }
            //AWS 上传
            mAWSUplaod.setAWSUploadList(imgPathList)
        } else if (VodUtil.stsIsRequestSuccess == false && TVUtil.switchService) {
            LogX.e("imgPathList:${imgPathList!!.size}")
            if (imgPathList!!.size > 0) {
                showWait(true, getString(R.string.quaneno_uploading))
            }
            //AWS 上传
            mAWSUplaod.setAWSUploadList(imgPathList)
        }
    }

    /**
     * 同步文件到 AWS
     */
    fun startUploadAWSFile() {
        // The description typed by the user goes with the AWS sync.
        var textStr = findViewById<EditText>(R.id.desEditText).text.toString()
        mAWSUplaod.synUploadFile(textStr)
    }

    fun uploadVideoPic() {
        mAWSUplaod.uploadVideoPicToAWS()
    }

    fun uploadFailed() {
        // The dialog is closed before the AWS failure handling and the toast.
        showWait(false, "")
        mAWSUplaod.uploadFailed()
        app.toastUtil.showLongToast(resources?.getString(R.string.quaneno_upload_failure))
    }

    private fun forAliYunIamgePath() {
        LogX.e("循环遍历上传的图片路径:${imgPathList!!.size}")
        // The forEach returns after its first element, so each call queues and starts exactly one
        // path; with 3 paths this runs three times, driven by ossUploadFile after each success.
        if (imgPathList!!.size > 0) {
            showWait(true, getString(R.string.quaneno_uploading))
            imgPathList?.forEach {
                LogX.e("遍历并开始上传图片----> $it")
                app.ossMultiUpload.addPath(it)
                app.ossMultiUpload.startUpload()
                return
            }
        }
    }

    private fun forAliYunVideoPath() {
        // Same one-path-per-call pattern as the image upload, using the VOD uploader.
        if (imgPathList!!.size > 0) {
            showWait(true, getString(R.string.quaneno_uploading))
            imgPathList?.forEach {
                LogX.e("遍历并开始上传视频----> $it")
                app.mVodMultiUpload.addPath(it)
                app.mVodMultiUpload.startUpload()
                return
            }
        }
    }

    fun ossUploadFile(msg: UploadFileInfo) {
        // fileName is read from the uploader when the success event arrives, not from msg.
        var fileName = app.ossMultiUpload.fileName
        LogX.e("ApiResponse.mUserInfo.id : ${VodUtil.getUserId()}$fileName   -->  $fileName")
        // Both buffers get a trailing comma; after two files imgName holds "u/a.jpg,u/b.jpg,".
        imgName.append("${VodUtil.getUserId()}/$fileName,")
        imgNameTemp.append("${VodUtil.getUserId()}/$fileName,")
        // Removing the finished path is what lets the next forAliYunIamgePath call pick a
        // different path.
        imgPathList.remove(msg.filePath)
        LogX.e("上传成功----> ${msg.filePath}    $imgName")
        // When no paths remain, the trailing comma is dropped ("u/a.jpg,u/b.jpg") and the joined
        // names are synced with type "1"; otherwise the next path starts.
        if (imgPathList!!.size <= 0) {
            imgName.deleteCharAt(imgName.length - 1)
            var tv_content = findViewById<EditText>(R.id.desEditText).text.toString()
            var tv_pic = imgName.toString()
            RequestUtil.synDataToServer("1", tv_content, "", tv_pic, 1)
        } else {
            forAliYunIamgePath()
        }
    }

    fun showWait(isShow: Boolean, string: String) {
        if (isShow) {
            // The dialog is created once and reused; its message is set only when it was not
            // already showing, so a second showWait(true) keeps the earlier text.
            if (waitDialog == null) {
                waitDialog = UpLoadWaitDialog(this)
            }
            if (!waitDialog!!.isShowing) {
                waitDialog?.setCancelable(false)
                waitDialog?.setCanceledOnTouchOutside(false)
                waitDialog?.show()
                waitDialog?.setMessageInfo(string)
            }
        } else {
            if (null != waitDialog)
                waitDialog?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUploadSize(sizse: Int) {
        // A value of 42 shows the uploading text followed by " 42%".
        waitDialog?.setMessageInfo(getString(R.string.quaneno_uploading) + " $sizse%")
    }

    fun resuleJson(string: String) {
        try {
            val jsonParser = JSONTokener(string)
            // A JSON array or a bare value rather than an object is reported as a JSONException.
            val jsonObject = jsonParser.nextValue() as? JSONObject ?: throw JSONException("not a JSON object")
            // Both "code" and "message" must be present, or a JSONException is thrown and the
            // result is reported as unknown (message 3), which closes the wait dialog. Only the
            // string "200" counts as success.
            val code = jsonObject.getString("code")
            val message = jsonObject.getString("message")
            var msg = Message()
            if (code == "200") {
                msg.what = 1
            } else {
                msg.what = 2
            }
            // Routed through uploadHandler so the toast, dialog and finish work runs on the
            // handler's looper, not on the thread that posted the event.
            uploadHandler.sendMessage(msg)
            LogX.e("--->message    $message")
        } catch (e: JSONException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    ${e.message}")
            uploadHandler.sendEmptyMessage(3)
        }
    }

    /**
     * 上传相关事件
     */
    @Subscribe
    fun onUploadMessageEvent(msg: UploadImageEvent) {
        // index is matched against the string form of EventType constants; events with other
        // indexes are ignored.
        var index = msg.index
        if (index == EventType.UPLOAD_IMAGE_OR_VIDEO.toString()) {
            // For UPLOAD_IMAGE_OR_VIDEO, mObject1 selects the action and mObject2 holds its
            // payload, whose type depends on that action.
            when (msg.getmObject1() as Int) {
                1 -> {
                    // Status changes are not acted on here; handler message 5 later passes
                    // indexStatus to uploadFileStatus.
                    indexStatus = msg.getmObject2() as Int
                    var msg_handler = Message()
                    msg_handler.what = 5
                    uploadHandler.sendMessage(msg_handler)
                }
                2 -> {
                    var response = msg.getmObject2() as String
                    resuleJson(response)
                }
                3 -> {
                    var dataInfo = msg.getmObject2() as UploadFileInfo
                    ossUploadFile(dataInfo)
                }
                4 -> {
                    showWait(false, "")
                }
                5 -> {
                    indexStatus = msg.getmObject2() as Int
                    //跟阿里云同步上传的结果
                    imgPathList.clear()
                    // A copy, so removals from imgPathList leave the temp paths for a later retry.
                    imgPathList = ArrayList(imgPathListTemp)
                    // Every path is uploaded again, so both name buffers start empty.
                    imgName.setLength(0)
                    imgNameTemp.setLength(0)
                    // After the restore above, message 5 runs uploadFileStatus with the new status
                    // over the full path list.
                    var msg_handler = Message()
                    msg_handler.what = 5
                    uploadHandler.sendMessage(msg_handler)
                }
            }
        } else if (index == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            // An expired VOD token resumes the VOD upload; the payload is read but not used.
            app.mVodMultiUpload.resumeWithToken()
            var response = msg.getmObject2() as String
        } else if (index == EventType.VOD_UPLOAD_FAILURE.toString()) {
            // A VOD failure closes the dialog and cancels the whole VOD upload.
            showWait(false, "")
            app.mVodMultiUpload.cancelUpload()
        } else if (index == EventType.VOD_UPLOAD_UPLOAD_SIZE.toString()) {
            var uploadInfo = msg.getmObject2() as String
            LogX.e("上传进度视频----> $uploadInfo")
        } else if (index == EventType.VOD_UPLOAD_SUCCESS.toString()) {
            // Kept for handler message 4, which reads its videoid to sync the video.
            mVodUploadResult = msg.getmObject2() as VodUploadResult
            var msg_handler = Message()
            msg_handler.what = 4
            uploadHandler.sendMessage(msg_handler)
        } else if (index == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            app.mVodMultiUpload.resumeWithToken()
        } else if (index == EventType.SYN_UPLOAD_VOD_SUCCESS.toString()) {
            // The sync response is handled like an image sync reply: "200" means success.
            var response = msg.getmObject2().toString()
            resuleJson(response)
        } else if (index == EventType.OSS_UPLOAD_UPLOAD_SIZE.toString()) {
            var uploadInfo = msg.getmObject2() as Int
            // Progress may arrive off the main thread, so the dialog text is updated through
            // runOnUiThread.
            runOnUiThread {
                setUploadSize(uploadInfo)
            }
            LogX.e("上传进度----> $uploadInfo")
        }
    }

    /**
     * 上传状态
     */
    fun uploadFileStatus(indexStatus: Int) {
        // 1 starts the upload, 2 syncs the AWS files with the description, 3 reports failure, 4
        // uploads the video picture to AWS; other values do nothing.
        when (indexStatus) {
            1 -> {//开始上传
                startUplaod()
            }
            2 -> {//同步AWS上传
                startUploadAWSFile()
            }
            3 -> {//同步到服务器失败
                uploadFailed()
            }
            4 -> {
                uploadVideoPic()
            }

        }
    }

    /**
     * 处理上传结果
     */
    private val uploadHandler = @SuppressLint("HandlerLeak")
    /**
     * what 1 is sync success, 2 server-reported failure, 3 unreadable reply, 4 video sync, 5 a
     * status change to dispatch.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    app.toastUtil.showLongToast(
                        resources?.getString(
                            R.string.quaneno_upload_success
                        )
                    )
                    showWait(false, "")
                    // Temp state is reset before finish, and SYN_UPLOAD_OVER is posted afterwards
                    // so other subscribers learn the sync ended.
                    imgNameTemp.append("")
                    imgPathListTemp.clear()
                    finish()
                    EventBus.getDefault().post(OSSMessageEvent(EventType.SYN_UPLOAD_OVER.toString(), ""))
                }
                2 -> {
                    app.toastUtil.showLongToast(
                        resources?.getString(
                            R.string.quaneno_upload_failure
                        )
                    )
                    showWait(false, "")
                }
                3 -> {
                    app.toastUtil.showLongToast(
                        resources?.getString(
                            R.string.quaneno_upload_result_unknown
                        )
                    )
                    showWait(false, "")
                }
                4 -> {//视频同步到服务器
                    LogX.e("视频同步到服务器syn" + "UploadInfo")
                    // Depends on VOD_UPLOAD_SUCCESS having stored mVodUploadResult first; the !!
                    // throws if it has not.
                    var videoid = mVodUploadResult!!.videoid
                    RequestUtil.synDataToServer("2", "视频", videoid, "", VodUtil.synUploadVodSuccess)
                }
                5 -> {
                    uploadFileStatus(indexStatus)
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Rebuilds the grid rather than refreshing it: the old adapter gets updataDate, then a new
     * adapter over the same list is attached.
     */
    fun notifyAdapter() {
        LogX.e("========.notifyAdapter")
        addImageAdapter?.updataDate()
        addImageAdapter = AddImageAdapter(this, selectedPhotoList)
        addImageAdapter?.setOnAddOrRemovePhoto(this)

        var mGridView = findViewById<GridView>(R.id.tvNewPostGridView)
        addImageAdapter?.setmGridView(mGridView)
        mGridView.adapter = addImageAdapter
        addImageAdapter?.notifyDataSetChanged()

        // With 4 photos the counter reads "4 / 9", and the delete icon is shown only while at
        // least one photo is selected.
        var s = "${selectedPhotoList?.size} / 9"
        findViewById<TextView>(R.id.tvNewPostNumber)?.text = s
        if (selectedPhotoList!!.size > 0) {
            findViewById<ImageView>(R.id.tvNewPostDelete).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.tvNewPostDelete).visibility = View.GONE
        }

    }

    override fun notifyUpdataView(position: Int) {
        // Refreshes a single grid cell at position instead of rebuilding the adapter.
        addImageAdapter?.updateItem(position)
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("NewApi")
    override fun onDestroy() {
        // The shared selection set is cleared so a new screen starts empty, and the AWS observer
        // and EventBus subscription are released before the activity goes away.
        TVUtil.selectedPhotosSet.clear()
        mAWSUplaod.cleanObserver()
        EventBus.getDefault().unregister(this)
        LogX.e("=========>onDestroy")
        super.onDestroy()
    }
}
