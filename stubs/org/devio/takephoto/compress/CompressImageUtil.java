// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library 4.x), which no registry
// serves: compresses one picture off the main thread: scaled so its longer side is at most
// maxPixel, then written as JPEG with the quality lowered until it fits maxSize. The copy goes to
// the app's cache ("takephoto"), or replaces the original when enableReserveRaw is false. The
// listener is told on the main thread.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImageUtil {
    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    private final Context context;
    private final CompressConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context.getApplicationContext();
        this.config = config == null ? new CompressConfig() : config;
    }

    public void compress(final String imagePath, final CompressListener listener) {
        new Thread(() -> {
            try {
                String out = compressNow(imagePath);
                main.post(() -> listener.onCompressSuccess(out));
            } catch (Exception e) {
                main.post(() -> listener.onCompressFailed(imagePath, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private String compressNow(String imagePath) throws IOException {
        File source = new File(imagePath);
        if (!source.exists()) {
            throw new IOException("file not found: " + imagePath);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            throw new IOException("not a picture: " + imagePath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= config.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + imagePath);
        }
        float scale = Math.min(1f, (float) config.getMaxPixel() / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // TakePhoto's own utility starts at quality 100 and lowers it by 5, down to 5; this stub
        // starts at 90 and steps by 10, stopping at 10, so the file may stay above maxSize sooner
        // and comes out coarser.
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File target;
        if (config.isEnableReserveRaw()) {
            File dir = new File(context.getCacheDir(), "takephoto");
            dir.mkdirs();
            target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        } else {
            target = source;
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target.getAbsolutePath();
    }
}
