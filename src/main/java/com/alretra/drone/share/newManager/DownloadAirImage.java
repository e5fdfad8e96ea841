/*
 * Runs one worker thread that drains two de-duplicated URL queues, photos before videos, and saves
 * each result as a file at the path SaveImageToRaw gives for that URL. This object's lock guards
 * the queues and the worker reference, while network and decoding work happen outside it. Items
 * whose file already exists are skipped. A failed item's file is deleted so a later pass can try
 * it again.
 */
package com.alretra.drone.share.newManager;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the thumbnails of the drone album into the local cache (SaveImageToRaw): photos are
 * downloaded over HTTP, videos get one frame taken from their HTTP stream. The album screen
 * queues photo URLs and calls startDownload(), then queues video URLs and calls
 * startVideoGetImage(); a new listing cancels what is still queued.
 */
public class DownloadAirImage {

    private final List<String> urlList = new ArrayList<>();
    private final List<String> videoUrlList = new ArrayList<>();
    private Thread worker;

    public synchronized void addUrlList(String url) {
        // contains keeps each URL queued at most once. A URL that was already fetched and has left
        // the queue can be added again, and the existence check then skips it.
        if (!urlList.contains(url)) {
            urlList.add(url);
        }
    }

    public synchronized void addVideoUrlList(String url) {
        if (!videoUrlList.contains(url)) {
            videoUrlList.add(url);
        }
    }

    public synchronized void cancelUrlList() {
        urlList.clear();
    }

    public synchronized void cancelVideoUrlList() {
        videoUrlList.clear();
    }

    /** Starts the worker unless it is already running; it stops when both queues are empty. */
    public synchronized void startDownload() {
        // A live worker picks up newly queued URLs by itself, so a second thread is not started.
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(this::runQueue, "DownloadAirImage");
        worker.start();
    }

    /** Called once the card's videos are queued: their frames are taken after the photos. */
    public void startVideoGetImage() {
        startDownload();
    }

    private void runQueue() {
        new File(SaveImageToRaw.IMAGE_MNAGER).mkdirs();
        while (true) {
            String url;
            boolean video;
            synchronized (this) {
                // Photos always come first: a video is taken only when the photo queue is empty,
                // even if it was queued before later photos.
                if (!urlList.isEmpty()) {
                    url = urlList.remove(0);
                    video = false;
                } else if (!videoUrlList.isEmpty()) {
                    url = videoUrlList.remove(0);
                    video = true;
                } else {
                    // Cleared under the lock, so a startDownload call that races with the end of
                    // the queue starts a fresh thread instead of counting on this one.
                    worker = null;
                    return;
                }
            }
            if (SaveImageToRaw.isImageExists(url)) {
                continue;
            }
            File target = new File(SaveImageToRaw.getSDImagePath(url));
            boolean ok = video ? saveVideoFrame(url, target) : download(url, target);
            if (!ok) {
                // Removes any partial or empty file from the failed attempt, so the failed item is
                // not left on disk at its target path.
                target.delete();
                LogX.e("DownloadAirImage failed: " + url);
            }
        }
    }

    private boolean download(String url, File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Waits up to 5 s to connect and 10 s between reads; any status other than 200 counts
            // as a failure.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean saveVideoFrame(String url, File target) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            // With no time argument the retriever picks the frame. A null frame counts as a
            // failure, and the JPEG is written at quality 80.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Released in every case, and errors from release are ignored so they cannot
                // replace the method's result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
