/*
 * Decodes a MAVLink SYS_STATUS message into per-sensor flags and a combined fault bitmask for the
 * drone. dealSys_Status is the only method here that reads a message. It copies the present and
 * health masks and the error counters, and sets one boolean and one sensorValue bit for each
 * sensor check. It also converts four 16-bit counters to signed values and pushes derived values
 * into myDrone.airBaseParameters. Listeners are told through myDrone.events, and the getters,
 * setters and set_CALIBRATION_WRONG then read or patch this shared state.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_sys_status;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * @ClassName: AirSensorStatus
 * @Description: 飞机硬件状态参数
 */
public class AirSensorStatus extends AlretraDroneVariable {
    public boolean SENSOR_3D_GYRO_INIT; // bit1 3D陀螺仪初始化
    public boolean SENSOR_3D_ACCEL_INIT; // bit2 3D加速度初始化
    public boolean SENSOR_ABSOLUTE_PRESSURE_INIT; // bit3 气压计初始化
    public boolean SENSOR_GPS_INIT; // bit5 GPS初始化
    public boolean SENSOR_3D_MAG_INIT; // bit4 3D磁力计初始化
    public boolean SENSOR_3D_GYRO_HEAKTH; // bit1 3D陀螺仪健康
    public boolean SENSOR_3D_ACCEL_HEAKTH; // bit2 3D加速度健康
    public boolean SENSOR_ABSOLUTE_PRESSURE_HEAKTH; // bit3 气压计健康
    public boolean SENSOR_GPS_HEAKTH; // bit5 GPS健康
    public boolean SENSOR_3D_MAG_HEAKTH; // bit4 3D磁力计
    public boolean SENSOR_3D_GYRO_PASS; // bit1 3D陀螺仪自检
    public boolean SENSOR_3D_ACCEL_PASS; // bit2 3D加速度自检
    public boolean SENSOR_3D_ACCEL_TOF; // bit3 3D加速度自检
    public boolean SENSOR_3D_MAG_PASS; // bit0 3D磁力计自检
    /**
     * Fault bitmask in which a set bit means a failed check: 0x1000/0x0800/0x0400 are gyro
     * absent/unhealthy/self-test, 0x0200/0x0100/0x0080 are accelerometer
     * absent/unhealthy/self-test, and 0x0040/0x0020 are pressure absent/unhealthy.
     * 0x0010/0x0008/0x0004 are magnetometer absent/unhealthy/self-test, 0x0002 is GPS unhealthy,
     * 0x0001 is GPS absent and 0x2000 is calibration wrong. Bits are set or cleared one at a time
     * and never reset as a whole, so 0x2000 survives dealSys_Status and changes only through
     * set_CALIBRATION_WRONG or setSensorValue.
     */
    public int sensorValue;
    public int sensors_present;
    public int sensors_health;
    public int errors_count1;
    public int errors_count2;

    /**
     * True after dealSys_Status when at least one present, health or self-test check failed; it
     * decides the value sent with ALRETRA_SENSOR_STATUS.
     */
    public boolean sensorError = false;

    public AirSensorStatus(AlretraDrone drone) {
        super(drone);
        sensorValue = 0;
    }

    /**
     * Each call re-evaluates every check from this message alone, because every boolean and every
     * mapped sensorValue bit except 0x2000 is written in both branches.
     */
    public void dealSys_Status(msg_sys_status msg) {
        sensors_present = (int) msg.onboard_control_sensors_present;
        sensors_health = (int) msg.onboard_control_sensors_health;

        errors_count1 = msg.errors_count1;
        errors_count2 = msg.errors_count2;

        // The low three bits of drop_rate_comm carry an activation state from 0 to 7. It is stored
        // and broadcast before any sensor check runs, so NEED_ACTIVATION listeners still see the
        // sensor flags of the previous message.
        int needActivat = msg.drop_rate_comm & 0x07;
        myDrone.airBaseParameters.setActivationStatus(needActivat);

        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.NEED_ACTIVATION, needActivat);
        // Cleared first so that only failures in this message can raise it.
        sensorError = false;
        // bit 1: 3D陀螺
        if ((msg.onboard_control_sensors_present & 1) == 0) {
            SENSOR_3D_GYRO_INIT = false;
            sensorError = true;
            sensorValue |= 0x1000;
        } else {
            SENSOR_3D_GYRO_INIT = true;
            sensorValue &= ~0x1000;
        }
        // bit 2: 3D加速度
        if ((msg.onboard_control_sensors_present & 2) == 0) {
            SENSOR_3D_ACCEL_INIT = false;
            sensorError = true;
            sensorValue |= 0x0200;
        } else {
            SENSOR_3D_ACCEL_INIT = true;
            sensorValue &= ~0x0200;
        }
        // bit 3: 气压计
        if ((msg.onboard_control_sensors_present & 8) == 0) {
            SENSOR_ABSOLUTE_PRESSURE_INIT = false;
            sensorValue |= 0x0040;
            sensorError = true;
        } else {
            SENSOR_ABSOLUTE_PRESSURE_INIT = true;
            sensorValue &= ~0x0040;
        }
        // bit 4: 3D磁力计
        if ((msg.onboard_control_sensors_present & 4) == 0) {
            SENSOR_3D_MAG_INIT = false;
            sensorError = true;
            sensorValue |= 0x0010;
        } else {
            SENSOR_3D_MAG_INIT = true;
            sensorValue &= ~0x0010;
        }
        // bit 5: GPS
        if ((msg.onboard_control_sensors_present & 32) == 0) {
            SENSOR_GPS_INIT = false;
            sensorError = true;
            sensorValue |= 0x0001;
        } else {
            SENSOR_GPS_INIT = true;
            sensorValue &= ~0x0001;
        }

