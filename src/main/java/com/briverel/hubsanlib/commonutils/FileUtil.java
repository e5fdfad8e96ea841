/*
 * Builds per-app storage directories under the app's external files area, and offers helpers for
 * creating, copying, deleting and listing files and for recognising video URLs by suffix. Each
 * directory getter appends a fixed subfolder to getAPPChashPath, calls mkdirs and returns the path
 * string whether or not creation succeeded. Failures are mostly swallowed: IO errors are printed
 * or logged, and the method returns an empty string, false or the File object instead of throwing.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.briverel.hubsanlib.basebean.FileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    public static final String ROOT_DIR = "Android/data/";

    /**
     * Dot-prefixed extensions, unlike the dot-less TYPE_ suffixes below.
     */
    public static final String PDF = ".pdf";
    public static final String TXT = ".txt";
    public static final String LRC = ".lrc";
    public static final String MP3 = ".mp3";
    /**
     * Dot-less suffixes that isVideo compares against the end of the lowercased string, so
     * "clip.MP4" matches TYPE_MP4.
     */
    public static final String TYPE_MP4 = "mp4";
    private static final String TYPE_MKV = "mkv";
    private static final String TYPE_WEBM = "webm";
    private static final String TYPE_WMV = "wmv";
    private static final String TYPE_AVI = "avi";
    private static final String TYPE_FLV = "flv";
    private static final String TYPE_3GP = "3gp";
    private static final String TYPE_TS = "ts";
    private static final String TYPE_M3U8 = "m3u8";
    private static final String TYPE_MOV = "mov";
    private static final String TYPE_MPG = "mpg";

    /**
     * Private constructor, since only static members are used.
     */
    private FileUtil() {
    }

    /**
     * APP根目录
     */
    public static String getAPPChashPath(Context context) {
        // The result always ends in "/", so the getters append subfolder names directly.
        return context.getExternalFilesDir("alretra2") + "/data/alretra/";
    }


    /**
     * 图片缓存目录
     */
    public static String getPicDir(Context context) {
        // The same pattern is used by the getters below: append the subfolder, create it if
        // absent, and return the path even if mkdirs failed.
        String path = getAPPChashPath(context) + "Pic/";
        mkdirs(path);
        return path;
    }

    /**
     * 日志目录
     */
    public static String getLogDir(Context context) {
        String path = getAPPChashPath(context) + "Log/";
        mkdirs(path);
        return path;
    }

    /**
     * pdf目录
     */
    public static String getPdfDir(Context context) {
        String path = getAPPChashPath(context) + "pdf/";
        mkdirs(path);
        return path;
    }

    /**
     * 分享图片地址
     */
    public static String getShareDir(Context context) {
        String path = getAPPChashPath(context) + "share/";
        mkdirs(path);
        return path;
    }

    /**
     * 缓存文件目录
     */
    public static String getTempFileDir(Context context) {
        String path = getAPPChashPath(context) + "tempFile/";
        mkdirs(path);
        return path;
    }

    /**
     * 获取云台调试数据路径
     */
    public static String getPTZParameTxtDir(Context context, String sn) {
        // The base already ends with "/", so this yields a double slash, e.g.
        // ".../alretra//PTZParame/SN1/", which java.io.File normalises to a single separator.
        String path = getAPPChashPath(context) + "/PTZParame/" + sn + "/";
        mkdirs(path);
        return path;
    }

    /**
     * IT日志路径
     */
    public static String getITLogTxtDir(Context context, String subPath) {
        // subPath may contain slashes, and mkdirs then creates every nested level.
        String path = getAPPChashPath(context) + "/ITParame/" + subPath + "/";
        mkdirs(path);
        return path;
    }

    /**
     * txt文件名称
     */
    public static String getTxtFileName(String macAddr) {
        // Only appends ".txt", e.g. "AB12" gives "AB12.txt".
        return macAddr + ".txt";
    }


    /**
     * Returns the same path so calls can be chained; the mkdirs result is ignored, so a failure is
     * silent.
     */
    public static String mkdirs(String path) {
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        return path;
    }

    /**
     * Leaves an empty directory at path. If path names an existing regular file, deleteDir skips
     * it and mkdirs fails, so the file stays.
     */
    public static String mkdirsAndClear(String path) {
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        } else {
            // The directory and its contents are deleted, then the empty directory is recreated.
            deleteDir(dirs);
            dirs.mkdirs();
        }
        return path;
    }

    /**
     * Returns a File for dir/fileName, creating the directory and an empty file if they are
     * missing. An existing file keeps its content, and a failed create is only printed.
     */
    public static File saveFile(String dir, String fileName) {
        mkdirs(dir);
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns false for null or empty input and for any exception while checking; otherwise it
     * mirrors File.exists.
     */
    public static boolean fileIsExists(String strFile) {
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        boolean isExists = true;
        try {
            File f = new File(strFile);
            isExists = isFileExists(f);
            if (!isExists) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return isExists;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static boolean isFileExists(File file) {
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * @param dirName 目录名字
     */
    public static File createSDDirectory(String dirName) throws IOException {
        File file = new File(dirName);
        //判断目录是否存在
        if (!FileUtil.isFileExists(file)) {
            file.mkdirs();
        }
        return file;
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File saveBitmap(Context context, Bitmap bitmap, String picName) {
        File f = null;
        try {
            f = new File(getPicDir(context), picName + ".JPEG");
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream fos = new FileOutputStream(f);
            // Quality 100 is the highest JPEG setting Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * APP参数txt目录
     */
    public static String getAppParameTxtDir(Context context) {
        // A double slash again results here, e.g. ".../alretra//AppParame/txt/".
        String path = getAPPChashPath(context) + "/AppParame/txt/";
        mkdirs(path);
        return path;
    }


    /**
     * 递归创建文件夹
     *
     * @param dirPath 文件夹路径
     * @return 创建成功返回true, 否则返回false
     */
    public static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * 删除文件夹
     */
    public static void deleteDir(final String filePath) {
        // Works depth-first: children are deleted before their directory, because File.delete
        // fails on a non-empty directory. A path that is a plain file is left untouched.
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    if (child.isFile()) {
                        child.delete();
                    } else if (child.isDirectory()) {
                        deleteDir(child.getAbsolutePath());
                    }
                }
                // Succeeds only if every child was removed; if any child deletion failed, this
                // directory stays too.
                file.delete();
            }
        }
    }

    /**
     * 删除文件夹
     */
    public static void deleteDir(final File file) {
        // Same recursion as the String overload, but it takes a File and ignores null.
        if (file != null) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File child : files) {
                        if (child.isFile()) {
                            child.delete();
                        } else if (child.isDirectory()) {
                            deleteDir(child);
                        }
                    }
                    file.delete();
                }
            }
        }
    }


    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // Returns true only if a regular file existed and was deleted; directories are refused and
        // give false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Same check as the File overload, applied to a path string.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 判断是否视频
     */
    public static boolean isVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String str = url.toLowerCase();
        return str.endsWith(TYPE_MP4)
                || str.endsWith(TYPE_MKV)
                || str.endsWith(TYPE_WEBM)
                || str.endsWith(TYPE_WMV)
                || str.endsWith(TYPE_AVI)
                || str.endsWith(TYPE_FLV)
                || str.endsWith(TYPE_3GP)
                || str.endsWith(TYPE_TS)
                || str.endsWith(TYPE_M3U8)
                || str.endsWith(TYPE_MOV)
                || str.endsWith(TYPE_MPG);

    }

    private static final int EOF = -1;
    private final static int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * 拷贝文件
     *
     * @param inSrc     待拷贝的文件
     * @param path      要复制到的目标文件夹的路径
     * @param targetSrc 目标文件名
     */
    public static String obtainCopyFile(File inSrc, String path, String targetSrc) {
        // Copies inSrc to path/targetSrc, replacing any existing target. Returns the new file
        // path, or "" after a FileNotFoundException or IOException.
        try {
            //复制的目录不存在时，先创建
            File targetFileDir = new File(path);
            if (!targetFileDir.exists()) {
                targetFileDir.mkdirs();
            }
            // From here path names the target file rather than the folder, and it is the value
            // returned.
            path += "/" + targetSrc;
            File targetFile = new File(path);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();

            FileInputStream inputStream = new FileInputStream(inSrc);
            // The target was just recreated empty, so append mode still writes from the start.
            FileOutputStream outputStream = new FileOutputStream(targetFile, true);
            // 1 << 20 = 1,048,576 bytes, i.e. a 1 MiB copy buffer.
            int MAX_SIZE = 1 << 20;
            byte[] b = new byte[MAX_SIZE];
            int length = 0;
            // Stops when read returns -1 at end of file.
            while ((length = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, length);
            }
            inputStream.close();
            outputStream.close();
            return path;
        } catch (FileNotFoundException e) {
            LogX.e("复制文件异常:" + e.toString());
        } catch (IOException e) {
            LogX.e("复制文件异常:" + e.toString());
        }
        // The empty string tells the caller the copy failed.
        return "";
    }

    public static String getNameFromUrl(String url) {
        // With no "/", lastIndexOf gives -1 and the whole string is returned; "a/b/c.mp4" gives
        // "c.mp4".
        int lastIndex = url.lastIndexOf("/");
        return url.substring(lastIndex + 1);
    }

    /**
     * Lists the direct children of path, files and folders alike, as a FileBean holding the name
     * and absolute path, in the unspecified order listFiles returns.
     */
    public static List<FileBean> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        List<FileBean> fileBeans = new ArrayList<>();
        // listFiles returns null when path is not a directory or cannot be read, so the result is
        // then an empty list.
        if (files == null) {
            LogX.e("空目录");
            return fileBeans;
        }
        for (int i = 0; i < files.length; i++) {
            fileBeans.add(new FileBean(files[i].getName(), files[i].getAbsolutePath()));
        }
        return fileBeans;
    }
}
