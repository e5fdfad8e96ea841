/*
 * Shows the aircraft album's pictures in a five-column grid grouped under sticky date headers, and
 * keeps each item's transfer and selection state in step with PicBus messages on RxBus. The album
 * list arrives through a MessageBus "PIC_LIST_TRA_COMPLETE" event. addPicDatasList turns it into
 * mList with header rows, and requestThumb then walks reqIndex through servicePicList, one
 * thumbnail at a time, with later MessageBus events moving it on. mList backs the adapter, while
 * taskList holds the selected or queued beans and is the work queue for deletion. Deletion runs
 * one file at a time: deletePicVideo sends a remove for taskList[0], FREMOVED calls deleteSuccess
 * and then deleteNext, and reRunnable covers a missing reply. All list changes happen on the main
 * thread.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.sticky.DefaultHeaderSpanSizeProvider
import com.briverel.hubsanlib.baseadapter.sticky.IHeaderSpanSizeProvider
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
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentPicPreviewBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.activity.ShowPicActivity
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

/**
 * Acts both as the grid's click target (PicItemListener) and as the header's select-by-day target
 * (ClickSelectListener). Whether isEditStatus is set decides which of these behaviours a tap
 * triggers.
 */
class AirPicFragment : BaseFragment<BasePresenter, FragmentPicPreviewBinding>(), ClickSelectListener ,
    PicItemListener {

    companion object {
        /**
         * Static reference to the last instance built. Each newInstance call overwrites it, and
         * onDestroy sets it back to null.
         */
        private var mFragment: AirPicFragment? = null
        fun newInstance() : AirPicFragment {
            mFragment = AirPicFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    /**
     * This fragment has no presenter, so BaseFragment gets null.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    private var mAdapter: AirFileListAdapter? = null
    private var drone: AlretraDrone? = null

    private var mManager: GridLayoutManager? = null

    private lateinit var app: AlretraDroneApplication

    private var itemDelegate: AirFileItemDelegate? = null

    private var headerDelegate: HeaderItemDelegate? = null

    /**
     * When true, a tap toggles selection instead of acting on download state or opening the
     * preview. Changed only through setEdit, which also passes it to both delegates.
     */
    private var isEditStatus = false

    private var itemDecoration: StickyHeaderItemDecoration? = null

    /**
     * Stays false until the first onResume, so the thumbnail loop is restarted only on later
     * resumes, not on the first one after initWidget.
     */
    private var isResume = false
    /**
     * Cursor into servicePicList for the thumbnail loop. A thumbnail that is found, skipped or
     * dropped moves it forward. The busy-album branch in requestThumb can move it back by one.
     */
    private var reqIndex = 0
    /**
     * Counts thumbnail errors for the MessageBus loop. It is reset to 0 only when an item is
     * dropped after the fourth error in a row (values 0, 1 and 2 each allow one retry).
     */
    private var thumbnailIndex = 0

    /**
     * Adapter backing list, also shared with HeaderItemDelegate. Header beans (isHeader true) sit
     * in front of the pictures of each day in order, so positions here are adapter positions.
     */
    private val mList: ArrayList<PicBean> = arrayListOf()

    /**
     * Holds selected or queued beans. Deletion always works on element 0. It is also sent as
     * picList in the PicBus messages posted with useType 10 and 13.
     */
    private val taskList: ArrayList<PicBean> = arrayListOf()

    /**
     * The album's full picture list from airPicManager, set on PIC_LIST_TRA_COMPLETE. While it is
     * empty, requestThumb does nothing and requestPicData is allowed to ask for the list.
     */
    private var servicePicList = arrayListOf<PicBean>()

    /**
     * True from deleteSelect until deleteNext finds taskList empty. A FREMOVED event outside this
     * window is ignored.
     */
    private var isDeleting = false

    /**
     * Main-looper handler that runs reRunnable 3000 ms after each delete request. deleteSuccess,
     * the PicBus useType 8 branch and onDestroy clear all of its callbacks.
     */
    private val reHandler = Handler(Looper.getMainLooper())
    /**
     * The first timeout re-sends the delete for the same head item. The second gives up on it,
     * drops it from taskList and goes on with the next one.
     */
    private val reRunnable = Runnable {
        // reTryCount is shared with deleteSuccess, which sets it back to 0. Trace: the first
        // timeout makes it 1 (< 2) and the request is resent; the second makes it 2 and the item
        // is skipped.
        reTryCount += 1
        if (reTryCount < 2) {
            deletePicVideo()
        } else {
            reTryCount = 0
            if (taskList.isNotEmpty()) taskList.removeAt(0)
            deleteNext()
        }
    }
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var reTryCount = 0
    /**
     * Allows one repaint to state 2 while progress events come without a file size. It is set by
     * useType 3, 4 and 12 (when true) and cleared after that one repaint in useType 9.
     */
    private var isRefreshView = false


    /**
     * Copied from PicBus useType 12. When true, DOWNLOAD_SUCCESS no longer moves the thumbnail
     * loop forward, and tapping a paused item queues it (state 1) instead of starting it (state
     * 2).
     */
    private var isDownloading = false


    /**
     * Runs the setup in order: drone lookup, adapter and grid, the PicBus and MessageBus
     * subscriptions, and the launcher for the preview activity. Both subscriptions observe on the
     * main thread, so all list changes happen there.
     */
    override fun initWidget() {
        LogX.e("sam.wu log  加载相册图片列表 initWidget")
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        initView()

        // Syncs item state from PicBus. Most branches act only for fileType 0 or 1. Branches 7, 8,
        // 9, 11 and 12 do not check fileType. useType 1, 3 and 13 are also what this fragment
        // posts itself.
        addSubscription(RxBus.getDefault().toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { picBus ->
                when (picBus.useType) {
                    // Resets a paused item to state 4 with zero progress. Only the copy found in
                    // taskList has its transfer stopped and its partial file at detailsPath
                    // deleted. indexOf compares with PicBean.equals, so the bus bean need not be
                    // the same instance as the list entry.
                    1 -> {
                        // 暂停单个任务
                        context.runOnUiThread {
                            if (picBus.fileType == 0 || picBus.fileType == 1) {
                                LogX.e("sam.wu log 暂停单个图片下载任务 ->" + picBus.picBean)
                                var index = taskList.indexOf(picBus.picBean!!)
                                if (index >= 0) {
                                    taskList[index].state = 4
                                    taskList[index].progress = 0
                                    taskList[index].receive = 0
                                    AlbumAPI.getInstance().picStop(taskList[index].serviceName!!)
                                    FileUtils.DeleteFile(File(taskList[index].detailsPath!!))
                                }

                                index = mList.indexOf(picBus.picBean!!)
                                if (index >= 0) {
                                    mList[index].state = 4
                                    mList[index].progress = 0
                                    mList[index].receive = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    // Same reset as useType 1, applied to each bean in picList. Beans missing from
                    // one list are simply skipped for that list.
                    2 -> {
                        // 关闭多个任务
                        context.runOnUiThread {
                            var count = 0
                            for (it in picBus.picList) {
                                if (picBus.fileType == 0 || picBus.fileType == 1) {
                                    LogX.e("sam.wu log 暂停多个图片下载任务 任务" + count++ + "  ->  " + it)
                                    var index = taskList.indexOf(it)
                                    if (index >= 0) {
                                        taskList[index].state = 4
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                        AlbumAPI.getInstance().picStop(taskList[index].serviceName!!)
                                        FileUtils.DeleteFile(File(taskList[index].detailsPath!!))
                                    }

                                    index = mList.indexOf(it)
                                    if (index >= 0) {
                                        mList[index].state = 4
                                        mList[index].progress = 0
                                        mList[index].receive = 0
                                        mAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }

                    }
                    // A started item whose detail file already exists on disk goes straight to
                    // state 3; otherwise it waits in state 1. Setting isRefreshView lets the first
                    // size-less progress event repaint it as state 2.
                    3 -> {
                        // 单个任务开始
                        context.runOnUiThread {
                            if (picBus.fileType == 0 || picBus.fileType == 1) {
                                LogX.e("sam.wu log 开始单个图片下载任务 ->" + picBus.picBean)
                                isRefreshView = true
                                var index = mList.indexOf(picBus.picBean!!)
                                if (index >= 0) {
                                    if (FileUtil.fileIsExists(mList[index].detailsPath)) {
                                        mList[index].state = 3
                                    }else{
                                        mList[index].state = 1
                                    }
                                    mList[index].progress = 0
                                    mList[index].receive = 0
                                    mAdapter?.notifyItemChanged(index)
                                }

                                index = taskList.indexOf(picBus.picBean!!)
                                if (index >= 0) {
                                    if (FileUtil.fileIsExists(taskList[index].detailsPath)) {
                                        taskList[index].state = 3
                                    }else{
                                        taskList[index].state = 1
                                    }
                                    taskList[index].progress = 0
                                    taskList[index].receive = 0
                                }
                            }
                        }
                    }
                    // Unlike useType 3, no file check is made: every listed bean is set to state 1
                    // in both lists.
                    4 -> {
                        // 多个任务开始
                        context.runOnUiThread {
                            var count = 0
                            for (it in picBus.picList) {
                                if (picBus.fileType == 0 || picBus.fileType == 1) {
                                    LogX.e("sam.wu log 开始多个图片下载任务 任务" + count++ + "  ->  " + it)
                                    isRefreshView = true
                                    var index = mList.indexOf(it)
                                    if (index >= 0) {
                                        mList[index].state = 1
                                        mList[index].progress = 0
                                        mList[index].receive = 0
                                        mAdapter?.notifyItemChanged(index)
                                    }

                                    index = taskList.indexOf(it)
                                    if (index >= 0) {
                                        taskList[index].state = 1
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                    }
                                }
                            }
                        }
                    }
                    // Replaces the matching entries in both lists with the bus instances and
                    // repaints the whole list. It runs directly, because observeOn already
                    // delivers on the main thread.
                    13 -> {
                        // 更改状态
                        if (picBus.fileType == 0 || picBus.fileType == 1) {
                            for (it in picBus.picList) {
                                var index = mList.indexOf(it)
                                if (index >= 0) {
                                    mList[index] = it
                                }
                                index = taskList.indexOf(it)
                                if (index >= 0) {
                                    taskList[index] = it
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                    // For each bean, the live transfer is stopped and the partial file deleted
                    // only when the bus bean is in state 2 and is queued in taskList. In mList,
                    // state 3 is kept and every other state is reset to 0. The bean then leaves
                    // taskList.
                    6 -> {
                        context.runOnUiThread {// 删除多个任务
                            var count = 0
                            for (it in picBus.picList) {
                                if (picBus.fileType == 0 || picBus.fileType == 1) {
                                    LogX.e("sam.wu log 删除多个图片下载任务 -> 任务" + count++ + "  ->  " + it)
                                    if (it.state == 2 && taskList.contains(it)) {
                                        AlbumAPI.getInstance().picStop(it.serviceName!!)
                                        FileUtils.DeleteFile(File(it.detailsPath!!))
                                    }

                                    var index = mList.indexOf(it)
                                    if (index >= 0) {
                                        if (it.state == 3) {
                                            mList[index].state = 3
                                        } else {
                                            mList[index].state = 0
                                        }

                                        mAdapter?.notifyItemChanged(index)
                                    }
                                    index = taskList.indexOf(it)
                                    if (index >= 0) {
                                        taskList.remove(taskList[index])
                                    }
                                }
                            }
                        }
                    }
                    // A failed download resets the item to state 0 in both lists. The queue entry
                    // is kept, not removed.
                    7 -> {
                        // 下载失败
                        context.runOnUiThread {
                            val index = mList.indexOf(picBus.picBean!!)
                            if (index >= 0) {
                                LogX.e("sam.wu log 下载失败 ->" + picBus.picBean)
                                mList[index].state = 0
                                mAdapter?.notifyItemChanged(index)
                            }
                            val index1 = taskList.indexOf(picBus.picBean!!)
                            if (index1 >= 0) {
                                taskList[index1].state = 0
                            }
                        }
                    }
                    // removeCallbacksAndMessages(null) drops every pending reRunnable, so this
                    // success also cancels a pending delete timeout and resets the retry count.
                    8 -> {
                        reTryCount = 0
                        reHandler.removeCallbacksAndMessages(null)
                        context.runOnUiThread {
                            // 下载成功
                            val index1 = mList.indexOf(picBus.picBean!!)
                            if (index1 >= 0) {
                                mList[index1].state = 3
                                LogX.e(
                                    "sam.wu log 下载图片成功 -> index1 =  " + index1 +
                                            "    mList[" + index1 + "] = " + mList[index1].toString()
                                )
                                mAdapter?.notifyItemChanged(index1)
                            }
                            // The finished item leaves taskList but stays in mList with state 3.
                            val index = taskList.indexOf(picBus.picBean!!)
                            if (index >= 0) {
                                taskList.removeAt(index)
                            }
                        }
                    }
                    // Needs picBean and its fSize to be non-null (both are force-unwrapped).
                    // Progress is shown only while fSize is positive and the computed percentage
                    // is at most 100.
                    9 -> {
                        context.runOnUiThread {
                            // 下载中
                            val index = mList.indexOf(picBus.picBean!!)
                            if (index >= 0) {
                                LogX.e(
                                    "sam.wu log 图片传输中 ->  index = " + index +
                                            "   it.picBean = " + picBus.picBean
                                )

                                if (picBus.picBean?.fSize!! > 0) {
                                    // The division is done in Double. Example: process 1536000 of
                                    // fSize 2048000 gives 75.0; a value such as 75.9 is shown as
                                    // 75 after toInt.
                                    var result = (picBus.process) / (picBus.picBean?.fSize!!.toDouble()) * 100
                                    if (result <= 100) {
                                        mList[index].state = 2
                                        mList[index].progress = result.toInt()
                                        mList[index].receive = picBus.receive
                                        mAdapter?.notifyItemChanged(index)
                                        LogX.e(
                                            "sam.wu log 图片传输中 -> 下载进度百分比 = " + result.toInt() +
                                                    "  mList[" + index + "] = " + mList[index].toString()
                                        )
                                    }
                                } else {
                                    // 尚无文件大小时，只刷新一次下载中状态
                                    if (isRefreshView) {
                                        mList[index].state = 2
                                        mAdapter?.notifyItemChanged(index)
                                        isRefreshView = false
                                    }
                                    LogX.e(
                                        "sam.wu log 图片传输中 -> 无进度  isRefreshView = " + isRefreshView +
                                                "   mList[" + index + "] = " + mList[index].toString()
                                    )
                                }
                            }
                        }
                    }
                    // Every listed bean is set to state 1 in place. It replaces an equal taskList
                    // entry or is appended, and then every selection in mList is cleared, ending
                    // the pick.
                    11 -> {
                        context.runOnUiThread {// 添加到下载任务列表
                            LogX.e("sam.wu log 添加到下载任务列表 ->" + picBus.picList)
                            for (it in picBus.picList) {
                                it.state = 1
                                var index = mList.indexOf(it)
                                if (index >= 0) {
                                    mList[index].state = 1
                                }
                                index = taskList.indexOf(it)
                                if (index >= 0) {
                                    taskList[index] = it
                                } else {
                                    taskList.add(it)
                                }
                            }
                            for (it in mList) {
                                it.isSelect = false
                            }
                            notifyDataSetChanged()
                        }
                    }
                    // Only a start (true) sets isRefreshView; a stop leaves it as it is.
                    12 -> {
                        isDownloading = picBus.isDownloading
                        if (isDownloading) {
                            LogX.e("sam.wu log 图片传输开始 -> isDownloading = " + isDownloading)
                            isRefreshView = true
                        }
                    }
                }
            })

        // Drives the thumbnail and delete loops from MessageBus events. Every event is dropped
        // unless the album manager's dealStatus is 1, the same gate that requestThumb uses.
        addSubscription(RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mb ->
                if (drone?.airAlbumManager?.dealStatus != 1){
                    return@subscribe
                }
                requireActivity().runOnUiThread {
                    when (mb.type) {
                        "STR_THUMB_ERROR" -> {
                            if (reqIndex < servicePicList.size && reqIndex >= 0) {
                                // The first three errors for the current item request it again. On
                                // the fourth, the item is removed from mList, empty date headers
                                // are tidied, and the loop moves to the next index.
                                if (thumbnailIndex < 3) {
                                    LogX.e(
                                        "sam.wu log 图片列表 -> 获取缩略图失败 thumbnailIndex = " +
                                                thumbnailIndex
                                    )
                                    thumbnailIndex += 1
                                    requestThumb()
                                } else {
                                    thumbnailIndex = 0
                                    LogX.e(
                                        "sam.wu log 图片列表 -> 获取缩略图失败 -> 收到Error 移除 " +
                                                servicePicList[reqIndex].serviceName
                                    )
                                    mList.remove(servicePicList[reqIndex])
                                    // With one element or none left, at most a lone header
                                    // remains, so the list is cleared.
                                    if (mList.size <= 1) {
                                        mList.clear()
                                    } else {
                                        removeDateTitle()
                                    }
                                    mAdapter?.notifyDataSetChanged()
                                    reqIndex++
                                    requestThumb()
                                }
                            }
                        }
                        "STR_FILE_NOTEXIST" -> {
                            // 文件不存在
                            LogX.e("sam.wu log 图片列表 -> 缩略图不存在 -> 文件不存在 " + mb.type + " ")
                        }
                        "STR_THUMB_READY" -> {
                            // reqIndex is not moved here. requestThumb finds the file now present
                            // and non-empty, then adds it and moves forward itself.
                            LogX.e("sam.wu log 图片列表 -> 获取缩略图成功并生成完成，重新请求缩略图 " + mb.type + "，开始下一个获取缩略图任务")
                            requestThumb()
                        }
                        "FREMOVED" -> {
                            if (isDeleting) {
                                deleteSuccess()
                            }
                        }
                        "DOWNLOAD_SUCCESS" -> {
                            // While no download is running, this event counts as the current
                            // thumbnail's transfer: the entry is refreshed and the loop moves on.
                            // During a download it is ignored.
                            if (reqIndex < servicePicList.size && reqIndex >= 0 && !isDownloading) {
                                addPicDatas(servicePicList[reqIndex])
                                reqIndex++
                                requestThumb()
                            }
                        }
                        "PIC_LIST_TRA_COMPLETE" -> {
                            LogX.e("sam.wu log 图片列表 -> 开始获取缩略图")
                            // Force-unwrapped: drone, airAlbumManager, airPicManager and picList
                            // must all be non-null here. reqIndex is not reset, so the loop
                            // continues from its current value.
                            servicePicList = drone?.airAlbumManager?.airPicManager?.picList!!
                            // The grid is filled from the list first, so items appear before their
                            // thumbnails arrive.
                            addPicDatasList(servicePicList)
                            requestThumb()
                        }
                    }
                }
            })

        // On RESULT_OK the extras PICBEAN and PICBEAN_USE must both be present (force-unwrapped).
        // The result is applied to mList through onActivityResult and then posted as useType 14.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val bean = it.data?.extras?.getParcelable<PicBean>("PICBEAN")
                val type = it.data?.extras?.getInt("PICBEAN_USE")
                onActivityResult(type!!, bean!!)
                rxNoticeDetailsState(type, bean)
            }
        }
    }

    /**
     * Asks for the album list only while servicePicList is empty. Models matched by
     * AirType.isDetect817DorC9or717D ask at once. Otherwise, while the FPV stream is on,
     * rqRunnable polls every 100 ms until the stream is off before asking.
     */
    fun requestPicData() {
        mVBind?.rootPicPreview?.post {
            if (servicePicList.isEmpty()) {
                if (AirType.isDetect817DorC9or717D(drone)) {
                    requestPicList()
                } else {
                    if (drone?.airBaseParameters!!.isFPVStreamOn) {
                        rqHandler.postDelayed(rqRunnable, 100)
                    } else {
                        requestPicList()
                    }
                }
            }
        }
    }

    /**
     * Restarts the thumbnail loop at the current reqIndex after a 200 ms timer under the key
     * "AirPicFragment_1", which onDestroy cancels.
     */
    fun requestData() {
        RxTimerUtil.timer("AirPicFragment_1", 200) {
            requestThumb()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isResume) {
            // Restarts the thumbnail loop 300 ms after each later resume, under the key onDestroy
            // cancels.
            RxTimerUtil.timer("AirPicFragment_2", 300) {
                requestThumb()
            }
        }
        isResume = true
    }

    /**
     * Sets up a grid with span count 5, with span sizes from StickyHeaderSpanSizeLookup built
     * around the header delegate. The sticky header is drawn into stickyPicPreview on the theme's
     * window background colour.
     */
    private fun initView() {
        itemDelegate = AirFileItemDelegate(context, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context, mList, this)
        mAdapter = AirFileListAdapter(mList)
        mAdapter!!.addDelegate(itemDelegate!!)
        mAdapter!!.addDelegate(headerDelegate!!)
        mManager = GridLayoutManager(context, 5)
        val spanSizeProvider: IHeaderSpanSizeProvider =
            DefaultHeaderSpanSizeProvider(
                mManager!!
            )
        mManager!!.spanSizeLookup = StickyHeaderSpanSizeLookup(
            spanSizeProvider, headerDelegate!!
        )
        // GridLayoutManager is a subclass of LinearLayoutManager, so the cast in the decoration
        // below always succeeds.
        mVBind!!.rvPicPreview.layoutManager = mManager
        itemDecoration = StickyHeaderItemDecoration(
            mManager!! as LinearLayoutManager,
            headerDelegate!!,
            mVBind!!.stickyPicPreview as ViewGroup,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            5
        )
        mVBind!!.rvPicPreview.addItemDecoration(itemDecoration!!)
        mVBind!!.rvPicPreview.adapter = mAdapter
    }

    /**
     * Resolves the attribute through the context's theme, following references, and returns the
     * raw TypedValue.data.
     */
    private fun getThemeColorAttribute(ctx: Context, attr: Int): Int {
        val value = TypedValue()
        ctx.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /**
     * Iterates over a copy of the input. Only images (type 1) are kept: beans that
     * FileUtil.isVideo matches get type 3 and are skipped. Headers are added only where the day
     * changes from the last element, so input should be in date order. Example: days A, A, B give
     * [hA, a1, a2, hB, b1].
     */
    private fun addPicDatasList(beanList: List<PicBean>) {
        for (bean in beanList.toMutableList()) {
            if (FileUtil.isVideo(bean.detailsPath)) {
                bean.type = 3
            } else {
                bean.type = 1
            }
            if (bean.type != 1) {
                continue
            }
            // contains uses equals, so a bean already in the grid is not added twice.
            if (mList.contains(bean)) {
                continue
            }
            // Initial state: 3 when the full-size file already exists locally, otherwise 0.
            if (FileUtil.fileIsExists(bean.detailsPath)) {
                bean.state = 3
            } else {
                bean.state = 0
            }
            if (mList.isEmpty()) {
                val pBean = PicBean()
                pBean.date = bean.date
                pBean.isHeader = true
                pBean.type = bean.type
                mList.add(pBean)
            } else {
                // The last element is either a header or a picture of the current group, and both
                // carry the group's date.
                if (!TimeUtil.getSameDay(mList[mList.size - 1].date, bean.date)) {
                    val pBean = PicBean()
                    pBean.date = bean.date
                    pBean.isHeader = true
                    pBean.type = bean.type
                    mList.add(pBean)
                }
            }
            bean.isHeader = false
            mList.add(bean)
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps the equal entry for the given instance (for example, one with its thumbnail now saved)
     * and repaints that row. A bean not already in mList is not added.
     */
    private fun addPicDatas(bean: PicBean) {
        val index = mList.indexOf(bean)
        if (index >= 0) {
            mList[index] = bean
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Only type 1 is handled. Every entry on the same day as data, header included, gets selectAll
     * and its mList index as sourceIndex. taskList is then rebuilt from the whole selection,
     * skipping entries with empty detailsName, and the change is posted.
     */
    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        if (type == 1) {
            LogX.e("sam.wu log 图片列表 -> onSelectClick " + StringUtils.formatDate(data) + " ")
            val size = mList.size
            for (i in 0 until size) {
                val it = mList[i]
                if (TimeUtil.getSameDay(data, it.date)) {
                    it.isSelect = selectAll
                    it.sourceIndex = i
                }
            }

            taskList.clear()
            for (it in mList) {
                if (it.isSelect) {
                    if (!TextUtils.isEmpty(it.detailsName)) {
                        taskList.add(it)
                    }
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    /**
     * Removes the stored decoration only when one is attached, adds a fresh one with the same
     * arguments, and then repaints the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyData() {
        if (mVBind!!.rvPicPreview.itemDecorationCount > 0) {
            mVBind!!.rvPicPreview.removeItemDecoration(itemDecoration!!)
        }
        itemDecoration = StickyHeaderItemDecoration(
            mManager!! as LinearLayoutManager,
            headerDelegate!!,
            mVBind!!.stickyPicPreview as ViewGroup,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            5
        )
        mVBind!!.rvPicPreview.addItemDecoration(itemDecoration!!)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Passes edit mode to both delegates and redraws, including the sticky header.
     */
    fun setEdit(isEdit: Boolean) {
        isEditStatus = isEdit
        itemDelegate?.setEditStatus(isEdit)
        headerDelegate?.setEditStatus(isEdit)
        notifyData()
    }

    /**
     * Rebuilds taskList from the current selection, recording each bean's mList position as
     * sourceIndex. The returned list is taskList itself, so later queue changes are visible to the
     * caller.
     */
    fun getSelectList(): List<PicBean> {
        taskList.clear()
        val size = mList.size
        for (i in 0 until size) {
            val it = mList[i]
            if (it.isSelect) {
                if (!TextUtils.isEmpty(it.detailsName)) {
                    it.sourceIndex = i
                    taskList.add(it)
                }
            }
        }
        return taskList
    }

    /**
     * Marks and queues every entry with a non-empty detailsName. Entries with an empty one keep
     * their selection as it was.
     */
    fun selectAll() {
        taskList.clear()
        for (it in mList) {
            if (!TextUtils.isEmpty(it.detailsName)) {
                it.isSelect = true
                taskList.add(it)
            }
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    fun cancelAll() {
        for (it in mList) {
            it.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Starts the delete chain only when the rebuilt selection is non-empty. isDeleting must be on
     * before the first request so that FREMOVED is handled.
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
     * Needs taskList to be non-empty, because every step reads element 0. It stops any transfer
     * and deletes the local copy of the head item, removes it from the grid, tidies headers, posts
     * useType 5 and goes on with the next item.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().picStop(taskList[0].serviceName!!)
        FileUtils.DeleteFile(File(taskList[0].detailsPath!!))
        val index1 = mList.indexOf(taskList[0])
        if (index1 >= 0) {
            mList.removeAt(index1)
            if (mList.size <= 1) {
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }

        val tempBean = taskList[0]
        taskList.remove(tempBean)
        rxNoticeTaskDelete(tempBean)
        LogX.e("sam.wu log 删除图片成功 ->    tempBean = " + tempBean)
        deleteNext()
    }

    /**
     * When the queue is empty, the wait view is hidden, isDeleting is cleared, and the now-empty
     * taskList is posted as useType 10.
     */
    private fun deleteNext() {
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    /**
     * Sends a remove request (TRANS_TYPE_FRMOV, FILE_PIC) for the head item and arms the 3000 ms
     * reRunnable timeout. An empty queue returns before anything is sent or scheduled.
     */
    private fun deletePicVideo() {
        if (taskList.isEmpty()) return
        AlbumAPI.getInstance().reqPicDatasList(
            taskList[0].serviceName!!,
            PicFileParameter.FILETYPE.FILE_PIC.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, shortArrayOf(0)
        )
        reHandler.postDelayed(reRunnable, 3000)
    }

    /**
     * Unregisters the launcher, clears the static instance, drops pending delete and list-poll
     * callbacks, and cancels both named timers before the base class tears down.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirPicFragment_1")
        RxTimerUtil.cancel("AirPicFragment_2")
        super.onDestroy()
    }

    /**
     * A single-button notice opened when a DNG or RAW item is tapped. Both listener callbacks are
     * empty, so it only informs.
     */
    private fun rawTipsDialog() {
        val mMessageDialog = OneButTipsDialog(
            context,
            resources.getString(R.string.title_alert),
            getString(R.string.pic_tip1),
            resources.getString(R.string.ok),
            "",
            0
        )
        mMessageDialog.show(context as Activity)
        mMessageDialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
            }

            override fun doCancel() {
            }
        })
    }

    /**
     * Polls every 100 ms while the FPV stream is on. rqCount reaches 11 after eleven polls, which
     * is more than 10, so a STREAM_OFF request is sent and the count starts again. Once the stream
     * is off, the list is requested and no further poll is posted.
     */
    private val rqHandler = Handler(Looper.getMainLooper())
    private val rqRunnable = object : Runnable {
        override fun run() {
            // drone and airBaseParameters must be non-null here, because isFPVStreamOn is
            // force-unwrapped.
            if (!drone?.airBaseParameters?.isFPVStreamOn!!) {
                requestPicList()
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                rqCount += 1
                if (rqCount > 10) {
                    rqCount = 0
                    AlbumAPI.getInstance()
                        .requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqHandler.postDelayed(this, 100)
            }
        }

    }

    /**
     * Counts polls since the last STREAM_OFF request. It is reset only when it passes 10, not when
     * polling ends.
     */
    var rqCount = 0

    fun requestPicList() {
        AlbumAPI.getInstance()
            .requestPicList(195)
    }

    /**
     * Called after items leave mList to remove headers whose day has no pictures left. Lists of
     * two or fewer elements are handled without the loop. Example: [hA, hB, b1] leaves [hB, b1].
     */
    private fun removeDateTitle() {
        if (mList.size > 2) {
            val mList1 = mutableListOf<PicBean>()
            mList1.addAll(mList)
            for (i in (mList1.size - 3) downTo 0) {
                // Two headers in a row mean the first date group has no items left, so that header
                // is removed. Indices come from the snapshot mList1, but removeAt acts on mList.
                // The loop runs from the end, so each removal leaves the lower indices valid. The
                // loop stops at size - 2, so a header in the last pair is never checked here.
                if (mList1[i].isHeader && mList1[i + 1].isHeader) {
                    mList.removeAt(i)
                }
            }
        } else {
            // Exactly two headers means no pictures are left, so the list is cleared. A header
            // followed by a picture is kept.
            if (mList.size == 2) {
                if (mList[0].isHeader && mList[1].isHeader) {
                    mList.clear()
                }
            }
        }
    }

    /**
     * Each call either uses a thumbnail already on disk and recurses to the next index, or asks
     * the aircraft for one and waits for a MessageBus event to continue. A run of cached
     * thumbnails recurses once per file.
     */
    private fun requestThumb() {
        if (servicePicList.isEmpty()) {
            return
        }

        if (drone?.airAlbumManager?.dealStatus != 1) {
            // 相册忙时，若当前缩略图还未生成则回退一位，稍后重新请求
            if (reqIndex >= 0 && reqIndex < servicePicList.size
                && !File(servicePicList[reqIndex].thumbnailPath).exists()
            ) {
                if (reqIndex > 0) {
                    reqIndex--
                }
            }
            return
        }

        // An empty thumbnail file counts as missing: it is deleted and fetched again. endsWith is
        // case-sensitive, so only upper-case ".DNG" and ".RAW" paths skip the fetch. thumbnailPath
        // must be non-null.
        if (reqIndex < servicePicList.size && reqIndex >= 0) {
            val file = File(servicePicList[reqIndex].thumbnailPath)
            val thumbnailPath = servicePicList[reqIndex].thumbnailPath
            val serviceName = servicePicList[reqIndex].serviceName
            if (file.exists() && file.length() > 0) {
                addPicDatas(servicePicList[reqIndex])
                reqIndex++
                requestThumb()
            } else {
                if (file.exists()) {
                    FileUtil.deleteFile(file)
                }
                if (thumbnailPath?.endsWith(".DNG")!! || thumbnailPath?.endsWith(".RAW")!!) {
                    addPicDatas(servicePicList[reqIndex])
                    reqIndex++
                    requestThumb()
                } else {
                    // PicFileSave is given the target path before the FILE_THUMB data request is
                    // sent.
                    PicFileSave.getInstance().setFilename(thumbnailPath)
                    AlbumAPI.getInstance().reqPicDatasList(
                        serviceName!!,
                        PicFileParameter.FILETYPE.FILE_THUMB.value,
                        PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                        shortArrayOf(0)
                    )
                }
            }
        } else {
            // reqIndex is past the end, so the loop is done, and headers left empty by dropped
            // items are tidied once more.
            LogX.e("sam.wu log 相册图片请求完成")
            if (mList.size <= 1) {
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }
    }

    /**
     * In edit mode, a tap toggles selection, and items in state 3 cannot be selected. Otherwise
     * the state decides the action: 1 pauses to 4 and 2 pauses to 4; 4 resumes as 1 while a
     * transfer runs, or as 2 (started) when none does. Any other state opens the preview, except
     * DNG or RAW items.
     */
    override fun onItemClick(view: View, picBean: PicBean, position: Int) {

        if (isEditStatus) {
            if (picBean.state == 3) {
                showShortToast(R.string.downloaded)
                return
            }
            if (picBean.isSelect) {
                picBean.isSelect = false
                // remove uses equals and drops the first equal entry.
                taskList.remove(picBean)
            } else {
                picBean.isSelect = true
                taskList.add(picBean)
            }
            notifyData()
            rxNoticeChangeMianView()
            return
        } else {
            when (picBean.state) {
                1 -> {
                    LogX.e("sam.wu log 图片任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val index = taskList.indexOf(picBean)
                    if (index >= 0) {
                        taskList[index].state = 4
                        taskList[index].progress = 0
                        taskList[index].receive = 0
                    }
                    rxNoticeTaskListState()
                    mAdapter?.notifyItemChanged(position)
                }
                2 -> {
                    LogX.e("sam.wu log 图片下载任务状态：正在下载 -> 暂停下载")
                    rxNoticeTaskStop(picBean)
                    // The partial file is deleted under tempFilePath plus detailsName, not at
                    // detailsPath as the bus branches do.
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val index = taskList.indexOf(picBean)
                    if (index >= 0) {
                        taskList[index].state = 4
                        taskList[index].progress = 0
                        taskList[index].receive = 0
                    }
                    rxNoticeTaskListState()

                    // After pausing the running item, the first other waiting item is promoted to
                    // state 2 and started. If it is not already queued, it is appended.
                    val nextBean = findNextDownload(picBean)
                    if (nextBean != null) {
                        val index2 = mList.indexOf(nextBean)
                        if (index2 >= 0) {
                            mList[index2].state = 2
                            mList[index2].progress = 0
                            mList[index2].receive = 0
                        }
                        val index3 = taskList.indexOf(nextBean)
                        if (index3 >= 0) {
                            taskList[index3].state = 2
                            taskList[index3].progress = 0
                            taskList[index3].receive = 0
                        } else {
                            taskList.add(nextBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(nextBean)
                    }
                    notifyDataSetChanged()
                }
                4 -> {
                    LogX.e("sam.wu log 视频任务状态：暂停下载 -> 等待下载")
                    if (isDownloading) {
                        picBean.state = 1
                        picBean.progress = 0
                        picBean.receive = 0
                        val index = taskList.indexOf(picBean)
                        if (index >= 0) {
                            taskList[index].state = 1
                            taskList[index].progress = 0
                            taskList[index].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                    } else {
                        picBean.state = 2
                        picBean.progress = 0
                        picBean.receive = 0
                        val index = taskList.indexOf(picBean)
                        if (index >= 0) {
                            taskList[index].state = 2
                            taskList[index].progress = 0
                            taskList[index].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(picBean)
                    }
                    mAdapter?.notifyItemChanged(position)
                }
                else -> {
                    // AntiShake.check returning true discards the tap, so repeated taps on the
                    // same view id do not open the preview twice.
                    if (AntiShake.check(view.id)) {
                        return
                    }
                    if (mList[position].serviceName?.endsWith(".DNG")!!
                        || mList[position].serviceName?.endsWith(".RAW")!!
                    ) {
                        rawTipsDialog()
                        return
                    }
                    val bundle = Bundle()
                    // The preview gets PICORVIDEO 0 and the bean. Its result comes back through
                    // registerActivity.
                    bundle.putInt("PICORVIDEO", 0)
                    bundle.putParcelable("PICBEAN", mList[position])
                    val intent = Intent(context, ShowPicActivity::class.java)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            }
        }
    }

    /**
     * Returns null when the queue has fewer than two items. Otherwise it returns the first queued
     * bean in state 1 whose serviceName differs from the current one, or null when none does.
     */
    private fun findNextDownload(currentPicBean: PicBean): PicBean? {
        if (taskList.size == 0 || taskList.size == 1) {
            return null
        }
        for (nextBean in taskList) {
            if (currentPicBean.serviceName != nextBean.serviceName) {
                if (nextBean.state == 1) {
                    return nextBean
                }
            }
        }
        return null
    }

    /**
     * opeType 1 removes the bean from the grid and tidies headers. Any other type only marks the
     * entry as state 3, and only when its full-size file now exists locally and it is not already
     * state 3.
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        if (opeType == 1) {
            mList.remove(picBean)
            if (mList.size <= 1) {
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        } else if (FileUtil.fileIsExists(picBean.detailsPath)) {
            val index = mList.indexOf(picBean)
            if (index >= 0) {
                if (mList[index].state != 3) {
                    mList[index].state = 3
                    mAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Posts useType 10 with taskList, after every change to the selection or the queue.
     */
    private fun rxNoticeChangeMianView() {
        val bus = PicBus()
        bus.useType = 10
        bus.fileType = 1
        bus.picList = taskList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * Posts useType 1, which this fragment's own PicBus branch 1 also handles.
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        val bus = PicBus()
        bus.useType = 1
        bus.fileType = 1
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    private fun rxNoticeTaskStart(picBean: PicBean) {
        val bus = PicBus()
        bus.useType = 3
        bus.fileType = 1
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * Posts useType 5 for a deleted item. This fragment's PicBus handler has no branch for 5.
     */
    private fun rxNoticeTaskDelete(picBean: PicBean) {
        val bus = PicBus()
        bus.useType = 5
        bus.fileType = 1
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * Posts useType 13 with the whole queue. Branch 13 of the subscription copies these beans back
     * into both lists.
     */
    private fun rxNoticeTaskListState() {
        val bus = PicBus()
        bus.useType = 13
        bus.fileType = 1
        bus.picList = taskList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * Posts useType 14 with the preview's operation type and bean, after onActivityResult has
     * already updated mList.
     */
    private fun rxNoticeDetailsState(opeType: Int, picBean: PicBean) {
        val bus = PicBus()
        bus.useType = 14
        bus.fileType = 1
        bus.opeType = opeType
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

}
