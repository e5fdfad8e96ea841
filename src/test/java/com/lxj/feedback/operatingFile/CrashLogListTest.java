/*
 * Checks GetSuggestList.getFileMessage against the crash folder. The first test makes CrashHandler
 * write a log by passing an exception to the default handler after init. The second puts a crash
 * file next to a subfolder. The default handler is swapped for a no-op and restored around the
 * first test. The second test's file and folder are deleted in finally, so later tests find the
 * folder as it was.
 */
package com.lxj.feedback.operatingFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.lxj.feedback.SystemErrorTest.CrashHandler;
import com.lxj.feedback.helper.WXMessage;
import com.lxj.feedback.utils.Configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/** A crash is written to the system-error folder and listed by the feedback's error list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashLogListTest.TestApplication.class)
public class CrashLogListTest {

    /** The library's application, without its exit on terminate (Robolectric terminates it after each test). */
    public static class TestApplication extends BaseApplication {
        @Override
        public void onTerminate() {
        }
    }

    @Test
    public void uncaughtCrashIsListedWithItsStackTrace() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A no-op handler is installed before init, so if CrashHandler passes the exception on to
        // the handler it replaced, nothing ends the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> { });
        try {
            // After init the default handler is CrashHandler's. Calling it directly records a
            // crash for this thread without throwing anything.
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("gimbal lost"));

            List<WXMessage> list = new GetSuggestList().getFileMessage();
            assertEquals(1, list.size());
            // The crash file's title ends with -crash.txt.
            assertTrue(list.get(0).getTitle().endsWith("-crash.txt"));
            // ReadTxtFile returns the file's text, which must carry the exception's message.
            assertTrue(GetSuggestList.ReadTxtFile(list.get(0).getFilePath()).contains("gimbal lost"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void crashLogsAreListedWhenTheFolderHoldsASubfolder() throws Exception {
        File dir = new File(Configure.getLogCatPath());
        File old = new File(dir, "old");
        File crash = new File(dir, "2026-12-14-crash.txt");
        old.mkdirs();
        try {
            try (FileWriter w = new FileWriter(crash)) {
                w.write("java.lang.IllegalStateException: gimbal lost");
            }

            // Only the titles are gathered, so the checks below don't depend on list order.
            List<String> titles = new ArrayList<>();
            for (WXMessage message : new GetSuggestList().getFileMessage()) {
                titles.add(message.getTitle());
            }
            assertTrue(titles.contains("2026-12-14-crash.txt"));
            // The subfolder is not listed, and its presence does not stop the crash file from
            // being listed.
            assertFalse(titles.contains("old"));
        } finally {
            crash.delete();
            old.delete();
        }
    }
}
