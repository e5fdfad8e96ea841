/*
 * Shows the user's favorited topics as a list or a grid, both backed by the one centerDataList,
 * and passes per-item actions (delete, favorite, like, share, photo, video) to RequestUtil. Server
 * JSON enters through updateAdapterData, which appends only collected items not already held and
 * then notifies both adapters. Item callbacks record the touched index and bean in postion and
 * mAlltopicsBean and set TVUtil.selectTouchModel. changeStatus must run after such a callback,
 * because it reads that shared mode to choose between a local removal and
 * RequestUtil.changeStatus. Most actions first check connectivity and post a NETWORK_EXCEPTION
 * event when offline.
 */
package com.quaneno.ui.center

import android.app.Activity
import android.view.View

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.TVOperationDialog
import com.quaneno.adapter.CenterGridViewAdapter
import com.quaneno.adapter.TVAdapter
import com.quaneno.base.BaseTVFragment
import com.quaneno.bean.AWS_AliyunJson
import com.quaneno.bean.TVAllJson.AlltopicsBean
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.widgets.NoScrollGridView
import com.quaneno.widgets.NoScrollListView
import com.jpush.ExampleUtil.isConnected

import org.greenrobot.eventbus.EventBus

class FavoriteTVFragment : BaseTVFragment(), TVAdapter.OnItemPositionClickListener, CenterGridViewAdapter.OnCenterGridviewListener {

    private var mTVAdapter: TVAdapter? = null
    private var mAlltopicsBean: AlltopicsBean? = null
    private var mCenterGridViewAdapter: CenterGridViewAdapter? = null
    /**
     * Index recorded by onDeleteItem, onIsFavorite and onShare. updateAdapter removes the element
     * at this index, so it must still point inside centerDataList when that runs.
     */
    private var postion: Int = 0
    /**
     * The same list object is given to both adapters, so every change must be followed by
     * notifyDataSetChanged on both to keep the list and grid views in step.
     */
    var centerDataList = ArrayList<AlltopicsBean>()

    override fun getContentViewId(): Int {
        return R.layout.quaneno_center_artwork_fragment
    }

    /**
     * Starts in list mode, with the grid hidden, which matches changeToListOrGrid(true).
     */
    override fun initEvents() {
        LogX.e("----------->222222")
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.GONE
        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.VISIBLE

        mCenterGridViewAdapter = CenterGridViewAdapter(activity!!, centerDataList)
        mCenterGridViewAdapter?.setOnCenterGridViewListener(this)
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.adapter = mCenterGridViewAdapter


        mTVAdapter = TVAdapter(activity!!, centerDataList)
        mTVAdapter?.setOnItemPositionClickListener(this)
        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.adapter = mTVAdapter
    }


    /**
     * Removes the element at postion, refreshes both views, then posts DELETE_CENTER_USER_WORKS
     * carrying the removed bean so subscribers can drop it too. If the list was cleared meanwhile,
     * for example by refreshNewData, the get throws IndexOutOfBoundsException.
     */
    fun updateAdapter() {
        LogX.e("删除成功--更新---> " + centerDataList.size + "   ")
        val alltopicsBean = centerDataList[postion]
        centerDataList.remove(alltopicsBean)
        if (mTVAdapter != null) mTVAdapter?.notifyDataSetChanged()
        if (mCenterGridViewAdapter != null) mCenterGridViewAdapter?.notifyDataSetChanged()
        EventBus.getDefault().post(OSSMessageEvent(EventType.DELETE_CENTER_USER_WORKS.toString(), alltopicsBean))
    }

