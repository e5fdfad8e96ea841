/*
 * Checks that WaypointFragment, hosted in a bare FragmentActivity while a FlightStart is open,
 * stores a default height typed into its field once the keyboard's Next action fires. The test
 * adds the page, types the value, fires the action and runs the main looper, then reads the stored
 * int.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The H501M waypoint settings page (WaypointFragment), with the program started as for a flight screen. */
@RunWith(RobolectricTestRunner.class)
public class WaypointFragmentTest {
    private FlightStart start;
    private ActivityController<FragmentActivity> host;

    /** A default height typed and left with the keyboard's Next is the height stored. */
    @Test
    public void defaultHeightLeftWithNextIsStored() throws Exception {
        start = new FlightStart(22.5431, 114.0579, null);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        WaypointFragment page = new WaypointFragment();
        // commitNow attaches the page at once, so getView() below is not null.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        EditText height = page.getView().findViewById(R.id.settingDefaultHeight);
        height.requestFocus();
        height.setText("123");
        height.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Runs anything the editor action posted to the main thread before the stored value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 0 makes the check fail if nothing was stored under this key.
        assertEquals(123, PreferencesUtils.getInstance().getInt("DefaultHeight_117a", 0));
    }

    @After
    public void tearDown() throws Exception {
        // The host is destroyed before start is closed; both are null-checked because a test that
        // fails early can leave them unset.
        if (host != null) host.pause().stop().destroy();
        if (start != null) start.close();
    }
}
