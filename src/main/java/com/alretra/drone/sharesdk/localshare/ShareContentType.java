/*
 * MIME type strings used as share content types. @StringDef with source retention lets lint flag
 * any String argument that is not one of these five constants; the annotation is dropped at
 * compile time.
 */
package com.alretra.drone.sharesdk.localshare;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享内容类型
 */
@StringDef(
        {
                ShareContentType.TEXT,
                ShareContentType.IMAGE,
                ShareContentType.AUDIO,
                ShareContentType.VIDEO,
                ShareContentType.FILE
        }
)
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    /**
     * 文字
     */
    String TEXT = "text/plain";

    /**
     * 图片
     */
    String IMAGE = "image/*";

    /**
     * 音频
     */
    String AUDIO = "audio/*";

    /**
     * 视频
     */
    String VIDEO = "video/*";

    /**
     * 文件
     */
    String FILE = "*/*";
}
