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
        String data = format.format(new Date());
        // With "yyyy-MM-dd HH-mm-ss", chars 0-10 are "yyyy-MM-dd " and 11-18 are "HH-mm-ss";
        // removing dashes gives e.g. "20240105" + "134502".
        String day = data.substring(0, 11);
        String time = data.substring(11, 19);
        String day1 = day.replaceAll("-", "");
        String time1 = time.replaceAll("-", "");
        timeStamp = day1.trim() + time1.trim();
        // The random UUID keeps names unique when two stamps fall in the same second.
        UUID randomUUIDUtil = UUID.randomUUID();
        timeStamp += "-Exception_" + randomUUIDUtil;
        return timeStamp;
    }

}
