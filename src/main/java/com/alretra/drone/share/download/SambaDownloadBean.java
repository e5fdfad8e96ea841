/*
 * Plain mutable holder for one album file's download details, plus two lists: the chosen download
 * paths and the picked album items.
 */
package com.alretra.drone.share.download;

import com.alretra.drone.share.newManager.AirImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One file of the drone's album to download over SMB: its index in the list, name, size text,
 * SMB path and the path of its preview; the app's instance also keeps the paths picked for
 * download.
 */
public class SambaDownloadBean {
    private int itemIndex;
    private String fileName;
    /**
     * The size is kept as display text, not as a byte count.
     */
    private String fileSize;
    private String downloadPath;
    private String selecPicPath;
    private List<String> downloadPathList = new ArrayList<>();
    /**
     * Final and created empty, so getAirImageBeans never returns null and callers edit this same
     * list in place.
     */
    private final List<AirImageBean> airImageBeans = new ArrayList<>();

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getSelecPicPath() {
        return selecPicPath;
    }

    public void setSelecPicPath(String selecPicPath) {
        this.selecPicPath = selecPicPath;
    }

    public List<String> getDownloadPathList() {
        return downloadPathList;
    }

    public void setDownloadPathList(List<String> downloadPathList) {
        // Stores the given list itself, so later changes by the caller show up here; a null
        // argument replaces the empty default.
        this.downloadPathList = downloadPathList;
    }

    /** The album items currently picked on the drone's card (cleared when the selection ends). */
    public List<AirImageBean> getAirImageBeans() {
        return airImageBeans;
    }
}
