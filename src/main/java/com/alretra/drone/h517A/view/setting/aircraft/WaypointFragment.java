/*
 * Settings page for waypoint limits: default and maximum height, maximum distance, maximum radius,
 * and default and maximum stay time, each an EditText tied to a preference key. getPreference
 * reads all six values and clamps them against each other and against an aircraft height ceiling.
 * It writes corrected values back to preferences and fills the fields and range hints. Each field
 * has a deal method that stores valid text or resets to a default, run on focus loss and on Done.
 * After Done, and after any distance or radius check, getPreference redraws every field from
 * storage.
 */
package com.alretra.drone.h517A.view.setting.aircraft;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

/*
航点
 */

public class WaypointFragment extends SettingBaseFragment {
    /**
     * Set in initView from the host activity's application; drone is read from it right after.
     */
    public AlretraDroneApplication app;
    AlretraDrone drone;
    private int defHSize = 0; //默认高度非法输入字符长度
    private int maxHSize = 0; //最大高度非法输入字符长度
    private View view;

    private TextView maxWayPointHeightArea;
    private TextView defaultWayPointHeightArea;

    private EditText settingDefaultHeight; //默认航点高度
    private EditText settingMaxHeight; //默认航点最大高度
    private EditText settingWappointMaxHeight; //航点最大航点长度
    private EditText settingMaxRadius; //航点最大半径
    private EditText settingWaypointDefaultStayTime; //默认航点等待时长
    private EditText settingWaypointStayTime; //航点最多等待时长

    /**
     * Height ceiling for this page, set in getPreference: the aircraft's max flight height capped
     * at 500 while connected and supported, otherwise 500. The height checks read it, so
     * getPreference must run before them.
     */
    private int maxWayPointHeight;

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h517a_setting_flight_data, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {

        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;

        settingDefaultHeight = view.findViewById(R.id.settingDefaultHeight);
        settingMaxHeight = view.findViewById(R.id.settingMaxHeight);
        settingWappointMaxHeight = view.findViewById(R.id.settingWappointMaxHeight);
        settingMaxRadius = view.findViewById(R.id.settingMaxRadius);
        settingWaypointDefaultStayTime = view.findViewById(R.id.settingWaypointDefaultStayTime);
        settingWaypointStayTime = view.findViewById(R.id.settingWaypointStayTime);
        maxWayPointHeightArea = view.findViewById(R.id.maxWayPointHeightArea);
        defaultWayPointHeightArea = view.findViewById(R.id.defaultWayPointHeightArea);

        // Runs before the listeners are attached, so the ceiling is already set when the first
        // height check fires.
        getPreference();

        settingDefaultHeight.setOnEditorActionListener(defaultHeight);
        settingDefaultHeight.setOnFocusChangeListener(defaultHeightFocusChange);

        settingMaxHeight.setOnEditorActionListener(maxHeight);
        settingMaxHeight.setOnFocusChangeListener(maxHeightFocusChange);

        settingWappointMaxHeight.setOnEditorActionListener(wappointMaxLong);
        settingWappointMaxHeight.setOnFocusChangeListener(wappointMaxLongFocusChange);

        settingMaxRadius.setOnEditorActionListener(wappointMaxLat);
        settingMaxRadius.setOnFocusChangeListener(wappointMaxLatFocusChange);

        settingWaypointDefaultStayTime.setOnEditorActionListener(wappointDefulWaitTime);
        settingWaypointDefaultStayTime.setOnFocusChangeListener(wappointDefulWaitTimeFocusChange);

        settingWaypointStayTime.setOnEditorActionListener(wappointMaxWaitTime);
        settingWaypointStayTime.setOnFocusChangeListener(wappointMaxWaitTimeFocusChange);
    }


