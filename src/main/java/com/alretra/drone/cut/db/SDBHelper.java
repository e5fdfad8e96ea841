/*
 * Holds a directory path under external storage; on first class load it polls every half second
 * until storage is mounted, then creates that directory when absent.
 */
package com.alretra.drone.cut.db;

import android.os.Environment;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;

@Deprecated
public class SDBHelper {

    public static final String DB_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "hbsDbData" + File.separator
            + SDBHelper.class.getPackage().getName();

    static {
        //检测sdcard是否可用
        while (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt ends the polling early, and the directory step below still runs
                // whatever the storage state.
                break;
            }
        }

        LogX.e("DB_DIR:" + DB_DIR);
        File file = new File(DB_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
