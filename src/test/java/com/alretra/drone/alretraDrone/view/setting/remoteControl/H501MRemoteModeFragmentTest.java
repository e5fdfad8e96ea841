/*
 * Checks that H501MRemoteModeFragment remembers its stick response choice. One instance is added
 * to a bare FragmentActivity, its slow option is clicked and the instance is removed. A fresh
 * instance is then added; it must show that option checked, and the stored preference must hold 3.
 */
package com.alretra.drone.alretraDrone.view.setting.remoteControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The H501M stick response page (H501MRemoteModeFragment). */
@RunWith(RobolectricTestRunner.class)
public class H501MRemoteModeFragmentTest {
    private ActivityController<FragmentActivity> host;

    /** The slow curve, chosen and the page opened again, is still the one checked and stored. */
    @Test
    public void slowCurveStaysChosenWhenThePageOpensAgain() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        H501MRemoteModeFragment first = new H501MRemoteModeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        first.getView().findViewById(R.id.alretraSettingControlSlow).performClick();
        // After the first instance is removed, the second builds its own view, so it has to
        // restore the checked state itself.
        host.get().getSupportFragmentManager().beginTransaction().remove(first).commitNow();

        H501MRemoteModeFragment again = new H501MRemoteModeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertTrue(((RadioButton) again.getView().findViewById(R.id.alretraSettingControlSlow)).isChecked());
        // 3 is the value expected for the slow option under this key; the default of 0 makes the
        // check fail if nothing was stored.
        assertEquals(3, PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL", 0));
    }

    @After
    public void tearDown() {
        // Only the host needs winding down, since this test opens no FlightStart.
        if (host != null) host.pause().stop().destroy();
    }
}
