/*
 * Shows a list of picture download tasks and keeps their states in step with PicBus messages that
 * travel over RxBus in both directions. mList is the adapter's data and the full task list, while
 * selectList holds the items the user has chosen. Each item's state is read as 0 not downloaded, 1
 * waiting, 2 downloading, 3 downloaded and 4 paused. Taps change those states locally, post a
 * PicBus to start, stop or delete tasks, and often post the whole list as useType 13. Incoming
 * messages change the same fields in both lists and then refresh the RecyclerView.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.progressBar.CircleProgressBar
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentDownloadListBinding
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * initPresenter returns null, so no presenter backs this fragment. Every handler reaches the
 * FragmentDownloadListBinding through mVBind with !!, so handlers must only run while that binding
 * is set.
 */
class DownloadListFragment : BaseFragment<BasePresenter, FragmentDownloadListBinding>() {

    /**
     * Assigned in initWidget by casting the activity's application; it is read only there, to
     * fetch drone.
     */
    private lateinit var app: AlretraDroneApplication
    //无人机
    private lateinit var drone: AlretraDrone

    //下载请求状态
    var isDownloading = false
    //"编辑"状态
    var isSelectStatus = false

    //下载中是否需要刷新视图
    private var isRefreshView = false
    /**
     * Stays null until initAdapter runs, which is why every refresh below checks it first.
     */
    var rvAdapter: RvCommonAdapter<PicBean>? = null
    /**
     * Passed directly to the adapter, so each add, remove or set here is shown only after a notify
     * call.
     */
    var mList = java.util.ArrayList<PicBean>()
    /**
     * Items are added from mList, so they are usually the same objects. useType 13 replaces
     * entries in both lists with incoming instances, which is why updates touch each list
     * separately.
     */
    var selectList =  ArrayList<PicBean>()

