/*
 * Shows one FlySchVideo taken from the intent, either as a video player or as a swipeable image
 * pager with a row of indicator dots, and lets the user share that media through LocalShareUtils.
 * initWidget reads the extras, picks the mode from media_type, and wires up the back and share
 * buttons. Sharing a video reuses a copy already in the share directory or starts a download.
 * Sharing images runs downloadFile's one-at-a-time chain, which fills imageUris, and later taps
 * reuse that list. guideViewList is built by addGuideView and restyled by the pager's page-change
 * listener, so both work on the same list; onPause and onDestroy handle the player and delete the
 * share and temp directories.
 */
package com.alretra.drone.flysch.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.databinding.ActFlySchoolMediaPagerBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.JzvdMgr
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic
import uk.co.senab.photoview.PhotoView

/**
 * 无人机学校中 图片轮播页面
 */
class FlySchoolMediaActivity : BaseActivity<BasePresenter, ActFlySchoolMediaPagerBinding>() {

    /**
     * Both launchers store the bean under INTENT_SHOWBEAN. The variant without a position leaves
     * INTENT_POSITION unset, so initWidget falls back to page 0.
     */
    companion object {
        const val INTENT_POSITION = "position"
        const val INTENT_SHOWBEAN = "showbean"
        @JvmStatic
        fun startImagePagerActivity(context: Context, flySchVideo: FlySchVideo) {
            Intent(context, FlySchoolMediaActivity::class.java)
                .apply {
                    putExtra(INTENT_SHOWBEAN, flySchVideo)
                }
                .run {
                    context.startActivity(this)
                }
        }

        @JvmStatic
        fun startImagePagerActivity(context: Context, flySchVideo: FlySchVideo, position: Int) {
            Intent(context, FlySchoolMediaActivity::class.java)
                .apply {
                    putExtra(INTENT_SHOWBEAN, flySchVideo)
                    putExtra(INTENT_POSITION, position)
                }
                .run {
                    context.startActivity(this)
                }
        }
    }

    /**
     * Set once in initWidget from the intent extra. If no bean was passed it stays null: no media
     * is shown and the share button does nothing.
     */
    var mFlySchVideo: FlySchVideo? = null

    /**
     * Index in image_group of the next image to download. It is reset to 0 before each share chain
     * and advanced only in the success callback.
     */
    private var currentIndex = 0
    /**
     * Indicator dots in page order, so dot i belongs to pager page i; onPageSelected depends on
     * that alignment to pick the one to enlarge.
     */
    private val guideViewList: MutableList<View> = ArrayList()

    /**
     * One bean is reused for every share, and its title, content and path fields are overwritten
     * before each LocalShareUtils call.
     */
    var shareBean = LocalShareBean()

    /**
     * Content URIs of image copies in the share directory. When it is empty, the next share tap
     * starts a fresh download of the whole group.
     */
    private var imageUris = ArrayList<Uri>()

    /**
     * Back closes the screen with the fade animation and consumes the event; every other key goes
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    /**
     * No presenter is created, so all loading and sharing logic runs in this activity.
     */
    override fun initPreData(): BasePresenter? =null

