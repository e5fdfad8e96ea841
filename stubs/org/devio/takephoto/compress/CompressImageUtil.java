/*
 * Stand-in for TakePhoto (org.devio.takephoto), which no registry serves. Only the members the project calls: scales an image so its longest side fits maxPixel, lowers the
 * JPEG quality until it fits maxSize, writes the copy and reports its path.
 */
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CompressImageUtil {

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    private final Context context;
    private final CompressConfig config;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public void compress(String imagePath, CompressListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            listener.onCompressFailed(imagePath, "cannot decode");
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= config.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            listener.onCompressFailed(imagePath, "cannot decode");
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 5;
        } while (bytes.size() > config.getMaxSize() && quality > 5);
        File source = new File(imagePath);
        File out = config.isEnableReserveRaw()
                ? new File(context.getCacheDir(), "compress_" + source.getName())
                : source;
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        } catch (Exception e) {
            listener.onCompressFailed(imagePath, e.getMessage());
            return;
        }
        listener.onCompressSuccess(out.getAbsolutePath());
    }
}
