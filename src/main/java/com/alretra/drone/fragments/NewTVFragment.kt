/*
 * Hosts a three-tab video feed: it adds three list fragments to stacked containers, shows one at a
 * time, and can lay an upload fragment over them. Events arrive through EventBus as
 * OSSMessageEvent. onMessageEvent copies each payload into a field (resultJson, exceptionStatus,
 * mAlltopicsBean, mCurIndeLoadModel) and sends a numbered Message to mHandler. mHandler then calls
 * the chosen tab, picked either by the message's arg1 or by the global TVUtil.fragmentCurrentPage.
 * initWidget has to run first, because it sets app, registers for events and then builds the tabs
 * through initData. onResume reloads the global TVUtil.switchService flag, and onDestroy
 * unregisters from EventBus.
 */
package com.alretra.drone.fragments

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraTvTableBinding
import com.alretra.drone.utils.PreferenceUtils
import com.quaneno.bean.TVAllJson
import com.quaneno.selectpic.UploadImageEvent
import com.quaneno.ui.FollowTVFragment
import com.quaneno.ui.NewPostTVFragment
import com.quaneno.ui.NewestTVFragment
import com.quaneno.ui.RecommendTVFragment
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.jpush.ExampleUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * There is no presenter, because initPresenter returns null. Views are reached through the
 * generated binding mVBind.
 */
class NewTVFragment : BaseFragment<BasePresenter, AlretraTvTableBinding>() {

    /**
     * Set in initWidget from the FIV_INDEX argument. It stays -1 only when there are no arguments
     * at all; a Bundle with no such key gives 0.
     */
    private var mCurIndex: Int = -1
    private lateinit var drone: AlretraDrone
    /**
     * lateinit and assigned in initWidget before initData runs, so any use before initWidget
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Written by the DELETE_CENTER_USER_WORKS event just before code 109 is sent. Code 109 reads
     * it with !!, so that branch relies on this order.
     */
    private var mAlltopicsBean: TVAllJson.AlltopicsBean? = null

    //加载方式 0:首次请求 1:上拉加载更多 2:下拉加载最新
    private var mCurIndeLoadModel = 0
    /**
     * Null whenever the upload overlay is not attached. addPostFragment and removePostFragment
     * keep this field and the fragment manager in step.
     */
    var mNewPostTVFragment: NewPostTVFragment? = null
    /**
     * A single shared slot. Each event writes it before sending its message, and the handler reads
     * it later, so if two events arrive before the handler runs, both messages see the second
     * payload.
     */
    private var resultJson = ""
    /**
     * Holds the Int from the last NETWORK_EXCEPTION event. A value of 404 routes to code 106;
     * anything else routes to code 103, which only shows a toast for 205 or 206.
     */
    private var exceptionStatus = 0
    /**
     * Changed only by setUserVisibleHint. Codes 103 and 106 show their toasts only while it is
     * true.
     */
    private var isCurrent = false
    private var isStartActivity = false

    //是否打开过上传界面
    private var isOpenUpoadView = false

    /**
     * FIV_INDEX is the arguments key that initWidget reads into mCurIndex.
     */
    companion object {
        const val FIV_INDEX = "tv_index"
    }

    /**
     * Each tab fragment is created once by initFragment. The click listeners, changeTextView and
     * code 104 use !! on these fields, so they rely on initFragment having run.
     */
    private var mRecommendFragment: RecommendTVFragment? = null
    private var mNewestFragment: NewestTVFragment? = null
    private var mFollowFragment: FollowTVFragment? = null

