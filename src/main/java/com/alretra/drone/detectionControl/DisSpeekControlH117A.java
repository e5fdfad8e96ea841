/*
 * Turns the row of a tracked target in a 480-row frame, the camera tilt and the drone altitude
 * into a forward elevator command, and turns target rows and tilt changes into tilt corrections.
 * The geometry lives in onUpDistance, which maps a pixel row and a tilt in degrees to a ground
 * distance using the tangent of the ray angle times the height. getElevator measures the ground
 * gap between a shifted target row and the center row, rate-limits it in analyseVelocity and
 * scales it; analyseElevator can then smooth the results. getElevator writes droneHeight and
 * cAngle, and the helpers read them, so angle2v and turnAngle use the height from the last
 * getElevator call or the 5000 default.
 */
package com.alretra.drone.detectionControl;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

public class DisSpeekControlH117A {

    private final double focalLength = 3.44;//镜头焦距(毫米)
    private final double pixelPitch = 0.0011200000000000001;//1120纳米
    private final int imageHeight = 3120;//图像高像素
    private final double cameraHeight = 3.4944;

    /**
     * Kept in whole degrees; getElevator sets it from hundredths and holds it at 25 or more.
     */
    private double cAngle = 30;//摄像头向下转的角度
    /**
     * getElevator sets this to the altitude times 1000 and keeps it at 4800 or more; every
     * distance scales with it.
     */
    private double droneHeight = 5000;// mm

    private final double picCutScale = 0.09;
    private final int picWidth = 480;
    /**
     * Reference row in the middle of the 480-row frame; smaller row numbers map to ground farther
     * ahead.
     */
    private final int centerPosition = 240;

    /**
     * Rate-limit memory for analyseVelocity; it starts at 0, so a first input above 2 comes out as
     * 0.1.
     */
    double lastV1 = 0;
    /**
     * Ring buffer of smoothed outputs; its length of 4 makes each new value carry one fifth of the
     * weight.
     */
    double[] totalsE = new double[4];
    int analyseCount = 0;
    double analyseBV = 2;
    double lastElevator = 0;
    Handler mHandler;

    public DisSpeekControlH117A(Handler handler) {
        mHandler = handler;
    }

    private double centerDistance = 0;

    /**
     * angle is the tilt in hundredths of a degree; the result is positive when the shifted row
     * lies above center.
     */
    public double getElevator(int centerP, AlretraDrone drone, double angle) {
        if (null != drone) {
            droneHeight = drone.airBaseParameters.getAltitude() * 1000;
        }

        if (droneHeight < 4800) droneHeight = 4800;
        this.cAngle = angle / 100;
        if (cAngle < 25) {
            cAngle = 25;
        }

        // Rows under 240 move 40 toward center and rows over 240 move 20, never past 240: 100→140,
        // 230→240, 300→280, 250→240.
        int tempPosition = centerPosition;

        if (centerP < centerPosition) {
            if (centerP + 40 <= centerPosition) {
                tempPosition = centerP + 40;
            }
        } else if (centerP <= centerPosition) {
            tempPosition = centerP;
        } else {
            if (centerP - 20 >= centerPosition) {
                tempPosition = centerP - 20;
            }
        }

        // Zero at row 240, positive for rows under it, negative over it.
        double vTempDistance = getDistance(tempPosition);// mm
        double vDistance = vTempDistance / 1000;// mm --> m

        double mV = analyseVelocity(vDistance);

        // Example: 2 m gives 250, then 187.5; -1 m gives -125, then -81.25.
        double vE = (mV * 1000) / 8;
        vE = vE * (vE > 0 ? 0.75D : 0.65D);
        String log = "tP："
                + centerP
                + " tempP:"
                + tempPosition
                + "\n"
                + "v："
                + Utils.formateDouble(mV)
                + " E:" + Utils.formateDouble(vE) + "\n"
                + "cP:" + Utils.formateDouble(centerDistance)
                + " diff:" + Utils.formateDouble(vTempDistance)
                + "\n"
                + "cA:" + Utils.formateDouble(cAngle) + " dH:" + Utils.formateDouble(droneHeight);

        Message message = new Message();
        message.what = 0x6d;
        message.obj = log;
        // The handler must be non-null; message 0x6d is sent with the log text on every call.
        mHandler.sendMessage(message);

        lastElevator = vE;

        return vE;
    }

    /**
     * Only positive values change. Above analyseBV, each call may rise at most 0.1 over lastV1, so
     * from lastV1 2 an input of 3 returns 2.1 and then 2.2. A positive value up to analyseBV
     * resets lastV1 to 2.
     */
    private double analyseVelocity(double mV) {
        double vTemp = mV;
        if (vTemp > 0) {
            if (vTemp > analyseBV) {
                if (vTemp - lastV1 > 0.1) {
                    vTemp = lastV1 + 0.1;

                    System.out.println("==向前加速控制");
                }
                lastV1 = vTemp;
            } else {
                lastV1 = analyseBV;
            }
        }
        System.out.println("==" + "mV:" + mV + " vTemp：" + vTemp);
        return vTemp;
    }

