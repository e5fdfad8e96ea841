/*
 * Lets the user pick photos or a video, shows them in a grid and uploads them either through an
 * AWS uploader or through Alibaba Cloud OSS/VOD uploaders held by the application, then syncs the
 * result to the server. A SelectPhotoEvent from the picker fills selectedPhotoList, imgPathList
 * and imgPathListTemp, and the share button calls startUplaod, which picks a backend from VodUtil
 * and TVUtil flags. Progress and results come back as UploadImageEvent over EventBus and become
 * numbered messages on uploadHandler. That handler shows toasts, closes the wait dialog, starts
 * the server sync or runs a step through uploadFileStatus. The fragment registers with EventBus
 * when its view is created and unregisters in onDestroy.
 */
package com.quaneno.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.quaneno.adapter.AddImageAdapter
import com.quaneno.aws.AWSUplaod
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

@Suppress("DEPRECATION")
class NewPostTVFragment : Fragment(), AddImageAdapter.OnAddOrRemovePhoto, View.OnClickListener {

    /**
     * Root view set in onCreateView; every later findViewById goes through it, so the methods that
     * use it with !! throw if they are called before the view exists.
     */
    private var mView: View? = null
    private var addImageAdapter: AddImageAdapter? = null
    /**
     * Only toggles the open/close icon on tvNewPostIsOpen.
     */
    private var isOpen = false
    /**
     * Set by addFragment and reset to null by removeFragment, so it is non-null exactly while the
     * picker is attached.
     */
    var mSelectPhotoFragment: SelectPhotoFragment? = null
    /**
     * The same list instance is handed to every AddImageAdapter, so changes made here appear after
     * notifyAdapter.
     */
    private var selectedPhotoList: MutableList<SelectPhotoEntity>? = null
    private lateinit var mAWSUplaod: AWSUplaod
    private var mVodUploadResult: VodUploadResult? = null
    private var waitDialog: UpLoadWaitDialog? = null
    /**
     * Paths still waiting for upload; each OSS success removes its path, so the list is empty once
     * the last file is done.
     */
    private var imgPathList: java.util.ArrayList<String>? = java.util.ArrayList()
    /**
     * Full copy of the selected paths that a retry (event index 5) uploads again; it is cleared
     * after a successful sync.
     */
    private var imgPathListTemp: java.util.ArrayList<String>? = java.util.ArrayList()
    /**
     * Collects "userId/fileName," per OSS success and is sent, without its trailing comma, once
     * all files are uploaded.
     */
    private val imgName = StringBuffer()
    private val imgNameTemp = StringBuffer()
    /**
     * Step code stored from UploadImageEvent index 1 or 5 and run by handler message 5 through
     * uploadFileStatus; the initial -1 matches no step.
     */
    private var indexStatus: Int = -1
    /**
     * The !! throws while the fragment is being constructed if the application instance is null.
     */
    var app: AlretraDroneApplication = AlretraDroneApplication.getInstance()!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // With a null parent, the root's layout parameters from XML are not applied against the
        // container.
        mView = inflater.inflate(R.layout.quaneno_new_post, null)
        // Needs mView, so it has to run after the inflate above.
        initEvents()
        return mView
    }

    fun initEvents() {
        LogX.e("------------------------> 上传图片")
        mAWSUplaod = AWSUplaod()
        imgPathListTemp!!.clear()
        imgNameTemp.append("")
        // Must be paired with the unregister in onDestroy; EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this)
        selectedPhotoList = ArrayList()
        // The adapter reports add and remove requests back through addPhoto and notifyUpdataView
        // on this fragment.
        addImageAdapter = AddImageAdapter(activity, selectedPhotoList)
        addImageAdapter?.let {
            it.setOnAddOrRemovePhoto(this)
        }
        addImageAdapter?.let {
            it.setmGridView(mView!!.findViewById(R.id.tvNewPostGridView))
        }

        val gridView = mView!!.findViewById<GridView>(R.id.tvNewPostGridView)
        gridView.adapter = addImageAdapter

        mView!!.findViewById<LinearLayout>(R.id.tvNewPostMainLay)?.setOnClickListener(this)

        val title: LinearLayout = mView!!.findViewById(R.id.newPostTitle)
        title.findViewById<LinearLayout>(R.id.tvNewPostBackLay)?.setOnClickListener(this)
        mView!!.findViewById<ImageView>(R.id.tvNewPostDelete)?.setOnClickListener(this)
        title.findViewById<LinearLayout>(R.id.tvNewPostShareLay)?.setOnClickListener(this)

        mView!!.findViewById<ImageView>(R.id.tvNewPostIsOpen)?.setOnClickListener(this)

        mView!!.findViewById<GridView>(R.id.tvNewPostGridView)
                ?.setOnItemClickListener { _, _, position, _ ->
                    LogX.e("item position:$position")
                }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvNewPostMainLay -> {
                LogX.e("=====>tvNewPostMainLay")
            }
            R.id.tvNewPostBackLay -> {
                // Posts the same SYN_UPLOAD_OVER event that uploadHandler posts after a successful
                // sync.
                EventBus.getDefault().post(OSSMessageEvent(EventType.SYN_UPLOAD_OVER.toString(), 1))
            }
            R.id.tvNewPostShareLay -> {

                // The upload starts only when TVUtil.isFastClick(1000) returns true.
                if (TVUtil.isFastClick(1000)) {
                    startUplaod()
                }
            }
            R.id.tvNewPostDelete -> {
                // Each entity is removed from the shared selection set, the shown list and both
                // path lists, so a later upload or retry skips it.
                val listDel = addImageAdapter!!.deleteImgList
                LogX.e("选中--->  " + listDel.size + " ")
                for (entity in listDel) {
                    LogX.e("删除--->  " + selectedPhotoList!!.size + "   ," + entity.url)
                    TVUtil.selectedPhotosSet.remove(entity)
                    selectedPhotoList?.remove(entity)
                    LogX.e("删除选择的图片----> " + entity.url)
                    imgPathList?.remove(entity.url)
                    imgPathListTemp!!.remove(entity.url)
                }

                // Rebuilds the grid and refreshes the "n / 9" count and the delete icon.
                notifyAdapter()
            }
            R.id.tvNewPostIsOpen -> {
                if (isOpen) {
                    isOpen = false
                    mView!!.findViewById<ImageView>(R.id.tvNewPostIsOpen)
                            .setImageResource(R.drawable.quaneno_works_close)
                } else {
                    isOpen = true
                    mView!!.findViewById<ImageView>(R.id.tvNewPostIsOpen)
                            .setImageResource(R.drawable.quaneno_works_open)
                }
            }
        }
    }

    /**
     * The backend is chosen from flags. Example: STS succeeded, switchService false and
     * LODING_RESOUR_TYPE false leads to an OSS image upload. If STS failed and switchService is
     * false, nothing starts and no dialog is shown.
     */
    fun startUplaod() {
        LogX.e("startUplaod:  " + VodUtil.stsIsRequestSuccess + "     , switchService:" + TVUtil.switchService + " ")
        if (VodUtil.stsIsRequestSuccess) {
            if (TVUtil.switchService) {
                LogX.e("imgPathList:" + imgPathList!!.size)
                // The dialog opens only when there are paths, but the AWS uploader receives the
                // list even when it is empty.
                if (imgPathList!!.size > 0) {
                    showWait(true, getString(R.string.quaneno_uploading))
                }
                mAWSUplaod.setAWSUploadList(imgPathList!!)
            } else {
                if (!TVUtil.LODING_RESOUR_TYPE) {
                    // The uploader is initialised before forAliYunIamgePath adds a path to it.
                    app.ossMultiUpload.initUpload()
                    LogX.e("===>阿里云分享上传图片")
                    forAliYunIamgePath()
                } else {
                    LogX.e("===>阿里云分享上传视频")
                    app.mVodMultiUpload.initUpload()
                    forAliYunVideoPath()
                }
            }
        } else {
            if (TVUtil.switchService) {
                LogX.e("imgPathList:" + imgPathList!!.size)
                if (imgPathList!!.size > 0) {
                    showWait(true, getString(R.string.quaneno_uploading))
                }
                mAWSUplaod.setAWSUploadList(imgPathList!!)
            }

        }
    }

    fun startUploadAWSFile() {
        // Reached through uploadFileStatus(2); sends the description typed by the user.
        mAWSUplaod.synUploadFile(mView!!.findViewById<EditText>(R.id.desEditText).text.toString())
    }

    fun uploadVideoPic() {
        mAWSUplaod.uploadVideoPicToAWS()
    }

    /**
     * Reached through uploadFileStatus(3); closes the dialog, notifies the AWS uploader and shows
     * the failure toast.
     */
    fun uploadFailed() {
        showWait(false, "")
        mAWSUplaod.uploadFailed()
        app.toastUtil.showLongToast(resources.getString(R.string.quaneno_upload_failure))
    }

    /**
     * The break uploads only the first path. ossUploadFile removes it on success and calls back
     * here, so paths A, B, C go up one at a time in that order.
     */
    private fun forAliYunIamgePath() {
        LogX.e("循环遍历上传的图片路径:" + imgPathList!!.size)
        if (imgPathList!!.size > 0) {
            // showWait does nothing while the dialog is already visible, so repeated calls keep
            // one dialog.
            showWait(true, getString(R.string.quaneno_uploading))
            for (filepath in imgPathList!!) {
                LogX.e("遍历并开始上传图片---->  $filepath")
                app.ossMultiUpload.addPath(filepath)
                app.ossMultiUpload.startUpload()
                break
            }
        }
    }

    /**
     * Starts only the first path as well; a VOD success then leads to handler message 4, which
     * syncs a single video id.
     */
    private fun forAliYunVideoPath() {
        if (imgPathList!!.size > 0) {
            showWait(true, getString(R.string.quaneno_uploading))
            for (filepath in imgPathList!!) {
                LogX.e("遍历并开始上传视频---->  $filepath")
                app.mVodMultiUpload.addPath(filepath)
                app.mVodMultiUpload.startUpload()
                break
            }
        }
    }

    /**
     * Handles one OSS success. For example, after a.jpg and b.jpg the buffer holds
     * "id/a.jpg,id/b.jpg,", and once imgPathList is empty it is sent as "id/a.jpg,id/b.jpg".
     */
    fun ossUploadFile(msg: UploadFileInfo) {
        val filename = app.ossMultiUpload.fileName
        LogX.e("ApiResponse.mUserInfo.id : " + VodUtil.getUserId() + filename + "   -->  " + filename)
        imgName.append(VodUtil.getUserId() + "/" + filename + ",")
        imgNameTemp.append(VodUtil.getUserId() + "/" + filename + ",")
        imgPathList!!.remove(msg.filePath)
        LogX.e("上传成功----> " + msg.filePath + "    " + imgName)
        if (imgPathList!!.size <= 0) {
            // The buffer always has at least the entry appended just above, so removing the last
            // character is safe at this point.
            imgName.deleteCharAt(imgName.length - 1)
            // Type "1" marks an image post; the video id argument stays empty.
            RequestUtil.synDataToServer("1", mView!!.findViewById<EditText>(R.id.desEditText).text.toString(), "", imgName.toString(), 1)
        } else {
            forAliYunIamgePath()
        }
    }

    /**
     * The dialog is created lazily and reused. Its message is set only when it becomes visible;
     * after that, setUploadSize updates the text.
     */
    fun showWait(isShow: Boolean, string: String) {
        if (isShow) {
            if (waitDialog == null) {
                // The !! throws if the fragment is not attached to an activity.
                waitDialog = UpLoadWaitDialog(getActivity()!!)
            }
            if (!waitDialog!!.isShowing) {
                waitDialog!!.setCancelable(false)
                waitDialog!!.setCanceledOnTouchOutside(false)
                waitDialog!!.show()
                waitDialog!!.setMessageInfo(string)
            }
        } else {
            waitDialog?.dismiss()
        }
    }

    fun setUploadSize(size: Int) {
        // Example: size 42 shows the uploading text followed by " 42%". Nothing happens if no
        // dialog was ever created.
        waitDialog?.setMessageInfo(getString(R.string.quaneno_uploading) + " $size%")
    }

    /**
     * json解析
     */
    fun resuleJson(string: String) {
        // The body must be a JSON object with "code" and "message". Only code "200" counts as
        // success (what = 1); any other code counts as failure (what = 2). Malformed JSON is logged
        // and reported as an unknown result (what = 3), which closes the wait dialog.
        try {
            // A top-level array or string fails this cast with ClassCastException, and a missing
            // key makes getString throw JSONException; both are caught below.
            val `object` = JSONTokener(string).nextValue() as JSONObject
            val code = `object`.getString("code")
            val message = `object`.getString("message")
            val msg = Message()
            msg.what = if (code == "200") 1 else 2
            // Posting to uploadHandler moves the toast and dialog work onto the handler's thread.
            uploadHandler.sendMessage(msg)
            LogX.e("--->message    $message")
        } catch (e: JSONException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    " + e.message)
            uploadHandler.sendEmptyMessage(3)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    " + e.message)
            uploadHandler.sendEmptyMessage(3)
        }
    }

    override fun addPhoto() {
        addFragment()
    }

    fun addFragment() {
        // The guard prevents a second picker being added on top of the first; the picker goes into
        // selectPhotoFrameLayout through the manager this fragment is attached to.
        if (mSelectPhotoFragment == null) {
            mSelectPhotoFragment = SelectPhotoFragment()
            fragmentManager!!.beginTransaction().add(R.id.selectPhotoFrameLayout,
                    mSelectPhotoFragment!!).commit()
        }
    }

    fun removeFragment() {
        if (mSelectPhotoFragment != null) {
            // commit runs asynchronously; the field is cleared at once so that addFragment can
            // create a new picker.
            fragmentManager!!.beginTransaction().remove(mSelectPhotoFragment!!).commit()
            mSelectPhotoFragment = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onPhotoEvent(event: SelectPhotoEvent) {
        val index = event.select
        if (index == 0) {
            // The unchecked cast is not verified here; a wrong element type fails later, when
            // photo.url is read.
            val list = event.photoList as List<SelectPhotoEntity>
            if (selectedPhotoList!!.size > 0) {
                selectedPhotoList!!.clear()
            }
            // The selection replaces the shown list, imgPathList and imgPathListTemp.
            selectedPhotoList!!.addAll(list)
            if (imgPathList!!.size > 0) {
                imgPathList!!.clear()
            }
            imgPathListTemp!!.clear()
            // Paths are added in selection order, which is the order the OSS uploads follow.
            for (photo in selectedPhotoList!!) {
                val filepath = photo.url
                LogX.e("选择的图片----> $filepath")
                imgPathList!!.add(filepath)
                imgPathListTemp!!.add(filepath)
            }
            if (addImageAdapter != null) {
                LogX.e("选择的图片集合大小----> " + imgPathList!!.size)
                notifyAdapter()
            }
            removeFragment()
        } else if (index == 1) {// 取消了操作
            removeFragment()
        }
    }



    @Subscribe
    fun onUploadMessageEvent(msg: UploadImageEvent) {
        // @Subscribe with the default thread mode runs on the poster's thread, so UI work here
        // goes through uploadHandler or runOnUiThread.
        val type = msg.index
        if (type == EventType.UPLOAD_IMAGE_OR_VIDEO.toString()) {
            // For this event type mObject1 must be an Int, otherwise the cast throws.
            val index = msg.mObject1 as Int
            val messge: Message
            when (index) {
                // Stores the step and lets handler message 5 run it through uploadFileStatus.
                1 -> {
                    indexStatus = msg.mObject2 as Int
                    messge = Message()
                    messge.what = 5
                    uploadHandler.sendMessage(messge)
                }
                2 -> {   //数据同步到服务器
                    resuleJson(msg.mObject2 as String)
                }
                3 -> {   //上传成功
                    // mObject2 must be the UploadFileInfo of the finished file; its filePath is
                    // what gets removed from imgPathList.
                    ossUploadFile(msg.mObject2 as UploadFileInfo)
                }
                4 -> {   //上传失败
                    showWait(false, "")
                }
                5 -> {

                    // A retry replays the upload from the temp copies. imgPathList is cleared and
                    // then replaced by a copy of imgPathListTemp, so later removals and clears
                    // leave the temp list intact.
                    indexStatus = msg.mObject2 as Int
                    // The clear acts on the old list object, which is then replaced by a copy.
                    imgPathList!!.clear()
                    imgPathList = java.util.ArrayList(imgPathListTemp!!)
                    // Every path is uploaded again, so both name buffers start empty.
                    imgName.setLength(0)
                    imgNameTemp.setLength(0)
                    messge = Message()
                    messge.what = 5
                    uploadHandler.sendMessage(messge)
                }
            }

        } else if (type == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            app.mVodMultiUpload.resumeWithToken()
            val filepath = msg.mObject2 as String
        } else if (type == EventType.VOD_UPLOAD_FAILURE.toString()) {

            // A VOD failure closes the dialog and cancels the running upload.
            showWait(false, "")
            app.mVodMultiUpload.cancelUpload()
        } else if (type == EventType.VOD_UPLOAD_UPLOAD_SIZE.toString()) {
            val filepath = msg.mObject2 as String
            LogX.e("上传进度视频----> $filepath")
        } else if (type == EventType.VOD_UPLOAD_SUCCESS.toString()) {

            // Stored for handler message 4, which reads videoid with !!.
            mVodUploadResult = msg.mObject2 as VodUploadResult
            val m = Message()
            m.what = 4
            uploadHandler.sendMessage(m)
        } else if (type == EventType.VOD_UPLOAD_TOKEN_EXPIRED.toString()) {
            app.mVodMultiUpload.resumeWithToken()
        } else if (type == EventType.SYN_UPLOAD_VOD_SUCCESS.toString()) {
            // The payload is turned into a string and parsed like the image sync response.
            resuleJson(msg.mObject2.toString() + "")

        } else if (type == EventType.OSS_UPLOAD_UPLOAD_SIZE.toString()) {


            // An upload percentage; the update is skipped when the fragment has no activity.
            val num = msg.mObject2 as Int
            activity?.runOnUiThread {
                setUploadSize(num)
            }
            LogX.e("上传进度----> $num")
        }
    }

    fun uploadFileStatus(index: Int) {
        // Maps step codes: 1 first upload, 2 AWS file sync, 3 failure and 4 cover upload. Other
        // values, including the initial -1, do nothing.
        when (index) {

            1 -> {    // 第1次上传
                startUplaod()
            }
            2 -> {    //第2次上传AWS文件
                startUploadAWSFile()
            }
            3 -> {   //上传失败
                uploadFailed()
            }
            4 -> {  //上传封面
                uploadVideoPic()
            }
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Message codes: 1 sync success, 2 sync failure, 3 unreadable response, 4 video sync, 5 run
     * indexStatus.
     */
    private val uploadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    app.toastUtil.showLongToast(resources.getString(R.string.quaneno_upload_success))
                    showWait(false, "")
                    imgNameTemp.append("")
                    // Clearing the temp list means a retry after a success has no paths to upload.
                    imgPathListTemp!!.clear()
                    EventBus.getDefault().post(OSSMessageEvent(EventType.SYN_UPLOAD_OVER.toString(), 1))
                }
                2 -> {
                    app.toastUtil.showLongToast(resources.getString(R.string.quaneno_upload_failure))
                    showWait(false, "")
                }
                3 -> {
                    app.toastUtil.showLongToast(resources.getString(R.string.quaneno_upload_result_unknown))
                    showWait(false, "")
                }
                4 -> {
                    LogX.e("视频同步到服务器synUploadInfo")

                    // Type "2" marks a video post; it uses the VOD result stored from
                    // VOD_UPLOAD_SUCCESS.
                    val type = "2"
                    val videoid = mVodUploadResult!!.videoid
                    RequestUtil.synDataToServer(type, "视频", videoid, "", VodUtil.synUploadVodSuccess)
                }
                5 -> {

                    uploadFileStatus(indexStatus)
                }
            }
            super.handleMessage(msg)
        }
    }

    /** 刷新已选图片列表 */
    fun notifyAdapter() {
        LogX.e("========.notifyAdapter")

        if (addImageAdapter != null) {
            addImageAdapter!!.updataDate()
        }
        addImageAdapter = AddImageAdapter(getActivity(), selectedPhotoList)
        addImageAdapter?.let {
            it.setOnAddOrRemovePhoto(this)
        }
        addImageAdapter?.let {
            it.setmGridView(mView!!.findViewById(R.id.tvNewPostGridView))
        }

        val gridView = mView!!.findViewById<GridView>(R.id.tvNewPostGridView)
        gridView.adapter = addImageAdapter
        addImageAdapter?.notifyDataSetChanged()
        val size = selectedPhotoList?.size
        val localizedString = "$size / 9"
        mView!!.findViewById<TextView>(R.id.tvNewPostNumber)?.text = localizedString
        // selectedPhotoList is set in initEvents, so it is non-null once the view exists.
        if (size!! > 0) {
            mView!!.findViewById<ImageView>(R.id.tvNewPostDelete).visibility = View.VISIBLE
        } else {
            mView!!.findViewById<ImageView>(R.id.tvNewPostDelete).visibility = View.GONE
        }
    }

    override fun notifyUpdataView(position: Int) {
        // Updates one grid cell without rebuilding the adapter.
        addImageAdapter?.updateItem(position)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // Clears the selection set shared through TVUtil, then releases the AWS observer and the
        // EventBus registration. It relies on initEvents having set mAWSUplaod.
        TVUtil.selectedPhotosSet.clear()
        mAWSUplaod.cleanObserver()
        EventBus.getDefault().unregister(this)
        LogX.e("=========>onDestroy")
        super.onDestroy()
    }

}
