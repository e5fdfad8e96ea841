/*
 * Settings page that shows the current location accuracy and lets the user set a GPS check timeout
 * before starting a GPS check. On inflate, initView takes the application object and its drone,
 * puts the accuracy (one decimal place, "m" suffix) in a disabled field, and loads the timeout
 * from preferences, defaulting to 10. Pressing Done in the timeout field accepts 5 to 30 and
 * stores it; otherwise it resets both field and stored value to 10. Tapping the check row opens
 * CheckGPSDialog and finishes the host activity, but only while the aircraft link reports
 * connected.
 */
package com.alretra.drone.h517A.view.setting.aircraft;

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
import com.alretra.drone.h517A.view.setting.SettingBaseFragment;
import com.alretra.drone.alretraDrone.hutils.CommonTools;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

/*
其它-检测gps
 */

public class GPSTestFragment extends SettingBaseFragment {
    /**
     * Assigned in initView from the host activity's application, with drone taken from it there
     * too, so both stay null until onCreateView runs.
     */
    public AlretraDroneApplication app;
    private AlretraDrone drone;
    private int defHSize = 0; //默认高度非法输入字符长度
    private int maxHSize = 0; //最大高度非法输入字符长度
    private View view;
    LinearLayout checkGPS;

    EditText currentAccuracy; //当前精度
    EditText gpsTestTimeout; //检测超时

    private EditText settingDefaultHeight; //默认航点高度
    private EditText settingMaxHeight; //默认航点最大高度
    private EditText settingWappointMaxHeight; //航点最大航点长度
    private EditText settingMaxRadius; //航点最大半径
    private EditText settingWaypointDefaultStayTime; //默认航点等待时长
    private EditText settingWaypointStayTime; //航点最多等待时长

    private TextView alretraSettingDefulWaypointHeight;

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
        // getActivity() is dereferenced directly, so this needs the fragment to be attached.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;

        currentAccuracy = view.findViewById(R.id.currentAccuracy);
        currentAccuracy.setEnabled(false);
        // Accuracy is read once at inflate time; the text does not change while the page stays
        // open.
        currentAccuracy.setText(CommonTools.floatFormat_OnePoint(app.getLocalLatLon().getLocationAccuracy()  ) + "m");
        gpsTestTimeout = view.findViewById(R.id.gpsTestTimeout); //检测超时
        // Same key the Done handler below writes; 10 is used when nothing has been stored yet.
        int timeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
        gpsTestTimeout.setText(""+timeout);

        checkGPS = view.findViewById(R.id.checkGPS); //检测
        checkGPS.setOnClickListener(onClickListener);

        gpsTestTimeout.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; any other action skips straight to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String strGpsTimeout = gpsTestTimeout.getText().toString();
                    if(!"".equals(strGpsTimeout)) {
                        // Integer.valueOf throws NumberFormatException for text that is not a
                        // plain int.
                        int gpsTimeout = Integer.valueOf(strGpsTimeout);
                        // Inclusive range 5..30. For example 4 or 31 goes to the else branch,
                        // which shows an error toast and writes 10 to both the field and
                        // preferences.
                        if(gpsTimeout>=5 && gpsTimeout<=30){
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", gpsTimeout);
                            // True consumes Done only for an accepted value; after a reset the
                            // method returns false, so the default Done handling still runs.
                            return true;
                        }else{
                            app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.setting_input_value_erroe));
                            gpsTestTimeout.setText("10");
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
                        }
                    }else{
                        app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.setting_input_value_erroe));
                        gpsTestTimeout.setText("10");
                        PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
                    }
                }
                return false;
            }
        });

    }

    /**
     * One listener, dispatched by view identity; only checkGPS is matched.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view == checkGPS) {
                if(!drone.airConnectionStatus.isAirConnection()){
                    app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.disconnected));
                }else {
                    // The check runs in CheckGPSDialog, started as an activity; finishing the host
                    // removes this settings screen behind it.
                    startActivity(new Intent(getActivity(), CheckGPSDialog.class));
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
