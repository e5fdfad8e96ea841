/*
 * Shows a list of posts in a fragment, loads them from a server with pull-down and pull-up
 * gestures, and handles the per-item actions the list adapter reports back. initEvents creates
 * imagesList and its adapter and wires the gestures, which go through mHandler to pullHeader or
 * pullFooter; these send a request whose endpoint depends on currentFragment, and requestTvData
 * does the same for a first load and records the tab. A JSON reply handed to updateListData
 * reaches updataAdapterData, which replaces or extends imagesList and the imagesListTemp copy that
 * onResume restores from. Item callbacks check connectivity first, and delete and photo view store
 * the picked item in mAlltopicsBean, so one of them must run before updateAdapter or
 * deleteSelectItem reads it.
 */
package com.quaneno.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.TVOperationDialog
import com.quaneno.adapter.TVAdapter
import com.quaneno.base.BaseTVFragment
import com.quaneno.bean.AWS_AliyunJson
import com.quaneno.bean.TVAllJson.AlltopicsBean
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.jpush.ExampleUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import org.greenrobot.eventbus.EventBus

/**
 * Declared open so other fragments may extend it; it implements the adapter's item callbacks
 * itself and registers itself with the adapter in initEvents.
 */
open class TVBaseTVFragment : BaseTVFragment(),TVAdapter.OnItemPositionClickListener {

    /**
     * Built in initEvents with imagesList; the methods below change imagesList and then only call
     * notifyDataSetChanged on this adapter.
     */
    var mTVAdapter: TVAdapter? = null

    /**
     * The list the adapter is built with; null until initEvents runs.
     */
    var imagesList: ArrayList<AlltopicsBean>? = null
    /**
     * Holds the batches passed to updataAdapterData since the last replacing load. A pull-up adds
     * its page to it, and onResume rebuilds the visible list from it.
     */
    var imagesListTemp: ArrayList<AlltopicsBean> = ArrayList<AlltopicsBean>()

