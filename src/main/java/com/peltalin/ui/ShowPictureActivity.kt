/*
 * Shows one saved photo or video passed in through the intent and lets the user open a details
 * panel, toggle its collected flag, delete, share, or open the video editor. initWidget reads the
 * VideoPhoto extra first, then initView builds the screen and initCollect sets the collect icon.
 * For a video, a Glide bitmap load wrapped in an Observable supplies the cover, and only then does
 * playVideo set up the player; a photo is loaded straight into the image view. The collected flag
 * is read and written through DBDao by file path, and collect and delete actions are announced as
 * sticky MainResoursBus events on RxBus. Editing first asks for storage permissions, then reads
 * video metadata on an IO thread before opening EditCutVideoActivity.
 */
package com.peltalin.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peltalin.bean.MainResoursBus
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhoto
import com.peltalin.db.VideoPhotos
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutShowPictureBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.priroLin.ui.EditCutVideoActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Cut 图片和视频详情
 */


class ShowPictureActivity : BaseActivity<BasePresenter, AlretraNewCutShowPictureBinding?>() {
    /**
     * Set in initWidget; most later code dereferences it with !!, so it must be non-null from then
     * on.
     */
    var mVideoPhoto: VideoPhoto? = null

    /**
     * True while the details panel is shown. The details button toggles it and the details back
     * button resets it.
     */
    private var isShowDetialView = false

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Finishes, applies the fade animation and returns true, so super.onKeyDown is not called
        // for the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            //设置Activity返回时候的动画
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initWidget() {
        // Must run before initView and initCollect, because both read photoVideoPath with !! and
        // throw if the extra is missing.
        mVideoPhoto=intent.getParcelableExtra(Constants.INP_CUT_VIDEO_PHOTO)
        initView()
        initCollect()
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    /**
     * Cut 初始化视图
     */
    private fun initView() {
        val path = mVideoPhoto?.photoVideoPath!!
        // The media type decides which views are shown, which detail text is used, and whether the
        // edit button is shown.
        if (CutUtil.isVideo(path)) {
            mVBind?.showPictureImage?.setVisibility(View.GONE)
            mVBind?.cutVideo?.setVisibility(View.VISIBLE)
            mVBind?.showPictureEdit?.setVisibility(View.VISIBLE)
            setDetialValue(true)
            
            // The Glide callback is wrapped so that playback starts only after the cover bitmap is
            // delivered. Subscribing and observing both happen on the main thread, where Glide
            // expects into() to be called.
            var observable = Observable.create<VideoPhoto> { emitter ->
                var photoPath = mVideoPhoto?.photoVideoPath!!
                var videoUir = Uri.fromFile(File(photoPath))
                // From Android N the file is addressed through a FileProvider content URI, with
                // the authority packageName + ".fileprovider"; older versions use a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    videoUir =  FileProvider.getUriForFile(activity, packageName + ".fileprovider", File(photoPath))
                }
                // sizeMultiplier(0.5f) decodes the frame at half size. The emitter fires only from
                // onResourceReady, so if no bitmap arrives, playVideo is never called.
                Glide.with(activity).asBitmap().load(videoUir).sizeMultiplier(0.5f).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mVideoPhoto?.photoVideoThumbnail=resource
                        emitter.onNext(mVideoPhoto!!)
                        emitter.onComplete()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

            // By the time this runs, onResourceReady has stored the bitmap on mVideoPhoto, so it
            // is passed to the player as the cover image.
            addSubscription(observable.subscribe { playVideo(path, mVideoPhoto?.photoVideoThumbnail!!) })
        } else {
            mVBind?.showPictureImage?.setVisibility(View.VISIBLE)
            mVBind?.cutVideo?.setVisibility(View.GONE)
            mVBind?.showPictureEdit?.setVisibility(View.GONE)
            setDetialValue(false)

            // Uses the same URI choice as the video branch, so photos on N and above also load
            // through the FileProvider.
            var uri = Uri.fromFile(File(path))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                        activity,
                        packageName + ".fileprovider",
                        File(path)
                );
            }
            Glide.with(this)
                    .load(uri)
                    .apply(Utils.getRequestPicturesNo()).into(mVBind?.showPictureImage!!)
        }

        mVBind?.showPictureBack?.setOnClickListener {  finish() }

