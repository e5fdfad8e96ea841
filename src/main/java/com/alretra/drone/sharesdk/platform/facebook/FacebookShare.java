/*
 * Sends image, video or web-page shares to the Facebook platform through ShareSDK, filling
 * parameters from a ResourcesManager. The image URL and path are set only when non-empty, and
 * image data is always set, using a bundled drawable when no bitmap is given. Each method handles
 * isClientValid differently: image shares move to a background thread when the client is valid,
 * video shares are refused when it is not, and web-page shares do not check it. Every method
 * catches Throwable and logs it, and on the calling thread also shows its message as a toast.
 */
package com.alretra.drone.sharesdk.platform.facebook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

/**
 * @Description: 分享到FaceBook
 */
public class FacebookShare {

    /**
     * Receives the share outcome; it is attached to the platform right before each share call.
     */
    private PlatformActionListener platformActionListener;


    public FacebookShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
        ShareUtils.isAppInstalled("com.facebook.katana");
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param res
     */
    public void shareImage(final Activity activity, final ResourcesManager res) {
        // The outer catch covers only work done on the calling thread; failures inside the
        // background thread are caught there and only logged, with no toast.
        try {
            final Platform platform = ShareSDK.getPlatform(Facebook.NAME);
            if (platform.isClientValid()) {
                // With a valid client, building the parameters (including any bitmap decode) and
                // the share call run on a new thread, so this method returns before sharing
                // starts.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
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
                            sp.setShareType(Facebook.SHARE_IMAGE);
                            sp.setActivity(activity);
                            platform.SSOSetting(true);
                            platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                            platform.share(sp);
                        } catch (Throwable e) {
                            LogX.e("ShareSDK catch:  " + e);
                        }

                    }
                }.start();
            } else {
                // Without a valid client, the same parameters are built and shared synchronously
                // on the caller's thread.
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
                platform.SSOSetting(true);
                platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                platform.share(sp);
            }
        } catch (Throwable e) {
            LogX.e("ShareSDK FacebookShare shareImage catch: "+e);
            ToastUitl.showShort(e.getMessage());
        }

    }

    /**
     * 分享视频
     *
     * @param activity
     * @param res
     */
    public void shareVideo(Activity activity, ResourcesManager res) {
        try {
            Platform platform = ShareSDK.getPlatform(Facebook.NAME);

            // Video sharing needs a valid client; otherwise a fixed English toast says web sharing
            // cannot send video, and nothing is shared.
            if (platform.isClientValid()) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(res.getText());
                sp.setTitle(res.getTitle());
                // The video is passed both as a URI and as a file path, and the image fields are
                // filled as in the image share.
                sp.setVideoUri(res.getUri());
                sp.setFilePath(res.getFilePath());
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
                sp.setShareType(Facebook.SHARE_VIDEO);
                sp.setActivity(activity);
                platform.SSOSetting(true);
                platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                platform.share(sp);
            } else {
                ToastUitl.showShort("Web Share not support share video");
            }
        }catch(Throwable e) {
            LogX.e("ShareSDK shareFacebookVideo catch: "+e);
            ToastUitl.showShort(e.getMessage());
        }
    }

    /**
     * 分享网页
     *
     * @param activity
     * @param res
     */
    public void shareWebPage(Activity activity, ResourcesManager res) {
        // There is no client check here, so the web-page share is attempted whether or not the
        // client is valid.
        try{
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(res.getUrl());// 链接
        sp.setText(res.getText());// 文本
        sp.setTitle(res.getTitle());// 标题
        sp.setTitleUrl(res.getTitleUrl());
        // The description goes into the setter named for LinkedIn; this is the only place in the
        // class that reads getDescription.
        sp.setLinkedinDescription(res.getDescription());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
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
        sp.setShareType(Facebook.SHARE_WEBPAGE);//设置分享内容类型
        sp.setActivity(activity);
        platform.SSOSetting(true);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
        }catch(Throwable e){
            LogX.e("ShareSDK shareWebPage catch: "+e);
            ToastUitl.showShort(e.getMessage());
        }
    }
}
