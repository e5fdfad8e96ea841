/*
 * Defines the storage path strings used by the video and photo editing code. Some paths sit under
 * the shared external storage root from Environment, others under the app's
 * getExternalFilesDir("alretra2") directory. Two values name m4a files inside tempMovie rather
 * than directories. sdcardMusicPath is built from ALRETRA_VIDEO_ADD_MOVIE_TEMP, so it must stay
 * declared after that field. All fields are public and non-final, so any caller can reassign them.
 */
package com.priroLin.utils;

import android.os.Environment;

import com.alretra.drone.AlretraDroneApplication;

/**
 * Storage paths, each ending in "/". These are static fields, so they are built when the class
 * loads, and those using AlretraDroneApplication need its instance to exist by then.
 */
public class CutConstants {
    /**
     * Resolves to the same directory as ALRETRA_CROP_IMAGE, so files written through either name
     * end up side by side.
     */
    public static String ALRETRA_SOURCE_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/share/";//源文件
    /**
     * getExternalFilesDir returns a File, which string concatenation turns into its path without a
     * trailing slash, which is why the literal begins with one.
     */
    public static String ALRETRA_CROP_PATH = AlretraDroneApplication
            .getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/cutVideo/";//原视频裁剪的目录
    /**
     * 图片裁剪路径(源文件)
     */
    public static String ALRETRA_CROP_IMAGE_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/data/alretra/cutImage/";
    /**
     * 图片裁剪路径(源文件)
     */
    public static String ALRETRA_CROP_IMAGE = Environment.getExternalStorageDirectory()
            .getPath() + "/data/alretra/share/";
    /**
     * 合成视频项的缩略图的存储目录
     */
    public static String ALRETRA_VIDEO_ITEM_IMAGE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Alretra/thumbnail/";

    /**
     * 电影拼接剪辑等临时文件夹
     */
    public static String ALRETRA_VIDEO_ADD_MOVIE_TEMP = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Alretra/tempMovie/";

    /**
     * 裁剪音乐临时文件
     */
    public static String ALRETRA_VIDEO_ADD_MUSIC_CUT_TEMP_MUSIC_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Alretra/tempMovie/" + "cutTempMusic.m4a";

    /**
     * 合并音乐临时文件
     */
    public static String ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Alretra/tempMovie/" + "addTempMusic.m4a";

    /**
     * 音乐存储目录(带/)
     */
    public static String sdcardMusicPath = ALRETRA_VIDEO_ADD_MOVIE_TEMP + "music/";

    /**
     * 我的创作路径(图片、视频)
     */
    public static String ALRETRA_CROP_MY_CREATE = AlretraDroneApplication
            .getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/myCreate/";

    /**
     * 原相片
     */
    public static String ALRETRA_CROP_ORIGIN_PIC = AlretraDroneApplication
            .getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/originPic/";


    /**
     * Shares the app-specific root with ALRETRA_CROP_ORIGIN_PIC and differs only in the last
     * segment; each of these fields calls getExternalFilesDir again as the class loads.
     */
    public static String ALRETRA_CROP_ORIGIN_VIDEO = AlretraDroneApplication
            .getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/originVideo/";

    /**
     * Directories under DownLoad/Alretra used for pictures and videos.
     */
    public static String OLD_ALRETRA_PIC = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/pic/";
    /**
     * Same DownLoad/Alretra parent as OLD_ALRETRA_PIC, differing only in the last segment; both
     * sit under the shared storage root, not the app-specific one.
     */
    public static String OLD_ALRETRA_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/video/";


    /**
     * Lives under the app-specific root and is separate from sdcardMusicPath, which sits under the
     * shared tempMovie directory.
     */
    public static String ALRETRA_CROP_SELECT_MUSIC = AlretraDroneApplication
            .getInstance().getExternalFilesDir("alretra2") + "/data/alretra/selectMusic/";

    /**
     * 下载的apk路径
     */
    public static String ALRETRA_DOWNLOAD_APK_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/downloadapk/";

    /**
     * 旧版本的log目录
     */
    public static String oldrecordFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/oldtxtlog/";

    /**
     * Like the other directory values, it ends in a slash so callers can append a file name
     * directly.
     */
    public static String ALRETRA_MUST_WATER_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2")
            + "/data/alretra/mustWaPrint/";


}
