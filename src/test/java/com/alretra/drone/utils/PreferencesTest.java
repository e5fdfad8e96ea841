/*
 * Checks the preference helpers and the Utils click guard against Robolectric's app storage. Plain
 * values come back as stored, the map list for a key is de-duplicated and can be emptied, the
 * region follows the country code whichever helper wrote it, and repeated clicks are refused per
 * key.
 */
package com.alretra.drone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void valuesAndMapsComeBackAsTheyWereStored() {
        PreferencesUtils prefs = PreferencesUtils.getInstance();
        // Each put returns the helper, which is why the calls can be chained.
        prefs.putInt(Constants.H517A_MAP_MODE, 2).putBoolean(Constants.WIND_OPTION, true);
        assertEquals(2, prefs.getInt(Constants.H517A_MAP_MODE, 1));
        assertTrue(prefs.getBoolean(Constants.WIND_OPTION, false));

        Map<String, String> map = new HashMap<>();
        map.put("sn", "A1");
        // Storing the same map twice with true leaves one entry, and the call with false removes
        // it again.
        prefs.putListHashMap(map, "SUBMITED_CRASH_LOG", true);
        prefs.putListHashMap(map, "SUBMITED_CRASH_LOG", true);
        assertEquals(1, prefs.getListHashMap("SUBMITED_CRASH_LOG").size());
        prefs.putListHashMap(map, "SUBMITED_CRASH_LOG", false);
        assertTrue(prefs.getListHashMap("SUBMITED_CRASH_LOG").isEmpty());
    }

    @Test
    public void theRegionFollowsTheCountryCodeWhicheverHelperStoredIt() {
        PreferenceUtils.setPrefString(AlretraApplication.getApplication(), Constants.ALRETRA_COUNTRY_NAME, "CN");
        assertTrue(Constants.isForeign());
        // This write goes through the other helper to the same key, and it must replace "CN" for
        // the region checks to change.
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "TW");
        assertFalse(Constants.isForeign());
        assertTrue(Constants.isForeignTaiWan());
    }

    @Test
    public void aRepeatedClickWithinTheIntervalIsRefused() {
        // The first call for a key passes, and a second call within 1000 ms is refused. Each key
        // is tracked on its own, so "other-key" passes.
        assertFalse(Utils.isFastClick("test-key", 1000));
        assertTrue(Utils.isFastClick("test-key", 1000));
        assertFalse(Utils.isFastClick("other-key", 1000));
    }
}
