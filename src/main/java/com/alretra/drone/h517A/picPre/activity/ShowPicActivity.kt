/*
 * Shows one photo from the drone's air album full screen, fetching the full image from the
 * aircraft when its local detail file is missing. initWidget sets the album manager's deal status
 * to 3, then initData shows the local file, a thumbnail or a placeholder and, if needed, requests
 * the big image through AlbumAPI. A sticky RxBus MessageBus subscription handles
 * "DOWNLOAD_SUCCESS" and "FREMOVED" only while that status is still 3. Overlay buttons open a
 * detail fragment, delete the picture on the aircraft, or copy the downloaded file to the public
 * download folder. The exit paths call deleteTempFile and return the PicBean with a PICBEAN_USE
 * flag, and onDestroy sets the status back to 1.
 */
package com.alretra.drone.h517A.picPre.activity

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.peltalin.bean.MainResoursBus
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAlretraPicShowBinding
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.fragment.ShowPicDetailFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.priroLin.utils.VideoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import uk.co.senab.photoview.PhotoViewAttacher

/**
 * Implements OnShowFragmentListener so the detail fragment can ask this activity to remove it
 * through onShowBackListener.
 */
class ShowPicActivity : BaseActivity<BasePresenter, ActivityAlretraPicShowBinding>(),
    ShowPicDetailFragment.OnShowFragmentListener {

    /**
     * Created on the first detail tap and set back to null in onShowBackListener, so the next
     * detail tap builds a new fragment.
     */
    private var showPicDetailFragment: ShowPicDetailFragment? = null

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Read from the intent extras under "PICBEAN"; most paths use !! on its serviceName and
     * detailsPath, so both must be present.
     */
    private var picBean: PicBean? = null
    private var fileName: String? = null

    //是否保存到下载的文件
    private var isSaveFile = false
    /**
     * True means the title and bottom bars are currently hidden; each tap on the image flips it.
     */
    private var isShowTitle = false
    /**
     * Records whether the current big-image request came from the download button (true) or the
     * initial load (false), which picks the failure toast.
     */
    private var isUpdataPic: Boolean = false

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
    }

    override fun initWidget() {

        this.app = application as AlretraDroneApplication
        this.drone = this.app!!.drone

        val bundle = intent.extras
        picBean = bundle?.getParcelable("PICBEAN")

        // Status 3 marks this screen as the one handling album events; the subscription checks it,
        // and onDestroy resets it to 1.
        drone?.airAlbumManager?.setDealStatus(3)

        initData()

        // A sticky observable also delivers a MessageBus posted before this subscription was made.
        val disposableMessageBack = RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (drone?.airAlbumManager != null && drone?.airAlbumManager?.dealStatus == 3) {
                    runOnUiThread {
                        when {
                            "DOWNLOAD_SUCCESS" == it.type -> {
                                //下载完成  切换 删除-》分享 按钮
                                if (TextUtils.isEmpty(picBean?.detailsPath)) return@runOnUiThread
                                // Clearing this lets the tap toggle show the bottom bar again.
                                isDownloading = false
                                val len = picBean?.detailsPath
                                val file = File(len!!)
                                // Success is decided by the detail file existing on disk, not by
                                // the message type alone; if it is missing the bars come back and
                                // a failure toast is shown.
                                if (file.exists()) {
                                    LogX.e("※※※图片详情 文件下载完成 ${picBean?.detailsPath}")
                                    mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                                    mVBind.pbPlayProcessBar.visibility = View.GONE
                                    // Below Android 7.0 (API 24) a plain file URI is used; from
                                    // 7.0 on, a FileProvider content URI with authority
                                    // "<packageName>.fileprovider".
                                    val uri =
                                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                                            //7.0以前
                                            Uri.fromFile(file)
                                        } else {
                                            //7.0以后
                                            FileProvider.getUriForFile(
                                                activity,
                                                "${mBContext.packageName}.fileprovider",
                                                file
                                            )
                                        }
                                    Glide.with(this@ShowPicActivity).load(uri)
                                        .apply(Utils.getRequestOpt())
                                        .into(mVBind.alretraBigImg)
                                } else {
                                    mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                                    mVBind.pbPlayProcessBar.visibility = View.GONE
                                    //下载失败
                                    if (isUpdataPic) {
                                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                    } else {
                                        showShortToast(R.string.load_fail)
                                    }
                                }
                            }
                            "FREMOVED" == it.type -> {
                                //删除成功
                                LogX.e("※※※图片详情 删除文件成功 " + picBean?.serviceName + " ")
                                showShortToast(getString(R.string.alretra_delete_file_success))
                                // The aircraft has confirmed the removal, so the local detail file
                                // is deleted too; PICBEAN_USE 1 tells the previous screen that
                                // this picture was removed.
                                FileUtils.DeleteFile(File(picBean?.detailsPath!!))
                                deleteTempFile()
                                val result = Bundle()//返回给上一个页面的数据
                                result.putParcelable("PICBEAN", picBean)
                                result.putInt("PICBEAN_USE", 1)//标识符是否使用了该数据
                                setResultOk(result)
                            }
                        }
                    }
                }
            }
        addSubscription(disposableMessageBack)
    }

    /**
     * True while the big image is being fetched; it keeps the bottom bar hidden when the title is
     * toggled back on.
     */
    private var isDownloading = false

    /**
     * Points PicFileSave at detailsPath so received data is written there, then asks for the whole
     * file (TRANS_TYPE_FDATA) from position 0; the outcome arrives later as a DOWNLOAD_SUCCESS
     * MessageBus.
     */
    private fun getBigPic(updataPic: Boolean) {
        this.isUpdataPic = updataPic
        //获取文件后续操作在Activity中写
        PicFileSave.getInstance().setFilename(picBean?.detailsPath!!)
        val dataPosition = shortArrayOf(0)
        LogX.e("※※※图片详情 请求图片：" + picBean?.serviceName + "  路径：" + picBean?.detailsPath)
        //去硬件请求数据
        AlbumAPI.getInstance().reqPicDatasList(
            picBean?.serviceName!!,
            PicFileParameter.FILETYPE.FILE_PIC.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
            dataPosition
        )
    }

    private fun initData() {
        mVBind.alretraShareBigBack.setOnClickListener(mClickListener)
        mVBind.alretraDeleteLay.setOnClickListener(mClickListener)
        mVBind.alretraShareDwnLay.setOnClickListener(mClickListener)

        mVBind.alretraBigImg.setOnViewTapListener(object :
            PhotoViewAttacher.OnViewTapListener {
            override fun onViewTap(view: View, x: Float, y: Float) {
                // The first tap hides both bars; the next tap shows the title and shows the bottom
                // bar only when no download is running.
                if (!isShowTitle) {
                    mVBind.alretraShareDelTitle.visibility = View.GONE
                    mVBind.alretraShareDelBottom.visibility = View.GONE
                    isShowTitle = true
                } else {
                    mVBind.alretraShareDelTitle.visibility = View.VISIBLE
                    if (!isDownloading) {
                        mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                    }
                    isShowTitle = false
                }
                mVBind.alretraBigImg.iPhotoViewImplementation.setOnViewTapListener(this)
            }

        })

        mVBind.alretraShareDetaileLay.setOnClickListener(mClickListener)

        // 标题为去掉扩展名的文件名
        val len = picBean?.detailsName
        // Strips the extension, e.g. "IMG_0001.jpg" becomes "IMG_0001"; the name must contain a
        // dot, since without one lastIndexOf gives -1 and substring(0, -1) throws.
        fileName = len?.substring(0, len.lastIndexOf("."))
        mVBind.alretraShareBigTitle.text = fileName

        //判读图片是否存在  存在显示按钮
        val file = File(picBean?.detailsPath!!)
        // A local full image exists, so it is shown at once, the download button is disabled with
        // the finished icon, and no request is sent.
        if (file.exists()) {
            mVBind.alretraShareDwnLay.isEnabled = false
            mVBind.alretraShareDownBtn
                .setImageResource(R.drawable.ic_download_finish)
            val uri =
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                    //7.0以前
                    Uri.fromFile(file)
                } else {
                    //7.0以后
                    FileProvider.getUriForFile(
                        activity,
                        "${mBContext.packageName}.fileprovider",
                        file
                    )
                }
            Glide.with(this).load(uri)
                .apply(Utils.getRequestPicturesNo())
                .into(mVBind.alretraBigImg)
        } else {
            //去获取缩略图显示出来  如果失败 就去获取大图
            mVBind.alretraShareDwnLay.isEnabled = true
            mVBind.alretraShareDownBtn
                .setImageResource(R.drawable.alretra_share_603_download_btn_bg)
            // Marks the fetch as running before the request so taps keep the bottom bar hidden
            // until DOWNLOAD_SUCCESS.
            isDownloading = true
            mVBind.alretraShareDelBottom.visibility = View.GONE
            // The thumbnail is used only when its path is non-empty and the file exists; otherwise
            // a pictures_no placeholder is shown while the big image loads.
            if (!TextUtils.isEmpty(picBean?.thumbnailPath) && File(picBean?.thumbnailPath!!).exists()) {
                //有缩略图直接显示出来
                val uri =
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                        //7.0以前
                        Uri.fromFile(File(picBean?.thumbnailPath!!))
                    } else {
                        //7.0以后
                        FileProvider.getUriForFile(
                            activity,
                            "${mBContext.packageName}.fileprovider",
                            File(picBean?.thumbnailPath!!)
                        )
                    }
                Glide.with(this).load(uri)
                    .apply(Utils.getRequestPicturesNo())
                    .into(mVBind.alretraBigImg)
            } else {
                //显示临时图片
                ImageLoaderUtils.displayCenterCrop(
                    mVBind.alretraBigImg,
                    "",
                    R.drawable.pictures_no
                )
            }

            mVBind.pbPlayProcessBar.visibility = View.VISIBLE
            // Passing false makes a failed load show load_fail rather than the share failure text.
            getBigPic(false)
        }
    }

    private val mClickListener = View.OnClickListener { v ->
        if (AntiShake.check(v.id)) {
            return@OnClickListener

        }
        when {
            v.id == R.id.alretraShareDetaileLay -> {
                mVBind.fragmentShowDetial.visibility = View.VISIBLE

                // The fragment is added once into the fragmentShowDetial container;
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // was saved.
                if (null == showPicDetailFragment) {
                    showPicDetailFragment = ShowPicDetailFragment()

                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.fragmentShowDetial,
                        showPicDetailFragment!!
                    ).commitAllowingStateLoss()
                }
                // Refreshed on every detail tap with the title, formatted date, an empty string
                // and the path; picBean.date must be non-null here.
                showPicDetailFragment?.setDetial(
                    fileName,
                    StringUtils.formatDate(picBean?.date!!),
                    "",
                    picBean?.detailsPath!!
                )
            }
            // Same result as the back key: temporary file cleanup and PICBEAN_USE 0.
            v.id == R.id.alretraShareBigBack -> {
                deleteTempFile()
                val result = Bundle()//返回给上一个页面的数据
                result.putParcelable("PICBEAN", picBean)
                result.putInt("PICBEAN_USE", 0)//标识符是否使用了该数据
                setResultOk(result)
            }
            v.id == R.id.alretraDeleteLay -> {
                // Only sends the removal request; local cleanup and the result wait for the
                // "FREMOVED" message.
                deletePic()
            }
            v.id == R.id.alretraShareDwnLay -> {
                // 已下载则保存到下载目录，否则重新请求大图
                val file = File(picBean?.detailsPath!!)
                if (file.exists()) {
                    // Setting isSaveFile and state 3 makes deleteTempFile keep the detail file
                    // from now on.
                    isSaveFile = true
                    picBean?.state = 3
                    MediaScannerConnection.scanFile(
                        mBContext,
                        arrayOf(file.toString()), null, null
                    )
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
                    mVBind.alretraShareDwnLay.isEnabled = false
                    mVBind.alretraShareDownBtn
                        .setImageResource(R.drawable.ic_download_finish)
                    RxBus.getDefault()
                        .postSticky(MainResoursBus(1, 0, 0))
                    // Copies the private detail file into the public download area under its own
                    // file name, after the media scan and the sticky MainResoursBus(1, 0, 0) post.
                    VideoUtil.copyPrivateToDownload(
                        AlretraApplication.getApplication(),
                        picBean?.detailsPath!!,
                        file.name,
                        false
                    )
                } else {
                    // Not on disk yet, so the big image is requested again, with true so a failure
                    // shows the share download failure toast.
                    mVBind.pbPlayProcessBar.visibility = View.VISIBLE
                    getBigPic(true)
                }
            }
        }
    }

    override fun onShowBackListener() {
        // Nulling the field after removal makes the next detail tap create and add a new fragment.
        if (null != showPicDetailFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(showPicDetailFragment!!).commitAllowingStateLoss()
            showPicDetailFragment = null
        }
    }

    override fun onDestroy() {

        // Reset first, so MessageBus events arriving during teardown no longer pass the status-3
        // check.
        drone?.airAlbumManager?.setDealStatus(1)
        deleteTempFile()
        val result = Bundle()//返回给上一个页面的数据
        result.putParcelable("PICBEAN", picBean)
        result.putInt("PICBEAN_USE", 0)//标识符是否使用了该数据
        // Sends PICBEAN_USE 0 on every destroy, including after a delete or a back press.
        setResultOk(result)
        super.onDestroy()
    }

    /**
     * 删除临时文件
     */
    private fun deleteTempFile() {
        // Stops any transfer for this picture before the detail file may be deleted.
        tranceStop()
        // Keeps the detail file only if it was saved here or the bean's state is 3; e.g. a picture
        // fetched for viewing and left without tapping download is deleted.
        if (!isSaveFile && picBean?.state != 3) {
            FileUtils.DeleteFile(File(picBean?.detailsPath!!))
        }
    }

    /**
     * Same request call as getBigPic but with TRANS_TYPE_FRMOV, which asks the aircraft to remove
     * the file.
     */
    private fun deletePic() {
        val type = PicFileParameter.FILETYPE.FILE_PIC.value
        val dataPosition = shortArrayOf(0)
        //去硬件请求数据
        AlbumAPI.getInstance().reqPicDatasList(
            picBean?.serviceName!!,
            type,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            dataPosition
        )
    }

    /***
     * 图片传输中断
     */
    private fun tranceStop() {
        // Asks AlbumAPI to stop the transfer for this picture's serviceName.
        AlbumAPI.getInstance().picStop(picBean?.serviceName!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is consumed here (returns true) and runs the same cleanup and
                // result as the on-screen back button; other keys go to the default handling.
                deleteTempFile()
                val result = Bundle()//返回给上一个页面的数据
                result.putParcelable("PICBEAN", picBean)
                result.putInt("PICBEAN_USE", 0)//标识符是否使用了该数据
                setResultOk(result)
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun initPreData(): BasePresenter? {
        // No presenter; this screen talks to AlbumAPI and RxBus directly.
        return null
    }

    override fun isLandscapeMode(): Boolean {
        // Together with the two overrides below, fixes the screen to landscape in full-screen
        // mode.
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

}
