/*
 * Joins the aircraft's video channel and renders it into one surface. The constructor subscribes
 * to RTCTokenBus and keeps the last channel name and uid. join() needs those, creates the engine
 * once, registers the two callback objects and joins. Engine callbacks run off the main thread, so
 * each report to the host is posted to the main looper, except the per-frame VideoFrame call. The
 * `joined` flag is written only by the join and leave callbacks and gates both join() and
 * rtcLeaveChannel(). onDestroy() undoes everything in reverse: it leaves, disposes the
 * subscription, unregisters the observer, destroys the engine and drops queued posts.
 */
package com.alretra.drone.Communication4G.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.alretra.drone.Communication4G.model.RTCTokenBus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;

import io.agora.base.VideoFrame;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.reactivex.disposables.Disposable;

/**
 * The aircraft's 4G video: joins the RTC channel the aircraft announced (channel name and uid
 * from the sticky RTCTokenBus, token from the RTC_TOKEN preference) as an audience member, shows
 * the aircraft's stream in the given surface and reports to the host: joined/left, the aircraft
 * joining or leaving, each decoded frame and each frame shown.
 */
public class RTCVideoView {
    private static final String TAG = "RTCVideoView";
    private static final String APP_ID = "YOUR_AGORA_APP_ID";

    /**
     * Threads: onJoinedState, onUserJoined, onUserOffline and the no-argument on4GTextureUpdated
     * arrive on the main thread, except onJoinedState(false) from a failed join(), which runs on
     * the caller's thread. The VideoFrame overload runs on the engine's observer thread. The
     * boolean results of onUserJoined and onUserOffline are ignored here.
     */
    public interface EventHandler {
        void onJoinedState(boolean isJoined);

        boolean onUserJoined();

        boolean onUserOffline();

        /** A frame of the aircraft's stream was shown. */
        void on4GTextureUpdated();

        /** A decoded frame of the aircraft's stream, before it is shown. */
        void on4GTextureUpdated(VideoFrame frame);
    }

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final EventHandler handler;
    /**
     * Moves host callbacks onto the UI thread; onDestroy() clears its queue so no report arrives
     * after teardown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first join() that gets past its guard; set back to null only by onDestroy().
     */
    private RtcEngine engine;
    private Disposable tokenDisposable;
    private String channelName;
    private int uid;
    /**
     * Becomes true only in onJoinChannelSuccess and false only in onLeaveChannel, so it stays
     * false between joinChannel() and the engine's answer.
     */
    private boolean joined;

