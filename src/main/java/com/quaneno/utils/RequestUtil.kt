/*
 * Turns feed-item actions into server requests and screen launches, and updates local state once
 * the server replies. Follow, delete, favorite and like record a code in TVUtil.functionTag and
 * then send a form through app.synDataToService.synUploadInfo along with a numeric tag. Later,
 * changeStatus reads that same functionTag and TVUtil.touchItemPosition to decide which adapter
 * toggle to apply. Because this state is shared, a request call must come before the changeStatus
 * that reflects it.
 */
package com.quaneno.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.share.newManager.VideoViewPlayer
import com.quaneno.adapter.TVAdapter
import com.quaneno.bean.TVAllJson
import com.quaneno.ui.CommentTVActivity
import com.quaneno.ui.ShowPhotoTVActivity
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.quaneno.vodupload.util.VodUtil
import org.greenrobot.eventbus.EventBus

object RequestUtil {
    /**
     * Read once when the object first initializes, so the first access to RequestUtil throws if
     * AlretraDroneApplication.instance is still null.
     */
    private val app = AlretraDroneApplication.instance!!

    fun requestFollow(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        // The tag is set before the click check, so it changes even when isFastClick returns false
        // and no request is sent.
        TVUtil.functionTag = 0
        if (TVUtil.isFastClick(600)) {
            var follow = "0"
            // Sends the opposite of the current state: is_follow 0 sends "1", and any other value,
            // such as 1 or 2, sends "0".
            if (mAlltopicsBean.is_follow == 0) follow = "1"
            LogX.e("-------->关注 : $follow   , ${mAlltopicsBean.id}")
            LogX.e("synUploadInfo  3")
            app.synDataToService.synUploadInfo(VodUtil.followUrl(), VodUtil.followFormBody(app , mAlltopicsBean.publish_id , follow) , 3)
        }
    }

    fun requestDelete(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        TVUtil.functionTag = 1
        if (TVUtil.isFastClick(600)) {
            LogX.e("synUploadInfo  8")
            // Unlike the toggle requests, this one uses tag 8, and it sends the item id rather
            // than publish_id.
            app.synDataToService.synUploadInfo(VodUtil.deleteWorksUrl(), VodUtil.deleteWorksFormBody(app, mAlltopicsBean.id), 8)
        }
    }

    fun requestFavorite(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        TVUtil.functionTag = 2
        if (TVUtil.isFastClick(600)) {
            val isCollect = mAlltopicsBean.is_collect
            LogX.e("======>111isCollect：   $isCollect")
            // An is_collect of 0 gives favorite 1, and any other value gives 0; the number goes
            // into the form as a string.
            val favorite = if (isCollect == 0) 1 else 0
            LogX.e("======>222isCollect：   $favorite")
            LogX.e("synUploadInfo  3")
            app.synDataToService.synUploadInfo(VodUtil.collectionUrl(), VodUtil.favoriteFormBody(app, mAlltopicsBean.id, favorite.toString()), 3)
        }
    }

    fun requestLike(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        TVUtil.functionTag = 3
        if (TVUtil.isFastClick(600)) {
            // Same inversion rule as favorites, applied to is_nice.
            val favorite = if (mAlltopicsBean.is_nice == 0) 1 else 0
            LogX.e("======>点赞：   $favorite")
            LogX.e("synUploadInfo  3")
            app.synDataToService.synUploadInfo(VodUtil.linkUrl(), VodUtil.likeFormBody(app, mAlltopicsBean.id, favorite.toString()), 3)
        }
    }

    fun startComment(activity: Activity) {
        TVUtil.functionTag = 4
        if (TVUtil.isFastClick(1000)) {
            val notificationIntent = Intent(activity, CommentTVActivity::class.java)
            activity.startActivity(notificationIntent)
        }
    }


