/*
 * Shows the dialog on a bare FragmentActivity with two types, drags its wheel view nearly 2000 px
 * down in a single move, lets go, then clicks OK and checks the index handed to sureClick.
 */
package com.alretra.drone.activities.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * The device-type wheel of the no-fly application: dragged down past its first type and let go,
 * it stays on the first, and OK reports that type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypeChoiceDialogTest {

    @Test
    public void wheelDraggedPastItsFirstTypeStaysOnIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, so the anonymous listener can write the chosen index back to the
        // test.
        int[] chosen = {-1};
        DeviceTypeChoiceDialog dialog = new DeviceTypeChoiceDialog.Builder(activity)
                .setData(new LinkedHashSet<>(List.of("H117S", "H501M")))
                .setListener(new DeviceTypeChoiceDialog.onItemSelectListener() {
                    @Override
                    public void cancelClick() {
                    }

                    @Override
                    public void sureClick(int index) {
                        chosen[0] = index;
                    }
                }).create();
        dialog.show();
        // Runs the queued main-looper work so the dialog is laid out before its views are found
        // and touched.
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = dialog.findViewById(R.id.wheelView);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A single move far larger than all the rows together, pushing the selection as far as it
        // can go toward the start.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 2000, 0));
        dialog.findViewById(R.id.sureBtn).performClick();
        // Index 0 is "H117S", the first type in the LinkedHashSet's insertion order.
        assertEquals(0, chosen[0]);
    }
}
