/*
 * Holds the state of a batch of downloads for its caller: the remote path list, the image beans,
 * the cancel and in-progress flags, the done and total counters, and a status map. It also
 * provides a static formatter that turns a byte count into a short size string in B, K, M or G.
 */
package com.alretra.drone.share.download;

import com.alretra.drone.share.newManager.AirImageBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SambaDownloadUtil {
    private List<String> downloadPathList=new ArrayList<>();
    private List<AirImageBean> airImageBeans=new ArrayList<>();
    private boolean cancelDownlaod=false,isDownload=false;
    private int downloadSize=0,downloadAllSize=0;
    /**
     * This map has no accessor here and is created empty for each instance.
     */
    private Map<String,String> downloadStatusMap=new HashMap<>();
    public List<String> getDownloadPathList() {
        return downloadPathList;
    }

    public void setDownloadPathList(List<String> downloadPathList) {
        this.downloadPathList = downloadPathList;
    }

    public List<AirImageBean> getAirImageBeans() {
        return airImageBeans;
    }

    public void setAirImageBeans(List<AirImageBean> airImageBeans) {
        this.airImageBeans = airImageBeans;
    }

    public boolean isCancelDownlaod() {
        return cancelDownlaod;
    }

    public void setCancelDownlaod(boolean cancelDownlaod) {
        this.cancelDownlaod = cancelDownlaod;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }
    public int getDownloadAllSize() {
        return downloadAllSize;
    }

    public void setDownloadAllSize(int downloadAllSize) {
        this.downloadAllSize = downloadAllSize;
    }
    /**
     * Each unit step is a power of 1024, chosen by comparing against 1024, 1048576 and 1073741824.
     * For example, 512 gives "512.00B", 1536 gives 1536/1024, which is "1.50K", and 3145728 gives
     * "3.00M". A size of zero or less returns "0M" straight away. DecimalFormat uses the default
     * locale's decimal symbols, so the separator may be a comma on some devices.
     */
    public static String convertFileSize(long size) {
        //java.text.DecimalFormat .00 表示两位小数   .0表示一位小数 根据需求改变
        DecimalFormat formater = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0M";
        }
        if (size < 1024) {
            return formater.format((double) size) + "B";
        } else if (size < 1048576) {
            double kbsize =(double)size/1024f;
            return formater.format(kbsize) + "K";
        } else if (size < 1073741824) {
            double mbsize =(double)size/(1024f*1024f);
            return formater.format(mbsize) + "M";
        } else {
            double gbsize =(double)size/(1024f*1024f*1024f);
            return formater.format(gbsize) + "G";
        }
    }
}
