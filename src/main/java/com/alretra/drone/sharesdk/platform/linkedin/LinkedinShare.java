/*
 * Builds ShareSDK share requests for LinkedIn, with one method each for text, web page, image and
 * video. Every method takes values from a ResourcesManager and fills a new Platform.ShareParams.
 * The methods differ mainly in which text fields they send: a comment for text and image, a
 * LinkedIn description for web pages, and a file path and video Uri for video. All of them add
 * image URL and path only when non-empty, use a bundled drawable when no bitmap is given, and then
 * set the share type and Activity. Each finally applies the stored listener and calls share on the
 * LinkedIn platform.
 */
package com.alretra.drone.sharesdk.platform.linkedin;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.linkedin.LinkedIn;

import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;

public class LinkedinShare {
    /**
     * The only state shared by the four methods, assigned in the constructor and re-attached to
     * the platform before each share call.
     */
    private PlatformActionListener platformActionListener;

    public LinkedinShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
    }

    // LinkedIn 文本分享
    public void shareText(Activity mActivity, ResourcesManager res) {
        Platform linkedinP = ShareSDK.getPlatform(LinkedIn.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setUrl(res.getUrl());
        // The comment field is sent only by the text and image shares; the web page share sends a
        // LinkedIn description in its place.
        params.setComment(res.getComment());
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            params.setImageUrl(res.getImageUrl());
        }
        if (!TextUtils.isEmpty(res.getImagePath())) {
            params.setImagePath(res.getImagePath());
        }
        // A missing bitmap falls back to the bundled alretra_photo_bg drawable, which is decoded
        // again on every call.
        if (res.getImageBmp() != null) {
            params.setImageData(res.getImageBmp());
        } else {
            params.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg));
        }
        // Image data is always set above, even for this text share, because the fallback drawable
        // covers the case of no bitmap.
        params.setShareType(Platform.SHARE_TEXT);
        params.setActivity(mActivity);

        linkedinP.SSOSetting(true);
        linkedinP.setPlatformActionListener(platformActionListener);
        linkedinP.share(params);
    }

    // LinkedIn 链接分享
    public void shareWebPage(Activity mActivity, ResourcesManager res) {
        Platform linkedinP = ShareSDK.getPlatform(LinkedIn.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(res.getTitle());
        params.setText(res.getText());
        params.setUrl(res.getUrl());
        // The web page share adds the title URL, which the text share omits, and sends the
        // description from the resources instead of a comment.
        params.setTitleUrl(res.getTitleUrl());
        params.setLinkedinDescription(res.getDescription());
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
        // SHARE_WEBPAGE is the only type here that is not also used by the Line and Weibo helpers.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setActivity(mActivity);

        linkedinP.SSOSetting(true);
        linkedinP.setPlatformActionListener(platformActionListener);
        linkedinP.share(params);
    }

    // LinkedIn 图片分享
    public void shareImage(Activity mActivity, ResourcesManager res) {
        Platform linkedinP = ShareSDK.getPlatform(LinkedIn.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(res.getTitle());
        params.setText(res.getText());
        params.setUrl(res.getUrl());
        params.setComment(res.getComment());
        // The image share sends both the comment and the title URL, combining the fields the text
        // and web page shares send separately.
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

        linkedinP.SSOSetting(true);
        linkedinP.setPlatformActionListener(platformActionListener);
        linkedinP.share(params);
    }

    // LinkedIn 视频分享
    public void shareVideo(Activity mActivity, ResourcesManager res) {
        Platform linkedinP = ShareSDK.getPlatform(LinkedIn.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(res.getTitle());
        params.setText(res.getText());
        params.setUrl(res.getUrl());
        // The file path and video Uri are copied as they are, with no empty check, unlike the
        // image URL and path below.
        params.setFilePath(res.getFilePath());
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
        // The same fallback drawable is decoded for video shares when no bitmap is supplied, so a
        // thumbnail-style image is always attached.
        params.setShareType(Platform.SHARE_VIDEO);
        params.setActivity(mActivity);

        linkedinP.SSOSetting(true);
        linkedinP.setPlatformActionListener(platformActionListener);
        linkedinP.share(params);
    }
}
