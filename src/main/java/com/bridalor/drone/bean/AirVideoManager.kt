/*
 * Collects video entries that the aircraft reports as MAVLink parameter messages, splits them into
 * two lists and announces completion once. setVideoList handles each type-11 message whose
 * filename ends in MP4, mp4 or temp. It records the name in an AB or AA name set and builds a
 * PicBean with a .jpg thumbnail path and an .mp4 detail path. The bean goes to videoABList when
 * the name contains AB, otherwise to videoList. setRefreshData orders only videoList and posts a
 * sticky VIDEO_LIST_TRA_COMPLETE event. clear empties all four collections and resets the flag.
 */
package com.bridalor.drone.bean

import com.MAVLink.common.msg_param_value
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.utils.Utils

import java.util.Collections

class AirVideoManager {

    var videoList: ArrayList<PicBean> = ArrayList()
    var videoABList: ArrayList<PicBean> = ArrayList()

    var videoFileNameABList: MutableSet<String> = HashSet()
    var videoFileNameAAList: MutableSet<String> = HashSet()
    var isRefreshData: Boolean = false
    var isOnlinePlaying: Boolean = false

    /**
     * 刷新空中视频列表
     */
    fun setRefreshData(value2Str: String) {
        if (!isRefreshData) {
            videoList.reverse()
            Collections.sort(videoList,
                Utils.TimeComparator()
            )
            RxBus.getDefault().postSticky(
                MessageBus(
                    value2Str,
                    "VIDEO_LIST_TRA_COMPLETE"
                )
            )
            isRefreshData = true
        }
    }

    /**
     * 设置空中视频列表
     */
    fun setVideoList(msg: msg_param_value) {
        if (msg.param_type.toInt() == 11) {
            val index = msg.param_index
            // 获取文件名s
            val s = String(msg.param_value2).trim()
            if (s.endsWith("MP4") || s.endsWith("mp4") || s.endsWith("temp")) {

                //取出来生成时间，并转化成时间戳
                var time = 0L
                // The date defaults to 0. It stays 0 when the name is eight characters or fewer,
                // when the prefix does not parse as yyyyMMdd, or when stringToDate throws.
                if (s.length > 8) {
                    try {
                        val dateTime = s.substring(0, 8)
                        val date = Utils.stringToDate(
                            dateTime,
                            "yyyyMMdd"
                        )
                        time = date?.time ?: 0
                    } catch (e: Exception) {
                    }
                }

                // 分别记录AB和AA文件名
                if (s.contains("AB")) {
                    videoFileNameABList.add(s)
                } else if (s.contains("AA")) {
                    videoFileNameAAList.add(s)
                }
                val videoBean = PicBean()
                videoBean.date = time
                videoBean.serviceName = s
                // Names are cut at the first dot, e.g. a file named X.MP4 gets the thumbnail X.jpg
                // and the detail name Video_X.mp4.
                val photoName = s.split(".")[0] + ".jpg"
                val videoName = s.split(".")[0] + ".mp4"
                videoBean.thumbnailName = photoName
                videoBean.thumbnailPath = PicFileParameter.filePath + photoName
                // type:3-视频
                videoBean.type = 3
                videoBean.detailsName = "Video_$videoName"
                videoBean.detailsPath = PicFileParameter.filePath_video + "Video_$videoName"
                // AB文件单独存入videoABList
                if (!s.contains("AB")) {
                    videoList.add(videoBean)
                } else {
                    videoABList.add(videoBean)
                }
                LogX.e(
                    "dev.user log video === 收到视频：index = $index  picBean = $videoBean isRefreshData = $isRefreshData"
                )
            }
        }
    }

    fun clear() {
        videoABList.clear()
        videoList.clear()
        videoFileNameABList.clear()
        videoFileNameAAList.clear()
        isRefreshData = false
    }
}
