/*
 * The path is first turned into a server address by CommonUrl.toServer and then fetched over
 * HttpURLConnection, with 10-second connect and read timeouts. With inJustDecodeBounds set,
 * decodeStream fills only outWidth and outHeight and returns no bitmap, so the picture's pixels
 * are never held in memory. onImageSize runs on the worker thread, so a caller that touches views
 * must move to the UI thread itself.
 */
package com.alretra.drone.utils;

import android.graphics.BitmapFactory;

import com.bridalor.drone.bean.CommonUrl;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Finds the width and height of a picture on the server without loading it: only its header is
 * decoded, on a thread of its own, and the size goes to the listener (from that thread). A picture
 * that can't be read reports nothing.
 */
public class GitImageOriginWidthAndHeight {

    public interface OnPicListener {
        void onImageSize(int width, int height);
    }

    public static void getPicSize(String url, OnPicListener listener) {
        // A null url or listener returns at once, without starting a thread.
        if (url == null || listener == null) {
            return;
        }
        new Thread(() -> {
            int width = 0;
            int height = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(CommonUrl.toServer(url)).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(in, null, options);
                    // outWidth and outHeight are -1 when the header can't be decoded; clamping to
                    // 0 makes the check below skip the callback, e.g. a broken file gives -1, 0
                    // and no call.
                    width = Math.max(0, options.outWidth);
                    height = Math.max(0, options.outHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (width > 0 && height > 0) {
                listener.onImageSize(width, height);
            }
        }).start();
    }
}
