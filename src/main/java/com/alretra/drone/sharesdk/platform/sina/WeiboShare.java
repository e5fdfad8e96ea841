/*
 * Builds ShareSDK share requests for Sina Weibo. The text, image and video methods read from a
 * ResourcesManager, while the link card method copies fields from an existing ShareParams plus a
 * JSON object. Each method fills a new Platform.ShareParams and adds image URL and path only when
 * non-empty. When an image is missing, it falls back to a bundled drawable. For link cards, that
 * drawable is first written to storage so its file path can be used. Every method then applies the
 * stored listener and calls share.
 */
package com.alretra.drone.sharesdk.platform.sina;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;

import org.json.JSONObject;

public class WeiboShare {
    /**
     * Assigned once in the constructor and attached to the Weibo platform before every share call,
     * so all four methods report to the same listener.
     */
    private PlatformActionListener platformActionListener;

    public WeiboShare(PlatformActionListener mListener) {
        this.platformActionListener = mListener;
    }

    // SinaWeibo 文本分享
    public void shareText(Activity mActivity, ResourcesManager res) {
        Platform sinaWeiboP = ShareSDK.getPlatform(SinaWeibo.NAME);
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
        // A null bitmap falls back to the bundled drawable, so image data is never left unset for
        // text shares.
        if (res.getImageBmp() != null) {
            params.setImageData(res.getImageBmp());
        } else {
            params.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg));
        }
        params.setShareType(Platform.SHARE_TEXT);
        params.setActivity(mActivity);

        sinaWeiboP.SSOSetting(true);
        sinaWeiboP.setPlatformActionListener(platformActionListener);
        sinaWeiboP.share(params);
    }

    // SinaWeibo 图片分享
    public void shareImage(Activity mActivity, ResourcesManager res) {
        Platform sinaWeiboP = ShareSDK.getPlatform(SinaWeibo.NAME);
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
        // Location is sent only when the platform reports a valid client; otherwise longitude and
        // latitude stay unset and the image share goes out without them.
        if (sinaWeiboP.isClientValid()) {
            params.setLongitude(res.getLongitude());
            params.setLatitude(res.getLatitude());
        }
        params.setShareType(Platform.SHARE_IMAGE);
        params.setActivity(mActivity);

        sinaWeiboP.SSOSetting(true);
        sinaWeiboP.setPlatformActionListener(platformActionListener);
        sinaWeiboP.share(params);
    }

    // SinaWeibo 视频分享
    public void shareVideo(Activity mActivity, ResourcesManager res) {
        Platform sinaWeiboP = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams params = new Platform.ShareParams();

        // The Activity is set earlier here than in the other methods. This makes no difference,
        // because every field is in place before share is called.
        params.setFilePath(res.getFilePath());
        params.setUrl(res.getUrl());
        params.setVideoUri(res.getUri());
        params.setText(res.getText());
        params.setTitle(res.getTitle());
        params.setActivity(mActivity);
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
        // This method sends no location, even when the client is valid; only the image share adds
        // coordinates.
        params.setShareType(Platform.SHARE_VIDEO);
        sinaWeiboP.SSOSetting(true);
        sinaWeiboP.setPlatformActionListener(platformActionListener);
        sinaWeiboP.share(params);
    }

    /**
     * 新浪微博卡券分享(通过拷贝相关参数集即可分享)
     */
    public void shareLinkCard(Activity mActivity, JSONObject encryptjson, Platform.ShareParams mShareParams) {
        // Unlike the other methods, this one reads from a ShareParams passed in rather than a
        // ResourcesManager, so mShareParams must not be null.
        Platform sinaWeiboP = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mShareParams.getText());
        params.setTitle(mShareParams.getTitle());
        params.setTitleUrl(mShareParams.getTitleUrl());
        params.setUrl(mShareParams.getUrl());
        params.setLcCreateAt(mShareParams.getLcCreateAt());
        params.setLcDisplayName(mShareParams.getLcDisplayName());
        // The card image is taken from the encryptjson argument, not from mShareParams. Any card
        // image data in the passed params is ignored.
        params.setLcImage(encryptjson);
        params.setLcSummary(mShareParams.getLcSummary());
        params.setLcUrl(mShareParams.getLcUrl());
        params.setLcObjectType(mShareParams.getLcObjectType());
        // The image URL is copied only when non-empty. The image path, by contrast, is always set,
        // either from the passed params or from the saved default file.
        if (!TextUtils.isEmpty(mShareParams.getImageUrl())) {
            params.setImageUrl(mShareParams.getImageUrl());
        }
        if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
            params.setImagePath(mShareParams.getImagePath());
        } else {
            // 无图片路径时保存默认图片并使用其路径
            FileUtil.saveBitmap(mActivity, BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.alretra_photo_bg), "alretra_photo_bg");
            // The path is built as the picture directory plus "alretra_photo_bg.JPEG", so it must
            // match the name that saveBitmap writes; if one changes, the other must change with
            // it.
            params.setImagePath(FileUtil.getPicDir(mActivity) + "alretra_photo_bg" + ".JPEG");
        }
        // 卡券分享类型
        params.setShareType(14);
        params.setActivity(mActivity);

        // Unlike the other methods, no bitmap is set as image data here; a card share relies on
        // the image path set above.
        sinaWeiboP.SSOSetting(true);
        sinaWeiboP.setPlatformActionListener(platformActionListener);
        sinaWeiboP.share(params);
    }
}
