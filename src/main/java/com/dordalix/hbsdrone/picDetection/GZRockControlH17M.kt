/*
 * Adjusts stick values used to follow a detected target. Forward/back (elevator) values are halved
 * while a back-and-forth swing is detected, and can be boosted by an offset that builds up while
 * the target stays far from the vertical centre. The turn (rudder) value is derived from a
 * horizontal offset ratio and damped the same way. All state lives in this singleton's fields, so
 * each detector remembers earlier calls and must be fed in time order. avoidSwing, avoidSwing2 and
 * avoidSwingH117P share upTime, downTime, isSwinging and swingRDThreshold, so calling more than
 * one of them mixes their state.
 */
package com.dordalix.hbsdrone.picDetection

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.Constants
import kotlin.math.abs

object GZRockControlH17M {
    private var totalRock = 0.0
    private var totalY = 0
    private var totalV = 0.0
    private var downTime : Long = 0
    private var upTime : Long = 0
    private var isFirstIn = false
    private var beginSwingTim : Long = 0
    private var isSwinging = false
    var countTemp = 0
    var needRecode = false
    var threeTime : Long = 0
    var bRecode = false
    var bRecodeTwo = false
    var debugJieRFTag = ""
    /**
     * Magnitude an elevator value must exceed to count as a swing peak and to be halved. It starts
     * at 150, but avoidSwingH117P writes 50 here, and that value stays for every later call of all
     * three elevator detectors.
     */
    private var swingRDThreshold = 150

    private var rudderDownTime : Long = 0
    private var rudderUpTime : Long = 0
    private var rudderIsFirstIn = false
    private var rudderBeginSwingTim : Long = 0
    private var rudderIsSwinging = false
    private var swingRudderThreshold = 80
    var rudderCountTemp = 0
    var rudderRaw = 0.0

    private var positonXTemp = 0
    private var positonYTemp = 0

    var addRocket = 0.0
    var interCount = 0
    var lastAddRocket = 0.0

    //前后方向来回晃动时，在一段时间内将超过阈值的杆量减半
    fun avoidSwing(
        time: Long,
        elevator: Double,
        checkThreshold: Int,
        dealTimeThreshold: Int
    ): Double {
        var elevatorTemp = elevator
        if (elevatorTemp > swingRDThreshold) {//只记录最后一次的时间
            upTime = time
        } else if (elevatorTemp < -swingRDThreshold) {
            downTime = time
        }

        // A direction change is counted only when both peaks exist and lie within checkThreshold
        // ms of each other. Example with threshold 1000 and isFirstIn false: up at 1000 and down
        // at 1600 gives -600, no count; up at 2100 gives +500, count 1; down at 2500 gives -400,
        // count 2.
        if (upTime > 0 && downTime > 0) {
            if (abs(upTime - downTime) < checkThreshold) {
                if (isFirstIn != (upTime - downTime > 0)) {//如果不同就累加，如果相同不累加
                    countTemp++
                }
                isFirstIn = upTime - downTime > 0
            }
        }
        // Two direction changes start the damping window. beginSwingTim is set only on entry, so
        // further swings do not extend the window.
        if (countTemp > 1) {
            if (!isSwinging) {
                isSwinging = true
                beginSwingTim = time
            }
        }

        if (isSwinging) {//每次都判断是否需要恢复
            if (time - beginSwingTim < dealTimeThreshold) {
                if (abs(elevatorTemp) > swingRDThreshold) {//超过阈值就处理二分之一
                    elevatorTemp /= 2.0
                }
            } else {
                // When the window ends, the counter is cleared, so two new counted changes are
                // needed to enter damping again.
                if (countTemp > 1) {
                    countTemp = 0
                }
                isSwinging = false
            }
        }

        return elevatorTemp
    }

