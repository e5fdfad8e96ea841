/*
 * Keeps front, rear and bottom distances plus radar and optical-flow status decoded from MAVLink
 * safety_allowed_area messages, and fires HE_TOF_REFRESH for each update. setTOFParameter handles
 * a message in three steps. First comes a frame-dependent trace log and 4G rate check, then an
 * unconditional decode of all distance and status fields, then the notification decision. Whatever
 * its frame, one message refreshes all three distances at once. The accessors read or overwrite
 * fields without raising events.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.elnotix.file.FileRecord;

/**
 * 前后下测距及光流  状态类
 */

public class TOFParameterH517 extends AlretraDroneVariable {
    /**
     * Front, behind and bottom come from p1x, p1z and p1y respectively, each divided by 100 on
     * every message.
     */
    public float frontDistance; /***<[cm] 前 激光雷达距离 */
    public float behindDistance; /***<[cm] 后 激光雷达距离 */
    public float bottoomDistance = 0.0f; /***<[cm] 下 毫米波雷达距离 */
    /**光流状态枚举*/
    public enum OPTFLOW_STATUS
    {
        OPTFLOW_NORMAL(0),    /**< 光流正常 */
        OPTFLOW_LOW_LIGHT(1),    /**< 光流工作 光线不足*/
        OPTFLOW_RANGE_LIMIT(2),    /**< 光流测绘探测距离受限*/
        OPTFLOW_ERROR(3);             /**< 光流故障 */

        private int value;

        OPTFLOW_STATUS(int _value)
        {
            this.value = _value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * setTOFParameter keeps only bit 0 of p2z here, so it stores 0 or 1; setTofStatus can store
     * any value.
     */
    public int tofStatus;//0x01:雷达正常 其他：雷达异常
    /**
     * Both come from the float fields p2y and p2x, truncated to int with no masking.
     */
    public int glStatus;//0x01:光流工作 其他：光流异常
    public int glQuality = 0;//0:地物光流(不可用) 1:光源光流(可用)

    public TOFParameterH517(AlretraDrone myDrone) {
        super(myDrone);
    }

    private String getTOFLog(msg_safety_allowed_area msg) {
        String string = String.format("p1x:%.2f,p1y:%.2f,p1z:%.2f,p2x:%.2f,p2y:%.2f,p2z:%.2f,frame:%d,",
                msg.p1x, msg.p1y, msg.p1z, msg.p2x ,msg.p2y, msg.p2z, msg.frame);
        return string;
    }

    /**
     * Bottom frames are rate-checked but not trace-logged, while forward, rear, left, right and
     * top get both. Each check runs only under 4G, keyed by direction with 150 as the second
     * argument. At most one flag is set, since the frame matches at most one branch.
     */
    public void setTOFParameter(msg_safety_allowed_area msg) {
        boolean forwardDataFiltering = false;
        boolean rearDataFiltering = false;
        boolean leftDataFiltering = false;
        boolean rightDataFiltering = false;
        boolean topDataFiltering = false;
        boolean bottomDataFiltering = false;
        if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()) {
            if (myDrone.air4GData.isUse4G()) {
                bottomDataFiltering = Utils.isFastClick("TOF_BOTTOM", 150);
            }
        } else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_FORWARD.getValue()) {
            app.mTrackUtil.setTofLog_forward(getTOFLog(msg));
            if (myDrone.air4GData.isUse4G()) {
                forwardDataFiltering = Utils.isFastClick("TOF_FORWARD", 150);
            }
        } else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_REAR.getValue()) {
            app.mTrackUtil.setTofLog_rear(getTOFLog(msg));
            if (myDrone.air4GData.isUse4G()) {
                rearDataFiltering = Utils.isFastClick("TOF_REAR", 150);
            }
        } else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_LEFT.getValue()) {
            app.mTrackUtil.setTofLog_left(getTOFLog(msg));
            if (myDrone.air4GData.isUse4G()) {
                leftDataFiltering = Utils.isFastClick("TOF_LEFT", 150);
            }
        }  else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_RIGHT.getValue()) {
            app.mTrackUtil.setTofLog_right(getTOFLog(msg));
            if (myDrone.air4GData.isUse4G()) {
                rightDataFiltering = Utils.isFastClick("TOF_RIGHT", 150);
            }
        }  else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_TOP.getValue()) {
            app.mTrackUtil.setTofLog_top(getTOFLog(msg));
            if (myDrone.air4GData.isUse4G()) {
                topDataFiltering = Utils.isFastClick("TOF_TOP", 150);
            }
        }
        // The decode below runs for every frame value, including ones no branch above matched, so
        // each message overwrites all three distances.
        float p1x = msg.p1x; //激光雷达：前向
        float p1y = msg.p1y;   //激光雷达：下向
        float p1z = msg.p1z; //激光雷达：后向
        // A raw p1x of 250 gives 2.5, and a raw p1y of 80 gives 0.8.
        frontDistance = p1x / 100.0f;
        bottoomDistance = p1y / 100.0f;
        behindDistance = p1z / 100.0f;

        // The cast truncates before masking: p2z 3.0 gives 3 and then 1, while 2.0 gives 2 and
        // then 0.
        tofStatus = (int) msg.p2z;
        tofStatus &= 1;

        glStatus = (int) msg.p2y;
        glQuality = (int) msg.p2x;

        // HE_TOF_REFRESH is skipped only when all three hold: 4G is in use, the DATA_FILTERING_4G
        // preference (default Constants.dataFiltering4G) is on, and the frame's flag is true. The
        // fields above are already overwritten by then. In test mode the skip is written to the
        // data-filtering file.
        if (myDrone.air4GData.isUse4G()) {
            if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                if (forwardDataFiltering
                        || rearDataFiltering
                        || leftDataFiltering
                        || rightDataFiltering
                        || topDataFiltering
                        || bottomDataFiltering
                        ) {
                    if (Utils.isTestMode()) {
                        if (forwardDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_FORWARD时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        } else if (rearDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_REAR时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        } else if (leftDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_LEFT时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        } else if (rightDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_RIGHT时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        } else if (topDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_TOP时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        } else if (bottomDataFiltering) {
                            FileRecord.getFileRecord().saveDataFiltering4G2Txt("MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET_BOTTOM时间间隔小于150ms", FileRecord.datafilteringFilePath);
                        }
                    }
                } else {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
                }
            } else {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
            }
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
        }

    }

    public int getTofStatus() {
        return tofStatus;
    }

    /**
     * Setters overwrite decoded values without firing HE_TOF_REFRESH.
     */
    public void setTofStatus(int tofStatus) {
        this.tofStatus = tofStatus;
    }

    public int getGlStatus() {
        return glStatus;
    }

    public void setGlStatus(int glStatus) {
        this.glStatus = glStatus;
    }

    public int getGlQuality() {
        return glQuality;
    }

    public void setGlQuality(int glQuality) {
        this.glQuality = glQuality;
    }

    public float getFrontDistance() {
        return frontDistance;
    }

    public float getBehindDistance() {
        return behindDistance;
    }

    /**
     * Replaces the bottom reading until the next message, which rewrites it from p1y whatever its
     * frame.
     */
    public void setBottoomDistance(float bottoomDistance) {
        this.bottoomDistance = bottoomDistance;
    }

    public float getBottoomDistance() {
        return bottoomDistance;
    }

    public void setFrontDistance(float frontDistance) {
        this.frontDistance = frontDistance;
    }

    public void setBehindDistance(float behindDistance) {
        this.behindDistance = behindDistance;
    }
}
