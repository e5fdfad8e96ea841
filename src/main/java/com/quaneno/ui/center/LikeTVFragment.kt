/*
 * Shows a server-supplied list of topic items in one of two switchable views, a list and a grid,
 * both backed by the same centerDataList. Data comes in through updateAdapterData, which parses
 * JSON, keeps only items with is_nice == 1, appends the ones not already present and refreshes
 * both adapters. refreshNewData empties the list before a reload, and loadMoreData returns the
 * last item's id for paging. Adapter callbacks record postion, mAlltopicsBean and
 * TVUtil.selectTouchModel before calling RequestUtil. updateAdapter and changeStatus read that
 * stored state, so they only act correctly after the matching callback has run.
 */
package com.quaneno.ui.center

import android.view.View
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.TVOperationDialog
import com.quaneno.adapter.CenterGridViewAdapter
import com.quaneno.adapter.CenterGridViewAdapter.OnCenterGridviewListener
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
import com.jpush.ExampleUtil
import org.greenrobot.eventbus.EventBus

class LikeTVFragment : BaseTVFragment(), TVAdapter.OnItemPositionClickListener, OnCenterGridviewListener {
    /**
     * Index of the item last acted on, set by onDeleteItem, onIsFavorite and onIsLike and read by
     * updateAdapter.
     */
    private var postion: Int = 0
    private var mTVAdapter: TVAdapter? = null
    private var mCenterGridViewAdapter: CenterGridViewAdapter? = null
    /**
     * The same instance is handed to both adapters in initEvents, so each change here is followed
     * by notifying both of them.
     */
    var centerDataList: ArrayList<AlltopicsBean>? = null
    /**
     * Item from the last delete or like callback; changeStatus checks it.
     */
    private var mAlltopicsBean: AlltopicsBean? = null
    override fun getContentViewId(): Int {
        return R.layout.quaneno_center_artwork_fragment
    }

    override fun initEvents() {
        // The list must exist before the adapters are built from it; activity!! throws if the
        // fragment is detached.
        centerDataList = ArrayList()
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.setVisibility(View.GONE)
        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.setVisibility(
            View.VISIBLE
        )
        mCenterGridViewAdapter = CenterGridViewAdapter(activity!!, centerDataList!!)
        mCenterGridViewAdapter?.setOnCenterGridViewListener(this)
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.adapter =
            mCenterGridViewAdapter
        mTVAdapter = TVAdapter(activity!!, centerDataList!!)
        mTVAdapter!!.setOnItemPositionClickListener(this)
        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.adapter =
            mTVAdapter
    }

    fun updateAdapter() {
        // Assumes postion is still a valid index; if the list shrank since the callback, get
        // throws. The removed bean is posted with DELETE_CENTER_USER_WORKS.
        val bean = centerDataList?.get(postion)
        centerDataList?.remove(centerDataList?.get(postion))
        mTVAdapter?.notifyDataSetChanged()
        mCenterGridViewAdapter?.notifyDataSetChanged()
        EventBus.getDefault()
            .post(OSSMessageEvent(EventType.DELETE_CENTER_USER_WORKS.toString(), bean))
    }

    fun updateAdapterData(mCenterData: String) {
        // The progress dialog is hidden first, so it closes even when the data is empty or the
        // code is not 200.
        showOrHideDialog(false)
        val alretraTVAllArtwork: ArrayList<AlltopicsBean> =
            AWS_AliyunJson.fromJson(mCenterData)
        //全部作品
        if (alretraTVAllArtwork.size < 1) {
            return
        }
        if (alretraTVAllArtwork.size <= 0) {
            return
        }
        // The first element's code decides for the whole batch. Example: the list holds A and B,
        // and the response has A and C with is_nice 1 and D with is_nice 0. The list becomes A, B,
        // C: A is skipped by TVUtil.isContains and D is dropped.
        if (alretraTVAllArtwork.get(0).code == 200) {
            for (j in alretraTVAllArtwork.indices) {
                val item = alretraTVAllArtwork[j]
                if (item.is_nice == 1) {
                    // The containment check is skipped on an empty list, so a first batch is added
                    // as is, including any repeats inside it.
                    if (centerDataList!!.size > 0) {
                        if (!TVUtil.isContains(centerDataList!!, item)) {
                            LogX.e("-------不包含---------->")
                            centerDataList?.add(item)
                        }
                    } else {
                        centerDataList?.add(item)
                    }

                }
            }
            LogX.e("centerDataList ----->  " + centerDataList?.size)
            mTVAdapter?.notifyDataSetChanged()
            mCenterGridViewAdapter?.notifyDataSetChanged()
        }
    }

    fun refreshNewData() {
        // Adapters are not notified here; the views change on the next notify, such as in
        // updateAdapterData when the code is 200.
        centerDataList?.clear()
    }

