/*
 * Brings the no-fly area data files to the aircraft in two phases, and the label on the fDownLoad
 * button decides which phase a press starts. The download phase walks sendCountList by
 * downloadPosition, one worker thread per file. Each file goes through a temp path and is then
 * copied to MapUtil.forbidPath. The send phase walks the same list by sendPosition. It sends a
 * begin step, polls the download status every two seconds through noFlyHandler, and advances on
 * the aircraft's acks, which arrive in droneEvent. itemFile, the two positions and the button
 * state are shared by these paths, and every step after the first thread runs on the main thread.
 */
package com.alretra.drone.h717A.firwareUpdate

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import com.MAVLink.common.msg_file_transfer_protocol
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.alretra.drone.R
import com.alretra.drone.activities.mvp.noFlyFile.NoFlyFileSend
import com.alretra.drone.activities.noFlyCancel.BaseParamEventActivity
import com.alretra.drone.databinding.ActivityForbidDataUpdateBinding
import com.alretra.drone.dialogs.TipsDialog
import com.alretra.drone.h517A.common.AirConstant
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.MD5Util
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.priroLin.utils.VideoUtil
import com.elnotix.file.FileRecord
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import okhttp3.OkHttpClient
import okhttp3.Request

class AirForbidDataUpdateActivity : BaseParamEventActivity<BasePresenter, ActivityForbidDataUpdateBinding>() {
    /**
     * Files that need updating, copied once from APPSetting.forbidNeedUpdateData; both
     * downloadPosition and sendPosition index into it.
     */
    private val sendCountList = ArrayList<SendFileInfoBean>()

    /**
     * Index of the file being sent; reset to 0 on each send press, and equal to the list size once
     * every file is acknowledged.
     */
    private var sendPosition: Int = 0
    /**
     * Set only by updateFinishDialog; after that, late download-status acks are ignored so the bar
     * stays at 100%.
     */
    private var updateFinish: Boolean = false
    /**
     * Entry currently being transferred, null until the first send; isCurPageData uses its id to
     * filter incoming messages.
     */
    private var itemFile: SendFileInfoBean? = null
    private var switchBW: Boolean = false

    var forbidArea: ForbidAreaInfoBean? = null
    /**
     * Never reset, so a press after a failed download resumes at the file that failed.
     */
    private var downloadPosition: Int = 0
    /**
     * Files actually fetched in this session; the JSON refresh is skipped when every file was
     * already on disk.
     */
    private var downloadCount: Int = 0
    /**
     * Created on first need and reused for later files.
     */
    private var httpClient: OkHttpClient? = null
    private var synThread: Thread? = null

    override fun initWidget() {
        // Set here and again in onResume, cleared in onStop.
        Utils.addFlagsOrClearFlags(this, true)

        initData()
    }

    fun initData() {
        // Stays true for the life of the screen; onDestroy clears it.
        TypeCommon.isInForbidUpdate = true
        var activity = this
        mVBind.imgFirmwareUpdateBack.setOnClickListener {
            activity.finish()
        }
        sendCountList.addAll(APPSetting.forbidNeedUpdateData)

        // Must run after the list is filled; if every file is present and valid, the button goes
        // straight to the send label.
        checkFileIsAllDownLoad()

        mVBind.fDownLoad.setOnClickListener {
            // Presses on the same key within 500 ms are dropped.
            if (!Utils.isFastClick("fDownLoad", 500L)) {
                if (!drone.airConnectionStatus.isAirConnection()) {
                    ToastUtils.showLong(getString(R.string.disconnected))
                    return@setOnClickListener
                }
                // The label selects the phase: h517_fw_15_2 downloads and h517_fw_4 sends; any
                // other label does nothing. The button stays dimmed until a completion, a failure,
                // an MD5 error or a disconnection (connectStatus) enables it again.
                when (mVBind.fDownLoad.text.toString()) {
                    getString(R.string.h517_fw_15_2) -> {
                        mVBind.fDownLoad.isEnabled = false
                        mVBind.fDownLoad.alpha = 0.5F
                        downloadForbidAreaFile()
                    }
                    getString(R.string.h517_fw_4) -> {
                        mVBind.fDownLoad.isEnabled = false
                        mVBind.fDownLoad.alpha = 0.5F
                        // Every send press restarts from the first file.
                        sendPosition = 0
                        dealSendNoFlyFileToAir()
                    }
                }
            }
        }
    }

