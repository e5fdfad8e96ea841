/*
 * Holds shared state for the topic and video screens as a singleton and gathers helpers that parse
 * server JSON replies, format durations, debounce clicks, hide the soft keyboard, track the STS
 * timestamp in preferences, grab and save video thumbnails, and build Glide options. The share
 * path runs through shared fields: mAlltopicsBean must be assigned and setShareImageUrl called
 * before resuleShareJson. On a code "200" reply, resuleShareJson writes shareUrl and then calls
 * showDialog, which reads all three. setStsUpdateTime must run before stsIsOverdue gives a
 * meaningful answer, since an unset timestamp reads as 0.
 */
package com.quaneno.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.PreferenceUtils
import com.quaneno.bean.TVAllJson
import com.quaneno.selectpic.SelectPhotoEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object TVUtil {

    /**
     * Read by showDialog; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAlltopicsBean: TVAllJson.AlltopicsBean
    var selectTouchModel: Int = 0 //触摸列表中的条目显示多图选择的按钮
    /**
     * Request codes passed to startActivityForResult. The caller's onActivityResult must compare
     * against these same values, and because they are var, changing them changes the code sent.
     */
    var PHOTO_REQUEST_CAREMA = 1//相机
    var PHOTO_REQUEST_GALLERY = 2//相册
    /**
     * Initial capacity 9. Duplicates are judged by SelectPhotoEntity's equals and hashCode.
     */
    var selectedPhotosSet = HashSet<SelectPhotoEntity>(9)

    var enterCenterStatus = false//当前是否 进入的 个人中心详情

    var shareViewTag = 0 //分享的界面区别

    var mCenterFragmentTag = 0 //我的Fragment 状态切换标识

    var fragmentCurrentPage = 0//当前选中的是哪个Fragment

    var gridViewNumberList = ArrayList<TVAllJson.AlltopicsBean>()//发送成功返回的 结果
    var functionTag = -1//用来判断 弹出对话框操作的是哪个调用的

    /**
     * selectItemData keeps this at the single most recently selected item.
     */
    var listItemList: MutableList<TVAllJson.AlltopicsBean> = mutableListOf()
    var artworkID: String = ""

    var switchService = false
    var LODING_RESOUR_TYPE = false
    /**
     * Shared by every caller of isFastClick, so a tap on any view restarts the interval for all of
     * them.
     */
    private var lastClickTime: Long = 0//上次点击的时间
    var touchItemPosition = -1//记录触摸时是哪条的 触摸事件
    /**
     * shareUrl is written by resuleShareJson and shareImageUrl by setShareImageUrl; showDialog
     * reads both.
     */
    var shareUrl = ""
    var shareImageUrl = ""

    /**
     * 记录选中的条目数据
     */
    fun selectItemData(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        // Clearing first means only the latest selection remains.
        listItemList.clear()
        listItemList.add(mAlltopicsBean)
    }

    /**
     * 调起系统相册
     */
    fun galleryPhoto(context: Activity) {
        // The picked image comes back to the activity's onActivityResult under
        // PHOTO_REQUEST_GALLERY.
        val localIntent = Intent("android.intent.action.PICK")
        localIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.startActivityForResult(localIntent, PHOTO_REQUEST_GALLERY)
    }

    /**
     * 防止快速连续点击
     */
    fun isFastClick(tiem: Int): Boolean {
        // Returns true when at least tiem ms have passed since the previous call. The first call
        // always passes because lastClickTime starts at 0. The timestamp updates even on a
        // rejected call: with tiem 500 and taps at 1000 and 1300, the second tap returns false,
        // and taps every 300 ms keep failing.
        var flag = true
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= tiem) {
            flag = true
        } else {
            flag = false
        }
        lastClickTime = currentTime
        return flag
    }

    /**
     * 上传视频返回 Json消息的 解析, 按 code 返回对应的提示文字
     */
    fun resuleUploadJson(string: String, type: Int): String {
        var resules = ""
        // The !! throws NullPointerException if the application instance is not yet set.
        val context: Context = AlretraDroneApplication.instance!!
        try {
            val jsonParser = JSONTokener(string)
            // A non-object body is reported as a JSONException, which the catch below handles.
            val jsonObj = jsonParser.nextValue() as? JSONObject ?: throw JSONException("not a JSON object")
            // getString throws JSONException when a key is missing, so a reply lacking code or
            // message returns "".
            val code = jsonObj.getString("code")
            val message = jsonObj.getString("message")

            // For example, code "417" maps to the 417 text and an unlisted code such as "403" maps
            // to the unknown text. An empty string is returned only when parsing fails.
            resules = when (code) {
                "200" -> context.resources.getString(R.string.quaneno_table_follow)
                "404" -> context.resources.getString(R.string.quaneno_upload_result_404)
                "417" -> context.resources.getString(R.string.quaneno_upload_result_417)
                "418" -> context.resources.getString(R.string.quaneno_upload_result_418)
                "500" -> context.resources.getString(R.string.quaneno_upload_result_500)
                "501" -> context.resources.getString(R.string.quaneno_upload_result_501)
                else -> context.resources.getString(R.string.quaneno_upload_result_unknown)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    " + e.message)
        }
        return resules
    }

    /**
     * 视频时长的换算格式化 HH:mm:ss
     */
    fun formatSecond(second: Int): String {
        var hh: Int
        var mm: Int
        var ss: Int
        // Zero or negative seconds give all zeros. Example: 3725 gives mm 62 and ss 5, then hh 1
        // and mm 2, so "01:02:05". Hours above 99 print with more digits.
        if (second <= 0) {
            return "00:00:00"
        } else {
            ss = second
            mm = second / 60
            ss -= mm * 60
            hh = mm / 60
            mm -= hh * 60
            if (hh > 0) {
                return unitFormat(hh) + ":" + unitFormat(mm) + ":" + unitFormat(ss)
            } else {
                if (mm > 0) {
                    return unitFormat(hh) + ":" + unitFormat(mm) + ":" + unitFormat(ss)
                } else {
                    return unitFormat(hh) + ":" + unitFormat(mm) + ":" + unitFormat(ss)
                }
            }
        }
    }

    /**
     * 时间单位补齐两位
     */
    private fun unitFormat(i: Int): String {
        var retStr: String
        // Only 0 to 9 get a leading zero; negatives and values of 10 or more print unchanged.
        if (i in 0..9) {
            retStr = "0$i"
        } else {
            retStr = "" + i
        }
        return retStr
    }

    /**
     * TV的返回消息的封装  针对 对列表操作的回调
     */
    fun resuleJson(string: String): Boolean {
        //code=200
        var isReturn = false
        // True only for code "200". A parse failure or a missing code or message key yields false.
        try {
            val jsonParser = JSONTokener(string)
            val jsonObj = jsonParser.nextValue() as? JSONObject ?: throw JSONException("not a JSON object")
            val code = jsonObj.getString("code")
            val message = jsonObj.getString("message")
            val msg = Message()
            isReturn = when (code) {
                "200" -> true
                else -> false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    " + e.message)
        }
        return isReturn
    }

    /**
     * TV的返回消息的封装  拼接分享地址并显示分享对话框
     */
    fun resuleShareJson(messages: String, activity: FragmentActivity): String {
        //code=200
        var shareUrl = ""
        try {
            val jsonParser = JSONTokener(messages)
            val jsonObj = jsonParser.nextValue() as? JSONObject ?: throw JSONException("not a JSON object")
            val code = jsonObj.getString("code")
            // url is required even when code is not "200", so a reply without it falls into the
            // catch and returns "".
            val url = jsonObj.getString("url")
            val message = jsonObj.getString("message")
            when (code) {
                "200" -> {
                    // The prefix is API_URL without its last slash and what follows it; for
                    // "h/api/" it is "h/api", so url should start with a slash. API_URL must
                    // contain a slash, otherwise substring throws StringIndexOutOfBoundsException,
                    // which the JSONException catch does not handle.
                    val heard = ApiHttpClient.API_URL()
                    val shareUrlNew = heard.substring(0, heard.lastIndexOf("/"))
                    // this. is needed because the local shareUrl shadows the object field.
                    this.shareUrl = shareUrlNew + url
                    LogX.e("shareUrl:" + this.shareUrl)
                    // Opens the share dialog before the method returns, so mAlltopicsBean and
                    // shareImageUrl must already be set.
                    showDialog(activity)
                    shareUrl = this.shareUrl
                }
                else -> shareUrl = ""
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogX.e("--->messageJSONException    " + e.message)
        }
        return shareUrl
    }

    /**
     * 数据更新结束时，取消加载的圈圈或者是提示语
     */
    fun finishRefresh(mSmartRefreshLayout: SmartRefreshLayout){

        // Each finish call runs only when that action is enabled on the layout.
        if (mSmartRefreshLayout.isEnableRefresh){
            mSmartRefreshLayout.finishRefresh()
        }

        if (mSmartRefreshLayout.isEnableLoadMore){
            mSmartRefreshLayout.finishLoadMore()
        }

    }

    /**
     * 是否包含  包含时用新数据替换旧条目
     */
    fun isContains(centerDataList:ArrayList<TVAllJson.AlltopicsBean>,mAlltopics:TVAllJson.AlltopicsBean):Boolean{

        // Linear scan by id; an empty list gives the empty range 0..-1 and returns false.
        // replaceAll swaps every element equal to the matched one, not only the one at index.
        for (index in 0..(centerDataList.size -1)){

           if (centerDataList[index].id == mAlltopics.id){

               LogX.e("-------包含---------->")
               Collections.replaceAll(centerDataList, centerDataList[index], mAlltopics)

               return true
           }

        }

        LogX.e("-------默认---------->")
        return false
    }

    /**
     * 显示本地分享的 对话框
     */
    private fun showDialog(activity: FragmentActivity) {
        // Touches mAlltopicsBean while building the log text, so an unassigned bean throws here.
        LogX.e("shareUrl:  " + shareUrl + "  ，shareImageUrl：" + shareImageUrl +
                "  ,content:" + TVUtil.mAlltopicsBean.content)
        //分享 标题 内容 图片
        val content = TVUtil.mAlltopicsBean.content
        val shareBean = LocalShareBean()
        // The title is left empty; the content and the image path carry the share.
        shareBean.textTitle = ""
        shareBean.textContent = content
        shareBean.filePath = shareImageUrl
        val localShareUtils = LocalShareUtils.getInstance(activity)
        localShareUtils.obtainShareImage(shareBean)

    }

    fun setShareImageUrl(mAlltopicsBean: TVAllJson.AlltopicsBean) {
        // Type "1" shares the first image address and throws IndexOutOfBoundsException if
        // img_address is empty. Every other type uses coverURL.
        if (mAlltopicsBean.type == "1") {
            shareImageUrl = mAlltopicsBean.img_address[0]
        } else {
            shareImageUrl = mAlltopicsBean.coverURL
        }

    }

    /**
     * 隐藏软件盘
     * @param context
     */
    fun hideSoftKeyboard(context: Context, viewList: List<View>?) {
        // A null list is a no-op; otherwise each view's window token is used to hide the keyboard.
        if (viewList == null) {
            return
        }
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        for (view in viewList) {
            //获取InputMethodManager，隐藏软键盘
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    fun hideSoftKeyboard(activity: Activity) {
        // Nothing happens when no view has focus.
        val view = activity.currentFocus
        if (view != null) {
            val im = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    //设置 STS鉴权时间戳
    fun setStsUpdateTime() {
        val time = System.currentTimeMillis()
        // Stored under the key that stsIsOverdue reads back.
        PreferenceUtils.setSettingLong(AlretraDroneApplication.application, "STS_UPDATA_TIME", time)
    }

    //返回STS 鉴权时间是否 过期,间隔按分钟计算,满10分钟视为过期
    fun stsIsOverdue():Boolean{
        val timesNow = System.currentTimeMillis()
        val timesBefore = PreferenceUtils.getPrefLong(AlretraDroneApplication.application, "STS_UPDATA_TIME",0L)
        // Integer division floors to whole minutes: 9 min 59 s gives 9, which is not overdue. A
        // timestamp that was never saved defaults to 0, giving a huge value, so it counts as
        // overdue.
        val time = (timesNow - timesBefore) / (60 * 1000)
        LogX.e("当前时间戳：" + timesNow + "  ，原时间戳:" + timesBefore + "   ，time：" + (time))
        return time >= 10
    }

    //根据视频路径获取视频缩略图的Bitmap
    fun getVideoThumbnail(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        // A failure to open the file or read a frame is only logged and leaves bitmap null;
        // release runs in finally either way.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.getFrameAtTime()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        LogX.e("22bitmap w:" + (bitmap?.width) + "  ,h:" + (bitmap?.height ) + " ")
        return bitmap
    }

    //保存文件
    fun saveFile(mContext: Context, mBitmap: Bitmap?, dirPath: String, fileName: String): String {
        var thumbPath = ""
        try {
            // Missing directories are created; a failure here is only logged, and the write below
            // then fails on its own.
            val dirFile = File(dirPath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }


        try {
            // The path is plain concatenation, so dirPath must end with a separator, as in "a/b/"
            // plus "t.jpg".
            val myCaptureFile = File(dirPath + fileName)
            myCaptureFile.exists()
            val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
            // JPEG at quality 100. A null bitmap writes nothing into the file, yet its path is
            // still returned.
            mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            MediaScannerConnection.scanFile(mContext, arrayOf(dirPath + fileName), null, null)
            bos.flush()
            bos.close()
            // The path is set only after every earlier step succeeds; any exception leaves the
            // result "".
            thumbPath = dirPath + fileName
            LogX.e("---->视频图片保存完成:$thumbPath")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return thumbPath
    }

    /**
     * 将时长 传进来  格式化成
     * @param time 输入是毫秒
     * @return 返回 HH:mm:ss
     */
    fun secToTime(time: Int): String {
        var timeStr: String? = null
        var hour = 0
        var minute = 0
        var second = 0
        if (time <= 0) {
            return "00:00:00"
        }
        // Example: 3725000 ms gives minute 62 and second 3725, leading to hour 1, minute 2, second
        // 3725 - 3600 - 120 = 5, so "01:02:05". 45000 ms gives "00:00:45".
        minute = time / 1000 / 60
        second = time / 1000

        if (second < 60) {
            timeStr = "00:00:" + unitFormat(second)
        } else if (minute < 60) {
            second %= 60
            timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second)
        } else {

            hour = minute / 60
            minute %= 60
            second = time / 1000 - hour * 3600 - minute * 60
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
        }
        return timeStr
    }

    //设置 Glide占位图
    fun getRequestOptions(): RequestOptions {
        // One drawable serves as both placeholder and error image, and DiskCacheStrategy.ALL
        // caches both the original and the transformed resources.
        val requestOptions = RequestOptions()
                .placeholder(R.drawable.alretra_photo_bg)
                .error(R.drawable.alretra_photo_bg)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        return requestOptions
    }
}
