/*
 * Shows one flight record's summary and replays its samples. The samples are read on a worker
 * thread and handed to the main thread. The seek bar's progress is the sample index, and every
 * progress change, whether from the user or from playTask, redraws the values through showItem.
 * Playback is a self-reposting runnable on the main handler that setPlaying starts and stops, and
 * onDestroy clears every pending post.
 */
package com.elnotix.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraRecordRecorddisplayActivityFileBinding;
import com.elnotix.adapter.RecordAdapter;
import com.elnotix.bean.DataHolder;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.bean.RecordItem;
import com.elnotix.file.FileRecord;
import com.elnotix.util.RecordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One flight record, opened from the record list (DataHolder's record at recordPosition): its
 * date, place, distance and time, and a replay of its track points — the seek bar or the play
 * button steps through them and shows the height, distance, speed and position of each. The
 * share button shows the record's share page (FileRecordShareFragment) over the screen.
 */
public class FormatRecordShowActivity extends FragmentActivity implements FileRecordShareFragment.OnShareTool {
    /**
     * Delay between two replay steps; each step advances the seek bar by one sample.
     */
    private static final long PLAY_STEP_MS = 500;

    private AlretraRecordRecorddisplayActivityFileBinding mBind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<RecordItem> items = new ArrayList<>();
    private boolean playing = false;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Moving the bar fires onProgressChanged, which is what redraws the values; the task
            // itself never calls showItem.
            int next = mBind.recordShowSeekBar.getProgress() + 1;
            // At the last sample playback stops and the task is not reposted, e.g. with 10 samples
            // it stops after showing index 9.
            if (next >= items.size()) {
                setPlaying(false);
                return;
            }
            mBind.recordShowSeekBar.setProgress(next);
            handler.postDelayed(this, PLAY_STEP_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = AlretraRecordRecorddisplayActivityFileBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        List<OptRecordBean> records = DataHolder.getInstance().getFileRecord();
        int position = DataHolder.getInstance().getRecordPosition();
        // Without a valid record, e.g. a position of -1 or a list now shorter than the position,
        // the screen closes instead of indexing out of range.
        if (records == null || position < 0 || position >= records.size()) {
            finish();
            return;
        }
        OptRecordBean record = records.get(position);
        mBind.recordShowDate.setText(record.getDate());
        if (record.getFoot() != null) {
            mBind.recordShowAddress.setText(record.getFoot().getCity());
            mBind.recordShowAllDis.setText(RecordAdapter.format1dian(record.getFoot().getSumDis()) + " m");
            // Num may be written as a decimal, so it goes through Double before truncation; e.g.
            // "41.0" gives 41 and (41 − 1) / 2 = 20 is handed to formatSecond.
            int size = (int) Double.parseDouble(record.getFoot().getNum());
            mBind.recordShowAllTime.setText(RecordUtil.formatSecond((size - 1) / 2));
        }
        mBind.recordShowBack.setOnClickListener(v -> finish());
        mBind.recordShowIsPlay.setOnClickListener(v -> setPlaying(!playing));
        mBind.recordShowShare.setOnClickListener(v -> showShare());
        mBind.recordShareFragment.setVisibility(View.GONE);
        mBind.recordShowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showItem(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the bar stops playback, so the task does not pull the thumb away from
                // the finger.
                setPlaying(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (record.getRecordFile() != null) {
            final String folder = record.getRecordFile().getAbsolutePath();
            // The sample file is read off the main thread and only the result is posted back, so
            // items is only ever replaced on the main thread.
            new Thread(() -> {
                List<RecordItem> loaded = FileRecord.getFileRecord().getFileJsonItem(folder);
                handler.post(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    items = loaded;
                    // The max is the last index, clamped to 0 for an empty list so the bar stays
                    // valid.
                    mBind.recordShowSeekBar.setMax(Math.max(0, items.size() - 1));
                    mBind.recordShowSeekBar.setProgress(0);
                    // setProgress(0) fires no change when the bar is already at 0, so the first
                    // sample is drawn explicitly.
                    showItem(0);
                });
            }).start();
        }
    }

    private void showItem(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        RecordItem item = items.get(index);
        mBind.recordShowHeight.setText(RecordAdapter.format1dian(item.alt) + " m");
        mBind.recordShowDis.setText(RecordAdapter.format1dian(item.dis) + " m");
        mBind.recordShowSpeed.setText(RecordAdapter.format1dian(item.speed) + " m/s");
        mBind.recordShowAirLatLng.setText(item.PlaneLAL);
    }

    private void setPlaying(boolean play) {
        // Playback cannot start with no samples, so the button never shows a playing state over an
        // empty replay.
        playing = play && !items.isEmpty();
        mBind.recordShowIsPlay.setSelected(playing);
        // Removing the task first keeps a single task chain, however often play is pressed.
        handler.removeCallbacks(playTask);
        if (playing) {
            // A replay already at its end restarts from the first sample, e.g. progress 9 with 10
            // samples goes back to 0.
            if (mBind.recordShowSeekBar.getProgress() >= items.size() - 1) {
                mBind.recordShowSeekBar.setProgress(0);
            }
            handler.postDelayed(playTask, PLAY_STEP_MS);
        }
    }

    private void showShare() {
        setPlaying(false);
        mBind.recordShareFragment.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.recordShareFragment, new FileRecordShareFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onShareBack() {
        // Part of OnShareTool: removes whatever fragment fills the container, then hides the
        // container so the replay screen is usable again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.recordShareFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mBind.recordShareFragment.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
