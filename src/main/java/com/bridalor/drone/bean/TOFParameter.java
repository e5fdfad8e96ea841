/*
 * Keeps the latest obstacle distances and sensor status decoded from MAVLink safety_allowed_area
 * messages, and announces each update through the drone's event bus. setTOFParameter is the single
 * entry point. It first writes a per-direction trace log. It then takes the sender from the high
 * nibble of sysid and routes the message either to the six direction distances plus packed status
 * fields, or to the p2 triple, frame and p1x. Under 4G a per-direction rate check can withhold the
 * notification, but the fields are updated anyway. The getters and setters read and overwrite
 * stored fields without raising events.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.elnotix.file.FileRecord;

/**
 * TOF上下左右前后障碍物检测  状态类
 */

public class TOFParameter extends AlretraDroneVariable {
    /**
     * Last p1x per direction, written only by the flight-controller branch; position 1 to 6 maps
     * in order to forward, behind, left, right, top and bottom, and each value stays until that
     * direction reports again.
     */
    public float forwardDis = 0;
    public float behindDis =  0;
    public float leftDis =  0;
    public float rightDis =  0;
    public float topDis = 0;
    public float bottomDis = 0;

    /**
     * Filled only from messages whose sender matches the gimbal system id, together with frame and
     * p1x.
     */
    public float p2x;
    public float p2y;
    public float p2z;

    /**
     * Decoded from the raw bit pattern of p1y on each flight-controller message.
     */
    private int hotStatus;
    private int temperature;
    private int isHealth;
    private int quality;

    /**
     * Only the gimbal branch writes this field, storing msg.p1x truncated to a whole number; the
     * flight-controller branch declares a local p1x that shadows it.
     */
    public float p1x;

