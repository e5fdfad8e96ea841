/*
 * Collects picture entries that the aircraft reports as MAVLink parameter messages and announces
 * the finished list once. setPicList runs for each message and turns the filename of each type-11
 * message into a PicBean with thumbnail and full-size paths and a date. setRefreshData then orders
 * the list and posts a sticky PIC_LIST_TRA_COMPLETE event. clear resets both the list and the flag
 * so a new listing can be collected.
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

class AirPicManager {

    var picList: ArrayList<PicBean> = ArrayList()
    /**
     * Guards setRefreshData so the sort and the sticky post happen only once until clear resets
     * the flag.
     */
    var isRefreshData: Boolean = false

    /**
     * 刷新空中图片列表
     */
    fun setRefreshData(value2Str: String) {
        if (!isRefreshData) {
            // Collections.sort is stable, so reversing first leaves entries that the time
            // comparator treats as equal in reverse arrival order.
            picList.reverse()
            Collections.sort(picList,
                Utils.TimeComparator()
            )
            RxBus.getDefault().postSticky(MessageBus(value2Str, "PIC_LIST_TRA_COMPLETE"))
            isRefreshData = true
        }
    }

    /**
     * 设置空中图片列表
     */
    fun setPicList(msg: msg_param_value) {
        if (msg.param_type.toInt() == 11) {
            val index = msg.param_index
            // 获取文件名s
            val s = String(msg.param_value2).trim()
            val picBean = PicBean()
            picBean.serviceName = s
            // 后缀转为小写
            var name = s
            if (name.endsWith("JPG")) {
                name = name.replace("JPG", "jpg")
            }
            if (name.endsWith("DNG")) {
                name = name.replace("DNG", "dng")
            }
            if (name.endsWith("RAW")) {
                name = name.replace("RAW", "raw")
            }
            picBean.thumbnailName = name
            picBean.thumbnailPath = PicFileParameter.filePath + name
            // type:1-图片
            picBean.type = 1
            picBean.detailsName = "pic_" + name
            picBean.detailsPath = PicFileParameter.filePath_big + "pic_$name"

            //取出来生成时间，并转换
            val time = if (s.length > 8) {
                val dateTime = s.substring(0, 8)
                Utils.stringToDate(
                    dateTime,
                    "yyyyMMdd"
                ) ?: Utils.stringToDate(
                    "19700101",
                    "yyyyMMdd"
                )
            } else {
                Utils.stringToDate("19700101", "yyyyMMdd")
            }

            picBean.date = time!!.time
            picList.add(picBean)
            LogX.e(
                "dev.user log pic === 收到图片：index = $index  picBean = $picBean isRefreshData = $isRefreshData"
            )
        }
    }

    fun clear() {
        picList.clear()
        isRefreshData = false
    }
}
