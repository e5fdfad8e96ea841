/*
 * Shows a paged list of cases fetched for the logged-in user's email, with pull-to-refresh,
 * scroll-to-load-more and tap-to-open details. initWidget reads the stored user JSON, wires the
 * adapter and refresh listener, then sends the first request. Every request goes through
 * courseFsSource with the current pageNum, and onDataListener merges the reply into caseList. A
 * page 1 reply replaces the list while later pages append, and the adapter gets the list through a
 * posted runnable and a main-thread message. Returning RESULT_OK from the details screen reloads
 * from page 1.
 */
package com.alretra.drone.activities.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CaseListBean
import com.alretra.drone.activities.bean.UserInfoBean
import com.alretra.drone.activities.home.CaseDetailsActivity
import com.alretra.drone.adapters.CaseInquiryAdapter
import com.alretra.drone.databinding.FragmentCaseInquiryBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response

class CaseInquiryFragment : BaseFragment<BasePresenter?, FragmentCaseInquiryBinding?>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Registered in initWidget; item clicks use it to open details and receive their result.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mRvAdapter: CaseInquiryAdapter? = null
    private var userInfoBean: UserInfoBean? = null
    /**
     * One-based page sent with each request; refresh and an OK result reset it to 1, and load more
     * raises it.
     */
    private var pageNum: Int = 1
    /**
     * Shared backing list: the adapter is built on it and is handed it again after each successful
     * reply.
     */
    private val caseList: MutableList<CaseListBean.DataBeanX.DataBean> = ArrayList()
    private var gson = Gson()

    companion object {
        // Holds the last instance created by newInstance; cleared in onDestroy.
        private var mFragment: CaseInquiryFragment? = null

        @JvmStatic
        fun newInstance(): CaseInquiryFragment {
            mFragment = CaseInquiryFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }


    override fun initWidget() {
        // Must parse to a non-null bean, since courseFsSource dereferences userInfoBean with !!
        // right after.
        userInfoBean = gson.fromJson(
            PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""),
            UserInfoBean::class.java
        )
        initAdapter()
        mVBind!!.srlRefresh.setOnRefreshListener(onRefreshListener)
        showWait(true)
        courseFsSource()
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    pageNum = 1
                    courseFsSource()
                }
            }
    }

    private fun initAdapter() {
        mVBind!!.rvCourseFsSource.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = CaseInquiryAdapter(R.layout.item_case_list_layout, caseList)
        //设置上拉加载监听
        mRvAdapter!!.setOnLoadMoreListener(this)
        //设置Item加载动画
        mRvAdapter!!.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        //设置Item左右上下滑动的动画，true只有第一次启用，false启用
        mRvAdapter!!.isFirstOnly(false)
        mVBind!!.rvCourseFsSource.adapter = mRvAdapter
        mRvAdapter!!.onItemClickListener = itemClickListener
    }

    var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            LogX.e("SamonLog: 案例查询  $json")
            showWait(false)
            mVBind!!.srlRefresh.isRefreshing = false
            val bean = gson.fromJson(
                json,
                CaseListBean::class.java
            )
            // Code 1 marks success; any other code shows the server message and leaves the list
            // unchanged.
            if (bean.code == 1) {
                // The first page replaces earlier results, e.g. a refresh after loading pages 1 to
                // 3 drops them before adding the new page 1.
                if (pageNum == 1) {
                    caseList.clear()
                }
                if (mRvAdapter!!.isLoadMoreEnable) {
                    mRvAdapter!!.isEnableLoadMore = false
                }
                // An empty page adds nothing and skips the adapter update, so the rows shown stay
                // as they were.
                if (bean.data != null && bean.data.data.size > 0) {
                    caseList.addAll(bean.data.data)
                    mHandler.postDelayed(mRunnable, 0)
                }
                // Swaps the whole list area for the no-data text when nothing has accumulated,
                // including when page 1 comes back empty.
                if (caseList.size == 0) {
                    mVBind!!.tvNoData.visibility = View.VISIBLE
                    mVBind!!.srlRefresh.visibility = View.GONE
                } else {
                    mVBind!!.tvNoData.visibility = View.GONE
                    mVBind!!.srlRefresh.visibility = View.VISIBLE
                }
            } else {
                showShortToast(bean.message)
            }
        }

        // Leaves caseList and pageNum as they are and only clears the wait and refresh indicators.
        override fun onFailure(url: String?, error: String?) {
            showShortToast(R.string.net_error_tip)
            showWait(false)
            mVBind!!.srlRefresh.isRefreshing = false
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, then forwards message 1 to handler, which gives caseList to the
     * adapter.
     */
    private val mRunnable = Runnable {
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mRvAdapter!!.setNewData(caseList)
                }
            }
            super.handleMessage(msg)
        }
    }
    private var onRefreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        pageNum = 1
        courseFsSource()
    }

    private var itemClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            //防抖处理
            if (!Utils.isFastClick("CaseDetails", 1000)) {
                val bundle = Bundle()
                // Position i indexes caseList directly, the same list the adapter was built on.
                bundle.putInt("id", caseList[i].id)
                val intent = Intent(activity, CaseDetailsActivity::class.java)
                intent.putExtras(bundle)
                activityResultLauncher!!.launch(intent)
            }
        }

    private fun courseFsSource() {
        SamApi.caseInquiry(activity, onDataListener, pageNum, userInfoBean!!.email)
    }

    override fun onDestroy() {
        mFragment = null
        // Drops any pending adapter update that onDataListener posted.
        mHandler.removeCallbacksAndMessages(null)
        if (null != activityResultLauncher) {
            activityResultLauncher!!.unregister()
        }
        super.onDestroy()
    }


    override fun onLoadMoreRequested() {
        // Requests the next page, e.g. from page 2 to page 3; the reply is appended because
        // pageNum is no longer 1.
        pageNum += 1
        courseFsSource()
        // Clears any pull-to-refresh spinner while the next page loads.
        mVBind!!.srlRefresh.isRefreshing = false
    }

}