        // The title is the file name without its extension; for example, "/x/DCIM/clip_01.mp4"
        // gives "clip_01". The path must contain a dot after its last slash.
        mVBind?.showPictureTitle?.text = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))

        // Each tap swaps between the details panel and the bottom bar, and flips the flag to
        // match.
        mVBind?.showPictureDetails?.setOnClickListener {
          if (!isShowDetialView) {
            mVBind?.showDetaileLay?.setVisibility(View.VISIBLE)
            mVBind?.showBottomLay?.setVisibility(View.GONE)
            isShowDetialView = true
          } else {
            mVBind?.showDetaileLay?.setVisibility(View.GONE)
            mVBind?.showBottomLay?.setVisibility(View.VISIBLE)
            isShowDetialView = false
          }
        }

        // Always returns to the bottom bar and clears the flag, so the next details tap opens the
        // panel again.
        mVBind?.showDetaileBack?.setOnClickListener {
          mVBind?.showDetaileLay?.setVisibility(View.GONE)
          mVBind?.showBottomLay?.setVisibility(View.VISIBLE)
          isShowDetialView = false
        }

        //收藏
        mVBind?.showPictureCollect?.setOnClickListener {
            // Every row stored for this path is toggled: a "0" becomes "1" and any other value
            // becomes "0". The icon, the in-memory flag and a sticky event carrying the new value
            // all follow. Decisions use the list fetched before the loop, so each row is judged by
            // its old value.
            val path: String? = mVideoPhoto?.photoVideoPath
            val videoPhotos: List<VideoPhotos> = DBDao.selectVideoPhoto(path!!)
            LogX.e("集合大小："+videoPhotos.size)

            for (photos in videoPhotos) {
                val collectStr = photos.isCollect
                LogX.e("当前是否收藏：$collectStr")
                if (collectStr.equals("0")) {
                    //未收藏  改为收藏
                    DBDao.updateItem(path, "1")
                    mVBind?.showPictureCollectImage?.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
                    mVideoPhoto?.isCollect="1"
                    RxBus.getDefault().postSticky(MainResoursBus(4, 0,"1")) 
                } else {
                    //已收藏  改为不收藏
                    DBDao.updateItem(path, "0")
                    mVBind?.showPictureCollectImage?.setImageResource(R.drawable.alretra_cut_select_collect_normal)
                    mVideoPhoto?.isCollect="0"

                    RxBus.getDefault().postSticky(MainResoursBus(4, 0, "0"))
                }
            }
        }
        //删除
        mVBind?.showPictureDelete?.setOnClickListener{
            // Only posts a sticky event and closes; nothing here removes the file or the database
            // row.
            RxBus.getDefault().postSticky(MainResoursBus(3, 0, 0))
            finish()
        }
        mVBind?.showPictureShare?.setOnClickListener{
            // Images and videos go to separate share calls, both with an empty title and content.
            // Exceptions from the video share are printed rather than thrown.
            val path = mVideoPhoto?.photoVideoPath
            val isvideo: Boolean? = CutUtil.isVideo(path!!)
            if (isvideo==false) {  //分享图片
                var shareBean=LocalShareBean()
                shareBean.textTitle=""
                shareBean.textContent=""
                shareBean.filePath=path
                LocalShareUtils.getInstance(activity).obtainShareImage(shareBean)
            } else { //分享视频
                try {
                    var shareBean=LocalShareBean()
                    shareBean.textTitle=""
                    shareBean.textContent=""
                    shareBean.filePath=path
                    LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
      //剪辑
      mVBind?.showPictureEdit?.setOnClickListener{
        // The permission array depends on whether the API level is 33 or higher. If granted, the
        // editor opens; if denied, the settings dialog is shown.
        var permissionArrays= if (Build.VERSION.SDK_INT >= 33){ storageMT33Permissions }else{ storageBELOW33Permissions }
        PermissionReq.with(this).
          permissions(*permissionArrays).result(object : ResultListener() {

            override fun onGranted() {
              jumpGoEditCutVideo()
            }

            override fun onDenied() {
              jumpGoSetDialog();
            }
          }).request(); //自定义结果监听
      }
    }

    //跳转到裁剪视频界面
    fun jumpGoEditCutVideo(){
      // The progress dialog stays up until the metadata result reaches the main thread.
      startProgressDialog()
      var videoPhotos: ArrayList<VideoPhoto?> = java.util.ArrayList()
      //清空封面图，然后重新读取视频的信息。
      mVideoPhoto!!.photoVideoThumbnail=null
      val observable = Observable.create<VideoPhoto> { emitter ->
        var media: MediaMetadataRetriever = MediaMetadataRetriever()
        var photo: VideoPhoto = VideoPhoto()
        try {
          media.setDataSource(mVideoPhoto!!.photoVideoPath)
          //视频时长
          var StrduringTime: String? =media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
          // The duration string is in milliseconds; for example, "12500" becomes 12500L. If any
          // key is missing, !! throws and the catch below handles it, so fields set earlier keep
          // their values and later ones keep the VideoPhoto defaults.
          photo.durring=StrduringTime!!.toLong()
          //视频宽
          var strWidth: String? =media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
          photo.width=strWidth!!.toInt()
          //视频高
          var strheight: String? =media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
          photo.height=strheight!!.toInt()
          //获取视频的角度
          var strrotation: String? =media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
          photo.rotation=strrotation!!.toInt()
        }catch (e:Exception){
          e.printStackTrace()
        }finally {
          // The retriever is released even after a failure, and the photo is emitted afterwards in
          // either case.
          media.release()
        }
        emitter.onNext(photo)
        emitter.onComplete()
      }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
      // Runs on the main thread. It copies duration, size and rotation onto mVideoPhoto, then
      // passes it as a one-item list under the key "list".
      addSubscription(observable.subscribe { photo: VideoPhoto? ->
          stopProgressDialog()
          mVideoPhoto!!.durring=photo!!.durring!!
          mVideoPhoto!!.width=photo.width
          mVideoPhoto!!.height=photo.height
          mVideoPhoto!!.rotation=photo.rotation
          videoPhotos.add(mVideoPhoto)
          var bundle=Bundle()
          bundle.putParcelableArrayList("list", videoPhotos)
          openActivity(EditCutVideoActivity::class.java, bundle)
      })
    }

  //跳转到权限管理
  fun jumpGoSetDialog(){
    // Shows the dialog that sends the user to the app's permission settings.
    PermissionUtil.showGoSetDialog(this, 2)
  }

  /**
     * 播放视频
     */
    private fun playVideo(path: String, bitmap: Bitmap) {
        //封面图设置
      mVBind?.cutVideo?.thumbImageView?.setImageBitmap(bitmap)
      //播放器事件：显示或切换顶部和底部栏
      mVBind?.cutVideo?.setJzUserAction { type, _, _, _ ->
        when (type) {
          // Action type 6 shows both bars. The listed types toggle both bars through
          // setPlayViewIsShow, and all other types are ignored.
          6 -> {
            mVBind?.showTopLay?.setVisibility(View.VISIBLE)
            mVBind?.showBottomLay?.setVisibility(View.VISIBLE)
          }
          7, 8, 9, 10, 101, 102 -> {
            setPlayViewIsShow()
          }
          else -> {
          }
        }
      }
      // The player title uses the same extension-free file name as the screen title.
      mVBind?.cutVideo?.setUp(path, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")), 0)

      mVBind?.cutVideo?.startVideo()
    }

    /**
     * 获取是否收藏的值
     */
    private fun initCollect() {
        // Sets the icon from each row in turn, so when there are several rows, the last one
        // decides which icon is shown.
        val path: String? = mVideoPhoto?.photoVideoPath
        val videoPhotos: List<VideoPhotos> = DBDao.selectVideoPhoto(path!!)

        for (photos in videoPhotos) {
            val collectStr = photos.isCollect
            if (collectStr == "1") {
                mVBind?.showPictureCollectImage?.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
            } else {
                mVBind?.showPictureCollectImage?.setImageResource(R.drawable.alretra_cut_select_collect_normal)
            }
            LogX.e("当前是否收藏：$collectStr")
        }
    }

    /**
     * 设置详情的值
     */
    private fun setDetialValue(isVideo: Boolean){
        // The detail text comes from CutUtil by type; the path must be non-null here.
        val path = mVideoPhoto?.photoVideoPath
        if (isVideo) {
            mVBind?.showDetialMessage?.text =CutUtil.getVideoMediaPlayer4Name(this, path!!)
        } else{
            mVBind?.showDetialMessage?.text =CutUtil.getPhotoDetial4Name(this, path!!)
        }
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Releases all players unless cutVideo's currentScreen equals 2, in which case they are
        // left untouched.
        if (mVBind?.cutVideo?.currentScreen != 2) {
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()
    }

    private fun setPlayViewIsShow() {
        // Both bars follow the top bar's current state; for example, if the top bar is GONE, both
        // become VISIBLE, and otherwise both become GONE.
        if (mVBind?.showTopLay?.getVisibility() == View.GONE) {
            mVBind?.showTopLay?.setVisibility(View.VISIBLE)
            mVBind?.showBottomLay?.setVisibility(View.VISIBLE)
        } else {
            mVBind?.showTopLay?.setVisibility(View.GONE)
            mVBind?.showBottomLay?.setVisibility(View.GONE)
        }
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPreData(): BasePresenter? = null
}
