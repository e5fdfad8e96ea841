/*
 * Builds system share actions through LocalShare.Builder for text, images, audio, video and
 * generic files, turning paths into content URIs served by the app's "<package>.fileprovider"
 * authority. Local paths go straight to obtainShareFileUri. Network paths are first copied into
 * the share cache directory under "share" plus the original suffix and then exposed the same way:
 * images are decoded and re-saved, other files are downloaded. One shared instance holds the
 * Activity from the latest getInstance call, and every builder and FileProvider call uses that
 * Activity.
 */
package com.alretra.drone.sharesdk.localshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.alretra.drone.sharesdk.bean.LocalShareBean;
import com.alretra.drone.utils.Utils;

import java.io.File;

public class LocalShareUtils {


    /**
     * Replaced on each getInstance call; the static instance keeps this Activity referenced until
     * the next call.
     */
    private Activity mActivity;

    private static LocalShareUtils instance;

    // 构造方法实现单例实例化
    private LocalShareUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Later calls return the same instance and point it at the Activity they pass.
     */
    public static LocalShareUtils getInstance(Activity mActivity) {
        // After the first creation this check skips the lock, so later calls do not synchronize.
        if (instance == null) {
            synchronized (LocalShareUtils.class) {
                if (instance == null) {
                    instance = new LocalShareUtils(mActivity);
                }
            }
        }
        // Runs on every call, outside the lock, so the first caller's Activity is replaced by the
        // latest one.
        instance.mActivity = mActivity;
        return instance;
    }

    /**
     * 分享文字
     */
    public void obtainShareText(LocalShareBean localShareBean) {
        // Text shares need no URI, so no file or FileProvider work happens here.
        new LocalShare.Builder(mActivity)
                //设置文本类型
                .setContentType(ShareContentType.TEXT)
                //设置显示的内容
                .setTextContent(localShareBean.getTextContent())
                //设置标题
                .setTitle(localShareBean.getTextTitle())
                //创建分享对象
                .build()
                //shareBySystem 分享给系统进行分享
                .shareBySystem();
    }

    /**
     * 分享图片
     */
    public void obtainShareImage(LocalShareBean localShareBean) {
        // The local path must lie under a directory the FileProvider configuration exposes,
        // otherwise getUriForFile throws IllegalArgumentException.
        new LocalShare.Builder(mActivity)
                //设置图片类型
                .setContentType(ShareContentType.IMAGE)
                //设置要分享的图片URI
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                //设置标题
                .setTitle(localShareBean.getTextTitle())
                //创建分享对象
                .build()
                //分享给系统进行分享
                .shareBySystem();
    }

    /**
     * 分享多张图片
     */
    public void obtainShareImageList(LocalShareBean localShareBean) {
        // The path list goes to the builder unchanged and does not pass through
        // obtainShareFileUri.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.IMAGE)
                //设置要分享的图片URI集合
                .setImageUris(localShareBean.getFilePathList())
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络图片
     */
    public void obtainShareNetImage(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.IMAGE)
                .setShareFileUri(obtainShareNetImageUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享音频
     */
    public void obtainShareAudio(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.AUDIO)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络音频
     */
    public void obtainShareNetAudio(LocalShareBean localShareBean) {
        // If the download fails, obtainShareNetFileUri returns null and that null URI is handed to
        // the builder.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.AUDIO)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享视频
     */
    public void obtainShareVideo(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.VIDEO)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络视频
     */
    public void obtainShareNetVideo(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.VIDEO)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享文件
     */
    public void obtainShareFile(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.FILE)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络文件
     */
    public void obtainShareNetFile(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.FILE)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * Decodes the image at filePath, saves it into the share directory and also inserts it into
     * the system gallery, then returns a FileProvider URI for the cached copy. For
     * "photos/pic.jpg" the copy is "<shareDir>/share.jpg"; with no dot in the path the suffix is
     * null and the name becomes "sharenull". Each call overwrites the earlier copy that has the
     * same suffix.
     */
    private Uri obtainShareNetImageUri(String filePath) {
        File file = new File(filePath);
        String filePathCache = FileUtil.getShareDir(mActivity);
        String fileName = "share" + getFileSuffix(filePath);
        String fileNamePath = filePathCache + "/" + fileName;
        Bitmap bitMap = Utils.getBitMBitmap(filePath);
        Utils.saveBitmap(bitMap, filePathCache, fileName);
        Utils.insertImageToSystem(mActivity, file.getAbsolutePath(), fileName);
        //引用本地
        return obtainShareFileUri(fileNamePath);
    }

    /**
     * uri
     */
    public Uri obtainShareFileUri(String filePath) {
        // The authority must equal the one declared for the FileProvider in the manifest, or
        // getUriForFile throws.
        String authority = mActivity.getPackageName() + ".fileprovider";
        //uri获取
        return FileProvider.getUriForFile(mActivity, authority, new File(filePath));
    }

    public Uri UrigetImageContentUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {//通过FileProvider创建一个content类型的Uri
            String authority = mActivity.getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(context, authority, file);
        }
        return uri;
    }


    private Uri obtainShareNetFileUri(String filePath) {
        String filePathCache = FileUtil.getShareDir(mActivity);
        String fileName = "share" + getFileSuffix(filePath);
        File file = Utils.downLoadFromUrl(filePath, fileName, filePathCache);
        if (file != null) {
            String authority = mActivity.getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(mActivity, authority, file);
        }
        return null;
    }

    /**
     * 根据路径获取文件后缀名
     *
     * @param filePath 带文件后缀的路径
     * @return 文件后缀名 ，无则为Null
     */
    public String getFileSuffix(String filePath) {
        // lastIndexOf searches the whole path, directories included. "clip.mp4" gives ".mp4", but
        // "dir.v2/clip" gives ".v2/clip", and a path with no dot gives null.
        int index = filePath.lastIndexOf(".");
        if (index != -1) {
            return filePath.substring(index, filePath.length());
        } else {
            return null;
        }
    }

}
