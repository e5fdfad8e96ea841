/*
 * Builds the lists that the editor's screens show. Files in its own folders are listed directly
 * and sorted by file time, while the phone's videos and pictures come from media store queries
 * that the store sorts itself. Each entry gets a path, a date in ms, a play time and a thumbnail,
 * and all of them are read on the calling thread, so a list takes as long to build as its files
 * take to read. The init methods replace the shared static lists that the matching getters return,
 * so a getter returns an empty list until its init has run.
 */
package com.alretra.drone.cut.uitls;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.alretra.drone.cut.bean.AddSourceVideoBean;
import com.alretra.drone.cut.bean.HasCropBean;
import com.alretra.drone.cut.bean.HasPhotoBean;
import com.alretra.drone.cut.bean.MakeMovieBean;
import com.alretra.drone.cut.bean.PhotoBean;
import com.alretra.drone.cut.bean.SourceVideoBean;
import com.alretra.drone.cut.db.IVideoCropDao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The video cut editor's helpers: the editor's own folders (source videos, cut clips), the phone's
 * videos and pictures offered for import, clip lengths and thumbnails. The time, file and folder
 * helpers it shares with the newer editor come from com.priroLin.utils.CutUtils.
 */
public class CutUtils extends com.priroLin.utils.CutUtils {

    /** The videos of the source folder (ALRETRA_SOURCE_VIDEO), filled by initTop. */
    public static List<SourceVideoBean> dataTopSource = new ArrayList<>();
    /**
     * Replaced as a whole by initAllVideo and never changed in place here; getAllVideoData hands
     * out this same object.
     */
    private static List<AddSourceVideoBean> allVideoData = new ArrayList<>();
    /**
     * Replaced as a whole by initPhoto and handed out by getPhotoData, the same way as
     * allVideoData.
     */
    private static List<PhotoBean> photoData = new ArrayList<>();
    /**
     * One time shared by every caller of clickToActivty, so a click in one place counts against a
     * click in another.
     */
    private static long lastClickTime;

    /**
     * PNG is lossless, so the quality of 100 has no effect; cursorToBmp decodes a blob stored this
     * way back into a bitmap.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A null blob in the column gives null without a decode attempt.
     */
    public static Bitmap cursorToBmp(Cursor cursor, int columnIndex) {
        byte[] data = cursor.getBlob(columnIndex);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** True when the last call was less than ms ago: the click is taken as a repeat. */
    public static boolean clickToActivty(long ms) {
        // elapsedRealtime counts from boot and doesn't jump when the clock is changed; the first
        // call sees lastClickTime 0, so it counts as a repeat only within ms of boot.
        long now = SystemClock.elapsedRealtime();
        boolean repeat = now - lastClickTime < ms;
        // Updated on every call, repeats included: with ms 500, calls at 0, 300 and 700 ms make
        // both later calls repeats, because each is measured from the call before it.
        lastClickTime = now;
        return repeat;
    }

    /** Copies the file src to dst, making the folder dir first, and lets the media store see it. */
    public static void copyFile(String src, String dst, Context context, String dir) {
        // The folder is made before the output stream opens, because FileOutputStream can't create
        // missing folders.
        creatFileDir(dir, context);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            // Reached only after the whole copy succeeded, so the media store is told only about
            // complete files.
            MediaScannerConnection.scanFile(context, new String[]{dst}, null, null);
        } catch (Exception e) {
            // Errors are printed, not passed on, so the caller can't tell whether the copy
            // happened.
            e.printStackTrace();
        }
    }

