/*
 * Shows a dialog that plays an animated GIF for one compass calibration step. setCalibrationTag
 * picks the step: tag 2 loads the horizontal animation, tag 3 the vertical one, and any other
 * value dismisses the dialog. isHorizontall and isVertical record which animation is loaded, so a
 * repeated tag does not reload it. onCreate fetches the drone from the application, builds the
 * views and runs that selection again. The tag must therefore already be 2 or 3 when the dialog is
 * first shown, or the dialog closes at once. A main-thread Handler and Runnable can close the
 * dialog by message, and removerRunnable cancels a pending run.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

public class H501MCalibrationCompass extends Dialog {
    private ImageView calibartionCancel;
    private OnClickListenerInterface clickListenerInterface;
    private Context mContext;
    private RelativeLayout alretraCalibreteLay;
    /**
     * Target view for the Glide GIF loads; init assigns it, so it stays null until onCreate has
     * run.
     */
    private ImageView  H117AGifImageView ;
    private int mAnimationLoop = 300;
    public boolean isSuccess = false;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * At most one of these two flags is true at a time. A flag is cleared again when its load
     * throws, so the next call with the same tag retries the load.
     */
    private boolean isHorizontall = false;
    private boolean isVertical = false;
    /**
     * The default 0, like any value other than 2 or 3, makes setH117ACalibration dismiss the
     * dialog.
     */
    private int calibrationTag;
    private int msgTag;

    public H501MCalibrationCompass(Context context) {
        super(context, R.style.LockDialogSetting);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drone is also looked up in setCalibrationTag, so it is available whichever of the
        // two runs first.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        init();
    }


    public void init(){
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.alretra_activity_calibration_compass_dialog, null));
        calibartionCancel = findViewById(R.id.calibartionCancel);
        alretraCalibreteLay = findViewById(R.id.alretraCalibreteLays);
        H117AGifImageView = findViewById(R.id.alretraH216ACalibartion);

        calibartionCancel.setVisibility(View.GONE);
        alretraCalibreteLay.setVisibility(View.VISIBLE);
        if(!setH117ACalibration()){
            if(calibrationTag == 1){
                dismiss();
            }
        }
        // Set the listener through setCalibrationClicklistener before this button can be tapped;
        // the handler calls doCancel on it directly.
        calibartionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alretraCalibreteLay.setVisibility(View.GONE);
                clickListenerInterface.doCancel();
                removerRunnable();
            }
        });
        // Sent each time the views are built. It uses the drone that onCreate assigned, so init
        // must not run before onCreate.
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, CommonNotify.DEFAUL);
    }

      /**
       * Switching steps works like this: with isHorizontall true, tag 3 sets isVertical, clears
       * isHorizontall and starts the vertical GIF in the same view. When called before show, init
       * repeats the selection once the views exist.
       */
      public void setCalibrationTag(int tag){
          app = (AlretraDroneApplication) AlretraApplication.getApplication();
          drone = app.drone;
          calibrationTag = tag;
          if(!setH117ACalibration()) {
              if (calibrationTag == 1) {
                  timeOutHandler.removeCallbacks(timeOutRunnable);
                  dismiss();
              } else {
                  timeOutHandler.removeCallbacks(timeOutRunnable);
                  timeOutHandler.postDelayed(timeOutRunnable, 4*1000);
                  if (drone != null)
                      drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, CommonNotify.DEFAUL);
              }
          }
      }

    /**
     * GIFs are decoded as ARGB_8888. For any tag other than 2 or 3, both flags are cleared and the
     * pending timeout is removed before the dialog is dismissed.
     */
    private boolean setH117ACalibration(){
        if(calibrationTag == 2){
            try {
                // Skips the load while this animation is already showing, so a repeated tag leaves
                // the running GIF untouched.
                if (!isHorizontall) {
                    isHorizontall = true;
                    isVertical = false;
                    RequestOptions options = new RequestOptions()
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
                    Glide.with(mContext).setDefaultRequestOptions(options)
                            .load(R.drawable.alretra_h117s_calibration_horizontall)
                            .into(H117AGifImageView);
                }
            }catch (Exception e){
                LogX.e("水平校准 Exception");
                e.printStackTrace();
                isHorizontall = false;
            }
        }else if(calibrationTag == 3){
            try {
                if (!isVertical) {
                    isVertical = true;
                    isHorizontall = false;
                    RequestOptions options = new RequestOptions()
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
                    Glide.with(mContext).setDefaultRequestOptions(options)
                            .load(R.drawable.alretra_h117s_calibration_vertical)
                            .into(H117AGifImageView);
                }
            }catch (Exception e){
                e.printStackTrace();
                LogX.e("垂直校准 Exception");
                isVertical = false;
            }
        }else{
            isVertical = false;
            isHorizontall = false;
            timeOutHandler.removeCallbacks(timeOutRunnable);
            dismiss();
        }
      return true;
    }
    /**
     * Bound to the main looper, so dismiss runs on the UI thread whichever thread sent the
     * message. Only what == 1 closes the dialog.
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==1){
                LogX.e("------------------关闭对话框--------------------");
                dismiss();
            }
        }
    };

    /**
     * Removes any other queued copy of itself, then routes the close through timeOutHandler as a
     * what == 1 message.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            timeOutHandler.removeCallbacks(timeOutRunnable);
            Message msg = new Message();
            msg.what = 1;
            timeOutHandler.sendMessage(msg);
        }
    };

    public void removerRunnable(){
        timeOutHandler.removeCallbacks(timeOutRunnable);
    }
    /**
     * Not attached in this class; an owner has to pass it to setOnKeyListener. It consumes Back
     * events with repeat count 0, both down and up, and returns false for held-key repeats and for
     * every other key.
     */
    public DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setFlags(8, 8);
        getWindow().getDecorView().setSystemUiVisibility(4870);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain and uses a different visibility value from the one onStart
        // sets.
        if (hasFocus) {
            getWindow().setFlags(8, 8);
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Flag 8 is set only around the show call and cleared once the window is added. The window's
     * current attributes are then handed to updateViewLayout for the decor view that show just
     * attached.
     */
    public void show(Activity act) {
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }


    /**
     * 设置校准按钮监听
     * @param clickListenerInterface
     */
    public void setCalibrationClicklistener(OnClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface OnClickListenerInterface {
        public void doCancel();
    }
}
