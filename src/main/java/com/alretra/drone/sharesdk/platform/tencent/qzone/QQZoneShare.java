/*
 * Builds ShareSDK share requests for the QZone platform, in the same pattern as the QQ sharing
 * class. Each method copies content into a fresh ShareParams and picks a share type, then sets the
 * activity, turns SSO on, attaches the constructor's listener and calls share. The text, web page,
 * image and video shares read a ResourcesManager and always set image data, falling back to the
 * bundled background drawable. The mini program share reads an existing ShareParams and sends a
 * single image source, either a URL or a local file. The listener is the only shared state, so all
 * callbacks from one instance go to it.
 */
package com.alretra.drone.sharesdk.platform.tencent.qzone;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

public class QQZoneShare {

    /**
     * Set once by the constructor and attached to the QZone platform again on every share call.
     */
    private PlatformActionListener platformActionListener;

    public QQZoneShare(PlatformActionListener mListener) {
        //初始化PlatformActionListener监听
        platformActionListener = mListener;

        // Passes ShareUtils.isValidClient the same QQ client package list that the QQ sharer uses;
        // the constructor does not keep the result.
        ShareUtils.isValidClient(new String[]{"com.tencent.mobileqq",
                "com.tencent.mobileqqi",
                "com.tencent.qqlite",
                "com.tencent.minihd.qq",
                "com.tencent.tim"});
    }

    /**
     * 分享文本
     *
     * @param activity
     * @param res
     */
    public void shareText(Activity activity, ResourcesManager res) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        ShareParams sp = new ShareParams();
        sp.setText(res.getText());
        /**iMsg*/
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        // The site name and site URL are passed through unchanged; this text share and the web
        // page share both set them.
        sp.setSite(res.getSite());
        sp.setSiteUrl(res.getSiteUrl());
        sp.setUrl(res.getUrl());
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        //imgPath
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        //imgBmp
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            sp.setImageData(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg));
        }
        // Although the share type is text, the image URL, path and data set above are still sent
        // with the request.
        sp.setShareType(Platform.SHARE_TEXT);
        sp.setActivity(activity);
        qzone.SSOSetting(true);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qzone.share(sp);
    }

    /**
     * 分享图文
     *
     * @param activity
     * @param res
     */
    public void shareWebPager(Activity activity, ResourcesManager res) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        ShareParams sp = new ShareParams();
        sp.setText(res.getText());
        /**iMsg*/
        sp.setTitle(res.getTitle());
        sp.setUrl(res.getUrl());
        sp.setTitleUrl(res.getTitleUrl());
        // As in the QQ web page share, the description goes into the LinkedIn description field.
        sp.setLinkedinDescription(res.getDescription());
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        //imgPath
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        //imgBmp
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            sp.setImageData(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg));
        }
        // The site fields are set here, after the images; their order does not matter as long as
        // they come before share(sp).
        sp.setSite(res.getSite());
        sp.setSiteUrl(res.getSiteUrl());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setActivity(activity);
        qzone.SSOSetting(true);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qzone.share(sp);
    }


    /**
     * 分享图片
     *
     * @param activity
     * @param res
     */
    public void shareImage(Activity activity, ResourcesManager res) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        ShareParams sp = new ShareParams();
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        //imgPath
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        //imgBmp
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            sp.setImageData(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg));
        }
        // getImgArrays can hold several images, and it is set alongside the single-image fields
        // above rather than replacing them.
        sp.setImageArray(res.getImgArrays()); // 图片的url和path，支持网络图片和本地图片的混合
        sp.setText(res.getText());
        /**iMsg*/
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        /** 只在网络图片时可用，值为true时，表示经过QQ空间分享以后能够在腾讯微博显示 */
        sp.setShareTencentWeibo(false);
        sp.setUrl(res.getUrl());
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(activity);
        qzone.SSOSetting(true);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qzone.share(sp);
    }


    /**
     * 分享视频
     *
     * @param activity
     * @param res
     */
    public void shareVideo(Activity activity, ResourcesManager res) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        ShareParams sp = new ShareParams();
        // The file path, video URI and URL are copied without checks, so empty or null values
        // reach ShareParams as they are.
        sp.setFilePath(res.getFilePath());
        sp.setVideoUri(res.getUri());
        sp.setUrl(res.getUrl());

        sp.setText(res.getText());
        /**iMsg*/
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        //imgPath
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        }
        //imgBmp
        if (res.getImageBmp() != null) {
            sp.setImageData(res.getImageBmp());
        } else {
            sp.setImageData(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg));
        }
        sp.setShareType(Platform.SHARE_VIDEO);
        sp.setActivity(activity);
        qzone.SSOSetting(true);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qzone.share(sp);
    }

    /**
     * This differs from the QQ version: an image URL excludes any image path, so at most one image
     * source is sent. The mini program fields are copied unchanged from the caller's ShareParams.
     */
    public void shareQQMiniProgram(Activity activity, ShareParams res) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        ShareParams sp = new ShareParams();
        sp.setText(res.getText());
        /**iMsg*/
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        sp.setUrl(res.getUrl());
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        } else if (TextUtils.isEmpty(res.getImagePath())) { // 不使用imageUrl时 必须传本地储存图片
            // The saved drawable must end up at getPicDir plus alretra_photo_bg.JPEG, because that
            // is the path set on the next line. It is rewritten on each call.
            FileUtil.saveBitmap(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg), "alretra_photo_bg");
            sp.setImagePath(FileUtil.getPicDir(activity)+"alretra_photo_bg.JPEG");
        }else{
            sp.setImagePath(res.getImagePath());
        }
        // The share type is the raw value 15, the same as in the QQ mini program share, not a
        // named constant.
        sp.setShareType(15);
        sp.setQQMiniProgramAppid(res.getQQMiniProgramAppid());
        sp.setQQMiniProgramPath(res.getQQMiniProgramPath());
        sp.setQQMiniProgramType(res.getQQMiniProgramType());
        sp.setActivity(activity);
        qzone.SSOSetting(true);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qzone.share(sp);
    }



}