    /**
     * Sets the current page to 0, then starts an STS request only when switchService is false and
     * app.stsAuthorization is non-null. This call passes false as the last argument, while the
     * token-expired path (code 105) passes true. The result of the request is not used here; STS
     * events are handled in onMessageEvent.
     */
    fun initData() {
        LogX.e("initData app--->  $app")
        TVUtil.fragmentCurrentPage = 0
        if (!TVUtil.switchService) {
            LogX.e("======>开始")
            if (app.stsAuthorization != null) {
                app.stsAuthorization.getOSSUploadInfo(
                        VodUtil.httpstsServer,
                        VodUtil.stsFormBody(app),
                        false
                )
            }
        }
        //初始化Fragment
        initFragment()
        // This must follow initFragment, because changeTextView(0) dereferences mRecommendFragment
        // with !!. It also makes the first data request for the recommend tab.
        changeTextView(0)
        // Each tab click first reselects the tab, which also calls requestTvData, and then asks
        // that tab to show its own wait dialog.
        mVBind.tvRecommend.setOnClickListener {
            changeTextView(0)
            mRecommendFragment!!.showOrHideDialog(true)
        }
        mVBind.tvNewes.setOnClickListener {
            changeTextView(1)
            mNewestFragment!!.showOrHideDialog(true)
        }
        mVBind.tvFollow.setOnClickListener {
            changeTextView(2)
            mFollowFragment!!.showOrHideDialog(true)
        }
        // When offline, the button posts NETWORK_EXCEPTION with 404. This class receives that
        // event itself, turns it into code 106, shows a network_error toast if isCurrent, and
        // hides the dialog. When online, it sets isOpenUpoadView, which changes how code 104
        // behaves, and then attaches the upload fragment.
        mVBind.tvNewPostBtns.setOnClickListener {
            if (!ExampleUtil.isConnected(app)) {
                EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
            } else {
                isOpenUpoadView = true
                addPostFragment()
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // Each tab is added to its own container only while its field is null, so calling this
        // again adds no duplicates. commitAllowingStateLoss lets the commit go through even after
        // the state has been saved, in which case the transaction may be lost on restore.
        if (mRecommendFragment == null) {
            mRecommendFragment = RecommendTVFragment()
            fragmentManager!!.beginTransaction().add(R.id.oneFragment, mRecommendFragment as Fragment).commitAllowingStateLoss()
        }
        if (mNewestFragment == null) {
            mNewestFragment = NewestTVFragment()
            fragmentManager!!.beginTransaction().add(R.id.twoFragment, mNewestFragment as Fragment).commitAllowingStateLoss()
        }
        if (mFollowFragment == null) {
            mFollowFragment = FollowTVFragment()
            fragmentManager!!.beginTransaction().add(R.id.threeFragment, mFollowFragment as Fragment).commitAllowingStateLoss()
        }
    }

    /**
     * 添加上传Fragment
     */
    fun addPostFragment() {
        // The null check means repeated clicks attach at most one upload fragment.
        if (mNewPostTVFragment == null) {
            mNewPostTVFragment = NewPostTVFragment()
            fragmentManager!!.beginTransaction().add(R.id.tvAddFragment, mNewPostTVFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * 移除上传Fragment
     */
    fun removePostFragment() {
        // Clearing the field after removal makes the next addPostFragment build a fresh instance.
        if (mNewPostTVFragment != null) {
            fragmentManager!!.beginTransaction().remove(mNewPostTVFragment!!).commitAllowingStateLoss()
            mNewPostTVFragment = null
        }
    }

    /**
     * 切换分类Fragment
     */
    fun changeTextView(position: Int) {
        // Positions 0, 1 and 2 each make one tab active. The active tab gets black text and a
        // black cursor, and the other two get the normal colour and the line colour. Each branch
        // writes the global page, hides the other two tabs' dialogs, asks the selected tab for
        // data and makes only its container visible. For example, position 1 gives twoFragment
        // VISIBLE, fragmentCurrentPage = 1 and mNewestFragment.requestTvData(1). Any other
        // position only logs.
        LogX.e("当前界面：$position")
        when (position) {
            0 -> {
                mVBind.tvRecommendText.setTextColor(activity!!.resources.getColor(R.color.black, null))
                mVBind.tvNewesText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))
                mVBind.tvFollowText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))

                mVBind.tvCursorOne.setBackgroundResource(R.color.black)
                mVBind.tvCursorTwo.setBackgroundResource(R.color.quaneno_line)
                mVBind.tvCursorThree.setBackgroundResource(R.color.quaneno_line)
                // This global value is read when handler messages run (codes 101, 102, 104 and 107
                // to 109) and by hideWaitDialog. Switching tabs between an event and its handling
                // therefore sends the work to the newly selected tab.
                TVUtil.fragmentCurrentPage = 0

                //设置其他的不去请求服务器
                mFollowFragment?.hideWaitDialog()
                mNewestFragment?.hideWaitDialog()
                //推荐的可以无缝的请求服务器的数据--------------------------------》
                mRecommendFragment!!.requestTvData(0)

                //2.显示需要显示的Fragment
                mVBind.twoFragment.visibility = View.GONE
                mVBind.threeFragment.visibility = View.GONE
                mVBind.oneFragment.visibility = View.VISIBLE
            }
            1 -> {
                mVBind.tvRecommendText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))
                mVBind.tvNewesText.setTextColor(activity!!.resources.getColor(R.color.black, null))
                mVBind.tvFollowText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))

