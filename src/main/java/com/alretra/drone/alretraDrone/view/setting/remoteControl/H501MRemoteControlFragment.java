/*
 * Shows the remote-controller settings screen: on/off and US/JP stick layout pairs, a GPS-unlock
 * choice, and a row that slides in a child screen for stick response. Radio clicks store a boolean
 * preference. The on/off and GPS buttons then call getPrefrence to redraw every radio button from
 * storage, while US/JP broadcasts a drone event instead. The drone object comes from the
 * application and must be set before getPrefrence runs, because the GPS key depends on its air
 * select mode. Whether modeFragment is null decides whether toRockControlMode opens or closes the
 * child screen.
 */
package com.alretra.drone.alretraDrone.view.setting.remoteControl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

/**
 * H501M设置--遥控器设置
 */
public class H501MRemoteControlFragment extends SettingBaseFragment {
    /**
     * Inflated root, kept so toRockControlMode can rewrite the header and look up the back button
     * after creation.
     */
    View view;

    private RadioButton remoteOpen, remoteClose;

    private RadioButton remoteUS, remoteJp;
    private LinearLayout rock_control_mode;
    private RadioButton alretraNoGPS, alretraYesGPS;
    LinearLayout noGpsSet;
    View noGpsSetLine;
    /**
     * The main settings list and the container the child mode fragment is placed into;
     * toRockControlMode swaps which one is visible.
     */
    private ScrollView hubsanbleScrollview;
    FrameLayout hubsanblelay;


    /**
     * Non-null from the moment the child screen opens until its exit animation ends, and null
     * otherwise.
     */
    private H501MRemoteModeFragment modeFragment;

