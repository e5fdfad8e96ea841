/*
 * Shows the drone's onboard album as two pages, pictures and videos, in a ViewPager2, with a
 * hidden download-list fragment on top. It also downloads the selected items one at a time. PicBus
 * events on RxBus build and update taskList. downloadSelect prunes that list, and downloadFile
 * picks the next item and asks AlbumAPI for its data, which PicFileSave writes to a temp file. A
 * MessageBus "DOWNLOAD_SUCCESS" event then moves the temp file into the picture or video directory
 * and starts the next item. Progress, state and results go back out as PicBus events, and a
 * one-second timer samples the byte count. isDownloading, currentDownload and the size counters
 * are shared across all these callbacks; initWidget must run first to attach the drone and
 * sockets, and exitPicActivity releases them.
 */
package com.alretra.drone.h517A.picPre.activity

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.peltalin.bean.MainResoursBus
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityPicPreviewBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.fragment.AirPicFragment
import com.alretra.drone.h517A.picPre.fragment.AirVideoFragment
import com.alretra.drone.h517A.picPre.fragment.DownloadListFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.PicUDPACKSendSocket
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.priroLin.utils.VideoUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Registers itself as a drone listener so a lost link can warn the user and delete the current
 * item's partly written temp file. The listener is added in initWidget and removed in onDestroy.
 */