    public void getPreference() {
        // When unset, the default height comes from AirType for this drone and the max height
        // falls back to 500.
        Integer dSize10 = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));
        Integer mSize10 = PreferencesUtils.getInstance().getInt("MaxHeight_117a", 500);

        // For example, a connected aircraft reporting 120 gives a ceiling of 120; one reporting
        // 800 is capped to 500.
        if (drone.airConnectionStatus.isAirConnection() && drone.airBaseParameters.isMaxHeightSupported()) {
            maxWayPointHeight = Math.min(drone.airBaseParameters.getMaxFlightHeight(), 500);
        } else {
            maxWayPointHeight = 500;
        }

        // Stored max height is kept within 10..ceiling. Above it, e.g. 600 with ceiling 120, both
        // storage and display become 120. Below 10, the display shows 10 but storage gets the
        // ceiling, so the next call reads the ceiling.
        if(mSize10 > maxWayPointHeight) {
            PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxWayPointHeight);
            mSize10 = maxWayPointHeight;
        }else if(mSize10 < 10){
            PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxWayPointHeight);
            mSize10 = 10;
        }

        // Hints: max height accepts 10 up to the ceiling, and default height is shown as 5 up to
        // the current max height.
        maxWayPointHeightArea.setText("10~" + maxWayPointHeight + "m");
        defaultWayPointHeightArea.setText("5~" + mSize10 + "m");

        String strMSize10 = String.valueOf(mSize10).toUpperCase();
        // Default height may not exceed max height; e.g. default 150 with max 120 displays and
        // stores 120.
        if(dSize10 > mSize10){
            settingDefaultHeight.setText(strMSize10);
            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", mSize10);
        }else{
            settingDefaultHeight.setText(String.valueOf(dSize10).toUpperCase());
        }

        settingMaxHeight.setText(strMSize10);
        // Distance and radius are only loaded here, each defaulting to 2500; their range checks
        // live in their deal methods.
        Integer wappointMaxLongSize = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500);
        settingWappointMaxHeight.setText(String.valueOf(wappointMaxLongSize).toUpperCase());
        Integer wappointMaxRadiusSize = PreferencesUtils.getInstance().getInt("MaxRadius_117a", 2500);
        settingMaxRadius.setText(String.valueOf(wappointMaxRadiusSize).toUpperCase());
        Integer settingWappointDefualtWaitTimeSize = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        Integer settingWappointMaxWaitTimeSize = PreferencesUtils.getInstance().getInt("WaypointMaxStayTime_117a", 30);

        // Default stay time may not exceed the maximum; e.g. default 40 with max 30 shows 30 in
        // both fields and stores 30 as the default.
        if(settingWappointDefualtWaitTimeSize > settingWappointMaxWaitTimeSize){
            settingWaypointDefaultStayTime.setText(String.valueOf(settingWappointMaxWaitTimeSize).toUpperCase());
            settingWaypointStayTime.setText(String.valueOf(settingWappointMaxWaitTimeSize).toUpperCase());

            PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", settingWappointMaxWaitTimeSize);
        }else {
            settingWaypointDefaultStayTime.setText(String.valueOf(settingWappointDefualtWaitTimeSize).toUpperCase());
            settingWaypointStayTime.setText(String.valueOf(settingWappointMaxWaitTimeSize).toUpperCase());
        }
    }


    //航点默认高度
    TextView.OnEditorActionListener defaultHeight = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealDefaultHeight();
            }
            // Runs on every editor action, not only Done, so typed but unsaved text in any field
            // is replaced by the stored value, and a value just stored is clamped against the
            // others.
            getPreference();
            return false;
        }
    };


    /**
     * Focus loss validates and stores but does not call getPreference, so cross-field clamping
     * waits for the next refresh.
     */
    View.OnFocusChangeListener defaultHeightFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealDefaultHeight();
            }
        }
    };

    /**
     * Valid input is 5..ceiling. Empty or out-of-range input shows a toast and puts min(ceiling,
     * 80) in the field but stores the AirType default, so field and storage can differ until
     * getPreference redraws. For example, ceiling 120 and input 130 give 80 in the field. The
     * upper check uses the ceiling, not the saved max height; getPreference later lowers the
     * default to the max height if needed.
     */
    private void dealDefaultHeight() {
        int dh = settingDefaultHeight.getText().length();
        int defaultValue = Math.min(maxWayPointHeight,80);
        if (dh <= 0) {
            settingDefaultHeight.setText("" + defaultValue);

            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));
        } else {
            Integer inputHeight = Integer.valueOf(settingDefaultHeight.getText().toString());
            if (inputHeight > 4 && inputHeight <= maxWayPointHeight) {
                PreferencesUtils.getInstance().putInt("DefaultHeight_117a", inputHeight);
                return;
            } else {
                settingDefaultHeight.setText("" + defaultValue);

                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));
                return;
            }
        }
    }




    //航点最大高度
    TextView.OnEditorActionListener maxHeight = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealMaxHeight();
            }
            getPreference();
            return false;
        }
    };


    View.OnFocusChangeListener maxHeightFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealMaxHeight();
            }
        }
    };

    /**
     * Valid input is 10..ceiling, matching the "10~" hint. Empty or out-of-range input stores the
     * ceiling and shows a toast but leaves the typed text. Only the getPreference call in the Done
     * handler rewrites the field; e.g. ceiling 120 and input 5 store 120.
     */
    private void dealMaxHeight() {
        if (settingMaxHeight.getText().length() <= 0) {

            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxWayPointHeight);
            return;
        } else {
            Integer settingMax = Integer.parseInt(settingMaxHeight.getText().toString());
            if (settingMax > 9 && settingMax <= maxWayPointHeight) {
                PreferencesUtils.getInstance().putInt("MaxHeight_117a", settingMax);
                return;
            } else {
                PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxWayPointHeight);
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                return;
            }
        }
    }


    //航点最大长度
    TextView.OnEditorActionListener wappointMaxLong = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWaypointMaxLong();
            }

            // No getPreference call here, because dealWaypointMaxLong refreshes on its own;
            // non-Done actions leave the fields as typed.
            return false;
        }
    };


    View.OnFocusChangeListener wappointMaxLongFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealWaypointMaxLong();
            }
        }
    };


    /**
     * Accepts 1..5000. Empty or out-of-range input resets field and storage to 2500 with a toast.
     * It always ends with getPreference, so every field is redrawn on both Done and focus loss.
     */
    private void dealWaypointMaxLong() {
        if (settingWappointMaxHeight.getText().length() <= 0) { //若无输入
            settingWappointMaxHeight.setText("2500"); //航点最大长度
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", 2500);
        } else {
            Integer settingMaxLong = Integer.parseInt(settingWappointMaxHeight.getText().toString());
            if (settingMaxLong > 0 && settingMaxLong <= 5000) {
                PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", settingMaxLong);
            } else {
                settingWappointMaxHeight.setText("2500"); //航点最大长度
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", 2500);
            }
        }
        getPreference();
    }




    //航点最大半径
    TextView.OnEditorActionListener wappointMaxLat = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWayPontMaxRadius();
            }
            return false;
        }
    };

    View.OnFocusChangeListener wappointMaxLatFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealWayPontMaxRadius();
            }
        }
    };


    /**
     * Same rules as dealWaypointMaxLong, with its own key: 1..5000 accepted, 2500 on empty or
     * invalid input, then a full refresh.
     */
    private void dealWayPontMaxRadius() {
        if (settingMaxRadius.getText().length() <= 0) { //若无输入

            settingMaxRadius.setText("2500"); //航点最大半径
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("MaxRadius_117a", 2500);
        } else {
            Integer settingMax = Integer.parseInt(settingMaxRadius.getText().toString());
            if (settingMax > 0 && settingMax <= 5000) {
                PreferencesUtils.getInstance().putInt("MaxRadius_117a", settingMax);
            } else {
                settingMaxRadius.setText("2500"); //航点最大半径
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("MaxRadius_117a", 2500);
            }
        }
        getPreference();
    }



    //航点默认等待时长
    TextView.OnEditorActionListener wappointDefulWaitTime = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWaypointDWaitTime();
            }
            getPreference();

            return false;
        }
    };


    View.OnFocusChangeListener wappointDefulWaitTimeFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealWaypointDWaitTime();

            }
        }
    };

    /**
     * Accepts 0..600 inclusive; zero is allowed, unlike distance and radius. Empty or out-of-range
     * input resets field and storage to 2. There is no comparison with the max stay time here;
     * getPreference enforces it afterwards, e.g. default 50 with max 30 becomes 30.
     */
    private void dealWaypointDWaitTime() {
        if (settingWaypointDefaultStayTime.getText().length() <= 0) { //若无任何输入
            settingWaypointDefaultStayTime.setText("2"); //默认等待时长
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", 2);
            return;
        } else {
            Integer settingMax = Integer.valueOf(settingWaypointDefaultStayTime.getText().toString());
            if (settingMax >= 0 && settingMax <= 600) {
                PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", settingMax);
                return;
            } else { //不符合
                settingWaypointDefaultStayTime.setText("2"); //默认等待时长
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", 2);
                return;
            }
        }
    }


    //航点最多等待时长
    TextView.OnEditorActionListener wappointMaxWaitTime = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWaypointMaxWaitTime();
            }
            getPreference();
            return false;
        }
    };


    View.OnFocusChangeListener wappointMaxWaitTimeFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                dealWaypointMaxWaitTime();

            }
        }
    };


    /**
     * Accepts 0..600; empty or out-of-range input resets to 30. Lowering the max below the stored
     * default, e.g. max 10 with default 20, makes the next getPreference store 10 as the default
     * too.
     */
    private void dealWaypointMaxWaitTime() {
        if (settingWaypointStayTime.getText().length() <= 0) {
            settingWaypointStayTime.setText("30"); //航点最多等待时长
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", 30);
            return;
        } else {
            Integer settingMax = Integer.valueOf(settingWaypointStayTime.getText().toString());
            if (settingMax >= 0 && settingMax <= 600) {
                PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", settingMax);
                return;
            } else { //不符合
                settingWaypointStayTime.setText("30"); //航点最多等待时长
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", 30);
                return;
            }
        }
    }

}
