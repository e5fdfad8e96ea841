/*
 * Shows the current user's works in a list and a grid, both built over centerDataList, with only
 * one of the two views visible at a time. updateAdapterData parses server JSON and merges it into
 * that list. The item callbacks record selectPosition, which updateAdapter and changeStatus later
 * read to remove or toggle the chosen item. Deletion takes two steps: onDeleteListViewItem
 * confirms and sends the request, and updateAdapter removes the item locally. Outcomes such as
 * network errors, deletions and status changes are posted over EventBus as OSSMessageEvent instead
 * of being returned.
 */
package com.quaneno.ui.center

import android.view.View
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.TVOperationDialog
import com.quaneno.adapter.CenterGridViewAdapter
import com.quaneno.adapter.CenterListViewAdapter
import com.quaneno.base.BaseTVFragment
import com.quaneno.bean.AWS_AliyunJson
import com.quaneno.bean.TVAllJson
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.quaneno.widgets.NoScrollGridView
import com.quaneno.widgets.NoScrollListView
import com.jpush.ExampleUtil
import org.greenrobot.eventbus.EventBus

class ArtworkTVFragment : BaseTVFragment(), CenterListViewAdapter.OnCenterListviewListener, CenterGridViewAdapter.OnCenterGridviewListener {
    private var mCenterListViewAdapter:CenterListViewAdapter?=null
    private var mCenterGridViewAdapter:CenterGridViewAdapter?=null
    var centerDataList :ArrayList<TVAllJson.AlltopicsBean>?=null
    private var mAlltopicsBean: TVAllJson.AlltopicsBean? = null
    /**
     * Index of the last item touched by a callback, starting at 0; updateAdapter and changeStatus
     * act on whatever index it holds when they run.
     */
    private var selectPosition = 0

    override fun getContentViewId(): Int {
        return (R.layout.quaneno_center_artwork_fragment)
    }
    override fun initEvents() {
        centerDataList = ArrayList()
        // The list view starts visible and the grid hidden, the same state as
        // changeToListOrGrid(true).
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.GONE
        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.VISIBLE
        // Both adapters are built over centerDataList, and each change to the list below is
        // followed by notifyDataSetChanged on both adapters so the two views stay in step.
        mCenterListViewAdapter = CenterListViewAdapter(activity!!, centerDataList!!)
        mCenterListViewAdapter!!.setOnCenterListviewListener(this)
        mCenterGridViewAdapter = CenterGridViewAdapter(activity!!, centerDataList!!)
        mCenterGridViewAdapter!!.setOnCenterGridViewListener(this)

        mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.adapter = mCenterListViewAdapter
        mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.adapter = mCenterGridViewAdapter
    }

    // Keeps only the current user's works, skipping ones already in the list
    fun updateAdapterData(mCenterData: String) {
        val dataList = AWS_AliyunJson.fromJson(mCenterData)
        // The progress dialog is hidden before any check, so it also closes on an empty response
        // or a non-200 code.
        showOrHideDialog(false)
        if (dataList.size < 1)
            return
        // Only the first entry's code is read; if it is not 200, the whole batch is dropped and
        // neither adapter is notified.
        if (dataList.get(0).code == 200) {
            var i = 0
            while (i <= dataList.size - 1) {
                // Entries whose publish_id differs from VodUtil.getUserId() are dropped, so this list
                // holds only the current user's works.
                if (dataList.get(i).publish_id.equals(VodUtil.getUserId())) {
                    val alltopicsBean = dataList.get(i)
                    // On an empty list the duplicate check is skipped because there is nothing to
                    // match; otherwise TVUtil.isContains decides which entries are duplicates.
                    if (centerDataList!!.size > 0) {
                        if (!TVUtil.isContains(centerDataList!!, alltopicsBean)) {
                            LogX.e("-------不包含---------->")
                            centerDataList!!.add(alltopicsBean)
                        }
                    } else {
                        centerDataList!!.add(alltopicsBean)
                    }
                }
                i++
            }
            LogX.e("----结果---->  " + centerDataList?.size)
            mCenterListViewAdapter?.notifyDataSetChanged()
            mCenterGridViewAdapter?.notifyDataSetChanged()
        }
    }

    fun updateAdapter() {
        // selectPosition must be a valid index in centerDataList here; it is the index the last
        // delete or select callback stored.
        val alltopicsBean = centerDataList?.get(selectPosition)
        if (alltopicsBean != null){
            centerDataList?.remove(alltopicsBean!!)
        }
        mCenterListViewAdapter?.notifyDataSetChanged()
        mCenterGridViewAdapter?.notifyDataSetChanged()
        // The removed bean goes with the event, so listeners learn which work was deleted; it is
        // null only when centerDataList is null.
        EventBus.getDefault().post(OSSMessageEvent(EventType.DELETE_CENTER_USER_WORKS.toString(), alltopicsBean))
    }

