/*
 * Routes a share to a per-platform share class by comparing the platform argument with each
 * ShareSDK platform's NAME; the first match wins. Every call makes a fresh share object with the
 * listener held at that moment. The activity and ResourcesManager are passed through unchanged, so
 * no state survives between calls except the listener. The platform argument decides the target,
 * not res.getPlatform(). A null or unknown name matches nothing, and the call returns without
 * sharing.
 */
package com.alretra.drone.sharesdk.utils;

import android.app.Activity;

import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.platform.douyin.DouyinShare;
import com.alretra.drone.sharesdk.platform.facebook.FacebookShare;
import com.alretra.drone.sharesdk.platform.instagram.InstagramShare;
import com.alretra.drone.sharesdk.platform.line.LineShare;
import com.alretra.drone.sharesdk.platform.linkedin.LinkedinShare;
import com.alretra.drone.sharesdk.platform.sina.WeiboShare;
import com.alretra.drone.sharesdk.platform.tencent.qq.QQShare;
import com.alretra.drone.sharesdk.platform.tencent.qzone.QQZoneShare;
import com.alretra.drone.sharesdk.platform.tiktok.TiktokShare;
import com.alretra.drone.sharesdk.platform.twitter.TwitterShare;
import com.alretra.drone.sharesdk.platform.wechat.favorite.WechatFavoriteShare;
import com.alretra.drone.sharesdk.platform.wechat.friends.WechatShare;
import com.alretra.drone.sharesdk.platform.wechat.moments.WechatMomentsShare;

import org.json.JSONObject;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tiktok.Tiktok;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Sends one kind of share to the platform named: each method hands the share to that platform's
 * share class; a platform without that kind of share gets nothing.
 */
public class PlatformShareManager {
    /**
     * Handed to every share object created after it is set, so set it before calling a share
     * method. A null listener is passed on as it is.
     */
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Text goes to Wechat, WechatMoments, WechatFavorite, QZone, SinaWeibo, Twitter, LinkedIn,
     * Instagram and Line. QQ, Facebook, Douyin and Tiktok have no branch, so shareText(QQ.NAME,
     * ...) creates no share object and nothing from this call reaches the listener.
     */
    public void shareText(String platform, Activity activity, ResourcesManager res) {
        // Calling equals on the constant keeps a null platform from throwing; it just falls
        // through every branch.
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareText(activity, res);
        } else if (WechatMoments.NAME.equals(platform)) {
            new WechatMomentsShare(listener).shareText(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareText(activity, res);
        } else if (QZone.NAME.equals(platform)) {
            new QQZoneShare(listener).shareText(activity, res);
        } else if (SinaWeibo.NAME.equals(platform)) {
            new WeiboShare(listener).shareText(activity, res);
        } else if (Twitter.NAME.equals(platform)) {
            new TwitterShare(listener).shareText(activity, res);
        } else if (LinkedIn.NAME.equals(platform)) {
            new LinkedinShare(listener).shareText(activity, res);
        } else if (Instagram.NAME.equals(platform)) {
            new InstagramShare(listener).shareText(activity, res);
        } else if (Line.NAME.equals(platform)) {
            new LineShare(listener).shareText(activity, res);
        }
    }

    /**
     * Images reach all thirteen platforms handled in this class, including QQ, Facebook, Douyin
     * and Tiktok, which text does not reach.
     */
    public void shareImage(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareImage(activity, res);
        } else if (WechatMoments.NAME.equals(platform)) {
            new WechatMomentsShare(listener).shareImage(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareImage(activity, res);
        } else if (QQ.NAME.equals(platform)) {
            new QQShare(listener).shareImage(activity, res);
        } else if (QZone.NAME.equals(platform)) {
            new QQZoneShare(listener).shareImage(activity, res);
        } else if (SinaWeibo.NAME.equals(platform)) {
            new WeiboShare(listener).shareImage(activity, res);
        } else if (Facebook.NAME.equals(platform)) {
            new FacebookShare(listener).shareImage(activity, res);
        } else if (Twitter.NAME.equals(platform)) {
            new TwitterShare(listener).shareImage(activity, res);
        } else if (LinkedIn.NAME.equals(platform)) {
            new LinkedinShare(listener).shareImage(activity, res);
        } else if (Instagram.NAME.equals(platform)) {
            new InstagramShare(listener).shareImage(activity, res);
        } else if (Line.NAME.equals(platform)) {
            new LineShare(listener).shareImage(activity, res);
        } else if (Douyin.NAME.equals(platform)) {
            // Douyin and Tiktok appear only in the image and video methods of this class.
            new DouyinShare(listener).shareImage(activity, res);
        } else if (Tiktok.NAME.equals(platform)) {
            new TiktokShare(listener).shareImage(activity, res);
        }
    }

