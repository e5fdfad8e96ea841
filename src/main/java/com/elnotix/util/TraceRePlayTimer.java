/*
 * Replays a recorded trace one frame at a time. A Runnable reposts itself on the Handler, steps
 * playingFrames from its start index toward traceSize, and on each tick sends a message that the
 * inner Handler turns into a listener callback. TRACE_MOVE carries the current index in arg1 and
 * calls update. TRACE_FINISH carries the last index in arg2 and calls stop. The mStop flag is true
 * while playing and is shared by the public controls and the Runnable; stopTrace clears it and
 * cancels pending ticks, and startTimer must run again to resume after startTrace.
 */
package com.elnotix.util;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.ref.WeakReference;

public class TraceRePlayTimer {

    private int traceSize;

    final private int TRACE_MOVE = 1;
    final private int TRACE_FINISH = 2;
    private int mIntervalMillisecond = 500;
    private TraceRePlayHandler mTraceHandler;
    private boolean mStop = true;
    //飞行轨迹的监听器
    private TraceRePlayListener mTraceUpdateListener;
    //飞行轨迹所在位置index
    private int playingFrames;

    public TraceRePlayTimer(int traceSize, int playingFrames, TraceRePlayListener traceUpdateListener) {
        this.traceSize = traceSize;
        this.mTraceHandler = null;
        mTraceHandler = new TraceRePlayHandler(this);
        this.playingFrames = playingFrames;
        this.mTraceUpdateListener = traceUpdateListener;
        // Starting at or past the second-to-last frame restarts from zero; e.g. traceSize 10 with
        // playingFrames 9 becomes 0.
        if (this.playingFrames>=traceSize-1){
            this.playingFrames=0;
            LogX.e("playingFrames:"+this.playingFrames);
        }

        startTimer();

    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that builds the
     * timer. It holds the timer only weakly, so if the timer is collected both cases skip the
     * listener.
     */
    class TraceRePlayHandler extends Handler {
        WeakReference<TraceRePlayTimer> mTraceRePaly;

        public TraceRePlayHandler(TraceRePlayTimer activity) {
            mTraceRePaly = new WeakReference<TraceRePlayTimer>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TraceRePlayTimer trace = mTraceRePaly.get();
            int index;
            switch (msg.what) {
                case TRACE_MOVE:
                    index = msg.arg1;
                    if (trace != null && trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.update(index);
                    }
                    break;
                case TRACE_FINISH:
                    int finishIndex = msg.arg2;
                    LogX.e("finish index2:" + finishIndex + "     ,trace:" + trace);
                    if (trace != null && trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.stop(finishIndex);
                    }
                    break;
            }
        }
    }

    private Runnable mRunnbale = new Runnable() {
        @Override
        public void run() {
            // Integer division: with fastForward 1 the tick is 500/1/2 = 250 ms, with 2 it is 125
            // ms; the speed is read again on every tick.
            int interval = mIntervalMillisecond / RecordUtil.fastForward /2;
            mTraceHandler.postDelayed(mRunnbale, interval);
            Message msg = mTraceHandler.obtainMessage();
            if (mStop && playingFrames < traceSize) {
                msg.what = TRACE_MOVE;
                msg.arg1 = playingFrames;
            } else {
                // The next tick was already posted above, so it is cancelled here to end the loop.
                mTraceHandler.removeCallbacks(mRunnbale);
                if (playingFrames >= traceSize) {
                    // Clamps the reported index to the last valid frame.
                    msg.arg2 = traceSize - 1;
                } else {
                    msg.arg2 = playingFrames;
                }
                msg.what = TRACE_FINISH;
            }
            mTraceHandler.sendMessage(msg);
            playingFrames++;
        }
    };

    /**
     * 停止播放轨迹
     */
    public void stopTrace() {
        this.mStop = false;
        mTraceHandler.removeCallbacksAndMessages(null);
    }

    public void startTimer() {
        mTraceHandler.removeCallbacksAndMessages(null);
        mTraceHandler.postDelayed(mRunnbale, 0);

    }

    public boolean getIsPlay() {
        return mStop;
    }

    //设置播放起点的index
    public void setPlayIndex(int playFrames) {
        this.playingFrames = playFrames;
    }

    //重新开始飞行动画
    public void startTrace() {
        this.mStop = true;
    }

    /**
     * 飞行轨迹的回调
     */
    public interface TraceRePlayListener {
        void update(int index);

        void stop(int index);
    }


}
