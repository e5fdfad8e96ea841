/*
 * Same row-to-ground geometry as the H117A controller, with different tuning. getElevator scales
 * by 1000/7 and 0.65 for either sign. The smoothing window is three slots, angle2v divides by
 * 0.95, the water-driven tilt nudge uses 1/160, and the upward pull starts at rows over 190. As
 * there, getElevator sets droneHeight and cAngle for the helpers and posts a log to the handler on
 * every call.
 */
package com.alretra.drone.detectionControl;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

public class DisSpeekControlH517A {

    private final double focalLength = 3.44;//镜头焦距(毫米)
    private final double pixelPitch = 0.0011200000000000001;//1120纳米
    private final int imageHeight = 3120;//图像高像素
    private final double cameraHeight = 3.4944;

    /**
     * Whole degrees, copied from getElevator's input divided by 100 and held at 25 or more.
     */
    private double cAngle = 30;//摄像头向下转的角度
    /**
     * Altitude times 1000 after a getElevator call, held at 4800 or more; 5000 before the first
     * call.
     */
    private double droneHeight = 5000;// mm

    private final double picCutScale = 0.09;
    private final int picWidth = 480;
    /**
     * Center row of the 480-row frame, the zero point for every distance.
     */
    private final int centerPosition = 240;

    /**
     * Starts at 0, so the first speed above 2 is capped at 0.1.
     */
    double lastV1 = 0;
    /**
     * Three slots, so each average divides by 4.
     */
    double[] totalsE = new double[3];
    int analyseCount = 0;
    /**
     * Speeds at or below this pass through unchanged and reset lastV1 to it.
     */
    double analyseBV = 2;
    double lastElevator = 0;
    Handler mHandler;

    public DisSpeekControlH517A(Handler handler) {
        mHandler = handler;

    }

    private double centerDistance = 0;

    public double getElevator(int centerP, AlretraDrone drone, double angle) {
        if (null !=drone) {
            // With no drone, the previous height is reused.
            droneHeight = drone.airBaseParameters.getAltitude() * 1000;
        }

        if (droneHeight < 4800) droneHeight = 4800;
        this.cAngle = angle / 100;
        if (cAngle < 25) {
            cAngle = 25;
        }

        // Rows under 240 step 40 toward center and rows over 240 step 20, stopping at 240:
        // 150→190, 220→240, 290→270.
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

        // Positive ahead of the center ground point, negative behind it.
        double vTempDistance = getDistance(tempPosition);// mm
        double vDistance = vTempDistance / 1000;// mm --> m

        double mV = analyseVelocity(vDistance);

        // Example: 2 m gives 2000/7 ≈ 285.7, then about 185.7; -1 m gives about -92.9.
        double vE = (mV * 1000) / 7;
        vE = vE * 0.65D;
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
        // Needs a real handler; main never calls this method.
        mHandler.sendMessage(message);

        lastElevator = vE;

        return vE;
    }

    /**
     * 限制速度
     */
    private double analyseVelocity(double mV) {
        // Above analyseBV the output climbs at most 0.1 per call: from lastV1 2.0, inputs 3, 3, 3
        // give 2.1, 2.2, 2.3. Zero and negative inputs pass through untouched.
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
     * 平稳过渡
     */
    public double analyseElevator(double elevator) {

        // The index resets lazily, so between calls it can equal 3.
        if (analyseCount >= totalsE.length) {
            analyseCount = 0;
        }
        double elevatorTotal = 0;
        for (int i = 0; i < totalsE.length; i++) {
            elevatorTotal += totalsE[i];
        }

        elevatorTotal += elevator;
        System.out.println("elevatorTotal=" + elevatorTotal);
        // From empty, 100 gives 25; the next 100 gives (25+100)/4 = 31.25.
        totalsE[analyseCount] = elevatorTotal / (totalsE.length + 1);

        analyseCount += 1;

        // analyseCount was advanced just above.
        return totalsE[analyseCount - 1];
    }

    /**
     * @param centerP 当前推算的中间点
     */
    private double getDistance(int centerP) {
        //图像中点所在位置与realDistance 之间的毫米差值
        double midDistance = onUpDistance(centerPosition, cAngle);
        //图像中点上方点与realDistance 之间的毫米差值
        double tempUpDistance = onUpDistance(centerP, cAngle);

        // Returns 0 for row 240.
        return tempUpDistance - midDistance;
    }

    /**
     * 根据图像像素 算出当前像素与realDistance之间的差值
     */
    private double onUpDistance(int picPDistance, double gzCurrentServoRaw) {
        double vThingY = (centerPosition - picPDistance) * 5.33 * pixelPitch / focalLength;//像素点像平面的偏移距离
        double vThingRealY = 90 - gzCurrentServoRaw + Math.atan(vThingY) * 180 / Math.PI;//当前点与镜头的角度
        // Row 240, tilt 40 and height 5000 give about 5959.
        return Math.tan(Math.toRadians(vThingRealY)) * droneHeight;
    }

    /**
     * Hundredths of a degree are truncated to whole degrees before the geometry.
     */
    public double angle2v(double gzBCloundRate, double gzCurrentServoRaw) {

        int bCloundAngle = (int) (gzBCloundRate / 100);
        int currentAngle = (int) (gzCurrentServoRaw / 100);

        double preDistance = onUpDistance(centerPosition, bCloundAngle);
        double curDistance = onUpDistance(centerPosition, currentAngle);
        double diffDis = curDistance - preDistance;
        double v_180 = diffDis / 1000;
        // Equals diffDis/8/0.95; with main's inputs, diffDis ≈ -441 gives ≈ -58.
        double time = v_180 * 1000 / 8 / 0.95;

        LogX.e("gzCRaw:" + currentAngle +
                " cDif:" + (bCloundAngle - currentAngle) +
                " diffDis:" + diffDis + "  vE：" + time);
        return time;
    }

    /**
     * The water/v branches add a share of the row's angular offset to ctAngle. The row branches
     * then step toward limitAngle by at most 8 up or 5 down.
     */
    public double turnAngle(int water, int v, int ctPosition, double ctAngle, int limitAngle) {

        double backF = 0;
        double dif;
        if (water < 30 && v != 0) {
            // Row 140's offset of about -985 becomes about -6.2 here, against about -6.6 in the
            // branch below.
            dif = distance2Angle(ctPosition, ctAngle) / 160;
            backF = dif;
            LogX.e("ccdetectioncc back cdif=" + backF);
            ctAngle += backF;
        } else if (v > 400 && water != 0) {
            dif = distance2Angle(ctPosition, ctAngle) / 150;
            backF = dif;
            LogX.e("ccdetectioncc ++ cdif= " + backF);
            ctAngle += backF;
        }

        // Rows 191–259 meet both row tests; only the first branch whose angle test holds runs.
        if (ctPosition > 190 && ctAngle < limitAngle) {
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
     * The height and the tilt cancel, so this is minus the row's angle off the axis times 100; row
     * 240 gives 0.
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
     * Prints angle2v for tilts 38° and 40° at the default 5000 height.
     */
    public static void main(String[] args) {
        DisSpeekControlH517A disSpeekControl = new DisSpeekControlH517A(null);
        disSpeekControl.angle2v(3879, 4064);
    }

}