        // bit1 3D陀螺仪健康
        if ((msg.onboard_control_sensors_health & 1) == 0) {
            SENSOR_3D_GYRO_HEAKTH = false;
            sensorError = true;
            sensorValue |= 0x0800;
        } else {
            SENSOR_3D_GYRO_HEAKTH = true;
            sensorValue &= ~0x0800;
        }
        // bit2 3D加速度健康
        if ((msg.onboard_control_sensors_health & 2) == 0) {
            SENSOR_3D_ACCEL_HEAKTH = false;
            sensorError = true;
            sensorValue |= 0x0100;
        } else {
            SENSOR_3D_ACCEL_HEAKTH = true;
            sensorValue &= ~0x0100;
        }
        // bit3 气压计健康
        if ((msg.onboard_control_sensors_health & 8) == 0) {
            SENSOR_ABSOLUTE_PRESSURE_HEAKTH = false;
            sensorError = true;
            sensorValue |= 0x0020;
        } else {
            SENSOR_ABSOLUTE_PRESSURE_HEAKTH = true;
            sensorValue &= ~0x0020;
        }
        // bit4 3D磁力计
        if ((msg.onboard_control_sensors_health & 4) == 0) {
            SENSOR_3D_MAG_HEAKTH = false;
            sensorError = true;
            sensorValue |= 0x0008;
        } else {
            SENSOR_3D_MAG_HEAKTH = true;
            sensorValue &= ~0x0008;
        }
        // bit5 GPS健康
        if ((msg.onboard_control_sensors_health & 32) == 0) {
            sensorError = true;
            SENSOR_GPS_HEAKTH = false;
            sensorValue |= 0x0002;
        } else {
            SENSOR_GPS_HEAKTH = true;
            sensorValue &= ~0x0002;
        }

        // bit1 3D陀螺仪自检
        if (((msg.errors_count1 >> 1) & 1) == 1) {
            SENSOR_3D_GYRO_PASS = true;
            sensorValue &= ~0x0400;
        } else {
            SENSOR_3D_GYRO_PASS = false;
            sensorError = true;
            sensorValue |= 0x0400;
        }
        // bit2 3D加速度自检
        if (((msg.errors_count1 >> 2) & 1) == 1) {
            SENSOR_3D_ACCEL_PASS = true;
            sensorValue &= ~0x0080;
        } else {
            SENSOR_3D_ACCEL_PASS = false;
            sensorError = true;
            sensorValue |= 0x0080;
        }
        // bit3 3D加速度自检
        if (((msg.errors_count1 >> 3) & 1) == 1) {
            SENSOR_3D_ACCEL_TOF = true;
            if (SENSOR_3D_ACCEL_PASS) {
                sensorValue &= ~0x0080;
            }
        } else {
            SENSOR_3D_ACCEL_TOF = false;
            sensorError = true;
            sensorValue |= 0x0080;
        }
        // bit0 3D磁力计自检
        if ((msg.errors_count1 & 1) == 1) {
            SENSOR_3D_MAG_PASS = true;
            sensorValue &= ~0x0004;
        } else {
            SENSOR_3D_MAG_PASS = false;
            sensorError = true;
            sensorValue |= 0x0004;
        }

