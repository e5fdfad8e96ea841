// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry
// serves: uploads the listed files one after another, in parts of partSize bytes, as the body of
// HTTP PUT requests to the upload service named by the system property "aliyun.vod.endpoint"
// (default http://127.0.0.1:8090/vod/upload; the endpoints the app names are not used). The
// service answers the last part with the video id as plain text. Callbacks run on the upload
// thread, as in the SDK.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String securityToken;
    private long partSize = 1024 * 1024;
    private volatile boolean paused;
    private volatile boolean stopped;
    private Thread worker;

    public VODUploadClientImpl(Context context) {
    }

    private static String endpoint() {
        return System.getProperty("aliyun.vod.endpoint", "http://127.0.0.1:8090/vod/upload");
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback) {
        this.securityToken = securityToken;
        this.callback = callback;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        addFile(filePath, null, null, new File(filePath).getName(), vodInfo);
    }

    @Override
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setEndpoint(endpoint);
        info.setBucket(bucket);
        info.setObject(object);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public synchronized void start() {
        stopped = false;
        paused = false;
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(this::uploadAll, "vod-upload");
        worker.start();
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
        this.securityToken = securityToken;
        start();
    }

    @Override
    public synchronized List<UploadFileInfo> listFiles() {
        return new ArrayList<>(files);
    }

    @Override
    public synchronized void cancelFile(int index) {
        if (index >= 0 && index < files.size()) {
            files.get(index).setStatus(UploadFileInfo.UploadStatus.CANCELED);
        }
    }

    private UploadFileInfo next() {
        synchronized (this) {
            for (UploadFileInfo info : files) {
                if (info.getStatus() == UploadFileInfo.UploadStatus.INIT || info.getStatus() == UploadFileInfo.UploadStatus.PAUSED) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * onUploadTokenExpired, onUploadRetry and onUploadRetryResume are never called by this stub,
     * while the SDK calls onUploadTokenExpired when the STS token lapses.
     */
    private void uploadAll() {
        UploadFileInfo info;
        while (!stopped && !paused && (info = next()) != null) {
            info.setStatus(UploadFileInfo.UploadStatus.UPLOADING);
            if (callback != null) {
                callback.onUploadStarted(info);
            }
            try {
                String videoId = upload(info);
                if (paused || stopped) {
                    info.setStatus(UploadFileInfo.UploadStatus.PAUSED);
                    return;
                }
                info.setStatus(UploadFileInfo.UploadStatus.SUCCESS);
                if (callback != null) {
                    callback.onUploadSucceed(info);
                    if (callback instanceof ResumableVODUploadCallback) {
                        VodUploadResult result = new VodUploadResult();
                        result.setVideoid(videoId);
                        ((ResumableVODUploadCallback) callback).onUploadFinished(info, result);
                    }
                }
            } catch (Exception e) {
                info.setStatus(UploadFileInfo.UploadStatus.FAILURE);
                if (callback != null) {
                    // The code is always "UploadFailed" here, while the SDK passes the specific
                    // error code it got.
                    callback.onUploadFailed(info, "UploadFailed", e.toString());
                }
            }
        }
    }

    /** Sends the file part by part; returns the answer to the last part (the video id). */
    private String upload(UploadFileInfo info) throws Exception {
        File file = new File(info.getFilePath());
        long total = file.length();
        String name = URLEncoder.encode(info.getObject() == null ? file.getName() : info.getObject(), "UTF-8");
        String answer = "";
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // offset lives only in this call, so a paused or stopped file starts again from byte 0
            // on resume, unlike the SDK's resumable upload, which carries on from the last
            // finished part.
            long offset = 0;
            byte[] buffer = new byte[(int) Math.max(1, Math.min(partSize, total == 0 ? 1 : total))];
            do {
                if (paused || stopped) {
                    return null;
                }
                in.seek(offset);
                int n = Math.max(0, in.read(buffer));
                HttpURLConnection conn = (HttpURLConnection) new URL(endpoint() + "?object=" + name
                        + "&offset=" + offset + "&total=" + total).openConnection();
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);
                if (securityToken != null) {
                    conn.setRequestProperty("x-oss-security-token", securityToken);
                }
                conn.setFixedLengthStreamingMode(n);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(buffer, 0, n);
                }
                int code = conn.getResponseCode();
                if (code != 200) {
                    conn.disconnect();
                    throw new IllegalStateException("HTTP " + code);
                }
                try (InputStream body = conn.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int r;
                    while ((r = body.read(b)) != -1) {
                        bytes.write(b, 0, r);
                    }
                    answer = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
                }
                conn.disconnect();
                offset += n;
                if (callback != null) {
                    callback.onUploadProgress(info, offset, total);
                }
            } while (offset < total);
        }
        return answer;
    }
}
