/*
 * Shows two static rocker views and turns their raw offsets into stick values from -10 to 10 for
 * the drone's joystick channel. On each report the code chooses preference keys by the selected
 * aircraft (H507E has its own keys). It then scales and clamps the offsets, snaps strong diagonal
 * pushes to a lower corner, and sends the result unless an HT009 is connected or the relay model
 * is HT011A. Touch and release callbacks switch a flag for each stick, and rockerDoing writes the
 * combined in-use state to preferences and the drone's parameters. The showMode argument sets the
 * width of the bar layout.
 */
package com.alretra.drone.alretraDrone.view.joystick;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.alretraDrone.view.widgets.joystick.H501mStaticRockerView;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

public class H501mRCFragmentTwo extends Fragment {
    private View view;

    private H501mStaticRockerView joystickViewLStatic, joystickViewRStatic;


    private int operatingMode;

    private boolean isStaticMode = false;
    private boolean usOrJp;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    LinearLayout rightLay, leftLay, bar;

    private TextView textViewElevator;
    private TextView textViewAileron;
    private TextView textViewThrottle;
    private TextView textViewRudder;

    boolean showMode = false;

    private boolean leftRockerDoing = false;
    private boolean rightRockerDoing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_fragment_rc_two, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there is no bundle, showMode stays false and the narrow bar width is used.
            showMode = bundle.getBoolean("showMode");
        }

        initView(view);

        // These lookups must come before onShowModeView, because it sets layout params on bar and
        // would fail if bar were still null.
        leftLay = view.findViewById(R.id.leftLay);
        rightLay = view.findViewById(R.id.rightLay);
        bar = view.findViewById(R.id.bar);
        onShowModeView(showMode);

        rightRockerDoing = false;
        leftRockerDoing = false;
        // Both flags are cleared first, so the fragment starts with the joystick marked unused.
        rockerDoing();

        return view;
    }

    /**
     * The joystick is in use while either stick is held. It is marked unused only when neither is
     * held.
     */
    private void rockerDoing() {
        if (!rightRockerDoing && !leftRockerDoing) {
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", false);
            drone.airBaseParameters.setUsingJoystick(false);
            return;
        }
        PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", true);
        drone.airBaseParameters.setUsingJoystick(true);

    }

    public void onShowModeView(Boolean isShow) {
        // This does nothing until initView has found the left rocker view, so a call made before
        // onCreateView leaves the bar unchanged.
        if (joystickViewLStatic != null) {
            int screenWidth = HViewUtils.getRealWidth(getActivity());
            int screenHeight = HViewUtils.getRealHeight(getActivity());

            if (isShow) {
                // The math is integer. On a 1860-pixel-wide screen the bar is 10*1860/31 = 600
                // pixels wide when shown and 1860/30 = 62 when hidden. In both cases it takes the
                // full screen height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(10 * screenWidth / 31, screenHeight);
                bar.setLayoutParams(param);
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth / 30, screenHeight);
                bar.setLayoutParams(param);
            }
        }

    }

    public void initView(View view) {
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        joystickViewLStatic = view.findViewById(R.id.joystickViewLStatic);
        joystickViewRStatic = view.findViewById(R.id.joystickViewRStatic);

        //设置摇杆触屏事件
        joystickViewLStatic.setRockerChangeListener(staticListenerL);
        joystickViewRStatic.setRockerChangeListener(staticListenerR);

    }

    H501mStaticRockerView.RockerChangeListener staticListenerL = new H501mStaticRockerView.RockerChangeListener() {

        @Override
        public void report(float dx, float dy) {
            // Only the H507E aircraft reads its own mode and region keys; every other mode shares
            // the plain keys. Both sets default to mode 3 and US.
            if (drone.airBaseParameters.getAirSelectMode().equals("H507E")) {
                operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL_507E", 3);
                usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP_507E", true);
            } else {
                operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
                usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
            }
            drone.joystick.setJoystickMode(usOrJp);
            // This equals dx*10/257 in float math, so an offset of 257 gives 10 and 128.5 gives 5.
            // The dy value is negated, so its sign is flipped.
            float stickX = dx / 257 * 1000 / 100;
            float stickY = -dy / 257 * 1000 / 100;

            // Anything past ±9.6 jumps to the full ±10, so an offset beyond about 246.7 in either
            // direction reads as full deflection.
            if (stickX < -9.6) {
                stickX = -10;
            } else if (stickX > 9.6) {
                stickX = 10;
            }

            if (stickY < -9.6) {
                stickY = -10;
            } else if (stickY > 9.6) {
                stickY = 10;
            }

            // snap to the lower corners when both axes are pushed far enough
            if (stickX < -4 && stickY < -4) {
                // For example, dx = -120 and dy = 130 give about -4.67 and -5.06. Both are below
                // -4, so the pair becomes (-10, -10). No such snap is applied when stickY is high.
                stickX = -10;
                stickY = -10;
            } else if (stickX > 4 && stickY < -4) {
                stickX = 10;
                stickY = -10;
            }

            // With an HT009 connected the report stops here. An HT011A relay also gets nothing,
            // but the joystick mode set above has already been applied in both cases.
            if (drone.commonButtonStatus.isHT009IsConnection()) {
                return;
            }
            if (!drone.relayHeartBeat.getModelName().equals("HT011A")) {
                drone.joystick.setRockerLeftValue(stickX, stickY, operatingMode, usOrJp);
            }

        }

        @Override
        public void OnReleased() {
            // The flag check makes rockerDoing run only on a real change, so repeated release or
            // touch events do not rewrite the preference or the drone state.
            if (leftRockerDoing) {
                leftRockerDoing = false;
                rockerDoing();
            }
        }

        @Override
        public void OnTouch() {
            if (!leftRockerDoing) {
                leftRockerDoing = true;
                rockerDoing();
            }
        }
    };

    H501mStaticRockerView.RockerChangeListener staticListenerR = new H501mStaticRockerView.RockerChangeListener() {

        @Override
        public void report(float dx, float dy) {
            if (drone.airBaseParameters.getAirSelectMode().equals("H507E")) {
                operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL_507E", 3);
                usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP_507E", true);
            } else {
                operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
                usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
            }
            drone.joystick.setJoystickMode(usOrJp);
            // This uses the same scaling, clamping and corner snap as the left stick, but the
            // result goes to setRockerRightValue.
            float stickX = dx / 257 * 1000 / 100;
            float stickY = -dy / 257 * 1000 / 100;

            if (stickX < -9.6) {
                stickX = -10;
            } else if (stickX > 9.6) {
                stickX = 10;
            }

            if (stickY < -9.6) {
                stickY = -10;
            } else if (stickY > 9.6) {
                stickY = 10;
            }

            // snap to the lower corners when both axes are pushed far enough
            if (stickX < -4 && stickY < -4) {
                stickX = -10;
                stickY = -10;
            } else if (stickX > 4 && stickY < -4) {
                stickX = 10;
                stickY = -10;
            }

            if (drone.commonButtonStatus.isHT009IsConnection()) {
                return;
            }
            if (!drone.relayHeartBeat.getModelName().equals("HT011A")) {
                drone.joystick.setRockerRightValue(stickX, stickY, operatingMode, usOrJp);
            }
        }

        @Override
        public void OnReleased() {
            if (rightRockerDoing) {
                rightRockerDoing = false;
                rockerDoing();
            }
        }

        @Override
        public void OnTouch() {
            if (!rightRockerDoing) {
                rightRockerDoing = true;
                rockerDoing();
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();

        // On resume the joystick mode is set for the current aircraft, so the drone matches the
        // saved settings before the first report arrives.
        if (drone.airBaseParameters.getAirSelectMode().equals("H507E")) {
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL_507E", 3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP_507E", true);
        } else {
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
        }
        drone.joystick.setJoystickMode(usOrJp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Bitmaps are recycled only if both views were found, but the reset and gc calls still
            // run. Any exception is logged under the tag "H501MRCFragment".
            if (joystickViewLStatic != null && joystickViewRStatic != null) {
                joystickViewLStatic.recycleBitmap();
                joystickViewRStatic.recycleBitmap();
            }
            drone.joystick.resetJoystickData(7);
            System.gc();
        } catch (Exception e) {
            Log.e("H501MRCFragment", e.getMessage().toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
