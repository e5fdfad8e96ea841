// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry
// serves: what the service answered for an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private String videoid;
    private String imageUrl;

    public String getVideoid() { return videoid; }
    public void setVideoid(String videoid) { this.videoid = videoid; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    @Override
    public String toString() {
        return "VodUploadResult{videoid='" + videoid + "', imageUrl='" + imageUrl + "'}";
    }
}
