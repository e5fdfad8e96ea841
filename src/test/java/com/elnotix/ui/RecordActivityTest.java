/*
 * Writes flight files through FileRecord, then builds RecordActivity with Robolectric and reads
 * its views through waitFor rather than straight after setup. Each test first calls storage(),
 * which adds a storage volume and clears flight records, so it starts from an empty record folder.
 * Only then does the test write its files and build the screen, because the screen reads those
 * files when it is built.
 */
package com.elnotix.ui;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.file.FileRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

/** The flight records screen: a saved flight shows at the top; no flight, and a recording cut short. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void savedFlightIsShownFirst() throws Exception {
        // The head is written before the foot, both to the no-login path; the screen's address
        // view is then expected to show the foot's city.
        FileRecord files = storage();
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
        // The check waits until the address reads Lisbon, so the assertion below runs only once
        // the record has been read.
        waitFor(() -> "Lisbon".contentEquals(address.getText()));
        assertEquals("Lisbon", address.getText().toString());
    }

    /** No flight yet: the list is empty and the summary card says N/A. */
    @Test
    public void noFlightShowsAnEmptyList() throws Exception {
        storage();
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        TextView distance = activity.findViewById(R.id.RecordMainListDis);
        // N/A in the distance field shows that the summary was filled with no flight; only after
        // that is the list's row count checked.
        waitFor(() -> "N/A".contentEquals(distance.getText()));
        assertEquals(0, ((ListView) activity.findViewById(R.id.recordFlyList)).getAdapter().getCount());
    }

    /** A recording cut off mid-write (no footer, last item half written) is listed from its complete items. */
    @Test
    public void recordCutShortIsListedFromItsCompleteItems() throws Exception {
        FileRecord files = storage();
        files.saveJsonHead2Txt(new RecordHead(), FileRecord.txtrecordFilePathNoLogin);
        // Three items at 0, 60 and 120 m of summed distance, each complete when written.
        for (String dis : new String[]{"0.0", "60.0", "120.0"}) {
            RecordItem item = new RecordItem();
            item.setSumDis(dis);
            item.setSpeed("5.0");
            item.setAlt("20.0");
            item.setPlaneLAL("22.5431,114.0579");
            files.saveJsonItem2Txt(item, FileRecord.txtrecordFilePathNoLogin);
        }
        // The items file is named by the no-login path, then the nowname of the flight FileRecord
        // just started, then flyItems.txt, so this is the file the loop appended to.
        File items = new File(FileRecord.txtrecordFilePathNoLogin + files.nowname + "flyItems.txt");
        try (RandomAccessFile f = new RandomAccessFile(items, "rw")) {
            // Dropping the last 40 bytes leaves the third item incomplete, so the expected
            // distance of 60.0 m is the second item's sumDis, the last complete one.
            f.setLength(f.length() - 40);
        }

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        TextView distance = activity.findViewById(R.id.RecordMainListDis);
        // The wait ends once the field is neither empty nor N/A, which means the record has been
        // read.
        waitFor(() -> !"N/A".contentEquals(distance.getText()) && distance.getText().length() > 0);
        assertEquals("60.0 m", distance.getText().toString());
    }

    /**
     * Runs before each test's writes and returns the FileRecord instance those writes go through.
     */
    private static FileRecord storage() {
        HomeStart.addStorageVolume();
        HomeStart.noFlightRecords();
        return FileRecord.getFileRecord();
    }
}
