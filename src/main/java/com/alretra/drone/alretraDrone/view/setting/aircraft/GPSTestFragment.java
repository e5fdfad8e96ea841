/*
 * Settings screen for a GPS test: it shows the phone's current location accuracy, lets the user
 * edit a test timeout kept in preferences, and opens CheckGPSDialog when the aircraft is
 * connected. initView runs from onCreateView and wires up the timeout field and the check button.
 * The timeout is stored when the user confirms with the keyboard's done action. Valid values run
 * from 5 to 30, with 10 as the fallback.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.CheckGPSDialog;
import com.alretra.drone.alretraDrone.hutils.CommonTools;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

public class GPSTestFragment extends SettingBaseFragment {

    public AlretraDroneApplication app;
    private View view;
    EditText currentAccuracy, gpsTestTimeout;
    LinearLayout checkGPS;
    private AlretraDrone drone;


    private EditText settingDefaultHeight, settingMaxHeight, settingMaxRadius;
    private EditText settingWappointMaxHeight, settingWaypointStayTime;
    private EditText settingWaypointDefaultStayTime;
    private TextView alretraSettingDefulWaypointHeight;
    private int defHSize=0,maxHSize=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_setting_gps_test, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Reads the application object from the host activity, so the fragment must be attached
        // when its view is created; the drone reference is taken from it once, here.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone=app.drone;

        currentAccuracy = view.findViewById(R.id.currentAccuracy);
        currentAccuracy.setEnabled(false);
        // The accuracy is read once at view creation and is not refreshed afterwards; the field is
        // disabled so it only displays the value.
        currentAccuracy.setText(CommonTools.floatFormat_OnePoint(app.getLocalLatLon().getLocationAccuracy())+"m");
        gpsTestTimeout = view.findViewById(R.id.gpsTestTimeout);

        // Falls back to 10 when no timeout has been stored yet.
        int timeout=PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);

        gpsTestTimeout.setText(timeout+"");

        checkGPS = view.findViewById(R.id.checkGPS);

        checkGPS.setOnClickListener(onClickListener);

        gpsTestTimeout.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled; any other action returns false, so the event is
                // not consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String dursation = gpsTestTimeout.getText().toString();
                    if (!"".equals(dursation)) {
                        // Text that is not a plain integer makes Integer.valueOf throw
                        // NumberFormatException, which is not caught here. An in-range value such
                        // as 20 is stored and the event is consumed. A value such as 4 or 31
                        // triggers an error toast, resets both the field and the preference to 10,
                        // and returns false.
                        int timeout=Integer.valueOf(dursation);
                        if(timeout>=5&&timeout<=30){
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M",timeout);
                            return true;
                        }else {
                            app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.setting_input_value_erroe));
                            gpsTestTimeout.setText("10");
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M",10);
                        }
                    } else {
                        app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.setting_input_value_erroe));
                        gpsTestTimeout.setText("10");
                        PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M",10);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Created together with the fragment, so it exists before initView attaches it to the check
     * button.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == checkGPS) {
                // Without a live aircraft link, only a disconnected toast appears; otherwise the
                // check screen is started and the current activity closes.
                if(!drone.airConnectionStatus.isAirConnection()){
                    app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.disconnected));
                    return;
                }
                startActivity(new Intent(getActivity(), CheckGPSDialog.class));
                getActivity().finish();
            }
        }
    };

}
