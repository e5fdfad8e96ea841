/*
 * Shows a user's profile centre: a header with avatar, name and counters, and three switchable
 * lists (own works, favourites, likes) hosted as fragments in one container. Tab clicks,
 * pull-to-refresh and load-more pick a request URL by TVUtil.mCenterFragmentTag (0, 1 or 2) and
 * send it through app.synDataToService.synUploadInfo. Replies come back as OSSMessageEvent on
 * EventBus: onMessageEvent stores the payload in resultJson and posts a what code to mHandler,
 * which passes it to the fragment matching the tag. initEvents must register on EventBus before
 * initFragment sends the first request, and onDestroy unregisters and clears
 * TVUtil.enterCenterStatus.
 */
package com.quaneno.ui.center

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.PreferenceUtils
import com.alretra.drone.utils.Utils
import com.quaneno.base.BaseTVActivity
import com.quaneno.base.BaseTVFragment
import com.quaneno.bean.UserInfo
import com.quaneno.ui.UploadVodFragment
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.quaneno.widgets.MyScrollView
import com.bridalor.application.AlretraApplication
import com.jpush.ExampleUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.hubsan_tv_center_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements MyScrollView.OnScrollViewListener so onScrollChanged can fade the title bar and show
 * the floating tab bar as the page scrolls.
 */
class TVCenterTVActivity : BaseTVActivity(), MyScrollView.OnScrollViewListener {
    /**
     * The fragment now shown in tvContainer, which switchContent hides on the next switch;
     * initFragment sets it before changeArtwork dereferences it with !!.
     */
    private var mCurrentTVFragment: BaseTVFragment? = null

    private var mArtworkFragment: ArtworkTVFragment? = null
    private var mLikeFragment: LikeTVFragment? = null
    private var mFavoriteFragment: FavoriteTVFragment? = null
    /**
     * Assigned only in getUserInfoData from the launching intent; reading it earlier throws
     * UninitializedPropertyAccessException. The MSG_ZERO branch declares a local of the same name
     * and does not touch this field.
     */
    lateinit var mUserInfo: UserInfo

    /**
     * Set only by addFragment; calling removeFragment, or receiving SELECT_VOD_PATH_EXIT, before
     * any addFragment throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadvodFragment: UploadVodFragment

    /**
     * One shared slot written by onMessageEvent and read later by handleMessage; the handler reads
     * whatever value is current when it runs, so a later event that arrives before an earlier
     * message is handled replaces the earlier payload.
     */
    private var resultJson = ""
    /**
     * Read from preferences when the activity object is constructed, before initEvents runs;
     * supplies the avatar URL and the nickname or username shown in the header and the title bar.
     */
    private val userInfo: UserInfoResponse = PreferenceUtils.getPrefUserInfo(AlretraApplication.baseApp as AlretraDroneApplication)
    private var resultUserInfoJson: String? = null