                mVBind.tvCursorOne.setBackgroundResource(R.color.quaneno_line)
                mVBind.tvCursorTwo.setBackgroundResource(R.color.black)
                mVBind.tvCursorThree.setBackgroundResource(R.color.quaneno_line)
                TVUtil.fragmentCurrentPage = 1

                //设置其他的不去请求服务器
                mRecommendFragment?.hideWaitDialog()
                mFollowFragment?.hideWaitDialog()
                //最新的可以无缝的请求服务器的数据----------------------------->
                mNewestFragment!!.requestTvData(1)

                //2.显示需要显示的Fragment
                mVBind.oneFragment.visibility = View.GONE
                mVBind.threeFragment.visibility = View.GONE
                mVBind.twoFragment.visibility = View.VISIBLE
            }
            2 -> {
                mVBind.tvRecommendText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))
                mVBind.tvNewesText.setTextColor(activity!!.resources.getColor(R.color.quaneno_table_normal, null))
                mVBind.tvFollowText.setTextColor(activity!!.resources.getColor(R.color.black, null))

                mVBind.tvCursorOne.setBackgroundResource(R.color.quaneno_line)
                mVBind.tvCursorTwo.setBackgroundResource(R.color.quaneno_line)
                mVBind.tvCursorThree.setBackgroundResource(R.color.black)
                TVUtil.fragmentCurrentPage = 2

                //设置其他的不去请求服务器
                mRecommendFragment?.hideWaitDialog()
                mNewestFragment?.hideWaitDialog()
                //关注的可以无缝的请求服务器的数据----------------------------->
                mFollowFragment!!.requestTvData(2)

                //2.显示需要显示的Fragment
                mVBind.oneFragment.visibility = View.GONE
                mVBind.twoFragment.visibility = View.GONE
                mVBind.threeFragment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * isCurrent changes only through this callback, so if the host never calls it with true, the
     * toasts for codes 103 and 106 stay silent.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {    //相当于Fragment的onResume
            LogX.e("相当于Fragment的onResume")
            isCurrent = true
        } else {   //相当于Fragment的onPause
            LogX.e("相当于Fragment的onPause")
            isCurrent = false
        }
    }


    /**
     * With the default thread mode, this method runs on the thread that posted the event. mHandler
     * was built with the no-argument Handler constructor, so its work runs on the looper of the
     * thread that created this fragment. Each branch casts mObject to the type it expects, and a
     * payload of another type throws ClassCastException.
     */
    @Subscribe
    fun onMessageEvent(msg: OSSMessageEvent) {
        if (msg.message == EventType.STS_REQUEST_SUCCESS.toString()) {
            // Two success kinds arrive under one event name. A refreshed token
            // (stsTokenRequestSuccess) continues the pending action through code 104. The
            // initial authorisation only marks STS as ready.
            if (msg.mObject == VodUtil.stsTokenRequestSuccess) {
                // mObject is cast to Int here, so this branch expects an Int payload.
                LogX.e("重新获取Token成功----> " + msg.mObject as Int)
                VodUtil.stsIsRequestSuccess = true
                val message = Message()
                message.what = 104
                mHandler.sendMessage(message)
            } else if (msg.mObject == VodUtil.stsRequestSuccess) {
                LogX.e(" sts授权成功--->getOSSUploadInfo  " + " accessKeyId:" + (app as AlretraDroneApplication).stsOrVodModel.AccessKeyId +
                        " \n,expiration:" + (app as AlretraDroneApplication).stsOrVodModel.Expiration +
                        " \n,message.mObject:" + msg.mObject)
                VodUtil.stsIsRequestSuccess = true
            }
            // This runs for every STS_REQUEST_SUCCESS, including one whose mObject matches neither
            // constant.
            TVUtil.setStsUpdateTime()
        } else if (msg.message == EventType.STS_REQUEST_FAILURE.toString()) {
            LogX.e("message---> 请求失败！！！！")
            // The ready flag is cleared and the failure is routed to code 106, which shows the
            // generic network toast and hides the dialog.
            VodUtil.stsIsRequestSuccess = false
            val message = Message()
            message.what = 106
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.OSS_UPLOAD_TOKEN_EXPIRED.toString()) {
            LogX.e("认证过期---> 请求失败！！！！")
            val message = Message()
            // Code 105 first tells the upload screen (type 4, value 1) and then requests STS again
            // with true.
            message.what = 105
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.OSS_UPLOAD_SUCCESS.toString()) {
            // 上传成功
            if (!TVUtil.switchService) {
                // When switchService is false, the payload is assumed to be an UploadFileInfo and
                // is forwarded as type 3.
                EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 3, msg.mObject as UploadFileInfo))
            } else {
                // When switchService is true, a payload that is not an UploadFileInfo sends type 1
                // with value 2 instead of type 3.
                if (msg.mObject !is UploadFileInfo) {
                    //没有数据 重新获取服务器
                    LogX.e("继续上传-----》")
                    EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 1, 2))
                } else {
                    EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 3, msg.mObject as UploadFileInfo))
                }
            }
        } else if (msg.message == EventType.OSS_UPLOAD_FAILURE.toString()) {
            //上传失败
            EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 1, 3))
            // The failure payload is cast to String for the log line.
            LogX.e("上传失败----> " + msg.mObject as String)
        } else if (msg.message == EventType.HOME_REQUEST_SUCCESS.toString()) {
            // The three list events differ only in the load mode: 0 for the first request, 1 for
            // loading more and 2 for loading the latest. The payload is a Pair of a page index
            // (Int) and JSON. For example, HOME_UP_LOAD_MORE with Pair(1, json) sets the mode to 1
            // and arg1 to 1, so the handler calls mNewestFragment.updateListData(json, 1). The
            // mode is read when the handler runs, so a later event can change it.
            mCurIndeLoadModel = 0
            val message = Message()
            resultJson = (msg.mObject as Pair<*, *>).second.toString()
            message.what = 0
            message.arg1 = (msg.mObject as Pair<*, *>).first as Int
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.HOME_UP_LOAD_MORE.toString()) {
            mCurIndeLoadModel = 1
            val message = Message()
            resultJson = (msg.mObject as Pair<*, *>).second.toString()
            message.what = 0
            message.arg1 = (msg.mObject as Pair<*, *>).first as Int
            mHandler.sendMessage(message)
            LogX.e("上拉加载更多----> ")
        } else if (msg.message == EventType.HOME_DONW_LOAD_LATEST.toString()) {
            mCurIndeLoadModel = 2
            val message = Message()
            resultJson = (msg.mObject as Pair<*, *>).second.toString()
            message.what = 0
            message.arg1 = (msg.mObject as Pair<*, *>).first as Int
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.SYN_UPLOAD_SUCCESS.toString()) {
            // A String payload of "1" makes this post type 1 with value 4 to the upload screen.
            // Any other string is stored and forwarded through code 100 as type 2.
            if (msg.mObject as String == "1" || msg.mObject as String == "1") {
                EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 1, 4))
            } else {
                val message = Message()
                resultJson = msg.mObject.toString()
                message.what = 100
                mHandler.sendMessage(message)
            }
        } else if (msg.message == EventType.TOUCH_SMALL_BUTTON.toString()) {
            // The touch result is stored and checked by code 101, which calls changeStatus on the
            // current tab when TVUtil.resuleJson accepts it.
            val message = Message()
            resultJson = msg.mObject.toString()
            message.what = 101
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.SYN_UPLOAD_FAILURE.toString()) {
            //同步上传失败
            hideWaitDialog()
        } else if (msg.message == EventType.SYN_UPLOAD_OVER.toString()) {
            //上传全部完毕
            if (msg.mObject as Int == 1) {
                // A payload of 1 removes the upload fragment at once. Any other Int goes through
                // code 108, which also removes it and scrolls the current tab back to its header.
                removePostFragment()
            } else {
                val message = Message()
                message.what = 108
                mHandler.sendMessage(message)
            }
        } else if (msg.message == EventType.USERINFO_CONTENT_DATA_SUCCESS.toString()) {
            // Only logged; no state changes.
            LogX.e("----------->个人中心数据请求成功")
        } else if (msg.message == EventType.DELETE_USER_WORKS.toString()) {
            // Code 102 refreshes the current tab's adapter if TVUtil.resuleJson accepts the stored
            // result, and otherwise hides the dialog.
            val message = Message()
            resultJson = msg.mObject.toString()
            message.what = 102
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.NETWORK_EXCEPTION.toString()) {
            //网络异常 请求失败
            exceptionStatus = msg.mObject as Int
            LogX.e("exceptionStatus: $exceptionStatus")
            val message = Message()
            // For example, 404 leads to code 106 and the generic network_error toast. A value of
            // 205 or 206 leads to code 103 and its specific toast, and any other value leads to
            // code 103 with no toast. Every one of these paths ends by hiding the dialog.
            if (exceptionStatus == 404) {
                message.what = 106
            } else {
                message.what = 103
            }
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.SHOW_OR_HIDE_DIALOG_CENTER.toString()) {
            //标记对话框显示与隐藏
            val isShow = msg.mObject as Boolean
            LogX.e("显示或者隐藏对话框:$isShow")
            // The shared loading overlay is toggled here directly rather than through mHandler.
            if (isShow) {
                mVBind.alretraTVDialogLay.visibility = View.VISIBLE
            } else {
                mVBind.alretraTVDialogLay.visibility = View.GONE
            }
        } else if (msg.message == EventType.SHOW_PHOTO_DELETE_USER_WORKS.toString()) {
            // Code 107 asks the current tab to delete its selected item.
            val message = Message()
            message.what = 107
            mHandler.sendMessage(message)
        } else if (msg.message == EventType.SHARE_LINE.toString()) {
            val result = msg.mObject as String
            // The share result is passed to TVUtil.resuleShareJson and logged only while
            // TVUtil.shareViewTag is 0. The activity!! call throws if the fragment is detached.
            if (TVUtil.shareViewTag == 0) {
                LogX.e("返回分享链接：" + TVUtil.resuleShareJson(result, activity!!))
            }
        } else if (msg.message == EventType.DELETE_CENTER_USER_WORKS.toString()) {
            //请求到数据来删除列表信息(个人中心 刚刚上传的，没有上传同步服务器，还没有数据，，，，直接删除列表数据)
            mAlltopicsBean = msg.mObject as TVAllJson.AlltopicsBean
            // Code 109 removes the stored item from the current tab's list without a server round
            // trip.
            val message = Message()
            message.what = 109
            mHandler.sendMessage(message)
        }
    }

    /**
     * When run, it sends code 108 and then removes any copies of itself still queued on mHandler.
     */
    private val mRunnable = Runnable {
        val message = Message()
        message.what = 108
        mHandler.sendMessage(message)
        removeRunnable()
    }

    /**
     * All fragment and UI updates triggered by events go through this handler. The numbered codes
     * are private to this class: 0 refreshes the list, 100 to 102 handle sync and delete results,
     * 103 and 106 handle network errors, 104 and 105 handle the STS token, and 107 to 109 handle
     * list edits. Code 0 goes to the tab whose request it answers (arg1); each other branch routes
     * to the tab in TVUtil.fragmentCurrentPage at the time the message runs, not when the event was
     * posted.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            LogX.e("newTVFragment resultJson--->: $resultJson  ，msg.what：${msg.what}")
            when (msg.what) {
                // Recommend and follow dialogs are hidden directly, and updataFragment then hides
                // the current tab's dialog as well.
                0 -> {
                    mRecommendFragment?.hideWaitDialog()
                    mFollowFragment?.hideWaitDialog()
                    //更新列表数据
                    updataFragment(resultJson, msg.arg1)
                }
                // The stored sync result is forwarded to the upload screen as type 2.
                100 -> EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 2, resultJson))
                101 -> {
                    LogX.e("TVUtil.artworkID----> " + TVUtil.artworkID + "   " + resultJson + "  ,tag:" + TVUtil.fragmentCurrentPage)
                    // The result is acted on only when TVUtil.resuleJson returns true. Otherwise
                    // this code does nothing, unlike code 102, which hides the dialog on false.
                    if (TVUtil.resuleJson(resultJson)) {
                        when (TVUtil.fragmentCurrentPage) {
                            0 -> if (mRecommendFragment != null) {
                                mRecommendFragment!!.changeStatus()
                            }
                            1 -> if (mNewestFragment != null) {
                                mNewestFragment!!.changeStatus()
                            }
                            2 -> if (mFollowFragment != null) {
                                mFollowFragment!!.changeStatus()
                            }
                        }
                    }
                }
                102 -> {
                    //删除刷新
                    if (TVUtil.resuleJson(resultJson)) {
                        val currentPage = TVUtil.fragmentCurrentPage
                        LogX.e("删除成功==> $currentPage")
                        when (currentPage) {
                            0 -> if (mRecommendFragment != null) {
                                mRecommendFragment!!.updateAdapter()
                            }
                            1 -> if (mNewestFragment != null) {
                                mNewestFragment!!.updateAdapter()
                            }
                            2 -> if (mFollowFragment != null) {
                                mFollowFragment!!.updateAdapter()
                            }
                        }
                    } else {
                        hideWaitDialog()
                    }
                }
                103 -> {
                    // A toast appears only while this fragment is current, and only for 205 or
                    // 206. The dialog is hidden in every case.
                    if (isCurrent) {
                        if (exceptionStatus == 205) {
                            //当前服务器repeaterServer没有任何连接
                            app.toastUtil.showToast(
                                    activity as Context?,
                                    if (activity == null) null else activity!!.getResources().getString(R.string.alretra_501_setting_relay_timeout_notify))
                        } else {
                            if (exceptionStatus == 206) {
                                //当前服务器repeaterServerrequest无网络
                                app.toastUtil.showToast(
                                        activity as Context?,
                                        if (activity == null) null else activity!!.getResources().getString(R.string.alretra_person_user_no_network_notify)
                                )
                            }
                        }
                    }
                    hideWaitDialog()
                }
                // If the upload view has been opened since the last onResume, the refreshed token
                // goes to the upload screen as type 5. Otherwise the current tab requests its data
                // again.
                104 -> {
                    //需要重新获取token 再请求
                    if (isOpenUpoadView) {
                        //上传完成 更改发布按钮(重新同步)
                        EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 5, 1))
                    } else {
                        //通知 刷新列表数据的成功或者失败状态
                        if (TVUtil.fragmentCurrentPage == 0) {
                            mRecommendFragment!!.requestTvData(0)
                        } else if (TVUtil.fragmentCurrentPage == 1) {
                            mNewestFragment!!.requestTvData(1)
                        } else if (TVUtil.fragmentCurrentPage == 2) {
                            mFollowFragment!!.requestTvData(2)
                        }
                    }
                }
                105 -> {
                    //发布 按钮 token过期
                    EventBus.getDefault().post(UploadImageEvent(EventType.UPLOAD_IMAGE_OR_VIDEO.toString(), 4, 1))
                    // This requests STS again after expiry, passing true, unlike the call in
                    // initData.
                    app.stsAuthorization.getOSSUploadInfo(
                            VodUtil.httpstsServer,
                            VodUtil.stsFormBody(app),
                            true
                    )
                }
                106 -> {
                    // The same visibility gate as code 103, but with one generic network message.
                    if (isCurrent) {
                        app.toastUtil.showToast(
                                activity as Context?,
                                if (activity == null) null else activity!!.getResources().getString(R.string.network_error)
                        )
                    }

                    hideWaitDialog()
                }
                107 -> {
                    when (TVUtil.fragmentCurrentPage) {
                        0 -> if (mRecommendFragment != null) {
                            mRecommendFragment!!.deleteSelectItem()
                        }
                        1 -> if (mNewestFragment != null) {
                            mNewestFragment!!.deleteSelectItem()
                        }
                        2 -> if (mFollowFragment != null) {
                            mFollowFragment!!.deleteSelectItem()
                        }
                    }
                }
                // Removes the upload overlay, then scrolls the current tab back to its header.
                108 -> {
                    //添加 全部上传完毕 标记
                    removePostFragment()
                    // 列表置顶
                    when (TVUtil.fragmentCurrentPage) {
                        0 -> if (mRecommendFragment != null) {
                            mRecommendFragment!!.pullHeader()
                        }
                        1 -> if (mNewestFragment != null) {
                            mNewestFragment!!.pullHeader()
                        }
                        2 -> if (mFollowFragment != null) {
                            mFollowFragment!!.pullHeader()
                        }
                    }
                }
                109 -> {
                    //请求到数据来删除列表信息(个人中心 刚刚上传的，没有上传同步服务器，还没有数据，，，，直接删除列表数据)
                    val page = TVUtil.fragmentCurrentPage
                    LogX.e("删除成功==> $page")
                    when (page) {
                        0 -> if (mRecommendFragment != null) {
                            // The !! relies on DELETE_CENTER_USER_WORKS having set mAlltopicsBean
                            // before code 109 was sent.
                            mRecommendFragment!!.syncRemoveList(mAlltopicsBean!!)
                        }
                        1 -> if (mNewestFragment != null) {
                            mNewestFragment!!.syncRemoveList(mAlltopicsBean!!)
                        }
                        2 -> if (mFollowFragment != null) {
                            mFollowFragment!!.syncRemoveList(mAlltopicsBean!!)
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Removes every pending post of mRunnable from mHandler.
     */
    private fun removeRunnable() {
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * 隐藏等待对话框
     */
    private fun hideWaitDialog() {
        // Hides the shared overlay and the wait dialog of the tab in fragmentCurrentPage only; the
        // other tabs' dialogs are left as they are.
        mVBind.alretraTVDialogLay.visibility = View.GONE
        when (TVUtil.fragmentCurrentPage) {
            0 -> if (mRecommendFragment != null) {
                mRecommendFragment!!.hideWaitDialog()
            }
            1 -> if (mNewestFragment != null) {
                mNewestFragment!!.hideWaitDialog()
            }
            2 -> if (mFollowFragment != null) {
                mFollowFragment!!.hideWaitDialog()
            }
        }
    }

    /**
     * 刷新列表
     */
    private fun updataFragment(dataStr: String, page: Int) {
        // The tab is chosen by the page sent in the event (arg1), not by the visible tab. For
        // example, page 2 updates mFollowFragment even while tab 0 is showing. Page values outside
        // 0 to 2 update nothing but still hide the dialog.
        when (page) {
            0 -> if (mRecommendFragment != null) {
                mRecommendFragment!!.updateListData(dataStr, mCurIndeLoadModel)
            }
            1 -> if (mNewestFragment != null) {
                mNewestFragment!!.updateListData(dataStr, mCurIndeLoadModel)
            }
            2 -> if (mFollowFragment != null) {
                mFollowFragment!!.updateListData(dataStr, mCurIndeLoadModel)
            }
        }
        hideWaitDialog()
    }


    /**
     * Clears isOpenUpoadView so that code 104 goes back to refreshing the list. It also copies the
     * SWITH_TV_SERVICE preference (default false) into the global TVUtil.switchService, which
     * initData and the OSS_UPLOAD_SUCCESS branch read.
     */
    override fun onResume() {
        super.onResume()
        isOpenUpoadView = false
        val switchService = PreferenceUtils.getPrefBoolean(activity as Context?, "SWITH_TV_SERVICE", false)
        LogX.e("社区的服务器：" + switchService)
        TVUtil.switchService = switchService
    }

    /**
     * After unregistering, no new events reach onMessageEvent. Messages already queued on mHandler
     * are not removed here.
     */
    override fun onDestroy() {
        isStartActivity = false
        EventBus.getDefault().unregister(this)
        LogX.e("============onDestroy=======>")
        super.onDestroy()
    }

    override fun initPresenter(): BasePresenter? = null

    /**
     * app must be set before initData, because initData reads it. Registering before initData
     * means events posted while the tabs start up already reach onMessageEvent.
     */
    override fun initWidget() {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        if (arguments != null)
            mCurIndex = arguments!!.getInt(FIV_INDEX)
        EventBus.getDefault().register(this)
        initData()
    }
}
