/*
 * Holds the storage paths and shared selection state that the video cutting and composing code
 * uses, as public static fields that other classes read and may reassign. The paths come in two
 * groups. One group is under public external storage, taken from Environment. The other is under
 * the app-specific external files directory "alretra2", taken from the application instance. Every
 * path ends in a slash except the two .m4a temp files.
 */
package com.alretra.drone.cut.uitls;

import android.os.Environment;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.cut.bean.HasCropBean;
import com.alretra.drone.cut.bean.MakeMovieBean;

import java.util.ArrayList;
import java.util.List;

/**
 * These initializers run once, when the class is first used. The ones built on
 * AlretraDroneApplication.getInstance() need that call to succeed at that moment. Reassigning one
 * field later does not update the fields derived from it.
 */
public class CutConstants {
	/**
	 * 用来记录选中的图片
	 */
	public static int picNamber = 0;
	/**
	 * 用来记录选中的图片的宽度
	 */
	public static int imageWidth = 0;
	/**
	 * 拍摄视频的存储地址和默认图片
	 */
	public static String ALRETRA_SOURCE_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/share/";

	/**
	 * getExternalFilesDir returns a File, so the concatenation uses its path; this directory is
	 * app-specific storage, unlike the Environment-based paths around it.
	 */
	public static String ALRETRA_CROP_PATH = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/cutVideo/";

	public static String ALRETRA_CROP_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/cutImage/";

	/**
	 * Holds the same string as ALRETRA_SOURCE_VIDEO, but each is built on its own, so reassigning
	 * one leaves the other unchanged.
	 */
	public static String ALRETRA_CROP_IMAGE = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/share/";

	/**
	 * Uses getAbsolutePath and a top-level Alretra folder rather than the data/alretra tree used
	 * above.
	 */
	public static String ALRETRA_VIDEO_ITEM_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/thumbnail/";
	public static String ALRETRA_VIDEO_ADD_MOVIE_TEMP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/tempMovie/";
	/** 存储单个视频截取后的音乐 **/
	public static String ALRETRA_VIDEO_ADD_MUSIC_CUT_TEMP_MUSIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Alretra/tempMovie/cutTempMusic.m4a";
	/** 存储被剪去开头的新音乐、存储合并视频后的合成视频(最终合成的视频) **/
	public static String ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Alretra/tempMovie/addTempMusic.m4a";

	/** 视频合成中临时存储音乐的目录 **/
	public static String sdcardMusicPath = ALRETRA_VIDEO_ADD_MOVIE_TEMP + "music/";

	/**
	 * Shared mutable lists; every class reading CutConstants sees the same instances, and entries
	 * stay until some caller clears or replaces them.
	 */
	public static List<MakeMovieBean> makeMovieBeans = new ArrayList<MakeMovieBean>();
	public static List<HasCropBean> selectListMake = new ArrayList<HasCropBean>();

	public static String ALRETRA_CROP_MY_CREATE = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/myCreate/";

	public static String ALRETRA_CROP_ORIGIN_PIC = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/originPic/";

	public static String ALRETRA_CROP_ORIGIN_VIDEO = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/originVideo/";

	/**
	 * The OLD_ paths point at a DownLoad/Alretra folder on public storage, separate from the
	 * data/alretra tree.
	 */
	public static String OLD_ALRETRA_PIC = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/pic/";
	public static String OLD_ALRETRA_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/video/";

	public static String ALRETRA_CROP_SELECT_MUSIC = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/selectMusic/";

	public static String ALRETRA_DOWNLOAD_APK_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/downloadapk/";
	/**
	 * 保存旧版的日志目录
	 */
	public static String oldrecordFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/oldtxtlog/";
	/**
	 * 保存视频,图片水印通用解决方案处理结果的文件夹
	 */
	public static String ALRETRA_MUST_WATER_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/mustWaPrint/";
}