    /**
     * 检测前、后、前的来回晃动并抑制。
     */
    fun avoidSwing2(
        time: Long, elevator: Double, checkThreshold: Int, dealTimeThreshold: Int
    ): Double {
        var elevatorTemp = elevator
        // bRecode marks the first forward peak. upTime keeps moving with later forward peaks until
        // a back peak completes the second leg and sets bRecodeTwo.
        if (elevatorTemp > swingRDThreshold) {
            if (!bRecodeTwo){
                upTime = time
                bRecode = true
            }

        }
        if (elevatorTemp < -swingRDThreshold){
            if (bRecode){
                downTime = time
                bRecode = false
                bRecodeTwo = true
            }

        }
        // A forward peak after the back leg completes the forward-back-forward pattern. needRecode
        // latches it, so threeTime is not moved while damping runs.
        if (elevatorTemp > swingRDThreshold){
            if (bRecodeTwo && !needRecode){
                needRecode = true
                threeTime = time
                bRecodeTwo = false
            }

        }

        // The whole pattern must fit in checkThreshold ms. Example: first peak at 1000 and third
        // at 1800 with threshold 1000 gives 800 < 1000, so damping starts.
        if (threeTime - upTime < checkThreshold && needRecode){
            isSwinging = true
        }

        // Damping lasts dealTimeThreshold ms from the third peak. Any call outside that window,
        // including calls before a pattern is found, clears needRecode, so the next forward peak
        // can latch a new pattern.
        if (isSwinging && time - threeTime < dealTimeThreshold) {//每次都判断是否需要恢复
            if (abs(elevatorTemp) > swingRDThreshold) {//超过阈值就处理二分之一
                elevatorTemp /= 2.0
            }
        } else {
            needRecode = false
            isSwinging = false
        }
        return elevatorTemp
    }
    /**
     * 检测前、后、前的来回晃动并抑制，阈值固定为50。
     */
    fun avoidSwingH117P(
        time: Long, elevator: Double, checkThreshold: Int, dealTimeThreshold: Int
    ): Double {
        var elevatorTemp = elevator
        // Works like avoidSwing2 on the same shared fields, but the lower threshold is stored in
        // the shared field rather than used locally.
        swingRDThreshold =50
        if (elevatorTemp > swingRDThreshold) {
            if (!bRecodeTwo){
                upTime = time
                bRecode = true
            }

        }
        if (elevatorTemp < -swingRDThreshold){
            if (bRecode){
                downTime = time
                bRecode = false
                bRecodeTwo = true
            }

        }
        if (elevatorTemp > swingRDThreshold){
            if (bRecodeTwo && !needRecode){
                needRecode = true
                threeTime = time
                bRecodeTwo = false
            }

        }

        if (threeTime - upTime < checkThreshold && needRecode){
            isSwinging = true
        }

        if (isSwinging && time - threeTime < dealTimeThreshold) {//每次都判断是否需要恢复
            if (abs(elevatorTemp) > swingRDThreshold) {//超过阈值就处理二分之一
                elevatorTemp /= 2.0
                LogX.e("千秋-------处理荡秋千-------------------------")
            }
        } else {
            needRecode = false
            isSwinging = false
        }
        return elevatorTemp
    }


    /**
     * 插值算法
     */
    fun interpolationRocket(
        elevator: Double,
        yPosition: Double,
        interCount2: Int,
        addRate: Double
    ): Double {
        // yRate expresses yPosition as a percentage of half of DETECTION_PIC_HEIGHT. A yPosition
        // equal to that half-height gives 100.
        var yRate = yPosition/ (Constants.DETECTION_PIC_HEIGHT/2) *100
        // The offset is kept on the same side as yPosition: when the sign flips, the old offset is
        // first zeroed.
        if (yPosition > 0) {
            if (addRocket < 0) {
                addRocket = 0.0
            }
            // Above 25 the offset grows by elevator*addRate once every interCount2+1 qualifying
            // calls, and only while it is below 1000. Example: interCount2 3, addRate 0.1 and
            // elevator 200 add 20 on every fourth call.
            if (yRate > 25){
                interCount ++
                if (interCount>interCount2){
                    if (addRocket < 1000) {addRocket += elevator*addRate}

                    LogX.e("插值：增加：addRocket=${addRocket}  增加${lastAddRocket-elevator}")
                    interCount = 0
                }
            }
            // Below 20 the offset falls by twice elevator*addRate on every call, without
            // throttling, and is floored at zero. Between 20 and 25 it holds.
            if (yRate < 20) {
                addRocket -= elevator*addRate*2
                if (addRocket < 0) {
                    addRocket = 0.0
                }
                LogX.e("插值：减少：addRocket=${addRocket}  减少${lastAddRocket-elevator}")
            }
        } else {
            if (addRocket > 0) {
                addRocket = 0.0
            }
            // Mirror of the forward case for negative positions. The offset stays at or below
            // zero, and its growth stops once it reaches -1000.
            if (yRate < -25){
                interCount ++
                if (interCount>interCount2){
                    if (-addRocket < 1000) {addRocket += elevator*addRate}

                    LogX.e("插值：向后增加：addRocket=${addRocket}  增加${lastAddRocket-elevator}")
                    interCount = 0
                }

            }
            if (yRate > -20) {
                addRocket -= elevator*addRate*2
                if (addRocket > 0) {
                    addRocket = 0.0
                }
                LogX.e("插值：向后减少：addRocket=${addRocket}  减少${lastAddRocket-elevator}")
            }
        }
        // The output is the raw stick plus the offset, clamped to ±1000. lastAddRocket feeds the
        // log lines here.
        var elevatorTemp = elevator+ addRocket
        LogX.e("插值：addRocket=${addRocket}   ${lastAddRocket-elevatorTemp}  elevator=${elevatorTemp}  ${yPosition}=${yPosition}  yRate=${yRate}")
        lastAddRocket = addRocket
        if (abs(elevatorTemp) > 1000) {
            elevatorTemp =
                if (elevatorTemp > 0) {
                    1000.0
                } else {
                    -1000.0
                }
        }
        return elevatorTemp
    }

