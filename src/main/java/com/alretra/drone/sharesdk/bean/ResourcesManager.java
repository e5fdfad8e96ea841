/*
 * Carries one share request for the share panel: the platform name, a share-kind code and the
 * content fields. Only platform and titleUrl have setters in this class; the other fields are
 * exposed through getters alone.
 */
package com.alretra.drone.sharesdk.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import org.json.JSONObject;

import cn.sharesdk.framework.Platform;

/**
 * What the share panel shares and where: the platform, the kind of share (platformType) and the
 * text, links, image, file or video handed to the platform.
 */
public class ResourcesManager {
    private String platform; // the platform's NAME (Wechat.NAME, ...)
    private int platformType; // what is shared: 1 text, 2 image, 4 web page, 5 music, 6 video, 7 app message, 8 file, 9 emoji, 11 mini program, 14 link card, 15 QQ mini program
    /**
     * Text fields are kept exactly as given; none is checked or defaulted, so unset ones read as
     * null.
     */
    private String text;
    private String title;
    private String titleUrl;
    private String url;
    private String description;
    private String comment;
    /**
     * The image is held in three forms, two strings and a Bitmap, plus an array of strings; each
     * getter returns the stored object itself, and the array is not copied.
     */
    private String imageUrl;
    private String imagePath;
    private Bitmap imageBmp;
    private String[] imgArrays;
    private String filePath;
    private Uri uri;
    private String musicUrl;
    private String site;
    private String siteUrl;
    /**
     * latitude and longitude read 0 until set, which a caller can't tell apart from a real zero
     * coordinate.
     */
    private float latitude;
    private float longitude;
    /**
     * The three QQMiniProgram fields describe a QQ mini-program share; QQMiniProgramType reads 0
     * until set.
     */
    private String QQMiniProgramAppid;
    private String QQMiniProgramPath;
    private int QQMiniProgramType;
    private JSONObject object; // link-card data
    private Platform.ShareParams param; // share params taken as they are (link card, QQ mini program)

    /**
     * Platform name, meant to be compared against a platform's NAME constant the way
     * PlatformShareManager compares its platform argument.
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns one of the codes listed at platformType, or 0 when none was stored.
     */
    public int getPlatformType() {
        return platformType;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getImageBmp() {
        return imageBmp;
    }

    public String[] getImgArrays() {
        return imgArrays;
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getUri() {
        return uri;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getQQMiniProgramAppid() {
        return QQMiniProgramAppid;
    }

    public String getQQMiniProgramPath() {
        return QQMiniProgramPath;
    }

    public int getQQMiniProgramType() {
        return QQMiniProgramType;
    }

    public JSONObject getObject() {
        return object;
    }

    public Platform.ShareParams getParam() {
        return param;
    }
}
