/*
 * Builds a ShareSDK Platform.ShareParams for the WeChat friends platform from a ResourcesManager
 * and passes it to Platform.share, with one public method per share type. Each method fetches the
 * platform by Wechat.NAME, copies text, title and URLs, adds image sources, sets the share type
 * and the activity, turns on SSOSetting, attaches the constructor's listener and then calls share.
 * The listener is the only state kept across calls, so every share from one instance reports to
 * the same callback. Every method except shareWebpager copies the image URL and path only when
 * they are non-empty and falls back to a bundled drawable when no bitmap is supplied.
 */
package com.alretra.drone.sharesdk.platform.wechat.friends;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

/**
 * 微信分享
 */
public class WechatShare {


    /**
     * Callback attached to the platform right before each share. It is set once in the constructor
     * and never replaced, so all results from this instance arrive at the same listener.
     */
    private PlatformActionListener platformActionListener;

    public WechatShare(PlatformActionListener mListener) {

        this.platformActionListener = mListener;

        ShareUtils.isAppInstalled("com.tencent.mm");
    }

    public void shareText(Activity activity, ResourcesManager res) {

        // A new ShareParams is built on each call, so no field carries over from an earlier share.
        // The platform object is looked up again every time.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());
        params.setUrl(res.getUrl());

        // TextUtils.isEmpty is true for both null and "", so such values are skipped and the field
        // stays unset. For example, an image URL of "" with an image path of "/sdcard/a.jpg" sends
        // only the path.
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        // Image data is always set. When the caller supplies no bitmap, the bundled
        // alretra_photo_bg drawable is decoded on each call and used instead.
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        // Even with the text type, the image URL, path and data set above are still part of the
        // params.
        params.setShareType(Platform.SHARE_TEXT);
        params.setActivity(activity);//假如是使用微信平台进行SSO，在微信4.0以上版本中，需要使用该参数进行返回。

        plat.SSOSetting(true);
        // The listener has to be in place before share runs, because share starts the operation
        // whose outcome the listener reports.
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Copies the same fields as shareText and falls back to the same image. Only the share type
     * differs.
     */
    public void shareImage(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());
        params.setText(res.getText());
        params.setUrl(res.getUrl());

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setShareType(Platform.SHARE_IMAGE);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Adds a music URL to the common fields. Here the page URL is set after the image data, but
     * the params are only passed on once share is called.
     */
    public void shareMusic(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        // The music URL is copied as is, with no empty check, unlike the image URL and path.
        params.setMusicUrl(res.getMusicUrl());

        params.setUrl(res.getUrl());

        params.setShareType(Platform.SHARE_MUSIC);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Passes both a file path and a video URI from res, alongside the common text, URL and image
     * fields.
     */
    public void shareVideo(Activity activity, ResourcesManager res) {

        // 分享视频
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接
        params.setUrl(res.getUrl());

        // The file path and video URI are copied even when null or empty. Only the image fields
        // get empty checks.
        params.setFilePath(res.getFilePath());

        params.setVideoUri(res.getUri());

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setShareType(Platform.SHARE_VIDEO);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Unlike the other methods in this class, this one sets no image path or bitmap and copies the
     * image URL without an empty check, so the bundled drawable is never attached.
     */
    public void shareWebpager(Activity activity, ResourcesManager res) {

        // 分享网页
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());

        // The description from res goes through setLinkedinDescription, the only place in this
        // class that uses res.getDescription().
        params.setLinkedinDescription(res.getDescription());
        params.setUrl(res.getUrl());
        params.setImageUrl(res.getImageUrl());

        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Copies the file path and click URL along with the common fields, then uses the raw share
     * type 7 instead of a Platform constant. In this method the activity is set before the share
     * type.
     */
    public void shareApps(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setFilePath(res.getFilePath());//路径

        params.setUrl(res.getUrl());//点击跳转路径

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接
        // The extra info is the fixed literal "extInfo", not a value taken from res.
        params.setExtInfo("extInfo");//仅仅适用于微信

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setActivity(activity);

        params.setShareType(7);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Uses the raw share type 8. The file path is taken from res.getFilePath(), and the image
     * path from res.getImagePath() is used only for the image.
     */
    public void shareFile(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        // The file path is passed as is, even when null or empty, unlike the image fields further
        // down.
        params.setFilePath(res.getFilePath());//路径

        params.setUrl(res.getUrl());//点击跳转路径

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setShareType(8);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Fills the same text, URL and image fields as shareText, but with the raw share type 9.
     */
    public void shareEmoji(Activity activity,ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接
        params.setUrl(res.getUrl());

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setShareType(9);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Fills only the common text, URL and image fields, with the bitmap fallback, and then sets
     * the raw share type 11.
     */
    public void shareMiniProgram(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());
        params.setUrl(res.getUrl());

        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setActivity(activity);

        params.setShareType(11);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }
}
