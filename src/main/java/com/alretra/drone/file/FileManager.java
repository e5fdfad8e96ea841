/*
 * Reports whether external storage is mounted, and builds a unique name from the current local
 * time with the dashes removed, followed by a random UUID.
 */
package com.alretra.drone.file;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileManager {
    public static boolean isExternalStorageAvaliable() {
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * 获得时间戳的方法
     *
     * @return 返回时间戳的字符串
     */
    public static String getTimeStamp() {
        String timeStamp;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US);
        String dateTime = format.format(new Date());
        // The formatted text is 19 characters: the first 11 hold the date and its trailing space,
        // and the next 8 hold the time.
        String day = dateTime.substring(0, 11);
        String time = dateTime.substring(11, 19);
        String dayDigits = day.replaceAll("-", "");
        String timeDigits = time.replaceAll("-", "");
        timeStamp = dayDigits.trim() + timeDigits.trim();
        UUID uniqueId = UUID.randomUUID();
        // The random UUID keeps names unique when two calls fall in the same second.
        timeStamp += "-Exception_" + uniqueId;
        return timeStamp;
    }

}