    /**
     * Averages every slot plus the new value over five and stores the result in the current slot.
     * From an empty buffer, 100 gives 20, then another 100 gives (20+100)/5 = 24.
     */
    public double analyseElevator(double elevator) {

        // The index wraps here, on the next call, so between calls it may equal the length.
        if (analyseCount >= totalsE.length) {
            analyseCount = 0;
        }
        double elevatorTotal = 0;
        for (int i = 0; i < totalsE.length; i++) {
            elevatorTotal += totalsE[i];
        }

        elevatorTotal += elevator;
        System.out.println("elevatorTotal=" + elevatorTotal);
        totalsE[analyseCount] = elevatorTotal / (totalsE.length + 1);

        analyseCount += 1;

        // This is the slot that was just written.
        return totalsE[analyseCount - 1];
    }

    private double getDistance(int centerP) {
        //图像中点所在位置与realDistance 之间的毫米差值
        double midDistance = onUpDistance(centerPosition, cAngle);
        //图像中点上方点与realDistance 之间的毫米差值
        double tempUpDistance = onUpDistance(centerP, cAngle);

        return tempUpDistance - midDistance;
    }

    private double onUpDistance(int picPDistance, double gzCurrentServoRaw) {
        // At row 240 the offset is zero, so tilt 40 and height 5000 give tan 50° × 5000 ≈ 5959.
        double vThingY = (centerPosition - picPDistance) * 5.33 * pixelPitch / focalLength;
        double vThingRealY = 90 - gzCurrentServoRaw + Math.atan(vThingY) * 180 / Math.PI;
        return Math.tan(Math.toRadians(vThingRealY)) * droneHeight;
    }

    /**
     * The tilts are cut to whole degrees. With main's 3879 and 4064 at height 5000: 38° gives
     * about 6400 and 40° gives about 5959, so diffDis ≈ -441 and the result ≈ -61.
     */
    public double angle2v(double gzBCloundRate, double gzCurrentServoRaw) {
        int bCloundAngle = (int) (gzBCloundRate / 100);
        int currentAngle = (int) (gzCurrentServoRaw / 100);

        double preDistance = onUpDistance(centerPosition, bCloundAngle);
        double curDistance = onUpDistance(centerPosition, currentAngle);
        double diffDis = curDistance - preDistance;
        double v_180 = diffDis / 1000;
        // The /1000 and *1000 cancel, so this is diffDis/8/0.9.
        double time = v_180 * 1000 / 8 / 0.9;

        LogX.e("gzCRaw:" + currentAngle +
                " cDif:" + (bCloundAngle - currentAngle) +
                " diffDis:" + diffDis + "  vE：" + time);
        return time;
    }

    /**
     * The first two branches nudge ctAngle by 1/150 of the row's angle from center. The next two
     * pull it toward limitAngle, by at most 8 up or 5 down.
     */
    public double turnAngle(int water, int v, int ctPosition, double ctAngle, int limitAngle) {

        double backF = 0;
        double dif;
        if (water < 30 && v != 0) {
            dif = distance2Angle(ctPosition, ctAngle) / 150;
            backF = dif;
            LogX.e("ccdetectioncc back cdif=" + backF);
            ctAngle += backF;
        } else if (v > 400 && water != 0) {
            dif = distance2Angle(ctPosition, ctAngle) / 150;
            backF = dif;
            LogX.e("ccdetectioncc ++ cdif= " + backF);
            ctAngle += backF;
        }

        // Rows 201–259 pass both row tests; only the first branch whose angle test holds runs.
        if (ctPosition > 200 && ctAngle < limitAngle) {
            dif = limitAngle - ctAngle;
            if (dif > 8) {
                dif = 8;
            }
            ctAngle += dif;
            LogX.e("detection back add bg=$gzBCloundRate raw=$gzCurrentServoRaw  dif$dif");
        } else if (ctPosition < 260 && ctAngle > limitAngle) {
            dif = ctAngle - limitAngle;
            if (dif > 5) {
                dif = 5;
            }
            ctAngle -= dif;
            LogX.e("detection back del bg=$gzBCloundRate raw=$gzCurrentServoRaw  dif$dif");
        }

        return ctAngle;
    }

    /**
     * Going back through atan over the same height cancels the height and the tilt, leaving minus
     * the row's angle off the axis, in hundredths of a degree. Row 140 is about 9.85° up, which
     * gives about -985, and /150 makes that about -6.6.
     */
    private double distance2Angle(int ctPosition, double ctAngle) {
        int angle = (int) (ctAngle / 100);
        double cdif;
        double cDistance = onUpDistance(ctPosition, angle);

        System.out.println("=============cDistance=" + cDistance + " ctPosition=" + ctPosition + " ctAngle=" + angle);
        cdif = Math.toDegrees(Math.atan(cDistance / droneHeight));
        cdif = 90 - cdif;
        cdif *= 100;
        cdif = cdif - angle * 100;
        LogX.e("=============需要转动的角度：" + cdif);
        return cdif;
    }

    /**
     * Calls only angle2v, so the null handler is never used.
     */
    public static void main(String[] args) {
        DisSpeekControlH117A disSpeekControl = new DisSpeekControlH117A(null);
        disSpeekControl.angle2v(3879, 4064);
    }

}
