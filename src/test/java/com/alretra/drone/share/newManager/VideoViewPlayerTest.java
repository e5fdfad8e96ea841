package com.alretra.drone.share.newManager;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;
import com.quaneno.utils.RequestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The video player screen, opened as a post's video opens it: sent to the background and back, it still has its controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewPlayerTest {

    @Test
    public void backFromTheBackgroundThePlayerKeepsItsControls() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "flight.mp4");
        video.createNewFile();
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        RequestUtil.INSTANCE.onPlayVideo(post, video.getPath());
        Intent opened = shadowOf(post).getNextStartedActivity();
        ActivityController<VideoViewPlayer> player = Robolectric.buildActivity(VideoViewPlayer.class, opened).setup();
        JzvdStd view = player.get().findViewById(R.id.jcVideo);

        player.pause().stop();
        player.restart().start().resume();

        // The play button is still in the player, to start the video again.
        assertSame(view, view.startButton.getParent());
        player.pause().stop().destroy();
    }
}
