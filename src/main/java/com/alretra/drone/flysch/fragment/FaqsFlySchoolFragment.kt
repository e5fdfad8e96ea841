/*
 * Shows a paged list of question-and-answer items in a pull-to-refresh RecyclerView and renders
 * each answer as HTML whose links open CommWebActivity. initWidget sets up the refresh layout and
 * adapter, then faqsFlySchool sends a language code and the page number to the presenter. The
 * presenter answers through onFaqsFlySchool, which fills the shared mFlySchoolFaqs list, re-sorts
 * it and switches load-more on or off. pageNum is shared by the refresh listener, the request and
 * the callback, and the callback reads it to decide whether to replace or append.
 */
package com.alretra.drone.flysch.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs
import com.alretra.drone.databinding.FragmentFaqsFlySchoolBinding
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.telbelix.contract.FaqsFlySchoolContract
import com.telbelix.presenterimpl.FaqsFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

class FaqsFlySchoolFragment : BaseFragment<FaqsFlySchoolPresenterImpl, FragmentFaqsFlySchoolBinding>(),
    FaqsFlySchoolContract.View {

    private var mRvAdapter: RvCommonAdapter<FlySchoolFaqs>? = null
    /**
     * Backing list handed to the adapter, which is why it is changed in place and followed by
     * notifyDataSetChanged instead of being reassigned.
     */
    private val mFlySchoolFaqs = mutableListOf<FlySchoolFaqs>()

    /**
     * One-based page index. Refresh resets it to 1 and load-more increments it; onFaqsFlySchool
     * reads the current value, so page 1 clears the list.
     */
    private var pageNum = 1

    companion object {
        /**
         * Holds the most recently created instance; onDestroy and onDestroyView set it back to
         * null.
         */
        private var mFragment: FaqsFlySchoolFragment? = null

        @JvmStatic
        fun newInstance(): FaqsFlySchoolFragment {
            mFragment = FaqsFlySchoolFragment()
            return mFragment!!.apply {
                arguments = Bundle()
            }
        }
    }

    override fun initPresenter(): FaqsFlySchoolPresenterImpl {
        return FaqsFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        // Posting defers setup until the layout is attached. The refresh layout and adapter must
        // exist before the request is sent, because the callback dereferences both with !!.
        mVBind?.rlFaqsFlySchool?.post {
            initRefresh()
            initAdapter()
            setLoadSir(mVBind!!.rlFaqsFlySchool)
            showLoading()
            faqsFlySchool()
        }
    }

    //region 刷新
    private fun initRefresh() {
        setRefreshLayout(mVBind!!.srlFaqsFlySchool)
        mVBind!!.srlFaqsFlySchool.setRefreshHeader(RefreshHeaderView(activity).headerAlretraHome)
        mVBind!!.srlFaqsFlySchool.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                faqsFlySchool()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                faqsFlySchool()
            }
        })
    }
    //endregion

    //region 飞行学院 - 获取FAQs
    private fun faqsFlySchool() {
        val map = mutableMapOf<String, Any>()
        // Both branches assign the same values: 1 when isLunarSetting, 7 when
        // isJapaneseLunarSetting, otherwise 2.
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) map["lang"] = 1
            else if (Utils.isJapaneseLunarSetting()) map["lang"] = 7
            else map["lang"] = 2
        } else {
            if (Utils.isLunarSetting()) map["lang"] = 1
            else if (Utils.isJapaneseLunarSetting()) map["lang"] = 7
            else map["lang"] = 2
        }
        map["page"] = pageNum
        mPresenter!!.onFaqsFlySchool(map)
    }

    private fun initAdapter() {
        mVBind!!.rvFaqsFlySchool.layoutManager = LinearLayoutManager(context)
        mRvAdapter = object : RvCommonAdapter<FlySchoolFaqs>(context, mFlySchoolFaqs, R.layout.item_faqs_fly_school) {
            override fun convert(holder: RvViewHolder, flySchoolFaqs: FlySchoolFaqs, position: Int) {
                // Numbers rows from their position, so position 0 shows "1." followed by the
                // question.
                holder.setText(R.id.tv_faqs_fly_question, (position + 1).toString() + "." + flySchoolFaqs.question)
                // isopen must be non-null here. The arrow's selected state and the answer's
                // visibility both follow it.
                holder.setSelected(R.id.img_faqs_fly_arrow, flySchoolFaqs.isopen!!)
                val vAnswer = holder.getView<TextView>(R.id.tv_faqs_fly_answer)
                setAnswerContent(vAnswer, flySchoolFaqs.answer!!)
                holder.setVisible(R.id.tv_faqs_fly_answer, flySchoolFaqs.isopen!!)

                holder.setOnClickListener(R.id.rl_faqs_fly_question, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Toggles the tapped item and closes every other one, so after a click at
                        // most one answer is expanded.
                        for (item in mFlySchoolFaqs) {
                            if (item == flySchoolFaqs) {
                                item.isopen = !item.isopen!!
                            } else {
                                item.isopen = false
                            }
                        }
                        // Rebinds every row so the rows that were just closed also collapse.
                        notifyDataSetChanged()
                    }
                })
            }
        }
        mVBind!!.rvFaqsFlySchool.adapter = mRvAdapter
    }

    fun setAnswerContent(vAnswer: TextView, answerStr: String) {
        val sbFaqs = StringBuffer()
        answerStr
            .replace("（", "(")
            .replace("）", ")")
            .replace("\r\n", "# \r\n")
            .replace(")", "#))")
            .split("# ").forEach {
                // Only pieces produced by a ')' split are checked for "http". A segment without a
                // closing parenthesis is appended whole as grey text.
                if (it.split("#)").isNotEmpty() && it.split("#)").size > 1) {
                    it.split("#)").forEach { faqs ->
                        if (faqs.contains("http")){
                            val faqsSub = faqs.split("http")
                            sbFaqs.append("<font color =#4f5d73>" + faqsSub[0] + "</font>")
                            sbFaqs.append("<font color=#0000ff><a href=\"http${faqsSub[1]}\">http${faqsSub[1]}</a></font>")
                        }else{
                            sbFaqs.append("<font color =#4f5d73>" + faqs + "</font>")
                        }
                    }
                } else {
                    sbFaqs.append("<font color =#4f5d73>" + it + "</font>")
                }
            }

        // The "\r\n" kept inside each segment becomes an HTML line break.
        var sRemark = sbFaqs.toString().replace("\r\n", "<br>")
        // For foreign builds, ASCII parentheses are turned back into full-width ones before
        // parsing.
        if (Constants.isForeign()){
            sRemark = sRemark.replace("(", "（").replace(")", "）")
        }
        // API 24 and later take the flags overload. Older versions fall back to the deprecated
        // one-argument form.
        var spanned: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(sRemark, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(sRemark)
        }
        vAnswer.text = spanned

        // 设置html文本中超链接可以点击
        spanned?.let { showSpanned ->
            if (showSpanned is Spannable) {
                // Copies the parsed text and strips all its spans, then places a ClickableSpan
                // over each original URLSpan range, so the spans added below are the only styling
                // left on ssb.
                val spans = showSpanned.getSpans(0, showSpanned.length, URLSpan::class.java)
                val ssb = SpannableStringBuilder(spanned!!)
                ssb.clearSpans()
                for (span in spans) {
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val bundle = Bundle()
                            // Passes the link's URL to the web activity under this key.
                            bundle.putString("ALRETRA_COMM_WEB_URL", span.url)
                            openActivity(CommWebActivity::class.java, bundle)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // 设置文字的颜色
                            ds.color = ContextCompat.getColor(
                                AlretraDroneApplication.application,
                                R.color.blue
                            )
                            // 要下划线无此行
                            ds.isUnderlineText = false
                        }
                    }, showSpanned.getSpanStart(span), showSpanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Without this movement method, the ClickableSpans would not receive taps.
                vAnswer.movementMethod = LinkMovementMethod.getInstance() // 开始响应点击事件
                vAnswer.text = ssb
            }
        }
    }

    /**
     * Expects a non-null page. Page 1 empties the list and ends the refresh animation; any later
     * page ends the load-more animation instead.
     */
    override fun onFaqsFlySchool(flySchPages: FlySchPages<List<FlySchoolFaqs>>?) {
        if (pageNum == 1) {
            mFlySchoolFaqs.clear()
            mVBind!!.srlFaqsFlySchool.finishRefresh()
        } else {
            mVBind!!.srlFaqsFlySchool.finishLoadMore()
        }
        if (!flySchPages!!.data.isNullOrEmpty()) {
            mFlySchoolFaqs.addAll(flySchPages.data)
            // Re-sorts the whole list after each append, which relies on FlySchoolFaqs being
            // Comparable.
            mFlySchoolFaqs.sort()
            mRvAdapter!!.notifyDataSetChanged()

            // 不足一页数据时，禁止上拉加载
            mVBind!!.srlFaqsFlySchool.setEnableLoadMore(flySchPages.data.size >= 15)
        }
        // The empty state depends on the accumulated list, so an empty later page still shows the
        // earlier content.
        if (mFlySchoolFaqs.size == 0) {
            showEmpty()
        } else {
            showContent()
        }
    }
    //endregion

    //region 复写
    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Retries with the current pageNum rather than resetting it.
        showLoading()
        faqsFlySchool()
    }
    //endregion

    override fun onDestroy() {
        // Drops the static reference to this fragment.
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }
}
