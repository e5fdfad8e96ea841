package com.alretra.drone.h517A.picPre.bean

/**
 * Shared string event tags, data type codes and global mutable state flags.
 */
object TypeCommon {
    const val STR_FILE_NOTEXIST = "STR_FILE_NOTEXIST"//文件不存在
    const val STR_THUMB_ERROR = "STR_THUMB_ERROR"  //缩略图拷贝失败
    const val STR_THUMB_READY = "STR_THUMB_READY"  //缩略图拷贝成功
    const val STR_FILE_SIZE = "STR_FILE_SIZE"  // 文件大小
    /**
     * The value differs from the constant's name, so it must be compared against this constant and
     * not against a literal built from the name.
     */
    const val STR_FILE_REMOVED = "FREMOVED" // 文件被移除成功
    const val STR_STREAM_ON = "STR_STREAM_ON" // 文件流开启成功
    const val STR_STREAM_OFF = "STR_STREAM_OFF" // 文件流关闭成功
    const val VIDEO_LIST = "VIDEO_LIST"
    const val PIC_LIST = "PIC_LIST"
    const val PIC_ACK = "PIC_ACK"
    const val PIC_LIST_TRA_COMPLETE = "PIC_LIST_TRA_COMPLETE"
    const val VIDEO_LIST_TRA_COMPLETE = "VIDEO_LIST_TRA_COMPLETE"
    const val DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS"
    const val PICBEAN_REMOVED = "PICBEAN_REMOVED"
    const val VIDEOBEAN_REMOVED = "VIDEOBEAN_REMOVED"
    const val TRANSSTART = "TRANSSTART"
    const val DEAL_DATA_TYPE_PIC_LIST = 1
    const val DEAL_DATA_TYPE_VIDEO_LIST = 2
    const val DEAL_DATA_TYPE_PIC_INFO = 3
    const val DEAL_DATA_TYPE_VIDEO_INFO = 4
    /**
     * Extensions are uppercase, so callers need to match case when comparing file names.
     */
    const val rawFormate = ".DNG"
    const val rawFormate2 = ".RAW"
    const val NONE = 0  //都可以使用；
    const val ONLINEVIDEO_REUSLT = "ONLINEVIDEO_REUSLT"  // WebView返回的事件


    /**
     * These JvmField vars are process-wide mutable state with no synchronization. Reads and writes
     * from several threads are not ordered.
     */
    @JvmField
    var updatingType = 0                      //是否处于升级中 0 关闭；1，打开升级开关，2 自动升级  3自动升级成功
    @JvmField
    var firmwareUpdatingType = 0//0 未进行升级，1 开始升级，2升级成功
    @JvmField
    var firmwareAutoUpdating = 0//自动升级中
    @JvmField
    var isInForbidUpdate = false //是否无法自动升级，rc,基站2者版本号不一致
    @JvmField
    var isInAblum = false //是否在相册中
    @JvmField
    var isInUpdate = false //是手动升级。条件： 是否个人中心进入。是否处于A:个人中心内升级中  B:未接收到飞机端的重启通知
    //C:升级状态正常进行中。  D:自动升级未进行中。
    /*状态转移条件
     *  1、
     *   isInUpdate = true 且收到重启命令。
     *  2、
     *   isInUpdate = false 且收到升级成功。
     */
    @JvmField
    var userCloseDirectLine = false  //当用户在直连状态下关闭UDP. false 打开，
    // true 关闭，在第一次搜索WiFi时，和手动关闭WiFi时
    @JvmField
    var sendPhoneLat = true //飞机只会接收第一次发送的手机Lat和后面的上一次Lat。

    @JvmField
    var itLessV062
            = false// true 小于， false 不小于
}
