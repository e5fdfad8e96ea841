package com.alretra.drone.h517A.picPre.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peltalin.bean.MainResoursBus
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.HVideoShowActivityBinding
import com.alretra.drone.dialogs.DeleteTipsDialog
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.fragment.PicVideoInfoFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.onLineVideo.OnLineDecodeJNI
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import com.priroLin.utils.VideoUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference

class ShowVideoActivity : BaseActivity<BasePresenter, HVideoShowActivityBinding>(),PicVideoInfoFragment.OnShowFragmentListener, PicFileSave.FileOperateCallback,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, View.OnClickListener,SeekBar.OnSeekBarChangeListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, View.OnTouchListener{
    /**
     * Main-thread handler created in initWidget before any other use. initJNI gives it to the
     * decoder, and it handles three message codes: 1 carries the play position in seconds in arg1,
     * 2 ends a seek, and 101 carries the download percentage posted by process().
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Polling thread started by initVideo for every video that is not played from a local file;
     * its loop ends once resetOnDestroy clears onlineShowing.
     */
    private var gzdThead: ShowVideoActivity.CheckPlayThread? = null

    private var drone: AlretraDrone? = null
    private var app:AlretraDroneApplication? = null
    /**
     * Sleep between CheckPlayThread polls, in milliseconds. It is 10 after an ONLINEVIDEO_REUSLT
     * of 1 and 100 after a result of 0.
     */
    private var sleepTime:Long = 10
    /**
     * Filled from the "PICBEAN" extra. While it is non-null, every onLine* command (start, play,
     * pause, seek, stop) is sent for its serviceName rather than downloadPicBean's. A successful
     * download sets it to null, so later commands and the FREMOVED path fall back to
     * downloadPicBean.
     */
    private var localPicBean:PicBean? = null
    /**
     * Filled from the "PICBEAN_DOWNLOAD" extra and used on every path. Its detailsPath is where a
     * finished download is renamed to and what the local player opens, and it is the bean returned
     * in every result bundle.
     */
    internal var downloadPicBean:PicBean? = null

    private var fragmentManager: FragmentManager? = null
    private  var infoFragment: PicVideoInfoFragment? = null
    private var fragmentTransaction: FragmentTransaction? = null

