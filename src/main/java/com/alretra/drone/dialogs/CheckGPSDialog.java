/*
 * An activity shown as a dialog with two buttons: Accept opens TestGPSDialog unless it is already
 * in front, and Ignore simply closes. Back presses and outside touches are blocked, so a button or
 * a drone event must end it. It subscribes to drone events while alive and finishes when it
 * receives ALRETRA_CLOSE_TESTGPSDIALOG.
 */
package com.alretra.drone.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class CheckGPSDialog extends CommActivity implements AlretraDroneInterfaces.OnDroneListener {

    private String airName;
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private Button alretraCheckGPSAccept;
    private Button alretraCheckGPSIgnore;
    private ImageView husbanCheckGpsBg;
    private LinearLayout alretraCheckGpsLay;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both buttons share this listener and are told apart by view identity.
            if (view == alretraCheckGPSIgnore) {
                finish();
            } else if (view == alretraCheckGPSAccept) {
                // Matched by a class-name string, so renaming or moving TestGPSDialog breaks this
                // check; this dialog finishes whether or not a new one is started.
                if (!Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.dialogs.TestGPSDialog")) {
                    startActivity(new Intent(CheckGPSDialog.this, TestGPSDialog.class));
                }
                finish();
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.alretra_activity_check_gps_dialog);
        // initWindow registers the drone listener that onDestroy removes, so each creation is
        // matched by one removal.
        initWindow();
        init();
    }

    public void initWindow() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        drone.events.addDroneListener(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        // Nothing behind the dialog is dimmed.
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void init() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        airName = PreferencesUtils.getInstance().getString("ALRETRA_AIR_NAME", "");
        alretraCheckGPSAccept = findViewById(R.id.alretraCheckGPSAccept);
        alretraCheckGPSIgnore = findViewById(R.id.alretraCheckGPSIgnore);
        alretraCheckGpsLay = findViewById(R.id.alretraCheckGpsLay);
        husbanCheckGpsBg = findViewById(R.id.husbanCheckGpsBg);
        alretraCheckGPSAccept.setOnClickListener(onClickListener);
        alretraCheckGPSIgnore.setOnClickListener(onClickListener);
        husbanCheckGpsBg.setImageResource(R.drawable.alretra_117a_check_gps_center_icon);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down.
        drone.events.removeDroneListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled so it cannot close the dialog; every other key returns false
        // without going through super, leaving it unhandled here.
        boolean retVal = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return retVal;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the hidden-bar and full-screen flags each time the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event,
                             AlretraDrone drone, Object extra) {
        // Only ALRETRA_CLOSE_TESTGPSDIALOG is acted on; every other drone event is ignored.
        switch (event) {
            case ALRETRA_CLOSE_TESTGPSDIALOG:
                finish();
                break;

            default:
                break;
        }
    }

}