    private AlretraDrone drone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The drone must be fetched before getPrefrence, which reads drone.airBaseParameters to
        // pick the GPS key.
        view = inflater.inflate(R.layout.h501m_setting_remote_control, container, false);
        drone = ((AlretraDroneApplication) getActivity().getApplication()).drone;
        initView(view);
        getPrefrence();
        setHead(view, false, "", true);
        return view;
    }

    /**
     * A single shared listener serves all seven clickable views and tells them apart by reference.
     */
    public void initView(View view) {
        remoteOpen = view.findViewById(R.id.remoteOpen);
        remoteClose = view.findViewById(R.id.remoteClose);
        remoteUS = view.findViewById(R.id.remoteUS);
        remoteJp = view.findViewById(R.id.remoteJp);

        alretraNoGPS = view.findViewById(R.id.alretraNoGPS);
        alretraYesGPS = view.findViewById(R.id.alretraYesGPS);
        noGpsSetLine = view.findViewById(R.id.noGpsSetLine);
        noGpsSet = view.findViewById(R.id.noGpsSet);


        rock_control_mode = view.findViewById(R.id.rock_control_mode);

        hubsanbleScrollview = view.findViewById(R.id.hubsanbleScrollview);

        hubsanblelay = view.findViewById(R.id.remoteMode);


        remoteOpen.setOnClickListener(onClickListener);
        remoteClose.setOnClickListener(onClickListener);
        remoteUS.setOnClickListener(onClickListener);
        remoteJp.setOnClickListener(onClickListener);
        alretraNoGPS.setOnClickListener(onClickListener);
        alretraYesGPS.setOnClickListener(onClickListener);
        rock_control_mode.setOnClickListener(onClickListener);

    }

    /**
     * Redraws the radio buttons from stored values. The air select modes H717CK, H717CP and Zino-A
     * use the 117A GPS key, and every other mode, including a null one, uses the H501M key. A
     * stored true checks alretraYesGPS.
     */
    public void getPrefrence() {
        boolean h501mNoGpsRemoteState;
        if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode()) ||
                "H717CP".equals(drone.airBaseParameters.getAirSelectMode())
                || "Zino-A".equals(drone.airBaseParameters.getAirSelectMode())
        ) {
            h501mNoGpsRemoteState = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false);
        } else {
            h501mNoGpsRemoteState = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, false);
        }

        if (h501mNoGpsRemoteState) {
            alretraYesGPS.setChecked(true);
            alretraNoGPS.setChecked(false);
        } else {
            alretraYesGPS.setChecked(false);
            alretraNoGPS.setChecked(true);
        }

        // Unlike the GPS pair, only one button of each remaining pair is checked here, and its
        // partner is not cleared in this method.
        boolean remote_open_close = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false);

        if (!remote_open_close) {
            remoteClose.setChecked(true);

        } else {
            remoteOpen.setChecked(true);
        }

        // Defaults to true, so with nothing stored the US layout is checked.
        boolean REMOTE_US_JP = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);

        if (!REMOTE_US_JP) {
            remoteJp.setChecked(true);
        } else {
            remoteUS.setChecked(true);
        }

        // Reapplies the same key to remoteUS: for true it repeats the earlier check, and for false
        // it unchecks remoteUS after remoteJp was checked.
        remoteUS.setChecked(PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true));

    }


    /**
     * Each radio branch stores its value and returns. The rock_control_mode branch has no return
     * and falls through to GPS tests that cannot match it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == remoteOpen) {
                PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", true);
                getPrefrence();
                return;
            }
            if (v == remoteClose) {
                PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false);
                getPrefrence();
                return;
            }
            if (v == remoteUS) {
                PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_US_JP", true);
                // The US/JP buttons do not re-read preferences. Instead they broadcast
                // ALRETRA_REMOTETYPE_CHANGE so listeners can react to the new layout.
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTETYPE_CHANGE, CommonNotify.DEFAUL);
                return;
            }
            if (v == remoteJp) {
                PreferencesUtils.getInstance().putBoolean("SETTING_REMOTE_US_JP", false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTETYPE_CHANGE, CommonNotify.DEFAUL);
                return;
            }

            // When the connection type is 1 and the relay heartbeat reports model HT011A, the
            // click does nothing. Otherwise it toggles the stick-mode screen.
            if (v == rock_control_mode) {
                if (drone.airConnectionStatus.getConnectionType() == 1 && "HT011A".equals(drone.relayHeartBeat.getModelName())) {
                } else {
                    toRockControlMode();
                }
            }
            // Picks the key with the same three-mode test as getPrefrence, so the value written
            // here is the one that is read back and shown.
            if (v == alretraYesGPS) {
                if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode()) || "H717CP".equals(drone.airBaseParameters.getAirSelectMode())
                        || "Zino-A".equals(drone.airBaseParameters.getAirSelectMode())
                ) {
                    PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true);
                } else {
                    PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, true);
                }
                getPrefrence();
                return;
            }
            if (v == alretraNoGPS) {
                if ("H717CK".equals(drone.airBaseParameters.getAirSelectMode()) || "H717CP".equals(drone.airBaseParameters.getAirSelectMode())
                        || "Zino-A".equals(drone.airBaseParameters.getAirSelectMode())
                ) {
                    PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false);
                } else {
                    PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK_H501M, false);
                }
                getPrefrence();
                return;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Toggles the stick-mode screen. On opening, it hides the list, slides in the container,
     * places a new H501MRemoteModeFragment into R.id.remoteMode, shows the stick-type title, and
     * points the header back button at this method so it closes the screen.
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved.
     */
    public void toRockControlMode() {
        if (modeFragment == null) {
            hubsanbleScrollview.setVisibility(View.GONE);
            hubsanblelay.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Animation pushLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in);
                hubsanblelay.startAnimation(pushLeftIn);
            }
            modeFragment = new H501MRemoteModeFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.remoteMode, modeFragment).commitAllowingStateLoss();
            setHead(view, true, getString(R.string.h501m_setting_rock_control_type), true);
            ImageView settingBack = view.findViewById(R.id.settingBack);
            settingBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toRockControlMode();
                }
            });
        } else {
            // On closing, the header returns to its list form at once, and the list fades in while
            // the container slides out. If getActivity is null, nothing more happens and
            // modeFragment stays set.
            setHead(view, false, "", true);
            if (modeFragment != null && getActivity() != null) {
                Animation pushLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_out);
                pushLeftIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removal and the null reset wait for the slide-out to finish, so the
                        // fragment's content stays visible while it animates. The next call then
                        // opens a fresh screen.
                        hubsanblelay.setVisibility(View.GONE);
                        if (modeFragment != null) {
                            getChildFragmentManager().beginTransaction().remove(modeFragment).commitAllowingStateLoss();
                        }
                        modeFragment = null;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hubsanblelay.startAnimation(pushLeftIn);
                hubsanbleScrollview.setVisibility(View.VISIBLE);
                Animation cropIn = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in_alpha);
                hubsanbleScrollview.startAnimation(cropIn);
            }
        }
    }

}
