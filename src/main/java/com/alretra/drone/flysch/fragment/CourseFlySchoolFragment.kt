/*
 * Loads course video categories and turns them into one tab and one CourseFsSourceFragment page
 * per category. Both initWidget and onRetryBtnClick show loading and call courseCategory, which
 * sends a lang parameter to the presenter. The presenter answers through onCourseCategory, or
 * through showMessage, which switches to the load-fail view. Tabs are built only once, and tab
 * taps drive the pager.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonwidget.flycotab.listener.OnTabSelectListener
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.alretra.drone.databinding.FragmentCourseFlySchoolBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.utils.Utils
import com.telbelix.contract.CourseFlySchoolContract
import com.telbelix.presenterimpl.CourseFlySchoolPresenterImpl

import java.util.Collections

/**
 * Des:课程 界面
 *
 */
class CourseFlySchoolFragment : BaseFragment<CourseFlySchoolPresenterImpl, FragmentCourseFlySchoolBinding>(), CourseFlySchoolContract.View {

    /**
     * fragmentList and mTitles are filled in the same loop, so index i in each refers to the same
     * category.
     */
    private val fragmentList = ArrayList<BaseFragment<*, *>>()
    private val mTitles = ArrayList<String>()
    private lateinit var mAdapters: TabStateFragmentAdapter

    override fun showErrorView(msg: String?) {

    }

    override fun initWidget() {
        mVBind?.rlCourseFlySchoolRoot?.run {
            // Posting runs the setup on a later UI-thread pass, once the root view is attached.
            post {
                setLoadSir(this)
                showLoading()
                courseCategory()
            }
        }
    }

    override fun initPresenter(): CourseFlySchoolPresenterImpl {
        return CourseFlySchoolPresenterImpl(this)
    }

    companion object {
        private var mFragment: CourseFlySchoolFragment? = null
        fun newInstance(): CourseFlySchoolFragment {
            mFragment = CourseFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment as CourseFlySchoolFragment
        }
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        courseCategory()
    }

    private fun courseCategory() {
        // lang is 1 when Utils.isLunarSetting() is true and 2 otherwise, whether or not test mode
        // is on.
        val params = HashMap<String, Any>()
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
        mPresenter!!.onCourseCategory(params)
    }

    override fun onCourseCategory(categoryList: List<FlySchVideoCategory>?) {
        showContent()
        // categoryList must be non-null. An empty list still sets up an adapter and a tab strip
        // with no pages. Once pages exist, later responses are ignored, so retries do not add
        // duplicate tabs.
        if (fragmentList.isEmpty()) {
            if (categoryList!!.isNotEmpty()) {
                // The sort uses FlySchVideoCategory's natural ordering, and that order becomes the
                // tab order.
                Collections.sort(categoryList)
                for (i in categoryList.indices) {
                    mTitles.add(categoryList[i].name.orEmpty())
                    val fragment = CourseFsSourceFragment.newInstance(categoryList[i].id)
                    fragmentList.add(fragment!!)
                }
            }
            mAdapters = TabStateFragmentAdapter(childFragmentManager, fragmentList, lifecycle)
            mVBind.novpCourseFlySchool.adapter = mAdapters
            mVBind.novpCourseFlySchool.offscreenPageLimit = 1
            mVBind.stlCourseFlySchool.run {
                // Each tab gets a third of the screen width: for example, 1080 px becomes 360 px,
                // which goes through DisplayUtil.px2dip before it is used.
                tabWidth = DisplayUtil.px2dip(this@CourseFlySchoolFragment.context, DisplayUtil.getScreenWidth(this@CourseFlySchoolFragment.context) / 3f)
                setTabData(mTitles)
                currentTab = 0
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        mVBind.novpCourseFlySchool.setCurrentItem(position, true)
                    }

                    override fun onTabReselect(position: Int) {

                    }
                })
            }
        }
    }

    override fun showMessage(message: String?, method: String?) {
        onLoadFail(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    /**
     * Releasing every video when the fragment is hidden stops playback from continuing off screen.
     */
    override fun onInvisible() {
        // 方法会在可见变不可见时回调
        Jzvd.releaseAllVideos()
    }

}
