package com.alretra.drone.h517A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity;
import com.alretra.drone.h517A.picPre.activity.ShowPicActivity;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.utils.Constants;
import com.standin.drone.AlbumStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

/**
 * The drone's album from the H517A flight screen's album button, on the drone stand-in (motors
 * stopped, SD card in) and its album service on 127.0.0.1: the pictures on the card are listed
 * with their thumbnails under the day they were taken, one opens in the preview (which fetches it), the other two are downloaded
 * to the phone. Without an
 * SD card the album does not open.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneAlbumTest {
    private static final String PIC1 = "20261214_101500_0001.JPG";
    private static final String PIC2 = "20261214_101600_0002.JPG";
    private static final String PIC3 = "20261214_101700_0003.JPG";
    private FlightStart start;
    private AlbumStandIn album;
    private ActivityController<H517AActivity> flight;
    private ActivityController<PicPreviewActivity> preview;

    @Test
    public void picturesAreListedPreviewedAndTwoDownloaded() throws Exception {
        H517AActivity screen = openFlightScreen();
        screen.findViewById(R.id.cameraPreviewPic).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), opened.getComponent().getClassName());
        preview = Robolectric.buildActivity(PicPreviewActivity.class, opened).setup();
        PicPreviewActivity albumScreen = preview.get();

        // The three thumbnails come over and the list shows them under their day.
        for (String name : new String[]{PIC1, PIC2, PIC3}) {
            File thumb = new File(PicFileParameter.filePath + name.replace("JPG", "jpg"));
            waitFor(() -> thumb.length() > 0);
        }
        RecyclerView list = albumScreen.findViewById(R.id.rvPicPreview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The day heading them is the day in their names.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView day = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPhotoAlbumDate);
        assertEquals("2026-12-14", day.getText().toString().substring(0, 10));

        // A tap on a picture previews it: the preview fetches the picture itself.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shown = shadowOf(albumScreen).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), shown.getComponent().getClassName());
        PicBean previewed = shown.getExtras().getParcelable("PICBEAN");
        ActivityController<ShowPicActivity> show = Robolectric.buildActivity(ShowPicActivity.class, shown).setup();
        File big = new File(previewed.getDetailsPath());
        waitFor(() -> big.length() == album.picture(previewed.getServiceName()).length);
        assertArrayEquals(album.picture(previewed.getServiceName()), Files.readAllBytes(big.toPath()));
        show.pause().stop().destroy();

        // Select all and download: the two not yet on the phone are fetched as the drone holds them.
        albumScreen.findViewById(R.id.picSelect).performClick();
        albumScreen.findViewById(R.id.picSelectAll).performClick();
        String threeSelected = albumScreen.getString(R.string.selected_item_count, "3");
        waitFor(() -> threeSelected.contentEquals(((TextView) albumScreen.findViewById(R.id.tvSelectItemCount)).getText()));
        albumScreen.findViewById(R.id.hDowload).performClick();
        for (String name : new String[]{PIC1, PIC2, PIC3}) {
            File file = new File(PicFileParameter.filePath_big + "pic_" + name.replace("JPG", "jpg"));
            waitFor(() -> file.length() == album.picture(name).length);
            assertArrayEquals(album.picture(name), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void withoutAnSdCardTheAlbumDoesNotOpen() throws Exception {
        H517AActivity screen = openFlightScreen();
        start.standIn.setSdCard(false);
        waitFor(() -> !start.app.drone.sdCardStatus.isSdcardStatus());
        screen.findViewById(R.id.cameraPreviewPic).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private H517AActivity openFlightScreen() throws Exception {
        // The app fixes its folders (Constants.ROOT) once per run from the external storage of the
        // first test that reads them; the phone's storage, and the roots FileProvider caches from
        // it, are pointed there as on a phone, where the storage does not move.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.ROOT).getParentFile().toPath());
        FlightStart.forgetFileProviderRoots();
        start = new FlightStart(22.5431, 114.0579, "H517A");
        album = new AlbumStandIn(2);
        album.addPicture(PIC1, Color.BLUE);
        album.addPicture(PIC2, Color.GREEN);
        album.addPicture(PIC3, Color.RED);
        album.start();
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        waitFor(() -> start.app.drone.airMode.getQuad_status() != null && start.app.drone.sdCardStatus.isSdcardStatus());
        return flight.get();
    }

    @After
    public void tearDown() throws Exception {
        if (preview != null) preview.pause().stop().destroy();
        if (flight != null) flight.pause().stop().destroy();
        if (album != null) album.stop();
        if (start != null) start.close();
        // The roots FileProvider cached from this test's storage would outlive it, and a later
        // test's files lie elsewhere.
        FlightStart.forgetFileProviderRoots();
    }
}
