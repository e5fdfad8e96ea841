/*
 * Builds MAVLink request messages for the drone's album (file list, picture stream, file downloads
 * and remote video playback) and sends each one through the shared PicUDPSendSocket singleton.
 * Replies come back the other way: the socket calls dataCallBack, which hands each message to the
 * PicMavLinkMsgHandler created in init. init therefore has to run before any reply can be handled,
 * because until then the handler is null. Every request method builds a fresh message, so the
 * methods share no state apart from that handler.
 */
package com.alretra.drone.h517A.picPre.service

import com.MAVLink.Messages.MAVLinkMessage
import com.MAVLink.common.msg_data_stream
import com.MAVLink.common.msg_param_request_list
import com.MAVLink.common.msg_resource_request
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.h517A.common.AirConstant
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

/**
 * Description: 相册API
 *
 */
class AlbumAPI private constructor() : PicUDPSendSocket.CallBackListener {
    /**
     * Stays null until init runs, and while it is null dataCallBack drops every incoming message.
     */
    private var picMavLinkMsgHandler: PicMavLinkMsgHandler?=null

    /**
     * Registers this object as the socket's listener and replaces any earlier handler, so calling
     * init again rebinds the handler to the new drone.
     */
    fun init(drone: AlretraDrone){
        picMavLinkMsgHandler= PicMavLinkMsgHandler(drone)
        PicUDPSendSocket.getInstance().setListener(this)
    }

