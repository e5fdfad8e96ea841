/*
 * Shows two touch joysticks and sends their movements to the drone's joystick channel as left and
 * right rocker values. Each touch or release sets a flag for that stick. rockerDoing combines both
 * flags into one "in use" state and writes it to the drone's parameters and to preferences. On
 * every move the remote mode and US/JP choice are read again from preferences, the Y sign is
 * flipped, and values are sent only while no HT009 is connected. Destroying the fragment frees
 * both joystick bitmaps and resets the joystick data.
 */
package com.alretra.drone.alretraDrone.view.joystick;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.joystick.H501mJoystickView;
import com.alretra.drone.alretraDrone.view.widgets.joystick.JoystickMovedListener;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

public class H501MRCFragment extends Fragment {
    private View view;

    private H501mJoystickView joystickL;
    private H501mJoystickView joystickR;

    private int operatingMode;

    private boolean isStaticMode = false;
    private boolean usOrJp;
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private TextView textViewElevator;
    private TextView textViewAileron;

    private boolean leftRockerDoing = false;
    private boolean rightRockerDoing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_fragment_rc, container, false);
        initView(view);
        // 初始化摇杆状态
        rightRockerDoing = false;
        leftRockerDoing = false;
        // Both flags are cleared just before this call, so a new view starts with the joystick
        // marked unused and the stored H501M_ROCKER_DOING reset to false, even if an earlier
        // instance left it true.
        rockerDoing();
        return view;
    }

    /**
     * The joystick counts as in use while either stick is held. It is marked unused only when both
     * flags are false, so releasing one stick while the other is still held keeps the state true.
     */
    private void rockerDoing() {
        if (!rightRockerDoing && !leftRockerDoing) {
            drone.airBaseParameters.setUsingJoystick(false);
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", false);
            return;
        }
        drone.airBaseParameters.setUsingJoystick(true);
        PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", true);

    }

    public void initView(View view) {
        // Every listener callback reads drone, so this assignment must happen before any joystick
        // event can arrive.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        joystickL = view.findViewById(R.id.joystickViewL);
        joystickR = view.findViewById(R.id.joystickViewR);

        //设置摇杆触屏事件
        joystickL.setOnJostickMovedListener(lJoystick);
        joystickR.setOnJostickMovedListener(rJoystick);
    }

    JoystickMovedListener lJoystick = new JoystickMovedListener() {
        @Override
        //松手
        public void OnReleased() {
            leftRockerDoing = false;
            rockerDoing();
        }

        @Override
        //重置摇杆位置
        public void OnReturnedToCenter() {
        }

        @Override
        //触碰
        public void OnTouch() {
            leftRockerDoing = true;
            rockerDoing();
        }

        //摇杆移动
        @Override
        public void OnMoved(float pan, float tilt) {
            // Settings are read on every move instead of being cached, so a change to the mode or
            // region applies from the next movement. The defaults are mode 3 and US (true).
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
            drone.joystick.setJoystickMode(usOrJp);

// 获取Y轴分量，正的为朝上方向
            if (tilt > 0) {
                // Both branches flip the sign: 0.5 becomes -0.5, -0.3 becomes 0.3, and 0 stays 0.
                tilt = -tilt;
            } else {
                tilt = Math.abs(tilt);
            }

            //当HT009连接成功时，不发送rc指令
            if (!drone.commonButtonStatus.isHT009IsConnection()) {
                // While an HT009 reports a connection this call is skipped, so the on-screen stick
                // sends nothing, although the joystick mode above has already been applied.
                drone.joystick.setRockerLeftValue(pan, tilt, operatingMode, usOrJp);

            }

        }
    };

    JoystickMovedListener rJoystick = new JoystickMovedListener() {
        @Override
        //松手
        public void OnReleased() {
            rightRockerDoing = false;
            rockerDoing();
        }

        @Override
        //重置摇杆位置
        public void OnReturnedToCenter() {
        }

        @Override
        //触碰
        public void OnTouch() {
            rightRockerDoing = true;
            rockerDoing();
        }

        //摇杆移动
        @Override
        public void OnMoved(float pan, float tilt) {
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
            drone.joystick.setJoystickMode(usOrJp);
            // 获取Y轴分量，正的为朝上方向
            if (tilt > 0) {
                // Same sign flip as the left stick, so both sticks share one Y convention before
                // they reach the drone.
                tilt = -tilt;
            } else {
                tilt = Math.abs(tilt);
            }
            //当HT009连接成功时，不发送rc指令
            if (!drone.commonButtonStatus.isHT009IsConnection()) {
                drone.joystick.setRockerRightValue(pan, tilt, operatingMode, usOrJp);

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
        isStaticMode = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false);


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (joystickL != null) {
                joystickL.recycleBitmap();
            }
            if (joystickR != null) {
                joystickR.recycleBitmap();
            }
            // This runs after both bitmaps are recycled. Any exception in these steps is caught
            // and logged, not thrown out of onDestroy.
            drone.joystick.resetJoystickData(1);
            System.gc();
        } catch (Exception e) {
            Log.e("H501MRCFragment", e.getMessage().toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    private void initRockerValue() {
        drone.joystick.resetJoystickData(2);
        app.getVideoplayer().enableMulti(true);
        app.getVideoplayer().enableNoFrameSkip(true);

    }

}
