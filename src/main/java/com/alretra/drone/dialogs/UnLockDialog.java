/*
 * Activity shown as a slide-to-unlock dialog that returns result code 3 and sets the shared
 * Constants flags. Dragging the slider far enough right, or tapping confirm, reports data "" and
 * sets ALRETRA_UNLOCK true. Cancel reports "1" and false, and every one of these paths sets
 * UNLOCK_TAG to 1. The touch listener moves the slider with View.layout from raw screen X deltas
 * and snaps it back to its starting left when released.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.databinding.AlretraUnlockDialogBinding;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;

/**
 * Unlock
 */
public class UnLockDialog extends Activity {

    /**
     * Raw screen X of the last handled touch; it is updated only when the slider actually moves.
     */
    private int lastPosX = 0;
    /**
     * Right-edge limit in pixels, 40 percent of the screen width minus 70; for example, 730 on a
     * 2000-pixel-wide screen.
     */
    private int disWidth = 0;
    /**
     * The slider's starting left, captured on the first touch-down and used as both the left clamp
     * and the snap-back point.
     */
    private int originalLeftPadding = 0;

    private AlretraUnlockDialogBinding mVDBind = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        mVDBind = AlretraUnlockDialogBinding.inflate(LayoutInflater.from(this));
        setContentView(mVDBind.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        disWidth = (int) (dm.widthPixels * 0.4) - 70;

        mVDBind.alretraUnLockCancel.setOnClickListener(onCancelClick);
        mVDBind.alretraUnLockConfirm.setOnClickListener(onCancelClick);

        mVDBind.alretraUnLockSlide.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        lastPosX = (int) event.getRawX();
                        // Captured only once, so a later touch-down on a dragged slider does not
                        // move the start point; a start of 0 is simply read again on each touch.
                        if(originalLeftPadding == 0){
                            originalLeftPadding = v.getLeft();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowx = (int) event.getRawX();

                        int deltax = nowx - lastPosX;

                        // Example: with a slider 100 wide, a start of 50 and a limit of 730, the
                        // unlock fires once left exceeds 540.
                        int left = v.getLeft()+deltax;
                        // 滑块滑到末端即视为解锁
                        if(v.getMeasuredWidth() + left + 40 + originalLeftPadding > disWidth){
                            Intent intent = new Intent();
                            intent.putExtra("data", "");
                            setResult(3,intent);
                            Constants.ALRETRA_UNLOCK = true;
                            Constants.UNLOCK_TAG = 1;
                            finish();
                            return true;
                        }

                        // Keeps the slider from going left of its starting position.
                        if (left<originalLeftPadding)
                            left=originalLeftPadding;

                        //增量判断
                        if(Math.abs(deltax) > 0){
                            // layout() places the view directly at the new left without requesting
                            // a layout pass.
                            mVDBind.alretraUnLockSlide.layout(left,
                                    v.getTop(), left + v.getMeasuredWidth(),
                                    v.getBottom());
                            lastPosX = nowx;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        int left1 = v.getLeft();
                        int top = v.getTop();
                        // The current left is discarded, so releasing before the unlock point
                        // always returns the slider to originalLeftPadding.
                        left1 = originalLeftPadding;
                        mVDBind.alretraUnLockSlide.layout(left1,top,left1 + v.getMeasuredWidth(),
                                v.getBottom());
                        break;
                }
                return true;
            }
        });


    }

    private View.OnClickListener onCancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm gives the same result and flags as completing the slide.
            if (v == mVDBind.alretraUnLockConfirm) {
                Intent intent = new Intent();
                intent.putExtra("data", "");
                setResult(3,intent);
                Constants.ALRETRA_UNLOCK = true;
                Constants.UNLOCK_TAG = 1;
                finish();
            }else if (v == mVDBind.alretraUnLockCancel) {
                Intent intent = new Intent();
                // Cancel differs from confirm only by data "1" and the false flag; the result code
                // stays 3.
                intent.putExtra("data", "1");
                setResult(3,intent);
                Constants.ALRETRA_UNLOCK = false;
                Constants.UNLOCK_TAG = 1;
                finish();
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Utils.hideNavigationBar(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // UNLOCK_TAG becomes 1 whenever this activity pauses, even if a result path has already
        // set it.
        Constants.UNLOCK_TAG = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
