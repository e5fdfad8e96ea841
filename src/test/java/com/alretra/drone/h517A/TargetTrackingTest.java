/*
 * Tests image follow with the test itself feeding the video. The class runs in landscape with
 * ShownVideo shadowing TextureView, so each bitmap the tracker grabs is freshly painted from the
 * static ShownVideo.target. showFrame sets that target and calls the video view's
 * SurfaceTextureListener. openFlyingScreen starts the flight with the motors running, and
 * chooseShootingMode goes through the mode list, the follow-kind dialog and the guide. drawBox
 * then draws the selection on fingerDrawView. The checks read start.lastRudder and
 * start.lastGimbal while frames keep coming. ShownVideo.target is state shared with every frame,
 * so it is set before each listener call.
 */
package com.alretra.drone.h517A;

import static com.alretra.drone.FlightStart.drawBox;
import static com.alretra.drone.FlightStart.findText;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ListView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.FuntionModes;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.List;

/**
 * Image follow on the H517A flight screen (the shooting mode of the mode list) with the drone
 * flying: a box drawn on the video around a target starts the tracker (stand-in stubs/native/vot_hb),
 * which follows the target from frame to frame; its positions reach the drone as stick commands
 * (MANUAL_CONTROL: a target right of the middle turns the drone, rudder 500) and gimbal commands. When
 * the target leaves the picture the screen warns that it is lost, and 8 s later it stops tracking
 * and the drone's turn goes back to 0.
 * Robolectric has no display pipeline, so the test shows the frames: ShownVideo is the video view's
 * picture of the scene (a white target on grey), and the test tells the view's listener of each new
 * frame, as the renderer does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = TargetTrackingTest.ShownVideo.class)
public class TargetTrackingTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    private FlightStart start;
    private ActivityController<H517AActivity> controller;

    @Test
    public void boxDrawnOnTheVideoSteersTheDroneUntilTheTargetIsLost() throws Exception {
        H517AActivity screen = openFlyingScreen();
        chooseShootingMode(screen);
        View video = screen.findViewById(R.id.fingerDrawView);
        waitFor(video::isShown);
        // A target right of the middle and below it; the box is drawn around it.
        RectF target = new RectF(0.70f, 0.60f, 0.80f, 0.75f);
        showFrame(screen, target);
        // The gimbal value before the box is drawn, the baseline for the tilt check.
        int gimbal = start.lastGimbal();
        // drawBox takes display pixels, so the fractions are scaled; 0.66 to 0.84 by 0.55 to 0.80
        // encloses the target with a margin on every side.
        int w = screen.getResources().getDisplayMetrics().widthPixels, h = screen.getResources().getDisplayMetrics().heightPixels;
        drawBox(video, 0.66f * w, 0.55f * h, 0.84f * w, 0.80f * h);

        // The tracker's positions: the drone turns towards the target (rudder 500), the gimbal tilts down to it.
        waitFor(() -> { showFrame(screen, target); return start.lastRudder() == 500 && start.lastGimbal() > gimbal; });

        // The target moves on by more than half its width: the tracker follows it.
        String lost = screen.getString(R.string.h_gz_error_1);
        // Left moves from 0.70 to 0.76, more than half the 0.10 width, in a single step.
        target.offset(0.06f, 0f);
        // 20 frames of 50 ms each come to about one second, on both the looper clock and the wall
        // clock.
        for (int frame = 0; frame < 20; frame++) {
            showFrame(screen, target);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50); // at the clock's pace, so that the drone's heartbeats (one a second) keep the link up
        }
        // After the move the lost warning is still absent and the rudder is still 500, which shows
        // the tracker kept the target.
        assertNull(findText(screen.getWindow().getDecorView(), lost));
        assertEquals(500, start.lastRudder());

        // It leaves the picture: the screen tells it is lost, and 8 s later stops and the drone stops turning.
        waitFor(() -> { showFrame(screen, null); return findText(screen.getWindow().getDecorView(), lost) != null; });
        // Its 8 s pass on the looper's clock, which keeps pace with the wall clock.
        String stopped = screen.getString(R.string.h_gz_error_2);
        waitFor(() -> findText(screen.getWindow().getDecorView(), stopped) != null);
        // The turn is back at 0 once tracking has stopped.
        waitFor(() -> start.lastRudder() == 0);
    }

    /**
     * The video view's picture: grey, with the white target at these fractions of the view (or none).
     * Each frame is a new picture: Robolectric's Bitmap.createBitmap(source, x, y, w, h) shares the
     * source's pixels where Android copies them, so repainting one bitmap would change the frame the
     * tracker is reading.
     */
    @Implements(TextureView.class)
    public static class ShownVideo extends ShadowView {
        /**
         * Static, so the test and the shadow share it; null means no target is painted.
         */
        static RectF target;

        @Implementation
        protected Bitmap getBitmap(Bitmap size) {
            // The argument supplies only the dimensions; a new ARGB_8888 bitmap is made on every
            // call.
            Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            if (target != null) {
                // For example, a 1000 by 500 frame with the first target gives x 700 to 800 and y
                // 300 to 375, a 100 by 75 white block.
                int x1 = (int) (target.left * frame.getWidth()), x2 = (int) (target.right * frame.getWidth());
                int y1 = (int) (target.top * frame.getHeight()), y2 = (int) (target.bottom * frame.getHeight());
                int[] white = new int[(x2 - x1) * (y2 - y1)];
                java.util.Arrays.fill(white, Color.WHITE);
                // The stride is x2 - x1 because the array holds exactly the block, row after row.
                frame.setPixels(white, 0, x2 - x1, x1, y1, x2 - x1, y2 - y1);
            }
            return frame;
        }
    }

    /** Shows one frame of the scene on the video view. */
    private static void showFrame(H517AActivity screen, RectF target) {
        ShownVideo.target = target;
        TextureView view = screen.findViewById(R.id.cameraTextureOne);
        // The listener is read from the view, so the screen must have set it before the first
        // frame; null is passed as the SurfaceTexture.
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(null);
    }

    /** The flight screen, as the model selection opens it, with the drone flying 20 m up. */
    private H517AActivity openFlyingScreen() throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        start = new FlightStart(LAT, LON, "H517A");
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = controller.get();
        // The quad status is read before flyTo, so the climb is seen by a screen that already has
        // the drone's state.
        waitFor(() -> start.app.drone.airMode.getQuad_status() != null);
        start.standIn.flyTo(LAT, LON);
        // The 5 m bar only requires the drone to be airborne before the mode list is used.
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);
        return screen;
    }

    /** The mode list's follow, its shooting mode and the guide's "got it", which opens the box drawing (also H717AImageFollowTest's). */
    public static void chooseShootingMode(Activity screen) throws Exception {
        // Uses the decor view as the root, so the mode button is found anywhere on the screen.
        chooseShootingMode(screen, screen.getWindow().getDecorView());
    }

    /** The same from the mode button under this view (the H817D's vertical screen has another). */
    public static void chooseShootingMode(Activity screen, View root) throws Exception {
        // Searching from root lets a caller choose which of several mode buttons is tapped.
        root.findViewById(R.id.alretraMenuRockerBtnOpen).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.modeTypeList);
        List<FuntionModes> modes = new FuntionModes(screen).getFunctionModes();
        for (int i = 0; i < modes.size(); i++) {
            // The row with id FOLLOW is clicked at its FuntionModes index.
            if ("FOLLOW".equals(modes.get(i).getModeId())) shadowOf(list).performItemClick(i);
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof H501MChooseFollowTypeDialog);
        // waypointHisLay picks the shooting mode, which opens OriginalityGuideDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.waypointHisLay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OriginalityGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        // getIt closes the guide, after which the box can be drawn on the video.
        ShadowDialog.getLatestDialog().findViewById(R.id.getIt).performClick();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        // The link is closed only after the activity is destroyed.
        if (start != null) start.close();
    }
}