    /** Copies each file of the assets folder assetDir into destDir, unless it is there already. */
    public static void copyFilesFassets(Context context, String assetDir, String destDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            if (names == null) return;
            for (String name : names) {
                File dst = new File(destDir, name);
                // An existing file is kept even if the asset differs, so later calls only fill in
                // missing files.
                if (dst.exists()) continue;
                // destDir itself isn't created here and must already exist; an error on one file
                // ends the loop through the outer catch, and the files copied before it stay.
                try (InputStream in = context.getAssets().open(assetDir + "/" + name);
                     OutputStream out = new FileOutputStream(dst)) {
                    copy(in, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }

    public static List<SourceVideoBean> getTopData() {
        // The shared list itself, not a copy; it stays the same object until initTop replaces it.
        return dataTopSource;
    }

    public static void initTop(Context context) {
        dataTopSource = getSourceVideoData(context);
    }

    /** The videos of the source folder, newest first. */
    public static List<SourceVideoBean> getSourceVideoData(Context context) {
        List<SourceVideoBean> list = new ArrayList<>();
        // videoFiles already gives the files newest first, and the list keeps that order.
        for (File f : videoFiles(CutConstants.ALRETRA_SOURCE_VIDEO)) {
            SourceVideoBean bean = new SourceVideoBean();
            bean.setPath(f.getPath());
            bean.setDate(f.lastModified());
            long duration = getVideoDetial(f.getPath());
            bean.setDuration(duration);
            // The play time uses whole seconds, rounded down: 61500 ms becomes 61 s.
            bean.setPlayTime(secToTimeInt((int) (duration / 1000)));
            bean.setmBitmap(ThumbnailUtils.createVideoThumbnail(f.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
            list.add(bean);
        }
        return list;
    }

    /** The clips already cut (the crop folder), newest first. */
    public static List<HasCropBean> getSourceData(Context context) {
        List<HasCropBean> list = new ArrayList<>();
        for (File f : videoFiles(CutConstants.ALRETRA_CROP_PATH)) {
            HasCropBean bean = new HasCropBean();
            bean.path = f.getPath();
            bean.date = f.lastModified();
            // Same duration and thumbnail steps as getSourceVideoData, but the duration in ms
            // isn't kept.
            bean.playTime = secToTimeInt((int) (getVideoDetial(f.getPath()) / 1000));
            bean.mImages = ThumbnailUtils.createVideoThumbnail(f.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            list.add(bean);
        }
        return list;
    }

    private static List<File> videoFiles(String dir) {
        List<File> files = new ArrayList<>();
        // listFiles gives null when the folder is missing or can't be read, and that yields an
        // empty list.
        File[] all = new File(dir).listFiles();
        if (all != null) {
            for (File f : all) {
                // Only plain files ending in .mp4, in any letter case; subfolders aren't searched.
                if (f.isFile() && f.getName().toLowerCase().endsWith(".mp4")) files.add(f);
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    public static List<AddSourceVideoBean> getAllVideoData() {
        return allVideoData;
    }

    /** Reads the phone's videos from the media store, newest first. */
    public static void initAllVideo(Context context) {
        List<AddSourceVideoBean> list = new ArrayList<>();
        String[] cols = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION};
        // The column indexes 0, 1 and 2 used below follow the order of cols.
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                AddSourceVideoBean bean = new AddSourceVideoBean();
                bean.setPath(c.getString(0));
                // The store keeps DATE_MODIFIED in seconds; multiplying by 1000 gives ms, the same
                // unit as the File.lastModified times used for the editor's own folders.
                bean.setDate(c.getLong(1) * 1000);
                // DURATION is in ms and is rounded down to whole seconds for the play time.
                bean.setPlayTime(secToTimeInt((int) (c.getLong(2) / 1000)));
                bean.setmBitmap(ThumbnailUtils.createVideoThumbnail(bean.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned after the catch, so a failure partway through keeps the videos read so far.
        allVideoData = list;
    }

    public static List<PhotoBean> getPhotoData() {
        return photoData;
    }

    /** Reads the phone's pictures from the media store, newest first. */
    public static void initPhoto(Context context) {
        List<PhotoBean> list = new ArrayList<>();
        String[] cols = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                PhotoBean bean = new PhotoBean();
                bean.setPath(c.getString(0));
                bean.setDate(c.getLong(1) * 1000);
                // The full picture is decoded, then cropped from its centre to a 160x160
                // thumbnail.
                bean.setBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(bean.getPath()), 160, 160));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoData = list;
    }

    /** The length of the video in ms, 0 when it can't be read. */
    public static long getVideoDetial(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // When the duration is missing, extractMetadata gives null and parseLong throws, which
            // ends in 0 like any other failure.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release runs on every path, and its own errors are ignored so they can't replace
                // the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The stored thumbnails of the clip; a first frame is stored when there are none yet. */
    public static List<Bitmap> getVideoPic(String path, Context context, IVideoCropDao dao) {
        List<Bitmap> list = dao.selectPath(path);
        if (list.isEmpty()) {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null && dao.insert(path, frame)) {
                // Read again after the insert so the result holds what the store keeps; a null
                // frame or a failed insert leaves the list empty.
                list = dao.selectPath(path);
            }
        }
        return list;
    }

    /** Turns the chosen cut clips into the clips of the movie; false when none is chosen. */
    public static boolean getSelectVideoList(Context context) {
        // Earlier movie clips are dropped first, so the result reflects only the current
        // selection.
        CutConstants.makeMovieBeans.clear();
        for (int i = 0; i < CutConstants.selectListMake.size(); i++) {
            HasCropBean crop = CutConstants.selectListMake.get(i);
            MakeMovieBean bean = new MakeMovieBean();
            // Ids are the positions in the selection, 0 to n-1, in the order the clips were
            // chosen.
            bean.setMovieId(i);
            bean.setMoviePath(crop.path);
            // Lengths are read again from the files, and a clip whose length can't be read gets 0.
            bean.setMovieTimes(getVideoDetial(crop.path));
            CutConstants.makeMovieBeans.add(bean);
        }
        return !CutConstants.makeMovieBeans.isEmpty();
    }

    /** The picture at path as an imported picture, dated by its file. */
    public static HasPhotoBean getSdcardHasPhotoBean(String path) {
        File f = new File(path);
        HasPhotoBean bean = new HasPhotoBean();
        bean.setPath(path);
        // lastModified gives 0 when the file doesn't exist.
        bean.setDate(f.lastModified());
        bean.setIsPicture(1);
        bean.setBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), 160, 160));
        return bean;
    }

    /** The pictures imported into the editor (the crop image folder), newest first. */
    public static List<HasPhotoBean> queryHasAllImage(Context context) {
        List<HasPhotoBean> list = new ArrayList<>();
        File[] all = new File(CutConstants.ALRETRA_CROP_IMAGE).listFiles();
        if (all != null) {
            for (File f : all) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    list.add(getSdcardHasPhotoBean(f.getPath()));
                }
            }
        }
        // Sorted after the list is built, because listFiles gives no order; dates come from
        // lastModified, larger first.
        list.sort((a, b) -> Long.compare(b.getDate(), a.getDate()));
        return list;
    }
}
