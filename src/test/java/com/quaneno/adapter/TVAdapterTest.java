/*
 * Checks that a post row recycled for another post, right after a follow change, ends up showing
 * that post's image. Each post's picture and face are one solid-colour PNG in the activity cache,
 * so the colour in the row's image view tells which post the row shows. The row is rebound through
 * getView with the old row as convertView, and the main looper is advanced three seconds between
 * the two bindings. NATIVE graphics mode makes drawing real, so shows reads actual pixels.
 */
package com.quaneno.adapter;

import static com.alretra.drone.FlightStart.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alretra.drone.R;
import com.quaneno.bean.TVAllJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The posts list: a row the list reuses for another post just after a follow shows that post's picture once it is drawn again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TVAdapterTest {

    @Test
    public void aRowReusedJustAfterAFollowShowsItsPostsPictureWhenDrawnAgain() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<TVAllJson.AlltopicsBean> posts = new ArrayList<>();
        posts.add(post("Anna", picture(screen, "red.png", Color.RED)));
        posts.add(post("Ben", picture(screen, "blue.png", Color.BLUE)));
        TVAdapter adapter = new TVAdapter(screen, posts);
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);
        // Making the row the content view attaches it to the activity's window, as a row inside a
        // list would be.
        screen.setContentView(row);
        ImageView image = row.findViewById(R.id.tvMainImage);
        waitFor(() -> shows(image, Color.RED));

        // Anna followed, and the list scrolled at once: the row now holds Ben's post.
        adapter.changeFollowStatus(0);
        // Passing row as convertView for position 1 rebinds the same view objects, so image still
        // refers to the recycled row's image view.
        adapter.getView(1, row, list);
        // Three seconds on, the list draws the row again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        adapter.getView(1, row, list);
        waitFor(() -> shows(image, Color.BLUE));
    }

    private static TVAllJson.AlltopicsBean post(String nick, String picture) {
        TVAllJson.AlltopicsBean post = new TVAllJson.AlltopicsBean();
        post.setType("1");
        post.setImg_address(Collections.singletonList(picture));
        post.setPublish_nick(nick);
        post.setPublish_id(nick);
        post.setPublish_face(Collections.singletonList(picture));
        return post;
    }

    private static String picture(Activity screen, String name, int color) throws Exception {
        // The file is a lossless PNG of one colour, so any pixel decoded from it equals color
        // exactly, which shows compares with ==.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The middle of what the image view shows has this colour. */
    private static boolean shows(ImageView image, int color) {
        Drawable shown = image.getDrawable();
        if (shown == null) return false;
        Bitmap drawn = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Bounds of 8x8 scale the drawable to fill the bitmap, so pixel (4,4) is its middle
        // whatever the source size.
        shown.setBounds(0, 0, 8, 8);
        shown.draw(new Canvas(drawn));
        return drawn.getPixel(4, 4) == color;
    }
}
