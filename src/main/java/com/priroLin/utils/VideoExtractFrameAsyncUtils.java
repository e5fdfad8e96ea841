/*
 * Extracts timeline frames on a background thread. A caller there invokes
 * getVideoThumbnailsInfoForEdit or sendAPic, and each result is wrapped in an ImageBindInfo. post
 * picks the message code and sends the result through the shared Handler, so it is received on the
 * Handler's thread. The prepared thumbnail views are consumed in order through imageIndex, which
 * is shared by every call on one instance. Work ends early once stopExtract is called or the work
 * thread reports it is finished.
 */
package com.priroLin.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.widget.ImageView;

import com.peltalin.db.VideoPhoto;
import com.priroLin.model.ImageBindInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Extracts the thumbnails of the editor's timeline on the worker thread and posts each one to the
 * screen's handler as an ImageBindInfo. While there are prepared thumbnail views (allImages) a
 * frame goes into the next one (message 20); otherwise it asks for a new view: 0, or 2 for the
 * last frame of all, when appending; 3, or at the end of a file 6 (4 for the last file), when
 * inserting.
 */
public class VideoExtractFrameAsyncUtils {
    private final int extractW;
    private final int extractH;
    private final Handler mHandler;
    private final List<ImageView> allImages;
    private final String outPutFileDirPath;
    private final ExtractFrameWorkThread workThread;
    /**
     * Volatile so that a stopExtract call from another thread is seen by the extraction loop
     * before its next frame.
     */
    private volatile boolean stop = false;
    /**
     * Index of the next unused entry of allImages; it is never reset, so a second call continues
     * after the views the first call filled.
     */
    private int imageIndex = 0;

    public VideoExtractFrameAsyncUtils(int extractW, int extractH, Handler mHandler, List<ImageView> allImages,
                                       String outPutFileDirPath, ExtractFrameWorkThread workThread) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.mHandler = mHandler;
        this.allImages = allImages;
        this.outPutFileDirPath = outPutFileDirPath;
        this.workThread = workThread;
    }

    /** Frames are posted as soon as they are extracted, so there is nothing held back to release. */
    public void notifyLoad() {
    }

    public void stopExtract() {
        stop = true;
    }

    /**
     * Extracts thumbnailsCount frames of the video, one from the middle of each equal part of
     * [startPosition, endPosition) (the whole video when endPosition is 0 or beyond its length),
     * saves them as JPEG in outPutFileDirPath and posts them.
     */
    public void getVideoThumbnailsInfoForEdit(String videoPath, String outPutFileDirPath, long startPosition,
                                              long endPosition, int thumbnailsCount, boolean isLast,
                                              boolean isInsert, VideoPhoto videoPhoto) {
        // With no frames to take, this also avoids dividing by zero below.
        if (thumbnailsCount <= 0) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            long duration = videoPhoto.getDurring();
            // Times are in milliseconds and are multiplied by 1000 below for the retriever's
            // microseconds. An end of 0, or one past the length, means the full length, and start
            // is clamped into [0, end].
            long end = endPosition <= 0 || endPosition > duration ? duration : endPosition;
            long start = Math.max(0, Math.min(startPosition, end));
            // Integer split: start 0, end 10000 and count 4 give part 2500, with frames sampled at
            // 1250, 3750, 6250 and 8750 ms. Any remainder at the end is left uncovered. A range
            // shorter than the count gives part 0, so every frame comes from start.
            long part = (end - start) / thumbnailsCount;
            File dir = new File(outPutFileDirPath);
            dir.mkdirs();
            String name = new File(videoPath).getName();
            for (int i = 0; i < thumbnailsCount && !stop && !workThread.isThreadFinish; i++) {
                long frameStart = start + i * part;
                String thumbPath = null;
                try {
                // OPTION_CLOSEST_SYNC returns the sync frame nearest the midpoint, so a picture
                // may come from slightly before or after it. A null result means no frame could be
                // decoded.
                Bitmap frame = retriever.getFrameAtTime((frameStart + part / 2) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    // createScaledBitmap rejects sizes below 1, hence the floor. It may return the
                    // source itself when the size already matches, which is why scaled is recycled
                    // only when it differs.
                    Bitmap scaled = Bitmap.createScaledBitmap(frame, Math.max(1, extractW), Math.max(1, extractH), true);
                    // The nanoTime suffix keeps names distinct when the same video is extracted
                    // again into the same folder.
                    File file = new File(dir, name + "_" + System.nanoTime() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        thumbPath = file.getAbsolutePath();
                    }
                    if (scaled != frame) {
                        scaled.recycle();
                    }
                    frame.recycle();
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even when extraction or saving failed (thumbPath null), so the receiver
                // gets one message per slot and the last one still carries the file-end flag.
                ImageBindInfo info = new ImageBindInfo(videoPhoto, frameStart, frameStart + part, thumbPath,
                        new BitmapUrl(thumbPath, null));
                post(info, isLast, isInsert, i == thumbnailsCount - 1);
            }
        } catch (Exception e) {
            // Reached when the source cannot be opened; in that case nothing is posted.
            e.printStackTrace();
        } finally {
            try {
                // Always released, and anything release throws is swallowed so it cannot escape
                // the method.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /** Posts a picture; pictures have no time range, so it covers the whole item. */
    public void sendAPic(String path, BitmapUrl bitmapUrl, long startTime, boolean isLast, boolean isInsert,
                         boolean isFileEnd, VideoPhoto videoPhoto) {
        if (stop || workThread.isThreadFinish) {
            return;
        }
        ImageBindInfo info = new ImageBindInfo(videoPhoto, startTime, videoPhoto.getDurring(), path, bitmapUrl);
        post(info, isLast, isInsert, isFileEnd);
    }

    private void post(ImageBindInfo info, boolean isLast, boolean isInsert, boolean isFileEnd) {
        int what;
        // Prepared views take priority, but only when appending; an insert never consumes them.
        // Example: appending five frames with three prepared views fills views 0 to 2, then sends
        // the last two as new-view requests, the fifth as MSG_SAVE_END when isLast is set.
        if (!isInsert && allImages != null && imageIndex < allImages.size()) {
            info.setImageView(allImages.get(imageIndex++));
            what = ExtractFrameWorkThread.MSG_ONE_LOAD;
        } else if (isInsert) {
            what = isFileEnd ? (isLast ? ExtractFrameWorkThread.MSG_INSERT_END : ExtractFrameWorkThread.MSG_FILE_END)
                    : ExtractFrameWorkThread.MSG_INSERT_SUCCESS;
        } else {
            what = isLast && isFileEnd ? ExtractFrameWorkThread.MSG_SAVE_END : ExtractFrameWorkThread.MSG_SAVE_SUCCESS;
        }
        // obtainMessage stores info as the message's obj, so the handler reads the ImageBindInfo
        // from msg.obj.
        mHandler.sendMessage(mHandler.obtainMessage(what, info));
    }
}
