/*
 * A mutable holder for one media item in a list. It keeps an id, an optional bitmap, a long date,
 * a path, a play time, a checked flag, a picture flag, a download path and two address strings,
 * and it runs no logic of its own. checkboxVisibility is static, so one value is shared by every
 * instance. A list can therefore switch checkbox display for all items at once while each item
 * keeps its own isCheck.
 */
package com.alretra.drone.share.newManager;

import android.graphics.Bitmap;

public class AirImageBean {

    private int id;
    /**
     * The setter stores the caller's Bitmap reference without copying it.
     */
    private Bitmap bitmap;
    private long date;
    private String path;
    private String playTime;
    /**
     * Selection of this item only. It is separate from the shared checkboxVisibility.
     */
    private boolean isCheck;
    public static boolean checkboxVisibility;
    /**
     * An int flag that starts at 0. This class gives no meaning to any other value.
     */
    private int isPicture=0;
    private String downloadPath;
    //smb转http后的地址
    private String smbToHttpURL;
    //创建一个字段来描述smb地址的开头路径
    private String imagePath;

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

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public static boolean isCheckboxVisibility() {
        return checkboxVisibility;
    }

    public static void setCheckboxVisibility(boolean checkboxVisibility) {
        AirImageBean.checkboxVisibility = checkboxVisibility;
    }

    /**
    * @Description:
    * 获取转换后的路径地址
    */
    public String getSmbToHttpURL() {
        return smbToHttpURL;
    }

    public void setSmbToHttpURL(String smbToHttpURL) {
        this.smbToHttpURL = smbToHttpURL;
    }

    /**
    * @Description:
    *  返回最初的路径部分
    */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
