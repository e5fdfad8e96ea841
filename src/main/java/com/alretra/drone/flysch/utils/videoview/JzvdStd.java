/*
 * Builds the controls in code on top of the Jzvd view and keeps them in step with its states
 * through the onState* overrides. While the state is PLAYING, a repeating task refreshes the time
 * labels and the seek bar. Taps on the thumbnail, the start button, the back button and the video
 * area are routed through onClick: they start, pause, resume or restart playback depending on
 * currentState, and report the matching event. Dragging the seek bar seeks by percent of the
 * duration.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The player with its controls: a thumbnail shown until playing, a play/pause button, a bottom
 * bar with the position, a seek bar and the duration, a back button, and - for local videos
 * (setLocalVoideView) - an info and a delete button.
 */
public class JzvdStd extends Jzvd implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ImageView thumbImageView;
    public ImageView startButton;
    public ImageView backButton;
    public ImageView voideInfo;
    public ImageView voideDelete;
    public LinearLayout bottomContainer;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;

    /**
     * Refreshes the progress display immediately, then every 300 ms for as long as the state stays
     * PLAYING. Any other state ends the chain at its next run. The onState* methods also remove
     * pending runs.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (currentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 300);
            }
        }
    };

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sets a 48 dp side for all buttons, converted to pixels. At density 2.0, this is 96 px.
        int button = (int) (48 * density);

        // The texture view is inside this container, so taps on the playing picture arrive here.
        textureViewContainer.setOnClickListener(this);

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbImageView.setBackgroundColor(Color.BLACK);
        thumbImageView.setOnClickListener(this);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(button, button, Gravity.CENTER));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(this);
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));

        voideInfo = new ImageView(context);
        voideInfo.setImageResource(android.R.drawable.ic_menu_info_details);
        voideInfo.setVisibility(GONE);
        LayoutParams infoParams = new LayoutParams(button, button, Gravity.TOP | Gravity.END);
        // Both local-video buttons sit at the top end. This margin moves the info button one
        // button-width in, so it sits left of the delete button.
        infoParams.rightMargin = button;
        addView(voideInfo, infoParams);

        voideDelete = new ImageView(context);
        voideDelete.setImageResource(android.R.drawable.ic_menu_delete);
        voideDelete.setVisibility(GONE);
        addView(voideDelete, new LayoutParams(button, button, Gravity.TOP | Gravity.END));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setTextColor(Color.WHITE);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(this);
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setTextColor(Color.WHITE);
        totalTimeTextView.setText(JZUtils.stringForTime(0));
        bottomContainer.addView(currentTimeTextView);
        // Zero width with weight 1 makes the seek bar take all the width the two time labels leave
        // free.
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottomContainer.addView(totalTimeTextView);
        // Hidden until playback starts. onStatePlaying shows it, and later taps on the picture
        // toggle it.
        bottomContainer.setVisibility(INVISIBLE);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, button, Gravity.BOTTOM));
    }

    /** Shows the info and delete buttons of a video stored on the phone. */
    public void setLocalVoideView() {
        voideInfo.setVisibility(VISIBLE);
        voideDelete.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == thumbImageView) {
            onEvent(JZUserActionStd.ON_CLICK_START_THUMB);
            // The thumbnail event is always reported. Playback only starts from the idle or normal
            // state.
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_IDLE) {
                startVideo();
            }
        } else if (v == startButton) {
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_IDLE) {
                onEvent(JZUserAction.ON_CLICK_START_ICON);
                startVideo();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                pauseVideo();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                resumeVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            } else if (currentState == CURRENT_STATE_ERROR) {
                onEvent(JZUserAction.ON_CLICK_START_ERROR);
                startVideo();
            }
        } else if (v == backButton) {
            onEvent(JZUserActionStd.ON_CLICK_BACK);
        } else if (v == textureViewContainer) {
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_IDLE) {
                onEvent(JZUserActionStd.ON_CLICK_START_CONTAINER);
                startVideo();
            } else {
                onEvent(JZUserActionStd.ON_CLICK_BLANK);
                // Tapping the picture while it is active toggles the bottom bar and the start
                // button together, based on the bar's current visibility.
                boolean show = bottomContainer.getVisibility() != VISIBLE;
                bottomContainer.setVisibility(show ? VISIBLE : INVISIBLE);
                startButton.setVisibility(show ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void updateProgress() {
        long duration = getDuration();
        long position = getCurrentPositionWhenPlaying();
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
        // Progress is a percentage on the SeekBar's default 0..100 scale. For example, position
        // 30,000 of duration 120,000 gives 25. A zero duration gives 0, so there is no division by
        // zero.
        progressBar.setProgress(duration <= 0 ? 0 : (int) (position * 100 / duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The setProgress call in updateProgress reports fromUser as false. That way, progress
        // refreshes never turn into seeks.
        if (fromUser) {
            // Progress 40 of a 120,000 ms duration seeks to 48,000 ms.
            seekTo(getDuration() * progress / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Stops any pending refresh, so that a released player does not keep posting work.
        removeCallbacks(progressTask);
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        bottomContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The thumbnail stays up while preparing. Only the start button is hidden.
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(INVISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        bottomContainer.setVisibility(VISIBLE);
        // Removing before posting keeps just one refresh chain running when PLAYING is entered
        // repeatedly, such as after each resume.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        removeCallbacks(progressTask);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        removeCallbacks(progressTask);
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        // Fills the bar because the last refresh may have stopped short of the end.
        progressBar.setProgress(100);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        removeCallbacks(progressTask);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }
}
