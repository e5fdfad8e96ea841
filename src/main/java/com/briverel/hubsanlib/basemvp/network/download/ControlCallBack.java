/*
 * Carries the byte offset at which a download resumes into its local file; listeners receive it
 * when a download starts.
 */
package com.briverel.hubsanlib.basemvp.network.download;

/**
 * 下载开始时交给监听者：本次从本地文件的哪个字节继续（0 为重新下载）。
 */
public class ControlCallBack {
    private final long localFileStartByteIndex;

    ControlCallBack(long localFileStartByteIndex) {
        this.localFileStartByteIndex = localFileStartByteIndex;
    }

    public long getLocalFileStartByteIndex() {
        return localFileStartByteIndex;
    }
}
