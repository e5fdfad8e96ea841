/*
 * Saves two live-view frames with FileRecord into a temporary folder, writes the record's config
 * and reads the frames back from that folder. A primary mounted storage volume is registered
 * first, and nowname is cleared before saving. Each frame comes back as
 * Utils.byteArrayCompressTobyteArray of its original bytes, so that is what the comparisons
 * expect, in saving order.
 */
package com.elnotix.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.alretra.drone.utils.Utils;
import com.elnotix.bean.RealInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Live-view frames kept with a flight record are read back from realInfo.bin in order. */
@RunWith(RobolectricTestRunner.class)
public class FileRecordTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedFramesAreReadBackInOrder() {
        // FileRecord's paths start from the phone's storage volumes; Robolectric has none until one is added.
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        FileRecord record = FileRecord.getFileRecord();
        record.nowname = "";
        // Saving is given the folder with a trailing separator; reading below gets it without one.
        String dir = folder.getRoot().getAbsolutePath() + File.separator;
        RealInfo first = new RealInfo();
        first.setBytes(new byte[]{1, 2, 3, 4, 5});
        RealInfo second = new RealInfo();
        second.setBytes(new byte[]{9, 8, 7});

        // The frames are written before the config, and reading follows both.
        record.saveRealImage(Arrays.asList(first, second), dir);
        record.saveJsonConfig2Txt(dir);
        List<RealInfo> frames = record.getFileJsonRealInfo(folder.getRoot().getAbsolutePath());

        // Two frames in, two out: nothing is merged or dropped.
        assertEquals(2, frames.size());
        assertArrayEquals(Utils.byteArrayCompressTobyteArray(first.getBytes()), frames.get(0).getBytes());
        assertArrayEquals(Utils.byteArrayCompressTobyteArray(second.getBytes()), frames.get(1).getBytes());
    }
}
