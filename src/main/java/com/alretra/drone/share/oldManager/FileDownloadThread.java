/*
 * Downloads one fixed-size slice of a remote file through an HTTP Range request and writes it at
 * the matching offset of a shared local file, so several of these threads can fill one file side
 * by side. Each thread owns one slice, chosen by its block size and 1-based id. A caller starts
 * the thread, then polls isCompleted and getDownloadLength to track it, and can stop it early with
 * destoryDownloadFile.
 */
package com.alretra.drone.share.oldManager;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadThread extends Thread {
    private static final String TAG = FileDownloadThread.class.getSimpleName();
    private File file;
    private URL downloadUrl;
    private int threadId;
    /**
     * blockSize bytes per thread and the 1-based threadId together fix the slice;
     * blockSize*threadId must fit in an int.
     */
    private int blockSize;
    private boolean isCompleted = false;
    private int downloadLength = 0;
    /**
     * Set from the caller's side by destoryDownloadFile and checked after every read that returned
     * data.
     */
    private boolean isExitDownload = false;

    public FileDownloadThread(URL downloadUrl, File file, int blockSize, int threadId) {
        this.downloadUrl = downloadUrl;
        this.file = file;
        this.threadId = threadId;
        this.blockSize = blockSize;
    }

    @Override
    public void run() {
        BufferedInputStream bis = null;
        RandomAccessFile fos = null;
        byte[] buf = new byte[1024*10];
        URLConnection con = null;


        try {
            con = downloadUrl.openConnection();
            con.setAllowUserInteraction(true);
            // Each thread downloads its own byte range of the file
            int startPos = blockSize*(threadId - 1);
            // HTTP ranges include both ends, so endPos is one less than the next slice's start;
            // with blockSize 1000, thread 1 asks for bytes=0-999 and thread 3 for bytes=2000-2999.
            int endPos = blockSize*threadId - 1;

            con.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);

            LogX.e("currentThread().getName():"+currentThread().getName()+"  " + "bytes=" + startPos + "-" + endPos);

            bis = new BufferedInputStream(con.getInputStream());
            // Mode rwd writes each chunk's content to the storage device synchronously, and
            // seeking to startPos puts this slice after the slices of lower ids.
            fos = new RandomAccessFile(file, "rwd");
            fos.seek(startPos);
            while (true){
                // size is -1 only at end of stream, the one place isCompleted becomes true; a stop
                // request or an IOException leaves it false.
                int size = bis.read(buf,0,buf.length);
                if(size == -1) {
                    isCompleted = true;
                    LogX.e("current thread task has finished,all size:" + downloadLength);
                    break;
                } else {
                    if (!isExitDownload) {
                        fos.write(buf, 0, size);
                        downloadLength += size;
                    } else {
                        // Stopping returns without setting isCompleted; the finally block then
                        // closes both streams a second time, which closed streams accept.
                        bis.close();
                        fos.close();
                        return;
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public void destoryDownloadFile() {
        isExitDownload = true;
    }
}
