// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry
// serves: an upload list.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

public interface VODUploadClient {
    void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback);

    void setPartSize(long partSize);

    void addFile(String filePath, VodInfo vodInfo);

    void addFile(String filePath, String endpoint, String bucket, String object, VodInfo vodInfo);

    void start();

    void stop();

    void pause();

    void resume();

    void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime);

    List<UploadFileInfo> listFiles();

    void cancelFile(int index);
}