    fun refreshNewData() {
        LogX.e("----->111  " + centerDataList?.size)
        // Neither adapter is notified here, so the views still show old rows until the next
        // notifyDataSetChanged, such as the one in updateAdapterData.
        centerDataList?.clear()
        LogX.e("----->222  " + centerDataList?.size)
    }

    fun loadMoreData():String {
        // Needs a non-empty list; returns the last item's id as text, so with three items it
        // returns the id at index 2.
        val alltopicsBean = centerDataList?.get(centerDataList!!.size - 1)
        return alltopicsBean?.getId().toString()
    }

    fun changeToListOrGrid(showList:Boolean){
        if (showList){
            LogX.e("=====>切换成listview")
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.GONE
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.VISIBLE
        }else{
            LogX.e("=====>切换成gridview")
            mView?.findViewById<NoScrollGridView>(R.id.tvCenterArtworkGridView)?.visibility = View.VISIBLE
            mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility = View.GONE
        }
    }

    fun changeStatus(){
        // Tag 2 toggles favorite and tag 3 toggles like; any other tag changes nothing, but the
        // status event is still posted.
        val tag = TVUtil.functionTag
        // Whichever view is visible decides which adapter's row at selectPosition gets toggled.
        if (mView?.findViewById<NoScrollListView>(R.id.tvCenterArtworkListview)?.visibility == View.VISIBLE) {
            LogX.e("-->1111tag:"+tag+ "   ,selectPosition:"+selectPosition)
            when(tag) {
                2 -> mCenterListViewAdapter?.changeFavoriteStatus(selectPosition)
                3 -> mCenterListViewAdapter?.changeLikeStatus(selectPosition)
            }
        }else{
            LogX.e("-->2222tag:"+tag + "   ,selectPosition:"+selectPosition)
            when(tag) {
                2 -> mCenterGridViewAdapter?.changeFavoriteStatus(selectPosition)
                3 -> mCenterGridViewAdapter?.changeLikeStatus(selectPosition)
            }
        }
        EventBus.getDefault().post(OSSMessageEvent(EventType.SHOW_PHOTO_STATUE.toString(), 0))
    }

    override fun onDeleteListViewItem(position: Int, alltopicsBean: TVAllJson.AlltopicsBean) {
        // The connectivity check runs before the selection is stored, so when offline
        // selectPosition keeps its old value.
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        LogX.e("删除作品-->"+alltopicsBean + "    ,selectPosition:"+selectPosition)
        // Stored so a later updateAdapter call removes this item.
        selectPosition = position
        mAlltopicsBean = alltopicsBean
        val tvOperationDialog = TVOperationDialog(activity, activity!!.resources.getString(R.string.title_alert),
                activity!!.resources.getString(R.string.quaneno_delete_favorite), resources.getString(R.string.ok),
                resources.getString(R.string.cancel),0)
        tvOperationDialog.show(activity!!)
        tvOperationDialog.setClicklistener(object: TVOperationDialog.OnTVClickListenerInterface{
            override fun doConfirm() {
                // Shows the progress dialog for the delete request; updateAdapterData is the shown
                // method that hides it.
                showOrHideDialog(true)
                RequestUtil.requestDelete(alltopicsBean)
                tvOperationDialog.dismiss()
            }
            override fun doCancel() {
                tvOperationDialog.dismiss()
            }
        })
    }

    override fun onSelectListViewItem(position: Int) {
        // Here the selection is stored before the network check, so it is kept even when offline.
        selectPosition = position
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.startShowPhoto(activity!!,position)
    }

    override fun onSelectGridViewPosition(position: Int) {
        selectPosition = position
        LogX.e("onSelectGridViewPosition position-->"+position)
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.startShowPhoto(activity!!,position)
    }

    /**
     * Unlike the overridden handlers, this skips the connectivity check and always opens the
     * photo.
     */
    fun onSelectGridViewItem(position: Int) {
        selectPosition = position
        RequestUtil.startShowPhoto(activity!!,position)
    }

    /**
     * When offline, the error event replaces playback and the URL is not used.
     */
    override fun onListViewPlayUrlItem(playUrl: String) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.onPlayVideo(activity!!,playUrl)
    }

    override fun onGridViewPlayUrlItem(playUrl: String) {
        if (!ExampleUtil.isConnected(app)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            return
        }
        RequestUtil.onPlayVideo(activity!!,playUrl)
    }

    fun deleteFavorite() { }
}
