/*
 * Builds a LocalShareBean holding two content URIs with an empty title and text, and hands it to
 * LocalShareUtils.obtainShareImageList. It then reads the started intent from the application's
 * shadow. That intent must be a chooser wrapping a single ACTION_SEND_MULTIPLE intent of image
 * type, whose stream extra is the same list.
 */
package com.alretra.drone.sharesdk.localshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alretra.drone.sharesdk.bean.LocalShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Sharing the pictures selected in the editor's library hands them all to one system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class LocalShareUtilsTest {

    @Test
    public void selectedPicturesGoToTheShareSheetTogether() {
        // A bare Activity is enough to serve as the context for getInstance.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Uri> pictures = new ArrayList<>();
        pictures.add(Uri.parse("content://com.alretra.drone.fileprovider/share/a.jpg"));
        pictures.add(Uri.parse("content://com.alretra.drone.fileprovider/share/b.jpg"));
        LocalShareBean bean = new LocalShareBean();
        bean.setTextTitle("");
        bean.setTextContent("");
        bean.setFilePathList(pictures);

        LocalShareUtils.getInstance(activity).obtainShareImageList(bean);

        // The started intent is read from the application's shadow, not the activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(ShareContentType.IMAGE, send.getType());
        // List equality means both pictures arrive, in the order they were added.
        assertEquals(pictures, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
