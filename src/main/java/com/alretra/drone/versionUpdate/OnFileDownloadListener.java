package com.alretra.drone.versionUpdate;

import java.io.File;

public interface OnFileDownloadListener
{
    void onStart();
    /**
     * 进度更新
     * @param progress 当前下载百分比
     */
    void onProgress(int progress);

    /**
     * 下载完毕
     * @param file 安装包存放在本地sdcard上的位置路径
     */
    boolean onCompleted(File file);

    /**
     * 下载异常
     * @param e throwable
     */
    void onError(Throwable e);
}