    // 校验文件是否全部下载
    private fun checkFileIsAllDownLoad() {
        // Stays true unless a listed file has an entry in the result JSON and its local copy is
        // missing or fails the signature check. Example: two items, the first valid and the second
        // missing, give false and the label is left as it was.
        var flag = true
        val data = Gson().fromJson(FileRecord.getStringJsonFile(MapUtil.forbidResultPath), ForbidAreaInfoBean::class.java)
        for (item in sendCountList) {
            // Stops at the first entry whose filename contains the item name; items with no
            // matching entry leave the flag alone.
            for (i in data.getData()) {
                if ((i.filename).contains(item.name)) {
                    val file = File(MapUtil.forbidPath + item.name)
                    if (file.exists()) {
                        // 检查文件是否有效
                        val md5 = MD5Util.getDecodeByteFileMD5String(file)
                        // A match breaks the inner loop with the flag unchanged. A mismatch
                        // deletes the file so that downloadForbidAreaFile, which only checks
                        // existence, fetches it again.
                        if (md5 == item.sign) {
                            break
                        }
                        // 删除文件
                        file.delete()
                    }
                    // Reached when the file is absent or was just deleted.
                    flag = false
                    break
                }
            }
        }
        if (flag) {
            mVBind.fDownLoad.setText(getString(R.string.h517_fw_4))
        }
    }

