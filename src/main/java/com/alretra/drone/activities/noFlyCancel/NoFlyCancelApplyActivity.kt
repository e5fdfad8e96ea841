/*
 * Shows the signed-in user's no-fly-zone unban application records in a paged list, with a row of
 * six status tabs that filter the loaded records locally. Pages are requested through the
 * presenter with form fields uid and page. applyRecordInfo receives each result: it replaces the
 * lists on page 1, appends on later pages, and turns load-more on or off by comparing the records
 * seen so far with the total. recordList holds every loaded record and recordShowList the subset
 * the list adapter displays, so every change must touch both and notify the adapter. A drone event
 * resets to the first tab and page and refetches, and the add buttons show a confirmation dialog
 * before opening the create screen.
 */
package com.alretra.drone.activities.noFlyCancel

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean.DataBeanX
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean.DataBeanX.DataBean
import com.alretra.drone.activities.dialog.NoFlyApplyTipsDialog
import com.alretra.drone.databinding.ActivityNoFlyApplyBinding
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyPresenterImpl
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import okhttp3.FormBody

class NoFlyCancelApplyActivity : BaseParamEventActivity<NoFlyCancelApplyPresenterImpl, ActivityNoFlyApplyBinding>(),
    View.OnClickListener, NoFlyCancelApplyContract.View {

    private var adapterTab: TabAdapter? = null
    private var adapterList: MyAdapter? = null
    /**
     * Selected tab index: 0 shows every loaded record, and only at 0 do refresh and load-more send
     * requests.
     */
    private var curTabPosition = 0
    /**
     * Data of the last successful page response, read by onLoadMore to decide whether another page
     * exists and which one to request.
     */
    var recordBean: DataBeanX? = null
    /**
     * Dialog kept across clicks while open; both of its buttons dismiss it and reset this to null
     * so the next tap builds a new one.
     */
    var tips: NoFlyApplyTipsDialog? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Page number sent by the next getRecord; callers set it just before calling.
     */
    private var curPage = 1

    private val recordList = arrayListOf<DataBean>()
    private val recordShowList = arrayListOf<DataBean>()

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * Only the refresh-record event is handled; the work hops to the UI thread because it changes
     * adapters and views.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD -> {
                this.runOnUiThread {
                    curTabPosition = 0
                    // Relies on initWidget having already created adapterTab.
                    adapterTab!!.update(curTabPosition)
                    curPage = 1
                    showWait(true)
                    getRecord()
                }
            }

            else -> {
            }
        }
    }

    /**
     * The presenter gets this activity as its view, so results come back through applyRecordInfo
     * and failures through showMessage.
     */
    override fun initPreData(): NoFlyCancelApplyPresenterImpl {
        return NoFlyCancelApplyPresenterImpl(this)
    }

    override fun initWidget() {
        mVBind.rlBack.setOnClickListener(this)
        mVBind.addApply.setOnClickListener(this)
        mVBind.addApply2.setOnClickListener(this)
        initRecycler()
    }

    /**
     * Builds the tab row, the record list and the refresh listener, then fetches page 1; userInfo
     * is loaded here before that first getRecord, which needs it.
     */
    private fun initRecycler() {
        // Order matters: tab i above 0 shows records with status i-1, e.g. status 0 (pending) is
        // tab 1 and status 4 is tab 5, matching the labels in MyAdapter.
        val tabList = arrayListOf<String>().apply {
            add("所有")
            add("待审核")
            add("已通过")
            add("不通过")
            add("已撤销")
            add("已失效")
        }

        adapterTab = TabAdapter(tabList).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    curTabPosition = position
                    adapterTab!!.update(curTabPosition)
                    // Filtering rebuilds the visible list from recordList alone, so it covers only
                    // pages already loaded and sends no request.
                    recordShowList.clear()
                    if (curTabPosition == 0) {
                        recordShowList.addAll(recordList)
                    } else {
                        // Tabs after "all" follow the record status codes shifted by one
                        recordList.forEach {
                            if (curTabPosition == it.status + 1) {
                                recordShowList.add(it)
                            }
                        }
                    }
                    adapterList!!.notifyDataSetChanged()
                }
            })
        }
        // Span count 6 equals the number of tab labels, so all tabs sit in one row.
        mVBind.tab.layoutManager = GridLayoutManager(activity, 6)
        mVBind.tab.adapter = adapterTab

        mVBind.recyclerView.layoutManager = LinearLayoutManager(activity)

        adapterList = MyAdapter(recordShowList, this)
        mVBind.recyclerView.adapter = adapterList

        // Must run before getRecord, which dereferences userInfo.id.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // Load-more starts off; applyRecordInfo switches it on when more pages remain.
        mVBind.smartRefresh.setEnableLoadMore(false)
        mVBind.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // On a filtered tab a pull-to-refresh only stops the spinner.
                if (curTabPosition == 0) {
                    curPage = 1
                    showWait(true)
                    getRecord()
                } else {
                    refreshLayout.finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (curTabPosition == 0) {
                    if (recordBean != null) {
                        // Despite the name, this is how many records the pages so far can hold:
                        // current_page 2 and per_page 10 give 20, which is below a total of 25, so
                        // page 3 is requested; with a total of 20 the last-page toast shows
                        // instead.
                        val totalPage = recordBean!!.current_page * recordBean!!.per_page
                        if (totalPage < recordBean!!.total) {
                            curPage = recordBean!!.current_page + 1
                            showWait(true)
                            getRecord()
                        } else {
                            ToastUitl.showShort("已经是最后一页了")
                            refreshLayout.finishLoadMore()
                        }
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })
        curPage = 1
        showWait(true)
        getRecord()
    }

    /**
     * Posts the user id and curPage; the answer arrives later in applyRecordInfo or showMessage.
     */
    private fun getRecord() {
        val params = FormBody.Builder()
        params.add("uid", userInfo!!.id)
        params.add("page", curPage.toString())
        mPresenter.applyRecordInfo(params.build())
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.rlBack -> finish()
            R.id.addApply, R.id.addApply2 -> {
                // The dialog is built only when none exists, so repeated taps reuse the open
                // instance.
                if (tips == null) {
                    tips = NoFlyApplyTipsDialog.Builder(this@NoFlyCancelApplyActivity).apply {
                        setPositiveButtonClickListener(
                            DialogInterface.OnClickListener { _, _ ->
                                openActivity(NoFlyCancelApplyCreateActivity::class.java)
                                tips?.dismiss()
                                tips = null
                            })

                        setNegativeButtonClickListener(
                            DialogInterface.OnClickListener { _, _ ->
                                if (tips != null) {
                                    tips!!.dismiss()
                                }
                                tips = null
                            })
                    }.create()
                    // Not cancelable, so it closes only through its buttons, which keep tips in
                    // step with what is on screen.
                    tips?.setCancelable(false)
                }

                if (!tips!!.isShowing) {
                    if (tips != null) {
                        tips!!.show()
                    }
                }
            }
        }
    }

    /**
     * Stops the wait indicator and both refresh animations whatever the response code; only code 1
     * changes the lists.
     */
    override fun applyRecordInfo(commonResponse: NoFlyApplyRecordBean?) {
        showWait(false)
        mVBind.smartRefresh.finishRefresh()
        mVBind.smartRefresh.finishLoadMore()
        if (commonResponse!!.code == 1) {
            recordBean = commonResponse.data
            // Page 1 means a fresh load, so both lists are emptied first and a refresh does not
            // duplicate rows.
            if (recordBean!!.current_page == 1) {
                recordList.clear()
                recordShowList.clear()
            }

            recordList.addAll(recordBean!!.data!!)
            // New rows go straight into the visible list, matching the all tab, the only tab from
            // which pages are requested.
            recordShowList.addAll(recordBean!!.data!!)
            adapterList!!.notifyDataSetChanged()

            // Same check as onLoadMore: load-more stays on while current_page times per_page is
            // below total.
            if (recordBean!!.current_page * recordBean!!.per_page < recordBean!!.total) {
                mVBind.smartRefresh.setEnableLoadMore(true)
            } else {
                mVBind.smartRefresh.setEnableLoadMore(false)
            }
        }
    }

    override fun cancelApplyInfo(commonResponse: CommonResponse) {
    }

    /**
     * Failure path from the presenter: it ends every loading indicator and leaves the lists as
     * they were; the message is not shown.
     */
    override fun showMessage(message: String, method: String) {
        showWait(false)
        mVBind.smartRefresh.finishRefresh()
        mVBind.smartRefresh.finishLoadMore()
    }

    override fun isShowState(): Boolean {
        return true;
    }

    override fun showErrorView(msg: String) {
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Keeps its own copy of the selected index, set through update; the activity updates it
     * alongside its own curTabPosition.
     */
    class TabAdapter(private val items: List<String>) : RecyclerView.Adapter<TabViewHolder>() {

        private var onItemClickListener: OnItemClickListener? = null
        private var curTabPosition = 0

        /**
         * A full rebind so that both the old and the new selected tab redraw.
         */
        fun update(position: Int) {
            this.curTabPosition = position

            notifyDataSetChanged()

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_no_fly_cancle_apply_tab, parent, false)
            return TabViewHolder(view)
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val bean = items[position]

            holder.content.text = bean

            // The selected tab marks its background and text as selected and shows its underline;
            // the others hide the underline with GONE.
            if (curTabPosition == position) {
                holder.bg.isSelected = true
                holder.content.isSelected = true
                holder.line.visibility = View.VISIBLE
            } else {
                holder.bg.isSelected = false
                holder.content.isSelected = false
                holder.line.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                // The listener must be set first; initRecycler sets it when creating the adapter.
                onItemClickListener!!.onItemClick(position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            onItemClickListener = listener
        }
    }

    class TabViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val bg: View = view.findViewById<View>(R.id.bg)!!
        val line: View = view.findViewById<View>(R.id.line)!!
        val content: TextView = view.findViewById<TextView>(R.id.content)!!
    }

    /**
     * Binds one record per row and holds the activity so a row can open the detail screen.
     */
    class MyAdapter(private val items: List<DataBean>, private val activity: Activity) :
        RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_fly_cancle_apply_record, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = items[position]

            // unban_method 0 is labelled as a custom area; any other value is labelled as a
            // specific restricted zone.
            if (item.unban_method == 0) {
                holder.applyType.text = "申请类型：解禁自定义区域"
            } else {
                holder.applyType.text = "申请类型：解禁特定限飞区"
            }

            holder.airType.text = "飞行器型号  ：" + item.device_model!!
            holder.airNo.text = "飞行器序列号：" + item.fc_sn!!
            holder.applyDate.text = "申请时间：" + item.create_time!!
            holder.areaName.text = "区域名称：" + item.region_name!!
            holder.startTime.text = "开始时间：" + item.valid_start!!
            holder.endTime.text = "结束时间：" + item.valid_end!!

            // Status codes 0 to 4 get the same labels as tabs 1 to 5; any other value sets no
            // text.
            when (item.status) {
                0 -> {
                    holder.status.text = "待审核"
                }

                1 -> {
                    holder.status.text = "已通过"
                }

                2 -> {
                    holder.status.text = "不通过"
                }

                3 -> {
                    holder.status.text = "已撤销"
                }

                4 -> {
                    holder.status.text = "已失效"
                }
            }

            // Set again on every bind so the listener captures this position's item.
            holder.review.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (AntiShake.check(v.id)) {
                        return
                    }
                    val intent = Intent()
                    intent.setClass(activity, NoFlyCancelApplyDetailsActivity::class.java)
                    val bundle = Bundle()
                    // The record goes into a Bundle under "result", and that Bundle is an extra
                    // also named "result", so the detail screen must unwrap both levels.
                    bundle.putSerializable("result", item)
                    intent.putExtra("result", bundle)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
                }
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Looks up the row's views once per holder and asserts that each id exists in the layout.
     */
    class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val applyType: TextView = view.findViewById<TextView>(R.id.applyType)!!
        val review: LinearLayout = view.findViewById<LinearLayout>(R.id.review)!!
        val airType: TextView = view.findViewById<TextView>(R.id.airType)!!
        val airNo: TextView = view.findViewById<TextView>(R.id.airNo)!!
        val applyDate: TextView = view.findViewById<TextView>(R.id.applyDate)!!
        val areaName: TextView = view.findViewById<TextView>(R.id.areaName)!!
        val startTime: TextView = view.findViewById<TextView>(R.id.startTime)!!
        val endTime: TextView = view.findViewById<TextView>(R.id.endTime)!!
        val status: TextView = view.findViewById<TextView>(R.id.status)!!
    }
}
