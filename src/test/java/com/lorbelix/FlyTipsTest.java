/*
 * Opens the home screen once through HomeStart, then builds FlyTipsWebActivity from start.tips for
 * each language setting. For each build it checks the URL the WebView last loaded and that the
 * asset contains a list item. It then polls the no-fly database until its table holds 3 rows,
 * which the home screen writes in the background. noFlyAreas answers 0 until both the database
 * file and the table exist.
 */
package com.lorbelix;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The home screen's first start of the day: it stores the bundled no-fly list (nofly.json) and
 * shows the flight tips, the page of the app's language (English, simplified or traditional Chinese).
 */
@RunWith(RobolectricTestRunner.class)
public class FlyTipsTest {
    private HomeStart start;

    @Test
    public void homeShowsTheTipsOfTheAppLanguageAndStoresTheNoFlyList() throws Exception {
        start = new HomeStart();
        start.open(false);
        AlretraDroneApplication app = start.app;

        // Each pair is a language preference value and the asset page expected for it; default
        // leads to the English page.
        String[][] pages = {{"default", "fly_tip_en.html"}, {"zh-CN", "fly_tip_cn.html"}, {"zh-TW", "fly_tip_cn_hant.html"}};
        for (String[] page : pages) {
            // The preference is set before each build, so every new activity sees that value.
            PreferencesUtils.getInstance().putString(Constants.APP_SET_LANGUAGE, page[0]);
            FlyTipsWebActivity shown = Robolectric.buildActivity(FlyTipsWebActivity.class, start.tips).setup().get();
            String url = shadowOf((WebView) shown.findViewById(R.id.web)).getLastLoadedUrl();
            assertEquals("file:android_asset/" + page[1], url);
            // The part of the URL after the file:android_asset/ prefix is the asset's name.
            try (InputStream in = app.getAssets().open(url.substring("file:android_asset/".length()))) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<li>"));
            }
        }

        // 3 is the number of areas expected from the bundled list once it is stored.
        waitFor(() -> noFlyAreas(app) == 3);
    }

    private static int noFlyAreas(AlretraDroneApplication app) {
        // Answers 0 while the database file does not exist yet.
        if (!app.getDatabasePath("noflyareas.db").exists()) return 0;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("noflyareas.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("SELECT COUNT(*) FROM nofly_area", null)) {
            // A cursor with no first row also gives 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0; // the table is being made
        }
    }

    @After
    public void tearDown() {
        if (start != null) start.close();
    }
}
