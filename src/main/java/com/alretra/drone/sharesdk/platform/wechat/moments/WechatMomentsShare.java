/*
 * Builds ShareSDK share requests for the WeChat Moments platform, looked up by WechatMoments.NAME,
 * from a ResourcesManager, with one method each for text, image, music, video and web page. Every
 * method builds a fresh ShareParams, copies image URL and path only when they are non-empty and
 * uses a bundled drawable when no bitmap is given. It then sets the share type and the activity,
 * turns on SSOSetting, attaches the listener from the constructor and calls share. That listener
 * is the only state shared between calls.
 */
package com.alretra.drone.sharesdk.platform.wechat.moments;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

/**
 * 微信朋友圈分享
 */
public class WechatMomentsShare {

    /**
     * Set once by the constructor and attached before every share, so all five methods report to
     * the same callback.
     */
    private PlatformActionListener platformActionListener;

    public WechatMomentsShare(PlatformActionListener mListener) {

        this.platformActionListener = mListener;

        ShareUtils.isAppInstalled("com.tencent.mm");
    }

    public void shareText(Activity activity, ResourcesManager res) {

        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());
        params.setUrl(res.getUrl());

        // Null and "" both count as empty for TextUtils.isEmpty, so neither is written. A blank
        // image URL with a set image path sends only the path.
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        // Image data is never left unset. A missing bitmap falls back to the bundled
        // alretra_photo_bg drawable, which is decoded fresh on every call.
        if (null != res.getImageBmp()){
            params.setImageData(res.getImageBmp());
        }
        else {
            params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg));
        }

        params.setShareType(Platform.SHARE_TEXT);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Copies the same fields as shareText and falls back to the same drawable. Only the share type
     * differs.
     */
    public void shareImage(Activity activity, ResourcesManager res) {

        // 分享朋友圈图片
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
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

        params.setShareType(Platform.SHARE_IMAGE);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * The page URL and music URL are set after the image fields and copied without empty checks.
     */
    public void shareMusic(Activity activity, ResourcesManager res) {

        // 分享音乐
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl());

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

        params.setUrl(res.getUrl());
        params.setMusicUrl(res.getMusicUrl());
        params.setShareType(Platform.SHARE_MUSIC);
        params.setActivity(activity);

        plat.SSOSetting(true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Adds the file path and video URI from res to the common fields. Neither is checked for null
     * or empty.
     */
    public void shareVideo(Activity activity, ResourcesManager res) {

        // 分享视频
        Platform plat = ShareSDK.getPlatform( WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接
        params.setUrl(res.getUrl());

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

        plat.SSOSetting( true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }

    /**
     * Unlike the web page share on the friends platform, this one also passes a file path and
     * applies the same image checks and drawable fallback as the other methods.
     */
    public void shareWebpager(Activity activity, ResourcesManager res) {

        // 分享网页
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setTitleUrl(res.getTitleUrl()); // 标题的超链接

        // The description from res is passed through setLinkedinDescription, the only use of
        // res.getDescription() in this class.
        params.setLinkedinDescription(res.getDescription());
        params.setUrl(res.getUrl());
        params.setFilePath(res.getFilePath());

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

        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setActivity(activity);

        plat.SSOSetting( true);
        plat.setPlatformActionListener(platformActionListener);
        plat.share(params);
    }
}
