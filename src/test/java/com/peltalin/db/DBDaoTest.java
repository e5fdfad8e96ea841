/*
 * Runs DBDao.INSTANCE against the LitePal database of the Robolectric application, which is
 * initialised and emptied before each test so rows from other tests don't count. One item is saved
 * and found by its path. It is collected through updateItem, read back through selectCollect and
 * selectData, and finally deleted by path.
 */
package com.peltalin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The editor's media library: saved items are found by path, collected and removed again. */
@RunWith(RobolectricTestRunner.class)
public class DBDaoTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Emptied first, so the counts below see only this test's item.
        DBDao.INSTANCE.deleteAllData();
    }

    @Test
    public void savedItemIsCollectedAndDeletedByPath() {
        VideoPhotos clip = new VideoPhotos();
        clip.setPhotoVideoPath("/sdcard/clip.mp4");
        clip.setType("1");
        clip.setIsCollect("0");
        clip.setDurring(90500L);
        DBDao.INSTANCE.saveAllData(Collections.singletonList(clip));
        assertTrue(DBDao.INSTANCE.selectIsExists4j("/sdcard/clip.mp4"));
        // Saved with isCollect 0, the item is not among the collected ones yet.
        assertEquals(0, DBDao.INSTANCE.selectCollect("1").size());

        // Called with 1 on the item's path; afterwards selectCollect("1") finds it.
        DBDao.INSTANCE.updateItem("/sdcard/clip.mp4", "1");
        List<VideoPhotos> collected = DBDao.INSTANCE.selectCollect("1");
        assertEquals(1, collected.size());
        // durring comes back as the same long, 90500.
        assertEquals(90500L, collected.get(0).getDurring());
        // selectData("1") finds the item by its type, 1.
        assertEquals("1", DBDao.INSTANCE.selectData("1").get(0).getType());

        DBDao.INSTANCE.deletePathData("/sdcard/clip.mp4");
        assertFalse(DBDao.INSTANCE.selectIsExists4j("/sdcard/clip.mp4"));
    }
}
