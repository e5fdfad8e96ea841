/*
 * Shows a three-column grid of photos passed in the "videos" intent extra and lets the user toggle
 * which ones are selected. When the create button is tapped, the selection is either posted as a
 * sticky VideoPhotoBus event before the screen closes, or handed to EditCutVideoActivity in a
 * bundle. The companion flag isInsertModel, read at click time, picks which of these two paths
 * runs. initWidget filters the incoming list, wires the title buttons, starts a one-second
 * progress tick driven by a main-looper Handler, and builds or refreshes the adapter. A
 * CreateFileBus event on RxBus closes the screen.
 */
package com.peltalin.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.peltalin.adapter.CreateGrideResourcesMainAdapter
import com.peltalin.db.VideoPhoto
import com.peltalin.widgets.GridSpacingItemDecoration
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutCreatVideoBinding
import com.priroLin.bean.CreateFileBus
import com.priroLin.bean.VideoPhotoBus
import com.priroLin.ui.EditCutVideoActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/***
 * 主界面图片合成
 */
class SyntheticVideoActivity : BaseActivity<BasePresenter, AlretraNewCutCreatVideoBinding>(),
    CreateGrideResourcesMainAdapter.OnItemClickListener {

    companion object newInstance {
        /**
         * Lives in the companion, so it is shared by every instance and keeps its value after this
         * activity finishes; nothing in this class resets it.
         */
        var isInsertModel = false
    }


    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    /*****adapter*************/
    private var mCreateGrideResourcesMainAdapter: CreateGrideResourcesMainAdapter? = null
    /**
     * Flips isSelect and passes the item to the adapter, then redraws the whole grid. A null
     * videoPhoto throws at the isSelect check because of the non-null assertion.
     */
    override fun onItemClickListener(position: Int, videoPhoto: VideoPhoto?, isEditext: Boolean) {
        if (videoPhoto?.isSelect!!) {
            videoPhoto?.isSelect = false
            mCreateGrideResourcesMainAdapter?.setSelectedVideoPhoto(videoPhoto!!)
        } else {
            videoPhoto?.isSelect = true
            mCreateGrideResourcesMainAdapter?.setSelectedVideoPhoto(videoPhoto!!)
        }
        mCreateGrideResourcesMainAdapter?.startIndex = 1
        mCreateGrideResourcesMainAdapter?.notifyDataSetChanged()
    }

    //进度计算
    var progressValue = 0
    /**
     * Does no counting itself; it only sends a what=1 message, so the counter changes in
     * handleMessage on the main thread.
     */
    var mRunnable: Runnable = object : Runnable{
        override fun run() {
            val message = Message()
            message.what = 1
            mHandler.sendMessage(message)
        }
    }
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick adds 5, so starting from 0 the counter reaches exactly 100 on the 20th
            // tick, about 20 seconds after start. At that point removeHandler resets it to 0 and
            // the chain stops; any other value schedules the next tick.
            if (msg.what == 1) {
                progressValue += 5
                LogX.e("---progressValue---->${progressValue}")
                if (progressValue == 100) {
                    removeHandler()
                } else {
                    startHandler()
                }
            }
        }
    }

    /**
     * Resets the counter and drops the pending runnable, which ends the self-rescheduling chain.
     */
    private fun removeHandler() {
        progressValue = 0
        mHandler.removeCallbacks(mRunnable)

    }

    /**
     * Schedules a single tick one second ahead; the chain continues only because handleMessage
     * calls this again.
     */
    private fun startHandler() {
        mHandler.postDelayed(mRunnable, 1000)
    }

    override fun onDestroy() {
        // Stops the tick chain before the base teardown so no further ticks run against a
        // destroyed activity.
        removeHandler()
        super.onDestroy()
    }


    /**************多选图片**************/
    private var photoList: ArrayList<VideoPhoto> = ArrayList()
    override fun initWidget() {
        initBar(mVBind.flCutCreatVideoRoot)
        // When the extra is absent, none of this block runs: no title, no button listeners, no
        // adapter and no tick. Only the bus subscription below is set up.
        intent.getSerializableExtra("videos")?.let { videos ->
            val list = videos as ArrayList<VideoPhoto>
            for (i in list.indices) {
                //跳过 DNG、RAW 与临时文件
                if (list[i].type == "0") {
                    // Only items with type "0" are considered. The path checks are case-sensitive,
                    // so "a.DNG" is dropped but "a.dng" is kept.
                    if (!list[i].getPhotoVideoPath().contains(".DNG") && !list[i].getPhotoVideoPath()
                            .contains(".RAW") && !list[i].photoVideoPath.endsWith("-temp")
                    ) {
                        photoList.add(list[i])
                    }
                }
            }
            initTitle()
            startHandler()
            //列表
            if (mCreateGrideResourcesMainAdapter == null) {
                mVBind.recycleResource.layoutManager = GridLayoutManager(this, 3)
                mVBind.recycleResource.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
                mCreateGrideResourcesMainAdapter = CreateGrideResourcesMainAdapter(this, photoList)
                mCreateGrideResourcesMainAdapter?.setEditMode(1);
                mCreateGrideResourcesMainAdapter?.startIndex = 1
                mVBind.recycleResource.adapter = mCreateGrideResourcesMainAdapter
            } else {
                mCreateGrideResourcesMainAdapter?.setEditMode(1);
                mCreateGrideResourcesMainAdapter?.cancelAdapter();
                mCreateGrideResourcesMainAdapter?.startIndex = 1
                mCreateGrideResourcesMainAdapter?.notifiAdapter(photoList, false)
            }
            mCreateGrideResourcesMainAdapter?.setOnItemClickListener(this)
            // An empty filtered list disables the create button and greys its text; otherwise it
            // is enabled in white.
            if (photoList.size == 0) {
                mVBind.tvRight.isEnabled = false
                mVBind.tvRight.setTextColor(Color.parseColor("#969696"))
            } else {
                mVBind.tvRight.isEnabled = true
                mVBind.tvRight.setTextColor(Color.parseColor("#ffffff"))
            }
        }

        /**
         * 关闭界面
         */
        addSubscription(RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any CreateFileBus event received on the main thread closes this screen.
                finish()
            })
    }


    private fun initTitle() {
        mVBind.tvTitle.text = getString(R.string.VideoEdit_Album)
        mVBind.tvRight.text = getString(R.string.VideoEdit_Create)
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvRight.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isInsertModel) {
                    // An empty selection makes the tap do nothing in either mode.
                    if (mCreateGrideResourcesMainAdapter!!.selectedMap.size > 0) {
                        RxBus.getDefault()
                            .postSticky(VideoPhotoBus(mCreateGrideResourcesMainAdapter!!.selectedMap as List<VideoPhoto>?))
                        finish()
                    }
                } else {
                    if (mCreateGrideResourcesMainAdapter!!.selectedMap.size > 0) {
                        // Each selected item's thumbnail is set to null before the list is put
                        // into the bundle under "list". This screen stays open behind the editor.
                        val list: ArrayList<VideoPhoto> =
                            mCreateGrideResourcesMainAdapter!!.selectedMap
                        for (videoPhoto in list) {
                            videoPhoto.setPhotoVideoThumbnail(null)
                        }
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("list", list)
                        openActivity(EditCutVideoActivity::class.java, bundle)
                    }
                }
            }
        })
    }

    /**
     * No presenter is used by this screen.
     */
    override fun initPreData(): BasePresenter? = null


    override fun isUseFullScreenMode(): Boolean {
        return true
    }

}
