/*
 * Shows a paged list of remote flight-log files for one account and lets the user import those
 * files, or local .txt files, into the track database. onCreate reads the log type and search key
 * from the intent, wires the paging and search buttons, and calls requestData. requestData queries
 * the list directly for an email key, or first resolves a phone number to an email through
 * onDataListener. callBack stores the returned page, page count and file list, then posts message
 * 3 to MHandler so the views refresh on the main thread. RCListAdapter's download button fetches a
 * file, then unzips it or inserts it, and reports back through messages 1 and 2.
 */
package com.elnotix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.RecordLogListActivityBinding
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.helper.SystemErrorUpload
import com.elnotix.bean.DataHolder
import com.elnotix.bean.LoginCheckMobileBean
import com.elnotix.bean.RecordMessage
import com.elnotix.bean.ServiceRecordResponse
import com.elnotix.file.FileRecord
import com.elnotix.util.RecordUtil

import java.io.File
import java.lang.ref.WeakReference

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Relies on CommActivity for showWait and showShortToast, which the network callbacks and the
 * adapter use for the progress indicator and short messages.
 */
class NewLogListActivity : CommActivity() {

    private lateinit var mViewBinding: RecordLogListActivityBinding
    private lateinit var app: AlretraDroneApplication
    private var horizontalDialog: RecordCleanDialog? = null
    private var fh: FinalHttp? = null
    /**
     * Handle of the most recently started download, stopped in onDestroy. Each new download
     * overwrites it, so only the latest transfer is held here.
     */
    internal var downHandler: HttpHandler<*>? = null
    private var drone: AlretraDrone? = null
    private var gson: Gson? = null
    /**
     * Both launchers open a system file picker. Results from this one are inserted with 0 as the
     * second argument, and results from registerLogCodeActivity with 10.
     */
    private var registerLogActivity: ActivityResultLauncher<Intent>? = null
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? = null

