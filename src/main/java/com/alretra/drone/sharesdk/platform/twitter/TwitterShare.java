/*
 * Sends text, image and video shares to Twitter through ShareSDK, but only when the platform
 * reports a valid client; otherwise it shows a short toast and sends nothing. All three methods
 * follow the same steps. Each fills a new ShareParams from the ResourcesManager and falls back to
 * a bundled drawable when no bitmap is given. It then sets the share type and Activity, attaches
 * the constructor's listener and calls share(). On the toast path the listener receives nothing.
 */
package com.alretra.drone.sharesdk.platform.twitter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;

public class TwitterShare {

    private  PlatformActionListener platformActionListener;

    /**
     * Message shown by all three methods when isClientValid() returns false.
     */
    private final String toast = "Please install twitter client";

    public TwitterShare(PlatformActionListener mListener) {
        platformActionListener = mListener ;
    }

    public void shareText(Activity mContext, ResourcesManager resourcesManager) {
        Platform tw = ShareSDK.getPlatform(Twitter.NAME);
        // The client check comes first, so nothing is read from resourcesManager and no bitmap is
        // decoded when the client is not valid.
        if (tw.isClientValid()) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(resourcesManager.getText());
            sp.setTitle(resourcesManager.getTitle());
            sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
            sp.setUrl(resourcesManager.getUrl());
            if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
                sp.setImageUrl(resourcesManager.getImageUrl());
            if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
                sp.setImagePath(resourcesManager.getImagePath());

            // Image data is never left empty: when getImageBmp() is null, the alretra_photo_bg
            // drawable is decoded instead. That decode goes through mContext's resources, so a
            // null Activity throws here.
            if (resourcesManager.getImageBmp() != null)
                sp.setImageData(resourcesManager.getImageBmp());
            else
                sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
            // Even as a text share, any image URL, path and bitmap set above are still passed
            // along.
            sp.setShareType(Platform.SHARE_TEXT);
            sp.setActivity(mContext);
            tw.SSOSetting(true);
            // The listener is attached before share(), so the callbacks for this request reach the
            // constructor's listener.
            tw.setPlatformActionListener(platformActionListener);
            tw.share(sp);
        }else {
            ToastUitl.showShort(toast);
        }
    }

    public void shareImage(Activity mContext, ResourcesManager resourcesManager) {
        Platform tw = ShareSDK.getPlatform(Twitter.NAME);
        if (tw.isClientValid()) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(resourcesManager.getText());
            sp.setTitle(resourcesManager.getTitle());
            sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
            sp.setUrl(resourcesManager.getUrl());
            // An image array is sent alongside the single image URL, path and bitmap;
            // getImgArrays() is passed through without a check.
            sp.setImageArray(resourcesManager.getImgArrays());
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
            tw.SSOSetting(true);
            tw.setPlatformActionListener(platformActionListener);
            tw.share(sp);
        }else {
            ToastUitl.showShort(toast);
        }
    }

    public void shareVideo(Activity mContext, ResourcesManager resourcesManager) {
        Platform tw = ShareSDK.getPlatform(Twitter.NAME);
        if (tw.isClientValid()) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(resourcesManager.getText());
            sp.setTitle(resourcesManager.getTitle());
            sp.setTitleUrl(resourcesManager.getTitleUrl()); // 标题的超链接
            // The video is given both as a file path and as a content Uri, each copied as given
            // even when null.
            sp.setFilePath(resourcesManager.getFilePath());
            sp.setVideoUri(resourcesManager.getUri());
            sp.setUrl(resourcesManager.getUrl());
            if (!TextUtils.isEmpty(resourcesManager.getImageUrl()))
                sp.setImageUrl(resourcesManager.getImageUrl());
            if (!TextUtils.isEmpty(resourcesManager.getImagePath()))
                sp.setImagePath(resourcesManager.getImagePath());

            if (resourcesManager.getImageBmp() != null)
                sp.setImageData(resourcesManager.getImageBmp());
            else
                sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alretra_photo_bg));
            // The image fields set above still go out with SHARE_VIDEO, including the default
            // drawable when no bitmap was supplied.
            sp.setShareType(Platform.SHARE_VIDEO);
            sp.setActivity(mContext);
            tw.SSOSetting(true);
            tw.setPlatformActionListener(platformActionListener);
            tw.share(sp);
        }else {
            ToastUitl.showShort(toast);
        }
    }
}