    /**
     * Video has the same thirteen targets as images. A new platform needs its own branch in each
     * method that should reach it.
     */
    public void shareVideo(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareVideo(activity, res);
        } else if (WechatMoments.NAME.equals(platform)) {
            new WechatMomentsShare(listener).shareVideo(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareVideo(activity, res);
        } else if (QQ.NAME.equals(platform)) {
            new QQShare(listener).shareVideo(activity, res);
        } else if (QZone.NAME.equals(platform)) {
            new QQZoneShare(listener).shareVideo(activity, res);
        } else if (SinaWeibo.NAME.equals(platform)) {
            new WeiboShare(listener).shareVideo(activity, res);
        } else if (Facebook.NAME.equals(platform)) {
            new FacebookShare(listener).shareVideo(activity, res);
        } else if (Twitter.NAME.equals(platform)) {
            new TwitterShare(listener).shareVideo(activity, res);
        } else if (LinkedIn.NAME.equals(platform)) {
            new LinkedinShare(listener).shareVideo(activity, res);
        } else if (Instagram.NAME.equals(platform)) {
            new InstagramShare(listener).shareVideo(activity, res);
        } else if (Line.NAME.equals(platform)) {
            new LineShare(listener).shareVideo(activity, res);
        } else if (Douyin.NAME.equals(platform)) {
            new DouyinShare(listener).shareVideo(activity, res);
        } else if (Tiktok.NAME.equals(platform)) {
            new TiktokShare(listener).shareVideo(activity, res);
        }
    }

    /**
     * Web pages go to the three Wechat targets, QQ, QZone, Facebook and LinkedIn. Each share class
     * names its web-page method its own way (shareWebpager, shareWebPager, shareWebPage), so check
     * the callee's name when adding a branch.
     */
    public void shareWebPager(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareWebpager(activity, res);
        } else if (WechatMoments.NAME.equals(platform)) {
            new WechatMomentsShare(listener).shareWebpager(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareWebpager(activity, res);
        } else if (QQ.NAME.equals(platform)) {
            new QQShare(listener).shareWebPager(activity, res);
        } else if (QZone.NAME.equals(platform)) {
            new QQZoneShare(listener).shareWebPager(activity, res);
        } else if (Facebook.NAME.equals(platform)) {
            new FacebookShare(listener).shareWebPage(activity, res);
        } else if (LinkedIn.NAME.equals(platform)) {
            new LinkedinShare(listener).shareWebPage(activity, res);
        }
    }

    /**
     * Music reaches only the three Wechat targets and QQ; any other name does nothing.
     */
    public void shareMusic(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareMusic(activity, res);
        } else if (WechatMoments.NAME.equals(platform)) {
            new WechatMomentsShare(listener).shareMusic(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareMusic(activity, res);
        } else if (QQ.NAME.equals(platform)) {
            new QQShare(listener).shareMusic(activity, res);
        }
    }

    /**
     * App messages go only to Wechat, through its shareApps method.
     */
    public void shareApp(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareApps(activity, res);
        }
    }

    /**
     * Files go to Wechat and WechatFavorite only; WechatMoments has no branch, so a file share to
     * moments does nothing.
     */
    public void shareFile(String platform, Activity activity, ResourcesManager res) {
        if (Wechat.NAME.equals(platform)) {
            new WechatShare(listener).shareFile(activity, res);
        } else if (WechatFavorite.NAME.equals(platform)) {
            new WechatFavoriteShare(listener).shareFile(activity, res);
        }
    }

    /**
     * Unlike the other methods, this takes the card data and prepared ShareParams directly instead
     * of a ResourcesManager; only SinaWeibo is handled.
     */
    public void shareLinkCard(String platform, Activity activity, JSONObject object, Platform.ShareParams params) {
        if (SinaWeibo.NAME.equals(platform)) {
            new WeiboShare(listener).shareLinkCard(activity, object, params);
        }
    }

    /**
     * Also takes prepared ShareParams as they are; QQ and QZone each pass them to their own
     * shareQQMiniProgram.
     */
    public void shareQQMiniProgram(String platform, Activity activity, Platform.ShareParams params) {
        if (QQ.NAME.equals(platform)) {
            new QQShare(listener).shareQQMiniProgram(activity, params);
        } else if (QZone.NAME.equals(platform)) {
            new QQZoneShare(listener).shareQQMiniProgram(activity, params);
        }
    }
}