        // Only the value 1 in errors_count2 means calibration is wrong; any other value, including
        // 0, reports normal, and one of the two events is sent on every call.
        if (msg.errors_count2 == 1) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
            myDrone.airSysStatus.set_CALIBRATION_WRONG(true);
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
            myDrone.airSysStatus.set_CALIBRATION_WRONG(false);
        }

        int errors_comm = msg.errors_comm;
        int errors_count3 = msg.errors_count3;
        int errors_count4 = msg.errors_count4;
        int load = msg.load;

        // The low 16 bits and the remaining upper bits of onboard_control_sensors_enabled are
        // passed on as two separate values.
        long dianji_1 = msg.onboard_control_sensors_enabled & 0xFFFF;
        long dianji_2 = msg.onboard_control_sensors_enabled >> 16;
        int dianji_3 = msg.voltage_battery; //电压
        short dianji_4 = msg.current_battery; //电流

        // sign bit of the 16-bit values
        int commSign = (errors_comm >> 15) & 1;
        int count3Sign = (errors_count3 >> 15) & 1;
        int count4Sign = (errors_count4 >> 15) & 1;

        int loadSign = (load >> 15) & 1;

        // Decodes a 16-bit two's-complement value held as a non-negative int by subtracting 1,
        // flipping the low 16 bits and negating. For 0xFFFE (65534): 65533 is 0xFFFD, XOR 0xFFFF
        // gives 2, so the result is -2, and 0x8000 becomes -32768. This holds for inputs from 0 to
        // 0xFFFF, and values with bit 15 clear pass through unchanged.
        if (commSign == 1) {
            errors_comm -= 1;
            errors_comm = -(errors_comm ^ 0xFFFF);
        }

        if (count3Sign == 1) {
            errors_count3 -= 1;
            errors_count3 = -(errors_count3 ^ 0xFFFF);
        }

        if (count4Sign == 1) {
            errors_count4 -= 1;
            errors_count4 = -(errors_count4 ^ 0xFFFF);
        }

        if (loadSign == 1) {
            load -= 1;
            load = -(load ^ 0xFFFF);
        }

        myDrone.airBaseParameters.setErrors_comm(errors_comm);
        myDrone.airBaseParameters.setErrors_count3(errors_count3);
        myDrone.airBaseParameters.setErrors_count4(errors_count4);
        myDrone.airBaseParameters.setLoad(load);


        myDrone.airBaseParameters.setDianji_1(dianji_1);
        myDrone.airBaseParameters.setDianji_2(dianji_2);
        myDrone.airBaseParameters.setDianji_3(dianji_3);
        myDrone.airBaseParameters.setDianji_4(dianji_4);

        // These two events go out after every field and every airBaseParameters setter has been
        // updated, so listeners read this message's values; ALRETRA_SENSOR_STATUS carries 1 on any
        // failure and 0 otherwise.
        if (sensorError) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS, 1);
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS, 0);
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATE, CommonNotify.DEFAUL);
    }

    public boolean isSENSOR_3D_GYRO_INIT() {
        return SENSOR_3D_GYRO_INIT;
    }

    public boolean isSENSOR_3D_ACCEL_INIT() {
        return SENSOR_3D_ACCEL_INIT;
    }

    public boolean isSENSOR_ABSOLUTE_PRESSURE_INIT() {
        return SENSOR_ABSOLUTE_PRESSURE_INIT;
    }

    public boolean isSENSOR_GPS_INIT() {
        return SENSOR_GPS_INIT;
    }

    public boolean isSENSOR_3D_GYRO_HEAKTH() {
        return SENSOR_3D_GYRO_HEAKTH;
    }

    public boolean isSENSOR_3D_ACCEL_HEAKTH() {
        return SENSOR_3D_ACCEL_HEAKTH;
    }

    public boolean isSENSOR_ABSOLUTE_PRESSURE_HEAKTH() {
        return SENSOR_ABSOLUTE_PRESSURE_HEAKTH;
    }

    public boolean isSENSOR_GPS_HEAKTH() {
        return SENSOR_GPS_HEAKTH;
    }

    public boolean isSENSOR_3D_MAG_INIT() {
        return SENSOR_3D_MAG_INIT;
    }

    public boolean isSENSOR_3D_MAG_HEAKTH() {
        return SENSOR_3D_MAG_HEAKTH;
    }

    public boolean isSENSOR_3D_GYRO_PASS() {
        return SENSOR_3D_GYRO_PASS;
    }

    public boolean isSENSOR_3D_ACCEL_PASS() {
        return SENSOR_3D_ACCEL_PASS;
    }

    public boolean isSENSOR_3D_MAG_PASS() {
        return SENSOR_3D_MAG_PASS;
    }

    public int getSensorValue() {
        return sensorValue;
    }

    public int getSensors_health() {
        return sensors_health;
    }

    public long getSensors_present() {
        return sensors_present;
    }

    public void setSensorValue(int sensorValue) {
        this.sensorValue = sensorValue;
    }

    public void setSensors_health(int sensors_health) {
        this.sensors_health = sensors_health;
    }

    /**
     * Sets or clears sensorValue bit 0x2000 without touching the other fault bits; dealSys_Status
     * never writes this bit itself.
     */
    public void set_CALIBRATION_WRONG(boolean isUpData) {
        if (isUpData) {
            sensorValue |= 0x2000;
        } else {
            sensorValue &= ~0x2000;
        }
    }

}
