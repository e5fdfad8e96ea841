/*
 * Bound service that downloads an APK through DownloadCenter and reports progress to an
 * OnFileDownloadListener, optionally mirrored on a notification. The static bindService stores the
 * URL, directory and file name in static fields, then starts and binds the service. The client
 * then calls DownloadBinder.start with a listener, which must come before any download events
 * because every listener callback uses mFileDownloadCallBack. mBuilder is shared state: while it
 * is null, progress reaches only the listener, and showNotification recreates it. onUnbind clears
 * the running flag and detaches from DownloadCenter.
 */
package com.alretra.drone.versionUpdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.basemvp.network.download.ControlCallBack;
import com.briverel.hubsanlib.basemvp.network.download.DownloadCenter;
import com.briverel.hubsanlib.basemvp.network.download.DownloadCenterListener;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.utils.Utils;
import com.bridalor.application.AlretraApplication;

import java.io.File;

import okhttp3.Call;

/**
 * APK下载服务
 */
public class APKUpdateService extends Service
{

    /**
     * One ID is used for every notify and cancel, so each update replaces the same notification
     * and each cancel removes it.
     */
    private static final int DOWNLOAD_NOTIFY_ID = 1000;
    /**
     * Must match the ID given to the builder, so that on Android O and later the notification
     * lands in the channel created in initNotification.
     */
    private static final String CHANNEL_ID = "hbs_channel_id";
    private static final CharSequence CHANNEL_NAME = "hbs_channel_name";
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Static so that the static bindService can set it before the service instance exists;
     * startDownload reads it later.
     */
    static String destFileDir;
    static String fileName;
    private File apkFile = null;
    public OnFileDownloadListener mFileDownloadCallBack;
    /**
     * Bound to the main looper, so the start, success and error callbacks are delivered on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last throttled progress check, used to limit reports to one per 500 ms.
     */
    private long mProgressUpdateTime = 0; // 记录进度的时间
    /**
     * Static running flag, set when a client binds, overwritten by the result of bindService and
     * cleared in onUnbind.
     */
    private static boolean mIsRunning; //是否正在下载
    static String downloadUrl;
    /**
     * Last reported percentage, so a repeated value is not sent again.
     */
    int mOldRate = 0;
    Call call;
    boolean isShowNotification; //是否显示notification

    @Override
    public void onCreate()
    {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mNotificationManager = null;
        mBuilder = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // A bind marks the service running, which lets DownloadBinder.showNotification build a
        // notification.
        mIsRunning = true;
        return new DownloadBinder();
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags)
    {
        return super.bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn)
    {
        if (call != null)
        {
            call.cancel();
        }
        super.unbindService(conn);
    }

    public static boolean isRunning()
    {
        return mIsRunning;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        mIsRunning = false;
        LogX.e("APKUpdateService onUnbind");
        // Detaching the listener means later DownloadCenter events no longer reach a client that
        // has gone.
        DownloadCenter.getInstance().removeListener(mDownloadCenterListener);
       if (call!=null){
           call.cancel();
       }
        return super.onUnbind(intent);
    }