    /**
     * The loading dialog is hidden first, so it closes even when the response is empty or its
     * first entry's code is not 200.
     */
    fun updateAdapterData(mCenterData: String) {
        showOrHideDialog(false)
        val list = AWS_AliyunJson.fromJson(mCenterData)
        if (list.size < 1) return
        if (list?.size ?: 0 <= 0) return
        // Only the first entry's code is checked. For a page whose items have is_collect 1, 0, 1,
        // where the first is already held, only the third is appended.
        if (list[0].code == 200) {
            for (data in list) {
                if (data.is_collect == 1) {
                    // The size check only skips TVUtil.isContains on an empty list. Both branches
                    // add the item.
                    if (centerDataList.size > 0) {
                        if (!TVUtil.isContains(centerDataList, data)) {
                            LogX.e("-------不包含---------->")
                            centerDataList.add(data)
                        }
                    } else {
                        centerDataList.add(data)
                    }
                }
            }
            LogX.e("centerDataList ----->  " + centerDataList.size)
            if (mTVAdapter != null) mTVAdapter?.notifyDataSetChanged()
            if (mCenterGridViewAdapter != null) mCenterGridViewAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears without notifying the adapters. The views redraw only when a later updateAdapterData
     * reaches its notify calls.
     */
    fun refreshNewData() {
        centerDataList.clear()
    }

    /**
     * Returns the id of the last loaded item, used as the paging cursor. On an empty list the
     * index is -1 and the get throws.
     */
    fun loadMoreData(): String {
        val data = centerDataList[centerDataList.size - 1]
        return data.id.toString()
    }

    /**
     * true shows the list and false shows the grid. Exactly one view is visible after either
     * branch.
     */
    fun changeToListOrGrid(isChange: Boolean) {
        if (isChange) {
            LogX.e("=====>切换成listview")
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.GONE
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.VISIBLE
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.GONE
            LogX.e("=====>切换成gridview")
        }
    }


    /**
     * Mode 1 calls updateAdapter and, because 1 is not 3, also falls into the else branch. Mode 3,
     * set by onIsFavorite, removes the stored bean locally and returns, but only while it is still
     * marked is_collect == 1. Every other case hands the list adapter and list view to
     * RequestUtil.changeStatus. The !! throws if initEvents has not run.
     */
    fun changeStatus() {
        LogX.e("--mTVAdapter--> ${mTVAdapter}" + " /*--->" + " ${mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)}" + "*/")

        if (TVUtil.selectTouchModel == 1) {
            updateAdapter()
        }
        if (TVUtil.selectTouchModel == 3) {
            if (mAlltopicsBean != null && mAlltopicsBean?.is_collect == 1) {
                centerDataList.remove(mAlltopicsBean!!)
                if (mTVAdapter != null) mTVAdapter?.notifyDataSetChanged()
                if (mCenterGridViewAdapter != null) mCenterGridViewAdapter?.notifyDataSetChanged()
                return
            }
            RequestUtil.changeStatus(mTVAdapter!!, mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)!!, 2)
        } else {
            RequestUtil.changeStatus(mTVAdapter!!, mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)!!, 2)
        }
    }


    /**
     * Opens the photo viewer like onSelectGridViewPosition, but without the connectivity check.
     */
    fun onSelectGridViewItem(position: Int) {
        RequestUtil.startShowPhoto(activity as Activity, position)
    }

    override fun onSelectGridViewPosition(position: Int) {
        // When offline, posts NETWORK_EXCEPTION with 404 instead of acting. The same guard repeats
        // in the callbacks below.
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.startShowPhoto(activity as Activity, position)
        }
    }


    override fun onIsFollow(postion: Int, isFollow: AlltopicsBean) {
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.requestFollow(isFollow)
        }
    }

    /**
     * Records the index and bean and sets mode 0. Only the dialog's confirm shows the loading
     * dialog and sends the delete request; the local list is not changed here.
     */
    override fun onDeleteItem(postion: Int, alltopicsBean: AlltopicsBean) {
        this.postion = postion
        TVUtil.selectTouchModel = 0
        mAlltopicsBean = alltopicsBean
        LogX.e("-------删除收藏----->" + alltopicsBean + "      ,postion:" + postion)
        val tvOperationDialog = TVOperationDialog(activity!!, activity!!.resources.getString(R.string.title_alert), activity!!.resources.getString(R.string.quaneno_delete_favorite), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        tvOperationDialog.show(activity)
        tvOperationDialog.setClicklistener(object : TVOperationDialog.OnTVClickListenerInterface {
            override fun doConfirm() {
                showOrHideDialog(true)
                RequestUtil.requestDelete(alltopicsBean)
                tvOperationDialog.dismiss()
            }

            override fun doCancel() {
                tvOperationDialog.dismiss()
            }
        })

    }


    /**
     * Sets mode 3 and stores the bean so changeStatus can remove it locally. The request is sent
     * without a connectivity check.
     */
    override fun onIsFavorite(postion: Int, isFavorite: AlltopicsBean) {
        this.postion = postion
        TVUtil.selectTouchModel = 3
        mAlltopicsBean = isFavorite
        RequestUtil.requestFavorite(isFavorite)
    }


    /**
     * Sets mode 2 but leaves postion unchanged, so a later updateAdapter would still use the
     * previous index.
     */
    override fun onIsLike(postion: Int, mAlltopicsBean: AlltopicsBean) {
        TVUtil.selectTouchModel = 2
        this.mAlltopicsBean = mAlltopicsBean
        RequestUtil.requestLike(mAlltopicsBean)
    }


    override fun onEditMessage(postion: AlltopicsBean) {
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.startComment(activity as Activity)
        }
    }

    /**
     * The share tag and postion are set before the connectivity check, so they change even when
     * offline.
     */
    override fun onShare(postion: Int, mAlltopicsBean: AlltopicsBean) {
        TVUtil.shareViewTag = 2
        this.postion = postion
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.startShowShareDialog(mAlltopicsBean)
        }
    }

    override fun onShowPhoto(position: Int, mAlltopicsBean: AlltopicsBean) {
        this.postion = postion
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.startShowPhoto(activity as Activity, position)
        }
    }


    /**
     * The grid and list video callbacks both end in RequestUtil.onPlayVideo with the given URL or
     * path.
     */
    override fun onGridViewPlayUrlItem(playUrl: String) {

        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.onPlayVideo(activity as Activity, playUrl)
        }
    }

    override fun onPlayVideo(videoPath: String) {
        if (!isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.onPlayVideo(activity as Activity, videoPath)
        }
    }

    fun deleteFavorite() {
    }

}
