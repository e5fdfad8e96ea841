/*
 * Shows a paged, filterable list of flight-school media items (video, image group or other) for
 * one category id. initWidget waits until the layout has been posted, wires up refresh, the
 * adapter and the filter click, and then calls courseFsSource. courseFsSource builds the request
 * map and hands it to the presenter, whose callback onCourseFsSource merges results into
 * mFlySchVideo and refreshes the list, the filter labels and the popup. pageNum and marks are
 * shared by the refresh listener, the popup callback and retry, and each of these sets pageNum
 * before it requests. The marks found in the first non-empty results fill markList, which the
 * popup edits and the label row mirrors.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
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
import com.alretra.drone.activities.bean.FlySchMarks
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.databinding.FragmentCourseFsSourceBinding
import com.alretra.drone.databinding.LayoutFlySchoolLableBinding
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity
import com.alretra.drone.flysch.dialog.SelectCourseConditionPop
import com.alretra.drone.flysch.utils.videoview.JZUserAction
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.MyJzvdStd
import com.alretra.drone.utils.Utils
import com.telbelix.contract.CourseFsSourceContract
import com.telbelix.presenterimpl.CourseFsSourcePresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * 飞行学校--资料库
 */
class CourseFsSourceFragment : BaseFragment<CourseFsSourcePresenterImpl, FragmentCourseFsSourceBinding>(), CourseFsSourceContract.View {
    /**
     * Read from the fragment arguments in initWidget; it is 0 if the key is absent.
     */
    private var categoryId: Long = 0L
    private var mRvAdapter: RvCommonAdapter<FlySchVideo>? = null
    /**
     * Stays null until the first non-empty result calls initPop, so tapping the filter title
     * before then does nothing because of the safe call.
     */
    private var selectConditionPop: SelectCourseConditionPop ?= null
    /**
     * 1-based page index, and the value 1 means the next response replaces the list instead of
     * appending to it.
     */
    private var pageNum = 1
    /**
     * Comma-joined selected marks, sent as-is in every request and empty while nothing is
     * selected.
     */
    private var marks = ""
    /**
     * The same list instance is given to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged.
     */
    private val mFlySchVideo: MutableList<FlySchVideo> = mutableListOf()
    /**
     * Distinct marks with a selection flag, filled from loaded items only while empty and replaced
     * wholesale by the popup's selection.
     */
    private val markList: MutableList<FlySchMarks> = mutableListOf()

    override fun initPresenter(): CourseFsSourcePresenterImpl {
        return CourseFsSourcePresenterImpl(this)
    }

    override fun initWidget() {
        // Runs after the container is laid out, so the arguments, adapter and first request are
        // all deferred until then.
        mVBind?.rlCourseFsSource?.post {
            categoryId = requireArguments().getLong("FLYSCHOOL_CATEGORY_ID", 0L)
            initRefresh()
            initAdapter()
            initClickListener()
            // Registers the container with the load-state helper that showLoading, showEmpty,
            // showContent and onLoadFail switch.
            mVBind.rlCourseFsSource?.apply {
                setLoadSir(this)
            }
            showLoading()
            courseFsSource()
        }
    }

