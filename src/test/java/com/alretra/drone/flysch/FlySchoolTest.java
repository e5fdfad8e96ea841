/*
 * Covers the flight school parts of the home screen, served by the server that HomeStart runs.
 * Each test seeds categories, media, manuals or FAQs on start.server and opens
 * NewSelectTableActivity with start.open(false). It clicks a tab and polls the RecyclerView that
 * appears until its adapter reports the expected count. Rows are read by creating and binding view
 * holders through row(), views are located with find(), and activities started by clicks are taken
 * from Robolectric's record and built from that intent. Items are seeded with a language code of 2
 * or 1; only those with 2 are expected to be listed.
 */
package com.alretra.drone.flysch;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity;
import com.alretra.drone.flysch.utils.videoview.Jzvd;
import com.flightSchool.SchoolMainWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

/**
 * The school tab lists what the flight school (the server stand-in) publishes in the app's
 * language; a video opens on the media page, which plays it. The personal tab's school row opens
 * the school's web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FlySchoolTest {
    private HomeStart start;

    @Test
    public void schoolTabListsTheMediaAndTheMediaPagePlaysAVideo() throws Exception {
        start = new HomeStart();
        // The returned id ties the media added below to this category.
        long basics = start.server.addSchoolCategory(2, "Basics");
        start.server.addSchoolMedia(basics, 2, "Take-off and landing", "beginner", 1, "takeoff.mp4", new byte[]{0, 0, 0, 24});
        start.server.addSchoolMedia(basics, 2, "Return home", "beginner", 2, "home.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // A third item, under code 1, must be filtered out: the list is expected to hold 2 items,
        // not 3.
        start.server.addSchoolMedia(basics, 1, "起飞与降落", "beginner", 1, "takeoff_cn.mp4", new byte[]{0, 0, 0, 24});
        NewSelectTableActivity home = start.open(false);

        home.findViewById(R.id.alretraMainTableFlySchRoot).performClick();
        // A one-element array lets the lambda keep the view it found, since a captured local would
        // have to be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Polled because the view appears after the tab switch and the adapter fills from the
        // server asynchronously.
        waitFor(() -> (list[0] = home.findViewById(R.id.rvRecommendFlySchoolList)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
        View video = row(list[0], "Take-off and landing");
        video.performClick();

        // Robolectric records a started activity instead of launching it, so the intent is taken
        // here and the page is built from it with its extras.
        Intent media = shadowOf(home).getNextStartedActivity();
        assertEquals(FlySchoolMediaActivity.class.getName(), media.getComponent().getClassName());
        // Uploaded files are served under /uploads/, so the player's URL must start with that
        // prefix and end with the seeded file name.
        String url = start.server.url() + "/uploads/";
        // The phone can play the file (Robolectric's media player is told its length).
        FlySchoolMediaActivity page = Robolectric.buildActivity(FlySchoolMediaActivity.class, media).setup().get();
        Jzvd player = page.findViewById(R.id.jcsFlySchoolVideoPager);
        assertTrue(player.url, player.url.startsWith(url) && player.url.endsWith("takeoff.mp4"));
        // Gives that exact URL a duration of 5000 ms in ShadowMediaPlayer; without media info for
        // its data source the shadow player cannot prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // What Android does once the player's texture view is drawn: hand it its surface.
        TextureView texture = find(player, TextureView.class);
        // A new SurfaceTexture is enough to call the listener with, because nothing is drawn under
        // Robolectric; playback is then awaited, not assumed.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);

        // Online, the personal tab's school row opens the school's pages on the server.
        ConnectivityManager network = start.app.getSystemService(ConnectivityManager.class);
        // Sets an internet capability on the active network, the condition under which the school
        // row is expected to open the pages.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        // The personal tab's views are inflated after the click, so the row is polled for before
        // being clicked.
        waitFor(() -> home.findViewById(R.id.schoolLay) != null);
        home.findViewById(R.id.schoolLay).performClick();
        Intent school = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolMainWebViewActivity.class.getName(), school.getComponent().getClassName());
        SchoolMainWebViewActivity pages = Robolectric.buildActivity(SchoolMainWebViewActivity.class, school).setup().get();
        WebView web = find(pages.getWindow().getDecorView(), WebView.class);
        // The shadow records the last loadUrl call; the school's pages must load from the server's
        // /school/ path.
        assertEquals(start.server.url() + "/school/", shadowOf(web).getLastLoadedUrl());
    }

    /** The course tab lists the categories and their media, the manuals tab a product's manuals, the service tab the FAQs. */
    @Test
    public void schoolTabsListCoursesManualsAndFaqs() throws Exception {
        start = new HomeStart();
        long basics = start.server.addSchoolCategory(2, "Basics");
        start.server.addSchoolMedia(basics, 2, "Take-off and landing", "beginner", 1, "takeoff.mp4", new byte[]{0, 0, 0, 24});
        long drone = start.server.addSchoolDrone("H517A");
        start.server.addSchoolManual(drone, 2, "H517A user manual", "h517a.pdf", "%PDF-1.4".getBytes());
        start.server.addSchoolFaq(2, "How do I pair the remote?", "Hold the pairing key while powering on.");
        NewSelectTableActivity home = start.open(false);

        home.findViewById(R.id.alretraMainTableFlySchRoot).performClick();
        // The course button's click listener is awaited first, because a click made before it is
        // set would do nothing.
        waitFor(() -> home.findViewById(R.id.layoutFlySchoolCourse).hasOnClickListeners());
        home.findViewById(R.id.layoutFlySchoolCourse).performClick();
        RecyclerView[] course = new RecyclerView[1];
        waitFor(() -> (course[0] = home.findViewById(R.id.rvCourseFsSource)) != null
                && course[0].getAdapter() != null && course[0].getAdapter().getItemCount() == 1);
        // row() throws AssertionError when no bound row shows this title, so the call itself is
        // the check.
        row(course[0], "Take-off and landing");

        home.findViewById(R.id.imgFlySchoolDown).performClick();
        RecyclerView[] manuals = new RecyclerView[1];
        waitFor(() -> (manuals[0] = home.findViewById(R.id.rvManualsFlySchool)) != null
                && manuals[0].getAdapter() != null && manuals[0].getAdapter().getItemCount() == 1);
        // Binds a holder by hand, with view type 0, to read the name the adapter shows for row 0.
        RecyclerView.ViewHolder manual = manuals[0].getAdapter().createViewHolder(manuals[0], 0);
        manuals[0].getAdapter().bindViewHolder(manual, 0);
        assertEquals("H517A user manual", ((TextView) manual.itemView.findViewById(R.id.tvManualsName)).getText().toString());

        home.findViewById(R.id.alretraMainTableFaqRoot).performClick();
        RecyclerView[] faqs = new RecyclerView[1];
        waitFor(() -> (faqs[0] = home.findViewById(R.id.rvFaqsFlySchool)) != null
                && faqs[0].getAdapter() != null && faqs[0].getAdapter().getItemCount() == 1);
    }

    /** The list's row showing this title, bound as the list binds it. */
    private static View row(RecyclerView list, String title) {
        // Creates and binds a holder for each position in turn, using that position's own view
        // type, and returns the first row whose title matches. For example, with two media it
        // binds row 0 and row 1 at most, then throws.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView shown = holder.itemView.findViewById(R.id.tvRecommendFlySchoolTitle);
            // contentEquals compares against the displayed CharSequence directly, without
            // converting it to a String first.
            if (title.contentEquals(shown.getText())) return holder.itemView;
        }
        throw new AssertionError("no row " + title);
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first search that tests the root itself before its children, and returns null when
        // no view of the type exists.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        if (start != null) start.close();
    }
}
