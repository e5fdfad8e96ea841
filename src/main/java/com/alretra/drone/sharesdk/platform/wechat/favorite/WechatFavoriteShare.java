/*
 * Shares text, images, music, video, web pages and files to the WechatFavorite platform through
 * ShareSDK, with one method per content type. Each method builds a new ShareParams from the
 * ResourcesManager. Plain fields are copied as given, and the image URL and path are copied only
 * when non-empty. Image data comes from the supplied bitmap or else the bundled alretra_photo_bg
 * drawable. The share type, the Activity and the constructor's listener are then set, and share()
 * is called last with no client check in front of it.
 */
package com.alretra.drone.sharesdk.platform.wechat.favorite;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

public class WechatFavoriteShare {

    /**
     * Attached to the platform before every share() call, so all six share methods report to this
     * one listener.
     */
    private PlatformActionListener platformActionListener;

    public WechatFavoriteShare(PlatformActionListener mListener) {
        platformActionListener = mListener;
        ShareUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * Sends a SHARE_TEXT request that still carries any image URL, path and bitmap, including the
     * default drawable when no bitmap is given.
     */
    public void shareText(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        sp.setUrl(resourcesManager.getUrl());
        // For example, when getImageUrl() returns "" or null the image URL stays unset, while a
        // non-empty image path is still copied below.
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        // A null bitmap makes the method decode the bundled drawable through
        // mContext.getResources(), so mContext must be non-null even before setActivity runs.
        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        sp.setShareType(Platform.SHARE_TEXT);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        // The listener goes on the platform before share(), so the callbacks for this request
        // reach platformActionListener.
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);

    }


    /**
     * Built like shareText except for SHARE_IMAGE; the text, title and link URL are sent with the
     * image.
     */
    public void shareImage(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        sp.setUrl(resourcesManager.getUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }

    public void shareMusic(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());  //标题
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        // The link URL and the music file URL go out together with SHARE_MUSIC; getMusicUrl() is
        // read only by this method.
        sp.setUrl(resourcesManager.getUrl());   // 自己定义的网址链接
        sp.setMusicUrl(resourcesManager.getMusicUrl());// 音乐文件
        sp.setShareType(Platform.SHARE_MUSIC);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }


    public void shareVideo(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        sp.setUrl(resourcesManager.getUrl());
        // The video is passed both as a file path and as a content Uri, each copied as given even
        // when null.
        sp.setFilePath(resourcesManager.getFilePath());
        sp.setVideoUri(resourcesManager.getUri());
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        sp.setShareType(Platform.SHARE_VIDEO);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }

    public void shareWebpager(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // A file path is set on the web page share too, alongside the page URL below.
        sp.setFilePath(resourcesManager.getFilePath());
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        // The description from getDescription() is passed through setLinkedinDescription; this is
        // the only method here that reads getDescription().
        sp.setLinkedinDescription(resourcesManager.getDescription());
        sp.setUrl(resourcesManager.getUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }


    /**
     * Sends SHARE_FILE with the path from getFilePath(). Unlike shareVideo, no Uri is set, so the
     * path is the only file source given.
     */
    public void shareFile(Activity mContext, ResourcesManager resourcesManager) {
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setFilePath(resourcesManager.getFilePath());
        sp.setUrl(resourcesManager.getUrl());
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        // The text, title, links and image data set above all go out with the file share.
        sp.setShareType(Platform.SHARE_FILE);
        sp.setActivity(mContext);
        wechat.SSOSetting(true);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }
}