class PicPreviewActivity : BaseActivity<BasePresenter, ActivityPicPreviewBinding>(),
    AlretraDroneInterfaces.OnDroneListener {
    private var airPicFragment: AirPicFragment? = null
    private var airVideoFragment: AirVideoFragment? = null
    /**
     * Assigned in initWidget; nothing reads it before then.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Resolved from resources in initWidget; choosePicView and chooseVideoView swap the two colors
     * between picBt and videoBt.
     */
    private var blueColor = 0
    /**
     * The item whose data is being received. The DOWNLOAD_SUCCESS handler, the PicFileSave failure
     * callback and the disconnection handler all read it, so downloadFile sets it before sending
     * the request.
     */
    private var currentDownload: PicBean? = null
    /**
     * Last byte count reported by PicFileSave's process callback. lastSize holds the count at the
     * previous tick, so their difference is the bytes received per tick: 300000 then 450000 gives
     * a receive of 150000.
     */
    private var currentSize: Long = 0
    /**
     * 0 while the picture page shows and 1 for the video page. It decides which fragment gets
     * select-all, cancel, delete and the edit state.
     */
    private var currentView = 0
    private var delayType = 0
    private var downloadListFragment: DownloadListFragment? = null
    private var drone: AlretraDrone? = null
    private var hadRequestVideoT = false
    /**
     * Written only through changeDownLoadUse, which also posts the new state. It gates the
     * DOWNLOAD_SUCCESS handling, the per-second progress ticks and the delete button, and it
     * decides whether downloadSelect starts a new run or only re-posts the queue.
     */
    private var isDownloading = false
    /**
     * Stays false until the first onPageSelected call. That first selection does not make both
     * fragments reload; every later page change does.
     */
    private var isLoadData = false
    /**
     * Edit mode is remembered per page, isPicEdit here and isVideoEdit above, so switching tabs
     * can restore the bar that matches the page shown.
     */
    private var isPicEdit = false
    private var isVideoEdit = false
    private var lastSize: Long = 0
    private var mPagerAdapter: TabStateFragmentAdapter? = null
    private var whiteColor = 0
    /**
     * The order fixes the page index: 0 is the picture fragment and 1 the video fragment, matching
     * onPageSelected and the picBt/videoBt handlers.
     */
    private var fragmentList = ArrayList<BaseFragment<*, *>>()
    /**
     * Download queue. PicBus useType 13 and 10 events fill and update it, downloadSelect prunes
     * it, and downloadSuccess drains it one item at a time. Entries are matched by PicBean
     * equality through indexOf and contains, so an equal bean replaces the stored one rather than
     * being added twice.
     */
    private var taskList = ArrayList<PicBean>()
    /**
     * Only onPageSelected does any work. It sets the album manager's dealStatus, restyles the tabs
     * and asks the page's fragment to request its list.
     */
    private val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    // dealStatus follows the page: 1 on the picture page and 2 on the video page,
                    // the same value initWidget sets for the starting page.
                    drone?.airAlbumManager?.dealStatus = 1
                    choosePicView()
                    airPicFragment?.requestPicData()
                }

                1 -> {
                    drone?.airAlbumManager?.dealStatus = 2
                    chooseVideoView()
                    airVideoFragment?.requestVideoData()
                }
            }
            // The isLoadData check skips the reload of both fragments on the first selection;
            // after that, every page change reloads both lists as well as the one requested above.
            if (isLoadData) {
                airPicFragment?.requestData()
                airVideoFragment?.requestData()
            }
            isLoadData = true
        }
    }
    /**
     * Starts true, so a disconnection event that arrives before any heartbeat shows no dialog. A
     * heartbeat clears it, and the first disconnection after that sets it again, so the dialog
     * shows once per lost link.
     */
    private var isDisconnection = true
    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
    }

    /**
     * Window flags are applied before super.onCreate so they are in place before the base class
     * builds the content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportDisplayCutouts()
        super.onCreate(savedInstanceState)
    }

    /**
     * On API 30 and later the system bars are hidden through WindowInsetsController, and a swipe
     * shows them for a moment. Older versions use the systemUiVisibility flags. On API 28 and
     * later the layout is also allowed to extend into a short-edge display cutout.
     */
    private fun supportDisplayCutouts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.systemBars())
            window.decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or  //hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Order matters here: the drone must be fetched before AlbumAPI and both UDP sockets are given
     * it, and the directories must exist before any download writes into them.
     */
    override fun initWidget() {
        TypeCommon.isInAblum = true
        LogX.e("pic onCreate TypeCommon.isInAblum = " + TypeCommon.isInAblum + "  " + drone?.airBaseParameters?.isFPVStreamOn)
        app = application as AlretraDroneApplication
        drone = app.drone
        // Adding the listener here is matched by its removal in onDestroy; the disconnection
        // handling in onDroneEvent depends on it.
        drone?.events?.addDroneListener(this)
        drone?.airAlbumManager?.dealStatus = 1
        // Creates the thumbnail, temp, full-size and video directories when they are missing,
        // since later copies and writes assume each one exists.
        FileUtils.fileDirExists(PicFileParameter.filePath)
        FileUtils.fileDirExists(PicFileParameter.tempFilePath)
        FileUtils.fileDirExists(PicFileParameter.filePath_big)
        FileUtils.fileDirExists(PicFileParameter.filePath_video)
        // The !! throws if the application has no drone, so the screen cannot open without one.
        AlbumAPI.getInstance().init(drone!!)
        PicUDPSendSocket.getInstance().setDecodeData(drone)
        PicUDPACKSendSocket.getInstance().setPicACKSend(drone)
        // The drone's picture stream is switched off on entering the album, with STREAM_OFF,
        // before any file data is requested.
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        initView()
        blueColor = ContextCompat.getColor(app, R.color.pic_title)
        whiteColor = ContextCompat.getColor(app, R.color.white)
        delayType = 2
        // This subscription is sticky, so it receives the last PicBus posted before it subscribed,
        // and it handles events on the main thread. This activity posts PicBus too (useTypes 2, 7,
        // 8, 9, 11 and 12), and of those only useType 2 has a case below.
        addSubscription(
            RxBus.getDefault().toObservableSticky(PicBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { picBusEvent: PicBus ->
                    when (picBusEvent.useType) {
                        // useType 0 hides the download-list fragment.
                        0 -> hideFragment()
                        // useType 1 ends the downloading state and resets the one matching queue
                        // entry to state 4 with zero progress and zero bytes received. The handler
                        // already runs on the main thread, so runOnUiThread executes the block at
                        // once.
                        1 -> {
                            changeDownLoadUse(0, false)
                            runOnUiThread {
                                // The !! throws if a useType 1 event carries no picBean.
                                val indexOf = taskList.indexOf(picBusEvent.picBean!!)
                                if (indexOf >= 0) {
                                    taskList[indexOf].state = 4
                                    taskList[indexOf].progress = 0
                                    taskList[indexOf].receive = 0L
                                }
                            }
                        }

                        // useType 2 does the same as useType 1 for every item in picList. onPause
                        // sends this useType through rxNoticeTaskStop with the whole queue.
                        2 -> {
                            run {
                                changeDownLoadUse(0, false)
                                runOnUiThread {
                                    for (item in picBusEvent.picList) {
                                        val indexOf = taskList.indexOf(item)
                                        if (indexOf >= 0) {
                                            taskList[indexOf].state = 4
                                            taskList[indexOf].progress = 0
                                            taskList[indexOf].receive = 0L
                                        }
                                    }
                                }
                            }
                        }

                        // useType 3 and useType 4 both call downloadSelect and ignore its Boolean
                        // result.
                        3 -> {
                            downloadSelect()
                        }

                        4 -> {
                           downloadSelect()
                        }

                        // useType 6 drops the listed items from the queue. If any of them has
                        // state 2, the downloading state ends and currentDownload is cleared
                        // before it is removed.
                        6 -> {
                            for (bean in picBusEvent.picList) {
                                if (bean.state == 2) {
                                    changeDownLoadUse(0, false)
                                    currentDownload = null
                                }
                                val indexOf = taskList.indexOf(bean)
                                if (indexOf >= 0) {
                                    taskList.removeAt(indexOf)
                                }
                            }
                        }

                        // useType 13 merges a list by file kind: fileType 1 acts on type 1 items
                        // and fileType 2 on type 3 items. An empty list removes every queued item
                        // of that kind. Otherwise equal entries are replaced in place, keeping
                        // their position, and new ones are appended. For example, taskList [A type
                        // 1, B type 3] with fileType 1 and an empty list becomes [B].
                        13 -> if (picBusEvent.fileType == 1) {
                            if (picBusEvent.picList.isEmpty()) {
                                val iterator: MutableIterator<PicBean> = taskList.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.type == 1) {
                                        iterator.remove()
                                    }
                                }
                            } else {
                                for (item in picBusEvent.picList) {
                                    val indexOf = taskList.indexOf(item)
                                    if (indexOf >= 0) {
                                        taskList[indexOf] = item
                                    } else {
                                        taskList.add(item)
                                    }
                                }
                            }
                        } else if (picBusEvent.fileType == 2) {
                            if (picBusEvent.picList.isEmpty()) {
                                val iterator: MutableIterator<PicBean> = taskList.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.type == 3) {
                                        iterator.remove()
                                    }
                                }
                            } else {
                                for (item in picBusEvent.picList) {
                                    val indexOf = taskList.indexOf(item)
                                    if (indexOf >= 0) {
                                        taskList[indexOf] = item
                                    } else {
                                        taskList.add(item)
                                    }
                                }
                            }
                        } else {
                            // Any other fileType merges picBean and picList into the queue without
                            // removing anything.
                            if (picBusEvent.picBean != null) {
                                val indexOf = taskList.indexOf(picBusEvent.picBean)
                                if (indexOf >= 0) {
                                    taskList[indexOf] = picBusEvent.picBean!!
                                } else {
                                    taskList.add(picBusEvent.picBean!!)
                                }
                            }
                            for (item in picBusEvent.picList) {
                                val indexOf = taskList.indexOf(item)
                                if (indexOf >= 0) {
                                    taskList[indexOf] = item
                                } else {
                                    taskList.add(item)
                                }
                            }
                        }

                        // useType 10 reports the current selection. It updates the count and
                        // enables delete and download only when something is selected, then syncs
                        // the queue as useType 13 does.
                        10 -> {
                            mVBind.tvSelectItemCount.text =
                                String.format(
                                    getString(R.string.selected_item_count),
                                    picBusEvent.picList.size.toString()
                                )
                            // These two buttons stay disabled after editStatus(true) until an
                            // event like this reports a non-empty selection.
                            mVBind.hDelete.isEnabled = picBusEvent.picList.isNotEmpty()
                            mVBind.hDowload.isEnabled = picBusEvent.picList.isNotEmpty()
                            if (picBusEvent.fileType == 1) {
                                if (picBusEvent.picList.isEmpty()) {
                                    val iterator: MutableIterator<PicBean> = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        val next = iterator.next()
                                        if (next.type == 1) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    // The copy is iterated so taskList can be changed inside the
                                    // loop. Unselected items of this kind are dropped only if
                                    // their state is 0; items in any other state stay. For
                                    // example, queue [A state 0, B state 2, C state 0], all type
                                    // 1, with selection [C, D] becomes [B, C, D].
                                    val list = ArrayList<PicBean>()
                                    list.addAll(taskList)
                                    for (item in list) {
                                        if (item.type == 1 && item.state == 0 && !picBusEvent.picList.contains(
                                                item
                                            )
                                        ) {
                                            taskList.remove(item)
                                        }
                                    }
                                    for (item in picBusEvent.picList) {
                                        val indexOf = taskList.indexOf(item)
                                        if (indexOf >= 0) {
                                            taskList[indexOf] = item
                                        } else {
                                            taskList.add(item)
                                        }
                                    }
                                }
                            } else if (picBusEvent.fileType == 2) {
                                if (picBusEvent.picList.isEmpty()) {
                                    val iterator: MutableIterator<PicBean> = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        val next = iterator.next()
                                        if (next.type == 3) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    // Same pruning as for pictures, applied to type 3 items.
                                    val list = ArrayList<PicBean>()
                                    list.addAll(taskList)
                                    for (item in list) {
                                        if (item.type == 3 && item.state == 0 && !picBusEvent.picList.contains(
                                                item
                                            )
                                        ) {
                                            taskList.remove(item)
                                        }
                                    }
                                    for (item in picBusEvent.picList) {
                                        val indexOf = taskList.indexOf(item)
                                        if (indexOf >= 0) {
                                            taskList[indexOf] = item
                                        } else {
                                            taskList.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        )
        //下载相应变化接受数据
        addSubscription(
            RxBus.getDefault().toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { messageBus: MessageBus? ->
                    if (messageBus == null) {
                        return@subscribe
                    }
                    // DOWNLOAD_SUCCESS comes both from album downloads and from other PicFileSave
                    // users. Only when isDownloading is true does it belong to currentDownload.
                    // PicMavLinkMsgHandler has already closed PicFileSave and cleared its filename.
                    if (messageBus.type == "DOWNLOAD_SUCCESS") {
                        runOnUiThread {
                            if (isDownloading) {
                                // The temp path is tempFilePath plus detailsName, the same path
                                // downloadFile handed to PicFileSave before the request.
                                val copyFile = File(
                                    PicFileParameter.tempFilePath
                                            + currentDownload?.detailsName
                                )
                                // A missing or zero-length temp file counts as a failed item. The
                                // tick timer stops, the item is marked state 4, and the queue
                                // moves on; downloadFile never picks state 4 items again.
                                if (copyFile.exists() && copyFile.length() > 0
                                ) {
                                    //如果是下载的视频，文件转存到视频文件目录，其他转存到原图文件目录
                                    if (currentDownload != null && currentDownload?.type == 3) {
                                        FileUtil.obtainCopyFile(
                                            copyFile,
                                            PicFileParameter.filePath_video, currentDownload?.detailsName
                                        )
                                    } else {
                                        FileUtil.obtainCopyFile(
                                            copyFile,
                                            PicFileParameter.filePath_big, currentDownload?.detailsName
                                        )
                                    }
                                    // The temp copy is deleted once it has been copied out.
                                    FileUtils.DeleteFile(copyFile)
                                    //通知刷新手机相册
                                    MediaScannerConnection.scanFile(
                                        mBContext, arrayOf(
                                            File(
                                                currentDownload?.detailsPath!!
                                            ).toString()
                                        ), null, null
                                    )
                                    // Also copies the file from detailsPath into the public
                                    // Download area; the last argument is true only for type 3
                                    // items.
                                    VideoUtil.copyPrivateToDownload(
                                        AlretraApplication.getApplication(),
                                        currentDownload?.detailsPath!!, File(currentDownload?.detailsPath!!).name,
                                        currentDownload != null && currentDownload?.type == 3
                                    )
                                    LogX.e("※※※文件列表 -> 文件下载完成，通知手机相册刷新合并Copy文件到应用文件目录")
                                    // Removes the item from the queue, posts its success and
                                    // continues with the next one.
                                    downloadSuccess()
                                } else {
                                    if (mDisposable != null && !mDisposable.isDisposed) {
                                        mDisposable.dispose()
                                    }
                                    currentDownload?.state = 4
                                    downloadNext()
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Builds the pager and its two fragments, then attaches the download list hidden.
     */
    private fun initView() {
        fragmentList.clear()
        airPicFragment = AirPicFragment.newInstance()
        airVideoFragment = AirVideoFragment.newInstance()
        fragmentList.add(airPicFragment!!)
        fragmentList.add(airVideoFragment!!)
        mPagerAdapter = TabStateFragmentAdapter(
            supportFragmentManager,
            fragmentList, lifecycle
        )
        mVBind.viewpager.adapter = mPagerAdapter
        // With an offscreen limit equal to the page count (2), both page fragments stay alive.
        // airPicFragment and airVideoFragment are therefore usable while the other page shows.
        mVBind.viewpager.offscreenPageLimit = fragmentList.size
        mVBind.viewpager.registerOnPageChangeCallback(onPageChangeListener)
        mVBind.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL //选项页水平切换状态
        mVBind.viewpager.currentItem = 0
        // The download list is added hidden in flDownLoadView. hDowloadList shows it and PicBus
        // useType 0 hides it. commitAllowingStateLoss avoids an exception if the state is already
        // saved.
        downloadListFragment = DownloadListFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .add(R.id.flDownLoadView, downloadListFragment!!)
            .hide(downloadListFragment!!)
            .commitAllowingStateLoss()
        onClickOption()
    }

    private fun onClickOption() {
        mVBind.picBack.setOnClickListener { v: View? -> exitPicActivity() }
        // The tab buttons only change the page; onPageSelected does the styling and the reload.
        // Tapping the page already shown does nothing.
        mVBind.picBt.setOnClickListener { v: View? ->
            if (mVBind.viewpager.currentItem == 0) {
                return@setOnClickListener
            }
            mVBind.viewpager.currentItem = 0
        }
        mVBind.videoBt.setOnClickListener { v: View? ->
            if (mVBind.viewpager.currentItem == 1) {
                return@setOnClickListener
            }
            mVBind.viewpager.currentItem = 1
        }
        // Enters edit mode for the current page only; editStatus records the flag for whichever
        // page currentView names.
        mVBind.picSelect.setOnClickListener { v: View? -> editStatus(true) }
        mVBind.picSelectAll.setOnClickListener { v: View? ->
            if (currentView == 0) {
                if (airPicFragment != null) {
                    airPicFragment!!.selectAll()
                }
            } else {
                if (airVideoFragment != null) {
                    airVideoFragment!!.selectAll()
                }
            }
        }
        // Leaves edit mode and clears the current page's selection.
        mVBind.picCancel.setOnClickListener { v: View? ->
            editStatus(false)
            if (currentView == 0) {
                if (airPicFragment != null) {
                    airPicFragment!!.cancelAll()
                }
            } else {
                if (airVideoFragment != null) {
                    airVideoFragment!!.cancelAll()
                }
            }
        }
        // Delete is refused while a download runs, so the queue cannot lose the item being
        // received.
        mVBind.hDelete.setOnClickListener { v: View? ->
            if (isDownloading) {
                showShortToast(getString(R.string.download_message))
                return@setOnClickListener
            }
            if (currentView == 0) {
                if (airPicFragment != null) {
                    airPicFragment!!.deleteSelect()
                }
            } else {
                if (airVideoFragment != null) {
                    airVideoFragment!!.deleteSelect()
                }
            }
        }
        // Edit mode is left only when downloadSelect returns true, that is, when a run started or
        // an existing run got the queue again.
        mVBind.hDowload.setOnClickListener { v: View? ->
            if (downloadSelect()) {
                editStatus(false)
            }
        }
        mVBind.hDowloadList.setOnClickListener { v: View? -> showFragment() }
    }

    /**
     * Swaps the top and bottom bars between the normal and selection layouts and passes the flag
     * to the current page's fragment. Outside edit mode, picBoomLay2 shows only while downloading.
     */
    private fun editStatus(isEdit: Boolean) {
        if (isEdit) {
            mVBind.picCancel.visibility = View.VISIBLE
            mVBind.picBack.visibility = View.GONE
            mVBind.picSelect.visibility = View.GONE
            mVBind.picSelectAll.visibility = View.VISIBLE
            mVBind.picBoomLay.visibility = View.VISIBLE
            mVBind.picBoomLay2.visibility = View.GONE
            mVBind.alretraShareTitleGroup.visibility = View.GONE
            mVBind.tvSelectItemCount.visibility = View.VISIBLE
            // The buttons start disabled; a PicBus useType 10 with a non-empty selection enables
            // them.
            mVBind.hDelete.isEnabled = false
            mVBind.hDowload.isEnabled = false
        } else {
            mVBind.picCancel.visibility = View.GONE
            mVBind.picBack.visibility = View.VISIBLE
            mVBind.picSelect.visibility = View.VISIBLE
            mVBind.picSelectAll.visibility = View.GONE
            mVBind.picBoomLay.visibility = View.GONE
            mVBind.alretraShareTitleGroup.visibility = View.VISIBLE
            mVBind.tvSelectItemCount.visibility = View.GONE
            if (isDownloading) {
                mVBind.picBoomLay2.visibility = View.VISIBLE
            } else {
                mVBind.picBoomLay2.visibility = View.GONE
            }
        }
        if (currentView == 0) {
            isPicEdit = isEdit
            if (airPicFragment != null) {
                airPicFragment!!.setEdit(isEdit)
            }
        }
        if (currentView == 1) {
            isVideoEdit = isEdit
            if (airVideoFragment != null) {
                airVideoFragment!!.setEdit(isEdit)
            }
        }
    }

    /**
     * Sets currentView first so any editStatus call below records into isPicEdit. The bar changes
     * only when the two pages' edit flags differ. For example, with the video page editing and the
     * picture page not, editStatus(false) restores the normal bar for pictures.
     */
    private fun choosePicView() {
        currentView = 0
        mVBind.picBt.setTextColor(blueColor)
        mVBind.picBt.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg)
        mVBind.videoBt.setTextColor(whiteColor)
        mVBind.videoBt.setBackgroundResource(R.color.transparent)

        mVBind.picBt.isChecked = true
        mVBind.videoBt.isChecked = false

        if (isVideoEdit && !isPicEdit) {
            editStatus(false)
        }
        if (!isVideoEdit && isPicEdit) {
            editStatus(true)
        }
    }

    /**
     * Mirror of choosePicView for the video page, with currentView set to 1 before editStatus can
     * run.
     */
    private fun chooseVideoView() {
        currentView = 1
        mVBind.picBt.setTextColor(whiteColor)
        mVBind.picBt.setBackgroundResource(R.color.transparent)
        mVBind.videoBt.setTextColor(blueColor)
        mVBind.videoBt.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg)

        mVBind.picBt.isChecked = false
        mVBind.videoBt.isChecked = true
        hadRequestVideoT = true
        if (isPicEdit && !isVideoEdit) {
            editStatus(false)
        }
        if (!isPicEdit && isVideoEdit) {
            editStatus(true)
        }
    }

    /**
     * The activity uses no presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * 是否采用横屏模式
     * @return true 横屏 false 竖屏
     */
    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Back is routed through exitPicActivity and consumed, so the cleanup runs before the activity
     * finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPicActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears isInAblum, then collects the thumbnail path of every listed video and picture and
     * passes them to cleanUseless for the thumbnail directory. That step is skipped when both
     * lists are empty. It then clears the album manager, closes both UDP sockets, deletes the temp
     * directory and finishes.
     */
    private fun exitPicActivity() {
        TypeCommon.isInAblum = false
        val fileNameList = ArrayList<String>()
        // The !! chain throws if the drone, the album manager, either sub-manager, a list or a
        // thumbnailPath is null.
        for (i in 0 until drone!!.airAlbumManager!!.airvideoManager!!.videoList!!.size) {
            fileNameList.add(drone!!.airAlbumManager!!.airvideoManager!!.videoList!![i].thumbnailPath!!)
        }
        for (i in 0 until drone!!.airAlbumManager!!.airPicManager!!.picList!!.size) {
            fileNameList.add(drone!!.airAlbumManager!!.airPicManager!!.picList!![i].thumbnailPath!!)
        }
        if (fileNameList.size > 0) {
            FileUtils.cleanUseless(PicFileParameter.filePath, fileNameList)
        }
        if (null != drone && null != drone!!.airAlbumManager) {
            drone!!.airAlbumManager!!.clear()
        }
        PicUDPSendSocket.getInstance().onClose()
        PicUDPACKSendSocket.getInstance().onClose()
        FileUtil.deleteDir(PicFileParameter.tempFilePath)
        finish()
    }

    /**
     * Leaving the screen posts a stop for the whole queue as useType 2 and ends the downloading
     * state, which also disposes the tick timer.
     */
    override fun onPause() {
        super.onPause()
        rxNoticeTaskStop(taskList)
        changeDownLoadUse(0, false)
    }

    /**
     * The listener is removed before super.onDestroy, so no drone event reaches this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun hideFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (downloadListFragment != null) {
            fragmentTransaction.hide(downloadListFragment!!).commitAllowingStateLoss()
        }
    }

    // 点击下载任务显示下载列表
    private fun showFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (downloadListFragment != null) {
            fragmentTransaction.show(downloadListFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * A one-button alert raised once per downloadSelect run that dropped .DNG or .RAW items. Both
     * callbacks are empty.
     */
    private fun downloadRawTipsDialog() {
        val mDialog = OneButTipsDialog(
            activity as Context,
            resources.getString(R.string.title_alert),
            getString(R.string.Raw_unsurport_download),
            resources.getString(R.string.h501m_surround_study_tip14),
            "",
            0
        )
        mDialog.show(activity)
        mDialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doCancel() {}
            override fun doConfirm() {}
        })
    }

    /**
     * When idle, this prunes the queue. Items whose detailsPath already exists, or whose state is
     * 3, are dropped. Missing files whose serviceName ends in ".DNG" or ".RAW" are dropped too and
     * raise the dialog once. The rest is posted as useType 11, and a non-empty queue starts
     * downloadFile and returns true. For example, [a.JPG missing, b.DNG missing, c.JPG present]
     * leaves [a.JPG] and shows the dialog.
     */
    private fun downloadSelect(): Boolean {
        if (!isDownloading) {
            // The loop runs over a copy because it removes from taskList.
            val list: MutableList<PicBean> = ArrayList()
            list.addAll(taskList)
            var isRaw = false
            for (item in list) {
                if (!FileUtil.fileIsExists(item.detailsPath) && item.state != 3) {
                    // endsWith is case-sensitive here, so only the upper-case extensions match.
                    // The !! throws if serviceName is null.
                    if (item.serviceName!!.endsWith(".DNG") || item.serviceName!!
                            .endsWith(".RAW")
                    ) {
                        taskList.remove(item)
                        isRaw = true
                    }
                } else {
                    taskList.remove(item)
                }
            }
            if (isRaw) {
                downloadRawTipsDialog()
            }
            rxNoticeAddTaskList(taskList)
            if (taskList.size > 0) {
                downloadFile()
                return true
            } else {
                changeDownLoadUse(0, false)
                return false
            }
        } else {
            // While a download runs, nothing is pruned or started. The queue and the downloading
            // state are only re-posted, and the result is true.
            rxNoticeAddTaskList(taskList)
            val size = taskList.size
            changeDownLoadUse(0, true)
            return true
        }
    }

    /**
     * 文件下载成功
     */
    private fun downloadSuccess() {
        if (mDisposable != null && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        if (currentDownload == null) {
            return
        }
        rxNoticeTaskSuccess(currentDownload!!)
        taskList.remove(currentDownload!!)
        FileUtil.deleteFile(PicFileParameter.tempFilePath + currentDownload!!.detailsName)
        downloadNext()
    }

    /**
     * With items left, the next one starts. An empty queue ends the downloading state, shows the
     * success toast and posts a MainResoursBus with arguments 1, 0, 0.
     */
    private fun downloadNext() {
        if (taskList.size > 0) {
            downloadFile()
        } else {
            changeDownLoadUse(0, false)
            showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
            RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
        }
    }

    /**
     * Picks the next item by state priority: the first state 2 item in list order, otherwise the
     * first state 1, otherwise the first state 0. Items in any other state, such as 4, are never
     * picked, so a queue holding only those ends the downloading state without a toast.
     */
    private fun downloadFile() {
        currentDownload = null
        for (item in taskList) {
            if (item.state == 2) {
                currentDownload = item
                break
            }
        }
        if (currentDownload == null) {
            for (item in taskList) {
                if (item.state == 1) {
                    currentDownload = item
                    break
                }
            }
        }
        if (currentDownload == null) {
            for (item in taskList) {
                if (item.state == 0) {
                    currentDownload = item
                    break
                }
            }
        }
        if (currentDownload != null) {
            val isPic = currentDownload!!.type != 3
            // A file already at detailsPath counts as downloaded at once. downloadSuccess then
            // calls back into downloadFile through downloadNext, so a run of such items is skipped
            // one after another.
            if (FileUtil.fileIsExists(currentDownload!!.detailsPath)) {
                downloadSuccess()
                return
            }
            val type: Int =
                if (currentDownload != null && currentDownload!!.type == 3) PicFileParameter.FILETYPE.FILE_VIDEO.value else PicFileParameter.FILETYPE.FILE_PIC.value
            // Posts a final progress event for the byte count still held from before, then zeroes
            // both counters so the new transfer's ticks start at 0.
            val receive = currentSize - lastSize
            lastSize = currentSize
            rxNoticeTaskDownload(currentDownload!!, currentSize, receive)
            currentSize = 0
            lastSize = 0
            // The tick timer starts before the request is sent, so its ticks cover the whole
            // transfer.
            obtainReceiveTime(currentDownload!!)
            // The target file and the callback are set before the request. The callback is
            // replaced on each call, so only the current item's failures and progress arrive here.
            PicFileSave.getInstance()
                .setFilename(PicFileParameter.tempFilePath + currentDownload?.detailsName)
            PicFileSave.getInstance()
                .setFileOperateCallback(object : PicFileSave.FileOperateCallback {
                    // A failure only posts useType 7 with the error text. It does not advance the
                    // queue or change isDownloading.
                    override fun onFailed(error: String) {
                        if (currentDownload == null) {
                            return
                        }
                        rxNoticeTaskFailure(currentDownload!!, error)
                    }

                    // Stores the running byte count; the one-second timer reads it.
                    override fun process(process: Long, receive: Long) {
                        currentSize = process
                    }
                })
            val pNum = shortArrayOf(0)
            LogX.e("※※※发送指令准备传输文件数据 -> 下载对象 = " + currentDownload?.toString())
            AlbumAPI.getInstance().reqPicDatasList(
                currentDownload?.serviceName!!, type, PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, pNum
            )
            // Marks the run active with file kind 1 for non-video items and 2 for video items. The
            // DOWNLOAD_SUCCESS handler needs this flag set before it will accept the completed
            // file.
            changeDownLoadUse(if (isPic) 1 else 2, true)
        } else {
            changeDownLoadUse(0, false)
        }
    }

    /**
     * Ticks every 1000 ms on the main thread. While isDownloading is true, each tick posts useType
     * 9 with the total bytes and the bytes since the last tick. mDisposable is overwritten on each
     * call; downloadSuccess, the empty-file branch and changeDownLoadUse(_, false) dispose it.
     */
    private fun obtainReceiveTime(picBean: PicBean) {
        val observable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        mDisposable = observable.subscribe { aLong: Long? ->
            if (isDownloading) {
                val receive = currentSize - lastSize
                lastSize = currentSize
                LogX.e("※※※文件传输中Value ->  picBean = " + picBean.toString() + "  currentSize = " + currentSize + "  receive = " + receive)
                rxNoticeTaskDownload(picBean, currentSize, receive)
            }
        }
        addSubscription(mDisposable!!)
    }

    /**
     * The only writer of isDownloading. It posts useType 12 with the given file kind, and stopping
     * also disposes the tick timer.
     */
    private fun changeDownLoadUse(fileType: Int, isDown: Boolean) {
        isDownloading = isDown
        rxNoticeDownloadState(fileType, isDown)
        if (!isDown && mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    /**
     * Each of these helpers builds a fresh PicBus and posts it sticky, so a subscriber that
     * arrives later still receives the latest one. fileType is 0 in all of them except the
     * download-state event.
     */
    private fun rxNoticeTaskFailure(picBean: PicBean, error: String) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 7
        picBusEvent.fileType = 0
        picBusEvent.picBean = picBean
        picBusEvent.error = error
        RxBus.getDefault().postSticky(picBusEvent)
    }

    private fun rxNoticeTaskSuccess(picBean: PicBean) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 8
        picBusEvent.fileType = 0
        picBusEvent.picBean = picBean
        RxBus.getDefault().postSticky(picBusEvent)
    }

    private fun rxNoticeTaskDownload(picBean: PicBean, process: Long, receive: Long) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 9
        picBusEvent.fileType = 0
        picBusEvent.picBean = picBean
        picBusEvent.process = process
        picBusEvent.receive = receive
        RxBus.getDefault().postSticky(picBusEvent)
    }

    private fun rxNoticeAddTaskList(picList: List<PicBean>) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 11
        picBusEvent.fileType = 0
        picBusEvent.picList = picList
        RxBus.getDefault().postSticky(picBusEvent)
    }

    private fun rxNoticeDownloadState(fileType: Int, isDownloading: Boolean) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 12
        picBusEvent.fileType = fileType
        picBusEvent.isDownloading = isDownloading
        RxBus.getDefault().postSticky(picBusEvent)
    }

    /**
     * Uses useType 2, the same value the PicBus subscriber in initWidget handles by marking every
     * listed item state 4.
     */
    private fun rxNoticeTaskStop(picList: List<PicBean>) {
        val picBusEvent = PicBus()
        picBusEvent.useType = 2
        picBusEvent.fileType = 0
        picBusEvent.picList = picList
        RxBus.getDefault().postSticky(picBusEvent)
    }

    /**
     * A heartbeat re-arms the disconnection check. The first disconnection after it shows the
     * dialog and deletes the current item's temp file. The queue and isDownloading are not changed
     * here.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?
    ) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT) {
            isDisconnection = false
        } else if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION) {
            if (isDisconnection) {
                return
            }
            isDisconnection = true
            disconnectionTipsDialog()
            if (currentDownload == null) {
                return
            }
            val downFile = File(PicFileParameter.tempFilePath + currentDownload?.detailsName)
            FileUtils.DeleteFile(downFile)
        }
    }

    /**
     * Same one-button alert as the RAW notice, with the link-lost message; its callbacks are
     * empty.
     */
    private fun disconnectionTipsDialog() {
        val mDialog = OneButTipsDialog(
            activity as Context,
            resources.getString(R.string.title_alert),
            getString(R.string.PhotoManage_LinkBroken),
            resources.getString(R.string.give_away_tips1),
            "",
            0
        )
        mDialog.show(activity)
        mDialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doCancel() {}
            override fun doConfirm() {}
        })
    }
}
