/*
 * Runs one HTTP download at a time on a background thread, resuming into an existing local file.
 * download() or againDownload() sets the shared state to DOWNLOADING and starts a thread that runs
 * run(). run() requests the bytes from the file's current length on, writes them through a
 * RandomAccessFile, and reports start, progress, success or error to every listener on that
 * thread. While the state is DOWNLOADING, both entry points return without effect.
 */
package com.briverel.hubsanlib.basemvp.network.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.briverel.hubsanlib.basemvp.interceptor.ServerRedirectIntercept;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单任务断点续传下载：本地文件已有的部分用 Range 请求续传；进度与结果通知所有监听者（在下载线程）。
 */
public class DownloadCenter {
    private static volatile DownloadCenter instance;
    /**
     * Copy-on-write, so listeners can be added or removed from another thread, or from inside a
     * callback, while run() iterates over them.
     */
    private final List<DownloadCenterListener> listeners = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ServerRedirectIntercept())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private volatile DownloadTaskState state = DownloadTaskState.CREATED;
    private String url;
    private File file;
    private int bufferSize = 2048;

    public static DownloadCenter getInstance() {
        if (instance == null) {
            synchronized (DownloadCenter.class) {
                if (instance == null) {
                    instance = new DownloadCenter();
                }
            }
        }
        return instance;
    }

    public void addListener(DownloadCenterListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DownloadCenterListener listener) {
        listeners.remove(listener);
    }

    /** 下载 url 到 file，每次读 bufferSize 字节；已在下载时忽略 */
    public synchronized void download(String url, File file, int bufferSize) {
        // start() sets DOWNLOADING before this synchronized method returns, so a second call made
        // while the thread runs is dropped here.
        if (state == DownloadTaskState.DOWNLOADING) return;
        this.url = url;
        this.file = file;
        this.bufferSize = bufferSize;
        start();
    }

    /** 出错后再次下载，从已下载的位置续传 */
    public synchronized void againDownload() {
        // Needs an earlier download() to have set url, and reuses the stored url, file and
        // bufferSize.
        if (url == null || state == DownloadTaskState.DOWNLOADING) return;
        start();
    }

    /** 标记任务出错结束，之后可 againDownload */
    public void updateError() {
        state = DownloadTaskState.ERROR;
    }

    private void start() {
        state = DownloadTaskState.DOWNLOADING;
        // The thread works on these copies, so a later download() with other arguments cannot
        // change the target of a task that is already running.
        final String taskUrl = url;
        final File taskFile = file;
        final int size = bufferSize;
        new Thread(() -> run(taskUrl, taskFile, size), "DownloadCenter").start();
    }

    private void run(String taskUrl, File taskFile, int size) {
        // Resume point: a 1000-byte partial file makes the request ask for bytes=1000-.
        long start = taskFile.exists() ? taskFile.length() : 0;
        for (DownloadCenterListener l : listeners) l.onStart(new ControlCallBack(start));
        Request request = new Request.Builder().url(taskUrl).header("Range", "bytes=" + start + "-").build();
        try (Response response = client.newCall(request).execute()) {
            // 416 is let through because a Range starting at or past the end of the resource gets
            // that answer; nothing is written for it and it ends as a success.
            if (!response.isSuccessful() && response.code() != 416) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // Any answer other than 206 Partial Content is treated as the whole file, so writing
            // restarts at byte 0.
            if (response.code() != 206) {
                start = 0; // the server sent the whole file
            }
            long total = response.code() == 416 ? start : start + (body == null ? 0 : body.contentLength());
            if (response.code() != 416 && body != null) {
                File parent = taskFile.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (RandomAccessFile out = new RandomAccessFile(taskFile, "rw"); InputStream in = body.byteStream()) {
                    // Truncates the file to the resume point; with a full 200 response this
                    // empties the old partial data before rewriting.
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[size];
                    long done = start;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done starts at the resume point, so progress counts the bytes already on
                        // disk.
                        for (DownloadCenterListener l : listeners) l.onProgress(taskUrl, done, total, false);
                    }
                }
            }
            state = DownloadTaskState.DONE;
            for (DownloadCenterListener l : listeners) l.onProgress(taskUrl, total, total, true);
            for (DownloadCenterListener l : listeners) l.onSuccess(taskUrl);
        } catch (IOException e) {
            state = DownloadTaskState.ERROR;
            for (DownloadCenterListener l : listeners) l.onError(taskUrl, e);
        }
    }
}
