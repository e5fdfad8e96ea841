/*
 * Shows the drone's onboard video album as a five-column grid grouped under date headers, and
 * drives downloads and deletions of those videos. initWidget builds the grid and subscribes to two
 * RxBus streams. MessageBus events walk the remote video list one reqIndex at a time, fetching
 * each thumbnail and then its metadata. PicBus events keep mList (the displayed rows) and taskList
 * (shared by the download queue, the selection and the delete queue) in step with transfer state.
 * Deletion works through taskList from index 0, moving on after a FREMOVED event or a 3 s timeout,
 * and results from ShowVideoActivity are applied back to the grid.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.sticky.DefaultHeaderSpanSizeProvider
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderItemDecoration
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderSpanSizeLookup
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.FragmentPicPreviewBinding
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.activity.ShowVideoActivity
import com.alretra.drone.h517A.picPre.adapter.AirFileListAdapter
import com.alretra.drone.h517A.picPre.adapter.delegate.AirFileItemDelegate
import com.alretra.drone.h517A.picPre.adapter.delegate.HeaderItemDelegate
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.listener.ClickSelectListener
import com.alretra.drone.h517A.picPre.listener.PicItemListener
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * Implements onSelectClick and onItemClick for the two adapter delegates built in initView, which
 * are given this fragment as their listener. It runs without a presenter, because initPresenter
 * returns null.
 */
