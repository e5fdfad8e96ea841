/*
 * Shows a paged, searchable list of remote flight-record log files, lets the user download one
 * entry, and imports local .txt logs chosen with the system file picker. Each page request goes
 * through requestData to HubApi with the shared callBack. That callback updates currentPage,
 * totalPage and dataList, then posts message 3 to MHandler, which refreshes the page label and the
 * list on the main looper. RCListAdapter reads dataList directly. Its download button saves the
 * file with FinalHttp, then either unzips it or inserts it into the track store, and reports back
 * through MHandler messages 1 and 2.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.RecordLogListActivityBinding
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.priroLin.utils.CutConstants
import com.elnotix.bean.DataHolder
import com.elnotix.bean.ServiceRecordResponse
import com.elnotix.file.FileRecord
import com.elnotix.util.RecordUtil
import java.io.File
import java.lang.ref.WeakReference
import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

class LogListActivity : CommActivity() {
    /**
     * Result handler for the clear-records request sent by showDeleteDialog; on success it shows a
     * toast and closes the activity, on failure it only shows a toast.
     */
    internal var cleanBack: AjaxCallBack<*>
    /**
     * Shared by every page request from requestData; it fills the paging state and dataList from
     * the reply and hides the wait indicator on both success and failure.
     */
    internal var callBack: AjaxCallBack<*>
    /**
     * Created in onCreate; callbacks check it for null or use ?. before posting, so a reply that
     * arrives while it is null updates the fields without refreshing the screen.
     */
    var mHandler: MHandler? = null
    private var mVBinding: RecordLogListActivityBinding? = null
    private var app: AlretraDroneApplication? = null
    private var logType: String? = null
    private var rcListAdapter: RCListAdapter? = null
    private var fh: FinalHttp? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds only the most recently started download, because each tap overwrites it; onDestroy
     * stops that one.
     */
    internal var downHandler: HttpHandler<*>? = null
    private var horizontalDialog: RecordCleanDialog? = null
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? = null
    private var registerLogActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Full remote paths or URLs of the current page's files; it is replaced on each parsed reply
     * and cleared on a "nofiles" reply.
     */
    private var dataList: ArrayList<String> = ArrayList()
    /**
     * One-based page counters taken from the server reply; both become 0 after a "nofiles" reply,
     * so the label reads "0/0".
     */
    private var currentPage = 1
    private var totalPage = 1
    private var isShearClick = false
    /**
     * Search text sent with every request; a non-empty value makes message 3 show the result count
     * and the clear button.
     */
    private var shearKey: String = ""

    /**
     * The callbacks are built at construction, so they already exist when onCreate issues the
     * first request.
     */
    init {
        cleanBack = object : AjaxCallBack<String>() {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                LogX.e("清空飞行记录 获取到是log数据：$t")
                AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.application, "clean success", 2000)
                finish()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.application, "clean failure", 2000)
            }
        }
        callBack = object : AjaxCallBack<String>() {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                LogX.e("获取到是log数据：$t")
                // A literal "nofiles" reply means there are no results. With both counters at 0,
                // "next" (0 < 0) and "forward" (0 > 1) do nothing, and "last" requests page 0.
                if ("nofiles" == t) {
                    currentPage = 0
                    totalPage = 0
                    dataList.clear()
                    val message = Message()
                    message.what = 3
                    if (mHandler != null) {
                        mHandler!!.sendMessage(message)
                    }
                } else {
                    // If the reply cannot be parsed or has no file list, the previous page stays
                    // on screen and no refresh message is sent, but the wait indicator is still
                    // hidden below.
                    val response = ApiResponse.get(t, ServiceRecordResponse::class.java) as ServiceRecordResponse?
                    if (response != null) {
                        if (response.getFiles() != null) {
                            currentPage = response.getCurrent_page()
                            totalPage = response.getPages()
                            dataList = response.getFiles()!!
                            val message = Message()
                            message.what = 3
                            if (mHandler != null) {
                                // The refresh itself happens in MHandler case 3 on the main
                                // looper.
                                mHandler!!.sendMessage(message)
                            }
                        }
                    }
                }
                showWait(false)
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                // On failure the old list and counters are kept, so the pager still shows the last
                // good page.
                showWait(false)
                AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.application, "数据获取失败，请检查网络是否正常", 2000)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVBinding = RecordLogListActivityBinding.inflate(layoutInflater)
        setContentView(mVBinding!!.root)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setColor(this, resources.getColor(R.color.grey_white, null))
        // This must run before requestData(1) below, or the first reply could not post its
        // refresh.
        mHandler = MHandler(this)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // The value "2" selects the fall-log endpoints in requestData and in the clear dialog; any
        // other value, or none, uses the normal record endpoints.
        logType = intent.getStringExtra("type")
        // A search key passed in the intent pre-fills the box and becomes shearKey, so the first
        // request is already filtered.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY))) {
            mVBinding!!.shearEdit.setText("")
        } else {
            val searchKey = intent?.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)
            shearKey = searchKey!!
            mVBinding!!.shearEdit.setText(shearKey)
        }

        rcListAdapter = RCListAdapter()
        mVBinding!!.logoList.setAdapter(rcListAdapter)
        fh = FinalHttp()
        requestData(1)
        mVBinding!!.recordBack?.setOnClickListener { finish() }
        mVBinding!!.first.setOnClickListener { requestData(1) }
        // The counter is advanced before the request, and a successful reply then overwrites it
        // with the server's current_page. For example, on page 2 of 5 this requests page 3.
        mVBinding!!.next.setOnClickListener {
            if (currentPage < totalPage) {
                currentPage++
                requestData(currentPage)
            }
        }
        // Steps back one page and never goes below page 1.
        mVBinding!!.forward.setOnClickListener {
            if (currentPage > 1) {
                currentPage--
                requestData(currentPage)
            }
        }

        mVBinding!!.last.setOnClickListener { requestData(totalPage) }
        // Only positive page numbers are requested; numbers above totalPage are sent as they are.
        mVBinding!!.jump.setOnClickListener {
            val pageText = mVBinding!!.jumpPageEdit.text.toString()
            if ("" != pageText) {
                val new_page = pageText.toInt()
                if (new_page > 0) {
                    requestData(new_page)
                }
            }

        }
        // Clearing the search reloads page 1 unfiltered and hides the count and the clear button.
        // Message 3 shows them again only while shearKey is non-empty.
        mVBinding!!.shearClean.setOnClickListener {
            mVBinding!!.shearEdit.setText("")
            shearKey = ""
            requestData(1)
            mVBinding!!.shearResult.setText("共0条")
            mVBinding!!.shearResult.visibility = View.GONE
            mVBinding!!.shearClean.visibility = View.GONE
        }
        // Searching always restarts from page 1 with the box's text as the key.
        mVBinding!!.shearBt.setOnClickListener {
            isShearClick = true
            shearKey = mVBinding!!.shearEdit.text.toString()
            requestData(1)
        }
        // Both pickers open the same generic content chooser; they differ only in which launcher
        // receives the result, and so in the record type passed to insertFromFile.
        mVBinding!!.fileChooseCode.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogCodeActivity?.launch(intent)
        }
        mVBinding!!.fileChoose.setOnClickListener {
            val intentAction = Intent(Intent.ACTION_GET_CONTENT)
            intentAction.setType("*/*")
            intentAction.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogActivity?.launch(intentAction)
        }
        // Acts only on RESULT_OK and on picked paths ending in ".txt".
        registerLogCodeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val fullPath = data?.data
                val path = fullPath?.path
                if (path?.endsWith(".txt")!!) {
                    // The picked path is split on ":", and the part after the first colon is
                    // appended to the external storage root. For example, "primary:Download/a.txt"
                    // maps to "<root>/Download/a.txt". A path with no colon is used as it is.
                    val pathName = path.split(":")
                    val pathRe = if (pathName.size > 1) Environment.getExternalStorageDirectory().path + "/" + pathName[1] else path
                    // The file is read and imported on a new thread. Exceptions are only printed,
                    // so the user gets no failure message and the list is not refreshed.
                    Thread {
                        try {
                            val file = File(pathRe)
                            val scheme = fullPath?.scheme
                            LogX.e("2地址:" + path + "  scheme:" + scheme + " " + pathRe + " length:" + file.length()
                                    + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                            // the code-log picker imports with record type 10
                            app!!.mTrackUtil.insertFromFile(file, 10)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            }
        }
        // Same path mapping as the code-log picker above, but it imports with record type 0, the
        // type that downloaded .txt files also use.
        registerLogActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val fullPath = data?.data
                val path = fullPath?.path
                if (path?.endsWith(".txt")!!) {
                    val pathName = path.split(":")
                    val pathRe = if (pathName.size > 1) Environment.getExternalStorageDirectory().path + "/" + pathName[1] else path
                    Thread {
                        try {
                            val file = File(pathRe)
                            val scheme = fullPath?.scheme
                            LogX.e("2地址:" + path + "  scheme:" + scheme + " " + pathRe + " length:" + file.length()
                                    + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                            app!!.mTrackUtil.insertFromFile(file, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Shows the wait indicator and sends the page number and search key to the endpoint for
     * logType; callBack hides the indicator when the reply arrives.
     */
    private fun requestData(page: Int) {
        showWait(true)
        if ("2" == logType) {
            HubApi.getRecordLogList_FallLog(callBack, page, shearKey)
        } else {
            HubApi.getRecordLogList(callBack, page, shearKey)
        }
    }

    /**
     * On confirm, it sends the clear request for the current log type and closes the dialog;
     * cleanBack finishes the activity if the request succeeds.
     */
    private fun showDeleteDialog() {
        horizontalDialog = RecordCleanDialog(this, resources.getString(R.string.title_alert), getString(R.string.record_clear), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        horizontalDialog!!.show(this)
        horizontalDialog?.setClicklistener(object : RecordCleanDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if ("2" == logType) {
                    HubApi.getRecordLogClean_FallLog(cleanBack)
                } else {
                    HubApi.getRecordLogClean(cleanBack)
                }
                horizontalDialog?.dismiss()
            }

            override fun doCancel() {
                horizontalDialog?.dismiss()
            }
        })
    }

    /**
     * Unregisters both picker launchers, then stops any download still tracked in downHandler.
     */
    override fun onDestroy() {
        if (registerLogActivity != null && registerLogActivity != null) {
            registerLogActivity!!.unregister()
        }
        if (registerLogCodeActivity != null && registerLogCodeActivity != null) {
            registerLogCodeActivity!!.unregister()
        }
        super.onDestroy()
        if (downHandler != null) {
            downHandler!!.stop()
        }
    }

    /**
     * Message codes: 1 shows a download-failure toast; 2 reports a successful import, hides the
     * wait indicator and sets the old-version count to 1; 3 redraws the pager label and the list.
     * Messages are dropped once the weakly held activity has been collected.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                1 -> Toast.makeText(this@LogListActivity, getString(R.string.alretra_alretra_home_title_share_download_failure), Toast.LENGTH_SHORT).show()
                2 -> {
                    showShortToast("导入成功")
                    showWait(false)
                    DataHolder.getInstance().setOldVersionCount(1)
                }
                3 -> {
                    // Shown as "current/total", for example "3/5".
                    mVBinding!!.currentPageText.text = currentPage.toString() + "/" + totalPage
                    if ("" != shearKey) {
                        mVBinding!!.shearResult.visibility = View.VISIBLE
                        // The count is the size of the current page's list only, not a total
                        // across all pages.
                        mVBinding!!.shearResult.text = "共" + dataList.size + "条"
                        mVBinding!!.shearClean.visibility = View.VISIBLE
                    }
                    // The adapter is set again before notifyDataSetChanged.
                    mVBinding!!.logoList.setAdapter(rcListAdapter)
                    if (rcListAdapter != null) {
                        rcListAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Rows are inflated fresh on every getView call, without reusing convertView. getItem and
     * getItemId return placeholders, so the list is driven only by getCount and getView.
     */
    inner class RCListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = View.inflate(this@LogListActivity, R.layout.service_record_list_item, null)
            val textView = view.findViewById<TextView>(R.id.item_text)
            val download = view.findViewById<ImageView>(R.id.download)
            // Shows the last non-empty path segment; for example, ".../logs/a b.txt" shows "a
            // b.txt", and a trailing slash is skipped.
            val text = dataList[position].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            textView.text = text[text.size - 1]
            download.setOnClickListener {
                showWait(true)
                val parts = dataList[position].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var saveName = parts[parts.size - 1]
                // Names map as follows: "x.zip.txt" becomes "x.zip", "x.txt.txt" becomes "x.txt",
                // and "x.zip" is kept. Any other name, such as "x.txt", becomes empty, so the save
                // path is just the target directory.
                if (saveName.endsWith(".txt.txt") || saveName.endsWith(".zip.txt")) {
                    saveName = saveName.substring(0, saveName.length - 4)
                } else if (!saveName.endsWith(".zip")) {
                    saveName = ""
                }
                var dir = ""
                // Non-zip names lose their colons; for example, "12:30.txt.txt" is saved as
                // "1230.txt".
                if (!saveName.contains("zip")) {
                    saveName = saveName.replace(":", "")
                }
                var savePath: String = CutConstants.oldrecordFilePath + saveName
                // Zip downloads go to the zip temp folder, which is cleaned first. The unzip
                // subfolder is the part after the last underscore of the name before ".zip"; for
                // example, "rec_ABC.zip" gives "ABC".
                if (saveName.contains("zip")) {
                    savePath = FileRecord.downloadZipTemp + saveName
                    if (!File(FileRecord.downloadZipTemp).exists()) {
                        File(FileRecord.downloadZipTemp).mkdirs()
                    }
                    FileRecord.cleanDownlad()
                    val names = saveName.split(".zip").toTypedArray()[0].split("_").toTypedArray()
                    dir = names[names.size - 1]
                    val file = File(savePath)
                    // Any existing file at the target is deleted, so the download writes a fresh
                    // copy.
                    if (file.exists()) {
                        LogX.e("飞行记录zip下载 文件存在 ")
                        file.delete()
                    }
                } else {
                    if (!File(CutConstants.oldrecordFilePath).exists()) {
                        File(CutConstants.oldrecordFilePath).mkdirs()
                    }
                    val file = File(savePath)
                    if (file.exists()) {
                        LogX.e("飞行记录下载 文件存在 ")
                        file.delete()
                    }
                }
                val finalSaveName = savePath
                val finalDir: String = dir
                // The download starts from a new thread, with spaces in the URL encoded as %20;
                // its handle is kept in downHandler so onDestroy can stop it.
                Thread {
                    try {
                        var url = dataList[position]
                        url = url.replace(" ".toRegex(), "%20")
                        downHandler = fh?.download(url, finalSaveName, object : AjaxCallBack<File?>() {
                            override fun onSuccess(file: File?) {
                                super.onSuccess(file)
                                LogX.e("飞行记录下载 onSuccess")
                                // Zip archives are unpacked into the temp subfolder and the old
                                // text-record folder, then deleted. Other files are inserted into
                                // the track store on a further thread.
                                if (finalSaveName.contains(".zip")) {
                                    if (!File(FileRecord.downloadZipTemp + finalDir).exists()) {
                                        File(FileRecord.downloadZipTemp + finalDir).mkdir()
                                    }
                                    FileRecord.unzip(finalSaveName, FileRecord.downloadZipTemp + finalDir, FileRecord.txtrecordFilePathOld)
                                    if (file!!.exists()) {
                                        file.delete()
                                    }
                                    val message = Message()
                                    message.what = 2
                                    mHandler?.sendMessage(message)
                                    showWait(false)
                                } else {
                                    Thread {
                                        try {
                                            insertToDataBase(file)
                                            val message = Message()
                                            message.what = 2
                                            mHandler?.sendMessage(message)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // This thread is not the main one, so hiding the wait
                                            // indicator is posted to the handler before the
                                            // failure message.
                                            mHandler?.post { showWait(false) }
                                            mHandler?.sendEmptyMessage(1)
                                        }
                                    }.start()
                                }
                            }

                            // A failed download hides the wait indicator and posts message 1 for
                            // the failure toast.
                            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
                                super.onFailure(t, errorNo, strMsg)
                                LogX.e("飞行记录下载 onFailure $strMsg")
                                showWait(false)
                                val message = Message()
                                message.what = 1
                                mHandler?.sendMessage(message)
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }
            return view
        }
    }

    /**
     * Imports a downloaded file with record type 0, the same type the log picker uses; it is
     * called from a background thread.
     */
    fun insertToDataBase(file: File?) {
        app!!.mTrackUtil.insertFromFile(file, 0)
    }
}
