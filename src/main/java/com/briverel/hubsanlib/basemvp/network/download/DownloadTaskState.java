/*
 * Lists the states a download task can be in.
 */
package com.briverel.hubsanlib.basemvp.network.download;

public enum DownloadTaskState {
    CREATED, DOWNLOADING, PAUSING, PAUSED, DONE, ERROR, DELETING
}