    override fun initWidget() {
        // Page to open the image pager on. It is 0 when the launcher without a position was used.
        val index = intent.getIntExtra(INTENT_POSITION, 0)
        mFlySchVideo = intent.getParcelableExtra(INTENT_SHOWBEAN)
        if(mFlySchVideo != null) {
            // Any media_type other than 1 falls through to image mode.
            if (mFlySchVideo!!.media_type == 1) {//视频
                mVBind.jcsFlySchoolVideoPager.visibility = View.VISIBLE
                mVBind.vpFlySchoolPicPager.visibility = View.GONE
                mVBind.llPicPagerIndicator.visibility = View.GONE

                ImageLoaderUtils.displayCenterCrop(
                    mVBind.jcsFlySchoolVideoPager.thumbImageView,
                    mFlySchVideo!!.video_image
                )
                // The player is given the URL and title here, before the thumbnail tap below, so
                // that the tap acts on a prepared player.
                mVBind.jcsFlySchoolVideoPager.setUp(mFlySchVideo!!.url,mFlySchVideo!!.title, 0, mFlySchVideo)
                // 2 is the fullscreen mode of the player
                if (mVBind.jcsFlySchoolVideoPager.currentScreen != 2) {
                    mVBind.jcsFlySchoolVideoPager.thumbImageView.performClick()
                }
            }else{
                mVBind.jcsFlySchoolVideoPager.visibility = View.GONE
                mVBind.vpFlySchoolPicPager.visibility = View.VISIBLE
                mVBind.llPicPagerIndicator.visibility = View.VISIBLE

                val adapter = ImageAdapter(this@FlySchoolMediaActivity)
                // One string per image_group entry, with a null url stored as an empty string, so
                // pages and dots stay aligned with image_group indices.
                val imgUrl: ArrayList<String> = ArrayList()
                if (mFlySchVideo?.image_group != null) {
                    if (!mFlySchVideo?.image_group.isNullOrEmpty()) {
                        for (i in 0 until mFlySchVideo!!.image_group.size) {
                            imgUrl.add(mFlySchVideo!!.image_group[i].url.orEmpty())
                        }
                    }
                }
                adapter.apply {
                    setDatas(imgUrl)
                }
                mVBind.vpFlySchoolPicPager.adapter = adapter
                mVBind.vpFlySchoolPicPager.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Restyles every dot: the selected one becomes dp10 wide and dp4 high, the
                    // others dp8 by dp1, the same sizes addGuideView uses. The 15 left margin is
                    // in raw pixels, not dp.
                    override fun onPageSelected(position: Int) {
                        for (i in guideViewList.indices) {
                            guideViewList[i].isSelected = (i == position)
                            val layoutParams: LinearLayout.LayoutParams
                            layoutParams = if (guideViewList[i].isSelected) {
                                LinearLayout.LayoutParams(
                                    resources.getDimensionPixelSize(R.dimen.dp10),
                                    resources.getDimensionPixelSize(R.dimen.dp4)
                                )
                            } else {
                                LinearLayout.LayoutParams(
                                    resources.getDimensionPixelSize(R.dimen.dp8),
                                    resources.getDimensionPixelSize(R.dimen.dp1)
                                )
                            }
                            layoutParams.setMargins(15, 0, 0, 0)
                            guideViewList[i].layoutParams = layoutParams
                        }
                    }
                })
                // The dots do not exist yet when this runs, so addGuideView marks the start dot
                // itself. For example, index 2 with four images gives dot 2 the large size and
                // dots 0, 1 and 3 the small size.
                mVBind.vpFlySchoolPicPager.currentItem = index
                addGuideView(mVBind.llPicPagerIndicator, index, imgUrl)
            }
        }

        // Closes the screen the same way as the back key.
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
                overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            }
        })


        mVBind.imgShare.setOnClickListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                if (mFlySchVideo != null) {
                    if (mFlySchVideo!!.media_type == 1) {//视频
                        // The shared video copy is expected at the share directory plus the file
                        // name taken from the URL. If that file exists, sharing starts at once
                        // with no download.
                        val sharePath =
                            FileUtil.getShareDir(mBContext) + FileUtil.getNameFromUrl(mFlySchVideo?.url)
                        if (FileUtil.fileIsExists(sharePath)) {
                            shareBean.textTitle = mFlySchVideo?.title
                            shareBean.textContent = mFlySchVideo?.introduction
                            shareBean.filePath = sharePath
                            LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                        } else {
                            showWait(true)
                            FileDownloadUtil.newInstance().download(
                                mFlySchVideo?.url,
                                FileUtil.getTempFileDir(mBContext),
                                FlySchoolDownloadListener(this@FlySchoolMediaActivity)
                            )
                        }
                    } else {//图片
                        // An empty list means nothing has been downloaded yet, or the last chain
                        // failed. currentIndex is reset so downloadFile starts at the first entry.
                        if (imageUris.size == 0) {
                            showWait(true)
                            currentIndex = 0
                            downloadFile()
                        } else {
                            shareBean.textTitle = mFlySchVideo?.title
                            shareBean.textContent = mFlySchVideo?.introduction
                            shareBean.filePathList = imageUris
                            LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)
                        }
                    }
                }
            }
        })
    }

    /**
     * Downloads image_group entries one at a time, starting at currentIndex, and calls itself
     * again from the success callback until every entry has been tried. The share sheet opens only
     * after the last one. A failed download stops the chain, hides the wait dialog and clears
     * imageUris, so the next tap downloads the whole group again.
     */
    fun downloadFile() {
        // URL of the entry at currentIndex. It is null when the bean, the group or the entry's url
        // is null, and it is passed to the downloader unchanged.
        val filePath = mFlySchVideo?.image_group?.get(currentIndex)?.url
        FileDownloadUtil.newInstance()
            .download(filePath, FileUtil.getTempFileDir(mBContext), object : FileDownloadUtil.OnDownloadListener{
                override fun onDownloadSuccess(file: File) {
                    if (FileUtil.isFileExists(file)) {
                        // Copies the temp download into the share directory under the URL's file
                        // name, then deletes the temp file. A URI is added only if the copy
                        // exists, so an image whose copy is missing is skipped.
                        FileUtil.obtainCopyFile(file, FileUtil.getShareDir(mBContext), FileUtil.getNameFromUrl(filePath))
                        FileUtil.deleteFile(file)
                        val shareFile = File(FileUtil.getShareDir(mBContext) + FileUtil.getNameFromUrl(filePath))
                        if (FileUtil.isFileExists(shareFile)) {
                            imageUris.add(obtainShareFileUri(shareFile.absolutePath))
                        }
                    }
                    // The index advances even when an image was skipped. For example, with three
                    // images whose second copy is missing, the chain still ends and shares two
                    // URIs.
                    currentIndex++
                    if (currentIndex < mFlySchVideo?.image_group?.size!!) {
                        downloadFile()
                    } else {
                        showWait(false)
                        // The share sheet opens only if at least one copy succeeded; otherwise the
                        // failure toast is shown.
                        if (imageUris.size > 0) {
                            shareBean.textTitle = mFlySchVideo?.title
                            shareBean.textContent = mFlySchVideo?.introduction
                            shareBean.filePathList = imageUris
                            LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)
                        } else {
                            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        }
                    }
                }

                override fun onDownloadFailed(e: Exception) {
                    showWait(false)
                    imageUris.clear()
                    showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                }

                override fun onDownloading(progress: Int) {
                }
            })
    }

    /** Ends the wait shown while a shared file downloads (used by FlySchoolDownloadListener). */
    fun hideWait() = showWait(false)

    /**
     * Converts a share-directory path into a content URI through FileProvider, using the authority
     * packageName + ".fileprovider". The provider must be declared with that authority and must
     * cover the share directory, or getUriForFile throws IllegalArgumentException.
     */
    fun obtainShareFileUri(filePath: String?): Uri {
        val imageFile = File(filePath)
        val imageUri: Uri
        imageUri = FileProvider.getUriForFile(
            mBContext,
            mBContext.packageName + ".fileprovider",
            imageFile
        )
        return imageUri
    }

    /**
     * 据 viewpager 长度添加小圆点
     *
     * @param guideGroup guide 视图句柄
     * @param startPos   初始小圆点位置
     * @param imgUrls    图片路径
     */
    private fun addGuideView(
        guideGroup: LinearLayout,
        startPos: Int,
        imgUrls: java.util.ArrayList<String>?
    ) {
        // A null or empty list adds no dots and leaves guideViewList as it was.
        if (imgUrls == null || imgUrls.size <= 0) {
            return
        }
        // guideViewList is reset so that its indices match the dots created below.
        guideViewList.clear()
        for (i in imgUrls.indices) {
            val imageView = View(this)
            imageView.setBackgroundResource(R.drawable.selector_guide_bg)
            imageView.isSelected = i == startPos
            val layoutParams: LinearLayout.LayoutParams
            layoutParams = if (imageView.isSelected) {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp10),
                    resources.getDimensionPixelSize(R.dimen.dp4)
                )
            } else {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp8),
                    resources.getDimensionPixelSize(R.dimen.dp1)
                )
            }
            // The margin is 15 raw pixels, the same value onPageSelected applies, so dots keep
            // their spacing when restyled.
            layoutParams.setMargins(15, 0, 0, 0)
            guideGroup.addView(imageView, layoutParams)
            guideViewList.add(imageView)
        }
    }

    /**
     * Streams src into dst in 1024-byte chunks until read returns 0 or -1. Any exception is
     * printed and swallowed, which can leave dst partly written. The finally block then closes
     * whichever streams were opened.
     */
    fun copy(src: File?, dst: File?) {
        var input: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            input = FileInputStream(src)
            out = FileOutputStream(dst)
            val buf = ByteArray(1024)
            var len: Int
            while ((input.read(buf).also { len = it }) > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Inner class so that a tap on a page can finish this activity. Each page holds one zoomable
     * PhotoView.
     */
    inner class ImageAdapter(private val context: Context) : PagerAdapter(){
        private val inflater: LayoutInflater
        /**
         * Starts as an empty list, and setDatas ignores null, so getCount normally sees a list.
         */
        private var datas: List<String>? = ArrayList()

        fun setDatas(datas: List<String>?) {
            if (datas != null) {
                this.datas = datas
            }
        }

        override fun getCount(): Int {
            return if (datas == null) 0 else datas!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key object, so a plain equality
            // check identifies the page.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Inflates item_pager_image, whose root must be a FrameLayout for the cast below. It adds
         * a centred ProgressBar over the PhotoView and loads the URL with Glide, handing the
         * spinner to FlySchoolImageLoadListener.
         */
        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val layoutParams: FrameLayout.LayoutParams
            val imageLayout: View? =
                inflater.inflate(R.layout.item_pager_image, view, false)
            if (imageLayout != null) {
                //放大查看
                val photoView = imageLayout.findViewById<View>(R.id.big_show_image) as PhotoView
                // A tap on the photo closes the screen with the centre fade animation.
                photoView.setOnPhotoTapListener { view, x, y ->
                    finish()
                    overridePendingTransition(
                        R.anim.act_fade_in_center,
                        R.anim.act_fade_out_center
                    )
                }
                val spinner = ProgressBar(context)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                spinner.layoutParams = layoutParams
                (imageLayout as FrameLayout).addView(spinner)
                val imgUrl = datas!![position]
                spinner.visibility = View.VISIBLE
                // With DiskCacheStrategy.ALL, Glide keeps both the source and the transformed
                // image on disk, so revisiting a page can avoid another network fetch. A failed
                // load shows alretra_photo_bg instead.
                Glide.with(context)
                    .load(imgUrl)
                    .error(R.drawable.alretra_photo_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(FlySchoolImageLoadListener(spinner))
                    .into(photoView)
                // The page is added at index 0 of the container and returned. destroyItem later
                // removes this same view.
                view.addView(imageLayout, 0)
            }
            return imageLayout!!
        }

        /**
         * Nothing is saved or restored, so after recreation the pages are rebuilt only from datas.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
        override fun saveState(): Parcelable? {
            return null
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }


    /**
     * Pauses the current player only when its currentState equals 3; any other state is left
     * alone.
     */
    override fun onPause() {
        super.onPause()
        if(JzvdMgr.getCurrentJzvd() != null){
            if(JzvdMgr.getCurrentJzvd().currentState == 3) {
                JzvdMgr.getCurrentJzvd().pauseVideo()
            }
        }
    }

    override fun onDestroy() {
        // Releases all players unless the player is in fullscreen mode, using the same screen
        // value 2 that initWidget checks.
        if (mVBind.jcsFlySchoolVideoPager.currentScreen != 2) {
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()
        // Runs after super.onDestroy and deletes both directories, so the copies made for sharing
        // do not outlive this screen and the next visit downloads them again.
        FileUtil.deleteDir(FileUtil.getShareDir(mBContext))
        FileUtil.deleteDir(FileUtil.getTempFileDir(mBContext))
    }

}
