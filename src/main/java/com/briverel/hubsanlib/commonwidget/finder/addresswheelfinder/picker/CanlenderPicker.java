/*
 * Shows a lunar calendar picker with three wheels for year, month and day, bounded by a lunar
 * start and end date converted from solar dates. initYearData fills the year entries for the
 * range. changeMonthData rebuilds the month labels for one year, putting a leap month right after
 * its regular month. changeDayData rebuilds the day labels for one month position. These builders,
 * the getters, the wheel callbacks and onSubmit all share the three lists and the selected
 * indices. A year move rebuilds months and then days, and a month move rebuilds days; onSubmit
 * turns the selected labels back into lunar numbers for the pick listener.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.briverel.hubsanlib.commonutils.LunarCalendarUtils;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.briverel.hubsanlib.commonwidget.finder.entity.DateAgeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The lists hold display labels, so a selection is kept as an index and matched back to numbers by
 * label; the range fields hold lunar values once set through setDateRangeStart or setDateRangeEnd.
 */
public class CanlenderPicker extends WheelPicker {


    /**
     * Year entries from startYear to endYear, each with a display name carrying an age, a value
     * that is the bare year number as text, and the age itself.
     */
    private ArrayList<DateAgeBean> yearsLunar = new ArrayList<>();

    /**
     * Month labels for the selected year; a leap month's entry carries the 闰 prefix and sits right
     * after its regular month.
     */
    private ArrayList<String> monthsLunar = new ArrayList<>();

    /**
     * Day labels for the selected month, cut at startDay or endDay in the boundary months.
     */
    private ArrayList<String> daysLunar = new ArrayList<>();

    /**
     * Positions in the three lists; after a rebuild they may point past a list's end, so the
     * getters clamp them to the last entry.
     */
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;

    /**
     * Lunar start of the range: setDateRangeStart replaces all three with a converted date, while
     * setRange sets only the year.
     */
    private int startYear = 1901;
    private int startMonth = 1;
    private int startDay = 1;

    /**
     * Lunar end of the range; the constructor replaces these defaults with today's lunar date.
     */
    private int endYear = 2090;
    private int endMonth = 12;
    private int endDay = 31;

    /**
     * When true, the wheel callbacks find the previous month and day again by label after a
     * rebuild; when false, the builders keep the previous selection themselves.
     */
    private boolean resetWhileWheel = true;

    /**
     * The listener for date and time selection.
     */
    private OnYearMonthDayTimePickListener onDateTimePickListener;
    /**
     * Told of each wheel move with the new index and label.
     */
    private OnWheelListener onWheelListener;


    public CanlenderPicker(Activity activity) {
        super(activity);

        textSize = 14;
        // Sets the end to today and builds the year list, so a new picker spans the 1901 default
        // start up to the current lunar year.
        setDateRangeEnd();
    }

    /**
     * @param minYear year begin
     * @param maxYear year end
     */
    @Deprecated
    public void setRange(int minYear, int maxYear) {
        // Stores the raw years without lunar conversion and leaves the month and day bounds
        // untouched.
        this.startYear = minYear;
        this.endYear = maxYear;
        initYearData();
    }

