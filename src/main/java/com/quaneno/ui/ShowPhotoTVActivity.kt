/*
 * Shows one topic's images in a swipeable pager, together with its date, scrollable text and like
 * and favourite icons, and routes the buttons to sharing, comments, like and favourite requests
 * and a delete confirmation. The topic is element 0 of TVUtil.gridViewNumberList, copied into
 * imgBitmap when initView runs. initView registers with EventBus and onDestroy unregisters, so
 * onMessageEvent receives refresh, dialog-OK and share-link events while the screen exists. A page
 * listener keeps mCurrentPosition current, so sharing picks the image on screen.
 */
package com.quaneno.ui

import android.content.Intent
import android.text.method.ScrollingMovementMethod

import androidx.viewpager.widget.ViewPager

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.quaneno.base.BaseTVActivity
import com.quaneno.bean.TVAllJson
import com.quaneno.dialog.ConfirmDialog
import com.quaneno.utils.RequestUtil
import com.quaneno.utils.TVUtil
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import com.quaneno.widgets.imagezoom.ImageViewPagerAdapter

import kotlinx.android.synthetic.main.hubsan_tv_show_photo.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShowPhotoTVActivity : BaseTVActivity() {
    override fun getContentViewId(): Int = R.layout.quaneno_show_photo

    override fun initEvents() {
        initView()
    }

    /**
     * Holds a copy of the shared list; only element 0 is read, both at start and after each
     * refresh.
     */
    private val imgBitmap = ArrayList<TVAllJson.AlltopicsBean>()
    /**
     * One image address per pager page; the cast throws ClassCastException unless img_address is a
     * MutableList at runtime.
     */
    private var picSize: MutableList<String> = ArrayList()
    /**
     * Index of the page on screen, written only by onPageSelected and read by the share button.
     */
    private var mCurrentPosition = 0
    lateinit var resultJson: String
    var mAlltopicsBean: TVAllJson.AlltopicsBean = TVAllJson.AlltopicsBean()
    private fun initView() {
        EventBus.getDefault().register(this)
        val bundle = intent.extras
        bundle?.get("position").toString().toInt()
        // If gridViewNumberList is empty, imgBitmap[0] throws IndexOutOfBoundsException, so the
        // list must be filled before this activity starts.
        imgBitmap.addAll(TVUtil.gridViewNumberList)
        mAlltopicsBean = imgBitmap[0]
        picSize = imgBitmap[0].img_address as MutableList<String>
        tvShowPhotoDate.text = mAlltopicsBean.createtime
        tvShowPhotoDes.text = mAlltopicsBean.content
        likeStatus(mAlltopicsBean.is_nice)
        favoriteStatus(mAlltopicsBean.is_collect)
        // Lets a long description scroll inside its TextView instead of being cut off.
        tvShowPhotoDes.movementMethod = ScrollingMovementMethod.getInstance()
        val mImageViewPagerAdapter =
            ImageViewPagerAdapter(supportFragmentManager, picSize)
        mHackyViewPager.adapter = mImageViewPagerAdapter
        // Starts on the first image, which matches mCurrentPosition's initial 0.
        mHackyViewPager.currentItem = 0

        tvShowBackLay?.setOnClickListener {
            finish()
        }
        tvShowShareItem?.setOnClickListener {
            LogX.e("---------------分享---------------->")
            // Marks this screen as the share source; onMessageEvent handles SHARE_LINE only while
            // shareViewTag is 1.
            TVUtil.shareViewTag = 1
            // The share link is requested here, and its result is handled by the SHARE_LINE branch
            // of onMessageEvent.
            app.synDataToService.synUploadInfo(
                VodUtil.shareTopic(),
                VodUtil.shareFormBody(app, mAlltopicsBean.id),
                VodUtil.shareLine
            )
            TVUtil.mAlltopicsBean = mAlltopicsBean
            // Both branches pick the page on screen: after swiping to the third image,
            // mCurrentPosition is 2 and picSize[2] is shared.
            if (picSize.size > 1) {
                TVUtil.shareImageUrl = picSize[mCurrentPosition]
                LogX.e("TVUtil.shareImageUr000  --->  " + picSize[mCurrentPosition])
            } else {
                TVUtil.shareImageUrl = picSize[mCurrentPosition]
            }
        }

        tvShowMessageItem?.setOnClickListener {
            LogX.e("---------------回复消息---------------->")
            // The comment screen opens only when TVUtil.isFastClick(1000) returns true.
            if (TVUtil.isFastClick(1000)) {
                // The topic is stored in TVUtil before CommentTVActivity starts, so that screen
                // can read it.
                TVUtil.selectItemData(mAlltopicsBean)
                startActivity(Intent(this, CommentTVActivity::class.java))
            }
        }
        tvShowLikeItemLay?.setOnClickListener {
            LogX.e("mAlltopicsBean --点赞---》 " + mAlltopicsBean.is_nice)
            // The icon is not switched here; likeStatus runs again only when a SHOW_PHOTO_STATUE
            // event arrives.
            RequestUtil.requestLike(mAlltopicsBean)
        }
        tvShowFavoriteItemLay?.setOnClickListener {
            RequestUtil.requestFavorite(mAlltopicsBean)
        }
        tvShowDeleteItem?.setOnClickListener {
            LogX.e("======删除作品========")
            // Nothing is deleted here; the DIALOG_OK_BUTTON branch of onMessageEvent posts the
            // delete event and closes the screen.
            val confirmDialog = ConfirmDialog.newInstance(
                resources.getString(R.string.title_alert),
                resources.getString(R.string.quaneno_delete_favorite), "0"
            ).setMargin(60)
                .setOutCancel(false)
            confirmDialog.show(supportFragmentManager)
        }
        mHackyViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @Subscribe
    fun onMessageEvent(msg: OSSMessageEvent) {
        val message = msg.message
        // Each refresh replaces the list with the current one, so index 0 holds the refreshed
        // topic and like and favourite icons reflect that entry.
        if (message == EventType.SHOW_PHOTO_STATUE.toString()) {
            // Subscribers without a threadMode run on the posting thread, so view changes are
            // moved to the UI thread.
            runOnUiThread {
                imgBitmap.clear()
                imgBitmap.addAll(TVUtil.gridViewNumberList)
                mAlltopicsBean = imgBitmap[0]
                likeStatus(mAlltopicsBean.is_nice)
                favoriteStatus(mAlltopicsBean.is_collect)
            }
        } else if (message == EventType.DIALOG_OK_BUTTON.toString()) {
            // This activity also receives the event it posts, but its message matches none of
            // these branches, so nothing repeats.
            EventBus.getDefault()
                .post(
                    OSSMessageEvent(
                        EventType.SHOW_PHOTO_DELETE_USER_WORKS.toString(),
                        "1"
                    )
                )
            finish()
        } else if (message == EventType.SHARE_LINE.toString()) {
            // Throws ClassCastException if the event carries anything other than a String.
            val shareJson = msg.mObject as String
            if (TVUtil.shareViewTag == 1) {
                LogX.e("返回分享链接：" + TVUtil.resuleShareJson(shareJson, this))
            }
        }
    }

    /**
     * Only 1 shows the pressed drawable; 0 and any other value show the normal one.
     */
    private fun likeStatus(is_nice: Int) {
        LogX.e("****************>点赞状态  " + is_nice + " ")
        if (is_nice == 1) {
            tvShowLikeItem?.setImageResource(R.drawable.quaneno_link_pressed)
        } else {
            tvShowLikeItem?.setImageResource(R.drawable.quaneno_link_show_normal)
        }
    }

    private fun favoriteStatus(is_collect: Int) {
        LogX.e("****************>收藏状态  " + is_collect + " ")
        if (is_collect == 1) {
            tvShowFavoriteItem?.setImageResource(R.drawable.quaneno_favorite_pressed)
        } else {
            tvShowFavoriteItem?.setImageResource(R.drawable.quaneno_favorite_show_normal)
        }
    }

    override fun onDestroy() {
        // Unregistering first means no event reaches this activity while it is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
