/*
 * Sorts incoming MAVLink parameter-value messages describing onboard album entries into the
 * picture or video manager it owns, posting a sticky bus event that names the list being filled.
 * When an entry's index reaches the reported count, the trimmed second value string is passed on
 * as refresh data.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirAlbumManager extends AlretraDroneVariable {

    /**
     * Starts at 1 and, within this class, is only read and written through its getter and setter.
     */
    public int dealStatus = 1;

    public AirPicManager airPicManager = new AirPicManager();
    public AirVideoManager airvideoManager = new AirVideoManager();


    public AirAlbumManager() {
    }

    public AirAlbumManager(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public void setMavData(msg_param_value mavValue) {
        // Trimming drops padding characters, including NUL bytes, so they do not affect the id
        // check or the refresh value.
        String value2Str = new String(mavValue.param_value2).trim();
        String paramIdStr = new String(mavValue.param_id).trim();
        int index = mavValue.param_index;
        int count = mavValue.param_count;
        LogX.e("alex.doe log value2Str = " + value2Str + " paramIdStr = " + paramIdStr + " index = " + index + " count = " + count);

        // Entries whose id contains "PIC" belong to the picture list, all others to the video list
        if (paramIdStr.contains("PIC")) {
            RxBus.getDefault().postSticky(new MessageBus("pic list",
                    "PIC_LIST"));
            airPicManager.setPicList(mavValue);
            // Marks the last entry: index 5 with count 5 triggers the refresh, while index 4 does
            // not.
            if (index >= count) {
                airPicManager.setRefreshData(value2Str);
            }
        } else {
            RxBus.getDefault().postSticky(new MessageBus("video list",
                    "VIDEO_LIST"));
            airvideoManager.setVideoList(mavValue);
            if (index >= count) {
                airvideoManager.setRefreshData(value2Str);
            }
        }
    }

    public void clear() {
        airPicManager.clear();
        airvideoManager.clear();
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }
}