    /**
     * Index of the item the user last picked for delete or photo view. updateAdapter finds the
     * item to remove by the id of mAlltopicsBean rather than by this index.
     */
    var position=-1

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; what 1
     * runs pullHeader, what 2 runs pullFooter, and any other value does nothing.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            var what=msg.what
            if (what==1){
                pullHeader()
            }else if (what==2){
                pullFooter()
            }

        }
    }

    /**
     * Chooses the endpoint for pulls: 0 and 1 both request allTopNewUrl, 2 requests
     * allFollowTopicUrl, and any other value sends nothing. requestTvData sets it after sending
     * its own request.
     */
    var currentFragment=0
    override fun getContentViewId(): Int {
        return R.layout.quaneno_recommend
    }

    /**
     * Sets the header, footer and both listeners on refreshLayout; each step looks the layout up
     * again and is skipped if mView or the layout is missing.
     */
    private fun setpullrefresh(){

        mView?.let {
            val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout!=null){
                val header = MaterialHeader(activity)
                // The header spins in colorPrimary only, with the Bezier wave turned off.
                refreshLayout.setRefreshHeader(header.setColorSchemeColors(*intArrayOf(activity!!.resources.getColor(R.color.colorPrimary))).setShowBezierWave(false))
            }
        }

        mView?.let {
            val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout!=null){

                refreshLayout.setOnRefreshListener {

                    //判断网络是否连接
                    val isInternet: Boolean = ExampleUtil.isConnected(context)
                    if (!isInternet) {
                        // Offline, no request is sent; the event carries STS_REQUEST_FAILURE with
                        // 1000, where the item callbacks below use NETWORK_EXCEPTION with 404.
                        EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_FAILURE.toString(), 1000))

                    } else {
                        //传入起始位置，下拉，起始位置为零
                        LogX.e("============> 下拉加载最新 "+currentFragment)

                        // Only reset here and logged in pullFooter; no request reads it.
                        loastRequestId=0
                        var message=Message()
                        message.what=1
                        // Queued through mHandler rather than called directly, so pullHeader runs
                        // in a later message after this listener has returned.
                        mHandler.sendMessage(message)

                        mView?.let {
                            val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            if (refreshLayout!=null){
                                // finishRefresh(25000) ends the spinner after a 25-second delay if
                                // nothing ends it first; updataAdapterData and hideWaitDialog also
                                // hand the layout to TVUtil.finishRefresh.
                                refreshLayout.finishRefresh(25000)
                            }
                        }

                    }

                }
            }
        }

        mView?.let {
            val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout!=null){
                refreshLayout.setRefreshFooter(BallPulseFooter(activity!!).setSpinnerStyle(SpinnerStyle.Scale))
            }
        }

        mView?.let {
            val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout!=null){

                refreshLayout.setOnLoadMoreListener {

                    LogX.e("============> 上拉加载更多："+imagesList?.size!!)

                    //判断网络是否连接
                    val isInternet: Boolean = ExampleUtil.isConnected(context)
                    if (!isInternet) {
                        EventBus.getDefault().post(OSSMessageEvent(EventType.STS_REQUEST_FAILURE.toString(), 1000))

                    } else {
                        // Paging takes its cursor from the last shown item, so an empty list
                        // closes the footer at once with no request; pullFooter depends on this
                        // because get(size-1) throws on an empty list.
                        if(imagesList?.size!!>0){
                            var message=Message()
                            message.what=2
                            mHandler.sendMessage(message)

                            mView?.let {
                                val refreshLayout=it.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                if (refreshLayout!=null){
                                    // Same 25-second fallback as the pull-down.
                                    refreshLayout.finishLoadMore(25000)
                                }
                            }
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                    }

                }
            }
        }


    }

    /**
     * Everything else reads the list and adapter made here, so this runs before any load.
     */
    override fun initEvents() {
        imagesList = ArrayList<AlltopicsBean>()
        mTVAdapter = TVAdapter(activity!!, imagesList!!)
        mTVAdapter?.setOnItemPositionClickListener(this)
        mView?.let {
            val tvMainListView=it.findViewById<ListView>(R.id.tvMainListView)
            tvMainListView?.adapter = mTVAdapter
        }

        setpullrefresh()
        
        mView?.let {
            val tvBaseHideFly=it.findViewById<FrameLayout>(R.id.tvBaseHideFly)
            // Registering a listener makes the overlay clickable, so while it is visible during a
            // pull it takes taps that would otherwise reach the list beneath.
            tvBaseHideFly?.setOnClickListener {
                LogX.e("================================>")
            }
        }
        
    }

    private var loastRequestId = 0

    /**
     * lateinit: reading it before deletePhotoOrVideo or onShowPhoto has set it throws
     * UninitializedPropertyAccessException, which updateAdapter catches inside its try but
     * deleteSelectItem does not.
     */
    private lateinit var mAlltopicsBean: AlltopicsBean

    /**
     * Passes loadModel through unchanged to updataAdapterData, where 1 appends and 0 or 2 replace;
     * an empty or rejected reply only ends the loading feedback through hideWaitDialog.
     */
    fun updateListData(jsonStr: String, loadModel: Int) {

        LogX.e("jsonStr:" + jsonStr)

        var mTVAllJson = AWS_AliyunJson.fromJson(jsonStr)

        LogX.e("mTVAllJson.size：" + mTVAllJson.size)

        // An empty response leaves the list as it is.
        if (mTVAllJson?.size?:0<1){
        	hideWaitDialog()
        	return
        }

        LogX.e("mTVAllJson:" + mTVAllJson.size)

        if (mTVAllJson?.size?:0<=0){
        	return
        }


        // Only the first element's code is checked; a 200 there accepts the whole array.
        if (mTVAllJson[0].code == 200) {

            LogX.e("mTVAllJson:" + mTVAllJson.size)
            updataAdapterData(mTVAllJson, loadModel)
        } else {
            hideWaitDialog()

        }

    }

    /**
     * Asks for the page after the last shown item: that item's id goes into the form body as the
     * cursor, with VodUtil.upLoadMore as the mode. The overlay stays visible until hideWaitDialog
     * hides it.
     */
    fun pullFooter(){
        mView?.let {
            val tvBaseHideFly=it.findViewById<FrameLayout>(R.id.tvBaseHideFly)
            tvBaseHideFly?.visibility = View.VISIBLE
        }

        // This local shadows the mAlltopicsBean field, so paging never changes the item picked for
        // delete or photo view.
        var mAlltopicsBean = imagesList?.get(imagesList!!.size-1)

        LogX.e("mAlltopicsBean?.id---->  " + mAlltopicsBean?.id)

        // Parsed only for the log line below.
        var loastId = if (mAlltopicsBean!=null && mAlltopicsBean.id!=null) Integer.parseInt(mAlltopicsBean.id)
         else null

        LogX.e("loastRequestId:" + loastRequestId + "   ,loastId:" + loastId)

        if (currentFragment==0){
            app!!.synDataToService.synUploadInfo(
        			VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, mAlltopicsBean?.id.toString()), VodUtil.upLoadMore
        		)
        }else if (currentFragment==1){
            app!!.synDataToService.synUploadInfo(
        			VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, mAlltopicsBean?.id.toString()), VodUtil.upLoadMore
        		)
        }else if (currentFragment==2){
            app!!.synDataToService.synUploadInfo(
        			VodUtil.allFollowTopicUrl(), VodUtil.newAirworkFormBody(app!!, mAlltopicsBean?.id.toString()), VodUtil.upLoadMore
        		)
        }

    }


    /**
     * Same three-way endpoint choice as pullFooter, but with an empty id in place of a cursor and
     * mode 2, so the reply starts from the newest items.
     */
    fun pullHeader() {

        LogX.e("============> 下拉加载最新 "+currentFragment+"   ,VodUtil.downLoadLatest:"+VodUtil.downLoadLatest)

        mView?.let {
            val tvBaseHideFly=it.findViewById<FrameLayout>(R.id.tvBaseHideFly)
            tvBaseHideFly?.visibility = View.VISIBLE
        }

        if (currentFragment==0){

            app!!.synDataToService.synUploadInfo(
        			VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, ""), 2
        		)
        }else if (currentFragment==1){


            app!!.synDataToService.synUploadInfo(
        			VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, ""), 2
        		)
        }else if (currentFragment==2){

            app!!.synDataToService.synUploadInfo(
        			VodUtil.allFollowTopicUrl(), VodUtil.newAirworkFormBody(app!!, ""), 2
        		)
        }

    }
    
    /**
     * Any exception from the lookup is printed and swallowed.
     */
    fun tvBaseHideFlyHide(){
        try {
            mView?.let {
                val tvBaseHideFly=it.findViewById<FrameLayout>(R.id.tvBaseHideFly)
                tvBaseHideFly?.visibility = View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Merges an accepted batch into the shown list. E.g. 10 shown, a pull-up brings 5 with
     * loadModel 1: imagesList and imagesListTemp both reach 15; a following reply of 8 with
     * loadModel 2 leaves 8 in both.
     */
    fun updataAdapterData(newDta: java.util.ArrayList<AlltopicsBean>, loadModel: Int) {

        hideWaitDialog()

        // Mode 1 keeps earlier batches in the copy; every other mode starts it over.
        if (loadModel != 1) imagesListTemp.clear()
        imagesListTemp.addAll(newDta)

        // An empty batch leaves imagesList as it is.
        if (newDta.size >= 1) {

            when (loadModel) {
                1 -> {
                    for (itemData in newDta) {
                        imagesList?.add(itemData)
                    }
                    mView?.let {
                        // Posting to the ListView runs the notify on the UI thread in a later
                        // message.
                        it.findViewById<ListView>(R.id.tvMainListView)?.post(Runnable {
                            mTVAdapter?.notifyDataSetChanged()
                        })
                    }
                }

                // Modes 0 and 2 behave the same, replacing the list; any other mode leaves
                // imagesList unchanged while the copy is still replaced above.
                0 -> {

                    imagesList?.clear()
                    imagesList?.addAll(newDta)

                    mView?.let {
                        it.findViewById<ListView>(R.id.tvMainListView)?.post(Runnable {
                            mTVAdapter?.notifyDataSetChanged()
                        })
                    }
                }

                2 -> {
                    imagesList?.clear()
                    imagesList?.addAll(newDta)

                    mView?.let {
                        it.findViewById<ListView>(R.id.tvMainListView)?.post(Runnable {
                            mTVAdapter?.notifyDataSetChanged()
                        })
                    }
                }
            }

            LogX.e("imagesList======> "+imagesList?.size+" ,newDta:"+newDta.size+"    ,loadModel:"+loadModel)
        }

        mView?.let {

            LogX.e("mView --->"+it )
            // Runs for every mode, empty batch or not; the !! throws if mView exists without a
            // refreshLayout.
            TVUtil.finishRefresh(mView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

            )
        }

    }

    /**
     * First load for a tab, each request sent with TVUtil.artworkID and mode 2. For a type outside
     * 0 to 2 nothing is sent, yet currentFragment is still set and the wait dialog still shown;
     * hideWaitDialog or updateAdapter closes it.
     */
    fun requestTvData(type: Int) {

        when (type) {
            0 -> {

            	app!!.synDataToService.synUploadInfo(
            			VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, TVUtil.artworkID), 2
            		)
            }

            1 -> {

            	app!!.synDataToService.synUploadInfo(VodUtil.allTopNewUrl(), VodUtil.newAirworkFormBody(app!!, TVUtil.artworkID), 2
            		)

            }

            2 -> {

            	app!!.synDataToService.synUploadInfo(
            			VodUtil.allFollowTopicUrl(), VodUtil.newAirworkFormBody(app!!, TVUtil.artworkID), 2
            		)
            }

        }

        currentFragment=type

        showOrHideDialog(true)

    }


    /**
     * Hands the adapter, the list view and 3 to RequestUtil.changeStatus; both !! throw before
     * initEvents or without the list view.
     */
    fun changeStatus() {
        RequestUtil.changeStatus(mTVAdapter!!, mView?.findViewById<ListView>(R.id.tvMainListView)!!,3)
    }

    /**
     * Sends the delete for the stored item without the confirmation dialog that deletePhotoOrVideo
     * shows.
     */
    fun deleteSelectItem() {

        RequestUtil.requestDelete(mAlltopicsBean)

    }

 

    /**
     * Closes the wait dialog and drops the stored item from imagesList. With no match, firstOrNull
     * gives null and remove(null) changes nothing.
     */
    fun updateAdapter() {
        showOrHideDialog(false)
        LogX.e("imagesList:"+ imagesList!!.size+"    ,mTVAdapter :"+mTVAdapter)
        try {
            // The picked item is found by its id, so the removal still hits it after the list
            // was rebuilt.
            if (imagesList!!.size > 0) {
                var alltopicsBean= imagesList?.firstOrNull { it.id == mAlltopicsBean.id }
                imagesList?.remove(alltopicsBean )
            }
            mTVAdapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the first shown item whose id equals the given item's id; exceptions are printed and
     * swallowed.
     */
    fun syncRemoveList(mAlltopicsBean:AlltopicsBean) {

        try {
        var deleteId=mAlltopicsBean!!.id
        for(item in imagesList!!) {
            var itemId=item.id
            LogX.e("deleteId-->"+deleteId+"  ,itemId:"+itemId)
            if (deleteId.equals(itemId)){
                // The break right after remove ends the loop before its iterator is used again,
                // which would throw ConcurrentModificationException.
                imagesList?.remove(item )
                LogX.e("----------->同步删除")
                break
            }
        }
            mTVAdapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            LogX.e("----------->同步删除异常："+Unit)
        }
    }


    /**
     * Like the other item callbacks, checks connectivity with the application object and posts
     * NETWORK_EXCEPTION with 404 in place of the request when offline.
     */
    override fun onIsLike(postion: Int, mAlltopicsBean: AlltopicsBean) {

        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.requestLike(mAlltopicsBean)
        }
    }

    override fun onDeleteItem(postion: Int, mAlltopicsBean: AlltopicsBean) {
        LogX.e("--------删除已发布的作品------")

        deletePhotoOrVideo(postion, mAlltopicsBean)
    }

    /**
     * Index and item are stored before the dialog, even if it is then cancelled, so updateAdapter
     * can find the item by id later. Confirm shows the wait dialog and sends the delete; the list
     * itself is not changed here.
     */
    fun deletePhotoOrVideo(postion: Int, mAlltopicsBean: AlltopicsBean) {

        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {

            position=postion
            this.mAlltopicsBean=mAlltopicsBean
            val title =activity!!.resources.getString(R.string.title_alert)
            val content = activity!!.resources.getString(R.string.quaneno_delete_favorite)
            val ok = resources.getString(R.string.ok)
            val can = resources.getString(R.string.cancel)
            val tvOperationDialog = TVOperationDialog(activity, title, content, ok, can,0)
            tvOperationDialog.show(activity)
            tvOperationDialog.setClicklistener(object : TVOperationDialog.OnTVClickListenerInterface {

                    override fun doConfirm() {
                        showOrHideDialog(true)
                        RequestUtil.requestDelete(mAlltopicsBean)
                        tvOperationDialog.dismiss()
                    }

                    override fun doCancel() {
                        tvOperationDialog.dismiss()
                    }
                })

        }
    }

    override fun onPlayVideo(videoPath: String) {
        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {

            RequestUtil.playTVVideo(activity!!, videoPath)
        }

    }

    /**
     * Opens the URL in an app that handles ACTION_VIEW for video/mp4; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    fun startVideo(palyurl: String) {
        val uri = Uri.parse(palyurl)
        val intent = Intent(Intent.ACTION_VIEW)
        LogX.e("URI:::::::::$uri")
        intent.setDataAndType(uri, "video/mp4")
        startActivity(intent)
    }



    /**
     * Stores index and item like a delete does, but only the index goes to
     * RequestUtil.startShowPhoto.
     */
    override fun onShowPhoto(position: Int, mAlltopicsBean: AlltopicsBean) {
        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            this.position=position
            this.mAlltopicsBean=mAlltopicsBean
            RequestUtil.startShowPhoto(activity!!, position)
        }
        



    }

    override fun onShare(postion: Int, isFavorite: AlltopicsBean) {
        // Set before the connectivity check, so it changes even when offline.
        TVUtil.shareViewTag = 0
        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.startShowShareDialog(isFavorite)
        }

        
    }


    override fun onIsFavorite(postion: Int, isFavorite: AlltopicsBean) {

        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
        RequestUtil.requestFavorite(isFavorite)
        }
    }

    /**
     * The item argument is not used; only the activity goes to RequestUtil.startComment.
     */
    override fun onEditMessage(postion: AlltopicsBean) {

        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
        RequestUtil.startComment(activity!!)
        }
    }

    override fun onIsFollow(postion: Int, mAlltopicsBean: AlltopicsBean) {
        //判断网络是否连接
        val isInternet: Boolean = ExampleUtil.isConnected(app)
        if (!isInternet) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            RequestUtil.requestFollow(mAlltopicsBean)
        }
        

    }

    override fun onResume() {

    	// Brings the list back to the batches received since the last replacing load, appended
    	// pages included.
    	imagesList?.clear()
    	
    	imagesList?.addAll(imagesListTemp)
    	
    	mTVAdapter?.notifyDataSetChanged()
    	
        LogX.e("----------onResume----------->")
        super.onResume()
    }

    
    
    /**
     * Ends every kind of loading feedback together: wait dialog, overlay and refresh spinner.
     * updateListData calls it for empty or non-200 replies, and updataAdapterData for every
     * accepted batch.
     */
    fun hideWaitDialog(){
        showOrHideDialog(false)

        tvBaseHideFlyHide()
        mView?.let {
            TVUtil.finishRefresh(mView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

            )
        }
    }
}
