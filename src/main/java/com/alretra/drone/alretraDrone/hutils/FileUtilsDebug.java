/*
 * Appends debug text to files. writeLogs stamps each entry and appends it to logs.txt under the
 * debug log folder, using a new background thread for each call. appendText appends raw content to
 * any named file on the caller's thread. Both open files in append mode, so existing content is
 * kept, and both print failures instead of throwing them.
 */
package com.alretra.drone.alretraDrone.hutils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtilsDebug {
    static String filePath =Constants.DEBUG_LOGS;
    static String filePathT =Constants.DEBUG_LOGS+"/logs.txt";
    public static void writeLogs(String conent){
        // Each call starts its own thread, so entries from calls made close together may land in
        // the file in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedWriter writer = null;
                try {
                    //根据前面生成的filepath和filename生成文件logs.txt
                    File file = new File(filePathT);
                    // When logs.txt is missing, the folder is created first; opening the append
                    // stream below then creates the file itself.
                    if (!file.exists()) {
                        /**如果logs.txt存放的路径中父目录不存在则先创建父级目录**/
                        new File(filePath).mkdirs();
                        file = new File(filePath + "/logs.txt");
                        LogX.e(" dir not exists, create it ...");
                    }
                    //以append的方式写内容
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePathT,true)));
                    // 获取当前日期和时间
                    String currentDateAndTime = new SimpleDateFormat("dd-HH:mm:ss").format(new Date());
                    // Each line is epoch milliseconds, a space, the day and time as dd-HH:mm:ss, a
                    // colon, then the content; e.g. content "ok" at 14:03:09 on day 5 gives
                    // "<millis> 05-14:03:09:ok".
                    writer.write(System.currentTimeMillis()+" "+currentDateAndTime+":"+conent+ "\n");

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //将缓存对象writer关闭
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }
    /**
     * Writes on the calling thread with the platform default encoding; nothing is inserted between
     * calls, so content must carry its own line breaks.
     */
    public static void appendText(String fileName, String content) {
        try {
            FileWriter fw = new FileWriter(fileName, true);
            fw.write(content);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
