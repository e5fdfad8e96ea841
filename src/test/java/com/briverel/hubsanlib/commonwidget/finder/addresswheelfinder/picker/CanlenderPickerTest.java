/*
 * Sets solar dates on CanlenderPicker and reads back the lunar year, month and day labels it
 * selects. The second date falls in a leap second month. onSubmit must report month 2, day 1 and
 * the leap flag to the listener.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lunar picker turns a solar date into its lunar year, month and day labels, a leap month
 * included, and hands the month number back on submit.
 */
@RunWith(RobolectricTestRunner.class)
public class CanlenderPickerTest {

    @Test
    public void solarDatesSelectTheirLunarDates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CanlenderPicker picker = new CanlenderPicker(activity);
        // Holds month, day and leap from the listener, in that order.
        final Object[] picked = new Object[3];
        picker.setOnDateTimePickListener((date, year, month, day, leap) -> {
            picked[0] = month;
            picked[1] = day;
            picked[2] = leap;
        });

        // Months are 1-based here, so 2 is February.
        picker.setSelectedItem(2024, 2, 10);
        assertEquals("2024 正月 初一", picker.getSelectedYearLunarStr() + " "
                + picker.getSelectedMonthLunar() + " " + picker.getSelectedDayLunar());

        picker.setSelectedItem(2023, 3, 22);
        assertEquals("2023 闰二月 初一", picker.getSelectedYearLunarStr() + " "
                + picker.getSelectedMonthLunar() + " " + picker.getSelectedDayLunar());
        picker.onSubmit();
        // The leap month is reported as its number, 2, with the flag set, not as 3.
        assertEquals(2, picked[0]);
        assertEquals(1, picked[1]);
        assertTrue((Boolean) picked[2]);
    }
}
