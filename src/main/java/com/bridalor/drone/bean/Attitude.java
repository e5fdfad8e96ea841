/*
 * Converts each ATTITUDE reading to degrees and derives a heading from 0 to 360, keeping the raw
 * yaw for callers that need radians.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's attitude from MAVLink ATTITUDE (radians), kept in degrees. rotate is the heading
 * in 0..360; originalYaw the yaw as sent, in radians.
 */
public class Attitude extends AlretraDroneVariable {

    private double roll;
    private double pitch;
    private double yaw;
    private float rotate;
    private double originalYaw;

    public Attitude(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setAttitude(float roll, float pitch, float yaw) {
        this.originalYaw = yaw;
        this.roll = Math.toDegrees(roll);
        this.pitch = Math.toDegrees(pitch);
        this.yaw = Math.toDegrees(yaw);
        double heading = this.yaw % 360.0;
        // Java's % keeps the sign, so a negative result is shifted up: yaw -π/2 gives -90° and a
        // heading of 270, and 7 rad (about 401°) gives about 41.
        this.rotate = (float) (heading < 0 ? heading + 360.0 : heading);
    }

    public double getRoll() { return roll; }
    public double getPitch() { return pitch; }
    public double getYaw() { return yaw; }
    public float getRotate() { return rotate; }
    public double getOriginalYaw() { return originalYaw; }
}
