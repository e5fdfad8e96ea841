/*
 * Shows an obstacle-avoidance video stream on a TextureView, sizes that view to the stream's
 * aspect ratio, and switches a placeholder background depending on whether frames keep arriving.
 * When the surface becomes available, playCamera gives a Surface to app's videoDecode, and each
 * rendered frame rearms a one-second watchdog that shows the placeholder again after the frames
 * stop. Stream sizes arrive as sticky SoftwareBus events and are passed on to stretching, which
 * rebuilds the view's layout params. onDestroy stops the watchdog, removes the drone listener and
 * disposes the subscription.
 */
package com.alretra.drone.alretraDrone.view.video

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
import com.alretra.drone.databinding.FragmentAvoidanceVideoBinding
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.SoftwareBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FFAvoidVideoFragment : BaseAvoidVideoFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mVbind: FragmentAvoidanceVideoBinding? = null
    private var disposable: Disposable? = null

    /**
     * Counts frames while the placeholder is visible. From 0, the sixth frame finds 5, hides the
     * placeholder and leaves the counter at 1, so the next frame takes the else branch and resets
     * it.
     */
    private var isRefreshView = 0
    /**
     * Time of the previous frame, used only while isDetectLog is on.
     */
    private var lastFrameTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVbind = FragmentAvoidanceVideoBinding.inflate(LayoutInflater.from(mActivity))
        initView()
        return mVbind!!.root
    }

    private fun initView() {
        drone.events.addDroneListener(this)
        mVbind!!.tvVideoLayout.surfaceTextureListener = mTextureListener

        // Seeds the stored texture size from the layout's declared size, so the comparisons in
        // initSoftwareBus have a starting value before any stream size arrives.
        val layoutParams = mVbind!!.tvVideoLayout.layoutParams
        cameraTextureOneWidth = layoutParams.width
        cameraTextureOneHeight = layoutParams.height
        initSoftwareBus()
    }


    private fun initSoftwareBus() {
        // The sticky observable delivers the latest SoftwareBus posted before this subscription as
        // well as later ones.
        disposable = RxBus.getDefault().toObservableSticky(
            SoftwareBus::class.java
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { softwareBus: SoftwareBus? ->
                if (softwareBus != null) {
                    // Zero sizes are dropped, which also keeps the divisions below from dividing
                    // by zero.
                    if (softwareBus.width == 0 || softwareBus.height == 0) {
                        return@subscribe
                    }
                    if (mActivity != null && !mActivity!!.isFinishing) {
                        mActivity!!.runOnUiThread {
                            listener.updateAvoidVideoWH(
                                softwareBus.width,
                                softwareBus.height,
                                softwareBus.videoType
                            )
                            // An unchanged stream size is laid out again only if the fitted size
                            // differs from the stored one, for example after isScreenMode changes.
                            // With screedWidthDefault 1080 and 1280x720, 1080/1280*720 = 607.5,
                            // which truncates to 607; if cameraTextureOneHeight is already 607,
                            // nothing happens.
                            if (width == softwareBus.width && height == softwareBus.height) {
                                if (isScreenMode) {
                                    val cameraTextureOneHeightTemp =
                                        screedWidthDefault / (softwareBus.width * 1f) * softwareBus.height
                                    if (cameraTextureOneHeight != cameraTextureOneHeightTemp.toInt()) {
                                        width = softwareBus.width
                                        height = softwareBus.height
                                        stretching(softwareBus.videoType)
                                    }
                                } else {
                                    val cameraTextureOneWidthTemp =
                                        screedHeightDefault / (softwareBus.height * 1f) * softwareBus.width
                                    if (cameraTextureOneWidth != cameraTextureOneWidthTemp.toInt()) {
                                        width = softwareBus.width
                                        height = softwareBus.height
                                        stretching(softwareBus.videoType)
                                    }
                                }
                            } else {
                                // A new stream size is always laid out again.
                                width = softwareBus.width
                                height = softwareBus.height
                                stretching(softwareBus.videoType)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fits the stream to the screen width in screen mode and to the screen height otherwise,
     * centred in the parent. For example, screedHeightDefault 1080 and a 1920x1080 stream give a
     * width of 1080/1080*1920 = 1920.
     */
    private fun stretching(videoType: Int) {
        if (mActivity != null && !mActivity!!.isFinishing) {
            mActivity!!.runOnUiThread {
                var layoutParams: RelativeLayout.LayoutParams
                if (width != 0 && height != 0) {
                    if (isScreenMode) {
                        cameraTextureOneHeight =
                            (screedWidthDefault / (width * 1f) * height).toInt()
                        layoutParams = RelativeLayout.LayoutParams(
                            screedWidthDefault,
                            cameraTextureOneHeight
                        )

                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        // Only videoType 0 or 1 applies the new params; other types still update
                        // the stored cameraTextureOne size.
                        if (videoType == 0 || videoType == 1) {
                            mVbind!!.tvVideoLayout.layoutParams = layoutParams
                        }
                    } else {
                        cameraTextureOneWidth =
                            (screedHeightDefault / (height * 1f) * width).toInt()
                        layoutParams = RelativeLayout.LayoutParams(
                            cameraTextureOneWidth,
                            screedHeightDefault
                        )
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        if (videoType == 0 || videoType == 1) {
                            mVbind!!.tvVideoLayout.layoutParams = layoutParams
                        }
                    }
                } else {
                    // With no known stream size, the view falls back to the full default screen
                    // size.
                    cameraTextureOneWidth = screedWidthDefault
                    cameraTextureOneHeight = screedHeightDefault
                    layoutParams = RelativeLayout.LayoutParams(
                        cameraTextureOneWidth,
                        cameraTextureOneHeight
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    if (videoType == 0 || videoType == 1) {
                        mVbind!!.tvVideoLayout.layoutParams = layoutParams
                    }
                }
            }
        }
    }


    var mTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            playCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Returning false leaves the SurfaceTexture unreleased by the TextureView at this
            // point.
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // Every rendered frame rearms the watchdog, so it only fires once frames stop.
            resetRefreshTimeout()
            // Frames that arrive before a nonzero stream size is known leave the placeholder and
            // the counters untouched.
            if (width != 0 && height != 0) {
                if (mVbind!!.defaultVideoBG.visibility != View.GONE) {
                    if (isRefreshView >= 5) {
                        mVbind!!.defaultVideoBG.visibility = View.GONE
                        isRefreshView = 0
                    }
                    isRefreshView++
                } else {
                    isRefreshView = 0
                    // Reports the gap in milliseconds between consecutive frames; the first report
                    // after enabling starts from lastFrameTime = 0, so its value is the raw current
                    // time.
                    if (isDetectLog) {
                        listener.screeUpdateTimeAvoid(System.currentTimeMillis() - lastFrameTime)
                        lastFrameTime = System.currentTimeMillis()
                    } else {
                        lastFrameTime = 0L
                    }
                }
            }
        }
    }

    private val refreshHandler = Handler(
        Looper.getMainLooper()
    )
    private var refreshTimeout: Long = 0
    /**
     * Posts itself again every 1000 ms, so the ticks continue until removeRefreshTimeoutRunnable
     * removes it.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            refreshViewHandler.sendMessage(message)
            // The repost happens before the queued message is handled, so the removeCallbacks in
            // handleMessage cancels this repost and the chain stops.
            refreshHandler.postDelayed(this, 1000L)
        }
    }
    private val refreshViewHandler: Handler = object : Handler(
        Looper.getMainLooper()
    ) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // refreshTimeout counts ticks since the last frame. From 0, the sixth tick, about
                // six seconds without a frame, finds 5 and acts; the counter is then reset and
                // incremented to 1.
                if (refreshTimeout >= 5L) {
                    refreshTimeout = 0
                    // If the stall begins within 7000 ms of
                    // drone.hCamera.highQualityPhotographTime, the placeholder stays hidden;
                    // otherwise it is shown.
                    if ((System.currentTimeMillis() - drone.hCamera.highQualityPhotographTime) < 7000L) {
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

    /**
     * 重置看门狗
     */
    private fun resetRefreshTimeout() {
        // Removing the runnable before posting keeps at most one pending watchdog chain.
        removeRefreshTimeoutRunnable()
        refreshTimeout = 0L
        refreshHandler.postDelayed(refreshRunnable, 1000L)
    }

    /**
     * 删除刷新超时可运行
     */
    private fun removeRefreshTimeoutRunnable() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }


    /**
     * 初始化媒体数据或摄像机数据 Initialize media data or camera data
     */
    private fun playCamera() {
        // The decoder is initialised only once the TextureView has a SurfaceTexture, which
        // onSurfaceTextureAvailable ensures.
        if (mVbind!!.tvVideoLayout.surfaceTexture != null) {
            val surfaceTexture = mVbind!!.tvVideoLayout.surfaceTexture
            val surface = Surface(surfaceTexture!!)
            app!!.videoDecode.init(surface, true)
        }
    }

    /**
     * Overrides the base class hook: calls H517Constant.obtModeSwitchRxTime() and then resets
     * app's videoDecode.
     */
    override fun initDecoder() {
        H517Constant.obtModeSwitchRxTime()
        app!!.videoDecode.Reset()
    }


    override fun onDestroy() {
        LogX.e("luca.zhong log FFVideoFragment717 onDestroy")
        // The watchdog is stopped first so that no pending tick touches mVbind after teardown.
        removeRefreshTimeoutRunnable()
        drone.events.removeDroneListener(this)
        // stopThread comes from the base class.
        stopThread()
        // Disposing ends the SoftwareBus subscription, so no later size event reaches stretching
        // on a destroyed fragment.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        disposable = null
        super.onDestroy()
    }


    /**
     * No drone events are handled; the listener is added in initView and removed in onDestroy.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any?) {
    }
}