    fun loadMoreData(): String {
        // Throws on an empty list because the index would be -1. If the last item's id is null,
        // the result is the text "null".
        val bean = centerDataList?.get(centerDataList!!.size - 1)
        return bean?.id.toString()
    }

    fun changeToListOrGrid(change: Boolean) {
        // true shows the list view and false shows the grid view; only visibility changes, and the
        // data and adapters stay the same.
        if (change) {
            LogX.e("=====>切换成listview")
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.setVisibility(
                View.GONE
            )
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.setVisibility(
                View.VISIBLE
            )
        } else {
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.setVisibility(
                View.VISIBLE
            )
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.setVisibility(
                View.GONE
            )
            LogX.e("=====>切换成gridview")
        }
    }

    fun deleteFavorite() {

    }
    fun changeStatus() {
        // Mode 2 is set by onIsLike. If the stored item has is_nice == 1, it is removed locally
        // and the method returns without calling RequestUtil.
        if (TVUtil.selectTouchModel == 2) {
            if (mAlltopicsBean != null && mAlltopicsBean!!.is_nice == 1) {
                centerDataList?.remove(mAlltopicsBean!!)
                mTVAdapter?.notifyDataSetChanged()
                mCenterGridViewAdapter?.notifyDataSetChanged()
                return
            }
            val listView: NoScrollListView? =
                mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)
            RequestUtil.changeStatus(mTVAdapter!!, listView!!, 1)
        }
        val listView: NoScrollListView? =
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)
        RequestUtil.changeStatus(mTVAdapter!!, listView!!, 1)

    }

    /**
     * Same as onSelectGridViewPosition: opens the photo view at the given position with no network
     * check.
     */
    fun onSelectGridViewItem(position: Int) {
        RequestUtil.startShowPhoto(activity!!, position)
    }

    override fun onSelectGridViewPosition(position: Int) {
        RequestUtil.startShowPhoto(activity!!, position)
    }

    override fun onIsFollow(postion: Int, isFollow: AlltopicsBean) {
        // When offline, a NETWORK_EXCEPTION event with 404 is posted and the request is not sent.
        // Unlike the other callbacks, this one stores no position or mode.
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.requestFollow(isFollow)
    }

    override fun onDeleteItem(postion: Int, mAlltopicsBean: AlltopicsBean) {
        // Position, mode 0 and the bean are stored before the dialog opens, so later handlers can
        // find the item. There is no network check before the delete.
        this.postion = postion;
        TVUtil.selectTouchModel = 0//0删除收藏
        this.mAlltopicsBean = mAlltopicsBean
        LogX.e("====删除已发布的作品========>$mAlltopicsBean")
        val dialog = TVOperationDialog(
            activity, activity!!.resources.getString(R.string.title_alert),
            activity!!.resources.getString(R.string.quaneno_delete_favorite),
            resources.getString(R.string.ok), resources.getString(R.string.cancel), 0
        )
        dialog.show(activity!!)
        dialog.setClicklistener(object : TVOperationDialog.OnTVClickListenerInterface {
            // Confirm shows progress and requests deletion of the parameter bean, which shadows
            // the field. Either button dismisses the dialog.
            override fun doConfirm() {
                showOrHideDialog(true)
                RequestUtil.requestDelete(mAlltopicsBean)
                dialog.dismiss()
            }

            override fun doCancel() {
                dialog.dismiss()

            }

        })

    }

    override fun onIsFavorite(postion: Int, isFavorite: AlltopicsBean) {
        // Position and mode 1 are stored before the connectivity check, so they change even when
        // no request is sent.
        this.postion = postion;
        TVUtil.selectTouchModel = 1
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.requestFavorite(isFavorite)
    }

    override fun onIsLike(postion: Int, mAlltopicsBean: AlltopicsBean) {
        this.postion = postion;
        // Mode 2 and the bean stored here are what changeStatus later checks.
        TVUtil.selectTouchModel = 2
        this.mAlltopicsBean = mAlltopicsBean
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.requestLike(mAlltopicsBean)
    }

    override fun onEditMessage(postion: AlltopicsBean) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }

        // The bean argument is not used; only the comment screen is started.
        RequestUtil.startComment(activity!!)
    }

    override fun onShare(postion: Int, isFavorite: AlltopicsBean) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.startShowShareDialog(isFavorite)

    }

    override fun onShowPhoto(position: Int, mAlltopicsBean: AlltopicsBean) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        // The list-side counterpart of the grid callbacks, but this one checks connectivity first.
        RequestUtil.startShowPhoto(activity!!, position);
    }

    override fun onGridViewPlayUrlItem(playUrl: String) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        // The grid passes a play URL and the list passes a video path (onPlayVideo); both go to
        // RequestUtil.onPlayVideo after the same connectivity check.
        RequestUtil.onPlayVideo(activity!!, playUrl)
    }

    override fun onPlayVideo(videoPath: String) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault()
                .post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.onPlayVideo(activity!!, videoPath)
    }
}
