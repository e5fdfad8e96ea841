/*
 * Decodes battery status messages from the drone, and remote controller battery levels, into
 * fields that callers read through getters, and raises drone events when flags are set or change.
 * setZino2Battery is the entry point for drone battery messages. It reads the air select mode on
 * each call and either decodes the message itself or hands it to function2H717, which then
 * switches on battery_function. The decoding paths set flags from bits of current_battery,
 * sign-extend the temperature byte, debounce readiness across calls, and read energy_consumed and
 * current_consumed as scaled coordinates for line mode or delay cam. batteryXundian and
 * getBatteryReadyTime carry state from one message to the next, so event firing and readiness
 * depend on the earlier messages.
 */
package com.bridalor.drone.bean;

import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.BATTERY_COMMINT_ERROR;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.BATTERY_OLD;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.BIGGER_BATTERY_ERROR;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.CURRENT_BATTERY_ERROR;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_UNTREUE;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTE_BATTERY_VALUE;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTE_BATTERY_VALUE_STATUS;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.LONG_UNUSED_BATTERY;
import static com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.UNKNOWBATTERY;

import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_set_attitude_target;
import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

/**
 * Battery status of the drone and the remote controller.
 */

public class Battery extends AlretraDroneVariable{
    /** 电池使用状况 */
    private int batteryValue=-1;
    /** 遥控器电力 low */
    public static int RC_POWER_STATUS_LOW = 1;
    /** 遥控器电力 very low */
    public static int RC_POWER_STATUS_VERYLOW = 2;
    /** 电池使用状况是否完好 */
    private boolean batteryEnough=true;
    /** 电池使用状况是否压差 */
    private boolean batteryXundian=false;
    //电池老化
    private boolean batteryOld = false;
    //电池不认识
    private boolean unKnowBattery = false;
    //电池很久没有使用返回
    private boolean longUnUsedBattery = false;
    //遥控器电量
    private int remoteBatteryValue=10;
    /** 电池保护状态 */
    public boolean isBatteryProtection = false;
    /** 系统的电池安全设置状态 */
    public boolean isSystemProtection = false;

    /**
     * myDrone, used by every handler here, is not declared in this class and so comes from
     * AlretraDroneVariable, which receives the drone passed in.
     */
    public Battery(AlretraDrone drone) {
        super(drone);
    }

    /** 电池功能类型 */
    private int batteryFunction = 1;
    /** T 总电量 */
    private int totalBattery;
    /**
     * The voltageN fields hold raw words whose source depends on the path that last wrote them.
     * The 517/117 path and the battery_function 1 path copy them from voltages[N]. The
     * battery_function 2 path fills them from other message fields, so compare them only with
     * values written by the same path.
     */
    private int voltage0;
    private int voltage1;
    private int voltage2;
    private int voltage3;
    /**
     * Stays null until a message reaches a path that formats it. It is a hex dump in the 517/117
     * path and a decimal concatenation in the battery_function 2 path.
     */
    private String voltage4;
    private int voltage5;
    /**
     * The _1 and _2 pairs hold the high and low byte of one 16-bit word, or two separate voltages
     * entries in the battery_function 2 path.
     */
    private int voltage6_1;
    private int voltage6_2;
    private int voltage7_1;
    private int voltage7_2;
    private int voltage8;
    private int voltage9;
    /** 循环次数 */
    private int discharge;
    /** 通信错误 */
    private int batteryCommunicationError=0;
    /** 放电电流过大报错 */
    private int volAndPowerNotMathchMax=0;
    /** 放电电流过小报错 */
    private int volAndPowerNotMathchBigger=0;
    /** 温度 */
    private int temperature = 0;
    /** 电池类型 */
    private int batteryType = 0;
    /** 电池是否准备好 */
    private boolean batteryReady = true;
    /**
     * Counts consecutive messages with a nonzero voltage3. It is clamped at 3 so it cannot grow
     * without bound while the value stays nonzero.
     */
    private int getBatteryReadyTime = 0;
    /**
     * Bit 0 of the message id. It is set only when the airframe is a 117 type.
     */
    private int h117MVoltageExp;
    /**
     * High byte of voltages[7]. It is set only when the airframe is a 117 type.
     */
    private int batteryVersionH117M = 0;
    long tTemp = 0L;


