/*
 * Shows a paged, pull-to-refresh list of fly-school media items, where each row plays a video,
 * shows an image grid, or shows neither. initWidget waits for the list layout to post, then sets
 * up refresh, the adapter and the load state before making the first request. flySchVideoList
 * sends pageNum and cid to the presenter, which answers through onRecommendFlySchool. That
 * callback replaces or extends the shared list, sorts it, redraws and decides whether more pages
 * can load. pageNum is shared by the refresh listeners and the callback, so it must be set before
 * each request.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.NoScrollGridView
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.recycler.RecycleViewDivider
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchImage
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.databinding.FragmentRecommendFlySchoolBinding
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.MyJzvdStd
import com.alretra.drone.utils.Utils
import com.telbelix.contract.RecommendFlySchoolContract
import com.telbelix.presenterimpl.RecommendFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import java.util.HashMap

class RecommendFlySchoolFragment:
        BaseFragment<RecommendFlySchoolPresenterImpl, FragmentRecommendFlySchoolBinding>(),
        RecommendFlySchoolContract.View{

    /**
     * Null until initAdapter runs; onRecommendFlySchool dereferences it with !!, which is why the
     * first request is only sent after initAdapter inside the posted block.
     */
    private var mRvAdapter : RvCommonAdapter<FlySchVideo>? = null
    /**
     * One-based page counter: a response while it is 1 replaces the list, while any higher value
     * appends to it.
     */
    private var pageNum = 1
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how rows update.
     */
    private val mFlySchVideo  = mutableListOf<FlySchVideo>()
    /**
     * Nothing in this class reassigns it, so every request sends cid 0.
     */
    private var cid : Long = 0

    override fun initPresenter(): RecommendFlySchoolPresenterImpl? {
        return RecommendFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        // Posting delays setup until the list view has been laid out, and the guard skips setup if
        // the fragment lost its activity before the runnable ran.
        mVBind?.llRecommendFlySchoolList?.post {
            if (activity == null || resources == null){
                return@post
            }
            // Refresh and adapter come first because the load state and the response callback both
            // rely on them.
            initRefresh()
            initAdapter()
            setLoadSir(mVBind.srlRecommendFlySchoolList)
            showLoading()
            flySchVideoList()
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlRecommendFlySchoolList)
        mVBind.srlRecommendFlySchoolList.setRefreshHeader(RefreshHeaderView(activity).headerAlretraHome)
        mVBind.srlRecommendFlySchoolList.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the callback clear old rows and finish the refresh
                // indicator.
                pageNum = 1
                flySchVideoList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so the callback takes the append branch and
                // finishes load-more.
                pageNum++
                flySchVideoList()
            }
        })
    }


    private fun initAdapter() {
        mVBind.rvRecommendFlySchoolList.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(activity, mFlySchVideo, R.layout.item_recommend_fly_school_layout) {
            override fun convert(holder: RvViewHolder, flySchVideo: FlySchVideo, position: Int) {
                holder.setVisible(R.id.imgFlyingSchoolTop, false)
                holder.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)
                holder.setText(R.id.tvRecommendFlySchoolTime, if (!TextUtils.isEmpty(flySchVideo.release_time)) flySchVideo.release_time else "")
                // Rows are recycled, so every branch below sets the visibility of both the player
                // and the grid so a row does not keep the previous item's view.
                val myJzvdStd: MyJzvdStd = holder.getView<View>(R.id.jcsVideoPlay) as MyJzvdStd
                val gridView: NoScrollGridView = holder.getView<View>(R.id.imgFlyingPicture) as NoScrollGridView
                val media_type = flySchVideo.media_type
                // media_type 1 shows the video player, 2 shows the image grid, and any other value
                // hides both.
                if (media_type == 1) {
                    gridView.visibility = View.GONE
                    myJzvdStd.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.video_source_title) + flySchVideo.media_source)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    }
                    // context!! throws if the fragment is detached when the row binds.
                    Glide.with(this@RecommendFlySchoolFragment.context!!).load(flySchVideo.video_image).placeholder(R.drawable.alretra_photo_bg)
                            .error(R.drawable.alretra_photo_bg).into(myJzvdStd.thumbImageView!!)
                    // objects[0] is the item passed as the last argument to setUp below, which is
                    // why it can be cast back to FlySchVideo.
                    myJzvdStd.setJzUserAction { i, _, _, objects ->
                        if (objects != null && objects.isNotEmpty()) {
                            val video = objects[0] as FlySchVideo
                            // Player actions 101 and 104 open the media detail page
                            if (i == 101 || i == 104){
                                FlySchoolMediaActivity.startImagePagerActivity(activity!!, video)
                            }
                        }
                    }
                    myJzvdStd.setUp(flySchVideo.url, "", 1, flySchVideo)
                } else if (media_type == 2) {
                    gridView.visibility = View.VISIBLE
                    myJzvdStd.visibility = View.GONE
                    // A fresh grid adapter is built on every bind; positions is the tapped image's
                    // index in image_group, so the media page opens at that image.
                    gridView.adapter = object : LvCommonAdapter<FlySchImage>(activity, flySchVideo.image_group, R.layout.item_flying_school_picture) {
                        override fun convert(holder: LvViewHolder, picUrl: FlySchImage, positions: Int) {
                            ImageLoaderUtils.displayCenterCrop(holder.getView(R.id.imgFlyingSchoolPicture) as ImageView, picUrl.url)
                            holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                                override fun onNoDoubleClick(v: View) {
                                    FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo, positions)
                                }
                            })
                        }
                    }
                    if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.image_source_title) + flySchVideo.media_source)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    }
                } else {
                    gridView.visibility = View.GONE
                    myJzvdStd.visibility = View.GONE
                    if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.unknown_source_title) + flySchVideo.media_source)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    }
                }

                // Clicking the row itself opens the media page with no image position.
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                    }
                })
            }
        }

        mVBind.rvRecommendFlySchoolList.adapter = mRvAdapter
        // The divider gets 30 as its size argument and the color_eff3f6 color, drawn between list
        // rows.
        mVBind.rvRecommendFlySchoolList.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 30,
                resources.getColor(R.color.color_eff3f6, null)))
    }

    private fun flySchVideoList(){
        val map = HashMap<String,Any>()
        // In either mode lang is 1 when Utils.isLunarSetting() returns true and 2 otherwise.
        if (Utils.isTestMode()){
            if (Utils.isLunarSetting()){
                map["lang"] = 1
            }else{
                map["lang"] = 2
            }
        }else{
            if (Utils.isLunarSetting()){
                map["lang"] = 1
            }else{
                map["lang"] = 2
            }
        }
        map["cid"] = cid
        map["page"] = pageNum
        mPresenter!!.onRecommendFlySchool(map)
    }

    /**
     * Retry resends the current pageNum, so a failed load-more retries the same page rather than
     * starting over.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        flySchVideoList()
    }

    override fun onRecommendFlySchool(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        // Clearing on page 1 makes a refresh replace the list; the matching indicator is finished
        // whether or not data arrives.
        if (pageNum == 1){
            mFlySchVideo.clear()
            mVBind.srlRecommendFlySchoolList.finishRefresh()
        }else{
            mVBind.srlRecommendFlySchoolList.finishLoadMore()
        }
        // A null response or null data leaves the list unchanged, but the empty/content state
        // below is still updated.
        flySchPages?.data?.let {
            mFlySchVideo.addAll(it)
            // The whole list is sorted by FlySchVideo's own ordering, so items from a newly
            // appended page can end up among earlier rows.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // Load-more stays on only when this page returned at least 10 items; for example 10
            // keeps it on, while 7 turns it off.
            mVBind.srlRecommendFlySchoolList.setEnableLoadMore(it.size >= 10)
        }
        // Empty state shows only when no items have built up across all pages.
        if (mFlySchVideo.size == 0){
            showEmpty()
        }else{
            showContent()
        }

    }

    override fun onDestroy() {
        // Drops the static reference kept by newInstance.
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    /**
     * Stops every video player when the fragment becomes invisible, so playback does not go on off
     * screen.
     */
    override fun onInvisible() {
        Jzvd.releaseAllVideos()
    }

    companion object{

        /**
         * Holds the instance most recently made by newInstance until that fragment's view or the
         * fragment itself is destroyed.
         */
        private var mFragment : RecommendFlySchoolFragment?  = null

        /**
         * Creates the fragment with an empty arguments bundle and records it in mFragment.
         */
        fun newInstance() : RecommendFlySchoolFragment{
            mFragment = RecommendFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment as RecommendFlySchoolFragment
        }
    }
}
