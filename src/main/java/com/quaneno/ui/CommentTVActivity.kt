/*
 * Shows one post's details and its comment list, and lets the user page through comments and post
 * new ones. initEvents registers with EventBus and then calls initView. initView fills the header
 * from the first item of TVUtil.listItemList and sends the first comment request. Requests go out
 * through app.synDataToService.synUploadInfo with code 4 (fetch comments) or 5 (post a comment).
 * Replies arrive as OSSMessageEvent posts; onMessageEvent stores the raw text in resuleComment and
 * passes it to mHandler as message 1 (comment list) or 2 (post result).
 */
package com.quaneno.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.adapter.CommentAdapter
import com.quaneno.base.BaseTVActivity
import com.quaneno.bean.TVAllJson
import com.quaneno.bean.TVComment
import com.quaneno.dialog.CommentDialog
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.quaneno.widgets.RoundImageView
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 视频详情评论信息页面
 *
 */
class CommentTVActivity : BaseTVActivity(), CommentDialog.OnCommitListener {
    /**
     * Set in initView from the first item of TVUtil.listItemList; that call throws if the
     * list is empty, so this screen needs at least one item there.
     */
    private lateinit var tvMain: TVAllJson.AlltopicsBean
    /**
     * Created anew on each accepted tap on the write area; onCommit dismisses it.
     */
    private var commentDialog: CommentDialog? = null
    private var commentAdapter: CommentAdapter? = null
    /**
     * Handed to the adapter at construction and only changed in place with clear and addAll, never
     * reassigned.
     */
    private val commentList: ArrayList<TVComment.OnetopiccommentBean> = ArrayList() //评论数据
    /**
     * Stays at its initial value when a type "1" post has no img_address entries.
     */
    private var imageUrl = ""
    /**
     * Read only by notifyAdapterDate. It is set to 0 by pull-to-refresh and after a successful
     * post, and to 1 by load-more.
     */
    private var pullLoadStatus = 0 //上拉下拉状态 0 下拉 1 上拉

    override fun getContentViewId(): Int {
        return R.layout.quaneno_comment
    }

    override fun initEvents() {
        // Registering before initView puts the subscriber in place before initView sends the first
        // request.
        EventBus.getDefault().register(this)
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        val mainItemList = TVUtil.listItemList
        LogX.e("data---->   " + mainItemList.size)
        tvMain = mainItemList[0]
        commentAdapter = CommentAdapter(this, commentList)
        val commentListView: ListView = findViewById(R.id.tvCommetListView)
        commentListView.adapter = commentAdapter

        val backLay = findViewById<LinearLayout>(R.id.tvNewPostBackLay)
        backLay.setOnClickListener { finish() }
        val titleText = findViewById<TextView>(R.id.tvNewPostTitle)
        titleText.text = resources.getString(R.string.quaneno_write_comment)
        val tvTime = findViewById<TextView>(R.id.tvCommentDate)
        tvTime.text = tvMain.createtime
        findViewById<TextView>(R.id.tvNewPostShareText).visibility = View.GONE
        val tvDesc = findViewById<TextView>(R.id.tvCommentDes)
        tvDesc.text = tvMain.content
        val photoRound = findViewById<RoundImageView>(R.id.tvCommentPhoto)
        // Indexing [0] throws if publish_face is empty.
        Glide.with(this).load(tvMain.publish_face[0])
            .apply(TVUtil.getRequestOptions())
            .into(photoRound)
        val tvName = findViewById<TextView>(R.id.tvCommentName)
        tvName.text = tvMain.publish_nick
        // Type "1" posts show their first image; every other type shows coverURL. thumbnail(0.1f)
        // first shows a copy at 10% size.
        if ("1" == tvMain.type) {
            if (tvMain.img_address.size > 0) {
                imageUrl = tvMain.img_address[0]
            }
            Glide.with(this).load(imageUrl)
                .apply(TVUtil.getRequestOptions())
                .thumbnail(0.1f)
                .into(findViewById<ImageView>(R.id.tvCommentImage))
        } else {
            Glide.with(this).load(tvMain.coverURL)
                .apply(TVUtil.getRequestOptions())
                .thumbnail(0.1f)
                .into(findViewById<ImageView>(R.id.tvCommentImage))
        }
        val editWritLay = findViewById<LinearLayout>(R.id.tvCommentEditWrit)
        editWritLay.setOnClickListener {
            // The dialog opens only when TVUtil.isFastClick(1000) returns true.
            if (TVUtil.isFastClick(1000)) {
                LogX.e("------------------>发表")
                commentDialog = CommentDialog(this, R.style.inputDialog)
                commentDialog?.setOnCommitListener(this)
                commentDialog?.show()
                // The gravity is set after show(), so the dialog's window is anchored to the
                // bottom of the screen.
                commentDialog?.window?.setGravity(Gravity.BOTTOM)
            }
        }
        //下拉刷新、上啦加载
        setpullrefresh()

        // Loads the first page; an empty last-comment id means start from the top.
        requestCommentData()
    }

