/*
 * Groups the data of one event: use and file type codes, an error text, two byte counts, a bean
 * list or a single bean, a select code and a downloading flag, all printed by toString.
 */
package com.alretra.drone.h517A.picPre.bean

import java.util.ArrayList

class PicBus {


    var useType = 0//使用的类型 0 基本的接收下行 消息，1 下载时，2 图片预览时
    var fileType = 0 //0文件信息，文件列表，图片 1 ，视频 2;
    var error: String? = null//文件列表相关
    var process: Long = 0
    var receive: Long = 0
    /**
     * Starts as an empty list, not null, so readers can loop over it without a check.
     */
    var picList: List<PicBean> = ArrayList()
    var picBean: PicBean? = null // 文件信息相关
    var opeType = 0// 0 选中，1 取消选中。
    var isDownloading = false//是否大于1个在下载。

    override fun toString(): String {
        return "PicBus{" +
                "useType=" + useType +
                ", fileType=" + fileType +
                ", error='" + error + '\''.toString() +
                ", process=" + process +
                ", receive=" + receive +
                ", picList=" + picList +
                ", picBean=" + picBean +
                ", opeType=" + opeType +
                ", isDownloading=" + isDownloading +
                '}'.toString()
    }
}
