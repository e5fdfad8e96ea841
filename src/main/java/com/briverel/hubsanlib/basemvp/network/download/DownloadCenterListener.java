/*
 * Abstract callback base for download lifecycle events, where each of the six hooks is an empty
 * method, so a subclass overrides only the events it needs.
 */
package com.briverel.hubsanlib.basemvp.network.download;

public abstract class DownloadCenterListener {

    public void onStart(ControlCallBack callBack) {
    }

    public void onProgress(String id, long totalLength, long length, boolean isDownLoadSuccess) {
    }

    public void onSuccess(String path) {
    }

    public void onError(String id, Throwable e) {
    }

    public void onDeleted(String id) {
    }

    public void onPaused(String id) {
    }

}
