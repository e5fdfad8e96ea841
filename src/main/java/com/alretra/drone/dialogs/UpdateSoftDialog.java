/*
 * Confirm calls startDownload(), which picks a folder and file name and binds APKUpdateService.
 * Once the service is bound, the connection starts the download with downloadListener, whose
 * callbacks write the progress on the confirm button and, at the end, unbind and either open the
 * installer or show an error. The downloading flag blocks a second start while one runs, and bound
 * makes sure the service is unbound only once. Neither confirm nor the store button closes the
 * dialog, and cancel closes it itself only when no listener is set.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraUpdateDialogBinding;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.versionUpdate.APKUpdateService;
import com.alretra.drone.versionUpdate.OnFileDownloadListener;
import com.bridalor.application.AlretraApplication;

import java.io.File;

/**
 * App update prompt. Confirm downloads the new APK through APKUpdateService, shows the progress on
 * the button and opens the installer when done; the store button opens the app's store page.
 * Closing a forced update (Constants.isFocusUpdate == 2) exits the app instead of cancelling.
 */
public class UpdateSoftDialog extends Dialog {

    /**
     * updateType passed to doConfirm: the update goes on in the dialog (download) or leaves it
     * (store page).
     */
    public static final int UPDATE_DOWNLOAD = 0;
    public static final int UPDATE_STORE = 1;

    public interface OnUpdateClickListenerInterface {
        void doConfirm(int updateType);

        void doCancel();

        void exitApp();
    }

    private final Context context;
    private final String updateInfo;
    private final String downloadUrl;
    private AlretraUpdateDialogBinding mVDBind;
    private OnUpdateClickListenerInterface clickListenerInterface;
    /**
     * Set in startDownload() and cleared in onCompleted() and onError(), so after an error a new
     * tap on confirm starts the download again.
     */
    private boolean downloading = false;
    /**
     * Holds what bindService returned, so unbind() skips the unbind when binding failed and runs
     * at most once per download.
     */
    private boolean bound = false;

    public UpdateSoftDialog(Context context, String updateInfo, String downloadUrl) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.updateInfo = updateInfo;
        this.downloadUrl = downloadUrl;
        init();
    }

    private void init() {
        mVDBind = AlretraUpdateDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        mVDBind.alretraUpdateContent.setText(updateInfo);
        // The store button only makes sense where the store is used (foreign users).
        mVDBind.toGooglePlayUpdate.setVisibility(Constants.isForeign() ? View.VISIBLE : View.GONE);
        mVDBind.alretraUpdateCancel.setOnClickListener(v -> {
            // With no listener, cancel just closes the dialog, even for a forced update; with one,
            // the listener must close it or exit.
            if (clickListenerInterface == null) {
                dismiss();
                return;
            }
            if (Constants.isFocusUpdate == 2) {
                clickListenerInterface.exitApp();
            } else {
                clickListenerInterface.doCancel();
            }
        });
        mVDBind.alretraUpdateConfirm.setOnClickListener(v -> {
            // Taps during a running download are ignored, so the service is not bound a second
            // time while the first download runs.
            if (downloading) {
                return;
            }
            startDownload();
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm(UPDATE_DOWNLOAD);
            }
        });
        mVDBind.toGooglePlayUpdate.setOnClickListener(v -> {
            openStorePage();
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm(UPDATE_STORE);
            }
        });
    }

    public void setClicklistener(OnUpdateClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void show(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void openStorePage() {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles the store scheme, the same details page opens on the web instead.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    private void startDownload() {
        downloading = true;
        // getExternalFilesDir returns null when shared storage isn't available; the app's internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Example: a URL whose path ends in app.apk keeps that name; a path ending in download, or
        // with no path at all, gives update.apk.
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        mVDBind.alretraUpdateConfirm.setText("0%");
        // The download starts only after the service connects, in onServiceConnected.
        bound = APKUpdateService.bindService(connection, downloadUrl, dir.getAbsolutePath(), fileName);
    }

    /**
     * The binder is cast to APKUpdateService.DownloadBinder, so the bound service must hand out
     * that type.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((APKUpdateService.DownloadBinder) service).start(downloadListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private final OnFileDownloadListener downloadListener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
            mVDBind.alretraUpdateConfirm.setText("0%");
        }

        @Override
        public void onProgress(int progress) {
            // Reported on the download's thread: the button is set on the main thread.
            mVDBind.alretraUpdateConfirm.post(() -> mVDBind.alretraUpdateConfirm.setText(progress + "%"));
        }

        @Override
        public boolean onCompleted(File file) {
            // The download state is reset and the service unbound before installApk() starts the
            // installer.
            downloading = false;
            unbind();
            mVDBind.alretraUpdateConfirm.setText("100%");
            installApk(file);
            return true;
        }

        @Override
        public void onError(Throwable e) {
            downloading = false;
            unbind();
            mVDBind.alretraUpdateConfirm.setText(R.string.update_tips5);
            ToastUitl.showShort(R.string.net_error_tip);
        }
    };

    private void unbind() {
        if (bound) {
            bound = false;
            AlretraApplication.baseApp.unbindService(connection);
        }
    }

    private void installApk(File file) {
        // The authority must match a FileProvider the app declares as its package name plus
        // .fileprovider, or getUriForFile throws; the read grant lets the installer open the
        // content URI.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
