/*
 * Holds process-wide mutable state flags and fixed tags for picture and video list events,
 * thumbnail and stream status, file status and raw photo suffixes. The string tags can be matched
 * against a type string, and the integer codes mark which list or info result was handled.
 */
package com.alretra.drone.h517A.picPre.evenbus

object TypeCommon {
    @JvmField
    var updatingType = 0
    @JvmField
    var itLessV062 = false
    @JvmField
    var firmwareAutoUpdating = 0
    @JvmField
    var isInUpdate = false
    @JvmField
    var isInAblum = false
    @JvmField
    var userCloseDirectLine = false
    @JvmField
    var sendPhoneLat = true

    const val rawFormate = ".DNG"
    const val rawFormate2 = ".RAW"
    const val NONE = 0

    const val PIC_LIST = "PIC_LIST"             //图片列表
    const val VIDEO_LIST = "VIDEO_LIST"         //视频频列表
    const val DEAL_DATA_TYPE_PIC_LIST = 1       //成功获取图片列表标志
    const val DEAL_DATA_TYPE_VIDEO_LIST = 2     //成功获取视频列表标志
    const val DEAL_DATA_TYPE_PIC_INFO = 3
    const val DEAL_DATA_TYPE_VIDEO_INFO = 4
    const val VIDEOBEAN_REMOVED = "VIDEOBEAN_REMOVED"    // 视频删除
    const val PICBEAN_REMOVED = "PICBEAN_REMOVED"   // 图片删除
    const val STR_THUMB_ERROR: String = "STR_THUMB_ERROR"
    const val STR_THUMB_READY: String = "STR_THUMB_READY"

    const val PIC_ACK: String = "PIC_ACK"
    const val PIC_LIST_TRA_COMPLETE: String = "PIC_LIST_TRA_COMPLETE"

    const val STR_STREAM_ON: String = "STR_STREAM_ON"
    const val STR_STREAM_OFF: String = "STR_STREAM_OFF"

    const val STR_FILE_NOTEXIST: String = "STR_FILE_NOTEXIST"     // 查询文件时没找到文件
    /**
     * The value is not the same as the constant's name, so code that compares strings must use the
     * value.
     */
    const val STR_FILE_REMOVED: String = "FREMOVED"     // 远端文件被删除
    const val STR_FILE_SIZE: String = "STR_FILE_SIZE"
    const val TRANSSTART: String = "TRANSSTART"
    const val DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS"
    const val ONLINEVIDEO_REUSLT = "ONLINEVIDEO_REUSLT"
}
