/*
 * Builds ShareSDK share requests for the Tiktok platform from a ResourcesManager and sends them,
 * with outcomes going to the listener given at construction. Each method gets the platform and
 * copies text, title, links and the optional image fields into a fresh ShareParams. It then sets
 * the share type and Activity, attaches the listener and calls share() last. No installed-client
 * check is made before sharing.
 */
package com.alretra.drone.sharesdk.platform.tiktok;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tiktok.Tiktok;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;

public class TiktokShare {

    /**
     * Callback shared by both share methods. It is set once in the constructor and attached to the
     * platform again on every share.
     */
    private PlatformActionListener platformActionListener;

    public TiktokShare(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void shareVideo(Activity mContext, ResourcesManager resourcesManager) {

        Platform tt = ShareSDK.getPlatform(Tiktok.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The video source is passed both as a file path and as a content Uri, each copied as
        // given even when null.
        sp.setFilePath(resourcesManager.getFilePath());
        sp.setUrl(resourcesManager.getUrl());
        sp.setVideoUri(resourcesManager.getUri());
        sp.setText(resourcesManager.getText());
        sp.setTitle(resourcesManager.getTitle());
        sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
        // TextUtils.isEmpty treats null and "" alike, so an image URL of "" is left unset rather
        // than sent; the image path below follows the same rule.
        if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
            sp.setImageUrl(resourcesManager.getImageUrl());
        if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
            sp.setImagePath(resourcesManager.getImagePath());

        // Image data is always set: if no bitmap is supplied, the bundled alretra_photo_bg drawable
        // is decoded and used instead. This decode needs mContext, so a null Activity fails here.
        if (resourcesManager.getImageBmp() != null)
            sp.setImageData(resourcesManager.getImageBmp());
        else
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
        sp.setShareType(Platform.SHARE_VIDEO);
        sp.setActivity(mContext);
        tt.SSOSetting(true);
        // The listener is attached before share(), so the callbacks for this request reach the
        // constructor's listener.
        tt.setPlatformActionListener(platformActionListener);
        tt.share(sp);
    }

    public void shareImage(Activity mContext, ResourcesManager resourcesManager) {
        Platform tt = ShareSDK.getPlatform(Tiktok.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Unlike shareVideo, no file path or video Uri is set; the image fields below and
        // SHARE_IMAGE carry the content.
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
        // The text, title and link URL set above travel with the image share as well.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(mContext);
        tt.SSOSetting(true);
        tt.setPlatformActionListener(platformActionListener);
        tt.share(sp);
    }
}
