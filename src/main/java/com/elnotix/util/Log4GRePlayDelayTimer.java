/*
 * Replays a recorded track by stepping an index through a list of numeric time strings on an
 * Android Handler. Between steps it waits for a delay derived from those times and divided by
 * RecordUtil.fastForward. Each pass of the runnable works out the wait for the current index,
 * reposts itself, then sends either a move message with that index or, once stopped or past the
 * end, a finish message. The handler passes these on to the listener's update or stop. Callers set
 * the start index and then call startTimer; updateMainIdx makes one step use an absolute time, and
 * stopTrace halts the loop.
 */
package com.elnotix.util;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Log4GRePlayDelayTimer {
    private final int TRACE_MOVE = 1;
    private final int TRACE_FINISH = 2;

    private TraceRePlayHandler mTraceHandler;
    private TraceRePlayListener mTraceUpdateListener;
    /**
     * True while playing. Each step sends a move message only while this holds, and getIsPlay
     * returns it.
     */
    private boolean mStop = true;
    private boolean isOldRecord;
    /**
     * Index of the next frame to send; the runnable raises it by one on every pass.
     */
    private int playingFrames;

    private List<String> dtimes = new ArrayList<String>();

    /**
     * When false, the next step of a new-format record waits for the full time value instead of
     * the gap from the previous frame. The runnable then sets it back to true.
     */
    private boolean nonUpdateIdx = true;

    public Log4GRePlayDelayTimer(List<String> dtimes, int playingFrames, TraceRePlayListener traceUpdateListener, boolean isOldRecord) {
        if (dtimes != null) {
            this.dtimes = dtimes;
        }
        mTraceHandler = null;
        mTraceHandler = new TraceRePlayHandler(this);
        this.isOldRecord = isOldRecord;
        this.playingFrames = playingFrames;
        this.mTraceUpdateListener = traceUpdateListener;
        // A start index at or past the last frame is clamped to the last frame: size 5 and index 7
        // give 4. A list of zero or one entries gives 0.
        if (playingFrames >= this.dtimes.size() - 1) {
            this.playingFrames = this.dtimes.size() > 1 ? this.dtimes.size() - 1 : 0;
            LogX.e("playingFrames:" + this.playingFrames);
        }
        LogX.e("TraceLog# isOldRecord:" + this.isOldRecord);
    }

    public void stopTrace() {
        mStop = false;
        // Clearing every callback and message ends the step loop, so no finish message is sent
        // from this path.
        mTraceHandler.removeCallbacksAndMessages(null);
    }

    public void setIdx(int playingFrames) {
        // Removes only the queued step runnable and leaves messages already sent to the handler in
        // place.
        if (mRunnbale != null)
            if (HandlerHelper.hasCallbacks(mTraceHandler, mRunnbale)) {
                mTraceHandler.removeCallbacks(mRunnbale);
            }
    }

    public void startTimer() {
        // Clearing the queue first keeps two step loops from running side by side.
        mTraceHandler.removeCallbacksAndMessages(null);
        // The first wait uses the absolute time at the start index: a value of 300 with
        // fastForward 1 waits 300 ms. An index past the end starts at once.
        int delay = dtimes.size() > playingFrames ? Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward : 0;
        mTraceHandler.postDelayed(mRunnbale, delay);
    }

    public boolean getIsPlay() {
        return this.mStop;
    }

    public void setPlayIndex(int index) {
        this.playingFrames = index;
    }

    public void startTrace() {
        mStop = true;
    }

    public void updateMainIdx() {
        this.nonUpdateIdx = false;
    }
    /**
     * 轨迹回播
     */
    class TraceRePlayHandler extends Handler {
        /**
         * handleMessage reads the timer and its listener through this reference.
         */
        WeakReference<Log4GRePlayDelayTimer> mTraceRePaly;

        public TraceRePlayHandler(Log4GRePlayDelayTimer timerRePaly) {
            // The no-argument Handler constructor binds to the calling thread's Looper. The timer
            // must therefore be built on a thread that has one, and every step and listener call
            // runs on that thread.
            super();
            this.mTraceRePaly = new WeakReference<Log4GRePlayDelayTimer>(timerRePaly);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log4GRePlayDelayTimer trace = mTraceRePaly.get();
            switch (msg.what) {
                case TRACE_MOVE:
                    // arg1 carries the frame index sent with a move.
                    int index = msg.arg1;
                    if (trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.update(index);
                    }
                    break;
                case TRACE_FINISH:
                    // arg2 carries the last frame reached, clamped to the final index.
                    int finishIndex = msg.arg2;
                    LogX.e("finish index2:" + finishIndex + "     ,trace:" + trace);
                    if (trace != null && trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.stop(finishIndex);
                    }
                    break;
            }
        }
    }

    /**
     * 轨迹回放监听,用于更新地图
     */
    public interface TraceRePlayListener {
        /**
         * 迹轨回放更新
         */
        void update(int index);

        /**
         * 迹轨回放到终点还是某一时刻停止 结束
         */
        void stop(int index);
    }

    /**
     * 回放的时候刷新轨迹
     */
    private Runnable mRunnbale = new Runnable() {
        // Field initializers run before the constructor body, so this runnable already exists when
        // startTimer posts it.
        @Override
        public void run() {
            int delay = 0;
            // With the index past the end, delay stays 0 and this pass takes the finish branch
            // below.
            if (dtimes.size() > playingFrames) {
                // Frame 0 waits its own absolute time.
                if (playingFrames == 0) {
                    delay = Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward;
                } else if (playingFrames > 0) {
                    // Old records use gaps between times. With 200 and 500 at frames 1 and 2 and
                    // fastForward 1, frame 2 gives a wait of 300.
                    if (isOldRecord) {
                        delay = (Integer.parseInt(dtimes.get(playingFrames)) - Integer.parseInt(dtimes.get(playingFrames - 1))) / RecordUtil.fastForward;
                    } else {
                        // After updateMainIdx, a single step uses the absolute time and then goes
                        // back to gaps.
                        if (!nonUpdateIdx) {
                            LogX.e("TraceLog# nonUpdateIdx 1： " + nonUpdateIdx);
                            nonUpdateIdx = true;
                            delay = Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward;
                        } else {
                            LogX.e("TraceLog# nonUpdateIdx 2： " + nonUpdateIdx);
                            // A time lower than the one before, such as 100 after 900, falls back
                            // to the absolute value 100 instead of a negative gap.
                            if (Integer.parseInt(dtimes.get(playingFrames)) >= Integer.parseInt(dtimes.get(playingFrames - 1))) {
                                delay = (Integer.parseInt(dtimes.get(playingFrames)) - Integer.parseInt(dtimes.get(playingFrames - 1))) / RecordUtil.fastForward;
                            } else {
                                delay = Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward;
                            }
                        }
                    }
                }
            }
            // The repost comes before the message is built, so the finish branch can remove this
            // very post, and that ends the loop.
            mTraceHandler.postDelayed(this, delay);
            LogX.e("TraceLog# 定时器延时： " + delay);
            Message msg = mTraceHandler.obtainMessage();
            // A move is sent only while playing and while the index is inside the list; otherwise
            // this pass sends a finish.
            if (mStop && playingFrames < dtimes.size()) {
                msg.what = TRACE_MOVE;
                msg.arg1 = playingFrames;
            } else {
                mTraceHandler.removeCallbacks(mRunnbale);
                if (playingFrames >= dtimes.size()) {
                    // An index past the end reports the final index, which is -1 for an empty
                    // list.
                    msg.arg2 = dtimes.size() - 1;
                } else {
                    msg.arg2 = playingFrames;
                }
                msg.what = TRACE_FINISH;
            }
            mTraceHandler.sendMessage(msg);
            // The message carries the index from before this increment. The next pass, after the
            // wait worked out above, handles the following index.
            playingFrames++;
        }
    };
}