    /**
     * Refreshed at the start of every setZino2Battery call, so a change of air select mode takes
     * effect on the next message.
     */
    private String droneName;
    /**
     * This event handler is called to receive the battery status data of drone feedback
     *
     * @param battery   drone feedback battery status data, been encapsulated in the msg_battery_status objects
     */
    public void setZino2Battery(msg_battery_status battery) {
        // The select mode decides which layout the message is decoded with: the block below, or
        // function2H717.
        this.droneName = myDrone.airBaseParameters.getAirSelectMode();
        if (AirType.isDetect517or117PlaneType(droneName)) {
            // voltages[1] is in tenths, so a raw 123 is stored as 12.3.
            double voltage = (battery.voltages[1] / 10.0);

            myDrone.airBaseParameters.setVoltage(voltage);
            // battery_function is copied only for one specific model name. For other models
            // batteryFunction keeps its default of 1 or its last set value.
            if (myDrone.airBaseParameters.getModelName() != null && "ZinoPro+".equals(myDrone.airBaseParameters.getModelName())) {
                setBatteryFunction(battery.battery_function);
            }

            // Bit 0 of current_battery drives the differential-pressure flag. The pressure event
            // fires only when the bit differs from the stored batteryXundian, so it fires once
            // when the bit turns on and once when it turns off. A first message with the bit clear
            // fires nothing, because the flag starts false.
            if ((battery.current_battery & 0x0001) == 0) {
                if (batteryXundian) {
                    myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
                }
                isBatteryProtection = false;
                setBatteryXundian(false);
            } else {
                if (!batteryXundian) {
                    myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
                }
                isBatteryProtection = true;
                setBatteryXundian(true);
                // Unlike the transition event above, this event is raised on every message while
                // bit 0 stays set.
                myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_UNTREUE, CommonNotify.DEFAUL);
            }

            // Bit 1 only updates the public flag and raises no event.
            if (((battery.current_battery >> 1) & 0x0001) == 0) {
                isSystemProtection = false;
            } else {
                isSystemProtection = true;
            }
            // Bit 3 (unknown battery) and bit 4 (long unused) each raise their event on every
            // message while set. Clearing the bit resets the flag without any event.
            if (((battery.current_battery >> 3) & 0x0001) == 0) {
                setUnKnowBattery(false);
            } else {
                setUnKnowBattery(true);
                myDrone.events.notifyDroneEvent(UNKNOWBATTERY, true);
            }
            if (((battery.current_battery >> 4) & 0x0001) == 0) {
                setLongUnUsedBattery(false);
            } else {
                setLongUnUsedBattery(true);
                myDrone.events.notifyDroneEvent(LONG_UNUSED_BATTERY, true);
            }
            // Bit 2 (battery old) is read only when voltages[0] equals 65535 in the H117M mode. In
            // any other case batteryOld keeps whatever value it had before.
            if (battery.voltages[0] == 65535 && "H117M".equals(myDrone.airBaseParameters.getAirSelectMode())) {
                if (((battery.current_battery >> 2) & 0x0001) == 0) {
                    setBatteryOld(false);
                } else {
                    setBatteryOld(true);
                    myDrone.events.notifyDroneEvent(DroneEventsType.BATTERY_OLD, true);
                }
            }
            // Treats the low byte as a signed 8-bit value. For example, temperature 0x01F6 has bit
            // 7 set, so ORing with 0xFFFFFF00 gives 0xFFFFFFF6, which is -10. A low byte of 0x19
            // gives 25.
            if (((battery.temperature >> 7) & 0x0001) == 1) {
                temperature = (battery.temperature) | 0xFF_FF_FF_00;
            } else {
                temperature = (battery.temperature) & 0xFF;
            }
            // The high byte of the same word is the battery type. In the 0x01F6 example it is 1.
            batteryType = (battery.temperature >> 8) & 0x00FF;


            int[] voltages = battery.voltages;
            voltage2 = voltages[2];
            voltage3 = voltages[3];
            // Builds 24 hex digits from 12 bytes, each word written low byte first. voltages[7],
            // [8] and [9] give two bytes each, energy_consumed gives four and temperature gives
            // two. For example, voltages[7] = 0x1234 begins the string with "3412".
            voltage4 = String.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x",
                    battery.voltages[7] & 0x00ff, battery.voltages[7] >> 8 & 0x00ff,
                    battery.voltages[8] & 0x00ff, battery.voltages[8] >> 8 & 0x00ff,
                    battery.voltages[9] & 0x00ff, battery.voltages[9] >> 8 & 0x00ff,
                    battery.energy_consumed & 0x00ff, battery.energy_consumed >> 8 & 0x00ff,
                    battery.energy_consumed >> 16 & 0x00ff, battery.energy_consumed >> 24 & 0x00ff,
                    battery.temperature & 0x00ff, battery.temperature >> 8 & 0x00ff);
            voltage5 = voltages[5];
            voltage8 = voltages[8];


