/*
 * Each copyAssetsToSD call starts its own thread, walks the assets folder recursively and posts
 * one result to the main thread, posting onSuccess only after every file is written. The callback
 * is read only when that post runs, so a callback set right after the call on the main thread, as
 * in getInstance(c).copyAssetsToSD(a, b).setFileOperateCallback(cb), is still the one that gets
 * told.
 */
package com.alretra.drone.cut.uitls;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a folder of the app's assets onto the phone's storage on a worker thread, and reports
 * the result on the main thread to the callback set on it.
 */
public class FileUtils {

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * Made on the first getInstance call; later calls return it whatever context they pass.
     */
    private static FileUtils instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private FileUtils(Context context) {
        // The application context is kept, so the instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /** Copies the assets folder srcPath into sdPath, a folder under the external storage root. */
    public FileUtils copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            try {
                copyAssets(srcPath, new File(Environment.getExternalStorageDirectory(), sdPath));
                handler.post(() -> {
                    if (callback != null) callback.onSuccess();
                });
            } catch (Exception e) {
                // valueOf turns a null message into the text "null" so a null is never passed on.
                final String error = String.valueOf(e.getMessage());
                handler.post(() -> {
                    if (callback != null) callback.onFailed(error);
                });
            }
        }).start();
        return this;
    }

    private void copyAssets(String src, File dst) throws java.io.IOException {
        String[] names = context.getAssets().list(src);
        // An asset path that lists no children is treated as a file, and its parent folder is made
        // before the stream opens.
        if (names == null || names.length == 0) {
            dst.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            return;
        }
        dst.mkdirs();
        for (String name : names) {
            copyAssets(src + "/" + name, new File(dst, name));
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }
}