class AirVideoFragment : BaseFragment<BasePresenter, FragmentPicPreviewBinding>(), ClickSelectListener,
    PicItemListener {

    /**
     * newInstance builds a fresh fragment with an empty arguments bundle and keeps it in mFragment
     * until onDestroy sets that back to null.
     */
    companion object {
        private var mFragment: AirVideoFragment? = null
        fun newInstance(): AirVideoFragment {
            mFragment = AirVideoFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

    /**
     * Set in initWidget from the host activity's application; the cast throws if the application
     * is not an AlretraDroneApplication.
     */
    private lateinit var app: AlretraDroneApplication

    /**
     * Taken from app in initWidget. Many later calls dereference it with !!, so they rely on
     * initWidget having run first.
     */
    private var drone: AlretraDrone? = null

    /**
     * When true, onItemClick toggles selection instead of changing download state; setEdit passes
     * the same value to both delegates.
     */
    private var isEditStatus = false
    private var itemDelegate: AirFileItemDelegate? = null
    private var headerDelegate: HeaderItemDelegate? = null
    private var mAdapter: AirFileListAdapter? = null
    private var mManager: GridLayoutManager? = null
    private var itemDecoration: StickyHeaderItemDecoration? = null
    /**
     * Rows shown by the adapter: video beans, with a header bean inserted before each new day. The
     * same list instance is handed to the adapter and to HeaderItemDelegate, so in-place changes
     * appear after a notify call.
     */
    private val mList: ArrayList<PicBean> = ArrayList()
    /**
     * Beans whose name without extension contains "AB", plus the manager's videoABList. They are
     * kept out of the grid and looked up as companions when a video is opened.
     */
    private val mTempList: ArrayList<PicBean> = ArrayList()
    /**
     * One list serves three roles: download tasks updated by PicBus events, the current edit-mode
     * selection, and the delete queue consumed from index 0. getSelectList, selectAll, cancelAll
     * and onSelectClick all clear it before rebuilding it.
     */
    private val taskList: ArrayList<PicBean> = ArrayList()
    /**
     * Replaced by the drone's video list on VIDEO_LIST_TRA_COMPLETE. reqIndex walks through it
     * during the thumbnail and metadata chain.
     */
    private var serviceVideoList: ArrayList<PicBean> = ArrayList()
    /**
     * Armed when a transfer starts (useType 12), so that the first progress event for a file whose
     * fSize is 0 sets the row to state 2 once and then disarms.
     */
    private var isRefreshView = false
    /**
     * Only every third accepted progress event repaints a row: refreshCount values 0, 3 and 6
     * update, while 1, 2, 4 and 5 are skipped.
     */
    private var REFRESH_RATE = 3
    /**
     * Last value received with useType 12. A paused item clicked while this is true is queued as
     * state 1 instead of started, and DOWNLOAD_SUCCESS does not advance the thumbnail chain while
     * it is true.
     */
    private var isDownloading = false
    private var refreshCount = 0
    /**
     * True from deleteSelect until deleteNext finds the queue empty. FREMOVED events outside that
     * window are ignored.
     */
    private var isDeleting = false
    /**
     * Number of delete timeouts for the file at the head of taskList. It resets on success or when
     * reRunnable gives up on that file.
     */
    private var reTryCount = 0
    /**
     * Carries the reRunnable delete timeout. The download-success case (useType 8) also clears it,
     * which cancels any pending delete timeout at the same time.
     */
    private val reHandler = Handler(Looper.getMainLooper())
    /**
     * Cursor into serviceVideoList for the thumbnail and metadata chain. It advances after
     * STR_FILE_SIZE, or after giving up on a thumbnail in STR_THUMB_ERROR.
     */
    private var reqIndex = 0
    /**
     * Count of consecutive STR_THUMB_ERROR retries for the current reqIndex.
     */
    private var thumbnailIndex = 0
    /**
     * Number of rqRunnable polls since the last stream-off request.
     */
    var rqCount = 0
    private val rqHandler = Handler(Looper.getMainLooper())

    /**
     * Stays false until the first onResume, so the initial resume does not re-request thumbnails.
     */
    private var isResume = false
    /**
     * Launcher for ShowVideoActivity, registered in initWidget and unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Polls every 100 ms until the FPV stream reports off, then requests the video list once.
     * While the stream is on, rqCount values 1 to 10 only reschedule the poll; at 11 it resets to
     * 0 and re-sends stream-off, so the request repeats about every 1.1 s.
     */
    private val rqRunnable: Runnable = object : Runnable {
        override fun run() {
            // The !! throws if the drone or its parameters are null.
            if (!drone?.airBaseParameters?.isFPVStreamOn!!) {
                LogX.e("图传已经关闭")
                requestVideoList()
                // Clears every pending post on rqHandler, so extra polls queued by repeated
                // requestVideoData calls stop here as well.
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                rqCount++
                if (rqCount > 10) {
                    rqCount = 0
                    AlbumAPI.getInstance()
                        .requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                // Re-posts this same runnable. The loop ends only through the branch above or
                // through onDestroy.
                rqHandler.postDelayed(this, 100)
            }
        }
    }

    private val reRunnable: Runnable = Runnable {
        // reTryCount starts at 0, so the first timeout (count becomes 1) re-sends the delete
        // request once; the second timeout (count 2) gives up on this file, drops it from the
        // delete queue and moves to the next one; it stays in the displayed list.
        if (++reTryCount < 2) {
            deletePicVideo()
        } else {
            reTryCount = 0
            if (taskList.isNotEmpty()) {
                taskList.removeAt(0)
            }
            deleteNext()
        }
    }


    /**
     * Builds the grid, subscribes both buses, then registers the result launcher. AndroidX
     * requires registerForActivityResult to be called before the fragment is started, so it
     * belongs in this setup path.
     */
    override fun initWidget() {
        this.app = activity?.application as AlretraDroneApplication
        drone = app.drone
        initView()
        // Each useType case finds rows with indexOf, which relies on PicBean equality, and updates
        // both mList and taskList. Only changes to mList rows are repainted.
        addSubscription(
            RxBus.getDefault().toObservableSticky(PicBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.useType) {
                        1 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Stop a single video (fileType 0 or 2): the task entry goes to
                                // state 4 with progress and receive zeroed, its online transfer is
                                // stopped and its local detailsPath file is deleted. The display
                                // row is updated the same way.
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("alex.chen log 暂停单个视频下载任务 ->${it.picBean}")
                                    // The !! throws when the event has no picBean.
                                    var index = taskList.indexOf(it.picBean!!)
                                    if (index >= 0) {
                                        taskList[index].state = 4
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                        AlbumAPI.getInstance().onLineStop(taskList[index].serviceName!!)
                                        FileUtils.DeleteFile(File(taskList[index].detailsPath!!))
                                    }
                                    index = mList.indexOf(it.picBean!!)
                                    if (index >= 0) {
                                        mList[index].state = 4
                                        mList[index].progress = 0
                                        mList[index].receive = 0
                                        mAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                        2 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // The same stop handling as useType 1, applied to every bean in
                                // picList. The fileType test is the same on every pass, so either
                                // all beans are handled or none.
                                var count = 0
                                for (bean in it.picList) {
                                    if (it.fileType != 0 && it.fileType != 2) continue
                                    LogX.e("alex.chen log 暂停多个视频下载任务 -> 任务${count++}  ->  $bean")
                                    var index = taskList.indexOf(bean)
                                    if (index >= 0) {
                                        taskList[index].state = 4
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                        AlbumAPI.getInstance().onLineStop(taskList[index].serviceName!!)
                                        FileUtils.DeleteFile(File(taskList[index].detailsPath!!))
                                    }
                                    index = mList.indexOf(bean)
                                    if (index >= 0) {
                                        mList[index].state = 4
                                        mList[index].progress = 0
                                        mList[index].receive = 0
                                        mAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                        3 -> {
                            (context as FragmentActivity).runOnUiThread {
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("alex.chen log 开始单个视频下载任务 ->${it.picBean}")
                                    // Restart a single video: the state becomes 3 if the
                                    // detailsPath file already exists, otherwise 1, and progress
                                    // is zeroed. No transfer call is made here.
                                    var index = mList.indexOf(it.picBean!!)
                                    if (index >= 0) {
                                        if (FileUtil.fileIsExists(mList[index].detailsPath)) {
                                            mList[index].state = 3
                                        } else {
                                            mList[index].state = 1
                                        }
                                        mList[index].progress = 0
                                        mList[index].receive = 0
                                        mAdapter?.notifyItemChanged(index)
                                    }

                                    index = taskList.indexOf(it.picBean!!)
                                    if (index >= 0) {
                                        if (FileUtil.fileIsExists(taskList[index].detailsPath)) {
                                            taskList[index].state = 3
                                        } else {
                                            taskList[index].state = 1
                                        }
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                    }
                                }
                            }
                        }
                        4 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Replaces matching rows and tasks with the bus's bean objects, so
                                // later edits to those beans are seen in both lists.
                                var count = 0
                                for (bean in it.picList) {
                                    if (it.fileType != 0 && it.fileType != 2) continue
                                    LogX.e("alex.chen log 开始多个视频下载任务 任务${count++}  ->  $bean")
                                    var index = mList.indexOf(bean)
                                    if (index >= 0) {
                                        mList[index] = bean
                                        mAdapter?.notifyItemChanged(index)
                                    }
                                    index = taskList.indexOf(bean)
                                    if (index >= 0) {
                                        taskList[index] = bean
                                    }
                                }
                            }
                        }
                        6 -> {
                            (context as FragmentActivity).runOnUiThread {
                                var count = 0
                                // Drop tasks: a bean in state 2 that is still queued has its
                                // transfer stopped and its partial file deleted. Its row goes to
                                // state 3 if the bean already reached 3, otherwise to 0, and it
                                // leaves taskList. One full refresh follows the loop.
                                for (bean in it.picList) {
                                    if (it.fileType != 0 && it.fileType != 2) continue
                                    LogX.e("alex.chen log 删除多个视频下载任务 -> 任务${count++}  ->  $bean")

                                    if (bean.state == 2) {
                                        if (taskList.contains(bean)) {
                                            AlbumAPI.getInstance().onLineStop(bean.serviceName!!)
                                            FileUtils.DeleteFile(File(bean.detailsPath!!))
                                        }
                                    }
                                    var index = mList.indexOf(bean)
                                    if (index >= 0) {
                                        if (bean.state == 3) {
                                            mList[index].state = 3
                                        } else {
                                            mList[index].state = 0
                                        }
                                    }
                                    index = taskList.indexOf(bean)
                                    if (index >= 0) {
                                        taskList.remove(taskList[index])
                                    }
                                }

                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                        7 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Download failure: resets the state to 0 in both lists. Unlike
                                // the other cases, it has no fileType check.
                                LogX.e("alex.chen log 下载失败 ->${it.picBean}")
                                val index = mList.indexOf(it.picBean)
                                if (index >= 0) {
                                    mList[index].state = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val index2 = taskList.indexOf(it.picBean)
                                if (index2 >= 0) {
                                    taskList[index2].state = 0
                                }
                            }
                        }
                        8 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Download success cancels everything on reHandler, including a
                                // pending delete timeout, then marks the row as state 3 and
                                // removes the bean from taskList.
                                reTryCount = 0
                                reHandler.removeCallbacksAndMessages(null)
                                LogX.e("alex.chen log 下载成功 ->${it.picBean}")
                                val index = mList.indexOf(it.picBean)
                                if (index >= 0) {
                                    mList[index].state = 3
                                    LogX.e("alex.chen log 下载视频成功 -> index  $index    mList[index] = ${mList[index]}")
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val index2 = taskList.indexOf(it.picBean)
                                if (index2 >= 0) {
                                    taskList.removeAt(index2)
                                }
                            }
                        }
                        9 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Progress percent is process / fSize * 100. For example,
                                // 1,536,000 bytes of a 6,144,000-byte file gives 25.0, stored as
                                // 25. Values above 100 are ignored and do not advance
                                // refreshCount.
                                var index: Int = mList.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    if (it.picBean?.fSize!! > 0L) {
                                        val currentPercent =
                                            (it.process.toDouble() / (it.picBean?.fSize!!).toDouble()) * 100
                                        if (currentPercent <= 100) {
                                            // refreshCount is reset to 0 when a transfer starts,
                                            // so the first progress event of each transfer always
                                            // repaints.
                                            if (refreshCount % REFRESH_RATE == 0) {
                                                mList[index].state = 2
                                                mList[index].progress = currentPercent.toInt()
                                                mList[index].receive = it.receive
                                                mAdapter?.notifyItemChanged(index)
                                            }

                                            refreshCount++
                                            LogX.e("alex.chen log 视频传输中 -> 下载进度百分比 = ${currentPercent.toInt()}  refreshCount = $refreshCount    mList[$index] = ${mList[index]}")
                                        }
                                    } else {
                                        // When the file size is unknown (0), there is no
                                        // percentage, so only the first event after a transfer
                                        // start switches the row to state 2.
                                        if (isRefreshView) {
                                            mList[index].state = 2
                                            mAdapter?.notifyItemChanged(index)
                                            isRefreshView = false
                                        }
                                        LogX.e("alex.chen log 视频传输中 -> 无进度  isRefreshView = $isRefreshView   mList[$index] = ${mList[index]}")
                                    }
                                }
                            }
                        }
                        11 -> {
                            (context as FragmentActivity).runOnUiThread {
                                // Add to the download queue: replaces matching rows, updates
                                // existing tasks or appends new ones, then clears every selection
                                // in mList.
                                LogX.e("alex.chen log 添加到下载任务列表 ->${it.picList}")
                                it.picList.let { list ->
                                    list.forEach {
                                        val index = mList.indexOf(it)
                                        if (index >= 0) {
                                            mList[index] = it
                                        }
                                        val taskListIndex = taskList.indexOf(it)
                                        if (taskListIndex >= 0) {
                                            taskList[taskListIndex] = it
                                        } else {
                                            taskList.add(it)

                                        }
                                    }
                                }

                                mList.forEach {
                                    it.isSelect = false
                                }
                                notifyDataSetChanged()

                            }
                        }
                        12 -> {
                            // Handled directly, without runOnUiThread. When a transfer starts, it
                            // resets the repaint counter and arms isRefreshView.
                            isDownloading = it.isDownloading
                            if (isDownloading) {
                                LogX.e("alex.chen log 视频传输开始 -> isDownloading = $isDownloading")
                                refreshCount = 0
                                isRefreshView = true
                            }
                        }
                        13 -> {
                            // return@subscribe ends only this event's handling. Rows and tasks are
                            // replaced in place, but nothing is appended.
                            if (it.fileType != 0 && it.fileType != 2) return@subscribe
                            it.picList.let { list ->
                                list.forEach {
                                    val index = mList.indexOf(it)
                                    if (index >= 0) {
                                        mList[index] = it
                                    }
                                    val taskListIndex = taskList.indexOf(it)
                                    if (taskListIndex >= 0) {
                                        taskList[taskListIndex] = it
                                    }
                                }
                            }
                            notifyDataSetChanged()
                        }
                        else -> {

                        }
                    }
                }
        )

        addSubscription(
            RxBus.getDefault().toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Every message type is ignored unless the album manager exists and its
                    // dealStatus is 2.
                    if (drone?.airAlbumManager != null && drone?.airAlbumManager!!.dealStatus == 2) {
                        requireActivity().runOnUiThread {
                            when (it.type) {
                                "STR_THUMB_READY" -> {
                                    // Re-runs requestThumb for the same reqIndex. If the thumbnail
                                    // file now exists and is non-empty, requestThumb moves on to
                                    // the metadata request.
                                    LogX.e("alex.chen log 视频列表 -> 获取缩略图成功并生成完成，重新请求缩略图 ${it.type}")
                                    requestThumb()
                                }
                                "STR_THUMB_ERROR" -> {
                                    // Errors arriving with thumbnailIndex 0, 1 and 2 each retry.
                                    // The fourth consecutive error, with thumbnailIndex 3, gives
                                    // up on this video.
                                    if (thumbnailIndex < 3) {
                                        LogX.e("alex.chen log 视频列表 -> 获取缩略图失败 thumbnailIndex = $thumbnailIndex")
                                        thumbnailIndex++
                                        requestThumb()
                                    } else {
                                        thumbnailIndex = 0
                                        // Giving up removes the video from both lists, tidies the
                                        // headers and advances reqIndex before the next thumbnail
                                        // request.
                                        if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                            LogX.e("alex.chen log 视频列表 -> 获取缩略图失败 -> 收到Error 移除 ${serviceVideoList[reqIndex].serviceName}")
                                            val it = serviceVideoList[reqIndex]
                                            mList.remove(it)
                                            mTempList.remove(it)
                                            // One row or none left is treated as empty, and
                                            // mTempList is cleared along with mList.
                                            if (mList.size <= 1) {
                                                mTempList.clear()
                                                mList.clear()
                                            } else {
                                                removeDateTitle()
                                            }
                                            mAdapter?.notifyDataSetChanged()
                                            reqIndex++
                                        }
                                        requestThumb()
                                    }
                                }
                                "VIDEO_LIST_TRA_COMPLETE" -> {
                                    LogX.e("alex.chen log 视频列表 -> 开始获取缩略图 总个数：${drone?.airAlbumManager?.airvideoManager?.videoList?.size}")
                                    // Takes the drone's list as the new source; the !! throws if
                                    // it is missing. reqIndex is not reset here, so the chain
                                    // continues from its current value.
                                    serviceVideoList =
                                        drone?.airAlbumManager?.airvideoManager?.videoList!!
                                    addPicDatasList(serviceVideoList)
                                    requestThumb()
                                }
                                "TRANSSTART" -> {
                                    // For example, the message "FSIZE:2048;DUR:15;FNAME:V01.MP4"
                                    // parses to fSize 2048, dur 15 and fName "V01.MP4". Only dur
                                    // is stored here, reqIndex is not advanced, and failed number
                                    // parses leave the defaults.
                                    if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                        val info = it.message.toString()
                                        LogX.e("alex.chen log 视频信息 name:${serviceVideoList[reqIndex].serviceName} trans start videoInfo：$info")
                                        var fSize = 0L
                                        var dur = 0
                                        var fName = ""
                                        var width = 0
                                        var height = 0
                                        for (str in info.split(";")) {
                                            if (str.contains("FSIZE:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    fSize = listSide[1].toLong()
                                                } catch (e: Exception) {

                                                }
                                            }
                                            if (str.contains("DUR:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    dur = listSide[1].toInt()
                                                } catch (e: Exception) {
                                                    dur = 0
                                                }
                                            }

                                            if (str.contains("FNAME:")) {
                                                val listSide = str.split(":")
                                                // Takes the text after the first ":". Kotlin's split
                                                // keeps trailing empty parts, so "FNAME:" yields "".
                                                fName = listSide[1]
                                            }


                                            if (str.contains("WIDTH:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    width = listSide[1].toInt()

                                                } catch (e: Exception) {
                                                }
                                            }

                                            if (str.contains("HEIGHT:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    height = listSide[1].toInt()
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                        serviceVideoList[reqIndex].playTime = dur

                                    }
                                }
                                "STR_FILE_NOTEXIST" -> {
                                    LogX.e("alex.chen log 视频列表 -> 缩略图不存在 -> 文件不存在 ${it.type} ")
                                }
                                "DOWNLOAD_SUCCESS" -> {
                                    LogX.e("alex.chen log 视频列表 -> 接收到文件传输完成结束符 缩略图 大图 视频 存完一张缩略图 开始请求下一张")
                                    // End-of-file marker: while no video download is running,
                                    // refreshes the current row and requests its metadata. While
                                    // isDownloading is true, the chain does not advance from this
                                    // event.
                                    if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                        if (!isDownloading) {
                                            val it = serviceVideoList[reqIndex]
                                            addVideoData(it)
                                            requestVideoInfo()
                                        }
                                    }
                                }
                                "STR_FILE_SIZE" -> {
                                    // Metadata reply, parsed the same way as TRANSSTART. Values
                                    // are stored only if fName is empty or matches the current
                                    // serviceName. In every in-range case reqIndex advances and
                                    // the next thumbnail is requested, even when the name did not
                                    // match.
                                    if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                        var fSize = 0L
                                        var dur = 0
                                        var fName = ""
                                        var width = 0
                                        var height = 0
                                        val info = it.message.toString()
                                        LogX.e("alex.chen log 视频信息 name:${serviceVideoList[reqIndex].serviceName} trans start videoInfo：$info")
                                        for (str in info.split(";")) {
                                            if (str.contains("FSIZE:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    fSize = listSide[1].toLong()
                                                } catch (e: Exception) {
                                                    fSize = 0L
                                                }
                                            }
                                            if (str.contains("DUR:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    dur = listSide[1].toInt()
                                                } catch (e: Exception) {
                                                    dur = 0
                                                }
                                            }

                                            if (str.contains("FNAME:")) {
                                                val listSide = str.split(":")
                                                fName = listSide[1]
                                            }

                                            if (str.contains("WIDTH:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    width = listSide[1].toInt()
                                                } catch (e: Exception) {
                                                    width = 0
                                                }
                                            }

                                            if (str.contains("HEIGHT:")) {
                                                val listSide = str.split(":")
                                                try {
                                                    height = listSide[1].toInt()
                                                } catch (e: Exception) {
                                                    height = 0
                                                }
                                            }
                                        }
                                        if (!TextUtils.isEmpty(fName)) {
                                            if (fName == serviceVideoList[reqIndex].serviceName) {
                                                serviceVideoList[reqIndex].fSize = fSize
                                                serviceVideoList[reqIndex].playTime = dur
                                                serviceVideoList[reqIndex].width = width
                                                serviceVideoList[reqIndex].height = height
                                                val it = serviceVideoList[reqIndex]
                                                addVideoData(it)
                                            }
                                        } else {
                                            serviceVideoList[reqIndex].fSize = fSize
                                            serviceVideoList[reqIndex].playTime = dur
                                            serviceVideoList[reqIndex].width = width
                                            serviceVideoList[reqIndex].height = height
                                            val it = serviceVideoList[reqIndex]
                                            addVideoData(it)
                                        }
                                        reqIndex++
                                        requestThumb()
                                    }

                                }
                                "FREMOVED" -> {
                                    // FREMOVED events are only acted on while a delete run is in
                                    // progress.
                                    if (!isDeleting) return@runOnUiThread
                                    deleteSuccess()
                                }
                                else -> {

                                }
                            }
                        }
                    }
                })

        // On RESULT_OK, reads the bean from "PICBEAN" and the operation from "PICBEAN_USE". It
        // applies the result locally first, then posts it as useType 14; a missing extra makes the
        // !! throw.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                val mPicBean: PicBean? = data?.extras?.getParcelable("PICBEAN")
                val opeType = it.data?.extras?.getInt("PICBEAN_USE")
                this.onActivityResult(opeType!!, mPicBean!!)
                this.rxNoticeDetailsState(opeType, mPicBean)
            }
        }
    }

    /**
     * Runs on the main thread through the root view's message queue, and does nothing once a list
     * has been received. Otherwise it requests the list directly when
     * AirType.isDetect817DorC9or717D matches or the FPV stream is off, and starts polling with
     * rqRunnable when neither holds.
     */
    fun requestVideoData() {
        mVBind?.rootPicPreview?.post {
            if (serviceVideoList.isEmpty()) {
                if (AirType.isDetect817DorC9or717D(drone) || !drone?.airBaseParameters?.isFPVStreamOn!!) {
                    requestVideoList()
                } else {
                    rqHandler.postDelayed(rqRunnable, 100)
                }
            }
        }
    }

    /**
     * Restarts the thumbnail chain after 300 ms on the timer tagged AirVideoFragment_2, which
     * onDestroy cancels.
     */
    fun requestData() {
        RxTimerUtil.timer("AirVideoFragment_2", 300) {
            requestThumb()
        }
    }


    /**
     * Every resume after the first restarts the thumbnail chain after 300 ms.
     */
    override fun onResume() {
        super.onResume()
        if (isResume) {
            RxTimerUtil.timer("AirVideoFragment_3", 300) {
                requestThumb()
            }
        }
        isResume = true
    }

    /**
     * Wires the adapter to two delegates over mList and a five-span grid whose span lookup
     * consults headerDelegate.
     */
    private fun initView() {
        itemDelegate = AirFileItemDelegate(context!!, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context!!, mList, this)
        mAdapter = AirFileListAdapter(mList)
        mAdapter?.addDelegate(itemDelegate!!)
        mAdapter?.addDelegate(headerDelegate!!)
        mManager = GridLayoutManager(context!!, 5)
        mManager!!.spanSizeLookup = StickyHeaderSpanSizeLookup(
            DefaultHeaderSpanSizeProvider(mManager!!),
            headerDelegate!!
        )

        // GridLayoutManager extends LinearLayoutManager, so the cast used by the decoration always
        // succeeds.
        mVBind.rvPicPreview.layoutManager = mManager
        itemDecoration = StickyHeaderItemDecoration(
            mManager as LinearLayoutManager,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context!!, android.R.attr.windowBackground),
            5
        )

        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        mVBind.rvPicPreview.adapter = mAdapter
    }

    /**
     * Resolves the theme attribute, following references, and returns the raw data of the resolved
     * value.
     */
    @ColorInt
    private fun getThemeColorAttribute(ctx: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        ctx.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /**
     * Builds grid rows from the remote list: each video bean of type 3 that is not already shown
     * gets state 3 if its local detailsPath file exists, otherwise 0. mTempList is seeded with the
     * manager's videoABList before the scan.
     */
    private fun addPicDatasList(beanList: List<PicBean>) {
        // Iterates over a copy, so the source list is never modified during the loop.
        val beanIterator = beanList.toMutableList().iterator()
        mTempList.addAll(drone!!.airAlbumManager.airvideoManager.videoABList)
        while (beanIterator.hasNext()) {
            val bean = beanIterator.next()
            if (bean.type == 3 && !mList.contains(bean)) {

                if (FileUtil.fileIsExists(bean.detailsPath)) {
                    bean.state = 3
                } else {
                    bean.state = 0
                }
                // The name without its last extension: "V01_AB.MP4" becomes "V01_AB". A name with
                // no dot yields "", which never contains "AB".
                val extendName = if (bean.serviceName!!.contains(".")) {
                    bean.serviceName!!.substring(0, bean.serviceName!!.lastIndexOf("."))
                } else {
                    ""
                }

                // In 517/117 mode every bean becomes a grid row. In other modes, names containing
                // "AB" go to mTempList instead.
                if (AirType.isDetect517or117PlaneType(drone!!.airBaseParameters.airSelectMode)) {
                    if (mList.size == 0) {
                        val tagBean = PicBean()
                        tagBean.date = bean.date
                        tagBean.isHeader = true
                        tagBean.type = bean.type
                        mList.add(tagBean)
                    } else {
                        // A header is added only when the bean's day differs from the last row's
                        // date. Header beans copy their bean's date, so comparing against a header
                        // works the same way: a last row dated day D followed by a bean dated D
                        // adds no header, while a bean dated D+1 gets a header first.
                        if (!TimeUtil.getSameDay(
                                mList[mList.size - 1].date,
                                bean.date
                            )
                        ) {
                            val tagBean = PicBean()
                            tagBean.date = bean.date
                            tagBean.isHeader = true
                            tagBean.type = bean.type
                            mList.add(tagBean)
                        }
                    }
                    bean.isHeader = false
                    LogX.e("alex.chen log 旧版 视频信息 bean:$bean")
                    mList.add(bean)
                } else {
                    if (extendName.contains("AB")) {
                        mTempList.add(bean)
                    } else {
                        if (mList.size == 0) {
                            val tagBean = PicBean()
                            tagBean.date = bean.date
                            tagBean.isHeader = true
                            tagBean.type = bean.type
                            mList.add(tagBean)
                        } else {
                            if (!TimeUtil.getSameDay(
                                    mList[mList.size - 1].date,
                                    bean.date
                                )
                            ) {
                                val tagBean = PicBean()
                                tagBean.date = bean.date
                                tagBean.isHeader = true
                                tagBean.type = bean.type
                                mList.add(tagBean)
                            }
                        }
                        bean.isHeader = false
                        mList.add(bean)

                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps in the given bean object at its matching row and repaints that row. Beans not present
     * in mList, such as AB companions, are ignored.
     */
    private fun addVideoData(bean: PicBean) {
        var index = mList.indexOf(bean)
        if (index >= 0) {
            mList[index] = bean
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Replaces the sticky-header decoration with a new one built from the current headerDelegate,
     * so only one decoration is attached, then refreshes every row.
     */
    private fun notifyData() {
        if (mVBind.rvPicPreview.itemDecorationCount > 0) {
            mVBind.rvPicPreview.removeItemDecoration(itemDecoration!!)
        }
        itemDecoration = StickyHeaderItemDecoration(
            mManager as LinearLayoutManager,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context!!, android.R.attr.windowBackground),
            5
        )
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Pushes the edit flag to both delegates and rebuilds the decoration and rows so the change
     * shows.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEditStatus = isEdit
        itemDelegate?.setEditStatus(isEdit)
        headerDelegate?.setEditStatus(isEdit)
        notifyData()
    }

    /**
     * Rebuilds taskList from selected rows with a non-empty detailsName, recording each row's
     * position in mList as sourceIndex. Any download tasks held in taskList are dropped by the
     * clear.
     */
    private fun getSelectList() : List<PicBean> {
        taskList.clear()
        for (index in mList.indices) {
            val bean = mList[index]
            if (bean.isSelect && !TextUtils.isEmpty(bean.detailsName)) {
                bean.sourceIndex = index
                taskList.add(bean)
            }
        }
        return taskList
    }

    /**
     * Selects every row with a non-empty detailsName and posts the new selection through useType
     * 10.
     */
    fun selectAll(){
        taskList.clear()
        for (bean in mList) {
            if (!TextUtils.isEmpty(bean.detailsName)) {
                bean.isSelect = true
                taskList.add(bean)
            }
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Clears every selection flag and the shared taskList, then posts the now-empty list.
     */
    fun cancelAll(){
        for (bean in mList) {
            bean.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Turns the selection into the delete queue. With nothing selected, no wait dialog is shown
     * and no request is sent.
     */
    fun deleteSelect() {
        getSelectList()
        if (taskList.size > 0) {
            isDeleting = true
            showWait(true)
            deletePicVideo()
        }
    }

    /**
     * Treats the head of taskList as the file just removed, so taskList must not be empty. The
     * timer is cancelled first, so that reRunnable cannot re-send a request for the next file.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().onLineStop(taskList[0].serviceName!!)
        FileUtils.DeleteFile(File(taskList[0].detailsPath!!))
        val index = mList.indexOf(taskList[0])
        if (index >= 0) {
            mList.removeAt(index)
            // One row or none left after the removal is treated as empty.
            if (mList.size <= 1) {
                mTempList.clear()
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }

        // Removes the bean from the queue only after the grid has been updated, then posts it as
        // useType 5, which falls into the empty else branch of this fragment's own PicBus handler.
        val bean = taskList[0]
        taskList.remove(bean)
        rxNoticeTaskDelete(bean)

        LogX.e("alex.chen log 删除视频成功 ->    taskList[0] = $bean")
        deleteNext()
    }

    /**
     * When the queue is empty, hides the wait view, ends the delete window and posts the now-empty
     * taskList through useType 10.
     */
    private fun deleteNext() {
        // 如果多选删除，递归删除下一个
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    private fun removeDateTitle() {
        // Removes a header directly followed by another header, which is a date with no videos
        // left. The loop runs from the end, so a removal shifts only rows already checked.
        if (mList.size > 2) {
            // Starting at size - 3 keeps index + 1 within bounds.
            for (index in mList.size - 3 downTo 0) {
                if (mList[index].isHeader && mList[index + 1].isHeader) {
                    mList.removeAt(index)
                }
            }
        } else if (mList.size == 2 && mList[0].isHeader && mList[1].isHeader) {
            // A list of exactly two headers has no videos, so everything is cleared.
            mList.clear()
        }
    }

    /**
     * Sends a remove request for the head of taskList and arms a 3000 ms timeout each time it is
     * called. A FREMOVED event that arrives first cancels the timeout in deleteSuccess.
     */
    private fun deletePicVideo() {
        if (taskList.isEmpty()) {
            return
        }
        val serviceName = taskList[0].serviceName

        AlbumAPI.getInstance().reqPicDatasList(
            serviceName!!,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            shortArrayOf(0)
        )
        reHandler.postDelayed(reRunnable, 3000)
    }

    /**
     * Stops every pending post and every timer tag this class uses, so no runnable or timer
     * reaches the fragment after it is destroyed.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirVideoFragment_1")
        RxTimerUtil.cancel("AirVideoFragment_2")
        RxTimerUtil.cancel("AirVideoFragment_3")
        super.onDestroy()
    }

    /**
     * Asks the album service for the video list. The reply arrives as VIDEO_LIST_TRA_COMPLETE on
     * the MessageBus subscription.
     */
    fun requestVideoList() {
        AlbumAPI.getInstance().requestPicList(196)
    }

    /**
     * One step of the chain for serviceVideoList[reqIndex]. A thumbnail that already exists leads
     * straight to the metadata request. Otherwise the thumbnail is requested, and the thumbnail
     * events in initWidget call back into this method until reqIndex passes the end.
     */
    private fun requestThumb() {
        if (serviceVideoList.isEmpty()) return
        if (drone?.airAlbumManager != null && drone?.airAlbumManager!!.dealStatus == 2) {
            if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                val filePath = serviceVideoList[reqIndex].thumbnailPath
                val file = File(filePath!!)
                val serviceName = serviceVideoList[reqIndex].serviceName
                // An existing non-empty thumbnail is reused, and only the metadata is fetched.
                if (file.exists() && file.length() > 0) {
                    requestVideoInfo()
                    return
                }
                // A zero-length thumbnail is deleted so that it can be fetched again.
                if (file.exists()) {
                    FileUtil.deleteFile(file)
                }
                // Paths ending in .DNG skip the thumbnail request and go straight to metadata.
                if (!filePath.endsWith(".DNG")) {
                    // The save target is set before the request, so incoming thumbnail data is
                    // written to this bean's thumbnailPath.
                    PicFileSave.getInstance().setFilename(filePath)

                    AlbumAPI.getInstance().reqPicDatasList(
                        serviceName!!, PicFileParameter.FILETYPE.FILE_THUMB.value,
                        PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, shortArrayOf(0)
                    )
                    return
                } else {
                    addVideoData(serviceVideoList[reqIndex])
                    requestVideoInfo()
                    return
                }
            } else {
                // Past the end of the list, the chain is finished: the lists are cleared if one
                // row or none is left, otherwise empty headers are removed.
                LogX.e("alex.chen log 相册视频请求完成")
                if (mList.size <= 1) {
                    mTempList.clear()
                    mList.clear()
                } else {
                    removeDateTitle()
                }
                notifyDataSetChanged()
            }
        }

        // Every in-range path above returns and out-of-range fails this test, so the step only has
        // an effect when the album manager is missing or not in status 2. It then moves reqIndex
        // back by one when the current thumbnail is missing, unless reqIndex is already 0.
        if ((reqIndex >= 0) && (reqIndex < serviceVideoList.size)) {
            val filePath = serviceVideoList[reqIndex].thumbnailPath
            val file = File(filePath!!)
            if (!file.exists() && reqIndex > 0) {
                reqIndex--
            }
        }
    }

    /**
     * Indexes the drone's video list with reqIndex, so that list must be in the same order as
     * serviceVideoList; after VIDEO_LIST_TRA_COMPLETE, both refer to the list returned by the same
     * getter.
     */
    private fun requestVideoInfo() {
        AlbumAPI.getInstance().reqPicDatasList(
            drone?.airAlbumManager?.airvideoManager?.videoList!![reqIndex].serviceName!!,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FMETA.value,
            shortArrayOf(0)
        )
    }

    /**
     * Handles only type 3. It applies the selectAll flag to every row on the same day as data,
     * including that day's header, then rebuilds taskList from all selected rows that have a
     * detailsName.
     */
    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        if (type == 3) {
            LogX.e("alex.chen log 视频列表 -> onSelectClick ${StringUtils.formatDate(data)} ")
            for (index in mList.indices) {
                val bean = mList[index]
                if (TimeUtil.getSameDay(data, bean.date)) {
                    bean.isSelect = selectAll
                    bean.sourceIndex = index
                }
            }
            taskList.clear()
            mList.forEach {
                if (it.isSelect && !TextUtils.isEmpty(it.detailsName)) {
                    taskList.add(it)
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    /**
     * In edit mode, toggles the row's selection and its presence in taskList. Otherwise it acts on
     * the download state: 1 goes to 4, 2 goes to 4 and hands off to the next waiting task, 4 goes
     * to 1 or 2, and any other state opens the player.
     */
    override fun onItemClick(view: View, picBean: PicBean, position: Int) {
        if (isEditStatus) {
            if (picBean.isSelect) {
                picBean.isSelect = false
                taskList.remove(picBean)
            } else {
                picBean.isSelect = true
                taskList.add(picBean)
            }
            notifyData()
            rxNoticeChangeMianView()
        } else {
            when (picBean.state) {
                // A waiting download is marked paused (state 4) both on the clicked bean and on
                // its task entry.
                1 -> {
                    LogX.e("alex.chen log 视频任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val taskListIndex = taskList.indexOf(picBean)
                    if (taskListIndex >= 0) {
                        taskList[taskListIndex].state = 4
                        taskList[taskListIndex].progress = 0
                        taskList[taskListIndex].receive = 0
                    }
                    rxNoticeTaskListState()
                    mAdapter?.notifyItemChanged(position)
                }
                // Pauses the running download: posts a stop through useType 1, deletes the
                // temporary file at tempFilePath + detailsName, and resets the bean to state 4.
                2 -> {
                    LogX.e("alex.chen log 视频任务状态：正在下载 -> 暂停下载")
                    rxNoticeTaskStop(picBean)
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val taskListIndex = taskList.indexOf(picBean)
                    if (taskListIndex >= 0) {
                        taskList[taskListIndex].state = 4
                        taskList[taskListIndex].progress = 0
                        taskList[taskListIndex].receive = 0
                    }
                    rxNoticeTaskListState()
                    // The first other waiting task is promoted to state 2 and started through
                    // useType 3. A full refresh follows whether or not one is found.
                    val nextDownloadBean = findNextDownload(picBean)
                    if (nextDownloadBean != null) {
                        val mListIndex = mList.indexOf(nextDownloadBean)
                        if (mListIndex >= 0) {
                            mList[mListIndex].state = 2
                            mList[mListIndex].progress = 0
                            mList[mListIndex].receive = 0
                        }
                        val taskListIndex = taskList.indexOf(nextDownloadBean)
                        if (taskListIndex >= 0) {
                            taskList[taskListIndex].state = 2
                            taskList[taskListIndex].progress = 0
                            taskList[taskListIndex].receive = 0
                        } else {
                            taskList.add(nextDownloadBean)
                        }

                        rxNoticeTaskListState()
                        rxNoticeTaskStart(nextDownloadBean)
                    }
                    notifyDataSetChanged()

                }
                // A paused item is queued as state 1 while another transfer is running; otherwise
                // it is set to state 2 and started at once.
                4 -> {
                    LogX.e("alex.chen log 视频任务状态：暂停下载 -> 等待下载")
                    if (isDownloading) {
                        picBean.state = 1
                        picBean.progress = 0
                        picBean.receive = 0
                        val taskListIndex = taskList.indexOf(picBean)
                        if (taskListIndex >= 0) {
                            taskList[taskListIndex].state = 1
                            taskList[taskListIndex].progress = 0
                            taskList[taskListIndex].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                    } else {
                        picBean.state = 2
                        picBean.progress = 0
                        picBean.receive = 0
                        val taskListIndex = taskList.indexOf(picBean)
                        if (taskListIndex >= 0) {
                            taskList[taskListIndex].state = 2
                            taskList[taskListIndex].progress = 0
                            taskList[taskListIndex].receive = 0
                        } else {
                            taskList.add(picBean)
                        }

                        rxNoticeTaskListState()
                        rxNoticeTaskStart(picBean)
                    }
                    mAdapter?.notifyItemChanged(position)
                }
                else -> {
                    // Returns early when AntiShake.check(view.id) is true, so rapid repeat taps do
                    // not launch the player twice.
                    if (AntiShake.check(view.id)) return
                    val bundle = Bundle()
                    bundle.putInt("PICORVIDEO", 0) // 0是视频
                    bundle.putParcelable("PICBEAN_DOWNLOAD", mList[position])
                    var bean: PicBean? = null;
                    // H517P passes the row itself as "PICBEAN" unless its state is 3. H517A and
                    // H117M pass no "PICBEAN" at all. Other modes pass an AB companion when one is
                    // found and the row's state is not 3.
                    when (app.drone.airBaseParameters.airSelectMode) {
                        "H517P" -> {
                            if (mList[position].state != 3) {
                                bundle.putParcelable("PICBEAN", mList[position])
                            }
                        }
                        "H517A", "H117M" -> {

                        }
                        else -> {
                            if (mList[position].state != 3) {
                                // For example, "V_AA01.MP4" becomes "V_AB01.MP4", and mTempList is
                                // searched for a name with the same part before the first dot,
                                // "V_AB01". If the companion has playTime 0, it first takes the
                                // row's duration, size and dimensions.
                                val abName = mList[position].serviceName!!.replace("AA", "AB")
                                for (abBean in mTempList) {
                                    if (abBean.serviceName!!.split(".")[0] == abName.split(".")[0]) {
                                        if (abBean.playTime == 0) {
                                            abBean.playTime = mList[position].playTime
                                            abBean.fSize = mList[position].fSize
                                            abBean.width = mList[position].width
                                            abBean.height = mList[position].height
                                        }
                                        bean = abBean
                                        break
                                    }
                                }
                                if (bean != null) {
                                    bundle.putParcelable("PICBEAN", bean)
                                }
                            }
                        }
                    }
                    val mIntent = Intent(context, ShowVideoActivity::class.java)
                    mIntent.putExtras(bundle)
                    registerActivity?.launch(mIntent)
                }
            }
        }
    }

    /**
     * Returns null when taskList has zero or one entry. Otherwise it returns the first task in
     * state 1 whose serviceName differs from the current one, or null if there is none.
     */
    private fun findNextDownload(currentPicBean: PicBean): PicBean? {
        if (taskList.size == 0 || taskList.size == 1) {
            return null
        } else {
            for (bean in taskList) {
                if (currentPicBean.serviceName != bean.serviceName && bean.state == 1) {
                    return bean
                }
            }
            return null
        }
    }

    /**
     * opeType 1 removes the bean from the grid and tidies the headers; one row or none left clears
     * the lists. Any other opeType marks the row as downloaded (state 3) if its local detailsPath
     * file exists.
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        if (opeType == 1) {
            mList.remove(picBean)
            if (mList.size <= 1) {
                mTempList.clear()
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        } else {
            if (FileUtil.fileIsExists(picBean.detailsPath)) {
                val index = mList.indexOf(picBean)
                if (index >= 0 && mList[index].state != 3) {
                    mList[index].state = 3
                    mAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Posts the taskList instance itself, not a copy, as useType 10 with fileType 2.
     */
    private fun rxNoticeChangeMianView() {
        val changeViewBus = PicBus()
        changeViewBus.useType = 10
        changeViewBus.fileType = 2
        changeViewBus.picList = taskList
        RxBus.getDefault().postSticky(changeViewBus)
    }

    /**
     * useType 1 with fileType 2 matches the single-stop case of the PicBus handler in initWidget.
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        val mBus = PicBus()
        mBus.useType = 1
        mBus.fileType = 2
        mBus.picBean = picBean
        RxBus.getDefault().postSticky(mBus)
    }

    /**
     * useType 3 with fileType 2 matches the single-restart case of the PicBus handler in
     * initWidget.
     */
    private fun rxNoticeTaskStart(picBean: PicBean) {
        val mBus = PicBus()
        mBus.useType = 3
        mBus.fileType = 2
        mBus.picBean = picBean
        RxBus.getDefault().postSticky(mBus)
    }

    /**
     * Posts the deleted bean as useType 5.
     */
    private fun rxNoticeTaskDelete(picBean: PicBean) {
        val mBus = PicBus()
        mBus.useType = 5
        mBus.fileType = 2
        mBus.picBean = picBean
        RxBus.getDefault().postSticky(mBus)
    }

    /**
     * Posts the whole taskList as useType 13, the case that replaces matching rows and tasks in
     * the PicBus handler.
     */
    private fun rxNoticeTaskListState() {
        val mBus = PicBus()
        mBus.useType = 13
        mBus.fileType = 2
        mBus.picList = taskList
        RxBus.getDefault().postSticky(mBus)
    }

    /**
     * Unlike the other posts, this one uses fileType 1 and carries the opeType returned by
     * ShowVideoActivity.
     */
    private fun rxNoticeDetailsState(opeType: Int, picBean: PicBean) {
        val mPicBus = PicBus()
        mPicBus.useType = 14
        mPicBus.fileType = 1
        mPicBus.opeType = opeType
        mPicBus.picBean = picBean
        RxBus.getDefault().postSticky(mPicBus)
    }

    /**
     * No presenter is used, so this always returns null.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }
}