    /**
     * what codes for mHandler; onMessageEvent maps each event type to exactly one of them.
     */
    private var MSG_ZERO = 0
    private val MSG_ONE = 1
    private val MSG_TWO = 2
    private val MSG_THREE = 3
    private val MSG_FOUR = 4
    private val MSG_FIVE = 5
    private val MSG_SIX = 6
    private val MSG_SEVEN = 7
    private val MSG_EIGHT = 8
    private val mHandler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            LogX.e("返回的结果：--> $resultJson")
            when (msg.what) {
                MSG_ZERO//刷新个人中心
                -> {
                    // The header counters are parsed and replaced only when TVUtil.resuleJson
                    // accepts the payload; otherwise the values written earlier stay on screen.
                    if (TVUtil.resuleJson(resultJson)) {
                        val mUserInfo: UserInfo = Gson().fromJson(resultJson, UserInfo::class.java)
                        LogX.e("  ---->LV " + mUserInfo.level + "    ," + mUserInfo.follow)
                        tvCenterUserLevel.text = "LV " + mUserInfo.level
                        tvCenterUserArtwork.text = mUserInfo.artwork.toString()
                        tvCenterUserFans.text = mUserInfo.fans.toString()
                        tvCenterUserFollow.text = mUserInfo.follow
                    }
                }
                // The code was chosen in onMessageEvent from the tag at event time, so each list
                // receives only replies that arrived while its tab was selected; a fragment that
                // is still null is skipped.
                MSG_ONE -> {
                    if (mArtworkFragment != null) {
                        mArtworkFragment!!.updateAdapterData(resultJson)
                    }
                }
                MSG_TWO -> {
                    if (mFavoriteFragment != null) {
                        mFavoriteFragment!!.updateAdapterData(resultJson)
                    }
                }
                MSG_THREE -> {
                    if (mLikeFragment != null) {
                        mLikeFragment!!.updateAdapterData(resultJson)
                    }
                }
            //点赞收藏更新数据
                MSG_FOUR -> {
                    if (TVUtil.resuleJson(resultJson)) {
                        LogX.e("------个人中心---tag---->  " + TVUtil.mCenterFragmentTag)
                        when (TVUtil.mCenterFragmentTag) {
                            0 -> if (mArtworkFragment != null) {
                                mArtworkFragment!!.changeStatus()
                            }
                            1 -> if (mFavoriteFragment != null) {
                                mFavoriteFragment!!.changeStatus()
                            }
                            2 -> if (mLikeFragment != null) {
                                mLikeFragment!!.changeStatus()
                            }
                        }
                    }
                }
            //删除数据后重新加载数据
                MSG_FIVE -> {
                    // The loading overlay shown by MSG_SIX is hidden before the result check, so a
                    // rejected delete reply still clears it.
                    isShowLodingDialog(false)
                    if (TVUtil.resuleJson(resultJson)) {
                        LogX.e("tag==>" + TVUtil.mCenterFragmentTag)
                        when (TVUtil.mCenterFragmentTag) {
                            0 -> if (mArtworkFragment != null) {
                                mArtworkFragment!!.updateAdapter()

                            }
                            1 -> if (mFavoriteFragment != null) {
                                mFavoriteFragment!!.updateAdapter()
                            }
                            2 -> if (mLikeFragment != null) {
                                mLikeFragment!!.updateAdapter()
                            }
                        }
                    }

                }
            //删除提示框点击确定删除
                MSG_SIX -> {
                    // Without a connection no delete starts and the overlay is not shown, only a
                    // toast; with one, the overlay stays up until a DELETE_USER_WORKS reply
                    // (MSG_FIVE) or a NETWORK_EXCEPTION event (MSG_EIGHT) hides it.
                    if (ExampleUtil.isConnected(app)) {
                        isShowLodingDialog(true)
                        when (TVUtil.mCenterFragmentTag) {
                            0 -> if (mArtworkFragment != null) {
                                mArtworkFragment!!.deleteFavorite()

                            }
                            1 -> if (mFavoriteFragment != null) {
                                mFavoriteFragment!!.deleteFavorite()
                            }
                            2 -> if (mLikeFragment != null) {
                                mLikeFragment!!.deleteFavorite()
                            }
                        }
                    } else {
                        app.getToastUtil().showToast(app, resources?.getString(R.string.network_error))
                    }


                }
            //退出上传视频界面
                MSG_SEVEN -> {
                    LogX.e("----------------->退出上传视频界面！")
                    removeFragment()
                }
            //显示网络异常的错误信息
                MSG_EIGHT -> {
                    // NETWORK_EXCEPTION is posted both when a request fails and when an action is
                    // refused offline; the toast appears only if the device really is offline, but
                    // the overlay is hidden in every case.
                    if (!ExampleUtil.isConnected(app)) {
                        app.getToastUtil().showToast(app, resources?.getString(R.string.network_error))
                    }
                    isShowLodingDialog(false)
                }


            }
            super.handleMessage(msg)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.quaneno_center_main
    }

    /**
     * Order matters: registration comes first so replies to the request that initFragment triggers
     * through changeArtwork have a subscriber. enterCenterStatus stays true until onDestroy, and
     * the header takes focus so the screen does not open on a list item.
     */
    @SuppressLint("RestrictedApi")
    override fun initEvents() {
        EventBus.getDefault().register(this)
        TVUtil.enterCenterStatus = true
        tvCenterUserInfo.isFocusable = true
        tvCenterUserInfo.isFocusableInTouchMode = true
        tvCenterUserInfo.requestFocus()
        initFragment()
        LogX.e("============>TVCenterTVActivity  initEvents ")
        selectClickListener()

    }

    //初始化Fragment
    private fun initFragment() {
        // All three fragments are created up front, but only the works fragment is added here; the
        // other two are added on their first selection by switchContent.
        mArtworkFragment = ArtworkTVFragment()
        mFavoriteFragment = FavoriteTVFragment()
        mLikeFragment = LikeTVFragment()
        mCurrentTVFragment = mArtworkFragment
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.add(R.id.tvContainer, mArtworkFragment!!)
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that the transaction may be missing if that state is later restored.
        transaction.commitAllowingStateLoss()
        //ScrollView滑动事件加载
        scrollView.setOnScrollViewListener(this)
        // mCurrentTVFragment already equals mArtworkFragment, so switchContent returns at once;
        // this call only sets tag 0, list mode, the tab icons and the first works request.
        changeArtwork()
        val faceUrl = userInfo.facesmall
        LogX.e("头像---》$faceUrl")
        Glide.with(this).load(faceUrl).apply(TVUtil.getRequestOptions()).into(tvCenterUserPhoto)
        // An empty app_nick falls back to username; the same rule is repeated for the title bar in
        // onScrollChanged.
        if (userInfo.app_nick.length == 0) {
            tvCenterUserName.text = userInfo.username
        } else {
            tvCenterUserName.text = userInfo.app_nick
        }

        setpullrefresh()
        getUserInfoData()


    }

    /**
     * The launching activity must pass the user as JSON under the "mUserInfo" extra; the header
     * counters are filled only when the parsed code is 200, otherwise they stay as laid out until
     * a USERINFO_TITLE_DATA_SUCCESS reply.
     */
    private fun getUserInfoData() {
        val mUserInfoResult = intent.getStringExtra("mUserInfo")
        mUserInfo = Gson().fromJson(mUserInfoResult, UserInfo::class.java)

        if (mUserInfo.code == 200) {
            tvCenterUserLevel.text = "Lv：" + mUserInfo.level
            tvCenterUserArtwork.text = mUserInfo.artwork
            tvCenterUserFans.text = mUserInfo.fans.toString()
            tvCenterUserFollow.text = mUserInfo.follow
        }

    }

    //刷新控件加载
    private fun setpullrefresh() {
        //下拉刷新控件加载
        if (refreshLayout != null) {
            (refreshLayout.setRefreshHeader(MaterialHeader(this).setColorSchemeColors(resources.getColor(R.color.colorPrimary)).setShowBezierWave(false)))
        }

        // Pull-to-refresh: offline, the spinner is stopped and a NETWORK_EXCEPTION event is
        // posted, which returns through onMessageEvent as MSG_EIGHT. Online, the selected fragment
        // resets through refreshNewData and the first page is requested with an empty id; the
        // reply arrives as USERINFO_CONTENT_DATA_SUCCESS.
        if (refreshLayout != null) {
            //下拉刷新操作
            (refreshLayout.setOnRefreshListener({
                if (!ExampleUtil.isConnected(app)) {
                    TVUtil.finishRefresh(refreshLayout)
                    EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
                } else {
                    LogX.e("============> 下拉刷新 " + TVUtil.mCenterFragmentTag)
                    LogX.e("synUploadInfo  7")
                    if (TVUtil.mCenterFragmentTag == 0) {
                        if (mArtworkFragment != null) {
                            mArtworkFragment!!.refreshNewData()
                        }
                        app.synDataToService.synUploadInfo(VodUtil.ownWorksUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
                    } else if (TVUtil.mCenterFragmentTag == 1) {
                        if (mFavoriteFragment != null) {
                            mFavoriteFragment!!.refreshNewData()
                        }
                        app.synDataToService.synUploadInfo(VodUtil.collectUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
                    } else if (TVUtil.mCenterFragmentTag == 2) {
                        if (mLikeFragment != null) {
                            mLikeFragment!!.refreshNewData()
                        }
                        app.synDataToService.synUploadInfo(VodUtil.niceUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
                    }
                    if (refreshLayout != null) {
                        // finishRefresh with 3000 closes the header after a 3000 ms delay whether
                        // or not the reply has arrived.
                        refreshLayout.finishRefresh(3000)
                    }
                }

            }))
        }
        //上拉加载控件加载
        if (refreshLayout != null) {
            (refreshLayout.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale)))
        }
        if (refreshLayout != null) {
            // Load-more: the selected fragment's loadMoreData returns the id passed as the paging
            // argument to the next request. If the fragment is null, uid stays null and
            // uid.toString() sends the text "null"; any exception while building or sending the
            // request is printed and load-more is still finished.
            refreshLayout.setOnLoadMoreListener {
                LogX.e("============> 上拉加载---> " + TVUtil.mCenterFragmentTag)
                if (!ExampleUtil.isConnected(app)) {
                    TVUtil.finishRefresh(refreshLayout)
                    EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
                } else {
                    try {
                        var uid: String? = null
                        if (TVUtil.mCenterFragmentTag == 0) {
                            if (mArtworkFragment != null) {
                                uid = mArtworkFragment!!.loadMoreData()
                            }
                            LogX.e("最后的ID---> " + uid)
                            LogX.e("synUploadInfo  7")
                            app.synDataToService.synUploadInfo(VodUtil.ownWorksUrl(), VodUtil.newAirworkFormBody(app, uid.toString()), 7)
                        } else if (TVUtil.mCenterFragmentTag == 1) {
                            if (mFavoriteFragment != null) {
                                uid = mFavoriteFragment!!.loadMoreData()

                            }
                            app.synDataToService.synUploadInfo(VodUtil.collectUrl(), VodUtil.newAirworkFormBody(app, uid.toString()), 7)
                        } else if (TVUtil.mCenterFragmentTag == 2) {
                            if (mLikeFragment != null) {
                                uid = mLikeFragment!!.loadMoreData()
                            }
                            app.synDataToService.synUploadInfo(VodUtil.niceUrl(), VodUtil.newAirworkFormBody(app, uid.toString()), 7)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogX.e("mAlltopicsBean?.id---->  ")
                    if (refreshLayout != null) {
                        // The footer closes after a 2000 ms delay, independent of the reply.
                        refreshLayout.finishLoadMore(2000)
                    }
                }

            }
        }

    }

    /**
     * Example: header 600 px and title bar 120 px give mHeight 480. At scrollY 240 the bar is half
     * faded (alpha 127) with the name shown; from 480 on the floating tab bar and divider appear.
     * If mHeight is zero or negative, 1..mHeight is empty, so any positive scroll goes straight to
     * the opaque branch and the division never runs.
     */
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldx: Int, oldY: Int) {
        val LLuserInfoHeight = tvCenterUserInfo.height
        val titLayHeight = tvTitleLay.height
        //滚动条滑动距离在(0,LLuserInfoHeight-titLayHeight)之间时改变titLayHeight的背景色。
        val mHeight = LLuserInfoHeight - titLayHeight
        if (scrollY >= mHeight) {
            ll_sus_tab.visibility = View.VISIBLE
            title_divider.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the floating bar's space in the layout while hiding it; the divider
            // uses GONE and gives up its space.
            ll_sus_tab.visibility = View.INVISIBLE
            title_divider.visibility = View.GONE
        }

        if (scrollY <= 0) {
            tvTitleLay.setBackgroundColor(0x00000000)
            //标题设置
            tvCenterTitleName.text = ""
        } else if (scrollY in 1..mHeight) { //滑动距离小于mHeight时，渐变
            // Alpha grows linearly from near 0 at scrollY 1 to 255 at mHeight; toInt truncates, so
            // 255 * 0.5 = 127.5 becomes 127.
            val alpha = (255 * (scrollY.toFloat() / mHeight)).toInt()
            tvTitleLay.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            tvCenterTitleName.setTextColor(Color.argb(alpha, 0, 0, 0))
            if (userInfo.app_nick.length == 0) {
                tvCenterTitleName.text = userInfo.username
            } else {
                tvCenterTitleName.text = userInfo.app_nick
            }
        } else {
            tvTitleLay.setBackgroundColor(Color.argb(255, 255, 255, 255))
            tvCenterTitleName.setTextColor(Color.argb(255, 0, 0, 0))
        }


    }

    /**
     * ll_tab and ll_sus_tab contain the same child ids, so every handler is attached twice, and
     * both bars run the same methods, which keep their icons in step.
     */
    private fun selectClickListener() {
        //返回栏跳转至主页面
        tvCenterTitleBack.setOnClickListener {
            finish()

        }

        tvCenterTitleEdit.visibility = View.GONE
        //点击编辑资料
        tvCenterTitleEdit.setOnClickListener {
            if (Utils.isH507ECameraRec(800)) {
                return@setOnClickListener
            }


        }

        //点击作品
        ll_tab.findViewById<LinearLayout>(R.id.tvCenterArtworkLay).setOnClickListener {
            changeArtwork()

        }

        //点击收藏
        ll_tab.findViewById<LinearLayout>(R.id.tvCenterFavoriteLay).setOnClickListener {
            changeFavorite()


        }

        //点击赞
        ll_tab.findViewById<LinearLayout>(R.id.tvCenterLikeLay).setOnClickListener {
            changeLike()
        }
        //点击切换listView
        ll_tab.findViewById<LinearLayout>(R.id.tvCenterChangeListviewLay).setOnClickListener {
            LogX.e("====》切换至listview:   " + TVUtil.mCenterFragmentTag)
            changeListViewOrGridView(true)
        }
        //点击切换GridView
        ll_tab.findViewById<LinearLayout>(R.id.tvCenterChangeGridviewLay).setOnClickListener {
            LogX.e("====》切换至gridview:   " + TVUtil.mCenterFragmentTag)
            changeListViewOrGridView(false)
        }

        //悬浮框
        //点击作品
        ll_sus_tab.findViewById<LinearLayout>(R.id.tvCenterArtworkLay).setOnClickListener {
            changeArtwork()

        }

        //点击收藏
        ll_sus_tab.findViewById<LinearLayout>(R.id.tvCenterFavoriteLay).setOnClickListener {
            changeFavorite()


        }

        //点击赞
        ll_sus_tab.findViewById<LinearLayout>(R.id.tvCenterLikeLay).setOnClickListener {
            changeLike()
        }
        //点击切换listView
        ll_sus_tab.findViewById<LinearLayout>(R.id.tvCenterChangeListviewLay).setOnClickListener {
            LogX.e("====》切换至listview:   " + TVUtil.mCenterFragmentTag)
            changeListViewOrGridView(true)
        }
        //点击切换GridView
        ll_sus_tab.findViewById<LinearLayout>(R.id.tvCenterChangeGridviewLay).setOnClickListener {
            LogX.e("====》切换至gridview:   " + TVUtil.mCenterFragmentTag)
            changeListViewOrGridView(false)

        }
    }

    /*
   添加上传视频
    */
    fun addFragment() {
        // Each call builds a new UploadVodFragment into testUploadVodLayout and overwrites the
        // field, so removeFragment removes only the most recently added one.
        uploadvodFragment = UploadVodFragment()
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.add(R.id.testUploadVodLayout, uploadvodFragment).commitAllowingStateLoss()

    }

    /*
    移除上传视频
     */
    fun removeFragment() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.remove(uploadvodFragment).commitAllowingStateLoss()

    }

    /**
     * 切换页面路由
     */
    fun switchContent(fromTVFragment: BaseTVFragment, toTVFragment: BaseTVFragment) {
        // Passing the same fragment twice does nothing. Otherwise the old one is hidden rather
        // than removed, so every fragment keeps its views and data between tab switches, and the
        // new one is added the first time and only shown after that.
        if (fromTVFragment != toTVFragment) {
            //先判断toTVFragment是否已经添加，没有添加才添加，否则只show
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.hide(fromTVFragment)
            if (!toTVFragment.isAdded) {
                transaction.add(R.id.tvContainer, toTVFragment)//直接add
            } else {
                transaction.show(toTVFragment)//直接show
            }
            transaction.commitAllowingStateLoss()
            // Updated after commit so the next switch hides the fragment shown now.
            mCurrentTVFragment = toTVFragment
        }

    }

    /*
    切换listView或者GridView
     */
    private fun changeListViewOrGridView(listOrGrid: Boolean) {
        // true selects list layout and false grid; the tag picks which fragment changes, and the
        // icons in both bars change even if that fragment is null. A tag outside 0..2 changes
        // nothing.
        when (TVUtil.mCenterFragmentTag) {
            0//作品
            -> {
                if (mArtworkFragment != null) {
                    mArtworkFragment!!.changeToListOrGrid(listOrGrid)
                }
                changeViewStatus(listOrGrid)
            }
            1 -> {
                if (mFavoriteFragment != null) {
                    mFavoriteFragment!!.changeToListOrGrid(listOrGrid)
                }
                changeViewStatus(listOrGrid)
            }
            2 -> {
                if (mLikeFragment != null) {
                    mLikeFragment!!.changeToListOrGrid(listOrGrid)
                }
                changeViewStatus(listOrGrid)
            }
        }
    }

    /*
    切换显示图片
     */
    private fun changeViewStatus(listOrGrid: Boolean) {
        // The pressed icon marks the active layout: list pressed with grid normal for true, the
        // reverse for false, in both tab bars.
        if (listOrGrid) {
            ll_sus_tab.findViewById<ImageView>(R.id.tvCenterChangeListview).setImageResource(R.drawable.husban_tv_center_change_listview_pressed)
            ll_sus_tab.findViewById<ImageView>(R.id.tvCenterChangeGridview).setImageResource(R.drawable.husban_tv_center_change_gridview_normal)
            ll_tab.findViewById<ImageView>(R.id.tvCenterChangeListview).setImageResource(R.drawable.husban_tv_center_change_listview_pressed)
            ll_tab.findViewById<ImageView>(R.id.tvCenterChangeGridview).setImageResource(R.drawable.husban_tv_center_change_gridview_normal)
        } else {
            ll_sus_tab.findViewById<ImageView>(R.id.tvCenterChangeListview).setImageResource(R.drawable.husban_tv_center_change_listview_normal)
            ll_sus_tab.findViewById<ImageView>(R.id.tvCenterChangeGridview).setImageResource(R.drawable.husban_tv_center_change_gridview_pressed)
            ll_tab.findViewById<ImageView>(R.id.tvCenterChangeListview).setImageResource(R.drawable.husban_tv_center_change_listview_normal)
            ll_tab.findViewById<ImageView>(R.id.tvCenterChangeGridview).setImageResource(R.drawable.husban_tv_center_change_gridview_pressed)
        }

    }

    /*
    切换作品
     */
    @SuppressLint("RestrictedApi")
    private fun changeArtwork() {
        // switchContent must run first, while mCurrentTVFragment still names the old tab; the tag
        // is set before changeListViewOrGridView so the reset to list mode goes to the new
        // fragment. Every tab switch therefore returns to list layout.
        switchContent(mCurrentTVFragment!!, mArtworkFragment!!)
        TVUtil.mCenterFragmentTag = 0
        changeListViewOrGridView(true)
        ll_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_pressed)
        ll_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.VISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_normal)
        ll_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.INVISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_normal)
        ll_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.INVISIBLE

        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_pressed)
        ll_sus_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.VISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.INVISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.INVISIBLE
        // Offline, only a NETWORK_EXCEPTION event is posted and the old list stays. Online, the
        // works list is emptied, the first page is requested with an empty id and the fragment's
        // loading dialog is shown until its reply arrives.
        if (!ExampleUtil.isConnected(this)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            if (mArtworkFragment != null) {
                if (mArtworkFragment!!.centerDataList != null) {
                    mArtworkFragment!!.centerDataList!!.clear()
                }
            }
            LogX.e("synUploadInfo  7")
            app.synDataToService.synUploadInfo(VodUtil.ownWorksUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
            mArtworkFragment?.showOrHideDialog(true)
        }
    }

    /*
    切换收藏
     */
    @SuppressLint("RestrictedApi")
    private fun changeFavorite() {
        // Same steps as changeArtwork with tag 1, the favourite icons pressed and the request sent
        // to collectUrl.
        switchContent(mCurrentTVFragment!!, mFavoriteFragment!!)
        TVUtil.mCenterFragmentTag = 1
        changeListViewOrGridView(true)
        ll_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_normal)
        ll_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.INVISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_pressed)
        ll_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.VISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_normal)
        ll_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.INVISIBLE

        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.INVISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_pressed)
        ll_sus_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.VISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.INVISIBLE
        if (!ExampleUtil.isConnected(this)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {

            LogX.e("synUploadInfo  7")
            app.synDataToService.synUploadInfo(VodUtil.collectUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
            mFavoriteFragment?.showOrHideDialog(true)
        }

    }

    /*
   切换赞
    */
    @SuppressLint("RestrictedApi")
    private fun changeLike() {
        // Same steps as changeArtwork with tag 2, the like icons pressed, the like list emptied
        // and the request sent to niceUrl.
        switchContent(mCurrentTVFragment!!, mLikeFragment!!)
        TVUtil.mCenterFragmentTag = 2
        changeListViewOrGridView(true)
        ll_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_normal)
        ll_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.INVISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_normal)
        ll_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.INVISIBLE
        ll_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_pressed)
        ll_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.VISIBLE

        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterArtwork).setImageResource(R.drawable.husban_tv_center_artwork_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterArtworkPage).visibility = View.INVISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterFavorite).setImageResource(R.drawable.quaneno_favorite_normal)
        ll_sus_tab.findViewById<View>(R.id.tvCenterFavoritePage).visibility = View.INVISIBLE
        ll_sus_tab.findViewById<ImageView>(R.id.tvCenterLike).setImageResource(R.drawable.quaneno_link_pressed)
        ll_sus_tab.findViewById<View>(R.id.tvCenterLikePage).visibility = View.VISIBLE
        if (!ExampleUtil.isConnected(this)) {
            EventBus.getDefault().post(OSSMessageEvent(EventType.NETWORK_EXCEPTION.toString(), 404))
        } else {
            if (mLikeFragment != null) {
                if (mLikeFragment!!.centerDataList != null) {
                    mLikeFragment!!.centerDataList!!.clear()
                }
            }
            LogX.e("synUploadInfo  7")
            app.synDataToService.synUploadInfo(VodUtil.niceUrl(), VodUtil.newAirworkFormBody(app, ""), 7)
            mLikeFragment?.showOrHideDialog(true)
        }

    }

    /*
    eventbus 接收数据
     */
    @Subscribe
    fun onMessageEvent(msg: OSSMessageEvent) {
        // A new Message is built for each event; its what defaults to 0, so when the content-reply
        // branch sees a tag outside 0..2 the payload is handled as MSG_ZERO, a header refresh.
        val mHandlerMessage = Message()
        if (msg.message == EventType.USERINFO_TITLE_DATA_SUCCESS.toString()) {
            resultJson = msg.mObject.toString()
            mHandlerMessage.what = MSG_ZERO
            mHandler.sendMessage(mHandlerMessage)
        } else if (msg.message == EventType.USERINFO_CONTENT_DATA_SUCCESS.toString()) {
            resultJson = msg.mObject.toString()
            LogX.e("----------->个人中心数据请求成功22222222222222")
            when (TVUtil.mCenterFragmentTag) {
                0 -> mHandlerMessage.what = MSG_ONE
                1 -> mHandlerMessage.what = MSG_TWO
                2 -> mHandlerMessage.what = MSG_THREE
            }
            mHandler.sendMessage(mHandlerMessage)

        } else if (msg.message == EventType.TOUCH_SMALL_BUTTON.toString()) {//关注和点赞收藏的数据请求成功之后刷新数据
            resultJson = msg.mObject.toString()
            mHandlerMessage.what = MSG_FOUR
            mHandler.sendMessage(mHandlerMessage)

        } else if (msg.message == EventType.DELETE_USER_WORKS.toString()) {//点击删除列表
            resultJson = msg.mObject.toString()
            mHandlerMessage.what = MSG_FIVE
            mHandler.sendMessage(mHandlerMessage)
            LogX.e("=====================>删除成功")
        } else if (msg.message == EventType.DIALOG_OK_BUTTON.toString()) {//删除提示框点击确定
            mHandlerMessage.what = MSG_SIX
            mHandler.sendMessage(mHandlerMessage)
        } else if (msg.message == EventType.SELECT_VOD_PATH_EXIT.toString()) {//退出上传视频界面
            val msg1 = Message()
            msg1.what = MSG_SEVEN
            mHandler.sendMessage(msg1)
        } else if (msg.message == EventType.SHOW_OR_HIDE_DIALOG_CENTER.toString()) {
            // Handled here without mHandler; mObject must be a Boolean or the cast throws
            // ClassCastException.
            isShowLodingDialog(msg.mObject as Boolean)
        } else if (msg.message == EventType.NETWORK_EXCEPTION.toString()) {//显示网络异常的错误信息
            msg.mObject as Int
            mHandlerMessage.what = MSG_EIGHT
            mHandler.sendMessage(mHandlerMessage)
        } else if (msg.message == EventType.SHARE_LINE.toString()) {//获取分享参数
            val result = msg.mObject as String
            // The share reply is passed to TVUtil.resuleShareJson only when shareViewTag is 2; any
            // other value drops it.
            if (TVUtil.shareViewTag == 2) {
                LogX.e("返回分享链接：" + TVUtil.resuleShareJson(result, this))
            }

        }

    }

    /*
     处理进度条dialog的显示和隐藏
     */
    private fun isShowLodingDialog(isShow: Boolean) {
        // GONE removes the overlay from the layout entirely, rather than only hiding it.
        if (isShow) {
            alretraTVCenDialogLay.visibility = View.VISIBLE
        } else {
            alretraTVCenDialogLay.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        // The flag set in initEvents is cleared, and unregistering stops the bus from holding this
        // activity or delivering events to it after destruction.
        TVUtil.enterCenterStatus = false
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