    /**
     * Sets the start of the range from a solar date, converted to its lunar date.
     *
     * @param startYear  year begin
     * @param startMonth month begin
     * @param startDay   day begin
     */
    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        // The stored start may fall in the previous lunar year, since the lunar new year comes
        // after the solar one.
        LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(startYear, startMonth, startDay);
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(solar);
        this.startYear = lunar.lunarYear;
        this.startMonth = lunar.lunarMonth;
        this.startDay = lunar.lunarDay;
        // Only the year entries are rebuilt; the month and day lists keep their contents until
        // their next rebuild.
        initYearData();
    }

    /**
     * Sets the end of the range to today's lunar date.
     */
    public void setDateRangeEnd() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the + 1 before conversion.
        LunarCalendarUtils.Solar solar2 = new LunarCalendarUtils.Solar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        LunarCalendarUtils.Lunar lunar2 = LunarCalendarUtils.solarToLunar(solar2);
        this.endYear = lunar2.lunarYear;
        this.endMonth = lunar2.lunarMonth;
        this.endDay = lunar2.lunarDay;
        initYearData();
    }

    /**
     * Set the selected item in picker from a solar date.
     * <p/>
     * Caution: this method cannot set items beyond the range set by
     * {@link #setRange(int, int)}, {@link #setDateRangeStart(int, int, int)}
     * or {@link #setDateRangeEnd()}.
     *
     * @param year  year value of the range for selection
     * @param month month value of the range for selection
     * @param day   day value of the range for selection
     */
    public void setSelectedItem(int year, int month, int day) {

        // remember to initialize year and month ranges before setting selected item
        initYearData();

        LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(year, month, day);
        LunarCalendarUtils.Lunar lunarSelected = LunarCalendarUtils.solarToLunar(solar);

        // Months are rebuilt for the target year before the month lookup, because the list depends
        // on that year's leap month and on the range bounds.
        changeMonthData(lunarSelected.lunarYear);

        // Matching uses each entry's value, the bare year number, not its display name with the
        // age.
        List<String> yearListLunar = new ArrayList<>();
        for (DateAgeBean item : yearsLunar) {
            yearListLunar.add(item.getValue());
        }

        // Gives -1 when the lunar year is not in the list.
        selectedYearIndex = yearListLunar.indexOf(String.valueOf(lunarSelected.lunarYear));


        // In a year with a leap month, a date whose month number equals the leap month looks for
        // the leap entry first, and takes the regular entry only if the leap one is absent.
        if (LunarCalendarUtils.leapMonth(lunarSelected.lunarYear) > 0) {
            String leapMonthStr = LunarCalendarUtils.CHINESE_MONTH[lunarSelected.lunarMonth - 1];
            //this year is a leap month year
            if (LunarCalendarUtils.leapMonth(lunarSelected.lunarYear) == lunarSelected.lunarMonth) {
                selectedMonthIndex = monthsLunar.indexOf("闰" + leapMonthStr);
                if (selectedMonthIndex < 0) {
                    selectedMonthIndex = monthsLunar.indexOf(leapMonthStr);
                }
            } else {
                selectedMonthIndex = monthsLunar.indexOf(leapMonthStr);
            }
        } else {
            selectedMonthIndex = monthsLunar.indexOf(LunarCalendarUtils.CHINESE_MONTH[lunarSelected.lunarMonth - 1]);
        }
        // A month label not in the list, such as one outside the range, falls back to the first
        // entry.
        selectedMonthIndex = selectedMonthIndex < 0 ? 0 : selectedMonthIndex;

        // The one-based list position is passed; changeDayData maps it to a full-year position
        // when the year is the start year.
        changeDayData(lunarSelected.lunarYear, selectedMonthIndex + 1);

        // Gives -1 when the day label is not in the rebuilt list, for instance a day before
        // startDay in the start month.
        selectedDayIndex = daysLunar.indexOf(LunarCalendarUtils.getLunarDayStr(lunarSelected.lunarDay));


    }

    /**
     * An index past the end is pulled back to the last entry and stored, so later reads and
     * onSubmit agree.
     */
    public DateAgeBean getSelectedYearLunar() {

        if (yearsLunar.size() <= selectedYearIndex) {
            selectedYearIndex = yearsLunar.size() - 1;
        }
        return yearsLunar.get(selectedYearIndex);
    }

    /**
     * Uses the same clamp as getSelectedYearLunar but returns only the bare year number as text.
     */
    public String getSelectedYearLunarStr() {
        if (yearsLunar.size() <= selectedYearIndex) {
            selectedYearIndex = yearsLunar.size() - 1;
        }
        return yearsLunar.get(selectedYearIndex).getValue();
    }


    /**
     * Clamps the month index to the last entry and stores it before reading.
     */
    public String getSelectedMonthLunar() {

        if (monthsLunar.size() <= selectedMonthIndex) {
            selectedMonthIndex = monthsLunar.size() - 1;
        }
        return monthsLunar.get(selectedMonthIndex);
    }

    /**
     * Clamps the day index to the last entry and stores it before reading.
     */
    public String getSelectedDayLunar() {

        if (daysLunar.size() <= selectedDayIndex) {
            selectedDayIndex = daysLunar.size() - 1;
        }
        return daysLunar.get(selectedDayIndex);
    }

    @Override
    protected View makeCenterView() {

        // Empty lists are filled in year, month, day order, since each builder reads the selection
        // made by the one before.
        if (yearsLunar.size() == 0) {
            initYearData();
        }

        if (monthsLunar.size() == 0) {
            // TimeUtil.trimZero turns the selected year's value into the int the builder takes.
            changeMonthData(TimeUtil.trimZero(getSelectedYearLunarStr()));
        }

        if (daysLunar.size() == 0) {
            Log.e("DateTimePicker", "init days before make view");
            changeDayData(TimeUtil.trimZero(getSelectedYearLunarStr()), selectedMonthIndex + 1);
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        //------ year wheel --------
        final WheelView yearWheel = createWheelView();

        //------ month wheel --------
        final WheelView monthWheel = createWheelView();

        //------ day wheel --------
        final WheelView dayWheel = createWheelView();

        // Each wheel gets width 0 and weight 1, so the three share the row equally.
        yearWheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The year wheel shows the names with ages, while lookups elsewhere use the values.
        List<String> yearListLunar = new ArrayList<>();
        for (DateAgeBean item : yearsLunar) {
            yearListLunar.add(item.getName());
        }
        yearWheel.setStringItems(yearListLunar, selectedYearIndex);

        yearWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedYearIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(selectedYearIndex, yearsLunar.get(selectedYearIndex));
                }

                //-------------- changing months' data --------------
                Log.e("DateTimePicker", "change months after year wheeled");
                // The previous month and day labels are read before the lists are rebuilt, so the
                // same ones can be found in the new year.
                int currentYear = Integer.parseInt(yearsLunar.get(selectedYearIndex).getValue());
                String preSelectMonth = monthsLunar.get(selectedMonthIndex);
                String preSelectDay = daysLunar.get(selectedDayIndex);

                changeMonthData(currentYear);

                // If the old label is missing, for example a leap entry in a year without that
                // leap month, an index past the new end goes to the last entry, otherwise to the
                // first.
                if (resetWhileWheel) {
                    if (monthsLunar.contains(preSelectMonth)) {
                        selectedMonthIndex = monthsLunar.indexOf(preSelectMonth);
                    } else if (monthsLunar.size() > 0 && selectedMonthIndex >= monthsLunar.size()) {
                        selectedMonthIndex = monthsLunar.size() - 1;
                    } else {
                        selectedMonthIndex = 0;
                    }
                }


                // The month wheel and its callback are refreshed before days are rebuilt, because
                // the day list depends on the new month index.
                monthWheel.setStringItems(monthsLunar, selectedMonthIndex);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(selectedMonthIndex, monthsLunar.get(selectedMonthIndex));
                }

                //-------------- changing days' data --------------
                changeDayData(currentYear, selectedMonthIndex + 1);

                // Applies the same label-first recovery to the day.
                if (resetWhileWheel) {
                    if (daysLunar.contains(preSelectDay)) {
                        selectedDayIndex = daysLunar.indexOf(preSelectDay);
                    } else if (daysLunar.size() > 0 && selectedDayIndex >= daysLunar.size()) {
                        selectedDayIndex = daysLunar.size() - 1;
                    } else {
                        selectedDayIndex = 0;
                    }
                }

                dayWheel.setStringItems(daysLunar, selectedDayIndex);
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(selectedDayIndex, daysLunar.get(selectedDayIndex));
                }
            }
        });

        layout.addView(yearWheel);

        monthWheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        monthWheel.setStringItems(monthsLunar, selectedMonthIndex);
        monthWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Only the day list depends on the month, so the year list and year index are left
                // alone.
                selectedMonthIndex = index;
                String preSelectDay = null;

                final String selectMonth = monthsLunar.get(selectedMonthIndex);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(selectedMonthIndex, selectMonth);
                }


                //-------------- changing days' data --------------
                preSelectDay = daysLunar.get(selectedDayIndex);
                // The year comes from the stored index, which the getter may clamp.
                int selectedYear = TimeUtil.trimZero(getSelectedYearLunarStr());
                changeDayData(selectedYear, selectedMonthIndex + 1);

                // A day label absent from the new month, such as the last day of a 30-day month
                // when the new one has 29, moves the index to the last day if it ran past the end,
                // otherwise to the first.
                if (resetWhileWheel) {
                    if (daysLunar.contains(preSelectDay)) {
                        selectedDayIndex = daysLunar.indexOf(preSelectDay);
                    } else if (daysLunar.size() > 0 && selectedDayIndex >= daysLunar.size()) {
                        selectedDayIndex = daysLunar.size() - 1;
                    } else {
                        selectedDayIndex = 0;
                    }
                }
                dayWheel.setStringItems(daysLunar, selectedDayIndex);
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(selectedDayIndex, daysLunar.get(selectedDayIndex));
                }
            }
        });
        layout.addView(monthWheel);

        dayWheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dayWheel.setStringItems(daysLunar, selectedDayIndex);
        dayWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Days need no rebuild, so only the index is stored and reported.
                selectedDayIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(selectedDayIndex, daysLunar.get(selectedDayIndex));
                }
            }
        });
        layout.addView(dayWheel);
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Nothing is computed when no pick listener is registered.
        if (onDateTimePickListener == null) return;
        // Joins the bare year number and the month and day labels with spaces.
        String dateLunarStr = getSelectedYearLunarStr() + " " + getSelectedMonthLunar() + " " + getSelectedDayLunar();

        DateAgeBean yearDate = getSelectedYearLunar();
        // The day is the number whose label matches the selected day entry.
        int lunarDay = selectedDayIndex + 1;
        String dayLabel = getSelectedDayLunar();
        // The list can start at startDay, so the index alone can mislead: with startDay 10, index
        // 0 resolves to day 10, not 1.
        for (int i = 1; i <= 30; i++) {
            if (LunarCalendarUtils.getLunarDayStr(i).equals(dayLabel)) {
                lunarDay = i;
                break;
            }
        }
        // A first guess from the index, shifted down by one past a leap month; the label search
        // below replaces it whenever the label is found.
        int lunarMonth = selectedMonthIndex + 1;
        boolean isLeapMoth = false;

        if (LunarCalendarUtils.leapMonth(Integer.parseInt(yearDate.getValue())) > 0) {
            // Example with leap month 4: index 4 is the leap entry and gives 4, and index 5 is the
            // fifth month and gives 5.
            if (selectedMonthIndex >= LunarCalendarUtils.leapMonth(Integer.parseInt(yearDate.getValue()))) {
                lunarMonth = selectedMonthIndex;
            } else {
                lunarMonth = selectedMonthIndex + 1;
            }
            // The flag is set only when the selected entry is the leap month.
            isLeapMoth = getSelectedMonthLunar().startsWith("闰");
        }
        // The month number is finally taken from the selected label, since the list may not
        // begin at the first month.
        String monthLabel = getSelectedMonthLunar();
        // The leap prefix is dropped so a leap entry maps to its regular month's number, with
        // isLeapMoth marking the difference.
        String monthName = monthLabel.startsWith("闰") ? monthLabel.substring(1) : monthLabel;
        for (int i = 0; i < LunarCalendarUtils.CHINESE_MONTH.length; i++) {
            if (LunarCalendarUtils.CHINESE_MONTH[i].equals(monthName)) {
                lunarMonth = i + 1;
                break;
            }
        }
        // The listener gets the joined text, the year entry, one-based month and day numbers and
        // the leap flag.
        onDateTimePickListener.onDateTimePicked(dateLunarStr, yearDate, lunarMonth, lunarDay, isLeapMoth);
    }

    /**
     * Entries run upward when startYear is below endYear and downward when it is above. Each age
     * is the current solar year minus the entry's year, so an entry three years back gets age 3.
     */
    private void initYearData() {
        yearsLunar.clear();
        // A single-year range gives exactly one entry.
        if (startYear == endYear) {
            yearsLunar.add(new DateAgeBean((startYear + "年" + "(" + (Calendar.getInstance().get(Calendar.YEAR) - startYear) + "岁)"),
                    String.valueOf(startYear), Calendar.getInstance().get(Calendar.YEAR) - startYear));
        } else if (startYear < endYear) {
            for (int i = startYear; i <= endYear; i++) {

                yearsLunar.add(new DateAgeBean((i + "年" + "(" + (Calendar.getInstance().get(Calendar.YEAR) - i) + "岁)"),
                        String.valueOf(i), Calendar.getInstance().get(Calendar.YEAR) - i));
            }
        } else {
            for (int i = startYear; i >= endYear; i--) {
                yearsLunar.add(new DateAgeBean((i + "年" + "(" + (Calendar.getInstance().get(Calendar.YEAR) - i) + "岁)"),
                        String.valueOf(i), Calendar.getInstance().get(Calendar.YEAR) - i));
            }
        }
        // With resetWhileWheel off, the selection moves to the index that indexOf returns for the
        // current solar year, or to the first entry when that is -1.
        if (!resetWhileWheel) {
            int currentYearNice = Calendar.getInstance().get(Calendar.YEAR);
            int currentYearNiceIndex = yearsLunar.indexOf(currentYearNice);
            if (currentYearNiceIndex == -1) {
                selectedYearIndex = 0;
            } else {
                selectedYearIndex = currentYearNiceIndex;
            }
        }
    }


    /**
     * selectNum is the lunar year whose months are listed; a full year with a leap month has 13
     * entries.
     */
    private void changeMonthData(int selectNum) {
        // if not reset data, we should keep the previous selection
        String preSelectMonth = "";
        // The previous label is saved before clearing so it can be restored; without a valid
        // index, the zero-filled current solar month becomes the search key.
        if (!resetWhileWheel) {
            if (monthsLunar.size() > selectedMonthIndex) {
                preSelectMonth = monthsLunar.get(selectedMonthIndex);
            } else {
                preSelectMonth = TimeUtil.fillZero(Calendar.getInstance().get(Calendar.MONTH) + 1);
            }

        }

        monthsLunar.clear();
        int leapMonth = LunarCalendarUtils.leapMonth(selectNum);
        if (startYear == endYear) {
            if (startMonth > endMonth) {
                for (int i = endMonth; i >= startMonth; i--) {
                    monthsLunar.add(LunarCalendarUtils.CHINESE_MONTH[i - 1]);

                    if (leapMonth > 0 && leapMonth == i) {
                        monthsLunar.add("闰" + LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                    }
                }
            } else {
                // Lists startMonth through endMonth of the single year in the range, whatever
                // selectNum is.
                for (int i = startMonth; i <= endMonth; i++) {
                    monthsLunar.add(LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                    if (leapMonth > 0 && leapMonth == i) {
                        monthsLunar.add("闰" + LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                    }

                }
            }

        } else if (selectNum == startYear) {
            // The start year begins at startMonth, so a leap month earlier than it is left out.
            for (int i = startMonth; i <= 12; i++) {
                monthsLunar.add(LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                if (leapMonth > 0 && leapMonth == i) {
                    monthsLunar.add("闰" + LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                }
            }
        } else if (selectNum == endYear) {
            // The end year stops at endMonth; a leap month equal to endMonth still gets its entry
            // right after it.
            for (int i = 1; i <= endMonth; i++) {
                monthsLunar.add(LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                if (leapMonth > 0 && leapMonth == i) {
                    monthsLunar.add("闰" + LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                }
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthsLunar.add(LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                if (leapMonth > 0 && leapMonth == i) {
                    monthsLunar.add("闰" + LunarCalendarUtils.CHINESE_MONTH[i - 1]);
                }
            }
        }

        // Restores the saved label by search, falling back to the first month.
        if (!resetWhileWheel) {
            int preSelectMonthIndex = monthsLunar.indexOf(preSelectMonth);
            if (preSelectMonthIndex == -1) {
                selectedMonthIndex = 0;
            } else {
                selectedMonthIndex = preSelectMonthIndex;
            }
        }
    }

    private void changeDayData(int selectYear, int selectMonth) {
        int leapMonth = LunarCalendarUtils.leapMonth(selectYear);
        // In the start year the month list begins at startMonth, so the position is moved to its
        // place in a full year's list.
        int startPosition = (leapMonth > 0 && leapMonth < startMonth) ? startMonth + 1 : startMonth;
        // Example: startMonth 5 and leap month 3 give startPosition 6, so list position 1 becomes
        // 6, which is the fifth regular month after months 1 to 3 and the leap third month.
        if (selectYear == startYear) {
            selectMonth += startPosition - 1;
        }
        int monthDayCount;
        // With leap month L, positions 1 to L are regular months, L + 1 is the leap month, and
        // later positions sit one above their month; with L 4, position 5 asks for the leap fourth
        // month and position 6 for month 5.
        if (leapMonth > 0) {
            if (selectMonth - 1 < leapMonth) {
                monthDayCount = LunarCalendarUtils.daysInMonth(selectYear, selectMonth);
            } else if (selectMonth - 1 == leapMonth) {
                monthDayCount = LunarCalendarUtils.daysInMonth(selectYear, leapMonth, true);
            } else {
                monthDayCount = LunarCalendarUtils.daysInMonth(selectYear, selectMonth - 1);
            }
        } else {
            monthDayCount = LunarCalendarUtils.daysInMonth(selectYear, selectMonth);
        }

        // if not reset data, we should keep the previous selection
        String preSelectedDay = "";
        // The index is first clamped to the new month's length and its label saved for restoring;
        // without one, the zero-filled current solar day becomes the key.
        if (!resetWhileWheel) {
            if (selectedDayIndex >= monthDayCount) {
                selectedDayIndex = monthDayCount - 1;
            }
            if (daysLunar.size() > selectedDayIndex) {
                preSelectedDay = daysLunar.get(selectedDayIndex);
            } else {
                preSelectedDay = TimeUtil.fillZero(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            }
        }

        daysLunar.clear();

        // One-based position of endMonth in a full year's list, shifted by one when a leap month
        // comes before it.
        int endPosition = (leapMonth > 0 && leapMonth < endMonth) ? endMonth + 1 : endMonth;

        // Full-year positions are compared, so the cut-offs apply only in the exact start or end
        // month. A month that is both runs from startDay to endDay. The start month runs to its
        // last day, the end month from 1 to endDay, and any other month runs its full length.
        if (selectYear == startYear && selectMonth == startPosition && selectYear == endYear && selectMonth == endPosition) {
            for (int i = this.startDay; i <= endDay; i++) {
                daysLunar.add(LunarCalendarUtils.getLunarDayStr(i));
            }
        } else if (selectYear == startYear && selectMonth == startPosition) {
            for (int i = this.startDay; i <= monthDayCount; i++) {
                daysLunar.add(LunarCalendarUtils.getLunarDayStr(i));
            }
        } else if (selectYear == endYear && selectMonth == endPosition) {
            for (int i = 1; i <= this.endDay; i++) {
                daysLunar.add(LunarCalendarUtils.getLunarDayStr(i));
            }
        } else {
            for (int i = 1; i <= monthDayCount; i++) {
                daysLunar.add(LunarCalendarUtils.getLunarDayStr(i));
            }
        }

        // Restores the saved day label by search, falling back to the first day.
        if (!resetWhileWheel) {
            int preSelectedDayIndex = daysLunar.indexOf(preSelectedDay);
            if (preSelectedDayIndex == -1) {
                selectedDayIndex = 0;
            } else {
                selectedDayIndex = preSelectedDayIndex;
            }
        }
    }

    /**
     * Register the listener for year month day and time selection event.
     *
     * @param listener The OnYearMonthDayTimePickListener.
     */
    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    /**
     * Takes effect at the next rebuild or wheel move; the lists are not rebuilt here.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    /**
     * Receives onSubmit's result, with the month number taken from the label and the leap flag
     * from the 闰 prefix.
     */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String dateLunar, DateAgeBean year, int month, int day, boolean leapMonth);
    }

    /**
     * Called from the wheel callbacks; a year move also reports the rebuilt month and day, and a
     * month move reports the rebuilt day.
     */
    public interface OnWheelListener {

        void onYearWheeled(int index, DateAgeBean year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

}
