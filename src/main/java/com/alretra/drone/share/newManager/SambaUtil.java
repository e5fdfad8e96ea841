/*
 * Static helpers for media files reached over SMB through jcifs and for their local copies. They
 * read remote timestamps, sizes and image streams, and turn a remote path into a same-named ".jpg"
 * name by swapping the extension after the last '.'. They also build local paths under
 * SaveImageToRaw.IMAGE_MNAGER. Most of the remote and file lookups catch every exception and
 * return a fallback of 0, null or false rather than throw. copyfile writes a local file and then
 * hands it to the media store and the media scanner.
 */
package com.alretra.drone.share.newManager;

import com.bridalor.drone.bean.CommonUrl;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

public class SambaUtil {


    /**
     * @param url 别个服务器相机存储卡图片路径
     */
    public static long getSmbaFileDate(String url) {
        // Stays 0 when the SmbFile can't be built or queried, so a failure and a reported time of
        // 0 look the same to callers.
        long lastModified = 0L;
        try {
            SmbFile smbFile = new SmbFile(url);
            lastModified = smbFile.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastModified;
    }

    /**
     * @param url 别个服务器相机存储卡图片路径
     */
    public static long getSambaFileSize(String url) {
        // Stays 0 when the file is missing or any exception is thrown, so a missing file, a failed
        // query and an empty file all read as 0.
        long filesize = 0;
        try {
            SmbFile smbFile = new SmbFile(url);
            if (smbFile.exists()) {
                filesize = smbFile.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filesize;
    }

   /**
    * Same contract as getSambaFileSize, but for a local filesystem path; the size is logged only
    * when the file exists.
    */
   public static long getFileSize(String url) {
        long filesize = 0;
        try {
            File file = new File(url);
            if (file.exists()) {
                filesize = file.length();
                LogX.e("getSambaFileSize size:" + filesize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filesize;
    }




    /**
     * Picks the unit from binary steps of 1024, then formats with two decimals. For example, 1536
     * gives 1536/1024 = 1.5 and so "1.50KB", while 512 stays in bytes and gives "512.00B".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        // This initial "0" is always replaced by one of the branches below.
        String fileSizeString = "0";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }




    /**
     * @param uri Smb 路径
     * @return 图片
     * @description：Samb 缩略图动态读取
     */
    public static Bitmap getAirBitmap(String uri) {
        // Opens the SMB file as a stream and decodes it in one pass. BitmapFactory treats an
        // inSampleSize below 1 as 1, so the image decodes at full size. Any exception on the way,
        // including one from the log line after decoding, leaves the result null.
        Bitmap bitmap = null;
        try {
            LogX.e("---->beging");
            SmbFileInputStream streamSmb = new SmbFileInputStream(uri);
            LogX.e("---->11111111");
            BufferedInputStream bufferedInputStream = new BufferedInputStream(streamSmb);
            LogX.e("---->2222222222");
            BitmapFactory.Options opts = new BitmapFactory.Options();
            LogX.e("---->333333333333");
            opts.inSampleSize = 0;             //占用内存影响
            LogX.e("---->4444444444444");
            Bitmap decoded = BitmapFactory.decodeStream(bufferedInputStream, null, opts);
            LogX.e("---->5555555555555");
            bufferedInputStream.close();
            streamSmb.close();
            LogX.e("---->end:" + decoded.getByteCount());
            bitmap = decoded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Decodes each SMB path in the same way as getAirBitmap and gathers the results in a local
     * list, in input order.
     */
    public static void getMoerAirBitmap(List<String> airPicPath) {
        List<Bitmap> bitmaps = new ArrayList<>();
        LogX.e("beging------------>" + airPicPath.size());
        for (int i = 0; i < airPicPath.size(); i++) {
            LogX.e("airPicPath.get(i):" + airPicPath.get(i));
            Bitmap bitmap = null;
            try {
                LogX.e("---->beging");
                SmbFileInputStream streamSmb = new SmbFileInputStream(airPicPath.get(i));

                LogX.e("---->11111111");
                BufferedInputStream bufferedInputStream = new BufferedInputStream(streamSmb);

                LogX.e("---->2222222222");
                BitmapFactory.Options opts = new BitmapFactory.Options();


                LogX.e("---->333333333333");
                opts.inSampleSize = 0;             //占用内存影响


                LogX.e("---->4444444444444");
                bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, opts);


                LogX.e("---->5555555555555");
                bufferedInputStream.close();
                streamSmb.close();
                LogX.e("---->end:" + bitmap.getByteCount());
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("-----Exception------->");
            }
            // A failed read still adds a null entry, so each list position matches its index in
            // airPicPath.
            bitmaps.add(bitmap);
            LogX.e("------------>" + bitmap);
        }
        LogX.e("end------------>" + "");
    }


    /**
     * @param airFileName 文件名
     */
    public static boolean isAlretraFiles(String airFileName) {

        // String.split drops trailing empty strings. So "dir/name/" yields "name" as its last
        // element, and a string of only slashes yields an empty array, which returns false. The
        // check at the end is case-sensitive.
        String[] split = airFileName.split("/");

        if (split != null && split.length > 0) {

            String name = split[split.length - 1];

            return name.contains("alretra");
        }

        return false;

    }


    public static boolean smbFileIsExists(String url) {
        boolean isExists;
        String picUrl = url.substring(0, url.lastIndexOf("."));
        String addUrl = picUrl + ".jpg";

        // addUrl keeps its leading '/', giving for example "/a.jpg", and is used only in the
        // failure log.
        addUrl = addUrl.substring(addUrl.lastIndexOf("/"), addUrl.length());

        try {
            SmbFile smbFile = new SmbFile(picUrl + ".jpg");
            isExists = smbFile.exists();
            if (isExists) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("picUrl:" + picUrl + ".jpg    ," + "addUrl:" + addUrl);
            return false;
        }
    }


    public static String smbUrlToHttp(String url) {
        String picUrl = url.substring(0, url.lastIndexOf("."));
        String addUrl = picUrl + ".jpg";

        addUrl = addUrl.substring(addUrl.lastIndexOf("/"), addUrl.length());

        return "http://" + CommonUrl.picIp + ":8080/video/" + addUrl;

    }


    public static String objectToJPG(String smbobject) {

        int lastSlash = smbobject.lastIndexOf("/");
        int lastDot = smbobject.lastIndexOf(".");
        return smbobject.substring(lastSlash + 1, lastDot) + ".jpg";

    }

    /**
     * Only the first matching upper-case extension is lowered, but replace changes every
     * occurrence of it in the name. Mixed case such as ".Mp4" is left unchanged; for example,
     * "A.MP4" becomes "A.mp4".
     */
    public static String fileNameFormat(String fileName) {
        if (fileName.contains(".MP4")) {
            fileName = fileName.replace(".MP4", ".mp4");
        } else if (fileName.contains(".JPG")) {
            fileName = fileName.replace(".JPG", ".jpg");
        }
        return fileName;
    }


    /**
     * Creates missing parent folders and copies the bytes in 1 KB chunks, then registers the copy
     * with the media store and the scanner. rewrite must be non-null whenever the target exists,
     * because it is unboxed in that case. Even with rewrite false, FileOutputStream truncates and
     * overwrites an existing target.
     */
    public static boolean copyfile(Context context, File sourceFile, File tagetFile, Boolean rewrite) {
        if (!tagetFile.getParentFile().exists()) {
            tagetFile.getParentFile().mkdirs();
        }

        if (tagetFile.exists() && rewrite) {
            tagetFile.delete();
        }
        try {
            FileInputStream fileInput = new FileInputStream(sourceFile);
            FileOutputStream fileOutput = new FileOutputStream(tagetFile);
            byte[] bytes = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream, and the condition "> 0" ends the loop there.
            while ((len = fileInput.read(bytes)) > 0) {
                fileOutput.write(bytes, 0, len);
            }
            fileInput.close();
            fileOutput.close();
            try {
                // A failed media-store insert is caught on its own, so it does not turn the copy
                // result into false. The title is the base name, for example "a.jpg".
                MediaStore.Images.Media.insertImage(context.getContentResolver(), tagetFile.getAbsolutePath(), objectToJPG(tagetFile.getAbsolutePath()), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The scan runs asynchronously with no callback, so the method returns before indexing
            // finishes.
            MediaScannerConnection.scanFile(context, new String[]{tagetFile.toString()}, null, null);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public static boolean isImageExists(String url) {
        try {
            // Checks for a local copy at IMAGE_MNAGER plus the base name with .jpg. An exception
            // from objectToJPG is caught and reported as false.
            File file = new File(SaveImageToRaw.IMAGE_MNAGER + objectToJPG(url));
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File imagePicFile(String url) {
        // Same path as isImageExists, but without the existence check; exceptions from objectToJPG
        // propagate to the caller.
        return new File(SaveImageToRaw.IMAGE_MNAGER + objectToJPG(url));
    }

    public static String getUrlName(String url) {
        // Returns the base name without its extension, so ".../a.MP4" gives "a"; the path needs a
        // '.' after its last '/'.
        return url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
    }


    //创建本地保存Images为私有
    public static void creatNomedia() {
        // A ".nomedia" file makes Android's media scanner skip the folder. If the folder itself is
        // missing, createNewFile fails and the error is only logged.
        File file=new File(SaveImageToRaw.IMAGE_MNAGER+ "/.nomedia");
        if (!file.exists()){
            try {
                file.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * Decodes twice: once for bounds only, then again with a sample size taken from the shorter
     * side. For sides above 100 the size is floor(minSide/100), and BitmapFactory rounds it down
     * to a power of two; otherwise it is 2. For example, 4000x3000 gives 30, which rounds to 16,
     * for about 250x187. Returns null when the file is missing.
     */
    public static Bitmap readFileBitmap(String photoPath) {
        File file = new File(photoPath);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读边,不读内容
            BitmapFactory.decodeFile(photoPath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int minSide = Math.min(height, width);
            int inSampleSize = 2;
            int reqWidth = 100;
            if (minSide > reqWidth) {
                inSampleSize = (int) (minSide / (float) reqWidth);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeFile(photoPath, options);
        }
        return null;
    }


    public static RequestOptions getRequestOptions() {
        // Shared Glide options: a placeholder is shown until the load finishes, images are decoded
        // to 400x400, there is no crossfade, and both original and transformed data are cached on
        // disk.
        return new RequestOptions()
                .placeholder(R.drawable.alretra_photo_bg)//加载成功之前占位图
                .override(400, 400)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全部版本;
    }


    public static void creatMainFile(){

        // mkdir creates only the last folder and its result is ignored, so nothing is created if
        // the parent is missing.
        File mainFilePath=new File(Utils.DOWNLAOD_SHARE_IMAGE);

        if (!mainFilePath.exists()){
            mainFilePath.mkdir();
        }

    }

}