    /**
     * 请求相册列表
     * @param type Int
     */
    fun requestPicList(type: Int) {

        val msg_param_request_list = msg_param_request_list()
        // The caller's list type travels in compid rather than in a payload field, so each type
        // needs its own request.
        msg_param_request_list.compid = type
        msg_param_request_list.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        msg_param_request_list.target_system = 1
        msg_param_request_list.target_component = 100
        LogX.e("pic======发送请求列表 TypeCommon.isInAblum:${TypeCommon.isInAblum}  $msg_param_request_list")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_param_request_list.pack())
    }

    /**
     * 请求开启/关闭 图片传输
     * @param enable Int
     */
    fun requestPicStream(enable: Int) {
        // Any enable value other than 1 is treated as a stop request, which sends message_rate 0.
        val data_stream = msg_data_stream()
        data_stream.on_off = enable.toShort()
        data_stream.sysid = 2
        // This second assignment overwrites the value set on the line above, so the packed sysid
        // is MAV_SYSID_PLANE_VIDEO.
        data_stream.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        data_stream.compid = 190

        if (enable == 1)
            data_stream.message_rate = 32767  //请求开始
        else
            data_stream.message_rate = 0 //结束

        data_stream.stream_id = 67
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(data_stream.pack())
    }


    /**
     * 请求图片详细信息
     * @param fileName String
     * @param fileType Int
     * @param transType Int
     * @param storage ShortArray
     */
    fun reqPicDatasList(fileName: String, fileType: Int, transType: Int, storage: ShortArray) {
        val resquest_media = msg_resource_request()
        // The file name's bytes are converted to shorts and then placed into an array sized to the
        // message's uri field.
        resquest_media.uri = Utils.putToShortArray(
            resquest_media.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )

        resquest_media.uri_type = fileType.toShort()
        resquest_media.compid = 190
        resquest_media.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        resquest_media.request_id = 0
        resquest_media.transfer_type = transType.toShort()
        // The caller's storage array is fitted to the size of the message's storage field in the
        // same way as the uri.
        resquest_media.storage = Utils.putToShortArray(resquest_media.storage.size, storage)
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(resquest_media.pack())
    }

    /**
     * 重新打开界面前 拉取图片
     * @param fileName String
     * @param fileType Int
     * @param transType Int
     * @param storage ShortArray
     */

    fun reqPicDatasListPre(drone: AlretraDrone,fileName: String, fileType: Int, transType: Int, storage: ShortArray){
        // Only the text before the first dot is kept, so "IMG_001.jpg" gives "IMG_001", and a name
        // with no dot is kept whole.
        val pre= fileName.split(".")[0]
        var isOk=false
        var requestName=fileName
        // The first name in the drone's video list that contains the prefix wins. With the example
        // above, "IMG_001_A.mp4" would be requested in place of "IMG_001.jpg".
        for (s in  drone.airAlbumManager.airvideoManager.videoFileNameABList) {
            if(s.contains(pre)){
                requestName=s
                isOk=true
                break
            }
        }
        // With no match, the name the caller passed is sent unchanged.
        if(!isOk){
            requestName=fileName
        }

        val resquest_media = msg_resource_request()
        resquest_media.uri = Utils.putToShortArray(
            resquest_media.uri.size,
            FirmwareUtils.bytesToShort(requestName.toByteArray())
        )
        resquest_media.uri_type = fileType.toShort()
        resquest_media.compid = 190
        // The sysid comes from AirConstant here, while the other request methods take it from
        // H517Constant.
        resquest_media.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        resquest_media.request_id = 0
        resquest_media.transfer_type = transType.toShort()
        resquest_media.storage = Utils.putToShortArray(resquest_media.storage.size, storage)
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(resquest_media.pack())
    }
    /**
     * 视频流 start
     * @param fileName String
     * @param milseconds Int
     */
    fun onLineStart(fileName: String, milseconds: Int) {
        val msg_start = msg_resource_request()
        msg_start.uri = Utils.putToShortArray(
            msg_start.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        // The start position is sent as decimal text in the storage field. For example, 1500 ms
        // becomes the characters "1500", converted to shorts.
        msg_start.storage = Utils.putToShortArray(
            msg_start.storage.size, FirmwareUtils.bytesToShort(milseconds.toString().toByteArray())
        )
        msg_start.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.value.toShort()
        msg_start.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FSTREAM.value.toShort()
        msg_start.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        msg_start.compid = 190
        com.briverel.hubsanlib.commonutils.LogX.e("pic======发送开始 :$ fileName   $msg_start")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_start.pack())
    }

    /**
     * 视频流 play
     * @param fileName String
     */
    fun onLinePlay(fileName: String) {
        // Unlike start, pause and stop, this request sets neither compid nor storage.
        val msg_play = msg_resource_request()
        msg_play.uri = Utils.putToShortArray(msg_play.uri.size, FirmwareUtils.bytesToShort(fileName.toByteArray()))
        msg_play.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FPLAY.value.toShort()
        msg_play.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.value.toShort()
        msg_play.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        LogX.e("pic======发送play $fileName  $msg_play")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_play.pack())
    }

    /**
     * 视频流 pause
     * @param fileName String
     */
    fun onLinePause(fileName: String) {
        val msg_pause = msg_resource_request()
        msg_pause.uri = Utils.putToShortArray(msg_pause.uri.size, FirmwareUtils.bytesToShort(fileName.toByteArray()))
        msg_pause.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FPAUSE.value.toShort()
        msg_pause.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.value.toShort()
        // A single zero short fills the storage field, because pause carries no position.
        msg_pause.storage = Utils.putToShortArray(msg_pause.storage.size, shortArrayOf(0))
        msg_pause.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        msg_pause.compid = 190
        LogX.e("pic======发送暂停 $fileName  $msg_pause")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_pause.pack())
    }

    /**
     * 视频流 seek
     * @param fileName String
     * @param milseconds Int
     */
    fun onLineSeek(fileName: String, milseconds: Int) {
        // The position is encoded as text, the same way as in onLineStart. This request does not
        // set compid.
        val msg_seek = msg_resource_request()
        msg_seek.uri = Utils.putToShortArray(msg_seek.uri.size, FirmwareUtils.bytesToShort(fileName.toByteArray()))
        msg_seek.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FSEEK.value.toShort()
        msg_seek.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.value.toShort()
        msg_seek.storage = Utils.putToShortArray(
            msg_seek.storage.size, FirmwareUtils.bytesToShort(milseconds.toString().toByteArray())
        )
        msg_seek.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        LogX.e("pic======发送seek $fileName  $msg_seek")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_seek.pack())
    }

    /**
     * 视频流 stop
     * @param fileName String
     */
    fun onLineStop(fileName: String) {
        // Builds the same cancel request as picStop, but marks the file as video instead of
        // picture.
        val msg_stop = msg_resource_request()
        msg_stop.uri = Utils.putToShortArray(msg_stop.uri.size, FirmwareUtils.bytesToShort(fileName.toByteArray()))
        msg_stop.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FCANCEL.value.toShort()
        msg_stop.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.value.toShort()
        msg_stop.storage = Utils.putToShortArray(msg_stop.storage.size, shortArrayOf(0))
        msg_stop.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        LogX.e("pic======发送stop$fileName  $msg_stop")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_stop.pack())
    }


    /**
     * 图片传输 stop
     * @param fileName String
     */
    fun picStop(fileName: String) {
        val msg_stop = msg_resource_request()
        msg_stop.uri = Utils.putToShortArray(msg_stop.uri.size, FirmwareUtils.bytesToShort(fileName.toByteArray()))
        msg_stop.transfer_type = PicFileParameter.TRANSTYPE.TRANS_TYPE_FCANCEL.value.toShort()
        msg_stop.uri_type = PicFileParameter.FILETYPE.FILE_PIC.value.toShort()
        msg_stop.storage = Utils.putToShortArray(msg_stop.storage.size, shortArrayOf(0))
        msg_stop.sysid = H517Constant.MAV_SYSID_PLANE_VIDEO
        LogX.e("pic======发送stop $fileName  $msg_stop")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(msg_stop.pack())
    }

    /**
     * Runs on whatever thread the socket delivers on, and passes each message through unchanged.
     */
    override fun dataCallBack(msg: MAVLinkMessage) {
        picMavLinkMsgHandler?.dealMavData(msg)
    }


    /**
     * Produces little-endian bytes, lowest byte first. For example, 0x01020304 becomes [0x04,
     * 0x03, 0x02, 0x01].
     */
    fun intToByteArray(a: Int): ByteArray {
        val ret = ByteArray(4)
        ret[3] = (a shr 24 and 0xFF).toByte()
        ret[2] = (a shr 16 and 0xFF).toByte()
        ret[1] = (a shr 8 and 0xFF).toByte()
        ret[0] = (a and 0xFF).toByte()
        return ret
    }

    companion object {
        /**
         * Created eagerly when the class loads. Because the constructor is private, every caller
         * shares this one instance and its handler.
         */
        private val instance = AlbumAPI()

        fun getInstance(): AlbumAPI {
            return instance
        }
    }
}
