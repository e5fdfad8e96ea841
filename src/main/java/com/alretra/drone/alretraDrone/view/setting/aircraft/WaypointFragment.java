/*
 * Shows and edits six integer flight and waypoint limits stored in PreferencesUtils under keys
 * ending in _117a. onCreateView inflates the layout, and initView binds the six EditText fields,
 * fills them through getPreference, then gives each field an editor-action listener and a focus
 * listener. Both listeners route to a per-field deal method, which checks the typed integer
 * against a fixed range and either stores it or stores a fallback and shows an error toast.
 * getPreference is the shared reload step: it reads every key, caps max height and radius, keeps
 * each default at or below its max, writes any capped value back and refreshes the fields.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft;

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
import com.alretra.drone.alretraDrone.hutils.CommonTools;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.AirType;

//h501m_setting_flight_data
public class WaypointFragment extends SettingBaseFragment {
    /**
     * Root of the inflated layout, kept so onCreateView can return the same view it passed to
     * initView.
     */
    private View view;
    private EditText settingDefaultHeight;
    private EditText settingMaxHeight;
    private EditText settingWappointMaxHeight;
    private EditText settingMaxRadius;
    private EditText settingWaypointDefaultStayTime;
    private EditText settingWaypointStayTime;

    private TextView feet_settingDefaultHeight;
    private TextView feet_settingMaxHeight;
    private TextView feet_settingWappointMaxHeight;
    private TextView feet_settingMaxRadius;

    private int defHSize = 0;
    private int maxHSize = 0;

    /**
     * Assigned in initView, and read by getPreference and every deal method for the drone and the
     * toast helper, so initView must run before any of them.
     */
    public AlretraDroneApplication app;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.h501m_setting_flight_data, container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化视图
     */
    public void initView(View view) {
        // getActivity is only non-null while the fragment is attached, which holds here because
        // initView is reached from onCreateView.
        app = (AlretraDroneApplication) getActivity().getApplication();

        String currentSelect = app.drone.airBaseParameters.getAirSelectMode();
        // This replaces the field initializer 121 before getPreference first runs, so both
        // getPreference and dealMaxHeight cap max height at 500; for example, a stored 600 is
        // lowered to 500 and written back.
        maxHeightDefault=500;
        settingDefaultHeight = view.findViewById(R.id.settingDefaultHeight);
        settingMaxHeight = view.findViewById(R.id.settingMaxHeight);
        // Placeholder text that getPreference overwrites a few lines later with the stored or
        // capped max height.
        settingMaxHeight.setText("500");

        settingWappointMaxHeight = view.findViewById(R.id.settingWappointMaxHeight);
        settingMaxRadius = view.findViewById(R.id.settingMaxRadius);

        settingWaypointDefaultStayTime = view.findViewById(R.id.settingWaypointDefaultStayTime);
        settingWaypointStayTime = view.findViewById(R.id.settingWaypointStayTime);

        // Fills every field from stored values before any listener is attached, and needs app set
        // above because it reads app.drone.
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
    /**
     * Upper bound for max height shared by getPreference and dealMaxHeight; initView reassigns it
     * before either reads it.
     */
    int maxHeightDefault=121;
    public void getPreference(){
        // When no default height is stored, the aircraft-type value from
        // AirType.isFlightdataDefaultHeight is used instead of a fixed number.
        int defaultFlightHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));
        int defaultMaxHeight = PreferencesUtils.getInstance().getInt("MaxHeight_117a", 500);
        // The capped value is persisted, not just displayed, so later reads of MaxHeight_117a
        // already see it within bounds.
        if (defaultMaxHeight>maxHeightDefault){
            defaultMaxHeight=maxHeightDefault;
            PreferencesUtils.getInstance().putInt("MaxHeight_117a", defaultMaxHeight);
        }
        // Keeps default height at or below max height: with a stored default of 300 and max of
        // 120, both fields show 120 and 120 is stored as the default; the local is also updated so
        // the feet conversion uses 120.
        if (defaultFlightHeight > defaultMaxHeight) {
            settingDefaultHeight.setText(String.valueOf(defaultMaxHeight).toUpperCase()); //默认高度
            settingMaxHeight.setText(String.valueOf(defaultMaxHeight).toUpperCase());
            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", defaultMaxHeight);
            defaultFlightHeight = defaultMaxHeight;
        } else {
            settingDefaultHeight.setText(String.valueOf(defaultFlightHeight).toUpperCase()); //默认高度
            settingMaxHeight.setText(String.valueOf(defaultMaxHeight).toUpperCase()); //最大限高
        }

        // Waypoint max height is not capped on reload; its range is checked only in
        // dealWaypointMaxLong.
        int defalutWappointHeight = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 1000);
        settingWappointMaxHeight.setText(String.valueOf(defalutWappointHeight).toUpperCase());//航点最大限高

        int defalutWappointMaxRadius = PreferencesUtils.getInstance().getInt("MaxRadius_117a", 300);
        // The 1000 cap matches the upper bound accepted by dealWayPontMaxRadius, so a value saved
        // there is never changed here.
        if (defalutWappointMaxRadius > 1000) {
            defalutWappointMaxRadius = 1000;
            PreferencesUtils.getInstance().putInt("MaxRadius_117a", defalutWappointMaxRadius);
        }
        settingMaxRadius.setText(String.valueOf(defalutWappointMaxRadius).toUpperCase()); //航点最大飞行半径

        int WappointDstayTime = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        int WappointstayTime = PreferencesUtils.getInstance().getInt("WaypointMaxStayTime_117a", 30);
        // Same default-not-above-max rule for stay times: a stored default of 40 with a max of 30
        // shows 30 in both fields and stores 30 as the default. The max stay time itself is left
        // as stored.
        if (WappointDstayTime > WappointstayTime) {
            settingWaypointDefaultStayTime.setText(String.valueOf(WappointstayTime).toUpperCase());//航点默认悬停时间
            settingWaypointStayTime.setText(String.valueOf(WappointstayTime).toUpperCase());
            PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", WappointstayTime);
        } else {
            settingWaypointDefaultStayTime.setText(String.valueOf(WappointDstayTime).toUpperCase());//航点默认悬停时间
            settingWaypointStayTime.setText(String.valueOf(WappointstayTime).toUpperCase());
        }

        // Metric is assumed when no unit is stored; the feet labels are written only when the
        // stored unit equals the imperial constant.
        String unitType = PreferencesUtils.getInstance().getString(Constants.H117_PARAMETER_UNIT, Constants.H117_METRIC);
        // the feet labels are not bound from this layout, so skip them while unset
        if (Constants.H117_IMPERIALC.equals(unitType) && feet_settingDefaultHeight != null
                && feet_settingMaxHeight != null && feet_settingWappointMaxHeight != null
                && feet_settingMaxRadius != null) {
            // Each label shows the metre value converted to feet, rounded to one decimal place by
            // CommonTools and prefixed with ≈.
            feet_settingDefaultHeight.setText(
                    "≈" + CommonTools.floatDouble_OnePoint(Utils.meters2Feet(defaultFlightHeight)) + "ft");
            feet_settingMaxHeight.setText(
                    "≈" + CommonTools.floatDouble_OnePoint(Utils.meters2Feet(defaultMaxHeight)) + "ft");
            feet_settingWappointMaxHeight.setText(
                    "≈" + CommonTools.floatDouble_OnePoint(Utils.meters2Feet(defalutWappointHeight)) + "ft");
            feet_settingMaxRadius.setText(
                    "≈" + CommonTools.floatDouble_OnePoint(Utils.meters2Feet(defalutWappointMaxRadius)) + "ft");
        }
    }
    /**
     * getPreference runs after DONE's save, so the fields are reloaded from the stored values.
     * That also reapplies the default-not-above-max rule. Other actions leave the typed value to
     * the focus-loss save.
     */
    TextView.OnEditorActionListener defaultHeight = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealDefaultHeight();
                // This reloads and re-clamps the fields against the other stored values after
                // the save.
                getPreference();
            }
            // Returning false leaves the action unconsumed, so the keyboard still gets its default
            // handling for it.
            return false;
        }
    };

    /**
     * Saving on focus loss does not call getPreference, so the default-not-above-max check for
     * this pair waits until the next reload.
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
     * 处理默认起飞高度
     */
    private void dealDefaultHeight() {
        // Empty input puts the text 80 back in the field, shows the error toast, and stores the
        // aircraft-type default from AirType.
        if (settingDefaultHeight.getText().length() <= 0) {
            settingDefaultHeight.setText("80");
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));
        } else {
            int settingDefaultHeightValue = Integer.valueOf(settingDefaultHeight.getText().toString());
            // Accepts 5 through 300 inclusive: 4 and 301 take the fallback path, while 5 and 300
            // are stored as typed.
            if (settingDefaultHeightValue > 4 && settingDefaultHeightValue <= 300) {
                PreferencesUtils.getInstance().putInt("DefaultHeight_117a", settingDefaultHeightValue);
            } else {
                settingDefaultHeight.setText("80");
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(app.drone));

            }
        }
    }

    TextView.OnEditorActionListener maxHeight = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // After the save, getPreference applies the maxHeightDefault cap and lowers the
                // stored default height if it is now above the new max.
                dealMaxHeight();
                getPreference();
            }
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

    private void dealMaxHeight() {
        String currentSelect = app.drone.airBaseParameters.getAirSelectMode();
        // The empty field is not refilled here; on the DONE path getPreference then shows the
        // stored 500 in it.
        if (settingMaxHeight.getText().length() <= 0) {
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("MaxHeight_117a", 500);
        } else {
            int maxHeightValue = Integer.parseInt(settingMaxHeight.getText().toString());
            // Accepts 5 through maxHeightDefault; with the 500 set in initView, 500 is stored as
            // typed and 501 stores the fallback 500, which equals the cap, so getPreference leaves
            // it unchanged.
            if (maxHeightValue > 4 && maxHeightValue <= maxHeightDefault)
                PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxHeightValue);
            else {
                PreferencesUtils.getInstance().putInt("MaxHeight_117a", 500);
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            }
        }
    }

    TextView.OnEditorActionListener wappointMaxLong = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // No getPreference call is needed here because dealWaypointMaxLong reloads at its
                // end on both the DONE and the focus-loss path.
                dealWaypointMaxLong();
            }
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
     * 航点最大限高
     */
    private void dealWaypointMaxLong() {
        // Empty input resets both the field and the stored value to 1000, the same default
        // getPreference uses when the key is absent.
        if (settingWappointMaxHeight.getText().length() <= 0) {
            settingWappointMaxHeight.setText("1000");
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", 1000);
        } else {
            int WappointmaxHeightValue = Integer.parseInt(settingWappointMaxHeight.getText().toString());
            // Accepts 1 through 1500 inclusive; 0 and 1501 reset the field and stored value to
            // 1000.
            if (WappointmaxHeightValue > 0 && WappointmaxHeightValue <= 1500)
                PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", WappointmaxHeightValue);
            else {
                settingWappointMaxHeight.setText("1000");
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", 1000);
            }
        }
        // Reloads after every save, including on focus loss, so the caps and default-not-above-max
        // checks for the other fields are reapplied right away.
        getPreference();
    }

    TextView.OnEditorActionListener wappointMaxLat = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // dealWayPontMaxRadius reloads the fields itself, so this listener only triggers
                // the save.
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
     * 航点最大飞行半径
     */
    private void dealWayPontMaxRadius() {
        if (settingMaxRadius.getText().length() <= 0) {
            settingMaxRadius.setText("300");
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("MaxRadius_117a", 300);
        } else {
            int Wappointmaxval = Integer.parseInt(settingMaxRadius.getText().toString());
            // Accepts 1 through 1000 inclusive; 0 or 1001 resets to 300, the same default
            // getPreference uses when the key is absent.
            if (Wappointmaxval > 0 && Wappointmaxval <= 1000)
                PreferencesUtils.getInstance().putInt("MaxRadius_117a", Wappointmaxval);
            else {
                settingMaxRadius.setText("300");
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("MaxRadius_117a", 300);
            }
        }
        // Reload follows the save on both the DONE and focus-loss paths, the same as
        // dealWaypointMaxLong.
        getPreference();
    }

    TextView.OnEditorActionListener wappointDefulWaitTime = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWaypointDWaitTime();
                // The reload lowers the stored default stay time to the max stay time if the new
                // default is above it.
                getPreference();
            }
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
     * 航点默认悬停时间
     */
    private void dealWaypointDWaitTime() {
        // Empty input resets the field and stored value to 2, the same default getPreference reads
        // when the key is absent.
        if (settingWaypointDefaultStayTime.getText().length() <= 0) {
            settingWaypointDefaultStayTime.setText("2");
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", 2);
        } else {
            int defulwaitingval = Integer.valueOf(settingWaypointDefaultStayTime.getText().toString());
            // Accepts 0 through 600 inclusive, so zero is allowed here unlike the height limits.
            // The value is not compared with the max stay time until getPreference runs.
            if (defulwaitingval >= 0 && defulwaitingval <= 600)
                PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", defulwaitingval);
            else {
                settingWaypointDefaultStayTime.setText("2");
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WaypointDefaultStayTime_117a", 2);
            }
        }
    }

    TextView.OnEditorActionListener wappointMaxWaitTime = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealWaypointMaxWaitTime();
                // Lowering the max below the current default is resolved here: with default 10 and
                // a typed max of 5, DONE stores 5, then getPreference stores and shows 5 as the
                // default too.
                getPreference();
            }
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
     * 航点最大悬停时间
     */
    private void dealWaypointMaxWaitTime() {
        // Empty input resets the field and stored value to 30, the same default getPreference
        // reads when the key is absent.
        if (settingWaypointStayTime.getText().length() <= 0) {
            settingWaypointStayTime.setText("30");
            app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
            PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", 30);
        } else {
            int maxstayTimeVal = Integer.valueOf(settingWaypointStayTime.getText().toString());
            // Accepts 0 through 600 inclusive; outside that range the field and stored value fall
            // back to 30.
            if (maxstayTimeVal >= 0 && maxstayTimeVal <= 600) {
                PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", maxstayTimeVal);
            } else {
                settingWaypointStayTime.setText("30");
                app.getToastUtil().showToast(getActivity(), getString(R.string.setting_input_value_erroe));
                PreferencesUtils.getInstance().putInt("WaypointMaxStayTime_117a", 30);
            }
        }
    }

}