    private var rcListAdapter: RCListAdapter? = null
    /**
     * Remote file paths from the last list response. The adapter indexes it by row position, and
     * callBack replaces the whole list on each successful response.
     */
    private var dataList: ArrayList<String?> = ArrayList()
    private var isShearClick = false
    /**
     * currentPage and totalPage come from the server on each successful list response, and are set
     * to 0 when the server reports no files.
     */
    private var currentPage = 1
    private var totalPage = 1
    /**
     * Holds the wanted page while a phone-number lookup is in flight, because the lookup callback
     * then needs it to fetch the list.
     */
    private var requestPage = 1
    /**
     * Search key typed by the user, either an email or a phone number. After a successful phone
     * lookup it is replaced by the resolved email.
     */
    private var queryEmail = ""
    /**
     * Read from the TYPE intent extra. It is sent with the list query, and it chooses between the
     * special (fall-log) and normal endpoints for clear and delete.
     */
    private var logType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordLogListActivityBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white, null))
        // Created before the first request so that callbacks posting messages find a handler.
        // Views are only touched from handleMessage on the main looper.
        mHandler = MHandler(this)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // Defaults to the normal flight-log type when the starter gave no TYPE extra.
        logType = intent.getIntExtra("TYPE", Common.FlyLog_type.FLYLOG_NOR.value)
        // A missing or empty search extra leaves queryEmail empty, so the requestData(1) call
        // below only shows the enter-login-name prompt.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY))) {
            queryEmail = intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)!!
        } else {
            queryEmail = ""
        }
        mViewBinding.shearEdit.setText(queryEmail)
        rcListAdapter = RCListAdapter()
        mViewBinding.logoList.adapter = rcListAdapter
        fh = FinalHttp()
        gson = Gson()
        // Initial load of the first page for the key passed in, before any button is pressed.
        requestData(1)


        mViewBinding.recordBack?.setOnClickListener { finish() }
        // Does not change currentPage here. The field is set only when callBack receives the
        // server's current_page.
        mViewBinding.first.setOnClickListener { requestData(1) }
        mViewBinding.next.setOnClickListener {
            // currentPage is advanced before the response arrives, and callBack overwrites it with
            // the server value on success. For example, at 2/5 this requests page 3, and at 5/5
            // nothing happens.
            if (currentPage < totalPage) {
                currentPage++
                requestData(currentPage)
            }
        }
        mViewBinding.forward.setOnClickListener {
            // Mirror of next: at page 1 nothing is requested, otherwise the page before
            // currentPage is requested.
            if (currentPage > 1) {
                currentPage--
                requestData(currentPage)
            }
        }
        // After a "nofiles" response totalPage is 0, so this then requests page 0.
        mViewBinding.last.setOnClickListener { requestData(totalPage) }

        mViewBinding.jump.setOnClickListener {
            val inputPage = mViewBinding.jumpPageEdit.text.toString()
            // Empty input and values below 1 are ignored. The page is not checked against
            // totalPage, so the server decides what a too-high page returns.
            if ("" != inputPage && inputPage.toInt() > 0) {
                requestData(inputPage.toInt())
            }
        }

        // Resets only the search field and hides the result counter and clear button. The list
        // currently shown and the paging fields stay as they are.
        mViewBinding.shearClean.setOnClickListener {
            queryEmail = ""
            mViewBinding.shearEdit.setText(queryEmail)
            mViewBinding.shearResult.text="共0条"
            mViewBinding.shearResult.visibility=View.GONE
            mViewBinding.shearClean.visibility=View.GONE
        }

        // A new search always restarts at page 1 with whatever is in the search field.
        mViewBinding.shearBt.setOnClickListener {
            isShearClick = true
            queryEmail = mViewBinding.shearEdit.text.toString()
            requestData(1)
        }

        // Accepts any MIME type, but only openable documents. The result handler below then
        // filters on the .txt extension.
        mViewBinding.fileChooseCode.setOnClickListener {
            val getContentIntent = Intent().apply {
                action = Intent.ACTION_GET_CONTENT
                setType("*/*")
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            registerLogCodeActivity?.launch(getContentIntent)
        }
        mViewBinding.fileChoose.setOnClickListener {
            val getContentIntent = Intent().apply {
                action = Intent.ACTION_GET_CONTENT
                setType("*/*")
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            registerLogActivity?.launch(getContentIntent)
        }
        // The path is taken from the URI path. A document path such as
        // "/document/primary:Logs/a.txt" splits on ':' into "Logs/a.txt" under external storage. A
        // path with no colon is used as is, and anything not ending in .txt is ignored.
        registerLogCodeActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data!!.data
                    val uriStr = uri!!.path
                    var path = ""
                    if (uriStr!!.endsWith(".txt")) {
                        val split = uriStr.split(":".toRegex()).toTypedArray()
                        path = if (split.size > 1) Environment.getExternalStorageDirectory().path + "/" + split[1] else uriStr
                        // Parsing and inserting run on a separate thread so the main thread is not
                        // blocked by file I/O. Any failure is only printed.
                        Thread {
                            try {
                                val file = File(path)
                                LogX.e("2地址:" + uriStr + "  scheme:" + uri.scheme + " " + path + " length:" + file.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                                // Same import as registerLogActivity, but the second argument is
                                // 10 instead of 0.
                                app.mTrackUtil.insertFromFile(file, 10)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.start()
                    }
                }
            }

        // Same path derivation and .txt filter as registerLogCodeActivity, but the insert uses 0
        // as the second argument.
        registerLogActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data!!.data
                    val uriStr = uri!!.path
                    var path = ""
                    if (uriStr!!.endsWith(".txt")) {
                        val split = uriStr.split(":".toRegex()).toTypedArray()
                        path = if (split.size > 1) Environment.getExternalStorageDirectory().path + "/" + split[1] else uriStr
                        Thread {
                            try {
                                val file = File(path)
                                LogX.e("2地址:" + uriStr + "  scheme:" + uri.scheme + " " + path + " length:" + file.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                                app.mTrackUtil.insertFromFile(file, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.start()
                    }
                }
            }
    }

    /**
     * Unregisters both pickers and stops any download still in flight.
     */
    override fun onDestroy() {
        if ((registerLogActivity != null) && registerLogActivity != null) {
            registerLogActivity!!.unregister()
        }
        if ((registerLogCodeActivity != null) && registerLogCodeActivity != null) {
            registerLogCodeActivity!!.unregister()
        }
        super.onDestroy()
        if (null != downHandler) {
            downHandler!!.stop()
        }
    }



    /**
     * Handles only the phone-to-email lookup response. For any other URL it just hides the
     * progress indicator.
     */
    private val onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener{
        override fun onResponse(url: String, s: String, headers: Headers, response: Response) {
            try {
                showWait(false)
                if (url.contains("https://www.vendor.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Devlog#   通过接口传入手机号获取用户资料（邮箱信息） ：$s")
                    val jsonObject = JSONObject(s)
                    // Code 200 means a profile was found. Its email replaces the phone number in
                    // queryEmail, and the list is fetched for the page saved in requestPage.
                    if (jsonObject.getInt("code") == 200) {
                        val loginCheckMobileBean = Gson().fromJson(s, LoginCheckMobileBean::class.java)
                        queryEmail = loginCheckMobileBean.data.email
                        getRecordLogList_new(requestPage)
                    } else {
                        showShortToast(jsonObject.getString("message"))
                    }
                }
            } catch (e: JSONException) {
                LogX.e("### Exception: " + e.message)
                showShortToast(getString(R.string.net_error_tip))
            }
        }

        override fun onFailure(url: String, error: String) {
            showWait(false)
            showShortToast(getString(R.string.net_error_tip))
        }
    }

    /**
     * Chooses the route by key type. An empty key only prompts, an email goes straight to the list
     * query, and any other text is treated as a phone number to resolve first.
     */
    private fun requestData(page: Int) {
        if (TextUtils.isEmpty(queryEmail)) {
            showShortToast(R.string.please_enter_login_name)
            return
        }
        if (Utils.isEmail(queryEmail)) {
            getRecordLogList_new(page)
        } else {
            showWait(true)
            requestPage = page
            SamApi.getUserInfoByPhone(this, onDataListener, queryEmail)
        }
    }

    /**
     * The signature is a digest of the email plus a fixed suffix. The query covers a window from
     * 3600 days before now until now, in whole seconds, because 3600 × 86,400,000 ms gives
     * 311,040,000,000.
     */
    private fun getRecordLogList_new(page: Int) {
        showWait(true)
        val currentTime = System.currentTimeMillis()
        val secretstr = queryEmail + "SECRET_SALT_PLACEHOLDER"
        val secret = SystemErrorUpload.digest(secretstr)
        // time range in seconds: from 3600 days ago until now
        HubApi.getRecordLogList_new(
            callBack,
            "search",
            logType.toString(),
            queryEmail,
            (((currentTime - 311040000000L).toFloat() + 0.0f) / 1000).toLong()
                .toString(),
            (((currentTime).toFloat() + 0.0f) / 1000).toLong().toString(),
            secret,
            page
        )
    }

    /**
     * Receives the list query result. It updates paging and dataList, then asks MHandler to
     * redraw, since this callback only changes fields.
     */
    internal var callBack: AjaxCallBack<*> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("获取到是log数据：" + datas!!)
            // The server sends the literal body "nofiles" when nothing matches. Paging becomes
            // 0/0, the list is emptied, and the view is redrawn so old rows disappear.
            if ("nofiles" == datas) {
                currentPage = 0
                totalPage = 0
                dataList.clear()
                val handler = Message()
                handler.what = 3
                mHandler?.sendMessage(handler)
            } else {
                val serviceRecordResponse =
                    ApiResponse.get(datas, ServiceRecordResponse::class.java)
                // If the body cannot be parsed or has no files array, nothing is updated and the
                // old page stays visible. Only the progress indicator is hidden.
                if (serviceRecordResponse != null && (serviceRecordResponse as ServiceRecordResponse?)!!.files != null
                ) {
                    currentPage = serviceRecordResponse.current_page
                    totalPage = serviceRecordResponse.pages
                    dataList = serviceRecordResponse.files
                    // Message 3 makes MHandler rewrite the page label and notify the adapter on
                    // the main thread.
                    val handler: Message? = mHandler?.obtainMessage()
                    if (null != handler) {
                        handler.what = 3
                        mHandler?.sendMessage(handler)
                    }
                }
            }
            showWait(false)
        }

        // Any transport failure shows the network-check toast. The previous list and paging values
        // are left unchanged.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            AlretraToast.getAlretraToast()
                .showToastMessage(
                    AlretraDroneApplication.application,
                    "数据获取失败，请检查网络是否正常",
                    2000
                )
        }
    }

    /**
     * Asks for confirmation, then clears all records of the current kind. The fall-log endpoint is
     * used when logType is the special type, and the general one otherwise.
     */
    private fun showDeleteDialog() {
        horizontalDialog =
            RecordCleanDialog(
                this,
                resources.getString(R.string.title_alert),
                getString(R.string.record_clear),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel),
                0
            )
        horizontalDialog!!.show(this)
        horizontalDialog?.setClicklistener(object :
            RecordCleanDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                    HubApi.getRecordLogClean_FallLog(cleanBack)
                } else {
                    HubApi.getRecordLogClean(cleanBack)
                }
                horizontalDialog?.dismiss()
            }

            override fun doCancel() {
                //取消
                horizontalDialog?.dismiss()
            }
        })
    }

    /**
     * Shared by the bulk clear and the per-row delete. It only shows a success or failure toast
     * and does not reload the list.
     */
    internal var cleanBack: AjaxCallBack<*> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("清空飞行记录 获取到是log数据：" + datas!!)
            AlretraToast.getAlretraToast()
                .showToastMessage(AlretraDroneApplication.application, "clean success", 2000)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            AlretraToast.getAlretraToast()
                .showToastMessage(AlretraDroneApplication.application, "clean failure", 2000)
        }
    }

    /**
     * Inserts a downloaded .txt log with 0 as the second argument, the same as the
     * registerLogActivity picker path.
     */
    internal fun insertToDataBase(file: File?) {
        app.mTrackUtil.insertFromFile(file, 0)
    }

    /**
     * Rows mirror dataList directly, so getCount follows whatever list callBack last stored.
     * getItem and getItemId return placeholders because rows are looked up by position.
     */
    inner class RCListAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        /**
         * Inflates a new row on every call instead of reusing convertView. The row shows only the
         * last path segment, so ".../logs/F11_ab12.zip" displays "F11_ab12.zip".
         */
        override fun getView(i: Int, convertView: View?, parent: ViewGroup): View? {
            val view = View.inflate(this@NewLogListActivity, R.layout.service_record_list_item, null)

            val itemText = view.findViewById<TextView>(R.id.item_text)
            val download = view.findViewById<ImageView>(R.id.download)
            val dataNames = dataList[i]!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val delete = view.findViewById<TextView>(R.id.delete)
            // The delete button is hidden on every row, so its click handler below runs only if
            // the layout or this line makes it visible.
            delete.visibility = View.GONE
            itemText.text = dataNames[dataNames.size - 1]
            delete.setOnClickListener {
                showWait(true)
                val pathParts = dataList[i]!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val fileName = pathParts[pathParts.size - 1]
                // Signed the same way as the list query, but over the file name instead of the
                // email.
                val secretSource = fileName + "SECRET_SALT_PLACEHOLDER"
                val secret = SystemErrorUpload.digest(secretSource)
                if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                    HubApi.getRecordLogClean_FallLog_new(cleanBack, fileName, secret, queryEmail)
                } else {
                    HubApi.getRecordLogClean_new(
                        cleanBack,
                        fileName,
                        secret,
                        queryEmail,
                        logType
                    )
                }
            }
            download.setOnClickListener {
                showWait(true)
                val pathParts = dataList[i]!!.split("/".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                var lastName = pathParts[pathParts.size - 1]
                // Normalizes the name. "x.txt.txt" becomes "x.txt" and "a.zip.txt" becomes
                // "a.zip", while names ending in .zip stay as they are. Any other name becomes
                // empty, and the empty name takes the .txt branch below.
                if (lastName.endsWith(".txt.txt") || lastName.endsWith(".zip.txt")) {
                    lastName = lastName.substring(0, lastName.length - 4)
                } else if (!lastName.endsWith(".zip")) {
                    lastName = ""
                }
                var savePath = ""
                var fileName = ""
                // For zip downloads the temp folder is created if needed and emptied by
                // cleanDownlad. The unzip folder name is the text after the last '_' before
                // ".zip", so "F11_ab12.zip" gives "ab12".
                if (lastName.contains("zip")) {
                    if (!File(FileRecord.downloadZipTemp).exists()) {
                        File(FileRecord.downloadZipTemp).mkdirs()
                    }
                    FileRecord.cleanDownlad()
                    savePath = FileRecord.downloadZipTemp + lastName
                    val tmpSecs = lastName.split(".zip")[0].split("_")
                    fileName = tmpSecs[tmpSecs.size - 1]
                    val zipFile = File(savePath)
                    if (zipFile.exists()) {
                        LogX.e("飞行记录zip下载 文件存在 ")
                        zipFile.delete()
                    }
                } else {
                    // Colons are stripped from text log names before saving, so "12:30.txt"
                    // becomes "1230.txt". An existing file with that name is deleted so the
                    // download starts fresh.
                    lastName = lastName.replace(":".toRegex(), "")
                    savePath = RecordUtil.recordFilePath + lastName
                    val fileTemp = File(RecordUtil.recordFilePath)
                    // mkdir runs only when the path neither exists nor is a directory. It creates
                    // only the last folder, not missing parents.
                    if (!(fileTemp.exists() || fileTemp.isDirectory)) {
                        LogX.e("飞行记录下载 文件夹不存在 ")
                        fileTemp.mkdir()
                    }
                    val logFile = File(savePath)
                    if (logFile.exists()) {
                        LogX.e("飞行记录下载 文件存在 ")
                        logFile.delete()
                    }
                }
                // Copied into vals so the download callback captures fixed values, not the vars
                // above.
                val tempSave = savePath
                val finalZipPathTmp = fileName
                Thread(Runnable {
                    try {
                        var newlogName = dataList[i]
                        // Only spaces are percent-encoded before the URL is handed to the
                        // downloader. Other characters are passed unchanged.
                        newlogName = newlogName!!.replace(" ".toRegex(), "%20")
                        // The handle is kept in downHandler so onDestroy can stop this transfer.
                        downHandler = fh?.download(newlogName, tempSave, object : AjaxCallBack<File>(){
                                override fun onSuccess(file: File?) {
                                    super.onSuccess(file)
                                    LogX.e("飞行记录下载 onSuccess")
                                    // The zip branch is chosen from the save path, not from the
                                    // file returned.
                                    if (tempSave.contains(".zip")) {
                                        if (!File(FileRecord.downloadZipTemp + finalZipPathTmp).exists()) {
                                            File(FileRecord.downloadZipTemp + finalZipPathTmp).mkdir()
                                        }
                                        // Extracts into the per-file folder, passing
                                        // txtrecordFilePathOld as the third argument. Message 2
                                        // then counts that old-path folder.
                                        FileRecord.unzip(
                                            tempSave,
                                            FileRecord.downloadZipTemp + finalZipPathTmp,
                                            FileRecord.txtrecordFilePathOld
                                        )
                                        // The downloaded archive is deleted after extraction,
                                        // whether or not the unzip produced files.
                                        if (file!!.exists()) {
                                            file.delete()
                                        }
                                        val handler = mHandler?.obtainMessage()
                                        if (handler != null) {
                                            handler.what = 2
                                            mHandler?.sendMessage(handler)
                                        }
                                        showWait(false)
                                    } else {
                                        // The database insert runs on yet another thread. Success
                                        // posts message 2. An exception hides the progress
                                        // indicator through the main-thread handler and posts
                                        // message 1.
                                        Thread(Runnable {
                                            try {
                                                insertToDataBase(file)
                                                val handler = mHandler?.obtainMessage()
                                                if (handler != null) {
                                                    handler.what = 2
                                                    mHandler?.sendMessage(handler)
                                                }
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                                mHandler?.post { showWait(false) }
                                                mHandler?.sendEmptyMessage(1)
                                            }
                                        }).start()
                                    }
                                }

                                // A failed transfer hides the progress indicator and posts message
                                // 1 for the failure toast.
                                override fun onFailure(
                                    t: Throwable,
                                    errorNo: Int,
                                    strMsg: String
                                ) {
                                    super.onFailure(t, errorNo, strMsg)
                                    LogX.e("飞行记录下载 onFailure $strMsg")
                                    showWait(false)
                                    mHandler?.obtainMessage()?.run {
                                        what = 1
                                        mHandler?.sendMessage(this)
                                    }
                                }
                            }
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }).start()
            }
            return view
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }
    }

    /**
     * Assigned in onCreate. It stays null before that, and the ?. calls then drop messages
     * silently.
     */
    var mHandler: MHandler? = null

    /**
     * Bound to the main looper so all view updates from the network threads happen here. Messages
     * are ignored once the weak reference to the activity is cleared.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = mActivityReference.get()
            if (null != activity) {
                when (msg.what) {
                    // Message 1 means a download or import failed and shows the shared
                    // download-failure text.
                    1 -> Toast.makeText(
                        this@NewLogListActivity,
                        this@NewLogListActivity.getString(R.string.alretra_alretra_home_title_share_download_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Message 2 means an import finished. It stores the file count of the
                    // old-version folder, when that folder exists, and posts a sticky refresh
                    // event so that later subscribers also see it.
                    2 -> {
                        if (File(FileRecord.txtrecordFilePathOld).exists()) {
                            DataHolder.getInstance()
                                .oldVersionCount = File(FileRecord.txtrecordFilePathOld).listFiles()!!.size
                        }
                        val recordMessage =
                            RecordMessage(6, "refresh_list")
                        RxBus.getDefault()
                            .postSticky(recordMessage)
                        showShortToast("导入成功")
                        showWait(false)
                    }
                    // Message 3 redraws the page label as "current/total", for example "2/5" or
                    // "0/0" after "nofiles". The result counter shows dataList's size only when a
                    // search key is set.
                    3 -> {
                        mViewBinding.currentPageText.text = "$currentPage/$totalPage"
                        if (!TextUtils.isEmpty(queryEmail)) {
                            mViewBinding.shearResult.visibility=View.VISIBLE
                            mViewBinding.shearClean.visibility=View.VISIBLE
                            mViewBinding.shearResult.text = "共" + dataList.size + "条"
                        }
                        // The adapter is set again before notifying so the ListView rebinds to the
                        // replaced dataList reference.
                        mViewBinding.logoList.adapter = rcListAdapter
                        rcListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