    public static boolean bindService(ServiceConnection connection, String downloadUrlT, String dirpath, String fileNameT)
    {
        destFileDir = dirpath;
        fileName = fileNameT;
        downloadUrl = downloadUrlT;
        Intent intent = new Intent(AlretraApplication.baseApp, APKUpdateService.class);
        // Starting before binding keeps the service alive as a started service even after the
        // client unbinds.
        AlretraApplication.baseApp.startService(intent);
        // The running flag takes the bind result, so it is false if the bind fails.
        return mIsRunning = AlretraApplication.baseApp.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void setUpNotification()
    {
        isShowNotification = true;
        initNotification();
    }

    private void initNotification()
    {
        isShowNotification = true;
        // 设置 Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        // Keeping the builder in mBuilder is what lets onProgress update this notification; a null
        // builder turns those updates off.
        mBuilder = getNotificationBuilder();
        Notification notification = mBuilder.build();
        mNotificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
    }

    private NotificationCompat.Builder getNotificationBuilder()
    {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.update_tips3))
                .setContentText(getString(R.string.update_tips3))
                .setSmallIcon(R.drawable.app_update)
                .setLargeIcon(Utils.drawable2Bitmap(ContextCompat.getDrawable(AlretraApplication.baseApp, R.mipmap.ic_launcher)))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }

    private void startDownload(String url)
    {
        // Called first, so the listener must already be set by DownloadBinder.start.
        mFileDownloadCallBack.onStart();
        // Removes any visible notification and drops the builder, so progress stays silent until
        // showNotification rebuilds it.
        mNotificationManager.cancel(DOWNLOAD_NOTIFY_ID);
        mBuilder = null;
        // The listener is registered before the download begins, so no early event is missed.
        DownloadCenter.getInstance().addListener(mDownloadCenterListener);
        File file = new File(destFileDir);
        if (!file.exists())
        {
            file.mkdirs();
        }
        // For example, directory "dir" and file name "update.apk" give "dir/update.apk" on a
        // system using "/" as the separator.
        String path = file + File.separator + fileName;
        apkFile = new File(path);
        DownloadCenter.getInstance().download(url, apkFile, 2048);
    }

    private DownloadCenterListener mDownloadCenterListener = new DownloadCenterListener()
    {
        @Override
        public void onStart(final ControlCallBack callBack)
        {
            super.onStart(callBack);
            mHandler.post(() ->
            {
                // The notification is cleared only when the start index is 0; any other index
                // leaves an existing notification in place.
                if (callBack.getLocalFileStartByteIndex() == 0)
                {
                    mNotificationManager.cancel(DOWNLOAD_NOTIFY_ID);
                    mBuilder = null;
                }
            });
        }

        @Override
        public void onPaused(final String url)
        {
            super.onPaused(url);
            mHandler.post(() ->
            {
            });
        }

        @Override
        public void onSuccess(final String url)
        {
            super.onSuccess(url);
            mHandler.post(() ->
            {
                // Passes the file built in startDownload; the boolean that onCompleted returns is
                // ignored.
                mFileDownloadCallBack.onCompleted(apkFile);
            });
        }

        @Override
        public void onError(final String url, Throwable e)
        {
            super.onError(url, e);
            mHandler.post(() ->
            {
                // The listener hears of the error first, and then DownloadCenter.updateError runs,
                // both on the main thread.
                mFileDownloadCallBack.onError(e);
                DownloadCenter.getInstance().updateError();
            });
        }

        @Override
        public void onProgress(final String url, final long bytesRead, final long contentLength, final boolean done)
        {
            super.onProgress(url, bytesRead, contentLength, done);
            // Unlike the other events, progress is not posted through mHandler, so it runs on the
            // caller's thread. The completion branch skips the 500 ms throttle so the final value
            // is still sent.
            if (bytesRead == contentLength) //已经完成
            {
                // The percentage is truncated by the int cast before Math.round, so 99.7 becomes
                // 99. Here it is 100, but when both values are 0 the result is NaN, which casts to
                // 0.
                int progress = Math.round((int) ((1.0f * bytesRead / contentLength) * 100));
                if (mOldRate != progress)
                {
                    mFileDownloadCallBack.onProgress(progress);
                    if (mBuilder != null)
                    {
                        mBuilder.setContentTitle(getString(R.string.update_tips3))
                                .setContentText(progress + "%")
                                .setProgress(100, progress, false)
                                .setWhen(System.currentTimeMillis());
                        Notification notification = mBuilder.build();
                        // Assigning these flags replaces the builder's flags, making the
                        // notification auto-cancel and alert only on its first post.
                        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                        mNotificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
                    }
                    mOldRate = progress;
                }
            } else //尚未完成
            {
                // Outside completion, at most one report goes out every 500 ms.
                if ((System.currentTimeMillis() - mProgressUpdateTime) > 500)
                {
                    // For example, 1536 of 2048 bytes gives 0.75 × 100 = 75.
                    int progress = Math.round((int) ((1.0f * bytesRead / contentLength) * 100));
                    if (mOldRate != progress)
                    {
                        mFileDownloadCallBack.onProgress(progress);
                        if (mBuilder != null)
                        {
                            mBuilder.setContentTitle(getString(R.string.update_tips3))
                                    .setContentText(progress + "%")
                                    .setProgress(100, progress, false)
                                    .setWhen(System.currentTimeMillis());
                            Notification notification = mBuilder.build();
                            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                            mNotificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
                        }
                        mOldRate = progress;
                    }
                    // The timestamp advances even when the percentage is unchanged, so the next
                    // check waits a further 500 ms.
                    mProgressUpdateTime = System.currentTimeMillis();
                }
            }
        }

        @Override
        public void onDeleted(final String url)
        {
            super.onDeleted(url);
        }
    };

    /**
     * Returned by onBind; this is the client's handle for controlling the download.
     */
    public class DownloadBinder extends Binder
    {
        public void start(OnFileDownloadListener callback)
        {
            // The listener is stored before startDownload, which calls its onStart straight away.
            mFileDownloadCallBack = callback;
            startDownload(downloadUrl);
        }

        public void stop()
        {
            if (call != null)
            {
                call.cancel();
            }
        }

        public void showNotification()
        {
            // A notification is rebuilt only when none exists and a client is bound.
            if (mBuilder == null)
            {
                if (isRunning())
                {
                    initNotification();
                }
            }
        }

        public void closeNotification()
        {
        }

        public void againDownload()
        {
            // Retrying is handed to DownloadCenter; this service's listener stays registered for
            // the new attempt.
            DownloadCenter.getInstance().againDownload();
        }
    }
}