    public RTCVideoView(Activity activity, SurfaceView surfaceView, EventHandler handler) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.handler = handler;
        // An event whose channel name is null is ignored, so the previous channel and uid stay in
        // place; until the first named event arrives, join() does nothing.
        tokenDisposable = RxBus.getDefault().toObservableSticky(RTCTokenBus.class).subscribe(bus -> {
            if (bus.getChannelName() != null) {
                channelName = bus.getChannelName();
                uid = bus.getUid();
            }
        }, throwable -> LogX.e(TAG + " token bus: " + throwable.getMessage()));
    }

    private final IRtcEngineEventHandler engineHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            joined = true;
            mainHandler.post(() -> handler.onJoinedState(true));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            joined = false;
            mainHandler.post(() -> handler.onJoinedState(false));
        }

        @Override
        public void onUserJoined(int remoteUid, int elapsed) {
            // The canvas is bound to the uid that just joined; engine is checked because the post
            // may run after onDestroy() has cleared it.
            mainHandler.post(() -> {
                if (engine != null) {
                    engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, remoteUid));
                }
                handler.onUserJoined();
            });
        }

        @Override
        public void onUserOffline(int remoteUid, int reason) {
            mainHandler.post(handler::onUserOffline);
        }

        @Override
        public void onFirstRemoteVideoFrame(int remoteUid, int width, int height, int elapsed) {
            // Fires once when the first frame of a remote stream arrives; later frames are
            // reported by onRenderVideoFrame.
            mainHandler.post(handler::on4GTextureUpdated);
        }
    };

    /**
     * Read-only I420 observer placed before the renderer: only remote render frames are passed on,
     * and returning true from the other hooks lets their frames through unchanged.
     */
    private final IVideoFrameObserver frameObserver = new IVideoFrameObserver() {
        @Override
        public boolean onCaptureVideoFrame(int sourceType, VideoFrame videoFrame) {
            return true;
        }

        @Override
        public boolean onPreEncodeVideoFrame(int sourceType, VideoFrame videoFrame) {
            return true;
        }

        @Override
        public boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int mediaPlayerId) {
            return true;
        }

        @Override
        public boolean onRenderVideoFrame(String channelId, int remoteUid, VideoFrame videoFrame) {
            // Called synchronously on the engine's thread before the frame is rendered; the
            // no-argument report that follows is posted to the main thread for every frame.
            handler.on4GTextureUpdated(videoFrame);
            mainHandler.post(handler::on4GTextureUpdated);
            return true;
        }

        @Override
        public int getVideoFrameProcessMode() {
            return PROCESS_MODE_READ_ONLY;
        }

        @Override
        public int getVideoFormatPreference() {
            return VIDEO_PIXEL_I420;
        }

        @Override
        public boolean getRotationApplied() {
            return false;
        }

        @Override
        public boolean getMirrorApplied() {
            return false;
        }

        @Override
        public int getObservedFramePosition() {
            return POSITION_PRE_RENDERER;
        }
    };

    /** Joins the aircraft's channel; nothing happens until the aircraft has announced one. */
    public void join() {
        // For example, if no named bus event has arrived yet, channelName is null and the call
        // returns without creating the engine; a call while already joined also returns.
        if (joined || channelName == null) {
            return;
        }
        try {
            // The engine and the observer registration are made once; later joins reuse them.
            if (engine == null) {
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = activity.getApplicationContext();
                config.mAppId = APP_ID;
                config.mEventHandler = engineHandler;
                config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
                engine = RtcEngine.create(config);
                engine.enableVideo();
                engine.registerVideoFrameObserver(frameObserver);
            }
            ChannelMediaOptions options = new ChannelMediaOptions();
            // As audience the client only receives; video is subscribed automatically and audio is
            // not.
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
            options.autoSubscribeVideo = true;
            options.autoSubscribeAudio = false;
            // The token is read on every join, so the most recently stored token is used.
            String token = PreferencesUtils.getInstance().getString("RTC_TOKEN", "");
            // The surface is made visible before joining so the canvas that onUserJoined sets up
            // has a visible view to render into.
            surfaceView.setVisibility(View.VISIBLE);
            engine.joinChannel(token, channelName, uid, options);
        } catch (Throwable e) {
            // The RTC engine needs its native library; without it the 4G video stays off.
            Log.e(TAG, "RTC join failed: " + e);
            // This runs on the caller's thread, unlike the posted reports.
            handler.onJoinedState(false);
        }
    }

    /** Leaves the channel; the reason is only logged. */
    public void rtcLeaveChannel(int reason) {
        LogX.e(TAG + " leave channel, reason " + reason);
        // Before onJoinChannelSuccess has arrived, this does nothing; `joined` is reset later by
        // onLeaveChannel, not here.
        if (engine != null && joined) {
            engine.leaveChannel();
        }
    }

    /** Leaves the channel and hides the video surface. */
    public void closeRTCView() {
        rtcLeaveChannel(0);
        surfaceView.setVisibility(View.INVISIBLE);
    }

    public void onDestroy() {
        rtcLeaveChannel(0);
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
            tokenDisposable = null;
        }
        if (engine != null) {
            // The observer is unregistered before the engine is destroyed, and the field is
            // cleared so a later join() builds a new engine.
            engine.registerVideoFrameObserver(null);
            RtcEngine.destroy();
            engine = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}
