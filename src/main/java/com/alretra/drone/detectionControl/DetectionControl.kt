/*
 * Routes every detection call to one of two speed-control helpers, picked from airType at
 * construction. Because airType is read-only, each method's airType test matches the one in init.
 * So the helper a method reaches is always the one that was built, and the non-null assertion
 * holds.
 */
package com.alretra.drone.detectionControl

import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.bridalor.drone.AlretraDrone

class DetectionControl constructor(
    val mHandler: Handler,
    val airType: String,
) {

    /**
     * Only one of these two fields is set; the other stays null for the object's lifetime.
     */
    private var disControlH517A: DisSpeekControlH517A? = null

    private var disControlH117A: DisSpeekControlH117A? = null

    // H117M 使用 H117A 算法，其他机型使用 H517A 算法
    init {
        LogX.e("=============DetectionControl init=")
        if (airType == "H117M") {
            disControlH117A = DisSpeekControlH117A(mHandler)
        } else {
            disControlH517A = DisSpeekControlH517A(mHandler)
        }
    }

    fun analyseElevator(elevator: Double): Double {
        return if (airType == "H117M") {
            // Each public method repeats this airType test, so adding a third type means changing
            // every method as well as init.
            disControlH117A?.analyseElevator(elevator)!!
        } else {
            disControlH517A?.analyseElevator(elevator)!!
        }

    }

    fun getElevator(tPosition: Int, drone: AlretraDrone, gzCurrentServoRaw: Double): Double {
        return if (airType == "H117M") {
            disControlH117A?.getElevator(tPosition, drone, gzCurrentServoRaw)!!
        } else {
            disControlH517A?.getElevator(tPosition, drone, gzCurrentServoRaw)!!
        }

    }

    fun turnAngle(i: Int, i1: Int, positonY: Int, gzCurrentServoRaw: Double, gzBCloundRate: Int): Double {
        return if (airType == "H117M") {
            disControlH117A?.turnAngle(i, i1, positonY, gzCurrentServoRaw, gzBCloundRate)!!
        } else {
            disControlH517A?.turnAngle(i, i1, positonY, gzCurrentServoRaw, gzBCloundRate)!!
        }

    }

    fun angle2v(gzBCloundRate: Double, gzCurrentServoRaw: Double): Double {
        return if (airType == "H117M") {
            disControlH117A?.angle2v(gzBCloundRate, gzCurrentServoRaw)!!
        } else {
            disControlH517A?.angle2v(gzBCloundRate, gzCurrentServoRaw)!!
        }

    }


}
