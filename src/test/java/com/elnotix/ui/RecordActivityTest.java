package com.elnotix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import com.alretra.drone.R;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.file.FileRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** A flight saved on the phone shows at the top of the flight records screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void savedFlightIsShownFirst() throws Exception {
        // FileRecord's paths start from the phone's storage volumes; Robolectric has none until one is added.
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        FileRecord files = FileRecord.getFileRecord();
        RecordFoot foot = new RecordFoot();
        foot.setCity("Lisbon");
        foot.setSumDis("1234.5");
        foot.setPlaneLAL("38.7223,-9.1393");
        foot.setMaxAlt("50");
        foot.setNum("21");
        files.saveJsonHead2Txt(new RecordHead(), FileRecord.txtrecordFilePathNoLogin);
        files.saveJsonFoot2Txt(foot, FileRecord.txtrecordFilePathNoLogin);

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        TextView address = activity.findViewById(R.id.RecordMainListAddress);
        long end = System.currentTimeMillis() + 10000;
        while (!"Lisbon".contentEquals(address.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Lisbon", address.getText().toString());
    }
}
