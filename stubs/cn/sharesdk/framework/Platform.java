// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: one share target. It
// shares through the platform's own app: share() sends the text, image or file of the params to
// that app with an ACTION_SEND intent and reports onComplete, or onError when the app is not
// installed or cannot take it.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_FILE = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    /**
     * sso is stored but never read in this stub, while ShareSDK uses the SSO setting to choose
     * between the platform app and its web page for sign-in.
     */
    private boolean sso = true;

    /** The platform's name (its NAME constant). */
    public abstract String getName();

    /** Package names of the apps that can take a share of this platform, in order of preference. */
    protected abstract String[] getPackages();

    static Platform create(String name) {
        String[] classes = {
                "cn.sharesdk.wechat.friends.Wechat", "cn.sharesdk.wechat.moments.WechatMoments",
                "cn.sharesdk.wechat.favorite.WechatFavorite", "cn.sharesdk.tencent.qq.QQ",
                "cn.sharesdk.tencent.qzone.QZone", "cn.sharesdk.sina.weibo.SinaWeibo",
                "cn.sharesdk.facebook.Facebook", "cn.sharesdk.twitter.Twitter",
                "cn.sharesdk.instagram.Instagram", "cn.sharesdk.line.Line", "cn.sharesdk.linkedin.LinkedIn",
                "cn.sharesdk.whatsapp.WhatsApp", "cn.sharesdk.youtube.Youtube", "cn.sharesdk.douyin.Douyin",
                "cn.sharesdk.tiktok.Tiktok"};
        for (String className : classes) {
            try {
                Platform platform = (Platform) Class.forName(className).getDeclaredConstructor().newInstance();
                if (platform.getName().equals(name)) {
                    return platform;
                }
            } catch (ReflectiveOperationException ignored) {
                // platform class not present
            }
        }
        return null;
    }

    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** false: never use the platform app to sign in (the web page instead). */
    public void SSOSetting(boolean disable) {
        this.sso = !disable;
    }

    /** Whether an app of this platform is installed. */
    public boolean isClientValid() {
        return installedPackage(appContext()) != null;
    }

    private String installedPackage(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        for (String pkg : getPackages()) {
            try {
                pm.getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next one
            }
        }
        return null;
    }

    /**
     * ShareSDK shares through each platform's own SDK and honours web page, music and other share
     * types; this stub only passes text, a URL and one file or image to the app's send activity,
     * ignoring imageUrl, imageData, imageArray and the remaining params.
     */
    public void share(ShareParams params) {
        Activity activity = params.getActivity();
        Context context = activity != null ? activity : appContext();
        String pkg = installedPackage(context);
        if (pkg == null) {
            fail(new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkg);
        String text = TextUtils.isEmpty(params.getText()) ? "" : params.getText();
        if (!TextUtils.isEmpty(params.getUrl())) {
            text = text.isEmpty() ? params.getUrl() : text + " " + params.getUrl();
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Uri stream = null;
        if (params.getVideoUri() != null) {
            stream = params.getVideoUri();
        } else if (!TextUtils.isEmpty(params.getFilePath())) {
            stream = Uri.fromFile(new File(params.getFilePath()));
        } else if (!TextUtils.isEmpty(params.getImagePath())) {
            stream = Uri.fromFile(new File(params.getImagePath()));
        }
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(params.getShareType() == SHARE_VIDEO ? "video/*"
                    : params.getShareType() == SHARE_FILE ? "*/*" : "image/*");
        } else {
            intent.setType("text/plain");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            fail(e);
            return;
        }
        // onComplete fires here as soon as the app's activity starts, before the user has sent
        // anything, while ShareSDK reports it only once the platform answers.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private void fail(Throwable t) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, t);
        }
    }

    /** What one share carries; each platform reads the fields it supports. */
    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private String imagePath;
        private String[] imageArray;
        private Bitmap imageData;
        private String filePath;
        private Uri videoUri;
        private String musicUrl;
        private String site;
        private String siteUrl;
        private String comment;
        private String linkedinDescription;
        private String extInfo;
        private int shareType;
        private Activity activity;
        private float longitude;
        private float latitude;
        private boolean shareTencentWeibo;
        private String qqMiniProgramAppid;
        private String qqMiniProgramPath;
        private int qqMiniProgramType;
        private String lcCreateAt;
        private String lcDisplayName;
        private JSONObject lcImage;
        private String lcSummary;
        private String lcUrl;
        private String lcObjectType;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String[] getImageArray() { return imageArray; }
        public void setImageArray(String[] imageArray) { this.imageArray = imageArray; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public Uri getVideoUri() { return videoUri; }
        public void setVideoUri(Uri videoUri) { this.videoUri = videoUri; }
        public String getMusicUrl() { return musicUrl; }
        public void setMusicUrl(String musicUrl) { this.musicUrl = musicUrl; }
        public String getSite() { return site; }
        public void setSite(String site) { this.site = site; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
        public String getLinkedinDescription() { return linkedinDescription; }
        public void setLinkedinDescription(String linkedinDescription) { this.linkedinDescription = linkedinDescription; }
        public String getExtInfo() { return extInfo; }
        public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public Activity getActivity() { return activity; }
        public void setActivity(Activity activity) { this.activity = activity; }
        public float getLongitude() { return longitude; }
        public void setLongitude(float longitude) { this.longitude = longitude; }
        public float getLatitude() { return latitude; }
        public void setLatitude(float latitude) { this.latitude = latitude; }
        public boolean isShareTencentWeibo() { return shareTencentWeibo; }
        public void setShareTencentWeibo(boolean shareTencentWeibo) { this.shareTencentWeibo = shareTencentWeibo; }
        public String getQQMiniProgramAppid() { return qqMiniProgramAppid; }
        public void setQQMiniProgramAppid(String appid) { this.qqMiniProgramAppid = appid; }
        public String getQQMiniProgramPath() { return qqMiniProgramPath; }
        public void setQQMiniProgramPath(String path) { this.qqMiniProgramPath = path; }
        public int getQQMiniProgramType() { return qqMiniProgramType; }
        public void setQQMiniProgramType(int type) { this.qqMiniProgramType = type; }
        public String getLcCreateAt() { return lcCreateAt; }
        public void setLcCreateAt(String lcCreateAt) { this.lcCreateAt = lcCreateAt; }
        public String getLcDisplayName() { return lcDisplayName; }
        public void setLcDisplayName(String lcDisplayName) { this.lcDisplayName = lcDisplayName; }
        public JSONObject getLcImage() { return lcImage; }
        public void setLcImage(JSONObject lcImage) { this.lcImage = lcImage; }
        public String getLcSummary() { return lcSummary; }
        public void setLcSummary(String lcSummary) { this.lcSummary = lcSummary; }
        public String getLcUrl() { return lcUrl; }
        public void setLcUrl(String lcUrl) { this.lcUrl = lcUrl; }
        public String getLcObjectType() { return lcObjectType; }
        public void setLcObjectType(String lcObjectType) { this.lcObjectType = lcObjectType; }
    }
}