    /*下拉刷新、上啦加载*/
    private fun setpullrefresh() {
        // Nullable lookup; if the layout is absent, no refresh or load-more handling is set up.
        val refreshLayout: SmartRefreshLayout? = findViewById(R.id.refreshLayout)
        //设置 Header 为 Material 样式
        refreshLayout?.setRefreshHeader(
            MaterialHeader(this).setColorSchemeColors(
                resources.getColor(
                    R.color.colorPrimary
                )
            ).setShowBezierWave(false)
        )
        //下拉刷新
        refreshLayout?.setOnRefreshListener {
            pullLoadStatus = 0
            requestCommentData()
            LogX.e("============> 下拉刷新")
            // Ends the spinner after 3000 ms at most; message 1 in mHandler ends it sooner when
            // the reply arrives.
            refreshLayout?.finishRefresh(3000)
        }
        //设置 Footer 为 球脉冲 样式
        refreshLayout?.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        //上啦加载
        refreshLayout?.setOnLoadMoreListener {
            LogX.e("============> 上拉加载")
            pullLoadStatus = 1
            loadMoreData()
            refreshLayout?.finishLoadMore(3000)
        }
    }

    /*上啦加载*/
    private fun loadMoreData() {
        // With fewer than 10 comments there is no full page to continue from, so the first page is
        // fetched again. notifyAdapterDate then clears and refills the list, because the list
        // still has under 10 items. With 10 or more, the request passes the id of the last shown
        // comment so that the next page is fetched.
        if (commentList.size < 10) {
            requestCommentData()
        } else {
            LogX.e("synUploadInfo  4")
            val commentLast = commentList[commentList.size - 1]
            app.synDataToService.synUploadInfo(
                VodUtil.singleCommentUrl(),
                VodUtil.singleCommentFormBody(app, tvMain.id, commentLast.id),
                4
            )
        }
    }

    /**
     * The text is sent as-is with code 5. The dialog closes without waiting for the reply; success
     * is reported by message 2.
     */
    override fun onCommit(et: EditText) {
        LogX.e("onCommit:" + et.text)
        LogX.e("synUploadInfo  5")
        app.synDataToService.synUploadInfo(
            VodUtil.commentUrl(),
            VodUtil.commentFormBody(app, tvMain.id, et.text.toString()),
            5
        )
        commentDialog?.dismiss()
    }

    private fun notifyAdapterDate(mTVCommentList: List<TVComment.OnetopiccommentBean>) {
        // Example: with status 0, the list is always replaced. With status 1 and 7 items held, the
        // list is replaced. With status 1 and 12 items held, the new items are appended after the
        // 12.
        if (pullLoadStatus == 0) {
            commentList.clear()
        }else{
            if (commentList.size < 10) {
                commentList.clear()
            }
        }

        commentList.addAll(mTVCommentList)
        commentAdapter?.notifyDataSetChanged()
    }

    /**
     * Uses the same code 4 and empty last id as the first load, so the reply is handled as a first
     * page.
     */
    private fun requestCommentData() {
        LogX.e("synUploadInfo  4")
        app.synDataToService.synUploadInfo(
            VodUtil.singleCommentUrl(),
            VodUtil.singleCommentFormBody(app, tvMain.id, ""),
            4
        )
    }

    //消息接收区域
    private var resuleComment = ""
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so list and toast updates run there whatever thread posts the event.
     */
    private var mHandler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            when (message.what) {
                1 -> {
                    //得到单个品论
                    if (findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.isEnableLoadMore!!) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    }
                    if (findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.isEnableRefresh!!) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    }
                    // Only a reply with code 200 changes the list; any other code leaves it as it
                    // is.
                    val tvComment = Gson().fromJson(resuleComment, TVComment::class.java)
                    if (tvComment.code == 200) {
                        val mTVCommentList = tvComment.onetopiccomment
                        notifyAdapterDate(mTVCommentList)
                    }
                }
                2 -> {
                    //发表成功
                    if (TVUtil.resuleJson(resuleComment)) {
                        LogX.e("synUploadInfo  4")
                        Toast.makeText(
                            this@CommentTVActivity,
                            R.string.quaneno_pulish_comment_success,
                            Toast.LENGTH_SHORT
                        ).show()
                        pullLoadStatus = 0
                        app.synDataToService.synUploadInfo(
                            VodUtil.singleCommentUrl(),
                            VodUtil.singleCommentFormBody(app, tvMain.id, ""),
                            4
                        )
                    }
                }
            }
            super.handleMessage(message)
        }
    }

    @Subscribe
    fun onMessageEvent(msg: OSSMessageEvent) {
        // The event's message string is compared with the enum constant's toString() to tell the
        // two reply kinds apart.
        if (msg.message == EventType.GET_SINGLE_CONNMENTS.toString()) {
            //得到单个品论
            LogX.e("--得到单个品论--> " + msg.mObject)
            resuleComment = msg.mObject.toString()
            val message = Message()
            message.what = 1
            // Hands the work to mHandler instead of touching views on the event-delivery thread.
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.PUBLISH_CONNMENTS.toString()) {
            //发表评论
            resuleComment = msg.mObject.toString()
            val message = Message()
            message.what = 2
            mHandler.sendMessage(message)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
