/*
 * Collects every file under a fixed feedback folder, going down through subfolders, and uploads
 * each one on a background thread through HttpRequestUtil.uploadFile as a text/plain form part
 * named "xmlfile". The collected files live in the shared mFileList, which both getFile and the
 * upload thread use. DeleteDir empties the same folder.
 */
package com.lxj.feedback.upload;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lxj.feedback.operatingFile.FormFile;
import com.lxj.feedback.operatingFile.HttpRequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Upload {
	protected static final String TAG = "Upload";
	Context context; // 上下文
	Activity activity;
	List<File> mFileList = new ArrayList<File>(); // 获取到的文件列表
	
	/**
	 * Root folder that getFile scans and DeleteDir empties; the path is relative, so java.io.File
	 * resolves it against the process working directory.
	 */
	File file = new File("mnt/sdcard/hubsandata/FeedBack"); // 文件夹
	
	public Upload( Context context) {
		this.context = context;
	}
	
	/**
	 * 在日志文件夹中查找所有文件，循环直到没有文件
	 */
	public List<File> getFile() {
		return getFile(file);
	}

	// 递归收集目录及其子目录中的文件
	private List<File> getFile(File dir) {
		// listFiles returns null when dir is missing or not a folder, so the list gathered so far
		// comes back unchanged.
		File[] files = dir.listFiles();
		if (files == null) {
			return mFileList;
		}
		for (File file : files) {
			if (file.isFile()) {
				// Results pile up in mFileList, which is never cleared, so a second call appends
				// the same files again.
				mFileList.add(file);
			} else {
				getFile(file);
			}
		}
		return mFileList;
	}
	
	/**
	 * 上传文件
	 */
	public void UploadForFiles() {
		new Thread() {  // 开启一个线程用来上传
			public void run() {
				// Scanning runs only while external storage is mounted; otherwise the thread just
				// logs and ends.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					mFileList = getFile();
					for (File file : mFileList) {
						if (file.exists()) {
							FormFile formfile = new FormFile(file.getName(),
									file, "xmlfile", "text/plain");
							try {
								if (HttpRequestUtil.uploadFile("the  url  of  download road",
										null, formfile)) {
									Log.i(TAG, "文件上传成功");
								} else {
									Log.i(TAG, "文件上传失败");
								}

							} catch (Exception e) {
								// A failed upload is only printed, and the loop goes on with the
								// next file.
								e.printStackTrace();
							}
						} else {
							Log.i(TAG, "文件不存在");
						}
					}
				} else {
					Log.i(TAG, "SDCARD不存在");
				}
			}
		}.start();
	}

	/**
	 * 删除文件
	 */
	public void DeleteFile(File file) {
		if (!file.exists())
			return;
		if (file.isFile()) {
			file.delete();
		}
	}

	/**
	 * 删除日志文件夹下的所有日志文件
	 * 
	 */
	public void DeleteDir() {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				return;
			} else {
				// Only plain files directly inside the folder are removed; subfolders and their
				// contents stay.
				for (File files2 : files) {
					DeleteFile(files2);
				}
			}
		}
	}

}
