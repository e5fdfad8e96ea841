/*
 * Copies one remote SMB file into a local file on a background thread and reports progress, pause
 * and error states to the caller's Handler. The constructor captures the paths and the
 * application's drone. run then reads the remote length and skips the copy if the target file
 * already exists. Otherwise it streams 10240-byte chunks for as long as the static isStartedThread
 * flag is true. Callers must set that flag to true before starting the thread, otherwise run ends
 * without copying any bytes. Pause, cancel and the progress values are fields that are set through
 * setters and checked inside the loop.
 */
package com.alretra.drone.share.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.share.newManager.SambaUtil;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

/**
 *
 * @function 文件下载器  增加暂停功能
 */
@SuppressWarnings("unused")
public class SambaDownloadThread extends Thread {
    public static final int THREAD_BEGIN = 0X01;
    public static final int THREAD_FINISHED = 0X02;
    /**
     * Static, so it is shared by every instance, even though it is written through an instance
     * setter; clearing it on any one thread object stops the outer loop of all of them.
     */
    private static boolean isStartedThread=false;
    private String downloadPath;
    private String savePath;
    private String mSaveName;
    /**
     * Whole percentage from 0 to 100, worked out from size and fileSizes; the inner loop ends when
     * it reaches 100.
     */
    private long percent=0;
    private long totalLength=0,currentLangth=0;
    private Handler mHandler;
    private Context mContext;
    private boolean cancelDownload=false;
    private boolean isPauseThread=false;
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    //文件url路径完整路径
    public SambaDownloadThread(Context mContext, String savePath, String mSaveName,String downloadPath,Handler mHandler) {
        super();
        this.downloadPath=downloadPath;
        this.savePath=savePath;
        this.mHandler=mHandler;
        this.mContext=mContext;
        this.mSaveName=mSaveName;
        this.app=(AlretraDroneApplication) AlretraDroneApplication.getApplication();
        this.drone=app.drone;
        SambaUtil.creatMainFile();
    }

    @Override
    public void run() {
        super.run();
        SmbFile url;
        long fileSizes =0,size=0;
        int length=0;
        try {
            url = new SmbFile(downloadPath);

            // The remote length and the byte counter below are kept as long.
            fileSizes = url.length();
            LogX.e("----------------->fileSizes:"+fileSizes+"     ,downloadPath:"+downloadPath);
            setTotalLength(fileSizes);
            File saveFile=new File(savePath,mSaveName);
            // An existing target is left untouched and run returns without sending any message to
            // the handler.
            if (saveFile.exists()){
                LogX.e("----------------->已经存在");
                return;
            }
            LogX.e("文件的创建："+saveFile.getAbsolutePath());
            InputStream inStream = new BufferedInputStream(new SmbFileInputStream(url));
            OutputStream ouStream = new BufferedOutputStream(new FileOutputStream(saveFile));

            byte[] buffers = new byte[10240];
            LogX.e("savePath + mSaveName："+savePath+mSaveName);
            // The media scan is requested here before any bytes are written, and again in
            // closeInOutStream once the copy is finished.
            MediaScannerConnection.scanFile(mContext, new String[]{savePath+mSaveName}, null,null);
            downloadLoop:
            while (isStartedThread) {
                if (!isPauseThread){
                    do {
                        if ((length = inStream.read(buffers)) == -1) {
                            // On end of stream the read loop ends and the download completes.
                            break;
                        }
                        ouStream.write(buffers, 0, length);
                        size+=length;
                        long allSize=size;
                        setCurrentLangth(allSize);
                        //计算当前完成的百分比
                        percent = (long) (((float) size / (float) fileSizes) * 100);
                        if(cancelDownload){
                            //是否走完全部保存数据再退出下载
                            if (totalLength!=allSize){
                                app.getUtils();
                                boolean isDelete=Utils.deleteSDCardImage(savePath+mSaveName,app);
                                cancelAllData();
                                LogX.e("----------------->退出下载！"+isDelete+"   ,savePath:"+savePath+"  ,mHandler:"+mHandler);
                                return;
                            }
                            continue downloadLoop;
                        }
                        // Pausing leaves the inner loop at once without a progress message; the
                        // outer loop then sends pause messages once per second until the flag is
                        // cleared, and reading resumes from the same stream position.
                        if(isPauseThread){
                            LogX.e("---------如果处于暂停状态，退出循环-------------");
                            continue downloadLoop;
                        }
                        // A fresh Message carries the running byte total under the key "size", so
                        // the receiver can compare it with getTotalLength.
                        Message msg=new Message();
                        msg.what=SambaDownloadParams.SAMBA_STATUS_DOWNLOAD;
                        msg.getData().putLong("size", size);
                        mHandler.sendMessage(msg);
                    } while (percent != 100);
                    LogX.e("------------->下载完成");
                    closeInOutStream(inStream,ouStream);
                    return;
                }else {
                    LogX.e("--------------->处于暂停状态");
                    Message msg=new Message();
                    msg.what=SambaDownloadParams.SAMBA_STATUS_PAUSE;
                    msg.getData().putLong("size", size);
                    mHandler.sendMessage(msg);
                    Thread.sleep(1000);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            LogX.e("------------------->Exception:"+e.toString());
            Message msg=new Message();
            msg.what=SambaDownloadParams.SAMBA_STATUS_ERROR;
            mHandler.sendMessage(msg);
            // After a failure the local file is deleted only if the bytes copied differ from the
            // remote length, so a failure after a complete copy keeps the file.
            if (totalLength!=size){
                Utils.deleteSDCardImage(savePath+mSaveName,app);
            }
            LogX.e("------------------->Exception:1111111111");
        }
    }

    private void closeInOutStream(InputStream inStream,OutputStream ouStream) {
        try {
            // Closing the buffered output stream flushes its last partial chunk to disk.
            MediaScannerConnection.scanFile(mContext, new String[]{savePath+mSaveName}, null,null);
            ouStream.close();
            inStream.close();
        }catch (Exception e){
            LogX.e("---------关闭流异常--------->closeInOutStream Exception");
            e.printStackTrace();
        }
    }

    public static boolean isStartedThread() {
        return isStartedThread;
    }

    public void setStartedThread(boolean startedThread) {
        isStartedThread = startedThread;
    }

    public boolean isPauseThread() {
        return isPauseThread;
    }

    public void setPauseThread(boolean pauseThread) {
        isPauseThread = pauseThread;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setCancelDownload(boolean cancelDownload) {
        this.cancelDownload = cancelDownload;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getCurrentLangth() {
        return currentLangth;
    }

    public void setCurrentLangth(long currentLangth) {
        this.currentLangth = currentLangth;
    }

    /**
     * run calls this after deleting a cancelled partial file; it clears the three path strings
     * that name the transfer.
     */
    public void cancelAllData(){
        downloadPath="";
        savePath="";
        mSaveName="";
    }

    public void deleteFile(){
        // Uses the same savePath plus mSaveName joining as run, with no separator added between
        // the two.
        boolean isDelete=Utils.deleteSDCardImage(savePath+mSaveName,app);
        LogX.e("=========isDelete=========>"+isDelete);
    }
}