    public TOFParameter(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Formats all six coordinates with two decimals, plus frame, into one comma-terminated line
     * for the trace log.
     */
    private String getTOFLog(msg_safety_allowed_area msg) {
        String string = String.format("p1x:%.2f,p1y:%.2f,p1z:%.2f,p2x:%.2f,p2y:%.2f,p2z:%.2f,frame:%d,",
                msg.p1x, msg.p1y, msg.p1z, msg.p2x ,msg.p2y, msg.p2z, msg.frame);
        return string;
    }

    /**
     * Bottom frames skip the trace log, and each other listed frame goes to its own setter on
     * app.mTrackUtil. A message from neither recognised sender is only logged, with no stored
     * value and no event.
     */
    public void setTOFParameter(msg_safety_allowed_area msg) {
        if (msg.frame != Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()) {
            if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_FORWARD.getValue()) {
                app.mTrackUtil.setTofLog_forward(getTOFLog(msg));
            } else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_REAR.getValue()) {
                app.mTrackUtil.setTofLog_rear(getTOFLog(msg));
            } else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_LEFT.getValue()) {
                app.mTrackUtil.setTofLog_left(getTOFLog(msg));
            }  else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_RIGHT.getValue()) {
                app.mTrackUtil.setTofLog_right(getTOFLog(msg));
            }  else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_TOP.getValue()) {
                app.mTrackUtil.setTofLog_top(getTOFLog(msg));
            }
        }

        // Sender is the high nibble of sysid: for sysid 0x35, 0x35 >> 4 = 3 and 3 & 0x0f = 3. This
        // is then compared with the low nibble of each system-id constant.
        int sender = (msg.sysid >> 4) & 0x0f;

        if (sender == (H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL() & 0x0f)) {
            // The switch uses literal codes 1 to 6. Any other frame leaves all distances untouched
            // but still decodes status and notifies.
            position = msg.frame;
            float p1x = msg.p1x;
            // At most one flag can become true per message, since only one case runs. A flag is
            // computed only while 4G is in use, with each direction under its own key and 150 as
            // the second argument.
            boolean forwardDataFiltering = false;
            boolean rearDataFiltering = false;
            boolean leftDataFiltering = false;
            boolean rightDataFiltering = false;
            boolean topDataFiltering = false;
            boolean bottomDataFiltering = false;
            switch (position) {
                case 1:
                    //前
                    forwardDis = p1x;
                    if (myDrone.air4GData.isUse4G()) {
                        forwardDataFiltering = Utils.isFastClick("TOF_FORWARD", 150);
                    }
                    break;
                case 2:
                    //后
                    behindDis = p1x;
                    if (myDrone.air4GData.isUse4G()) {
                        rearDataFiltering = Utils.isFastClick("TOF_REAR", 150);
                    }
                    break;
                case 3:
                    //左
                    leftDis = p1x;
                    if (myDrone.air4GData.isUse4G()) {
                        leftDataFiltering = Utils.isFastClick("TOF_LEFT", 150);
                    }
                    break;
                case 4:
                    //右
                    rightDis = p1x;
                    if (myDrone.air4GData.isUse4G()) {
                        rightDataFiltering = Utils.isFastClick("TOF_RIGHT", 150);
                    }
                    break;
                case 5:
                    //上
                    topDis = p1x;
                     if (myDrone.air4GData.isUse4G()) {
                        topDataFiltering = Utils.isFastClick("TOF_TOP", 150);
                    }
                    break;
                case 6:
                    //下
                    bottomDis = p1x;
                    if (myDrone.air4GData.isUse4G()) {
                        bottomDataFiltering = Utils.isFastClick("TOF_BOTTOM", 150);
                    }
                    break;
                default:
            }

            // p1y carries packed integers, so its raw float bits are read instead of its numeric
            // value. With bits 0x00011A01, bit 16 gives hotStatus 1, bits 8 to 15 give temperature
            // 0x1A = 26, and the low byte gives isHealth 1. Both temperature and isHealth range
            // from 0 to 255.
            int value = Float.floatToIntBits(msg.p1y);
            hotStatus = (value >> 16) & 1;
            temperature = (value >> 8) & 0xFF;
            isHealth = value & 0xFF;
            // The cast truncates toward zero, so 12.9 becomes 12.
            quality = (int) msg.p1z;

            // TOFDATA is withheld only when all three hold: 4G is in use, the DATA_FILTERING_4G
            // preference is on (default Constants.dataFiltering4G), and the direction's flag is
            // true. The fields above are already updated by then. In test mode the dropped message
            // is recorded to the data-filtering file.
            if (myDrone.air4GData.isUse4G()) {
                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                    if (forwardDataFiltering
                            || rearDataFiltering
                            || leftDataFiltering
                            || rightDataFiltering
                            || topDataFiltering
                            || bottomDataFiltering) {
                        if (Utils.isTestMode()) {
                            if (forwardDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_FORWARD时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            } else if (rearDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_REAR时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            } else if (leftDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_LEFT时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            } else if (rightDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_RIGHT时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            } else if (topDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_TOP时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            } else if (bottomDataFiltering) {
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA_BOTTOM时间间隔小于150ms", FileRecord.datafilteringFilePath);
                            }
                        }

                    } else {
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
                    }
                } else {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
                }
            } else {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
            }
        } else if(sender == (H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL() & 0x0f)) {
            frame = msg.frame;
            p2x = msg.p2x;
            p2y = msg.p2y;
            p2z = msg.p2z;
            // Truncated to an integer but kept in the float field, so 3.7 is stored as 3.0.
            p1x = (int) msg.p1x;
            // Fires CLOUDTOFDATA on every gimbal message, with no 4G rate check.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CLOUDTOFDATA, CommonNotify.DEFAUL);
        }

    }

    /**
     * 前
     * @return
     */
    public float getForwardDis() {
        return forwardDis;
    }

    /**
     * 后
     * @return
     */
    public float getBehindDis() {
        return behindDis;
    }

    /**
     * 左
     * @return
     */
    public float getLeftDis() {
        return leftDis;
    }

    /**
     * 右
     * @return
     */
    public float getRightDis() {
        return rightDis;
    }

    /**
     * 上
     * @return
     */
    public float getTopDis() {
        return topDis;
    }

    /**
     * 下
     * @return
     */
    public float getBottomDis() {
        return bottomDis;
    }

    /**
     * Setters here change stored values without firing any event; only setTOFParameter notifies
     * listeners.
     */
    public void setForwardDis(float forwardDis) {
        this.forwardDis = forwardDis;
    }

    public void setBehindDis(float behindDis) {
        this.behindDis = behindDis;
    }

    public void setLeftDis(float leftDis) {
        this.leftDis = leftDis;
    }

    public void setRightDis(float rightDis) {
        this.rightDis = rightDis;
    }

    public void setTopDis(float topDis) {
        this.topDis = topDis;
    }

    public void setBottomDis(float bottomDis) {
        this.bottomDis = bottomDis;
    }

    /**
     * Frame code of the last flight-controller message, including codes outside 1 to 6.
     */
    public int getPosition() {
        return position;
    }

    private int position; /*测距位置*/

    /** 距离探测仪工作位置 */
    public int frame;
    public float getP2x() {
        return p2x;
    }

    public float getP2y() {
        return p2y;
    }

    public float getP2z() {
        return p2z;
    }

    public int getFrame() {
        return frame;
    }

    /**
     * 是否工作
     *
     * @return
     */
    public int getHotStatus() {
        // Only 0 or 1, taken from the single bit 16 of p1y's raw bits.
        return hotStatus;
    }

    /**
     * 环境温度
     *
     *
     * @return
     */
    public int getTemperature() {
        return temperature;
    }

    /**
     * 传感器测试
     *
     * 1 健康
     * 0 不健康
     *
     * @return
     */
    public int getIsHealth() {
        // Holds the whole low byte of p1y's raw bits, so values other than 0 and 1 pass through
        // unchanged.
        return isHealth;
    }

    /**
     * 信噪比
     * @return
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Overwrites a gimbal-branch value until the next gimbal message replaces it.
     */
    public void setP2x(float p2x) {
        this.p2x = p2x;
    }

    public void setP2y(float p2y) {
        this.p2y = p2y;
    }

    public void setP2z(float p2z) {
        this.p2z = p2z;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Changes the value getPosition returns but not any distance.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public float getP1x() {
        return p1x;
    }

    public void setP1x(float p1x) {
        this.p1x = p1x;
    }
}
