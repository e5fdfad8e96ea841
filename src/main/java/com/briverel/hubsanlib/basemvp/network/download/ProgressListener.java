/*
 * Single-method callback that receives a download's progress by task id.
 */
package com.briverel.hubsanlib.basemvp.network.download;

public interface ProgressListener {

    void update(String id, long totalLength, long length, boolean isDownLoadSuccess);

}