    private fun initClickListener() {
        mVBind.llFilterTitleRoot.setOnClickListener {
            selectConditionPop?.showAsDropDown(mVBind.vFilterTitleLine, 0)
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlCourseFsSource)
        mVBind.srlCourseFsSource.setRefreshHeader(RefreshHeaderView(activity).headerAlretraHome)
        mVBind.srlCourseFsSource.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum is advanced before the request because onCourseFsSource uses its value
                // to choose between clearing and appending.
                pageNum += 1
                courseFsSource()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the response clear the list and call finishRefresh.
                pageNum = 1
                courseFsSource()
            }
        })
    }

    override fun onInvisible() {
        // Stops any playing video when the fragment is hidden.
        Jzvd.releaseAllVideos()
    }

    private fun courseFsSource() {
        val params: MutableMap<String, Any> = mutableMapOf()
        // In both modes lang ends up as 1 when isLunarSetting is true and 2 otherwise.
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        } else {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        }
        params["marks"] = marks
        params["cid"] = categoryId
        params["page"] = pageNum
        mPresenter.onCourseFsSource(params)
    }

    private fun initAdapter() {
        mVBind.rvCourseFsSource.layoutManager = LinearLayoutManager(activity)
        // Binds each row by media_type, toggling between the video player and the image grid.
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(activity, mFlySchVideo, R.layout.item_recommend_fly_school_layout) {
            override fun convert(holder: RvViewHolder?, flySchVideo: FlySchVideo, positions: Int) {
                holder?.setVisible(R.id.imgFlyingSchoolTop, false)
                holder?.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)
                holder?.setText(R.id.tvRecommendFlySchoolTime, if (!TextUtils.isEmpty(flySchVideo.release_time)) flySchVideo.release_time else "")
                val jzVideoPlayStd = holder?.getView<MyJzvdStd>(R.id.jcsVideoPlay)
                val noScrollGridview = holder?.getView<NoScrollGridView>(R.id.imgFlyingPicture)
                // Type 1 shows the player, type 2 shows the image grid, and any other type hides
                // both. Each case prefixes media_source with its own string, or hides the source
                // line when media_source is empty.
                when (flySchVideo.media_type) {
                    1 -> {
                        noScrollGridview?.visibility = View.GONE
                        jzVideoPlayStd?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            holder?.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.video_source_title) + flySchVideo.media_source)
                        } else {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                        Glide.with(context!!).load(flySchVideo.video_image).into(jzVideoPlayStd?.thumbImageView!!)
                        // The player reports user events here, and for type 101 or 104 it opens
                        // the media activity with the item that was passed to setUp.
                        jzVideoPlayStd.setJzUserAction(object : JZUserAction {
                            override fun onEvent(type: Int, url: Any?, screen: Int, vararg objects: Any?) {
                                if (objects.isNotEmpty()) {
                                    val video = objects[0] as FlySchVideo
                                    //点播播放
                                    if (type == 101 || type == 104) {
                                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, video)
                                    }
                                }
                            }
                        })
                        // The item is passed as the extra argument so that onEvent receives it as
                        // objects[0].
                        jzVideoPlayStd.setUp(flySchVideo.url, "", 1, flySchVideo)
                    }
                    2 -> {
                        noScrollGridview?.visibility = View.VISIBLE
                        jzVideoPlayStd?.visibility = View.GONE
                        // A fresh grid adapter is built for each bound item, and tapping a cell
                        // opens the pager at that cell's position.
                        noScrollGridview?.adapter = object : LvCommonAdapter<FlySchImage>(activity, flySchVideo.image_group, R.layout.item_flying_school_picture) {
                            override fun convert(holder: LvViewHolder?, picUrl: FlySchImage?, positions: Int) {
                                ImageLoaderUtils.displayCenterCrop(holder?.getView<ImageView>(R.id.imgFlyingSchoolPicture), picUrl?.url)
                                holder?.convertView?.setOnClickListener(object : OnNoDoubleClickListener() {
                                    override fun onNoDoubleClick(v: View) {
                                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo, positions)
                                    }

                                })
                            }

                        }
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            holder?.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.image_source_title) + flySchVideo.media_source)
                        } else {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                    else -> {
                        noScrollGridview?.visibility = View.GONE
                        jzVideoPlayStd?.visibility = View.GONE
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            holder?.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.unknown_source_title) + flySchVideo.media_source)
                        } else {
                            holder?.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                }
                // Tapping anywhere else on the row opens the media activity for the item without a
                // position.
                holder?.convertView?.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                    }
                })
            }

        }
        mVBind.rvCourseFsSource.adapter = mRvAdapter
        // Adds a 30-unit divider in the light separator colour.
        mVBind.rvCourseFsSource.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(context!!, R.color.color_eff3f6)))
    }

    override fun onCourseFsSource(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        // A page-1 response clears the old items before merging and ends the refresh animation,
        // while later pages only end load-more.
        if (pageNum == 1) {
            mFlySchVideo.clear()
            mVBind.srlCourseFsSource.finishRefresh()
        } else {
            mVBind.srlCourseFsSource.finishLoadMore()
        }
        if (flySchPages?.data!!.isNotEmpty()) {
            mFlySchVideo.addAll(flySchPages!!.data!!)
            // The whole accumulated list is re-sorted by FlySchVideo's natural order after each
            // page, so newly loaded items may be placed among earlier ones.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // Load-more stays enabled only if this page held at least 10 items. For example, a
            // page of 7 items turns it off as the last page.
            mVBind.srlCourseFsSource.setEnableLoadMore(flySchPages.data!!.size >= 10)
            if (mFlySchVideo.size > 0) {
                mVBind.llFilterTitleRoot.visibility = View.VISIBLE
                // Marks are gathered only once, while markList is empty. Duplicates are filtered
                // by FlySchMarks equality with isSelect false, so each non-empty mark appears once
                // in load order.
                if (markList.isEmpty()) {
                    mFlySchVideo.forEach {
                        if (!TextUtils.isEmpty(it.mark)) {
                            if (!markList.contains(FlySchMarks(it.mark, false))) {
                                markList.add(FlySchMarks(it.mark, false))
                            }
                        }
                    }
                    initMarksLabel()
                }
                // The popup is rebuilt on every non-empty response so that it holds the current
                // markList.
                initPop()
                showContent()
            }
        }
        // If the list is still empty, for example after a page-1 request with no results, the
        // filter bar is hidden and the empty view is shown. An empty later page leaves the
        // existing items visible.
        if (mFlySchVideo.size == 0) {
            mVBind.llFilterTitleRoot.visibility = View.GONE
            showEmpty()
        } else {
            showContent()
        }
    }

    private fun initPop() {
        selectConditionPop = SelectCourseConditionPop(context!!, markList, object : SelectCourseConditionPop.SelectCourseConditionClick {
            override fun onClickCondition(flySchMarksList: List<FlySchMarks>) {
                // The popup's list replaces markList, so the selection flags persist when the
                // popup is rebuilt.
                markList.clear()
                markList.addAll(flySchMarksList!!)
                // Joins the selected marks with commas. If A and C are selected, marks becomes
                // "A,C", and if none are selected it becomes empty.
                val stringBuffer: StringBuffer = StringBuffer()
                flySchMarksList.forEach {
                    if (it.isSelect) {
                        if (!TextUtils.isEmpty(stringBuffer.toString())) {
                            stringBuffer.append("," + it.marks)
                        } else {
                            stringBuffer.append(it.marks)
                        }
                    }
                }
                initMarksLabel()
                marks = stringBuffer.toString()
                // Refiltering starts again from page 1 so that the response replaces the current
                // list.
                pageNum = 1
                showLoading()
                courseFsSource()
            }
        })
    }

    private fun initMarksLabel() {
        // Rebuilds the label row from markList, marking each selected mark's view as selected.
        mVBind.flFilterCourseFsSource.removeAllViews()
        markList.forEach {
            val layoutFlyLabelBinding: LayoutFlySchoolLableBinding =
                LayoutFlySchoolLableBinding.inflate(layoutInflater, mVBind.flFilterCourseFsSource, false)
            layoutFlyLabelBinding.tvFlySchoolLable.text = it.marks
            layoutFlyLabelBinding.tvFlySchoolLable.isSelected = it.isSelect
            mVBind.flFilterCourseFsSource.addView(layoutFlyLabelBinding.root)
        }
    }

    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        // The filter bar is hidden while the error view is shown.
        mVBind.llFilterTitleRoot.visibility = View.GONE
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        // Retry requests again with the current pageNum and marks.
        super.onRetryBtnClick()
        showLoading()
        courseFsSource()
    }

    override fun onDestroyView() {
        // Clears the static instance reference so that it does not outlive the view.
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    companion object {
        /**
         * Holds the most recently created instance and is set by newInstance and cleared on
         * destroy.
         */
        private var mFragment : CourseFsSourceFragment ?= null

        /**
         * Stores the category id in the arguments under the key that initWidget reads.
         */
        fun newInstance(category_id: Long): CourseFsSourceFragment? {
            mFragment = CourseFsSourceFragment()
            val bundle = Bundle()
            bundle.putLong("FLYSCHOOL_CATEGORY_ID", category_id)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

}
