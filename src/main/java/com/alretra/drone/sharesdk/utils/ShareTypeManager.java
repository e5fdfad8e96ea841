/*
 * Maps the resource's platform-type number to one share routine, sends the content through a share
 * helper, and reports the outcome with toasts. shareShow reads mRes.getPlatformType() and calls
 * one share method. Most of these build a new PlatformShareManager, and emoji and mini-program go
 * through WechatShare instead. Every path is handed the single MyPlatformActionListener made in
 * the constructor. That inner listener reads the same mRes and mActivity to choose its message, so
 * both must stay set for as long as a share callback can arrive.
 */
package com.alretra.drone.sharesdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.platform.wechat.friends.WechatShare;

import java.io.File;
import java.util.HashMap;

public class ShareTypeManager {
    private ResourcesManager mRes = null;
    /**
     * One listener instance is reused by every share call this manager makes, and it reads the
     * outer fields when it runs.
     */
    private MyPlatformActionListener myPlatformActionListener = null;
    private Activity mActivity;

    public ShareTypeManager(Activity activity, ResourcesManager res) {
        mRes = res;
        myPlatformActionListener = new MyPlatformActionListener();
        mActivity = activity;
    }

    /**
     * 显示分享的内容
     */
    public void shareShow() {

        // Type numbers without a case, such as 3, 10, 12 or 13, fall to default and share nothing,
        // with no toast.
        switch (mRes.getPlatformType()) {
            case 1:  // 文本
                shareText();
                break;
            case 2: // 图片
                shareImage();
                break;
            case 4:  // 网页
                shareWebPage();
                break;
            case 5: // 音乐
                shareMusic();
                break;
            case 6: // 视频
                shareVideo();
                break;
            case 7:   // APPS消息
                shareApp();
                break;
            case 8: // 本地文件
                shareFiles();
                break;
            case 9: // 表情
                shareEmoji();
                break;
            case 11: // 小程序页面
                shareMiniProgram();
                break;
            case 14:  // QQ卡片链接
                shareLinkCard();
                break;
            case 15: // qq小程序
                shareQQMiniProgram();
                break;
            default:
                break;
        }
    }

    /**
     * 分享文本
     */
    public void shareText() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareText(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享视频消息
     */
    public void shareVideo() {

        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareVideo(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享图片
     */
    public void shareImage() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareImage(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享应用
     */
    public void shareApp() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareApp(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享文件
     */
    public void shareFiles() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareFile(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享微信表情
     */
    public void shareEmoji() {
        // Unlike most share methods, this takes no platform from mRes. The listener goes in
        // through the WechatShare constructor rather than a setter.
        WechatShare os = new WechatShare(myPlatformActionListener);
        os.shareEmoji(mActivity, mRes);
    }

    /**
     * 分享微信小程序
     */
    public void shareMiniProgram() {
        WechatShare os = new WechatShare(myPlatformActionListener);
        os.shareMiniProgram(mActivity, mRes);
    }

    /**
     * 分享网页
     */
    public void shareWebPage() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareWebPager(mRes.getPlatform(), mActivity, mRes);
    }

    /**
     * 分享音乐
     */
    public void shareMusic() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareMusic(mRes.getPlatform(), mActivity, mRes);
    }

    public void shareLinkCard() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        // This passes only the object and param values from mRes, not the whole resource, unlike
        // the other PlatformShareManager calls.
        mps.shareLinkCard(mRes.getPlatform(), mActivity, mRes.getObject(), mRes.getParam());
    }

    public void shareQQMiniProgram() {
        PlatformShareManager mps = new PlatformShareManager();
        mps.setPlatformActionListener(myPlatformActionListener);
        mps.shareQQMiniProgram(mRes.getPlatform(), mActivity, mRes.getParam());
    }

    /**
     * 文件大小转换为MB
     */
    public static int getFormetFileSize(long fileS) {

        if (fileS == 0) {
            return 0;
        }
        // Integer division truncates toward zero. For example, 15,728,640 bytes gives 15, and
        // 11,534,335 bytes gives 10, because the remainder below a full MB is dropped.
        return (int) (fileS / (1024 * 1024));

    }

    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {

            // An empty result map ends the callback with no toast, so the user gets no completion
            // message in that case.
            if (hashMap.size() > 0) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any failure while building or showing the toast is caught and
                            // logged, so it cannot escape the UI-thread runnable.
                            ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_completed));
                        } catch (Throwable e) {
                            Log.e("QQQ", " ShareTypeManager  onComplete===> " + e);
                        }
                    }
                });
            }

        }

        @Override
        public void onError(final Platform platform, int i, Throwable throwable) {
            LogX.e("QQQ  ShareTypeManager  error===> " + throwable.toString());
            throwable.printStackTrace();
            // The message depends on platform and file size, so it is chosen inside the UI-thread
            // runnable where the toast is shown.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only type 6 with a non-empty file path gets the size-aware message.
                        // Every other failure shows the generic failed text.
                        if (mRes.getPlatformType() == 6 && !TextUtils.isEmpty(mRes.getFilePath())) {

                            File f = new File(mRes.getFilePath());
                            // java.io.File.length() returns 0 for a file that does not exist, so a
                            // missing file takes the ten-MB-or-under branch.
                            long fileSize = f.length();

                            // Any platform other than Wechat gets the generic failure message,
                            // whatever the file size.
                            if (!platform.getName().equals(Wechat.NAME)) {
                                ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_failed));

                            } else if (getFormetFileSize(fileSize) <= 10) {
                                ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_failed));
                            } else {
                                ToastUitl.showShort(String.format(mActivity.getResources().getString(R.string.share_video_hint_info), "10"));
                            }
                        } else {
                            ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_failed));
                        }
                    } catch (Throwable e) {
                        LogX.e("QQQ  ShareTypeManager  Throwable===> " + e.toString());
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            try {
                ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_canceled));
            } catch (Throwable e) {

                LogX.e("QQQ ShareTypeManager  onCancel===> " + e.toString());
            }

        }
    }


}