            // Fills the raw words and the remaining-percentage value. The enclosing branch already
            // passed the same check, so this block runs for every 517/117 message.
            if (AirType.isDetect517or117PlaneType(droneName)) {
                voltage0 = voltages[0];
                voltage1 = voltages[1];
                voltage9 = voltages[9];
                discharge = voltage9;
                // For 117 types, voltages[9] is also pushed to the base parameters as the
                // overcharge count, and the version byte and the bit from id are captured.
                if (AirType.is117PlaneType(myDrone)) {
                    myDrone.airBaseParameters.setOverchangeTimes(voltage9);
                    batteryVersionH117M = voltages[7] >> 8 & 0x00ff;
                    h117MVoltageExp = battery.id & 0x0001;
                }
                int voltage6Word = voltages[6];
                // Splits the word into its bytes. For example, 0x0A05 gives voltage6_1 = 10 and
                // voltage6_2 = 5.
                voltage6_1 = voltage6Word >> 8;
                voltage6_2 = voltage6Word & 0x00ff;

                int voltage7Word = voltages[7];
                voltage7_1 = voltage7Word >> 8;
                voltage7_2 = voltage7Word & 0x00ff;

                batteryValue = battery.battery_remaining;
            }

            // Readiness is debounced: a zero voltage3 makes the battery ready at once. A nonzero
            // value must repeat on three consecutive messages before batteryReady becomes false.
            if (!"H117M".equals(myDrone.airBaseParameters.getAirSelectMode())) {
                if (voltage3 != 0) {
                    ++getBatteryReadyTime;
                    // Trace for voltage3 values 4, 4, 4: the counter goes 1, 2, 3, and only the
                    // third message clears batteryReady. A zero in between resets the counter to
                    // 0.
                    if (getBatteryReadyTime > 2) {
                        getBatteryReadyTime = 3;
                        setBatteryReady(voltage3 == 0);
                    }
                } else {
                    getBatteryReadyTime = 0;
                    setBatteryReady(voltage3 == 0);
                }
            } else {
                // In the H117M mode voltage3 is ignored and the battery is always reported ready.
                // getBatteryReadyTime is left untouched.
                setBatteryReady(true);
            }
            // Message type 1 reuses energy_consumed and current_consumed as latitude and longitude
            // scaled by 1e7. For example, 225000000 becomes 22.5.
            if (battery.type == 1) {
                float lat = battery.energy_consumed / 1e7f;
                float lon = battery.current_consumed / 1e7f;
                myDrone.airMode.lineModeBean.setmLat(lat);
                myDrone.airMode.lineModeBean.setmLon(lon);
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_LINE_MODE_POSITION_CHANGE, CommonNotify.DEFAUL);
            } else if (battery.type == 2) {
                // Type 2 updates the delay cam centre only when both values are nonzero, so a 0,0
                // pair leaves the previous centre in place.
                if (battery.energy_consumed != 0 && battery.current_consumed != 0) {
                    float lat = battery.energy_consumed / 1e7f;
                    float lon = battery.current_consumed / 1e7f;
                    myDrone.airMode.originalityMode.setSurroundDelayCamLat(lat);
                    myDrone.airMode.originalityMode.setSurroundDelayCamLon(lon);
                    myDrone.events.notifyDroneEvent(DroneEventsType.DELAYCAM_CENTER, CommonNotify.DEFAUL);
                }
            }
        } else {
            // Any other select mode is decoded by battery_function in function2H717.
            function2H717(battery);
        }
        // Raised after every message on every path, including a function2H717 call whose
        // battery_function matched neither branch and changed nothing.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_BATTERY, CommonNotify.DEFAUL);
    }

    /**
     * Handles battery status data for airframes other than the 517/117 types.
     *
     * @param msg   drone feedback battery status data
     */
    private void function2H717(msg_battery_status msg) {
        // Layout 1 matches the 517/117 decoding above and adds error bits 5 to 7. It does not set
        // batteryValue or voltage4, and it does not store battery_function into batteryFunction.
        if (msg.battery_function == 1) {
            double voltage = (msg.voltages[1] / 10.0);
            myDrone.airBaseParameters.setVoltage(voltage);
            if ((msg.current_battery & 0x0001) == 0) {
                if (batteryXundian) {
                    myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
                }
                isBatteryProtection = false;
                setBatteryXundian(false);
            } else {
                if (!batteryXundian) {
                    myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
                }
                isBatteryProtection = true;
                setBatteryXundian(true);
                myDrone.events.notifyDroneEvent(ALRETRA_BATTERY_UNTREUE, CommonNotify.DEFAUL);
            }
            if (((msg.current_battery >> 1) & 0x0001) == 0) {
                isSystemProtection = false;
            } else {
                isSystemProtection = true;
            }
            if (((msg.current_battery >> 3) & 0x0001) == 0) {
                setUnKnowBattery(false);
            } else {
                setUnKnowBattery(true);
                myDrone.events.notifyDroneEvent(UNKNOWBATTERY, true);
            }
            if (((msg.current_battery >> 4) & 0x0001) == 0) {
                setLongUnUsedBattery(false);
            } else {
                setLongUnUsedBattery(true);
                myDrone.events.notifyDroneEvent(LONG_UNUSED_BATTERY, true);
            }
            // Bits 5, 6 and 7 set the communication-error and current-mismatch counters to 0 or 1.
            // Each raises its event on every message while set.
            if (((msg.current_battery >> 5) & 0x0001) == 0) {
                batteryCommunicationError = 0;
            } else {
                batteryCommunicationError = 1;
                myDrone.events.notifyDroneEvent(BATTERY_COMMINT_ERROR, true);
            }
            if (((msg.current_battery >> 6) & 0x0001) == 0) {
                volAndPowerNotMathchMax = 0;
            } else {
                volAndPowerNotMathchMax = 1;
                myDrone.events.notifyDroneEvent(CURRENT_BATTERY_ERROR, true);
            }
            if (((msg.current_battery >> 7) & 0x0001) == 0) {
               volAndPowerNotMathchBigger = 0;
            } else {
                volAndPowerNotMathchBigger = 1;
                myDrone.events.notifyDroneEvent(BIGGER_BATTERY_ERROR, true);
            }
            // The same gate as the 517/117 path: the old-battery bit counts only when voltages[0]
            // is 65535 in the H117M mode.
            if (msg.voltages[0] == 65535 && "H117M".equals(myDrone.airBaseParameters.getAirSelectMode())) {
                if (((msg.current_battery >> 2) & 0x0001) == 0) {
                    setBatteryOld(false);
                } else {
                    setBatteryOld(true);
                    myDrone.events.notifyDroneEvent(BATTERY_OLD, true);
                }
            }

            if (((msg.temperature >> 7) & 0x0001) == 1) {
                temperature = (msg.temperature) | 0xFF_FF_FF_00;
            } else {
                temperature = (msg.temperature) & 0xFF;
            }
            batteryType = (msg.temperature >> 8) & 0x00FF;

            int[] voltages = msg.voltages;
            voltage2 = voltages[2];
            voltage3 = voltages[3];
            voltage5 = voltages[5];
            voltage8 = voltages[8];
            voltage9 = voltages[9];
            // Here the overcharge count is pushed for every airframe on this path, not only 117
            // types.
            myDrone.airBaseParameters.setOverchangeTimes(voltage9);
            // The same three-message debounce as the 517/117 path, sharing the getBatteryReadyTime
            // counter but without the H117M exemption.
            if (voltage3 != 0) {
                ++getBatteryReadyTime;
                if (getBatteryReadyTime > 2) {
                    getBatteryReadyTime = 3;
                    setBatteryReady(voltage3 == 0);
                }
            } else {
                getBatteryReadyTime = 0;
                setBatteryReady(voltage3 == 0);
            }
            // Reads coordinates with the same 1e7 scaling and the same nonzero guard for type 2 as
            // the 517/117 path.
            if (msg.type == 1) {
                float lat = msg.energy_consumed / 1e7f;
                float lon = msg.current_consumed / 1e7f;
                myDrone.airMode.lineModeBean.setmLat(lat);
                myDrone.airMode.lineModeBean.setmLon(lon);
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_LINE_MODE_POSITION_CHANGE, CommonNotify.DEFAUL);
            } else if (msg.type == 2) {
                if (msg.energy_consumed != 0 && msg.current_consumed != 0) {
                    float lat = msg.energy_consumed / 1e7f;
                    float lon = msg.current_consumed / 1e7f;
                    myDrone.airMode.originalityMode.setSurroundDelayCamLat(lat);
                    myDrone.airMode.originalityMode.setSurroundDelayCamLon(lon);
                    myDrone.events.notifyDroneEvent(DroneEventsType.DELAYCAM_CENTER, CommonNotify.DEFAUL);
                }
            }
        } else if (msg.battery_function == 2) {
            // Layout 2 carries no flags or coordinates. It maps current_consumed, current_battery
            // and type to voltage0, voltage9 and totalBattery. voltages[0] to [4] fill voltage1
            // and then the low and high bytes of the 6 and 7 pairs, in that order.
            voltage0 = msg.current_consumed;
            voltage9 = msg.current_battery;
            totalBattery = msg.type;
            voltage1 = msg.voltages[0];
            voltage6_2 = msg.voltages[1];
            voltage6_1 = msg.voltages[2];
            voltage7_2 = msg.voltages[3];
            voltage7_1 = msg.voltages[4];

            batteryValue = msg.battery_remaining;
            // Joins the decimal forms with no separator. For example, 12, 3 and 45 become "12345".
            voltage4 = "" + msg.voltages[7] + msg.voltages[8] + msg.voltages[9];
        }
    }

    /**
     * Updates the remote controller battery level and reports a low power status
     * while the motors are rotating.
     *
     * @param battery    remote controller battery level
     */
    public void setRemoteBattery(int battery) {
        //set Remote Battery value
        setRemoteBatteryValue(battery);
        // The level event is raised on every call, before any threshold check.
        myDrone.events.notifyDroneEvent(ALRETRA_REMOTE_BATTERY_VALUE, remoteBatteryValue);
        // A low-power status is considered only when the level differs from the value held by
        // mTrackUtil and is 7 or less. It is reported only while the motors are rotating.
        if (app.mTrackUtil.getRmtBattery() != battery && battery <= 7) {
            if (app.drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
                // Levels 5 to 7 report LOW and levels below 5 report VERYLOW. For example, 6 gives
                // RC_POWER_STATUS_LOW and 3 gives RC_POWER_STATUS_VERYLOW.
                if (remoteBatteryValue >= 5) {
                    myDrone.events.notifyDroneEvent(ALRETRA_REMOTE_BATTERY_VALUE_STATUS, RC_POWER_STATUS_LOW);
                } else {
                    myDrone.events.notifyDroneEvent(ALRETRA_REMOTE_BATTERY_VALUE_STATUS, RC_POWER_STATUS_VERYLOW);
                }
            }
        }
    }

    /**
     * battery error msg report
     */
    public void setBatteryErrorMsg(msg_set_attitude_target msg) {
        // Mask 0 passes thrust on as the error value without checking it.
        if (msg.type_mask == 0) {//error msg report
            app.mTrackUtil.setBatteryErrorMsg(msg.thrust);
        } else if (msg.type_mask >= 1 && msg.type_mask <= 4 && msg.thrust == (float) 1.0) {
            //log msg report
            if (msg.type_mask == 1) {
                // Masks 1 to 4 are logged only when thrust is exactly 1.0f, each into its own
                // slot. Integers are printed in upper-case hex and floats as upper-case
                // Float.toHexString text. Any other mask, or any other thrust, is ignored.
                app.mTrackUtil.setBatLog_1(String.format("time_boot_ms:0X%s;target_system:0X%s;target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
                        Long.toHexString(msg.time_boot_ms).toUpperCase(), Integer.toHexString(msg.target_system).toUpperCase(), Integer.toHexString(msg.target_component).toUpperCase(),
                        Float.toHexString(msg.q[0]).toUpperCase(), Float.toHexString(msg.q[1]).toUpperCase(), Float.toHexString(msg.q[2]).toUpperCase(), Float.toHexString(msg.q[3]).toUpperCase(),
                        Float.toHexString(msg.body_roll_rate).toUpperCase(), Float.toHexString(msg.body_pitch_rate).toUpperCase(), Float.toHexString(msg.body_yaw_rate).toUpperCase()));
            } else if (msg.type_mask == 2) {
                app.mTrackUtil.setBatLog_2(String.format("time_boot_ms:0X%s;target_system:0X%s;target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
                        Long.toHexString(msg.time_boot_ms).toUpperCase(), Integer.toHexString(msg.target_system).toUpperCase(), Integer.toHexString(msg.target_component).toUpperCase(),
                        Float.toHexString(msg.q[0]).toUpperCase(), Float.toHexString(msg.q[1]).toUpperCase(), Float.toHexString(msg.q[2]).toUpperCase(), Float.toHexString(msg.q[3]).toUpperCase(),
                        Float.toHexString(msg.body_roll_rate).toUpperCase(), Float.toHexString(msg.body_pitch_rate).toUpperCase(), Float.toHexString(msg.body_yaw_rate).toUpperCase()));
            } else if (msg.type_mask == 3) {
                app.mTrackUtil.setBatLog_3(String.format("time_boot_ms:0X%s;target_system:0X%s;target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
                        Long.toHexString(msg.time_boot_ms).toUpperCase(), Integer.toHexString(msg.target_system).toUpperCase(), Integer.toHexString(msg.target_component).toUpperCase(),
                        Float.toHexString(msg.q[0]).toUpperCase(), Float.toHexString(msg.q[1]).toUpperCase(), Float.toHexString(msg.q[2]).toUpperCase(), Float.toHexString(msg.q[3]).toUpperCase(),
                        Float.toHexString(msg.body_roll_rate).toUpperCase(), Float.toHexString(msg.body_pitch_rate).toUpperCase(), Float.toHexString(msg.body_yaw_rate).toUpperCase()));
            } else if (msg.type_mask == 4) {
                app.mTrackUtil.setBatLog_4(String.format("time_boot_ms:0X%s;target_system:0X%s;target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
                        Long.toHexString(msg.time_boot_ms).toUpperCase(), Integer.toHexString(msg.target_system).toUpperCase(), Integer.toHexString(msg.target_component).toUpperCase(),
                        Float.toHexString(msg.q[0]).toUpperCase(), Float.toHexString(msg.q[1]).toUpperCase(), Float.toHexString(msg.q[2]).toUpperCase(), Float.toHexString(msg.q[3]).toUpperCase(),
                        Float.toHexString(msg.body_roll_rate).toUpperCase(), Float.toHexString(msg.body_pitch_rate).toUpperCase(), Float.toHexString(msg.body_yaw_rate).toUpperCase()));
            }
        }
    }

    public int getBatteryCommunicationError() {
        return batteryCommunicationError;
    }

    public int getBatteryFunction() {
        return batteryFunction;
    }

    public int getBatteryType() {
        return batteryType;
    }

    /**
     * -1 until a 517/117 message or a battery_function 2 message supplies battery_remaining.
     */
    public int getBatteryValue() {
        return batteryValue;
    }

    public int getBatteryVersionH117M() {
        return batteryVersionH117M;
    }

    public int getDischarge() {
        return discharge;
    }

    public int getH117MVoltageExp() {
        return h117MVoltageExp;
    }

    public int getRemoteBatteryValue() {
        return remoteBatteryValue;
    }

    /**
     * Signed, after the byte sign extension in the decoders, so it can be negative.
     */
    public int getTemperature() {
        return temperature;
    }

    public int getTotalBattery() {
        return totalBattery;
    }

    public int getVolAndPowerNotMathchBigger() {
        return volAndPowerNotMathchBigger;
    }

    public int getVolAndPowerNotMathchMax() {
        return volAndPowerNotMathchMax;
    }

    public int getVoltage0() {
        return voltage0;
    }

    public int getVoltage1() {
        return voltage1;
    }

    public int getVoltage2() {
        return voltage2;
    }

    public int getVoltage3() {
        return voltage3;
    }

    /**
     * Null until the first message that formats it.
     */
    public String getVoltage4() {
        return voltage4;
    }

    public int getVoltage5() {
        return voltage5;
    }

    public int getVoltage6_1() {
        return voltage6_1;
    }

    public int getVoltage6_2() {
        return voltage6_2;
    }

    public int getVoltage7_1() {
        return voltage7_1;
    }

    public int getVoltage7_2() {
        return voltage7_2;
    }

    public int getVoltage8() {
        return voltage8;
    }

    public int getVoltage9() {
        return voltage9;
    }

    /**
     * No handler in this class writes batteryEnough. It changes only through setBatteryEnough.
     */
    public boolean isBatteryEnough() {
        return batteryEnough;
    }

    /**
     * True only when batteryFunction is 1, which is also the default before anything sets it.
     */
    public boolean isBatteryFunction() {
        return batteryFunction == 1;
    }

    public boolean isBatteryOld() {
        return batteryOld;
    }

    /**
     * Starts true and becomes false only after three consecutive nonzero voltage3 readings.
     */
    public boolean isBatteryReady() {
        return batteryReady;
    }

    /**
     * Mirrors bit 0 of current_battery from the last decoded message.
     */
    public boolean isBatteryXundian() {
        return batteryXundian;
    }

    public boolean isLongUnUsedBattery() {
        return longUnUsedBattery;
    }

    public boolean isUnKnowBattery() {
        return unKnowBattery;
    }

    public void setBatteryCommunicationError(int batteryCommunicationError) {
        this.batteryCommunicationError = batteryCommunicationError;
    }

    public void setBatteryEnough(boolean batteryEnough) {
        this.batteryEnough = batteryEnough;
    }

    /**
     * Only the 517/117 path calls this, and only for one model name. function2H717 switches on the
     * message value without storing it.
     */
    public void setBatteryFunction(int batteryFunction) {
        this.batteryFunction = batteryFunction;
    }


    public void setBatteryOld(boolean batteryOld) {
        this.batteryOld = batteryOld;
    }

    /**
     * Does not reset getBatteryReadyTime, so the next message may override this value according to
     * the debounce count.
     */
    public void setBatteryReady(boolean batteryReady) {
        this.batteryReady = batteryReady;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public void setBatteryValue(int batteryValue) {
        this.batteryValue = batteryValue;
    }

    public void setBatteryVersionH117M(int batteryVersionH117M) {
        this.batteryVersionH117M = batteryVersionH117M;
    }

    /**
     * Fires no event. The next decoded message compares its bit against this stored value, so
     * setting it directly decides whether a transition event fires then.
     */
    public void setBatteryXundian(boolean batteryXundian) {
        this.batteryXundian = batteryXundian;
    }

    public void setDischarge(int discharge) {
        this.discharge = discharge;
    }

    public void setH117MVoltageExp(int h117MVoltageExp) {
        this.h117MVoltageExp = h117MVoltageExp;
    }

    public void setLongUnUsedBattery(boolean longUnUsedBattery) {
        this.longUnUsedBattery = longUnUsedBattery;
    }

    /**
     * Stores the value silently. setRemoteBattery is the path that also raises the level and
     * low-power events.
     */
    public void setRemoteBatteryValue(int remoteBatteryValue) {
        this.remoteBatteryValue = remoteBatteryValue;
    }

    public void setTotalBattery(int totalBattery) {
        this.totalBattery = totalBattery;
    }

    public void setUnKnowBattery(boolean unKnowBattery) {
        this.unKnowBattery = unKnowBattery;
    }

    public void setVolAndPowerNotMathchBigger(int volAndPowerNotMathchBigger) {
        this.volAndPowerNotMathchBigger = volAndPowerNotMathchBigger;
    }

    public void setVolAndPowerNotMathchMax(int volAndPowerNotMathchMax) {
        this.volAndPowerNotMathchMax = volAndPowerNotMathchMax;
    }

    public void setVoltage0(int voltage0) {
        this.voltage0 = voltage0;
    }

    public void setVoltage1(int voltage1) {
        this.voltage1 = voltage1;
    }

    public void setVoltage2(int voltage2) {
        this.voltage2 = voltage2;
    }

    /**
     * Readiness is recomputed from voltage3 only when the next message is decoded, not by this
     * setter.
     */
    public void setVoltage3(int voltage3) {
        this.voltage3 = voltage3;
    }

    /**
     * Overwritten by the next message that formats voltage4, on either layout.
     */
    public void setVoltage4(String voltage4) {
        this.voltage4 = voltage4;
    }

    public void setVoltage5(int voltage5) {
        this.voltage5 = voltage5;
    }

    public void setVoltage6_1(int voltage6_1) {
        this.voltage6_1 = voltage6_1;
    }

    public void setVoltage6_2(int voltage6_2) {
        this.voltage6_2 = voltage6_2;
    }

    public void setVoltage7_1(int voltage7_1) {
        this.voltage7_1 = voltage7_1;
    }

    public void setVoltage7_2(int voltage7_2) {
        this.voltage7_2 = voltage7_2;
    }

    public void setVoltage8(int voltage8) {
        this.voltage8 = voltage8;
    }

    /**
     * The next decoded message overwrites this value, and on 117 types and the battery_function 1
     * path it is also pushed as the overcharge count.
     */
    public void setVoltage9(int voltage9) {
        this.voltage9 = voltage9;
    }


}
