package com.alretra.drone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.ImageView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.Constants;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.standin.server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The launcher's splash once the terms are agreed: the ad the server publishes shows, is kept for the next start, and the countdown still leads home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAdTest {

    @Test
    public void publishedAdShowsOnTheSplashThenHome() throws Exception {
        ServerStandIn server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        try {
            // A 64×40 image in one colour: the width lets the wait below tell this ad from any
            // other drawable, and any pixel can be checked against 0x3366CC.
            BufferedImage picture = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(0x3366CC));
            g.fillRect(0, 0, 64, 40);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            server.publishAd("2", "ad.png", png.toByteArray());

            AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
            // The home screen moves old flight logs under the phone's storage volume; Robolectric has none until one is added.
            shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                    Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(),
                    Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
            // Terms agreed at an earlier start: the Application starts as it then does, and the phone is online.
            SharePerUtils.setSharedBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS, true);
            app.onCreateFun();
            app.initAfter();
            // A fresh NetworkCapabilities has no capabilities, so NET_CAPABILITY_INTERNET is added
            // and set on the active network to make the phone count as online.
            ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);

            // setup() runs create, start and resume, so the splash is already loading the ad and
            // counting down when the loop begins.
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            ImageView ad = welcome.findViewById(R.id.alretraAd);
            // Ten seconds of wall-clock time bound the wait, because the looper's clock only moves
            // when told to.
            long end = System.currentTimeMillis() + 10000;
            while (!(ad.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth() == 64)) {
                assertTrue("no ad shown", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle(); // the clock stands: the countdown waits
                // The short sleep gives background download work time to finish between idles.
                Thread.sleep(20);
            }
            // Bitmap.getPixel returns ARGB, so the fill colour 0x3366CC reads back with full alpha
            // as 0xFF3366CC.
            assertEquals(0xFF3366CC, ((BitmapDrawable) ad.getDrawable()).getBitmap().getPixel(10, 10));
            // The same pixel decoded from the saved file shows the ad was kept on disk for the
            // next start.
            assertEquals(0xFF3366CC, BitmapFactory.decodeFile(Constants.image_filePath + Constants.image_fileName_pad).getPixel(10, 10));

            // Four seconds of looper time let the countdown run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(NewSelectTableActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the port and the property never outlive the
            // test.
            server.stop();
            System.clearProperty(CommonUrl.SERVER_URL);
        }
    }
}
