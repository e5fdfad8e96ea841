/*
 * Empties the media library, puts an empty file in the album folder and another in the creations
 * folder. It saves library rows for the created file and for a path with no file behind it. The
 * fragment is attached to a plain FragmentActivity with commitNow, so its views exist before
 * addResourceData("0") is called. The grid adapter's list and getCreateList are then compared by
 * path.
 */
package com.peltalin.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.utils.Constants;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhoto;
import com.peltalin.db.VideoPhotos;
import com.priroLin.utils.CutConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The editor tab of the home screen: its video grid shows the videos saved from the drone's album
 * (found on disk and put into the library), the videos made in the editor go to their own row,
 * and library entries whose file is gone are not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EditVideoMainFragmentTest {

    @Test
    public void videoTabShowsAlbumVideosAndKeepsCreatedOnesApart() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        DBDao.INSTANCE.deleteAllData();
        File albumVideo = newFile(Constants.ALBUMTEMP_VIDEO, "flight.mp4");
        File made = newFile(CutConstants.ALRETRA_CROP_MY_CREATE, "made.mp4");
        // Only the made file and the missing path are saved. The album video is not in the library
        // beforehand, so finding it in the grid shows it was read from disk. The gone.mp4 row must
        // be left out because no file backs it.
        DBDao.INSTANCE.saveAllData(Arrays.asList(video(made.getAbsolutePath()), video("/sdcard/gone.mp4")));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditVideoMainFragment fragment = new EditVideoMainFragment();
        // commitNow attaches the fragment at once rather than on a later main-looper pass.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // "0" is the same type the rows are saved with in video().
        fragment.addResourceData("0");

        // Only the album video is in the grid: the made file goes to its own list and gone.mp4 is
        // dropped.
        assertEquals(Collections.singletonList(albumVideo.getAbsolutePath()),
                paths(fragment.getMGrideResourcesMainAdapter().getVideoPhotoList()));
        assertEquals(Collections.singletonList(made.getAbsolutePath()), paths(fragment.getCreateList()));
    }

    private static File newFile(String dir, String name) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        // Any empty file will do, since only the file's existence is checked.
        file.createNewFile();
        return file;
    }

    private static VideoPhotos video(String path) {
        VideoPhotos row = new VideoPhotos();
        row.setType("0");
        row.setPhotoVideoPath(path);
        row.setIsCollect("0");
        return row;
    }

    /**
     * Reduces a list to its paths, so lists are compared by path alone.
     */
    private static List<String> paths(List<VideoPhoto> list) {
        List<String> out = new ArrayList<>();
        for (VideoPhoto item : list) {
            out.add(item.getPhotoVideoPath());
        }
        return out;
    }
}
