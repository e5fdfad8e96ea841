/*
 * Builds ShareSDK share parameters from a ResourcesManager and hands them to the Douyin platform
 * as a video or an image. Both methods fill the same text, title and link fields, add the image
 * URL and path only when they are non-empty, and always supply image data, decoding a bundled
 * drawable when the resources carry no bitmap. The listener given at construction is attached to
 * the platform before each share, so results arrive there.
 */
package com.alretra.drone.sharesdk.platform.douyin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

/**
 * 分享到抖音
 */
public class DouyinShare {

    private PlatformActionListener platformActionListener;

    public DouyinShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
        ShareUtils.isAppInstalled("com.ss.android.ugc.aweme");
    }

    /**
     * Unlike shareImage, this also passes the file path and video URI, which the image share
     * leaves unset.
     */
    public void shareVideo(Activity activity, ResourcesManager res) {
        Platform platform = ShareSDK.getPlatform(Douyin.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setFilePath(res.getFilePath());
        sp.setUrl(res.getUrl());
        sp.setVideoUri(res.getUri());
        sp.setTitleUrl(res.getTitleUrl());
        // TextUtils.isEmpty treats null and an empty string alike, so a blank URL leaves the field
        // unset instead of setting an empty value.
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        // Image data is set on every call: the caller's bitmap if there is one, otherwise a fresh
        // decode of the placeholder drawable.
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg);
            sp.setImageData(bmp);
        }
        sp.setShareType(Platform.SHARE_VIDEO);
        sp.setActivity(activity);
        // The listener and the SSO flag are set before share so that the result of this call
        // reaches platformActionListener.
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.SSOSetting(true);
        platform.share(sp);
    }


    /**
     * 分享图片
     * @param activity
     * @param res
     */
    public void shareImage(final Activity activity, final ResourcesManager res) {
        Platform platform = ShareSDK.getPlatform(Douyin.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(res.getText());// 文本
        sp.setTitle(res.getTitle());// 标题
        sp.setUrl(res.getUrl());// 链接
        sp.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());// 图片网络链接
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());// 图片本地路径
        }
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());// Bitmap
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.alretra_photo_bg);
            sp.setImageData(bmp);
        }
        sp.setShareType(Platform.SHARE_IMAGE);//设置分享内容类型
        sp.setActivity(activity);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.SSOSetting(true);
        platform.share(sp);
    }
}