    /**
     * Handles sendCountList[downloadPosition], then moves to the next file, either by a direct
     * recursive call or from the worker's UI callback. The list must be non-empty.
     */
    private fun downloadForbidAreaFile() {
        var item = sendCountList[downloadPosition]
        var tPath = ""
        var path = MapUtil.forbidPath + item.name

        // 已经下载到本地
        var file = File(path)
        // An existing file is accepted on existence alone; its validity was checked by
        // checkFileIsAllDownLoad.
        if (file.exists()) {
            ++downloadPosition
            if (downloadPosition > sendCountList.size - 1) {
                mVBind.fDownLoad.isEnabled = true
                mVBind.fDownLoad.setText(getString(R.string.h517_fw_4))
                mVBind.fDownLoad.alpha = 1f

                // The JSON is refreshed only if this session fetched at least one file.
                if (downloadCount > 0) {
                    MapUtil.updateForbidJsonData()
                }
            } else {
                downloadForbidAreaFile()
            }
        } else {
            // 没有下载到本地
            tPath = MapUtil.forbidTempPath + item.name

            // 下载到临时文件夹
            var that = this
            // Written on the worker thread and read in the UI callback posted from the outer
            // finally.
            var isDownloadError = false
            if (httpClient == null) {
                httpClient = OkHttpClient()
            }
            synThread = Thread(Runnable() {
                try {
                    // If getActivity() returns null, the thread clears synThread and exits, and
                    // the finally block then skips the UI update.
                    if (that.getActivity() == null) {
                        synThread = null
                        return@Runnable
                    }
                    var request = Request.Builder()
                            .url(item.url)
                            .build()
                    // Blocking call, which is why it runs on a separate thread.
                    var response = httpClient!!.newCall(request).execute()
                    // Any status other than 200 writes nothing and counts as a failure.
                    if (response.code == 200) {
                        // 删除旧临时文件
                        var oldTempFile = File(tPath)
                        if (oldTempFile.exists()) {
                            oldTempFile.delete()
                        }

                        val inputStream = response.body!!.byteStream()
                        // Each chunk of len bytes is passed through FileRecord.encryByte, and the
                        // returned array is written whole, so the disk holds the transformed
                        // bytes.
                        val buff = ByteArray(1024)
                        var len: Int
                        var fileOutputStream: FileOutputStream? = null

                        try {
                            fileOutputStream = FileOutputStream(File(tPath))

                            while (true) {
                                len = inputStream.read(buff) // 读取下载数据大小
                                if (len == -1) {
                                    break
                                }
                                var sendData = FileRecord.encryByte(buff, len)
                                fileOutputStream.write(sendData, 0, sendData.size) // 写入文件
                                fileOutputStream.flush()
                            }
                        } catch (e: Exception) {
                            isDownloadError = true
                            e.printStackTrace()
                        } finally {
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                                isDownloadError = true
                            }
                            try {
                                fileOutputStream?.close()
                            } catch (e: IOException) {
                                isDownloadError = true
                            }
                            // The final file is replaced with the temp file only after a
                            // complete write, so a partial file never ends up at the path.
                            if (!isDownloadError) {
                                val downFile = File(path)
                                if (downFile.exists()) {
                                    downFile.delete()
                                }
                                // 复制文件
                                VideoUtil.copyFile(tPath, path)
                            }
                        }
                    } else {
                        isDownloadError = true
                    }
                } catch (e: Exception) {
                    isDownloadError = true
                } finally {
                    // On failure the label stays h517_fw_15_2, so the next press retries the same
                    // downloadPosition.
                    if (that.getActivity() != null) {
                        runOnUiThread() {
                            if (isDownloadError) {
                                mVBind.fDownLoad.isEnabled = true
                                mVBind.fDownLoad.alpha = 1f
                                ToastUtils.showLong(getString(R.string.alretra_alretra_home_title_share_download_failure))
                            } else {
                                ++downloadCount

                                ++downloadPosition
                                if (downloadPosition > sendCountList.size - 1) {
                                    // downloadCount is at least 1 here, so the JSON is always
                                    // refreshed after a fetched last file.
                                    MapUtil.updateForbidJsonData()

                                    mVBind.fDownLoad.isEnabled = true
                                    mVBind.fDownLoad.text = getString(R.string.h517_fw_4)
                                    mVBind.fDownLoad.alpha = 1f
                                } else {
                                    downloadForbidAreaFile()
                                }
                            }
                        }
                    }
                }
            })
            synThread!!.start()
        }
    }

    /**
     * 处理通用禁飞空操作 操作
     */
    private fun dealSendNoFlyFileToAir() {
        // Drops any pending poll so only one status loop runs.
        noFlyHandler.removeMessages(1)
        // When disconnected nothing is sent, and the dimmed button waits for connectStatus.
        if (drone.airConnectionStatus.isAirConnection()) {
            if (sendCountList.size > sendPosition) {
                itemFile = sendCountList[sendPosition]

                val path = MapUtil.forbidPath + itemFile!!.name
                var file = File(path)
                // A missing file stops the send run with a toast.
                if (!file.exists()) {
                    ToastUtils.showLong("文件不存在")
                    return
                }
                // Fills in size and path on the shared list entry; the ack replies and the
                // retransfer packet count read them later.
                itemFile!!.fileSize = file.length()
                itemFile!!.path = file.path
                Log.i("chen", "上传开始  " + itemFile)
                // The aircraft answers with TRANSFER_STEP_BEGIN_ACK, handled by
                // getTransferStepBeginAck.
                drone.sendMsgAPIH517A.sendTransferStepBegin(itemFile!!.name, itemFile!!.fileSize.toInt(), itemFile!!.updateTime, itemFile!!.id, false)
                // Starts the status poll at once, without waiting for the begin ack.
                noFlyHandler.sendMessage(Message.obtain(noFlyHandler, 1))
            } else {
                // 更新完成
                updateFinishDialog()
            }
        }
    }

    /**
     * While connected, each what==1 message asks for itemFile's status and reschedules itself 2000
     * ms later. The loop ends on disconnection or removeMessages(1), and replies arrive as
     * TRANSFER_STEP_DOWNLOAD_STATUS_ACK.
     */
    private var noFlyHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (drone.airConnectionStatus.isAirConnection()) {
                    Log.i("chen", "请求下载端状态3  name=" + itemFile!!.name + " updateTime=" + itemFile!!.updateTime + " id=" + itemFile!!.id)
                    drone.sendMsgAPIH517A.sendGetDownloadStatus(itemFile!!.name, itemFile!!.id)
                    this.sendMessageDelayed(Message.obtain(this, 1), 2 * 1000)
                }
            }
        }
    }

    /**
     * Pins the bar to 100%, stops polling, and sets updateFinish before showing the dialog whose
     * button closes the screen. It then stops NoFlyFileSend and raises FORBID_DATA_UPDATE_FINISH.
     */
    private fun updateFinishDialog() {
        mVBind.progressText.text = "100%"
        mVBind.progress.setCurrentCount(100F)

        noFlyHandler.removeMessages(1)
        updateFinish = true

        val title = getString(R.string.firmware_finish_tip1)
        val btnTxt = getString(R.string.h501m_waypoint_his_ok)
        val message = getString(R.string.forbid_update_finish_tip)
        tipDialog(title, btnTxt, message)

        NoFlyFileSend.getInstance(this).exit(true)

        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FORBID_DATA_UPDATE_FINISH, "")
    }

    /**
     * 发送请求上传状态包
     */
    private fun sendTransferStepUploadStatusAck(msg: msg_file_transfer_protocol) {
        // Replies with errorCode, the last value taken from a status ack (-1 before any), for the
        // entry at sendPosition.
        itemFile = sendCountList[sendPosition]
        drone.sendMsgAPIH517A.sendAckNoFLyFile(itemFile!!.name, errorCode, itemFile!!.getFileSize().toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 发送请求下载状态包
     */
    private fun sendTransferStepDownloadAck(msg: msg_file_transfer_protocol) {
        itemFile = sendCountList[sendPosition]
        drone.sendMsgAPIH517A.sendAckDownloadFile(itemFile!!.name, errorCode, itemFile!!.getFileSize().toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 开始发送包 响应包
     */
    private fun getTransferStepBeginAck(msg: msg_file_transfer_protocol) {
        // The first payload byte holds the result code.
        var code = msg.payload.get(0).toInt()

        if (code == AirConstant.TransferAckResult.TransferAckResultSuccess.value) {
            // 成功
            NoFlyFileSend.getInstance(activity).sendFile(itemFile!!, drone)
        } else {
            Log.i("chen", "TransferStepBeginAck code=" + code)
            // NotUpdateError skips this file and starts the next one; any other failure stops
            // polling and the sender, leaving the button disabled.
            if (code == AirConstant.TransferAckResult.TransferAckResultNotUpdateError.value) {
                // 文档未更新  跳过
                ++sendPosition
                dealSendNoFlyFileToAir()
            } else {
                // 失败
                noFlyHandler.removeMessages(1)
                NoFlyFileSend.getInstance(activity).exit(true)
            }
        }
    }

    /**
     * True only when itemFile is set, the id matches its id, and target_component is the
     * forbid-area function type; messages for other transfers are ignored.
     */
    private fun isCurPageData(id: Int, msg: msg_file_transfer_protocol): Boolean {
        if (itemFile == null) {
            return false
        }
        if (id == itemFile!!.id && msg.target_component.toInt() == AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.value) {
            return true
        }
        return false
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, myDrone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_DOWNLOAD_STATUS_ACK -> {
                if (updateFinish) {
                    return
                }
                Log.i("chen", "飞机给APP的下载状态响应")
                var msg = mObject as msg_file_transfer_protocol
                // Taken before the filter, so status acks for other transfers also change
                // errorCode.
                errorCode = msg.payload[1].toInt()
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    val status = msg.payload[10].toString()
                    // Combines payload[11] as the low byte and payload[12] as the high byte, then
                    // divides by 1000; raw 500 gives 0.5.
                    val progress = (msg.payload[11] + (msg.payload[12].toInt() shl 8)) / 1000.0
                    Log.i("chen", "progress=" + progress)
                    // The current file's share, 100 × progress / n; with n = 2 and progress 0.5
                    // this gives 25.
                    val curProgress = 10000.0 / (sendCountList.size.toDouble() * 100.0) * progress
                    Log.i("chen", "curProgress=" + curProgress)
                    // Share of files already done, sendPosition × 100 / n; sendPosition 1 of 2
                    // gives 50.
                    val totalProgress = sendPosition * 100.0 * 100.0 / (sendCountList.size * 100.0)
                    Log.i("chen", "totalProgress=" + totalProgress)
                    // One point is taken off shares above 1, so 50 + 25 gives 74; the bar stays
                    // below the next file's start until the end ack moves sendPosition.
                    mVBind.progress.setCurrentCount(totalProgress.toFloat() + if (curProgress > 1.0) curProgress.toFloat() - 1 else curProgress.toFloat())
                    mVBind.progressText.text = CommonTools.floatFormatOnePoint(mVBind.progress.getCurrentCount()) + "%"
                }
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_BEGIN_ACK -> {
                var msg = mObject as msg_file_transfer_protocol
                // The id sits at payload[99] for begin and end acks, but at payload[0] for
                // retransfer requests.
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    getTransferStepBeginAck(msg)
                }
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_GET_UPLOAD_STATUS -> {
                sendTransferStepUploadStatusAck(mObject as msg_file_transfer_protocol)
            }
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_DOWNLOAD -> {
                sendTransferStepDownloadAck(mObject as msg_file_transfer_protocol)
            }


            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_END_ACK -> {
                var msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()
                    var code = msg.payload.get(0).toInt()
                    // Code 0 advances to the next file or finishes; code 1 re-enables the button,
                    // whose send label restarts from file 0. Other codes are ignored.
                    when (code) {
                        0 -> {
                            // 成功
                            ++sendPosition
                            if (sendPosition == sendCountList.size) {
                                // 更新完成
                                Log.i("chen", "MD5校验成功   更新完成==")
                                updateFinishDialog()
                            } else {
                                // 继续下载任务
                                Log.i("chen", "MD5校验成功   继续下载任务")
                                dealSendNoFlyFileToAir()
                            }
                        }
                        1 -> {
                            // MD5校验错误
                            ToastUtils.showLong("MD5校验错误")
                            mVBind.fDownLoad.isEnabled = true
                            mVBind.fDownLoad.alpha = 1f
                        }
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_RE_TRANSFER -> {
                Log.i("chen", "文件重传")

                var msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[0].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()

                    // The set drops duplicate packet numbers that appear in one request.
                    packageSetList.clear()

                    // 总分包包数
                    var allPack = Math.ceil((itemFile!!.fileSize.toDouble() / 246)).toInt()

                    var frame: Int = 0
                    // From index 2, every three consecutive bytes (2–4, 5–7, …) form one packet
                    // number; numbers above allPack are dropped, and fewer than three trailing
                    // bytes are ignored.
                    for ((index, _) in msg.payload.withIndex()) {
                        if (index > 1) {
                            ++frame
                            if (frame == 3) {
                                var value = Utils.shotArrayToInt(msg.payload[index - 2], msg.payload[index - 1], msg.payload[index])
                                if (value <= allPack) {
                                    packageSetList.add(value)
                                }
                                frame -= 3
                            }
                        }
                    }
                    var set = ArrayList<Int>(packageSetList)
                    // 补发丢失包
                    if (set.isEmpty()) {
                        if (sendPosition == sendCountList.size) {
                            // 更新完成
                            Log.i("chen", "文件重传   更新完成")
                            updateFinishDialog()
                        } else {
                            // 继续下载任务
                            Log.i("chen", "文件重传   继续下载任务")
                            ++sendPosition
                            dealSendNoFlyFileToAir()
                        }
                    } else {
                        // Stops the running send before resending only the listed packets.
                        NoFlyFileSend.getInstance(this).exit(true)
                        NoFlyFileSend.getInstance(this).sendFileLost(itemFile!!, set, drone)
                    }
                }
            }

            // Disconnections and heartbeats all post WHAT_CONNECT_STATUS, so connectStatus
            // re-checks the link on the main thread.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                var message = Message()
                message.what = WHAT_CONNECT_STATUS
                if (mMyHandler != null) {
                    mMyHandler!!.sendMessage(message)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                var message = Message()
                message.what = WHAT_CONNECT_STATUS
                if (mMyHandler != null) {
                    mMyHandler!!.sendMessage(message)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                var message = Message()
                message.what = WHAT_CONNECT_STATUS
                if (mMyHandler != null) {
                    mMyHandler!!.sendMessage(message)
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                var message = Message()
                message.what = WHAT_CONNECT_STATUS
                if (mMyHandler != null) {
                    mMyHandler!!.sendMessage(message)
                }
            }
            // Posts AIR_CONNECTION, which MyHandler receives but takes no action on.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                var message = Message()
                message.what = AIR_CONNECTION
                if (mMyHandler != null) {
                    mMyHandler!!.sendMessage(message)
                }
            }
            else -> {
            }
        }
    }

    private var errorCode: Int = -1
    private var sendFileProgress: Int = 0

    /**
     * Rebuilt for each retransfer request.
     */
    val packageSetList = HashSet<Int>()

    private val WHAT_CONNECT_STATUS = 8
    private val AIR_CONNECTION = 11
    /**
     * Acts only while the weakly referenced activity is still alive; WHAT_CONNECT_STATUS runs
     * connectStatus on the UI thread.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == WHAT_CONNECT_STATUS) {
                    runOnUiThread() {
                        connectStatus()
                    }
                } else if (msg.what == AIR_CONNECTION) {
                }
            }
        }
    }

    /**
     * When the link is down and the button is disabled, enables it so the user can retry; with the
     * link up it does nothing.
     */
    private fun connectStatus() {
        if (!drone.airConnectionStatus.isAirConnection()) {
            if (!mVBind.fDownLoad.isEnabled) {
                mVBind.fDownLoad.isEnabled = true
                mVBind.fDownLoad.alpha = 1f
                return
            }
        }
    }

    /**
     * With the default type the dialog cannot be closed; its button dismisses the dialog and
     * finishes the screen.
     */
    private fun tipDialog(title: String, btn: String, message: String, type: Int = 1) {
        var builder = TipsDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btn) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        if (type != 0) {
            builder.setCanClose(false)
        }
        val dialog = builder.create()
        dialog.show(this)
        builder.setCancelable(false)
    }


    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    /**
     * Created with the activity, so events can post to it from the start.
     */
    internal var mMyHandler: MyHandler? = MyHandler(this)

    override fun onDestroy() {
        super.onDestroy()
        // A nonzero bar with an active entry sends a file-finish message for that id, after a
        // completed update as well.
        if (mVBind.progress.getCurrentCount() != 0F && itemFile != null) {
            drone.sendMsgAPIH517A.sendFileFinish(itemFile?.id!!, itemFile?.name
                    ?: null, 0, null, false)
        }

        NoFlyFileSend.getInstance(this).exit(true)
        TypeCommon.isInForbidUpdate = false
    }

    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so the screen closes only through the back image or the finish
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
