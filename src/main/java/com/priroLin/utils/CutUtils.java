/*
 * Static helpers for the editing screens: they shrink and recompress images, format seconds or
 * milliseconds as clock strings, delete files and directory trees, create directories, read the
 * current date, and list mp3 tracks from the media store as SourceMusicBean objects. The methods
 * share no state. getImage passes its decoded bitmap to compressImage, and both time formatters
 * pad each field to two digits. Methods that take a Context pass the affected paths to
 * MediaScannerConnection so the media store rescans them.
 */
package com.priroLin.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.briverel.hubsanlib.commonutils.LogX;
import com.priroLin.bean.SourceMusicBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ================================================
 * 描述：工具类
 * ================================================
 */
public class CutUtils {

    /**
     * 压缩图片
     *
     * @param imagePath 图片路径
     * @return 压缩后的图片
     */
    public static Bitmap getImage(String imagePath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取图片尺寸，不解码像素
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;// 这里设置高度为800f

        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // A sample size is chosen from the longer side only. For example, 1920x1080 gives 1920/480
        // = 4. A square image is sampled by its width.
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            // Example: 1080x2400 gives 2400/800 = 3. The decoder rounds inSampleSize down to a
            // power of two, so it actually samples by 2.
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了

        final Bitmap result = BitmapFactory.decodeFile(imagePath, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(result);
    }

    /**
     * Re-encodes as JPEG, so any transparency is lost, then decodes the last attempt into a new
     * Bitmap. Pixel dimensions stay the same and only the JPEG quality changes.
     */
    private static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Quality drops by 10 on each pass until the JPEG is at most 100 KB. If it is still too
        // big at quality 0, the loop stops there.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }

    /**
     * 秒转成分秒格式
     *
     * @param second 单位 秒
     * @return String
     */
    public static String secToTimeInt(int second) {
        String timeStr = null;
        int hour;
        int minute;
        int int_second;
        // Zero and negative inputs both give 00:00.
        if (second <= 0)
            return "00:00";
        else {
            minute = second / 60;
            // Under one hour the result is mm:ss; for example, 125 gives 02:05.
            if (minute < 60) {
                int_second = second % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(int_second);
            } else {
                // From one hour up the result is hh:mm:ss; for example, 3725 gives minute 62, hour
                // 1, minute 2 and second 5, so 01:02:05. 360000 seconds or more gives hour 100 or
                // higher and is capped at 99:59:59.
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                int_second = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(int_second);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 with a leading zero; negative values and values of 10 or more print as they
        // are.
        if (i >= 0 && i < 10){
            retStr = "0" + Integer.toString(i);
        } else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 删除文件
     *
     * @param path，此文件路径带文件名
     */
    public static void delFile(String path, Context context) {
        File file = new File(path);
        // Acts only on regular files, so a directory or a missing path is left alone. Scanning the
        // deleted path makes the media scanner re-read it, so its record matches the removal.
        if (file.isFile()) {
            file.delete();
            LogX.e("删除文件：" + path);
            MediaScannerConnection.scanFile(context, new
                    String[]{path}, null, null);
        }
        file.exists();
    }

    /**
     * 删除文件夹中的文件
     *
     * @param path，文件夹路径
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        // A missing path or a plain file returns without deleting anything.
        if (!dir.exists() || !dir.isDirectory())
            return;
        // Removes files directly and subdirectories recursively, so the directory is already empty
        // when the final delete runs; File.delete fails on a non-empty directory.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(file.getPath()); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * 判断文件存在
     *
     * @param strFile 文件路径
     * @return 文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // Any exception raised while checking, such as one caused by a null path, is reported as
        // the file not existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 创建文件夹
     *
     * @param filePath 文件夹路径
     */
    public static void creatFileDir(String filePath, Context context) {
        // An empty path does nothing. The media scan runs whenever the directory was missing,
        // whether or not mkdirs succeeded.
        if (!filePath.isEmpty()) {
            try {
                File destDir = new File(filePath);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                    MediaScannerConnection.scanFile(context, new
                            String[]{new
                            File(filePath).toString()}, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前日期
     *
     * @return yyyy-MM-dd 格式的日期
     */
    public static String getCurrentDate() {
        // The pattern includes a trailing space, so the returned string ends with a space.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        return dateFormat.format(new Date());
    }

    /**
     * 获取当前日期的时间戳，精确到秒 yyyy-MM-dd HH:mm:ss
     *
     * @return 时间戳，解析失败时为0
     */
    public static long getDateTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and then parsing back drops the milliseconds, so the result is the
            // current time truncated to whole seconds; for example, a time ending in 12345 ms ends
            // in 12000. A parse failure returns 0.
            Date date = sdf.parse(sdf.format(new Date()));
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * 读取音频文件
     *
     * @param context Context
     * @return 存在的mp3音乐列表
     */
    public static List<SourceMusicBean> getSourceMusicData(Context context) {
        List<SourceMusicBean> data = new ArrayList<>();
        Cursor c = null;
        try {
            // Rows come sorted by TITLE_KEY. An exception while reading stops the loop and returns
            // the tracks gathered so far, and the cursor is closed in finally if it was opened.
            c = context.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            while (c.moveToNext()) {
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)); // 音乐路径
                String song = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)); // 音乐标题
                String album = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)); // 专辑
                String artist = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));// 歌手
                long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));// 歌曲大小
                int durring = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));// 歌曲时常
                int id = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));// 歌曲id
                // Keeps only paths ending in lowercase mp3 or uppercase MP3, so a mixed-case
                // ending such as Mp3 is skipped. A track is also kept only if its file still
                // exists and its duration is positive.
                if (path.endsWith("mp3") || path.endsWith("MP3")) {
                    if (new File(path).exists() && durring > 0)
                        data.add(new SourceMusicBean(path, song, album, artist, size, durring, id));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }

        return data;
    }

    /**
     * 计算格式化时间
     *
     * @param millisecond 剩余时间 单位 ： 毫秒
     * @return HH:mm:ss 格式的时间
     */
    public static String caleTimeFormatStr(long millisecond) {
        //剩余秒数
        long leftSecond = millisecond / 1000;

        // Example: 3725000 ms is 3725 s, which gives h 1, m 2 and s 5, formatted as 01:02:05; any
        // part of a second is dropped.
        int h = (int) (leftSecond / 3600);
        int m = (int) (leftSecond - h * 3600) / 60;
        int s = (int) (leftSecond - h * 3600 - m * 60);

        //格式化
        String leftTimeStr = "";
        String hStr = "" + h;
        // Pads only single-digit fields, so hours of 100 or more print all their digits: 360000000
        // ms gives 100:00:00, whereas secToTimeInt caps that case at 99:59:59.
        if (hStr.length() == 1) {
            hStr = "0" + h;
        }
        String mStr = "" + m;
        if (mStr.length() == 1) {
            mStr = "0" + m;
        }
        String sStr = "" + s;
        if (sStr.length() == 1) {
            sStr = "0" + s;
        }
        leftTimeStr = hStr + ":" + mStr + ":" + sStr;

        return leftTimeStr;
    }
}