    /**
     * The adapter is built before any listener or the bus subscription is attached, so handlers
     * that run later find rvAdapter already set.
     */
    override fun initWidget() {
        app = getActivity()?.getApplication() as AlretraDroneApplication
        drone = app.drone
        initAdapter()
        // Leaves edit mode without acting on the selection: it restores the back arrow, hides the
        // action bar, resets the header text, then clears every item's dIsSelect and empties
        // selectList.
        mVBind!!.tvDownloadListCancel.setOnClickListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                isSelectStatus = false
                mVBind!!.imgDownloadListBack.setVisibility(View.VISIBLE)
                mVBind!!.tvDownloadListCancel.setVisibility(View.GONE)
                mVBind!!.llDownloadListUse.setVisibility(View.GONE)
                mVBind!!.tvDownloadListSelect.setText(getString(R.string.alretra_share_title_select_all))
                //删除全选的动作
                cancelAll()
            }
        })

        // Does not close anything itself; it posts PicBus useType 0 (see rxNoticeCloseTaskList)
        // for whoever listens to close the list.
        mVBind!!.imgDownloadListBack.setOnClickListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                rxNoticeCloseTaskList()
            }
        })

        mVBind!!.tvDownloadListSelect.setOnClickListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // In edit mode the header button reads "select all", so a second tap selects every
                // item instead of toggling edit mode.
                if (isSelectStatus) {
                    //全选
                    selectAll()
                } else {
                    isSelectStatus = true //进入“编辑”状态
                    // Entering edit mode starts from an empty selection. setDownStateView then
                    // sees no waiting or downloading item and unselects the process-state button.
                    selectList.clear()
                    mVBind!!.imgDownloadListBack.setVisibility(View.GONE)
                    mVBind!!.tvDownloadListCancel.setVisibility(View.VISIBLE)
                    mVBind!!.tvDownloadListSelect.setText(getString(R.string.alretra_share_select_all))
                    mVBind!!.llDownloadListUse.setVisibility(
                        View.VISIBLE
                    )
                    setDownStateView()
                    if(rvAdapter != null){
                        rvAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })

        // Applies a single start or stop action to the whole selection and leaves edit mode.
        mVBind!!.imgDownloadProcessState.setOnClickListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // With nothing selected the tap is ignored and edit mode stays on.
                if (selectList.size === 0) {
                    //判断是否选择了下载项
                    return
                }
                isSelectStatus = false
                mVBind!!.imgDownloadListBack.setVisibility(View.VISIBLE)
                mVBind!!.tvDownloadListCancel.setVisibility(View.GONE)
                mVBind!!.llDownloadListUse.setVisibility(View.GONE)
                mVBind!!.tvDownloadListSelect.setText(getString(R.string.alretra_share_title_select_all))

                // One waiting or downloading item is enough to stop the whole selection. For
                // example, selected states [4, 2] post a stop and set both items to 4, while [0,
                // 4] post a start and set both items to 1.
                var isDownload = false
                for(picBean in selectList){
                    if(picBean.state == 1 || picBean.state == 2){
                        isDownload = true
                        break
                    }
                }
                setDownLoadView(isDownload)
                if (isDownload) {
                    // A copy is posted, so later changes to selectList do not reach the message.
                    rxNoticeTaskStop(ArrayList(selectList))
                } else {
                    rxNoticeTaskStart(ArrayList(selectList))
                }

                //把选择项的状态同步到 mList
                for(picBean in mList){
                    val selectIndex = selectList.indexOf(picBean)
                    val mIndex = mList.indexOf(picBean)
                    if(selectIndex >= 0){
                        mList.set(mIndex,selectList[selectIndex])
                    }
                }
                if(rvAdapter != null){
                    rvAdapter!!.notifyDataSetChanged()
                }
            }
        })

        // deleteTask rebuilds the selection from dIsSelect flags before it removes anything, so
        // this size check only stops taps made with nothing chosen.
        mVBind!!.imgDeleteDownload.setOnClickListener(object :
            OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (selectList.size === 0) {
                    return
                }
                deleteTask()
            }
        })


        //监听 PicBus 消息  比如修改数据项 item 等等
        val observable = RxBus.getDefault().toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Results are delivered on the main thread through observeOn. Most cases below still post
        // their work with runOnUiThread. The subscription is handed to addSubscription.
        addSubscription(observable.subscribe { bus ->
            when (bus.useType) {
                1 -> {
                    // Every PicBus that this fragment's rxNotice helpers build has fileType 0, so
                    // this guard, and the same guard in cases 3, 6 and 13, skips those messages.
                    if (bus.fileType != 0) {
                        context!!.runOnUiThread(Runnable {
                            // 1.暂停下载 - 单个任务
                            LogX.e("※※※暂停下载单个任务 ->" + bus.picBean)

                            //更新状态
                            val index1 = mList!!.indexOf(bus.picBean)
                            // A paused row resets progress and speed to 0, so it shows an empty
                            // paused ring.
                            if (index1 >= 0) {
                                mList!![index1]!!.state = 4
                                mList!![index1]!!.progress = 0
                                mList!![index1]!!.receive = 0
                            }
                            // selectList is updated on its own, because after useType 13 it may
                            // hold a different instance than mList.
                            val index2 = selectList!!.indexOf(bus.picBean)
                            if (index2 >= 0) {
                                selectList!![index2]!!.state = 4
                                selectList!![index2]!!.progress = 0
                                selectList!![index2]!!.receive = 0
                            }
                            if (rvAdapter != null) {
                                rvAdapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                }
                // Unlike case 1, there is no fileType guard. Each matched row is refreshed alone
                // with notifyItemChanged instead of redrawing the whole list.
                2 -> {
                    // 2.暂停下载 - 多个任务
                    context!!.runOnUiThread(Runnable {
                        var i = 0
                        for (picBean in bus.picList) {
                            LogX.e("※※※暂停多个视频下载任务 -> 任务" + i++ + "  ->  " + picBean)

                            //更新状态
                            val index2 = selectList!!.indexOf(picBean)
                            if (index2 >= 0) {
                                selectList!![index2]!!.state = 4
                                selectList!![index2]!!.progress = 0
                                selectList!![index2]!!.receive = 0
                            }
                            val index1 = mList!!.indexOf(picBean)
                            if (index1 >= 0) {
                                mList!![index1]!!.state = 4
                                mList!![index1]!!.progress = 0
                                mList!![index1]!!.receive = 0
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyItemChanged(index1)
                                }
                            }
                        }
                    })
                }
                // Single start, with the same fileType guard as case 1.
                3 -> {
                    if (bus.fileType != 0) {
                        // 3.开始下载 - 单个任务
                        context!!.runOnUiThread(Runnable {
                            LogX.e("※※※开始下载单个任务 ->" + bus.picBean)

                            //更新状态
                            val index1 = mList!!.indexOf(bus.picBean)
                            // An unknown item is appended as a new row here, while case 4 skips
                            // items that are not in mList.
                            if (index1 >= 0) {
                                mList!![index1]!!.state = 1
                                mList!![index1]!!.progress = 0
                                mList!![index1]!!.receive = 0
                            } else {
                                mList!!.add(bus.picBean!!)
                            }
                            val index2 = selectList!!.indexOf(bus.picBean)
                            if (index2 >= 0) {
                                selectList!![index2]!!.state = 1
                                selectList!![index2]!!.progress = 0
                                selectList!![index2]!!.receive = 0
                            }
                            if (rvAdapter != null) {
                                rvAdapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                }
                4 -> {
                    // 4.开始下载 - 多个任务
                    context!!.runOnUiThread(Runnable {
                        var i = 0
                        for (picBean in bus.picList) {
                            LogX.e("※※※开始多个视频下载任务 任务" + i++ + "  ->  " + picBean)

                            //更新状态
                            val index1 = mList!!.indexOf(picBean)
                            if (index1 >= 0) {
                                mList!![index1]!!.state = 1
                                mList!![index1]!!.progress = 0
                                mList!![index1]!!.receive = 0
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyItemChanged(index1)
                                }
                            }
                            val index2 = selectList!!.indexOf(picBean)
                            if (index2 >= 0) {
                                selectList!![index2]!!.state = 1
                                selectList!![index2]!!.progress = 0
                                selectList!![index2]!!.receive = 0
                            }
                        }
                    })
                }
                // Removes the file's task from both lists. Items that are in neither list are
                // ignored.
                5 -> {
                    //5.删除文件-单个任务
                    context!!.runOnUiThread(Runnable {
                        LogX.e("※※※删除单个文件 所以下载任务也得删除 ->" + bus.picBean)
                        val index1 = mList!!.indexOf(bus.picBean)
                        if (index1 >= 0) {
                            mList!!.removeAt(index1)
                        }
                        val index2 = selectList!!.indexOf(bus.picBean)
                        if (index2 >= 0) {
                            selectList!!.removeAt(index2)
                        }
                    })
                    if (rvAdapter != null) {
                        rvAdapter!!.notifyDataSetChanged()
                    }
                }
                // Multi-file delete. Each PicBean is looked up and removed separately, so the
                // indexes of the remaining items shift after each removal.
                6 -> {
                    //6.删除文件-多个任务
                    if (bus.fileType != 0) {
                        context!!.runOnUiThread(Runnable {
                            LogX.e("※※※删除多个文件 所以下载任务也得删除 ->" + bus.picList)
                            for (picBean in bus.picList) {
                                val index1 = mList!!.indexOf(picBean)
                                if (index1 >= 0) {
                                    mList!!.removeAt(index1)
                                }
                                val index2 = selectList!!.indexOf(picBean)
                                if (index2 >= 0) {
                                    selectList!!.removeAt(index2)
                                }
                            }
                            if (rvAdapter != null) {
                                rvAdapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                }
                // A failed transfer goes back to state 0, so the row reads "not downloaded" and a
                // tap starts it again.
                7 -> {
                    //7.下载失败
                    context!!.runOnUiThread(Runnable {
                        LogX.e("※※※下载失败 ->" + bus.picBean)
                        //更新状态
                        val index1 = mList!!.indexOf(bus.picBean)
                        if (index1 >= 0) {
                            mList!![index1]!!.state = 0
                            mList!![index1]!!.progress = 0
                            mList!![index1]!!.receive = 0
                            if (rvAdapter != null) {
                                rvAdapter!!.notifyDataSetChanged()
                            }
                            LogX.e("※※※下载列表 -> 下载失败 = index1  " + index1 + "   mList[index1] =  " + mList!![index1])
                        }
                        val index2 = selectList!!.indexOf(bus.picBean)
                        if (index2 >= 0) {
                            selectList!![index2]!!.state = 0
                            selectList!![index2]!!.progress = 0
                            selectList!![index2]!!.receive = 0
                            LogX.e("※※※下载列表 -> 下载失败 = index2  " + index2 + "   selectList[index2] =  " + selectList!![index2])
                        }
                    })
                }
                // A finished download leaves the list entirely instead of turning into state 3.
                8 -> {
                    //8.下载成功，从下载列表移除
                    context!!.runOnUiThread(Runnable {
                        LogX.e("※※※下载成功 ->" + bus.picBean)
                        val index1 = mList!!.indexOf(bus.picBean)
                        if (index1 >= 0) {
                            LogX.e("※※※下载列表 -> 下载成功 = index1  " + index1 + "    mList[index1] = " + mList!![index1])
                            mList!!.removeAt(index1)
                            if (rvAdapter != null) {
                                rvAdapter!!.notifyDataSetChanged()
                            }
                        }
                        val index2 = selectList!!.indexOf(bus.picBean)
                        if (index2 >= 0) {
                            LogX.e("※※※下载列表 -> 下载成功 = index2  " + index2 + "   selectList[index2] =  " + selectList!![index2])
                            selectList!!.removeAt(index2)
                        }
                    })
                }
                // Progress report: bus.process is the number of bytes received so far, and
                // bus.receive is shown as the speed.
                9 -> {
                    //9.下载状态
                    context!!.runOnUiThread(Runnable {
                        LogX.e("※※※下载列表 ->  下载中 ->" + bus.picBean)
                        val index = mList!!.indexOf(bus.picBean)
                        if (index >= 0) {
                            if (bus.picBean?.fSize!! > 0) {
                                // Percent from bytes: a process of 512 with fSize 2048 gives 512 /
                                // 2048 * 100 = 25.0, stored as 25.
                                val process = bus.process.toDouble() / bus.picBean?.fSize!! * 100
                                // A value over 100 ends the runnable, so neither the state nor the
                                // speed is updated for that message.
                                if (process > 100) return@Runnable
                                mList!![index]!!.state = 2
                                mList!![index]!!.progress = process.toInt()
                                mList!![index]!!.receive = bus.receive
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyDataSetChanged()
                                }
                            } else {
                                // Without a size no percent can be computed. The row is switched
                                // to state 2 only once after each useType 12 that reported
                                // downloading, then isRefreshView is cleared.
                                if (isRefreshView) {
                                    //文件大小为0的，提醒前端还在下载，不然前端没有刷新的区域，看着像停在那里反人类
                                    mList!![index]!!.state = 2
                                    if (rvAdapter != null) {
                                        rvAdapter!!.notifyDataSetChanged()
                                    }
                                    isRefreshView = false
                                }
                                LogX.e("※※※downloadFileList process = 无进度  index = " + index + "   mList[index] = " + mList!![index])
                            }
                        }
                    })
                }
                // Adds tasks to the queue. Known rows go to waiting unless they are paused, and
                // unknown ones are appended.
                11 -> {
                    //11.添加到下载任务列表 - 提醒App前端UI改变
                    context!!.runOnUiThread(Runnable {
                        LogX.e("※※※添加到下载任务列表 ->" + bus.picList)
                        //更新状态
                        for (picBean in bus.picList) {
                            val index1 = mList!!.indexOf(picBean)
                            if (index1 >= 0) {
                                if (mList!![index1]!!.state !== 4) {
                                    //暂停的保持不动
                                    mList!![index1]!!.state = 1
                                    mList!![index1]!!.progress = 0
                                    mList!![index1]!!.receive = 0
                                }
                            } else {
                                mList!!.add(picBean)
                            }
                        }
                        if (rvAdapter != null) {
                            rvAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
                // Only stores the flag. A false value leaves isRefreshView as it was, and no view
                // is refreshed.
                12 -> {
                    //12.获取是否下载中
                    isDownloading = bus.isDownloading
                    if (isDownloading) {
                        //下载中，更新视图，动态有进度
                        isRefreshView = true
                    }
                }
                // Replaces matching entries in both lists with the sender's objects, so later
                // lookups edit those instances. It runs directly, since the observer already
                // delivers on the main thread.
                13 -> {
                    //13.下载列表 发过来的动作
                    if (bus.fileType != 0) {
                        for (picBean in bus.picList) {
                            val index1 = mList!!.indexOf(picBean)
                            if (index1 >= 0) {
                                mList!![index1] = picBean
                            }
                            val index2 = selectList!!.indexOf(picBean)
                            if (index2 >= 0) {
                                selectList!![index2] = picBean
                            }
                        }
                        if (rvAdapter != null) {
                            rvAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                // Passes the operation type and item to onActivityResult. Messages without a
                // picBean are dropped.
                14 -> {
                    //14.下载列表 发过来的动作
                    if(bus.picBean != null){
                        context!!.runOnUiThread {
                            onActivityResult(bus.opeType, bus.picBean!!)
                        }
                    }
                }
            }
        })
    }

    /**
     * 是否下载中（否则等待）
     */
    private fun setDownLoadView(isDownload:Boolean) {
        // Marks every selected item paused (4) when stopping, or waiting (1) when starting, and
        // clears dIsSelect. Because these are usually the mList objects, the rows change too.
        for (item in selectList) {
            if (isDownload) {
                item.state = 4
            } else {
                item.state = 1
            }
            item.dIsSelect = false
        }
    }

    /**
     * Builds a vertical list over mList. All per-row display and tap handling happen in convert.
     */
    private fun initAdapter() {
        mVBind!!.rvDownloadList.setLayoutManager(LinearLayoutManager(context))
        rvAdapter = object : RvCommonAdapter<PicBean>(
            context, mList,
            R.layout.item_download_list_layout
        ) {

            // Called for each bound row. The row's look depends on isSelectStatus first, then on
            // picBean.state.
            override fun convert(holder: RvViewHolder, picBean: PicBean, pos: Int) {
                ImageLoaderUtils.displayCenterCrop(
                    holder.getView(R.id.imgDownLoadPic),
                    picBean.thumbnailPath
                )
                holder.setText(R.id.tvDownLoadName, picBean.detailsName)
                // An fSize of 0 or less shows the "unknown size" text instead of a formatted size.
                if (picBean.fSize > 0) {
                    //文件大小
                    holder.setText(
                        R.id.tvDownLoadSize,
                        Utils.FormetFileSize(picBean.fSize)
                    )
                } else {
                    holder.setText(
                        R.id.tvDownLoadSize,
                        getString(R.string.unknown_size)
                    )
                }
                val cpbDownloadProgress =
                    holder.getView(R.id.cpbDownloadProgress) as CircleProgressBar
                val pbDownloadProgress = holder.getView(R.id.pbDownloadProgress) as ProgressBar
                // In edit mode only the select mark reflects the item, and all progress views are
                // hidden whatever the state.
                if (isSelectStatus) {
                    //编辑状态
                    holder.setVisible(R.id.imgDownloadProgressSelect, true)
                    holder.setSelected(R.id.imgDownloadProgressSelect, picBean.dIsSelect)
                    holder.setVisible(R.id.tvDownloadProgressState, false)
                    holder.setVisible(R.id.rlProgressRoot, false)
                    cpbDownloadProgress.visibility = View.GONE
                    pbDownloadProgress.visibility = View.GONE
                } else {
                    //编辑状态已关闭
                    holder.setVisible(R.id.imgDownloadProgressSelect, false)
                    holder.setVisible(R.id.tvDownloadProgressState, true)
                    // A state outside 0 to 4 matches no branch, so the state text and progress
                    // views keep whatever the recycled holder showed before.
                    when (picBean.state) {
                        0 -> {
                            //未下载
                            holder.setText(
                                R.id.tvDownloadProgressState,
                                getString(R.string.not_downloaded)
                            )
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownloadProgress.visibility = View.GONE
                            pbDownloadProgress.visibility = View.GONE
                        }
                        1 -> {
                            //等待下载
                            holder.setText(
                                R.id.tvDownloadProgressState,
                                getString(R.string.alretra_share_download_wait)
                            )
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownloadProgress.visibility = View.VISIBLE
                            // The ring's setStatue takes 0 for waiting here, 2 with a percent for
                            // downloading, and 1 with zero progress for paused.
                            cpbDownloadProgress.setStatue(0)
                            pbDownloadProgress.visibility = View.GONE
                        }
                        2 -> {
                            //下载中
                            holder.setVisible(R.id.rlProgressRoot, true)
                            // With a known size the ring shows the percent from useType 9.
                            // Otherwise a plain ProgressBar is shown instead.
                            if (picBean.fSize > 0) {
                                cpbDownloadProgress.visibility = View.VISIBLE
                                cpbDownloadProgress.setStatue(2)
                                cpbDownloadProgress.setProgress(picBean.progress)
                                pbDownloadProgress.visibility = View.GONE
                            } else {
                                //文件大小未知
                                cpbDownloadProgress.visibility = View.GONE
                                pbDownloadProgress.visibility = View.VISIBLE
                            }
                            // receive above 0 is formatted as the speed text. At 0 the "fetching"
                            // text is shown.
                            if (picBean.receive > 0) {
                                holder.setText(
                                    R.id.tvDownloadProgressState,
                                    getString(R.string.download_speed) + " " + Utils.FormetFileSize(
                                        picBean.receive
                                    )
                                )
                            } else {
                                //正在获取...
                                holder.setText(
                                    R.id.tvDownloadProgressState,
                                    getString(R.string.update_tips3)
                                )
                            }
                        }
                        3 -> {
                            //已下载
                            holder.setText(
                                R.id.tvDownloadProgressState,
                                getString(R.string.downloaded)
                            )
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownloadProgress.visibility = View.GONE
                            pbDownloadProgress.visibility = View.GONE
                        }
                        4 -> {
                            //暂停下载
                            holder.setVisible(R.id.rlProgressRoot, true)
                            cpbDownloadProgress.visibility = View.VISIBLE
                            cpbDownloadProgress.setStatue(1)
                            cpbDownloadProgress.setProgress(0)
                            holder.setText(
                                R.id.tvDownloadProgressState,
                                getString(R.string.alretra_share_download_pause)
                            )
                            pbDownloadProgress.visibility = View.GONE
                        }
                    }
                }
                // The listener is attached on every bind, so it always acts on the picBean
                // currently bound to this holder.
                holder.getConvertView().setOnClickListener(View.OnClickListener { view ->
                    if (isSelectStatus) {
                        //编辑状态
                        if (picBean!!.dIsSelect) {
                            picBean.dIsSelect = false
                            selectList!!.remove(picBean)
                        } else {
                            picBean.dIsSelect = true
                            val index = selectList!!.indexOf(picBean)
                            if (index >= 0) {
                                selectList!!.removeAt(index)
                            }
                            selectList!!.add(picBean)
                        }
                        setDownStateView()
                        if (rvAdapter != null) {
                            rvAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        //编辑状态已经关闭
                        when (picBean!!.state) {
                            // Starting from not downloaded: while another download runs the item
                            // waits (1). Otherwise it becomes downloading (2) and a single-start
                            // message follows the list sync.
                            0 -> {
                                //未下载 -> 开始下载

                                //模拟有下载效果
                                LogX.e("※※※下载列表任务状态 --> 未下载 -> 开始下载")
                                if (isDownloading) {
                                    //正在下载，发送等待
                                    picBean.state =1;
                                    picBean.progress = 0;
                                    picBean.receive =0;

                                    val index : Int = selectList.indexOf(picBean);
                                    if (index >= 0) {
                                        selectList!![index]!!.state = 1;
                                        selectList!![index]!!.progress = 0;
                                        selectList!![index]!!.receive = 0;
                                    }
                                    // Posts the whole mList as useType 13 so other listeners see
                                    // the new waiting state. No start is sent, because a transfer
                                    // is already running.
                                    rxNoticeTaskListState();
                                }else{
                                    picBean.state = 2;
                                    picBean.progress = 0;
                                    picBean.receive =0;

                                    val index : Int = selectList.indexOf(picBean);
                                    if (index >= 0) {
                                        selectList!![index]!!.state = 2;
                                        selectList!![index]!!.progress = 0;
                                        selectList!![index]!!.receive = 0;
                                    }
                                    rxNoticeTaskListState();
                                    rxNoticeTaskStart(picBean);
                                }
                                //需要模拟状态
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyDataSetChanged()
                                }
                            }
                            // A waiting item becomes paused. No stop message is posted, because
                            // nothing is transferring for it; only the list state is shared.
                            1 -> {
                                //等待下载 -> 暂停下载
                                LogX.e("※※※下载列表任务状态 --> 等待下载 -> 暂停下载")
                                picBean.state = 4
                                picBean.progress = 0
                                picBean.receive = 0
                                val index = selectList!!.indexOf(picBean)
                                if (index >= 0) {
                                    selectList!![index]!!.state = 4
                                    selectList!![index]!!.progress = 0
                                    selectList!![index]!!.receive = 0
                                }
                                rxNoticeTaskListState()
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyDataSetChanged()
                                }
                            }
                            // Order matters: the stop is posted, the partial file at tempFilePath
                            // + detailsName is deleted, the item is paused, and only then the next
                            // waiting item is promoted and started.
                            2 -> {
                                //下载中 -> 暂停下载
                                LogX.e("※※※下载列表任务状态 --> 下载中 -> 暂停下载")
                                rxNoticeTaskStop(picBean);//暂停下载
                                FileUtil.deleteFile(PicFileParameter.tempFilePath+picBean.detailsName)//删除本地临时文件
                                picBean.state = 4
                                picBean.progress = 0
                                picBean.receive = 0
                                val index1 = selectList!!.indexOf(picBean)
                                if (index1 >= 0) {
                                    selectList!![index1]!!.state = 4
                                    selectList!![index1]!!.progress = 0
                                    selectList!![index1]!!.receive = 0
                                }
                                rxNoticeTaskListState()
                                //模拟下一个任务进入队列
                                val nextDownLoad: PicBean? = findNextDownload(picBean)
                                if (nextDownLoad != null) {
                                    val index2 = mList!!.indexOf(nextDownLoad)
                                    if (index2 >= 0) {
                                        mList!![index2]!!.state = 2
                                        mList!![index2]!!.progress = 0
                                        mList!![index2]!!.receive = 0
                                    }
                                    val index3 = selectList!!.indexOf(nextDownLoad)
                                    if (index3 >= 0) {
                                        selectList!![index3]!!.state = 2
                                        selectList!![index3]!!.progress = 0
                                        selectList!![index3]!!.receive = 0
                                    }else{
                                        selectList!!.add(nextDownLoad)
                                    }
                                    rxNoticeTaskListState()
                                    //单个文件开始下载
                                    rxNoticeTaskStart(nextDownLoad)
                                }
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyDataSetChanged()
                                }
                            }
                            // Resuming a paused item follows the same rule as state 0, but only
                            // this row is refreshed through notifyItemChanged(pos). Tapping a
                            // state 3 row matches no branch and does nothing.
                            4 -> {
                                //暂停下载 -> 开始下载
                                LogX.e("※※※下载列表任务状态 --> 暂停下载 -> 等待下载")
                                if (isDownloading) {
                                    //正在下载，发送等待
                                    picBean.state =1;
                                    picBean.progress = 0;
                                    picBean.receive =0;

                                    val index : Int = selectList.indexOf(picBean);
                                    if (index >= 0) {
                                        selectList!![index]!!.state = 1;
                                        selectList!![index]!!.progress = 0;
                                        selectList!![index]!!.receive = 0;
                                    }
                                    rxNoticeTaskListState();
                                }else{
                                    picBean.state = 2;
                                    picBean.progress = 0;
                                    picBean.receive =0;

                                    val index : Int = selectList.indexOf(picBean);
                                    if (index >= 0) {
                                        selectList!![index]!!.state = 2;
                                        selectList!![index]!!.progress = 0;
                                        selectList!![index]!!.receive = 0;
                                    }
                                    rxNoticeTaskListState();
                                    rxNoticeTaskStart(picBean);
                                }
                                //需要模拟状态
                                if (rvAdapter != null) {
                                    rvAdapter!!.notifyItemChanged(pos)
                                }
                            }
                        }
                    }
                })
            }
        }
        mVBind!!.rvDownloadList.setAdapter(rvAdapter)
    }

    /**
     * 设置 - 暂停下载 - Statue 状态
     */
    fun setDownStateView() {
        // The process-state button is drawn selected when any chosen item is waiting or
        // downloading. For example, selected states [0, 4] leave it unselected, while [4, 1]
        // select it.
        var isDownload = false
        for (item in selectList) {
            if (item.state == 1 || item.state == 2) {
                isDownload = true
                break
            }
        }
        mVBind!!.imgDownloadProcessState.setSelected(isDownload)
    }

    /**
     * 获取下一个未下载的列表项目 - 暂停下载的逻辑
     * @return
     */
    fun findNextDownload(currentPicBean: PicBean): PicBean? {
        // With 0 or 1 items there is nothing else to promote. Otherwise items are scanned in list
        // order, skipping any with the current serviceName. Example: states [2 (current), 4, 1, 1]
        // return the third item. If no other item is waiting, the result is null.
        if (mList.size == 0 || mList.size == 1) {
            return null
        }
        var picBean: PicBean? = null
        for (item in mList) {
            if (currentPicBean.serviceName == item!!.serviceName) {
                continue
            }
            if (item!!.state === 1) {
                picBean = item
                break
            }
        }
        return picBean
    }

    //提供 mList
    fun getDownLoadList(): List<PicBean> {
        return mList
    }

    /**
     * 获取选择项目
     * @return
     */
    private fun getSelectList(): List<PicBean> {
        // Rebuilds selectList from the dIsSelect flags in mList order and records each item's
        // position. For example, flags on positions 1 and 3 give sourceIndex 1 and 3, in that
        // order.
        selectList!!.clear()
        for (i in mList!!.indices) {
            val picBean = mList!![i]
            if (picBean!!.dIsSelect) {
                picBean.sourceIndex = i
                selectList!!.add(picBean)
            }
        }
        return selectList!!
    }

    /**
     * 全选（目前仅仅只有列表模式有全选功能）
     */
    fun selectAll() {
        // Flags and collects every item, then updates the process-state button from the states of
        // the whole list.
        selectList!!.clear()
        for (picBean in mList) {
            picBean.dIsSelect = true
            selectList!!.add(picBean)
        }
        setDownStateView()
        if (rvAdapter != null) {
            rvAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 全部取消
     */
    fun cancelAll() {
        // Only clears flags and the selection. Item states are left unchanged.
        for (picBean in mList) {
            picBean.dIsSelect = false
        }
        selectList!!.clear()
        if (rvAdapter != null) {
            rvAdapter!!.notifyDataSetChanged()
        }
    }

    private fun deleteTask() {
        // The selection is rebuilt from flags first. A copy is posted, because selectList is
        // emptied right after, and posting it directly would hand over a list that is then
        // cleared.
        getSelectList()
        for (picBean in selectList) {
            mList.remove(picBean)
        }
        var selects = ArrayList<PicBean>();
        selects.addAll(selectList);
        rxNoticeDeteleTask(selects); //删除所选列表下载任务
        selectList.clear()
        if (rvAdapter != null) {
            rvAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 接受 上个多屏 状态
     * @param opeType
     * @param picBean
     */
    fun onActivityResult(opeType:Int, picBean:PicBean ) {
        // Called from useType 14, not by the Android framework, since its parameters differ from
        // the framework method's.
        LogX.e("※※※DownLoadList --> onActivityResult opeType = "+opeType+" picBean = "+picBean);
        // opeType 1 always removes the item from the list. Any other value removes it only when a
        // file exists at detailsPath and the row is not yet marked downloaded (3).
        if(opeType === 1){
            //接受 全屏消息 相关
            mList.remove(picBean);
            if (rvAdapter != null) {
                rvAdapter!!.notifyDataSetChanged();
            }
        }else{
            //接受 多屏消息 相关
            if(FileUtil.fileIsExists(picBean.detailsPath)){
                //单个视频下载 逻辑处理
                val index1 = mList!!.indexOf(picBean)
                if (index1 >= 0) {
                    if(mList[index1].state == 3){
                        //下载完毕，单个视频
                        return;
                    }
                    mList.removeAt(index1);
                    if (rvAdapter != null) {
                        rvAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 关闭下载列表
     */
    private fun rxNoticeCloseTaskList() {
        // useType 0 is posted only here, from the back arrow. The subscriber above has no case for
        // it.
        val picBus = PicBus()
        picBus.useType = 0
        picBus.fileType = 0
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Multi start, useType 4. The same number is handled by case 4 above, which moves matching
     * rows to waiting.
     */
    private fun rxNoticeTaskStart(picList: List<PicBean>) {
        val picBus = PicBus()
        picBus.useType = 4
        picBus.fileType = 0
        picBus.picList = picList
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Single start, useType 3. The case 3 handler skips it because fileType is 0.
     */
    private fun rxNoticeTaskStart(picBean: PicBean?) {
        val picBus = PicBus()
        picBus.useType = 3
        picBus.fileType = 0
        picBus.picBean = picBean
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Multi stop, useType 2. It has no fileType check in case 2, so matching rows there are set to
     * paused.
     */
    private fun rxNoticeTaskStop(picList: List<PicBean>) {
        val picBus = PicBus()
        picBus.useType = 2
        picBus.fileType = 0
        picBus.picList = picList
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Single stop, useType 1, sent when a downloading row is tapped.
     */
    private fun rxNoticeTaskStop(picBean: PicBean?) {
        val picBus = PicBus()
        picBus.useType = 1
        picBus.fileType = 0
        picBus.picBean = picBean
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Multi delete, useType 6. Its fileType of 0 makes case 6 skip it.
     */
    private fun rxNoticeDeteleTask(picList: List<PicBean>) {
        val picBus = PicBus()
        picBus.useType = 6
        picBus.fileType = 0
        picBus.picList = picList
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Posts the live mList, not a copy, as useType 13, so receivers hold the same list this
     * fragment keeps editing. It is public, so callers outside the fragment can trigger a sync as
     * well.
     */
    fun rxNoticeTaskListState() {
        val picBus = PicBus()
        picBus.useType = 13
        picBus.fileType = 0
        picBus.picList = mList
        //通过RxBus发送数据
        RxBus.getDefault().postSticky(picBus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference, so the companion no longer holds this destroyed instance.
        mFragment = null
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    companion object {
        /**
         * Holds the instance most recently made by newInstance, until that instance's onDestroy
         * clears it.
         */
        private var mFragment: DownloadListFragment? = null

        //使用newInstance实例化Fragment
        fun newInstance(): DownloadListFragment {
            // Each call makes a new fragment with an empty argument bundle and replaces the stored
            // reference.
            mFragment = DownloadListFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }
}
