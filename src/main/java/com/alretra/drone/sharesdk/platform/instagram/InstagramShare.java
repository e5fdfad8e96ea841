/*
 * Shares text, an image or a video to the Instagram platform through ShareSDK, building parameters
 * from a ResourcesManager. All three methods fill the text, title and links, add the image URL and
 * path only when they are non-empty, and always set image data, with a bundled drawable as the
 * fallback. Each then attaches the listener from construction and calls share. They differ in
 * share type, and video also carries the file path and video URI. None of them catches exceptions,
 * so anything thrown here reaches the caller.
 */
package com.alretra.drone.sharesdk.platform.instagram;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

public class InstagramShare {

    /**
     * Receives share outcomes; it is set on the platform before every share call in this class.
     */
    private PlatformActionListener platformActionListener;

    public InstagramShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
        ShareUtils.isAppInstalled("com.instagram.android");
    }

    /**
     * 分享文字
     *
     * @param activity
     * @param res
     */
    public void shareText(final Activity activity, ResourcesManager res) {
        // Even though this is a text share, an image is still attached: the caller's bitmap or the
        // placeholder.
        Platform platform = ShareSDK.getPlatform(Instagram.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setUrl(res.getUrl());
        sp.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg);
            sp.setImageData(bmp);
        }
        sp.setShareType(13);
        sp.setActivity(activity);
        // The listener is attached before share so that the outcome of this call is reported to
        // it.
        platform.SSOSetting(true);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }


    /**
     * 分享图片
     *
     * @param activity
     * @param res
     */
    public void shareImage(final Activity activity, final ResourcesManager res) {

        Platform platform = ShareSDK.getPlatform(Instagram.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setUrl(res.getUrl());
        sp.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        // Image data is never left unset; when no bitmap is provided, the drawable is decoded
        // again on each call.
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg);
            sp.setImageData(bmp);
        }
        sp.setShareType(Instagram.SHARE_IMAGE);
        sp.setActivity(activity);
        platform.SSOSetting(true);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }

    /**
     * The video share adds the file path and video URI to the fields that the image share sets.
     */
    public void shareVideo(final Activity activity, ResourcesManager res) {
        Platform platform = ShareSDK.getPlatform(Instagram.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setFilePath(res.getFilePath());
        sp.setUrl(res.getUrl());
        sp.setVideoUri(res.getUri());
        sp.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        // Null or empty paths are skipped, so no blank path is passed to the platform.
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());// 图片本地路径
        }
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());// Bitmap
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg);
            sp.setImageData(bmp);
        }
        sp.setShareType(Instagram.SHARE_VIDEO);
        sp.setActivity(activity);
        platform.SSOSetting(true);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }
}
