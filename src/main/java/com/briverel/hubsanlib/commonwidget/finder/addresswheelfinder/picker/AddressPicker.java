/*
 * Builds a dialog anchored to the bottom of the screen, with a cancel, title and ok bar above
 * three wheels for province, city and county, all fed from one province list. The three indices
 * are the shared state. A touch selection on a wheel stores its index, resets the levels below it
 * to 0 and rebuilds them through refreshCities and refreshCounties, so the lower wheels always
 * show children of the upper choice. setSelectedItem positions the wheels by name before show. Ok
 * dismisses the dialog and reports the objects at the current indices, or null for any empty
 * level.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.briverel.hubsanlib.commonwidget.finder.entity.City;
import com.briverel.hubsanlib.commonwidget.finder.entity.County;
import com.briverel.hubsanlib.commonwidget.finder.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择框（底部弹出）：上方为“取消 / 标题 / 确定”，下方三个滚轮；选省后市、区随之更新，
 * 点确定时回调 OnAddressPickListener。
 */
public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private final Dialog dialog;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final View topLine;
    private final WheelView provinceView;
    private final WheelView cityView;
    private final WheelView countyView;
    /**
     * Current positions in provinces, in the chosen province's cities and in the chosen city's
     * counties; each lower index is only meaningful for the list picked by the indices above it.
     */
    private int provinceIndex, cityIndex, countyIndex;
    /**
     * Called on ok only; cancel reports nothing.
     */
    private OnAddressPickListener onAddressPickListener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * provinces is kept as given and read again on every refresh; an empty list gives three empty
     * wheels and null results.
     */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(activity);
        // 12dp of padding around each bar text, for example 24px at density 2.
        int pad = (int) (12 * density);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        top.addView(cancelView, lpCancel);
        titleView = new TextView(activity);
        titleView.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(titleView, lpTitle);
        submitView = new TextView(activity);
        submitView.setText(android.R.string.ok);
        submitView.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        top.addView(submitView, lpSubmit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        // The divider is one dp truncated to whole pixels but never below 1px: density 0.75 gives
        // 0, which is raised to 1, and density 3 gives 3.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceView = newWheel();
        cityView = newWheel();
        countyView = newWheel();
        // Zero width with weight 1 splits the row equally among the three wheels; setColumnWeight
        // later edits these same params.
        wheels.addView(provinceView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(countyView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        provinceView.setOnItemSelectListener(index -> {
            provinceIndex = index;
            // A new province makes the old city and county positions meaningless, so both restart
            // at the first entry before the lists are rebuilt.
            cityIndex = 0;
            countyIndex = 0;
            refreshCities();
        });
        cityView.setOnItemSelectListener(index -> {
            cityIndex = index;
            // Likewise, a new city restarts the county wheel at its first entry.
            countyIndex = 0;
            refreshCounties();
        });
        // Leaf level: only the index changes and there is nothing below it to rebuild.
        countyView.setOnItemSelectListener(index -> countyIndex = index);
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            // The dialog is closed even when no listener is set.
            dismiss();
            if (onAddressPickListener != null) {
                // Each level is looked up only if the level above exists and has children;
                // otherwise that level and every level below it are reported as null.
                Province province = provinces.isEmpty() ? null : provinces.get(provinceIndex);
                City city = province == null || province.getDistricts().isEmpty() ? null : province.getDistricts().get(cityIndex);
                County county = city == null || city.getDistricts().isEmpty() ? null : city.getDistricts().get(countyIndex);
                onAddressPickListener.onAddressPicked(province, city, county);
            }
        });

        dialog = new Dialog(activity);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the sheet to the bottom of the screen and stretches it to full width; the
            // null check covers a dialog without a window.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Fills all three wheels from the starting indices, which are all 0.
        refreshProvinces();
    }

    /**
     * All three wheels share these settings: their width comes from the weighted layout instead of
     * the text, and long names shrink to fit.
     */
    private WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setUseWeight(true);
        wheel.setTextSizeAutoFit(true);
        return wheel;
    }

    private void refreshProvinces() {
        List<String> names = new ArrayList<>();
        for (Province p : provinces) names.add(p.getName());
        // setStringItems clamps the index; the cascade then continues into cities and counties, so
        // a change at the top reaches every wheel.
        provinceView.setStringItems(names, provinceIndex);
        refreshCities();
    }

    private void refreshCities() {
        List<String> names = new ArrayList<>();
        if (!provinces.isEmpty()) {
            // With an empty province list the city wheel is cleared instead of indexing into
            // nothing.
            for (City c : provinces.get(provinceIndex).getDistricts()) names.add(c.getName());
        }
        cityView.setStringItems(names, cityIndex);
        refreshCounties();
    }

    private void refreshCounties() {
        List<String> names = new ArrayList<>();
        // Skipped when the chosen province has no cities, because cityIndex would then point at
        // nothing.
        if (!provinces.isEmpty() && !provinces.get(provinceIndex).getDistricts().isEmpty()) {
            for (County c : provinces.get(provinceIndex).getDistricts().get(cityIndex).getDistricts()) names.add(c.getName());
        }
        countyView.setStringItems(names, countyIndex);
    }

    /** 按名称定位到已选的省、市、区；找不到的一级选第一项 */
    public void setSelectedItem(Province province, City city, County county) {
        // A null or unknown province name resolves to index 0 through indexOfProvince.
        provinceIndex = Math.max(0, indexOfProvince(province == null ? null : province.getName()));
        List<City> cities = provinces.isEmpty() ? new ArrayList<>() : provinces.get(provinceIndex).getDistricts();
        cityIndex = 0;
        // There is no early exit, so if two cities share a name the last one wins; with a null
        // city the loop never runs and index 0 stays.
        for (int i = 0; city != null && i < cities.size(); i++) {
            if (cities.get(i).getName() != null && cities.get(i).getName().equals(city.getName())) cityIndex = i;
        }
        // Counties come from the city just resolved, so the county search looks only inside that
        // city.
        List<County> counties = cities.isEmpty() ? new ArrayList<>() : cities.get(cityIndex).getDistricts();
        countyIndex = 0;
        for (int i = 0; county != null && i < counties.size(); i++) {
            if (counties.get(i).getName() != null && counties.get(i).getName().equals(county.getName())) countyIndex = i;
        }
        // One refresh at the end pushes all three resolved indices to the wheels; no select
        // callback fires here, because WheelView reports only when a touch is released.
        refreshProvinces();
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName() != null && provinces.get(i).getName().equals(name)) return i;
        }
        // Falls back to the first province when nothing matches or the list is empty.
        return 0;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCancelTextSize(int sp) {
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSubmitTextSize(int sp) {
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /** 滚轮文字颜色 */
    public void setTextColor(int color) {
        // Only the focused row takes the given color; the other rows are always gray.
        provinceView.setTextColor(Color.GRAY, color);
        cityView.setTextColor(Color.GRAY, color);
        countyView.setTextColor(Color.GRAY, color);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        provinceView.setDividerConfig(config);
        cityView.setDividerConfig(config);
        countyView.setDividerConfig(config);
    }

    /** 三列的宽度比例 */
    public void setColumnWeight(float province, float city, float county) {
        ((LinearLayout.LayoutParams) provinceView.getLayoutParams()).weight = province;
        ((LinearLayout.LayoutParams) cityView.getLayoutParams()).weight = city;
        ((LinearLayout.LayoutParams) countyView.getLayoutParams()).weight = county;
        // The weights were changed in place on the existing params, so a layout request is needed;
        // it propagates up to the shared row, which remeasures all three columns.
        provinceView.requestLayout();
    }

    public void show() {
        // Does nothing once the activity is finishing.
        if (!activity.isFinishing()) dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
