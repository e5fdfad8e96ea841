/*
 * Streams one HTTP response body to a file on an OkHttp worker thread and reports every outcome
 * through a Handler on the main looper. Listener methods therefore always run on the UI thread and
 * never synchronously inside download. Each newInstance builds its own client, which sends
 * requests through ServerRedirectIntercept. A failed download deletes the partial file before
 * reporting.
 */
package com.briverel.hubsanlib.basemvp.network;

import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.basemvp.interceptor.ServerRedirectIntercept;
import com.briverel.hubsanlib.commonutils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载一个文件到目录，文件名取自地址的最后一段；进度与结果在主线程回调。
 */
public class FileDownloadUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient;

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** 已下载的百分比 0..100 */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private FileDownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerRedirectIntercept())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static FileDownloadUtil newInstance() {
        return new FileDownloadUtil();
    }

    /**
     * @param url     下载地址
     * @param saveDir 保存目录（以 / 结尾或不以 / 结尾均可）
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            // A malformed or null URL is also reported through the Handler, which keeps this
            // callback asynchronous like every other outcome.
            handler.post(() -> listener.onDownloadFailed(e));
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir, FileUtil.getNameFromUrl(url));
                // try-with-resources accepts a null body; it is then simply not closed.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as HTTP 404 counts as a failure, so an error page is
                    // never saved as the file.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) dir.mkdirs();
                    // This is -1 when the server sends no length; then no progress is reported,
                    // only success or failure.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int lastProgress = -1;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Long arithmetic keeps sum * 100 from overflowing on large files.
                                // With total 20000 and 8192-byte reads, progress goes 40, 81, 100.
                                final int progress = (int) (sum * 100 / total);
                                // Posting only on a change caps progress callbacks at 101 per
                                // download.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(() -> listener.onDownloading(progress));
                                }
                            }
                        }
                    }
                    // This is posted after the streams close, so the file is complete when the
                    // listener sees it.
                    handler.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    file.delete();
                    handler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }
}