    /**
     * Pause state shown by the pause button icon. clickPause toggles it. The download button and
     * the end-of-video case in MyHandler also set it, and onLineSeek resumes playback when it is
     * set.
     */
    private var isPausing = false
    /**
     * Set when an ONLINEVIDEO_REUSLT of 1 pauses the online stream and cleared when a result of 0
     * resumes it. While it is true, CheckPlayThread keeps querying the decoder.
     */
    private var isPausingReceive = false
    /**
     * True from downloadVideo until DOWNLOAD_SUCCESS or downFail. While it is set, seek-bar
     * releases and the download, delete and pause buttons do nothing.
     */
    var downlading = false
    private var isActive = false
    /**
     * True while the user drags the seek bar, so MyHandler does not move the thumb under the
     * finger. MyHandler message 2 and a successful download clear it.
     */
    private var isChanging = false
    /**
     * Loop condition of CheckPlayThread; resetOnDestroy sets it false so the thread ends on every
     * exit path.
     */
    private var onlineShowing = true
    /**
     * Set after a download finishes or fails, and cleared by onLineStart. When it is set,
     * onLineSeek sends a start command before the seek.
     */
    private var isReserveEnd = false
    /**
     * Set once the user asks for a download, so deleteTempFile keeps the file at detailsPath when
     * the screen closes.
     */
    private var isSaveFile = false
    private var isLocalVideo = false
    /**
     * Toggled by tapping the video area; when true the title and bottom bars are hidden.
     */
    private var fullScreen = false
    /**
     * Makes the next STR_FILE_SIZE reply start downloadVideo, and on H517P keeps that reply from
     * restarting playback. It is cleared as soon as the download starts.
     */
    private var downladClick = false
    private var fileName:String? = null
    var confirmDialog: DeleteTipsDialog? = null
    /**
     * The seek bar works in seconds, because initVideo sets its max to playTime. On release the
     * value is sent in milliseconds to both the album API and the decoder: progress 12 becomes
     * seek(12000). The loading bar stays visible until MyHandler message 2 hides it.
     */
    private var mSseekarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isChanging = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (downlading) {//下载时不拖动
                return
            }
            if (isChanging) {
                val seek = seekBar.progress
                onLineSeek(seek*1000)
                drone?.onLineJNI?.seek(seek*1000)
                mVBind. pbPlayProcessBar.visibility = View.VISIBLE
            }
        }
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        }
    }
    /**
     * Download watchdog counter. process() resets it to 0 on every progress callback, and
     * downFaileRunnable increments it on every tick.
     */
    var downCount = 0
    private val downFaileHandler = Handler()
    /**
     * The first tick runs 2000 ms after the download starts, and each later tick runs 3000 ms
     * after the previous one. downFail runs on the tick that brings downCount to 61, about 2 + 60
     * × 3 = 182 seconds after the last progress callback.
     */
    private val downFaileRunnable: Runnable = object :Runnable{
        override fun run() {
            downCount++
            if (downCount > 60){//下载超时
                downFail()
            }else{
                downFaileHandler.postDelayed(this,3000)
            }
        }
    }

    /**
     * Only surface availability matters here. It calls initData, which builds the decoder on the
     * new surface. Returning false from onSurfaceTextureDestroyed tells TextureView not to release
     * the SurfaceTexture itself.
     */
    private var mTextureListenerOne: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            initData()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }
    }

    override fun onClick(v: View) {

    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }
    override fun isUseFullScreenMode(): Boolean {
       return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    /**
     * Chooses between online streaming and local playback from the extras, then builds the
     * controls. The MessageBus subscription then drives metadata replies, download completion,
     * deletion and decoder pause and resume.
     */
    override fun initWidget() {
        app = application as AlretraDroneApplication
        drone = app?.drone
        fragmentManager = supportFragmentManager
        // initWidget sets dealStatus to 4 and onDestroy sets it to 1. The subscription below drops
        // every event unless the status is still 4.
        drone?.airAlbumManager?.setDealStatus(4)//在播放
        val bundle = intent.extras
        downloadPicBean = bundle?.getParcelable("PICBEAN_DOWNLOAD")
        localPicBean = bundle?.getParcelable("PICBEAN")

        mMyHandler = MyHandler(this)
        if(localPicBean != null) {
            // Title is the server name without its extension, so "VID01.MP4" becomes "VID01".
            fileName = localPicBean?.serviceName?.substring(0, localPicBean?.serviceName!!.lastIndexOf("."))
            isLocalVideo = false
            mVBind.localSurfaceView.visibility = View.GONE
            mVBind.surfaceLay.visibility = View.VISIBLE
            mVBind.vBottomLay.visibility = View.VISIBLE
            drone?.airAlbumManager?.airvideoManager?.let { it.isOnlinePlaying = true }
            requestVideoInfo(localPicBean)//请求在线详情
            // Metadata is requested for both beans. Each STR_FILE_SIZE reply names its file in
            // FNAME, and that name decides which bean the reply fills.
            requestVideoInfo(downloadPicBean)
        }else{
            fileName = downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName!!.lastIndexOf("."))
            // A video counts as local when a file already exists at detailsPath, whether it was
            // downloaded earlier or kept from an earlier stream.
            isLocalVideo = File(downloadPicBean?.detailsPath).exists()
            // Names containing "TL" are never streamed. They play from the local file, or the user
            // is offered a download.
            if (fileName?.contains("TL")!!) {
                if (isLocalVideo) {
                    initPlayer()
                } else {
                    rawTipsDialog()
                }
            }else{
                if(isLocalVideo) {
                    initPlayer()
                }else {
                    val selectMode = app?.drone?.airBaseParameters?.airSelectMode
                    // On these three aircraft models every name is streamed. On other models,
                    // names containing "AA" get the download prompt instead.
                    if (selectMode == "H117M" || selectMode == "H517A" || selectMode == "H517P"){
                        drone?.airAlbumManager?.airvideoManager?.let { it.isOnlinePlaying = true }
                        setOnLinePlay()
                    }else if(fileName!!.contains("AA")){
                        rawTipsDialog()
                    }else{
                        drone?.airAlbumManager?.airvideoManager?.let { it.isOnlinePlaying = true }
                        setOnLinePlay()
                    }
                }
            }

        }

        // Must run after fileName is set, because initVideo shows fileName as the title and reads
        // it to decide whether to attach the surface listener.
        initView()

        this.addSubscription(RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (drone?.airAlbumManager?.dealStatus != 4) {
                    return@subscribe
                }

                if (null == it) return@subscribe

                this.runOnUiThread {
                    when(it.type){
                        "STR_FILE_SIZE" -> {
                            val filesize = it.message.toString()
                            LogX.e("STR_FILE_SIZE = $filesize")
                            val settingList = (filesize.split(";"))
                            var fSize = 0L
                            var durtime = 0
                            var videoWidth = 0
                            var videoHeight = 0
                            var videoname = ""
                            for (s in settingList) {
                                if (s.contains("FSIZE:")) {
                                    val valueDate = s.split(":")
                                    fSize = try {
                                        valueDate[1].toLong()
                                    } catch (e: Exception) {
                                        0
                                    }
                                }
                                if (s.contains("DUR:")) {
                                    val valueDate = s.split(":")
                                    durtime = try {
                                        valueDate[1].toInt()
                                    } catch (e: Exception) {
                                        0
                                    }
                                }
                                if (s.contains("FNAME:")) {
                                    val valueDate = s.split(":")
                                    videoname = valueDate[1]
                                }
                                if (s.contains("WIDTH:")) {
                                    val valueDate = s.split(":")
                                    videoWidth = try {
                                        valueDate[1].toInt()
                                    } catch (e: Exception) {
                                        0
                                    }
                                }
                                if (s.contains("HEIGHT:")) {
                                    val valueDate = s.split(":")
                                    videoHeight = try {
                                        valueDate[1].toInt()
                                    } catch (e: Exception) {
                                        0
                                    }
                                }
                            }
                            if (localPicBean != null){
                                // On H517P playback restarts from 0 on every reply unless a
                                // download was requested, and the FNAME match and bean update
                                // below are skipped.
                                if (AirType.isH517PAir(drone)) {
                                    if (!downladClick) {
                                        mVBind.pbPlayProcessBar.visibility = View.VISIBLE;
                                        onLineStart(0)
                                        RxTimerUtil.timer("ShowVideoActivity_1", 1000) {
                                            mVBind.pbPlayProcessBar.visibility = View.GONE;
                                            onLinePlay()
                                            drone?.onLineJNI?.play()
                                        }
                                    }
                                }else{
                                    if (videoname == localPicBean?.serviceName) {
                                        localPicBean?.fSize = fSize
                                        localPicBean?.playTime = durtime
                                        localPicBean?.width = videoWidth
                                        localPicBean?.height = videoHeight
                                        // Resizes the video view to the reported aspect ratio
                                        // before playback starts.
                                        stretching(localPicBean!!.width!!, localPicBean?.height!!)
                                        if (!isLocalVideo) {//播放器进来初始化视频,播放播放失败后回来的，不在执行播放
                                            // A 180×360 clip shorter than 10 seconds is not
                                            // streamed; the user gets the download prompt instead.
                                            if (videoWidth == 180 && videoHeight == 360 && durtime < 10) {
                                                rawTipsDialog()
                                            } else {
                                                mVBind.pbPlayProcessBar.visibility = View.VISIBLE;
                                                // Start is sent at position 0, and play follows one
                                                // second later through the named timer. onDestroy
                                                // cancels that timer so it cannot fire after the
                                                // screen closes.
                                                onLineStart(0)

                                                RxTimerUtil.timer("ShowVideoActivity_1", 1000) {
                                                    mVBind.pbPlayProcessBar.visibility = View.GONE;
                                                    onLinePlay()
                                                    drone?.onLineJNI?.play()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (downloadPicBean != null && videoname == downloadPicBean?.serviceName) {
                                downloadPicBean?.fSize = fSize
                                downloadPicBean?.playTime = durtime
                                downloadPicBean?.width = videoWidth
                                downloadPicBean?.height = videoHeight
                            }
                            // The download starts only after the metadata reply, so
                            // downloadPicBean.fSize is known when process() computes percentages.
                            // The watchdog is reset and rescheduled with it.
                            if (downladClick){
                                downladClick = false
                                downloadVideo()
                                downCount = 0
                                downFaileHandler.removeCallbacksAndMessages(null)
                                downFaileHandler.postDelayed(downFaileRunnable,2000)
                            }
                        }
                        "DOWNLOAD_SUCCESS" -> {
                            // PicFileSave has written the whole download to savePath, the "-temp"
                            // file.
                            mVBind.processLay.visibility = View.GONE
                            mVBind.pbPlayProcessBar.visibility = View.GONE
                            downFaileHandler.removeCallbacksAndMessages(null)
                            // Only a download this screen started is finalized. downlading is
                            // cleared after this block, so the downFail calls inside it still see
                            // the download as running.
                            if (downlading) {
                                val file = File(savePath)
                                if (file.exists()) {
                                    if (file.length() > 0) {
                                        LogX.e("※※※视频详情 下载完成 ${downloadPicBean?.detailsPath}")
                                        // The temp file is renamed to detailsPath, registered with
                                        // the media scanner and copied to the public Download
                                        // folder. The local player then replaces the stream.
                                        file.renameTo(File(downloadPicBean?.detailsPath))
                                        val local = File(downloadPicBean?.detailsPath)
                                        MediaScannerConnection.scanFile(mBContext, arrayOf(local.toString()), null, null)
                                        VideoUtil.copyPrivateToDownload(AlretraApplication.getApplication(), local.absolutePath, local.name, true)
                                        if (local.exists()) {
                                            showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
                                            isChanging = false
                                            isLocalVideo = true
                                            // From here on, online commands and deletion target
                                            // downloadPicBean.
                                            localPicBean = null
                                            fileName = if (downloadPicBean?.serviceName != null) downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName!!.lastIndexOf(".")) else null
                                            initPlayer()
                                            PicFileSave.getInstance().setFilename("")
                                            // Clears the saver's file name and posts
                                            // MainResoursBus(1, 0, 0).
                                            RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                                        }
                                    } else {
                                        // A zero-length temp file is deleted and treated as a
                                        // failed download.
                                        FileUtils.DeleteFile(file)
                                        downFail()
                                    }
                                } else {
                                    downFail()
                                }
                            }
                            downlading = false
                            isReserveEnd = true
                        }
                        "FREMOVED" ->{
                            // When a streamed localPicBean exists, the first removal reply sends a
                            // second remove request for localPicBean and clears it. The next
                            // FREMOVED then takes the other branch, which deletes the local file
                            // and closes the screen with PICBEAN_USE 1.
                            if (localPicBean != null) {
                                val infoType = PicFileParameter.FILETYPE.FILE_VIDEO.value
                                AlbumAPI.getInstance().reqPicDatasList(localPicBean?.serviceName!!, infoType, PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, shortArrayOf(0))
                                localPicBean = null
                            }else {//视频删除
                                showShortToast(getString(R.string.h117p_delet_success))
                                FileUtils.DeleteFile(File(downloadPicBean?.detailsPath))
                                resetOnDestroy()
                                val bundle = Bundle()
                                bundle.putParcelable("PICBEAN", downloadPicBean)
                                bundle.putInt("PICBEAN_USE", 1)
                                setResultOk(bundle)
                            }
                        }
                        "ONLINEVIDEO_REUSLT" -> {
                            // A result of 1 pauses the online stream once and speeds polling to 10
                            // ms. A result of 0 slows polling to 100 ms and resumes play only if
                            // this screen paused it. CheckPlayThread posts results only while
                            // isPausingReceive is true, so it keeps reporting until a 0 arrives.
                            if (it.message==1&&!isPausingReceive){
                                isPausingReceive = true
                                onLinePause()
                                sleepTime=10
                            }else if (it.message==0){
                                sleepTime = 100
                                if (isPausingReceive) {
                                    isPausingReceive = false
                                    onLinePlay()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows the streaming layout and asks for downloadPicBean's metadata, which the STR_FILE_SIZE
     * branch then stores in that bean.
     */
    private fun setOnLinePlay(){
        mVBind.localSurfaceView.visibility = View.GONE
        mVBind.surfaceLay.visibility = View.VISIBLE
        mVBind.vBottomLay.visibility = View.VISIBLE
        mVBind.vTitleLay.visibility = View.VISIBLE
        requestVideoInfo(downloadPicBean)
    }
    /**
     * Confirm routes through requestVideoInfo so the download starts from the STR_FILE_SIZE reply,
     * and marks the file to be kept. Cancel closes the screen through the normal exit path with
     * PICBEAN_USE 0.
     */
    private fun rawTipsDialog(){
        val dialog = OneButTipsDialog(getActivity(), resources.getString(R.string.title_alert), getString(R.string.aa_video_playback_tips), resources.getString(R.string.alretra_alretra_home_title_share_download), resources.getString(R.string.cancel),0)
        dialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                downladClick = true
                isSaveFile = true
                requestVideoInfo(downloadPicBean)
            }
            override fun doCancel() {
                resetOnDestroy()
                val bundle = Bundle()
                bundle.putParcelable("PICBEAN", downloadPicBean)
                bundle.putInt("PICBEAN_USE", 0)
                setResultOk(bundle)
            }
        })
        dialog.show(getActivity())
    }

    /**
     * A new decoder is created each time the surface becomes available. It renders into a Surface
     * wrapping the TextureView's texture and reports to mMyHandler. Nothing is created if the
     * texture is not ready yet.
     */
    private fun initJNI(){//初始化
        if(mVBind.surfaceView.surfaceTexture != null) {
            drone!!.onLineJNI = OnLineDecodeJNI()
            drone!!.onLineJNI.setHandel(mMyHandler)
            val mSurfaceTexture = mVBind.surfaceView.surfaceTexture
            val mSurface = Surface(mSurfaceTexture)
            drone!!.onLineJNI.init(mSurface)
        }
    }

    /**
     * The view is sized to the full screen height, and its width is scaled by the video's aspect
     * ratio and centred. For example, a 2340×1080 screen with a 1280×720 video gives 1080 / 720 ×
     * 1280 = 1920, so a 1920×1080 view with 210-pixel bars on each side. If either video dimension
     * is 0, the view fills the whole screen.
     */
    private fun stretching(mtextureViewWidth:Int,mtextureViewHeight:Int){//视频拉伸黑边
        val screenWidth = DisplayUtil.getScreenWidth(this)
        val screenHeight = DisplayUtil.getScreenHeight(this)

        if (mtextureViewWidth == 0 || mtextureViewHeight == 0){
            val lp = FrameLayout.LayoutParams(screenWidth, screenHeight)
            lp.gravity = Gravity.CENTER
            mVBind.surfaceView.layoutParams = lp
        }else{
            val computWidth = (screenHeight.toFloat() / mtextureViewHeight.toFloat() * mtextureViewWidth.toFloat()).toInt()
            val lp = FrameLayout.LayoutParams(computWidth, screenHeight)
            lp.gravity = Gravity.CENTER
            mVBind.surfaceView.layoutParams = lp
        }
    }

    private fun initVideo(){
        mVBind.vTitle.text = fileName
        if(localPicBean != null){
            // The seek bar's max is the bean's playTime in seconds at this moment. A later
            // STR_FILE_SIZE reply updates the bean but not this max or the duration label.
            mVBind.alretraSeekbar.max = localPicBean?.playTime!!
        }else
            mVBind.alretraSeekbar.max = downloadPicBean?.playTime!!
        mVBind.alretraSeekbar.apply {
            setOnSeekBarChangeListener(mSseekarListener)
        }
        mVBind.alretraCurrenttime.text = "00:00"
        if(localPicBean != null) {
            mVBind.alretraDuration.text = CommonTools.secToMinuteSecond(localPicBean?.playTime!!)
        }else {
            mVBind.alretraDuration.text = CommonTools.secToMinuteSecond(downloadPicBean?.playTime!!)
        }
        // Only the streaming path attaches the surface listener. Without it, initData and initJNI
        // never run and no decoder is created. On other models, "AA" names skip it.
        if (!isLocalVideo) {
            val selectMode = app?.drone?.airBaseParameters?.airSelectMode
            if (selectMode == "H117M" || selectMode == "H517A" || selectMode == "H517P"){
                mVBind.surfaceView.setSurfaceTextureListener(mTextureListenerOne)
            }else if(!fileName!!.contains("AA"))  mVBind.surfaceView.setSurfaceTextureListener(mTextureListenerOne)
            // The polling thread is started for every non-local video, including "AA" names that
            // got no surface listener.
            gzdThead = CheckPlayThread()
            gzdThead?.start()

        }
    }

    private fun  initView(){
        initVideo()

        mVBind.showinfoLay.setOnClickListener { v ->
            showFragment()
        }
        mVBind.downloadLay.setOnClickListener { v ->
            if(downlading) return@setOnClickListener
            if(isLocalVideo) return@setOnClickListener

            // Clearing isOnlinePlaying stops MyHandler from applying position updates. Streaming
            // is paused before requesting metadata, and that reply starts the download.
            drone?.airAlbumManager?.airvideoManager?.let { it.isOnlinePlaying = false }
            if (!isPausing) {
                isPausing = true
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                onLinePause()
                drone?.onLineJNI?.pause()
            }

            downladClick = true
            isSaveFile = true
            requestVideoInfo(downloadPicBean)

        }
        mVBind.deleteLay.setOnClickListener { v ->
            if(downlading) return@setOnClickListener
            confirmDelete()
        }
        mVBind.pause.setOnClickListener { v ->
            if(downlading) return@setOnClickListener
            clickPause()
        }
        mVBind.vback.setOnClickListener { v ->
            resetOnDestroy()
            val bundle = Bundle()
            bundle.putParcelable("PICBEAN", downloadPicBean)
            bundle.putInt("PICBEAN_USE", 0)
            setResultOk(bundle)
        }
        // Tapping the video toggles the title and bottom bars.
        mVBind.surfaceLay.setOnClickListener { v ->
            if(fullScreen) {
                fullScreen = false
                mVBind.vBottomLay.visibility = View.VISIBLE
                mVBind.vTitleLay.visibility = View.VISIBLE
            }else{
                fullScreen = true
                mVBind.vBottomLay.visibility = View.GONE
                mVBind.vTitleLay.visibility = View.GONE
            }
        }
    }

    /**
     * Runs once the surface exists. If the file is already at detailsPath, the download button is
     * disabled and shows the finished icon. The decoder is then created.
     */
    private fun initData(){
        if(File(downloadPicBean?.detailsPath).exists()){
            mVBind.downloadLay.isEnabled = false
            mVBind.alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
        }else{
            mVBind.downloadLay.isEnabled = true
            mVBind.alretraShareDownBtn.setImageResource(R.drawable.alretra_share_603_download_btn_bg)
        }
        initJNI()
    }

    private fun clickPause(){
        // For "AA" names, pause and resume work only when the file is played locally; for other
        // names they always work. Each toggle swaps the icon and sends the command to both the
        // album API and the decoder. The "start" icon is shown while paused.
        if (fileName!!.contains("AA")){
            if(isLocalVideo){
                if (!isPausing) {
                    isPausing = true
                    mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                    onLinePause()
                    drone?.onLineJNI?.pause()
                } else {
                    isPausing = false
                    mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_stop))
                    onLinePlay()
                    drone?.onLineJNI?.play()
                }
            }
        }else{
            if (!isPausing) {
                isPausing = true
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                onLinePause()
                drone?.onLineJNI?.pause()
            } else {
                isPausing = false
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_stop))
                onLinePlay()
                drone?.onLineJNI?.play()
            }
        }
    }

    var savePath: String = ""

    /**
     * If a file exists at detailsPath, for example after a successful rename, it is played locally
     * instead of reporting an error. Otherwise the user sees a failure toast and the streaming
     * layout returns. The watchdog and flags are cleared in every case.
     */
    fun downFail(){
        downFaileHandler.removeCallbacksAndMessages(null)
        mVBind.processLay.visibility = View.GONE
        if (downlading){
            if (!TextUtils.isEmpty(downloadPicBean?.detailsPath)) {
                isLocalVideo = File(downloadPicBean?.detailsPath).exists()
                if (isLocalVideo) {
                    fileName = if (downloadPicBean?.serviceName != null) downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName!!.lastIndexOf(".")) else null
                    initPlayer()
                    PicFileSave.getInstance().setFilename("")
                    RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                } else {
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                    mVBind.localSurfaceView.visibility = View.GONE
                    mVBind.surfaceLay.visibility = View.VISIBLE
                    mVBind.vBottomLay.visibility = View.VISIBLE
                    isLocalVideo = false
                }
            }else{
                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                mVBind.localSurfaceView.visibility = View.GONE
                mVBind.surfaceLay.visibility = View.VISIBLE
                mVBind.vBottomLay.visibility = View.VISIBLE
                isLocalVideo = false
            }
        }
        downlading = false
        isReserveEnd = true
    }

    /**
     * Hides the info fragment. commitAllowingStateLoss lets this run even after the activity's
     * state has been saved.
     */
    override fun onShowBackListener() {
        fragmentTransaction = fragmentManager?.beginTransaction()
        hideFragment(fragmentTransaction!!)
        fragmentTransaction?.commitAllowingStateLoss()
    }
    override fun onResume() {
        super.onResume()
        if (!isActive){
            isActive = true
        }
    }

    /**
     * Setting dealStatus back to 1 makes the bus subscription ignore later events. The named start
     * timer is cancelled so it cannot call into a destroyed screen.
     */
    override fun onDestroy() {
        drone?.airAlbumManager?.setDealStatus(1) //播放结束
        RxTimerUtil.cancel("ShowVideoActivity_1")
        super.onDestroy()

    }
    /**
     * Runs on every exit path before setResultOk: back button, back key, dialog cancel, finished
     * deletion and player action 105. It stops the watchdog, ends CheckPlayThread's loop, deletes
     * an unwanted file, stops the stream, closes the decoder and releases the Jzvd players.
     */
    private fun resetOnDestroy(){
        downFaileHandler.removeCallbacksAndMessages(null)
        drone?.airAlbumManager?.airvideoManager?.let { it.isOnlinePlaying = false }
        onlineShowing = false
        deleteTempFile()//删除临时
        onLineStop()
        drone?.onLineJNI?.close()

        Jzvd.releaseAllVideos()
    }

    private fun deleteTempFile(){
        onLineStop()
        // The file at detailsPath is kept if a download was requested, the video is played locally,
        // or the bean is marked local (state 3, set when the local file loads).
        if (!isSaveFile && !isLocalVideo){
            if(downloadPicBean?.state !=3) FileUtils.DeleteFile(File(downloadPicBean?.detailsPath!!))
        }
    }

    private fun confirmDelete(){
        // Confirming sends a remove request; its reply arrives as the FREMOVED event, which
        // finishes the deletion.
        confirmDialog = DeleteTipsDialog(this, resources.getString(R.string.title_alert), getString(R.string.alretra_501_video_corp_delet_file), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        confirmDialog?.setClicklistener(object : DeleteTipsDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                deletePicVideo()
                confirmDialog?.dismiss()

            }
            override fun doCancel() {
                confirmDialog?.dismiss()
            }
        })
        confirmDialog?.show(this)
    }

    /**
     * Download progress callback from PicFileSave. Each call resets the watchdog. The percentage
     * is received bytes divided by fSize: 524288 of 1048576 gives 50, and "50%" is posted as
     * message 101. Nothing is posted when fSize is missing or 0, or when the result falls outside
     * 0..100.
     */
    override fun process( receiverLength:Long,  receive:Long) {
        downCount = 0
        if (downloadPicBean?.fSize == null || downloadPicBean?.fSize == 0L) {
            return
        }
        var process = (receiverLength.toFloat() / downloadPicBean?.fSize!!.toFloat() * 100f).toInt()
        LogX.e("※※※视频详情 进度条更新 receiverLength："+receiverLength+"  picBean?.fSize:"+ downloadPicBean?.fSize+"  process ="+ process)
        if (process <= 100 && process>=0) {
             var message = Message()
            message.obj = process.toString()+"%"
            message.what = 101
            mMyHandler?.sendMessage(message)
        }
    }

    private fun deletePicVideo(){
        // Uses the same FRMOV transfer type that the FREMOVED branch uses for its second request.
        val fileType = PicFileParameter.FILETYPE.FILE_VIDEO.value
        AlbumAPI.getInstance().reqPicDatasList(downloadPicBean?.serviceName!!, fileType, PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, shortArrayOf(0))
    }


    /**
     * The server position is in milliseconds. Starting clears isReserveEnd so later seeks skip the
     * extra start.
     */
    private fun onLineStart(milseconds:Int){
        isReserveEnd = false
        if (localPicBean!=null)
             AlbumAPI.getInstance().onLineStart(localPicBean?.serviceName!!,milseconds)
        else
            AlbumAPI.getInstance().onLineStart(downloadPicBean?.serviceName!!,milseconds)
    }

    private fun onLinePlay(){
        if (localPicBean!=null)
            AlbumAPI.getInstance().onLinePlay(localPicBean?.serviceName!!)
        else
            AlbumAPI.getInstance().onLinePlay(downloadPicBean?.serviceName!!)
    }
    private fun onLinePause(){
        if (localPicBean!=null)
            AlbumAPI.getInstance().onLinePause(localPicBean?.serviceName!!)
        else
            AlbumAPI.getInstance().onLinePause(downloadPicBean?.serviceName!!)
    }

    /**
     * The order matters: a start is sent first if playback had ended, and the stream is resumed if
     * it was paused, before the seek. On an "AA" name that is not local, clickPause changes
     * nothing, so the stream stays paused.
     */
    private fun onLineSeek(milseconds:Int){
        if (isReserveEnd) {//播放结束,需要再发开始继而发跳转
            onLineStart(milseconds)
        }
        if (isPausing) {//暂停需要重新开始结束
            clickPause()
        }
        if (localPicBean!=null)
            AlbumAPI.getInstance().onLineSeek(localPicBean?.serviceName!!,milseconds)
        else
            AlbumAPI.getInstance().onLineSeek(downloadPicBean?.serviceName!!,milseconds)
    }
    private fun onLineStop(){
        if (localPicBean!=null)
            AlbumAPI.getInstance().onLineStop(localPicBean?.serviceName!!)
        else
            AlbumAPI.getInstance().onLineStop(downloadPicBean?.serviceName!!)
    }

    /**
     * PicFileSave writes the incoming FDATA transfer to a "-temp" file under the video folder,
     * reporting through process() and onFailed. DOWNLOAD_SUCCESS later renames it to detailsPath.
     */
    private fun downloadVideo() {
        mVBind.processLay.visibility = View.VISIBLE
        downlading = true
        savePath = PicFileParameter.filePath_video+downloadPicBean?.detailsName + "-temp"
        LogX.e("※※※视频详情 savePath : $savePath")
        PicFileSave.getInstance().setFilename(savePath)
        PicFileSave.getInstance().setFileOperateCallback(this)
        val fileType = PicFileParameter.FILETYPE.FILE_VIDEO.value
        AlbumAPI.getInstance().reqPicDatasList(downloadPicBean?.serviceName!!, fileType, PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, shortArrayOf(0))
    }

    override fun onFailed(error: String?) {

    }
    private fun requestVideoInfo(picBean: PicBean?) {
        // Sends an FMETA request for the file; its reply comes back as the STR_FILE_SIZE event.
        AlbumAPI.getInstance().reqPicDatasListPre(drone!!,picBean?.serviceName!!, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_FMETA.value, shortArrayOf(0))
        LogX.e("kim.park log 视频详情 请求视频信息  "+ picBean?.serviceName)
    }
    //本地视频加载布局初始化
    private fun localVideoInit(){
        mVBind.localSurfaceView.visibility = View.VISIBLE
        mVBind.surfaceLay.visibility = View.GONE
        mVBind.vBottomLay.visibility = View.GONE
        mVBind.vTitleLay.visibility = View.GONE
    }

    /**
     * Switches to the Jzvd player: it shows the thumbnail, disables the download button, loads
     * details for the local file and starts playback.
     */
    private fun initPlayer(){
        localVideoInit()
        mVBind.downloadLay.isEnabled = false
        mVBind.alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
        val local = File(downloadPicBean?.thumbnailPath!!)
        if (local.exists()){
            var uri:Uri? = null
            // Below API 24 a plain file Uri is used. From API 24 a FileProvider content Uri is
            // used, because exposing file Uris there throws.
            if(Build.VERSION.SDK_INT < 24){
                uri = Uri.fromFile(local)
            }else{
                uri = FileProvider.getUriForFile(mBContext!!, mBContext!!.packageName + ".fileprovider", local)
            }
            Glide.with(this)
                    .load(uri)
                    .apply(Utils.getRequestPicturesNo())
                         .into(mVBind.localSurfaceView.thumbImageView)
        }
        val detailsfile = File(downloadPicBean?.detailsPath!!)
        if (detailsfile.exists()) {
            // Runs on an io thread. It reads the clip length and file size into downloadPicBean
            // and marks it state 3. The bean is emitted only when Glide delivers a frame; if the
            // frame never loads, nothing is emitted, although the fields are already set on the
            // same object.
            val dispose = Observable.create<PicBean> {
                val videoLongTime= CutUtil.getVideoLongTime(detailsfile.absolutePath)
                downloadPicBean?.state=3
                downloadPicBean?.fSize = detailsfile.length()
                // Clip length comes back in milliseconds and is stored in whole seconds: 65400
                // becomes 65.
                downloadPicBean?.playTime = (videoLongTime / 1000).toInt()
                var uri: Uri? = null
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(detailsfile)
                } else {
                    uri = FileProvider.getUriForFile(mBContext!!, mBContext!!.packageName + ".fileprovider", detailsfile)
                }

                Glide.with(getActivity())
                    .asBitmap().load(uri)
                    .into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            downloadPicBean?.let { bean -> it.onNext(bean) }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                downloadPicBean =  it
            }
            addSubscription(dispose)
        }

        mVBind.localSurfaceView.setLocalVoideView()
        mVBind.localSurfaceView.voideInfo.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showFragment()
                LogX.e("※※※视频详情 $downloadPicBean")
            }
        })
        mVBind.localSurfaceView.voideDelete.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
               confirmDelete()
            }
        })

        //actionlistener
        mVBind.localSurfaceView.setJzUserAction { playTag, widget, isChangeUIParamers, objects ->
            when (playTag) {
                105 -> {
                    resetOnDestroy()
                    val bundle = Bundle()
                    bundle.putParcelable("PICBEAN", downloadPicBean)
                    bundle.putInt("PICBEAN_USE", 0)
                    setResultOk(bundle)
                }
            }
        }

        // Plays the file at detailsPath with fileName as its title.
        mVBind.localSurfaceView.setUp(downloadPicBean?.detailsPath,  fileName, 2,true)
        mVBind.localSurfaceView.startVideo()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * The MediaPlayer and SeekBar overrides below only log. onError and onInfo return false, so
     * they do not claim to have handled the event.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        LogX.e("※※※视频详情 onPrepared")
    }

    override fun onCompletion(mp: MediaPlayer?) {
        LogX.e("※※※视频详情 onCompletion")
    }

    override fun onError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        LogX.e("※※※视频详情 onError")
        return false
    }

    override fun onInfo(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        LogX.e("※※※视频详情 onInfo")
        return false
    }

    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        LogX.e("※※※视频详情 onProgressChanged")
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
        LogX.e("※※※视频详情 onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
        LogX.e("※※※视频详情 onStopTrackingTouch")
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        LogX.e("※※※视频详情 onPointerCaptureChanged")
    }

    override fun onSeekComplete(p0: MediaPlayer?) {
        LogX.e("※※※视频详情 onSeekComplete")
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        LogX.e("※※※视频详情 onVideoSizeChanged")
    }
    /**
     * The back key leaves through the same path as the back button. Returning true keeps the
     * default back handling from also running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetOnDestroy()
            val bundle = Bundle()
            bundle.putParcelable("PICBEAN", downloadPicBean)
            bundle.putInt("PICBEAN_USE", 0)
            setResultOk(bundle)
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    /**
     * The info fragment is created and added to the fragmentShowDetial container once. After that
     * it is refreshed with the current beans and shown again.
     */
    private fun showFragment() {
        fragmentTransaction = fragmentManager?.beginTransaction()
        hideFragment(fragmentTransaction!!)
        if (infoFragment != null) {
            infoFragment?.setDetial(localPicBean, downloadPicBean)
            if (null != fragmentTransaction)
                fragmentTransaction!!.show(infoFragment!!)
        } else {
            infoFragment = PicVideoInfoFragment.newInstance(localPicBean, downloadPicBean, this)
            if (null != fragmentTransaction)
               fragmentTransaction!!.add(R.id.fragmentShowDetial, infoFragment!!)
        }
        fragmentTransaction?.commitAllowingStateLoss()
    }
    private fun hideFragment(ft: FragmentTransaction) {//隐藏所有Fragment
        if (infoFragment != null) {
            ft.hide(infoFragment!!)
        }
    }
    /**
     * 暂停接收时定时查询解码状态并通知
     */
    inner class CheckPlayThread : Thread() {
        /**
         * Loops until onlineShowing is false. While isPausingReceive is set, it feeds the decoder
         * an empty buffer and posts the result as ONLINEVIDEO_REUSLT; that event toggles
         * isPausingReceive and sets sleepTime. Any exception, including an interrupt during sleep,
         * ends the thread.
         */
        override   fun run() {
            try {
                while (onlineShowing) {
                    if ( isPausingReceive){
                        val inputRes = drone?.onLineJNI?.inputData(ByteArray(0), 0)
                        RxBus.getDefault().postSticky(MessageBus(inputRes!!, "ONLINEVIDEO_REUSLT"))
                    }
                    Thread.sleep(sleepTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    inner class MyHandler(activity: Activity): Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            // Messages are dropped once the referenced activity has been collected.
            val ctx: Activity = mActivityReference.get()?:return
            when (msg.what) {
                // arg1 is the stream position in seconds. It applies only while streaming
                // localPicBean with isOnlinePlaying set, and positions past playTime are ignored.
                // Reaching exactly playTime seeks to 0, pauses and shows the start icon, so the
                // next play starts from the beginning.
                1-> {
                    if (localPicBean != null) {
                        if(drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying!!) {
                            if(msg.arg1<localPicBean?.playTime!!) {
                                mVBind.alretraCurrenttime.text = CommonTools.secToMinuteSecond(msg.arg1)//更新进度
                                if (!isChanging) {
                                    mVBind.alretraSeekbar.progress = msg.arg1
                                }
                            }else if(msg.arg1==localPicBean?.playTime) {
                                mVBind.alretraCurrenttime.text = CommonTools.secToMinuteSecond(msg.arg1)//更新进度
                                if (!isChanging) {
                                    mVBind.alretraSeekbar.progress = msg.arg1
                                }
                                onLineSeek(0)
                                drone?.onLineJNI?.seek(0)
                                isPausing = true
                                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.alretra_share_download_process_start))
                                onLinePause()
                                drone?.onLineJNI?.pause()
                            }
                        }
                    }
                }
                // Ends a seek: the user's drag is released and the loading bar shown when it was
                // let go is hidden.
                2-> {//开始按钮恢复
                    isChanging = false
                    mVBind.pbPlayProcessBar.visibility = View.GONE
                }
                // Shows the download percentage text posted by process().
                101-> {  //下载进度条
                    mVBind.dProcess.text = msg.obj.toString()
                }
            }
        }
    }
}
