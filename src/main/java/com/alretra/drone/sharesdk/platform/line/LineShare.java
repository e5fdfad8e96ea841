/*
 * Builds ShareSDK share requests for the Line platform, with one method each for text, image and
 * video. Each method copies fields from a ResourcesManager into a new Platform.ShareParams and
 * adds image fields only when they are present. When no bitmap is supplied, it falls back to a
 * bundled drawable. It then sets the share type and the calling Activity, attaches the listener
 * given at construction and calls share. That listener is the only state kept between calls.
 */
package com.alretra.drone.sharesdk.platform.line;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;

public class LineShare {
    /**
     * Set once by the constructor and attached to the Line platform on every share call, so
     * results of all shares started through this object reach the same listener.
     */
    private PlatformActionListener platformActionListener;

    public LineShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
    }

    // Line 文本分享
    public void shareText(Activity mActivity, ResourcesManager res) {
        Platform lineP = ShareSDK.getPlatform(Line.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setUrl(res.getUrl());
        params.setTitleUrl(res.getTitleUrl());
        // TextUtils.isEmpty treats null and "" alike, so a missing image URL or path leaves that
        // parameter unset rather than set to an empty value.
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        // When no bitmap is supplied, the bundled alretra_photo_bg drawable is decoded and sent
        // instead, so image data is never left unset.
        if (res.getImageBmp() != null) {
            params.setImageData(res.getImageBmp());
        } else {
            params.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg));
        }
        // The type is SHARE_TEXT, yet the image fields above are still filled in, so a text share
        // always carries at least the fallback picture.
        params.setShareType(Platform.SHARE_TEXT);
        params.setActivity(mActivity);

        lineP.SSOSetting(true);
        // The listener is attached before share because share is the step that starts the request.
        lineP.setPlatformActionListener(platformActionListener);
        lineP.share(params);
    }

    // Line 图片分享
    public void shareImage(Activity mActivity, ResourcesManager res) {
        Platform lineP = ShareSDK.getPlatform(Line.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setUrl(res.getUrl());
        params.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (res.getImageBmp() != null) {
            params.setImageData(res.getImageBmp());
        } else {
            params.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg));
        }
        params.setShareType(Platform.SHARE_IMAGE);
        params.setActivity(mActivity);

        lineP.SSOSetting(true);
        lineP.setPlatformActionListener(platformActionListener);
        lineP.share(params);
    }

    // Line 视频分享
    public void shareVideo(Activity mActivity, ResourcesManager res) {
        Platform lineP = ShareSDK.getPlatform(Line.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(res.getTitle());
        params.setText(res.getText());
        params.setUrl(res.getUrl());
        params.setFilePath(res.getFilePath());
        // Unlike the text and image methods, this one also passes the local file path and the
        // video Uri, and sets them even when they are null.
        params.setVideoUri(res.getUri());
        params.setTitleUrl(res.getTitleUrl());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        if (res.getImageBmp() != null) {
            params.setImageData(res.getImageBmp());
        } else {
            params.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg));
        }
        params.setShareType(Platform.SHARE_VIDEO);
        params.setActivity(mActivity);

        lineP.SSOSetting(true);
        lineP.setPlatformActionListener(platformActionListener);
        lineP.share(params);
    }
}
