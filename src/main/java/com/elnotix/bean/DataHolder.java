/*
 * One process-wide object of plain fields that screens set and other screens read. Everything goes
 * through getInstance and the getters and setters, with no locking and no checks. The lists start
 * empty rather than null. Their setters swap in the caller's list without copying it, and can
 * store null.
 */
package com.elnotix.bean;

import com.priroLin.bean.DragRelaBean;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.model.ImageBindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of state handed between screens: the loaded flight records and the one
 * opened, the video-cut selection, and one-shot flags of the home and flight screens.
 */
public class DataHolder {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final DataHolder INSTANCE = new DataHolder();

    private List<OptRecordBean> fileRecord = new ArrayList<>();          //所有飞行记录
    private List<OptRecordBean> fileRecordAbnormal = new ArrayList<>();  //异常飞行记录
    private int recordPosition;     //当前打开的记录
    private int oldVersionCount;    //旧版本记录个数
    private boolean quit;           //退出记录页面

    /**
     * Starts empty; the getter returns this same list, so changes made through it are seen by
     * every screen.
     */
    private List<ImageBindInfo> imageBindInfoList = new ArrayList<>();
    /**
     * Null until set.
     */
    private SourceMusicBean sourceMusic;
    private DragRelaBean dragRela;

    private boolean noShow;
    private boolean noShowBuyCarefree;
    private boolean startService;
    private boolean showModeIconWithAbnormal;
    /**
     * Starts at 0 until set.
     */
    private int alternateBatch;
    private boolean alternateBatchUpdate;

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes what every other
     * screen sees.
     */
    public List<OptRecordBean> getFileRecord() {
        return fileRecord;
    }

    /**
     * Stores the reference given, which may be null; later getFileRecord calls return exactly
     * that.
     */
    public void setFileRecord(List<OptRecordBean> fileRecord) {
        this.fileRecord = fileRecord;
    }

    public List<OptRecordBean> getFileRecordAbnormal() {
        return fileRecordAbnormal;
    }

    /**
     * Stores the reference given without copying, like setFileRecord.
     */
    public void setFileRecordAbnormal(List<OptRecordBean> fileRecordAbnormal) {
        this.fileRecordAbnormal = fileRecordAbnormal;
    }

    public int getRecordPosition() {
        return recordPosition;
    }

    /**
     * Stored as given and not checked against the size of fileRecord.
     */
    public void setRecordPosition(int recordPosition) {
        this.recordPosition = recordPosition;
    }

    public int getOldVersionCount() {
        return oldVersionCount;
    }

    public void setOldVersionCount(int oldVersionCount) {
        this.oldVersionCount = oldVersionCount;
    }

    public boolean isQuit() {
        return quit;
    }

    public void setQuit(boolean quit) {
        this.quit = quit;
    }

    public List<ImageBindInfo> getImageBindInfoList() {
        return imageBindInfoList;
    }

    public void setImageBindInfoList(List<ImageBindInfo> imageBindInfoList) {
        this.imageBindInfoList = imageBindInfoList;
    }

    public SourceMusicBean getSourceMusic() {
        return sourceMusic;
    }

    public void setSourceMusic(SourceMusicBean sourceMusic) {
        this.sourceMusic = sourceMusic;
    }

    public DragRelaBean getDragRela() {
        return dragRela;
    }

    public void setDragRela(DragRelaBean dragRela) {
        this.dragRela = dragRela;
    }

    public boolean isNoShow() {
        return noShow;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }

    public boolean isNoShowBuyCarefree() {
        return noShowBuyCarefree;
    }

    public void setNoShowBuyCarefree(boolean noShowBuyCarefree) {
        this.noShowBuyCarefree = noShowBuyCarefree;
    }

    public boolean isStartService() {
        return startService;
    }

    public boolean isShowModeIconWithAbnormal() {
        return showModeIconWithAbnormal;
    }

    public int getAlternateBatch() {
        return alternateBatch;
    }

    public void setAlternateBatch(int alternateBatch) {
        this.alternateBatch = alternateBatch;
    }

    public boolean isAlternateBatchUpdate() {
        return alternateBatchUpdate;
    }

    public void setAlternateBatchUpdate(boolean alternateBatchUpdate) {
        this.alternateBatchUpdate = alternateBatchUpdate;
    }
}
