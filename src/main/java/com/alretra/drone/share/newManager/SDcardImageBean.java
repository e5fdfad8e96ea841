/*
 * Holds one media item for the SD-card album: id, timestamp, bitmap, path, play time, picture
 * flag, check state and thumbnail path. checkboxVisibility is static, so it is shared by every
 * instance.
 */
package com.alretra.drone.share.newManager;

import android.graphics.Bitmap;

public class SDcardImageBean {


	/**
	 * 照片id
	 */
	private int id;
	/**
	 * 添加时间
	 */
	private long date;
	/**
	 * 照片文件位图
	 */
	private Bitmap bitmap;
	/**
	 * 媒体文件路径
	 */
	private String path;
	/**
	 * 视频播放的时间
	 */
	private String playTime;

	/**
	 * 是否是照片
	 */
	private int isPicture;
	/**
	 * 是否被选中
	 */
	private boolean isCheck;
	/**
	 * 是否显示checkbox
	 */
	public static boolean checkboxVisibility;
	/**
	 * 缩略图的路径
	 */
	private String tempImageViewPath="";

	public SDcardImageBean() {
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public int getIsPicture() {
		return isPicture;
	}

	public void setIsPicture(int isPicture) {
		this.isPicture = isPicture;
	}
	public boolean isCheckboxVisibility() {
		return checkboxVisibility;
	}

	/**
	 * Writes the static field, so one call shows or hides the checkbox for every bean at once.
	 */
	public void setCheckboxVisibility(boolean checkboxVisibility) {
		SDcardImageBean.checkboxVisibility = checkboxVisibility;
	}

	public String getTempImageViewPath() {
		return tempImageViewPath;
	}

	/**
	 * tempImageViewPath starts as an empty string rather than null, so reading it before any set
	 * returns "".
	 */
	public void setTempImageViewPath(String tempImageViewPath) {
		this.tempImageViewPath = tempImageViewPath;
	}
	/**
	 * Leaves out the static checkboxVisibility and prints the bitmap through its own toString.
	 */
	@Override
	public String toString() {
		return "SDcardImageBean{" +
				"id=" + id +
				", date=" + date +
				", bitmap=" + bitmap +
				", path='" + path + '\'' +
				", playTime='" + playTime + '\'' +
				", isPicture=" + isPicture +
				", isCheck=" + isCheck +
				", tempImageViewPath='" + tempImageViewPath + '\'' +
				'}';
	}
}