    /**
     * Sets no functionTag, so a later changeStatus still acts on whatever action was recorded
     * last.
     */
    fun startShowPhoto(activity: Activity, position: Int) {
        if (TVUtil.isFastClick(1000)) {
            val notificationIntent = Intent(activity, ShowPhotoTVActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("position", position)
            notificationIntent.putExtras(bundle)
            activity.startActivity(notificationIntent)
        }
    }

    /**
     * Builds the same extras as playTVVideo: tag 0 and the path, both read by VideoViewPlayer.
     */
    fun onPlayVideo(activity: Activity, videoPath: String) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("tag", 0)
        LogX.e("--播放路径---> $videoPath")
        bundle.putString("path", videoPath)
        intent.putExtras(bundle)
        intent.setClass(activity, VideoViewPlayer::class.java)
        activity.startActivity(intent)
    }

    fun playTVVideo(activity: Activity, videoPath: String) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("tag", 0)
        LogX.e("--播放路径---> $videoPath")
        bundle.putString("path", videoPath)
        intent.putExtras(bundle)
        intent.setClass(activity, VideoViewPlayer::class.java)
        activity.startActivity(intent)
    }


    fun startShowShareDialog(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        if (TVUtil.isFastClick(600)) {
            // Uses VodUtil.shareLine as the request tag, and the item is stored in TVUtil only
            // after the request has been handed off.
            app.synDataToService.synUploadInfo(VodUtil.shareTopic(), VodUtil.shareFormBody(app, mAlltopicsBean.id), VodUtil.shareLine)
            TVUtil.mAlltopicsBean = mAlltopicsBean
        }
    }


    fun changeStatus(mTVAdapter: TVAdapter, mListView: ListView, selectTag: Int) {
        val functionTag = TVUtil.functionTag
        LogX.e("=====更新适配器的状态====>" + functionTag + " ,:" + TVUtil.touchItemPosition)
        // Tags 1 (delete) and 4 (comment) match no branch, so no item toggles, but the list is
        // still refreshed and the event is still posted.
        when (functionTag) {
            0 -> mTVAdapter.changeFollowStatus(TVUtil.touchItemPosition)
            3 -> mTVAdapter.changeLikeStatus(TVUtil.touchItemPosition)
            2 -> mTVAdapter.changeFavoriteStatus(TVUtil.touchItemPosition)
        }
        LogX.e("=========>" + mListView)
        mTVAdapter.notifyDataSetChanged(mListView, TVUtil.touchItemPosition, selectTag)
        EventBus.getDefault().post(OSSMessageEvent(EventType.SHOW_PHOTO_STATUE.toString(), 0))
    }

    /**
     * The list type is read-only, but its beans are mutable, so the caller's items change in
     * place. Only an empty list is skipped, so position must be a valid index.
     */
    fun changeLikeStatus(datalist: List<TVAllJson.AlltopicsBean>, position: Int) {
        LogX.e("datalist size:$datalist  ,position:$position")
        if (datalist.size > 0) {
            // Any value other than 1 becomes 1, so for example 0 becomes 1 and 2 becomes 1.
            if (datalist[position].is_nice == 1) {
                datalist[position].is_nice = 0
            } else {
                datalist[position].is_nice = 1
            }
            LogX.e(" 是否点赞 ---> " + datalist[position].is_nice)
        }
    }

    fun changeFavoriteStatus(datalist: List<TVAllJson.AlltopicsBean>, position: Int) {
        if (datalist.size > 0) {
            if (datalist[position].is_collect == 1) {
                datalist[position].is_collect = 0
            } else {
                datalist[position].is_collect = 1
            }
            LogX.e(" 是否收藏 ---> " + datalist[position].is_collect)
        }
    }

    fun getUserInfoMessage() {
        // Casts AlretraDroneApplication.application directly instead of using app, so the cast
        // throws if it holds another type.
        app.synDataToService.synUploadInfo(VodUtil.userInfoUrl(), VodUtil.userInfoFormBody(AlretraDroneApplication.application as AlretraDroneApplication), VodUtil.requestUserInfoTag)
    }


    fun synDataToServer(type: String, des: String, videoid: String, imgName: String, requestType: Int) {
        // The caller's requestType becomes the tag, so whatever handles the reply must recognize
        // that value.
        app.synDataToService.synUploadInfo(VodUtil.vodSynUploadUrl(), VodUtil.synFormBody(app, type, des, videoid, imgName), requestType)
    }
}