    /**
     * 根据水平偏移比例计算航向杆量
     */
    fun dealRudderRaw(rudderScale: Double, turnMaxRocker:Int): Double {
        // A ratio with magnitude up to 0.1 gives 0, above 0.4 it saturates at ±250, and in between
        // it scales linearly. Example: 0.25 with turnMaxRocker 600 gives 150. debugJieRFTag is
        // left unchanged in the saturating branches.
        if (rudderScale > 0) {
            when {
                rudderScale > 0.4 -> {//一边到底

                    rudderRaw = 250.0

                }
                rudderScale > 0.1 -> {//按比例计算

                    rudderRaw = rudderScale * turnMaxRocker
                    debugJieRFTag = "2"
                }
                else -> {
                    rudderRaw = 0.0
                    debugJieRFTag = "1"
                }
            }
        } else {
            when {
                rudderScale < -0.4 -> {

                    rudderRaw = -250.0

                }
                rudderScale < -0.1 -> {
                    rudderRaw = rudderScale * turnMaxRocker
                    debugJieRFTag = "2"
                }
                else -> {
                    rudderRaw = 0.0
                    debugJieRFTag = "1"
                }
            }
        }
        // The result passes through rudder damping using wall-clock time, a 4000 ms pairing window
        // and 3000 ms of damping, and the damped value is also stored in rudderRaw.
        rudderRaw = avoidRudderSwing(System.currentTimeMillis(),rudderRaw,4000,3000)
        return rudderRaw
    }

    //处理旋转时的小幅度荡秋千情况
    fun avoidRudderSwing(
        time: Long,
        rudderTemp: Double,
        checkThreshold: Int,
        dealTimeThreshold: Int
    ): Double {
        // Same direction-change counting as avoidSwing, but on separate rudder fields with a
        // threshold of 80, so rudder damping never touches elevator state.
        var rudderTempThreshold = rudderTemp
        if (rudderTempThreshold > swingRudderThreshold) {//只记录最后一次的时间
            rudderUpTime = time
        } else if (rudderTempThreshold < -swingRudderThreshold) {
            rudderDownTime = time
        }

        if (rudderUpTime > 0 && rudderDownTime > 0) {
            if (abs(rudderUpTime - rudderDownTime) < checkThreshold) {
                if (rudderIsFirstIn != (rudderUpTime - rudderDownTime > 0)) {//如果不同就累加，如果相同不累加
                    rudderCountTemp++
                }
                rudderIsFirstIn = rudderUpTime - rudderDownTime > 0
            }
        }
        if (rudderCountTemp > 1) {
            if (!rudderIsSwinging) {
                rudderIsSwinging = true
                rudderBeginSwingTim = time
            }
        }

        if (rudderIsSwinging) {//每次都判断是否需要恢复
            if (time - rudderBeginSwingTim < dealTimeThreshold) {
                if (abs(rudderTempThreshold) > swingRudderThreshold) {//超过阈值就处理二分之一
                    rudderTempThreshold /= 2.0
                    LogX.e("处理航向荡秋千-------------------------")
                }
            } else {
                if (rudderCountTemp > 1) {
                    rudderCountTemp = 0
                }
                rudderIsSwinging = false
            }
        }

        return rudderTempThreshold
    }

    /**
     * Returns its first argument; elevator is not read.
     */
    fun dealBackForward(elevatorTemp: Double, elevator: Double) = elevatorTemp

    /**
     * Clears only the totals and stored positions. Swing timers, counters, flags and addRocket
     * keep their values.
     */
    fun reset() {
        totalRock = 0.0
        totalY = 0
        totalV = 0.0
        positonXTemp = 0
        positonYTemp = 0

    }

}
