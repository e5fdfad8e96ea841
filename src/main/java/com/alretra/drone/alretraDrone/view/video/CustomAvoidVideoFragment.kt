/*
 * Shows the obstacle-avoidance video stream in a TextureView and keeps a placeholder background in
 * step with whether frames are arriving. When the texture's surface appears, it is wrapped in a
 * Surface and handed to the shared H264AvoidVideoProcessor. That processor is started then and
 * stopped when the surface or the fragment goes away. Size events of video type 3 from RxBus set
 * width and height, recreate mBitmap and resize the view to keep the stream's aspect ratio. Every
 * drawn frame restarts a one-second ticker on the main looper: if several ticks pass with no new
 * frame, the placeholder is shown again, and a short run of frames hides it.
 */
package com.alretra.drone.alretraDrone.view.video

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.decode.DataReceive
import com.alretra.decode.H264AvoidVideoProcessor
import com.alretra.decode.VideoDecoderSynAvoid
import com.alretra.drone.databinding.FragmentAvoidanceVideoBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.SoftwareBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Registers itself as a drone listener in initView and removes itself in onDestroy; its
 * onDroneEvent body is empty.
 */
class CustomAvoidVideoFragment : BaseAvoidVideoFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Created in onCreateView; the texture listener and the timeout handler dereference it with
     * !!, so they need the view to have been inflated first.
     */
    private var mVbind: FragmentAvoidanceVideoBinding? = null

    private var codecUtil: VideoDecoderSynAvoid? = null
    /**
     * Wraps the TextureView's SurfaceTexture while it is available; released and cleared in
     * onSurfaceTextureDestroyed.
     */
    private var decodeSurface: Surface? = null
    /**
     * Number of one-second ticks since the last drawn frame; zeroed by resetRefreshTimeout and
     * read by refreshViewHandler.
     */
    private var refreshTimeout: Long = 0
    /**
     * Subscription to SoftwareBus size events, disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Frames counted while the placeholder background is still showing, so it is hidden only after
     * a short run of frames.
     */
    protected var isRefreshView = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mVbind = FragmentAvoidanceVideoBinding.inflate(LayoutInflater.from(mActivity))
        initView()
        return mVbind!!.root
    }

    /**
     * Flags the app's decode thread for an avoidance reset only while that thread is alive, then
     * resets the codec if one is held.
     */
    override fun initDecoder() {
        if (app.decodeThread != null && app.decodeThread!!.isAlive) {
            app.decodeThread!!.setResettingAvoid()
        }
        if (codecUtil != null) {
            codecUtil!!.resetCodec()
        }
    }

    /**
     * Stops the codec and the shared processor, unregisters the drone listener, clears the static
     * DataReceive queue, stops the base class thread, cancels the ticker and disposes the size
     * subscription, all before the base class teardown.
     */
    override fun onDestroy() {
        LogX.e("dev.user log CustomVideoFragment717 onDestroy")
        if (codecUtil != null) {
            codecUtil!!.resetData(true)
            codecUtil!!.stopCodec()
            codecUtil = null
        }
        H264AvoidVideoProcessor.getInstance().stop()
        drone.events.removeDroneListener(this)
        DataReceive.mOutputDatasQueue.clear()
        stopThread()
        // Stops the ticker from posting further timeout messages once the fragment is going away.
        removeRefreshTimeoutRunnable()
        if (disposable != null && !disposable!!.isDisposed){
            disposable!!.dispose()
        }

        disposable = null
        super.onDestroy()
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, `object`: Any?) {

    }

    private fun initView() {
        drone.events.addDroneListener(this)
        mVbind?.tvVideoLayout?.setSurfaceTextureListener(mTextureListener)
        // Initial layout size, compared later against the size computed for incoming video so an
        // unchanged layout is not rebuilt.
        cameraTextureOneWidth = mVbind!!.tvVideoLayout.layoutParams.width
        cameraTextureOneHeight = mVbind!!.tvVideoLayout.layoutParams.height
        initSoftwareBus()
    }

    private fun initSoftwareBus(){
        disposable = RxBus.getDefault().toObservableSticky(SoftwareBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { softwareBus: SoftwareBus ->
                if (softwareBus.videoType != 3) return@subscribe
                // Only type 3 events get here; a size with a zero side is ignored, which keeps the
                // divisions below from using a zero divisor.
                if (softwareBus.width != 0 && softwareBus.height != 0) {
                    if (mActivity != null && !mActivity!!.isFinishing) {
                        // observeOn already delivers on the main thread, so runOnUiThread runs
                        // this block immediately.
                        mActivity!!.runOnUiThread {
                            listener.updateAvoidVideoWH(softwareBus.width, softwareBus.height, softwareBus.videoType)
                            if (width == softwareBus.width && height == softwareBus.height) {
                                if (isScreenMode) {
                                    // Fit to screen width: screedWidthDefault 1920 with a 1280x720
                                    // stream gives 1920/1280*720 = 1080, and if the view is
                                    // already 1080 high nothing is redone.
                                    val videoLayoutTHeight = (screedWidthDefault / (softwareBus.width * 1.0f) * softwareBus.height).toInt()
                                    if (cameraTextureOneHeight == videoLayoutTHeight) return@runOnUiThread
                                    width = softwareBus.width
                                    height = softwareBus.height
                                    bitmapInit(softwareBus.videoType)
                                } else {
                                    // Fit to screen height: screedHeightDefault 1080 with a
                                    // 640x480 stream gives 1080/480*640 = 1440 wide.
                                    val videoLayoutTWidth = (screedHeightDefault / (softwareBus.height * 1.0f) * softwareBus.width).toInt()
                                    if (cameraTextureOneWidth == videoLayoutTWidth) return@runOnUiThread
                                    width = softwareBus.width
                                    height = softwareBus.height
                                    bitmapInit(softwareBus.videoType)
                                }
                            } else {
                                // 宽高有变化，执行拉伸设置
                                width = softwareBus.width
                                height = softwareBus.height
                                bitmapInit(softwareBus.videoType)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Replaces mBitmap with an ARGB_8888 bitmap of the stream size at 4 bytes per pixel, so
     * 1280x720 takes about 3.7 MB. On OutOfMemoryError the previous bitmap stays and stretching
     * still runs. The argument is the video type, passed on to stretching.
     */
    private fun bitmapInit(isNoticeOrientationChange: Int) {
        try {
            if (width > 0 && height > 0) {
                mBitmap = Bitmap.createBitmap(this@CustomAvoidVideoFragment.resources.displayMetrics, width, height, Bitmap.Config.ARGB_8888)
            }
        } catch (e: OutOfMemoryError) {
            LogX.e("***** createBitmap  OutOfMemoryError *****")
        }
        stretching(isNoticeOrientationChange)
    }

    /**
     * Recomputes the view size to keep the stream's aspect ratio. Screen mode uses the full screen
     * width; otherwise it uses the full screen height. The computed cameraTextureOne value is
     * always stored, but the layout params are applied only when the argument is 3, which is the
     * only value the SoftwareBus handler here passes.
     */
    private fun stretching(isNoticeOrientationChange: Int) {
        if (mActivity != null && !mActivity!!.isFinishing) {
            mActivity!!.runOnUiThread {
                if (width != 0 && height != 0) {
                    if (isScreenMode) {
                        cameraTextureOneHeight = (screedWidthDefault / (width * 1.0f) * height).toInt()
                        val videoParams = RelativeLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight)
                        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        if (isNoticeOrientationChange == 3) {
                            mVbind!!.tvVideoLayout.layoutParams = videoParams
                        }
                    } else {
                        cameraTextureOneWidth = (screedHeightDefault / (height * 1.0f) * width).toInt()
                        val videoParams = RelativeLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault)
                        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        if (isNoticeOrientationChange == 3) {
                            mVbind!!.tvVideoLayout.layoutParams = videoParams
                        }
                    }
                } else {
                    // With no known stream size the view falls back to the default screen
                    // dimensions.
                    cameraTextureOneWidth = screedWidthDefault
                    cameraTextureOneHeight = screedHeightDefault
                    val videoParams = RelativeLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight)
                    videoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    if (isNoticeOrientationChange == 3) {
                        mVbind!!.tvVideoLayout.layoutParams = videoParams
                    }
                }
            }
        }
    }

    private val mTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Gives the processor a Surface over this texture together with the texture's current
            // size, then starts it; every callback of the listener is empty.
            decodeSurface = Surface(surface)
            H264AvoidVideoProcessor.getInstance().InitVideoDecode(decodeSurface, width, height, object : H264AvoidVideoProcessor.AvoidVideoProcessingListener {
                override fun onVideoStarted() {

                }

                override fun onNalDecode(nalBuff: ByteArray) {

                }

                override fun onVideoStopped() {}
                override fun onError(message: String) {

                }
            })
            H264AvoidVideoProcessor.getInstance().start()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Stops the processor before releasing the Surface it was given.
            H264AvoidVideoProcessor.getInstance().stop()
            decodeSurface?.release()
            decodeSurface = null
            // Returning true lets the TextureView release the SurfaceTexture.
            return true
        }

        // Each new frame restarts the timeout. While the placeholder is visible, the first five
        // updates raise the counter to 5 and the sixth hides it; the update after that zeroes the
        // counter.
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            resetRefreshTimeout()
            if (mVbind!!.defaultVideoBG.visibility != View.GONE) {
                if (isRefreshView >= 5) {
                    mVbind!!.defaultVideoBG.visibility = View.GONE
                    isRefreshView = 0
                }
                isRefreshView = isRefreshView + 1
            } else {
                isRefreshView = 0
            }
        }
    }

    /**
     * Cancels any pending tick, zeroes the count and schedules the first tick one second out, so
     * ticks are only counted from the latest frame.
     */
    private fun resetRefreshTimeout() {
        removeRefreshTimeoutRunnable() //remove the runnable posted before
        refreshTimeout = 0
        refreshHandler.postDelayed(refreshRunnable, 1000)
    }

    private fun removeRefreshTimeoutRunnable() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * Both handlers use the main looper, so the counters and views are changed on the same thread
     * as the texture callbacks.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    private val refreshRunnable: Runnable = object : Runnable {
        // Sends a what=1 tick to refreshViewHandler and reschedules itself every second until it
        // is removed.
        override fun run() {
            val message = Message()
            message.what = 1
            refreshViewHandler.sendMessage(message)
            refreshHandler.postDelayed(this, 1000)
        }
    }

    private val refreshViewHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        // With no frame in between, the ticks at 1, 2 and 3 s raise the count to 3. The tick at
        // about 4 s shows the placeholder, unless a high-quality photo was taken less than 7 s
        // ago, and then stops the ticker. The count is left at 1 afterwards, but the next frame
        // zeroes it.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (refreshTimeout >= 3) {
                    refreshTimeout = 0L
                    if (System.currentTimeMillis() - drone.hCamera.highQualityPhotographTime < 7000) {
                        mVbind!!.defaultVideoBG.visibility = View.GONE
                    } else {
                        mVbind!!.defaultVideoBG.visibility = View.VISIBLE
                    }
                    isRefreshView = 0
                    removeRefreshTimeoutRunnable()
                }
                refreshTimeout++
            }
            super.handleMessage(msg)
        }
    }
}
