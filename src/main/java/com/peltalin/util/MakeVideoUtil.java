/*
 * Groups video-making operations as instance methods, each labelled by a Chinese doc comment; none
 * takes arguments or returns a value.
 */
package com.peltalin.util;

public class MakeVideoUtil {

    /**
     * 图片转视频
     */
    public void photoToVideo(){

    }

    /**
     * 视频尺寸调整
     */
    public void videoSizeChange(){

    }

    /**
     * 图片尺寸调整
     */
    public void photoChangeSize(){

    }

    /**
     * 视频字幕添加
     */
    public void addTextToVideo(){

    }

    /**
     * 音乐和视频合成
     */
    public void musicVideoSynthetic(){

    }
}
