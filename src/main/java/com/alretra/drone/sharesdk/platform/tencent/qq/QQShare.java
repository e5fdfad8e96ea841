/*
 * Builds ShareSDK share requests for the QQ platform. Each public method copies text, title, links
 * and image fields from the caller's content into a fresh ShareParams, sets a share type, then
 * sets the activity, turns SSO on, attaches the listener and calls share on the platform looked up
 * by QQ.NAME. The only state is the listener passed to the constructor, so callbacks from every
 * share started through one instance reach that same listener. The four methods that read a
 * ResourcesManager copy an image URL or path only when it is non-empty and always set image data,
 * falling back to the bundled background drawable. The mini program share reads an existing
 * ShareParams and needs a local image file instead.
 */
package com.alretra.drone.sharesdk.platform.tencent.qq;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareUtils;

public class QQShare {
    /**
     * Kept for the life of the object and attached to the platform again on each share call rather
     * than once.
     */
    private PlatformActionListener platformActionListener;


    public QQShare(PlatformActionListener mListener) {
        //初始化PlatformActionListener监听
        platformActionListener = mListener;
        // Passes the package names of the QQ-family clients to ShareUtils.isValidClient; the
        // constructor does nothing with what the call returns.
        ShareUtils.isValidClient(new String[]{"com.tencent.mobileqq",
                "com.tencent.mobileqqi",
                "com.tencent.qqlite",
                "com.tencent.minihd.qq",
                "com.tencent.tim"});
    }

    /**
     * 分享网页
     *
     * @param activity
     * @param res
     */
    public void shareWebPager(Activity activity, ResourcesManager res) {
        Platform cnPlatform = ShareSDK.getPlatform(QQ.NAME);
        ShareParams sp = new ShareParams();
        /**iMsg*/
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        // The description goes into the LinkedIn description field of ShareParams; no other
        // description setter is used for this web page share.
        sp.setLinkedinDescription(res.getDescription());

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
            // Image data is always set: the caller's bitmap when there is one, otherwise the
            // bundled drawable, decoded from resources again on every call.
            sp.setImageData(res.getImageBmp());
        } else {
            sp.setImageData(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg));
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setActivity(activity);
        // Each method sets SSO on immediately before sharing, so it is re-applied on every request
        // rather than at construction.
        cnPlatform.SSOSetting(true);
        // The listener has to be attached before share(sp) is called so the callbacks for this
        // request reach it.
        cnPlatform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        cnPlatform.share(sp);
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param res
     */
    public void shareImage(Activity activity, ResourcesManager res) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        ShareParams sp = new ShareParams();
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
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
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setActivity(activity);
        qq.SSOSetting(true);
        qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qq.share(sp);
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param res
     */
    public void shareVideo(Activity activity, ResourcesManager res) {
        Platform cnPlatform = ShareSDK.getPlatform(QQ.NAME);
        ShareParams sp = new ShareParams();
        /**iMsg*/
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());

        sp.setUrl(res.getUrl());
        // The video URI and file path are copied without the empty checks used for the image
        // fields, so null or empty values pass straight into ShareParams.
        sp.setVideoUri(res.getUri());
        sp.setFilePath(res.getFilePath());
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
        cnPlatform.SSOSetting(true);
        cnPlatform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        cnPlatform.share(sp);
    }

    /**
     * 分享音乐
     *
     * @param activity
     * @param res
     */
    public void shareMusic(Activity activity, ResourcesManager res) {
        Platform cnPlatform = ShareSDK.getPlatform(QQ.NAME);
        ShareParams sp = new ShareParams();
        /**iMsg*/
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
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
        // The music URL is set unconditionally, after the image fields and before the share type.
        sp.setMusicUrl(res.getMusicUrl());
        sp.setShareType(Platform.SHARE_MUSIC);
        sp.setActivity(activity);
        cnPlatform.SSOSetting(true);
        cnPlatform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        cnPlatform.share(sp);
    }

    /**
     * Unlike the other methods, this one copies from a caller-built ShareParams. The mini program
     * appid, path and type are passed through unchanged, and an image path is always set.
     */
    public void shareQQMiniProgram(Activity activity, ShareParams res){
        Platform cnPlatform = ShareSDK.getPlatform(QQ.NAME);
        ShareParams sp = new ShareParams();
        /**iMsg*/
        sp.setText(res.getText());
        sp.setTitle(res.getTitle());
        sp.setTitleUrl(res.getTitleUrl());
        sp.setUrl(res.getUrl());
        //imgUrl
        if (!TextUtils.isEmpty(res.getImageUrl())) {
            sp.setImageUrl(res.getImageUrl());
        }
        //imgPath 不使用imageUrl时 必须传本地储存图片
        if (!TextUtils.isEmpty(res.getImagePath())) {
            sp.setImagePath(res.getImagePath());
        } else {
            // When the caller gave no image path, the bundled drawable is saved to storage under
            // the name alretra_photo_bg and then referenced by path. The path built on the next
            // line must match where FileUtil.saveBitmap writes it: getPicDir plus that name and
            // the .JPEG suffix. The file is written again on every such call.
            FileUtil.saveBitmap(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.alretra_photo_bg), "alretra_photo_bg");
            sp.setImagePath(FileUtil.getPicDir(activity)+"alretra_photo_bg.JPEG");
        }
        sp.setQQMiniProgramAppid(res.getQQMiniProgramAppid());
        sp.setQQMiniProgramPath(res.getQQMiniProgramPath());
        sp.setQQMiniProgramType(res.getQQMiniProgramType());

        // The share type is the raw value 15 rather than a named Platform constant like the other
        // methods use.
        sp.setShareType(15);
        sp.setActivity(activity);
        cnPlatform.SSOSetting(true);
        cnPlatform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        cnPlatform.share(sp);

    }
}
