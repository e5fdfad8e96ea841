/*
 * Routes MAVLink messages for the picture album by message id. Parameter values go straight to the
 * album manager. File-transfer-protocol messages have their payload converted to bytes, cut at the
 * first zero byte and read as text. The text is then matched against status keywords, and each
 * keyword is published as a sticky bus event with its own tag. Ids other than these two are
 * ignored.
 */
package com.alretra.drone.h517A.picPre.service;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_param_value;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.file.fileUtils.PicFileSave;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.bridalor.drone.AlretraDrone;

import java.util.Arrays;

public class PicMavLinkMsgHandler {
    AlretraDrone drone;

    PicMavLinkMsgHandler(AlretraDrone drone) {
        this.drone = drone;
    }

    public void dealMavData(MAVLinkMessage msg) {
        switch (msg.msgid) {
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                msg_param_value msg_param = (msg_param_value) msg;
                drone.airAlbumManager.setMavData(msg_param);
                break;
            case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL:
                msg_file_transfer_protocol msg_file = (msg_file_transfer_protocol) msg;
                short[] payload = msg_file.payload;
                // The payload arrives as a short array, so it is turned into bytes first; the
                // status text is only the part before the first zero byte.
                byte[] msgByte = FirmwareUtils.Companion.short2byte(payload);
                int id = returnActualLength(msgByte);
                // The bytes are decoded with the platform default charset. Example: bytes
                // 'F','S','I','Z','E',0,0 give id 5 and the string "FSIZE".
                String string = new String(Arrays.copyOfRange(msgByte, 0, id));
                // Matching uses contains and the branches are tried in order, so the first keyword
                // found wins. A string holding both "TRANSCOMPLETE" and "FSIZE" takes only the
                // completion branch.
                if (string.contains("STREAM_OFF")) {
                    drone.airBaseParameters.setFPVStreamOn(false);
                    RxBus.getDefault().postSticky(new MessageBus(string, "STR_STREAM_ON"));
                    LogX.e("pic === ack " + "STR_STREAM_ON");
                } else if (string.contains("TRANSSTART")) {
                    LogX.e("pic === ack " + "开始传文件");
                    RxBus.getDefault().postSticky(new MessageBus(string, "TRANSSTART"));
                } else if (string.contains("TRANSCOMPLETE")) {
                    LogX.e("pic === ack " + "接收完成");
                    // The file is ended here, before its readers hear of it and the album asks for the next one.
                    PicFileSave.getInstance().transmissionComplete();
                    // Clearing the file name after completion means the next transfer starts with
                    // no name set.
                    PicFileSave.getInstance().setFilename("");
                    RxBus.getDefault().postSticky(new MessageBus(string, "DOWNLOAD_SUCCESS"));
                } else if (string.contains("NOTEXIST")) {
                    LogX.e("pic === ack " + "缩略图不存在");
                    RxBus.getDefault().postSticky(new MessageBus(string, "STR_FILE_NOTEXIST"));
                } else if (string.contains("THUMBREADY")) {
                    LogX.e("pic === ack " + "缩略图生成完成 可以请求");
                    RxBus.getDefault().postSticky(new MessageBus(string, "STR_THUMB_READY"));
                } else if (string.contains("THUMBERROR")) {
                    LogX.e("pic === ack " + "缩略图生成失败 移除");
                    RxBus.getDefault().postSticky(new MessageBus(string, "STR_THUMB_ERROR"));
                } else if (string.contains("FREMOVED")) {
                    LogX.e("pic === ack " + "删除图片");
                    RxBus.getDefault().postSticky(new MessageBus(string, "FREMOVED"));
                } else if (string.contains("FSIZE")) {
                    LogX.e("pic === ack " + "图片视频，信息");
                    RxBus.getDefault().postSticky(new MessageBus(string, "STR_FILE_SIZE"));
                } else if (string.contains("TIME")) {
                    LogX.e("pic === ack " + "当前时间" + string);
                }
                break;
        }
    }

    /**
     * Returns the index of the first zero byte, or the array length when there is none, so an
     * empty array gives 0. Example: {65,66,0,67} returns 2.
     */
    public static int returnActualLength(byte[] bytes) {
        int i;
        for (i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                break;
            }
        }
        return i;
    }
}
