/*
 * Shapes elevator and rudder stick values from detection input and damps back-and-forth swinging.
 * All state lives in one singleton, so timestamps, counters and flags carry over between calls and
 * between callers. avoidSwing, avoidSwing2 and avoidSwingH117P share upTime, downTime, isSwinging
 * and swingRDThreshold, while the rudder path keeps its own copies. interpolationRocket builds a
 * slow bias onto the elevator. dealRudderRaw maps a horizontal offset to a rudder value and then
 * runs it through avoidRudderSwing. Every window is a difference of stored times, so callers must
 * pass times from one consistent clock.
 */
package com.alretra.drone.detectionControl

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.Constants
import kotlin.math.abs

object GZRockControl {
    private var totalRock = 0.0
    private var totalY = 0
    private var totalV = 0.0
    var bRecode = false
    var bRecodeTwo = false
    var needRecode = false;

    var interCount = 0
    private var upTime = 0L
    private var downTime = 0L
    var threeTime = 0L
    private var rudderUpTime = 0L
    private var rudderDownTime = 0L
    var lastAddRocket = 0.0
    var addRocket = 0.0
    var rudderRaw = 0.0
    var rudderCountTemp: Int = 0
    private var rudderIsFirstIn = false
    private var rudderIsSwinging = false
    private var rudderBeginSwingTim = 0L


    /**
     * Clears only the accumulators and position temps; swing-detection state, addRocket and
     * interCount keep their values.
     */
    fun reset() {
        totalV = 0.0
        totalRock = 0.0
        totalY = 0
        positonXTemp = 0
        positonYTemp = 0
    }

    private var positonYTemp = 0
    private var positonXTemp = 0
     var countTemp: Int = 0
    private var isFirstIn: Boolean = false
    private var beginSwingTim = 0L
    private var isSwinging = false
    var debugJieRFTag = ""
    /**
     * Elevator magnitude the swing detectors treat as a full push; avoidSwingH117P writes 50 here,
     * and that value then applies to avoidSwing and avoidSwing2 too.
     */
    private var swingRDThreshold = 150;
    private var swingRudderThreshold = 80
    /**
     *
     * @param time Long 当前时间
     * @param elevator Double  升降摇杆
     * @param checkThreshold Int  checkTime 脉冲摇摆时长
     * @param dealTimeThreshold Int  处理多长时长
     *
     */
    fun avoidSwing(time: Long, elevator: Double, checkThreshold: Int, dealTimeThreshold: Int): Double {
        var retElevator = elevator
        // Keeps only the latest time above +threshold and the latest below -threshold; values in
        // between change neither.
        if (retElevator > swingRDThreshold) {
            upTime = time
        }
        else if (retElevator < -swingRDThreshold) {
            downTime = time
        }

        // 检测，脉冲摇摆
        if (upTime > 0 && downTime > 0) {
            val checkTime = abs(upTime - downTime)
            if (checkTime < checkThreshold) {
                // Counts a flip whenever the later of the two timestamps switches side. With
                // checkThreshold 1000: up at 1000 and down at 1500 do not count, up again at 2000
                // makes 1, and down at 2500 makes 2, so damping starts at 2500.
                if (isFirstIn != upTime - downTime > 0) {
                    countTemp++
                }
                isFirstIn = upTime - downTime > 0
            }
        }

        // 是否启动处理 脉冲摇摆
        if (countTemp > 1 && !isSwinging) {
            isSwinging = true
            beginSwingTim = time
        }
        // 处理 脉冲摇摆
        if (isSwinging) {
            // Inside the window, pushes past the threshold are halved (-200 becomes -100) and
            // smaller values pass through; leaving the window clears the flip count, so a new pair
            // of flips is needed.
            if (time - beginSwingTim < dealTimeThreshold) {
                if (abs(retElevator)>swingRDThreshold){
                    retElevator /= 2
                }
            } else {
                isSwinging = false
                if (countTemp > 1) {
                    countTemp = 0
                }
            }
        }
        return retElevator
    }


    fun avoidSwing2(time: Long, elevator: Double, checkThreshold: Int, dealTimeThreshold: Int): Double {
        var retElevator = elevator
        // Three steps: a push above the threshold arms bRecode and keeps refreshing upTime, a push
        // below -threshold records downTime and moves to bRecodeTwo, and the next push above
        // stamps threeTime and sets needRecode.
        if (retElevator > swingRDThreshold&&!bRecodeTwo) {
            upTime = time
            bRecode=true
        }

        if (retElevator < -swingRDThreshold&&bRecode) {
            downTime = time
            bRecode=false
            bRecodeTwo=true
        }

        if (retElevator > swingRDThreshold&&bRecodeTwo&&!needRecode) {
            needRecode = true
            threeTime = time
            bRecodeTwo=false
        }

        // Up at 1000, down at 1300 and up at 1600 give 600; with checkThreshold 1000 swinging
        // starts, and 200 is returned as 100 until dealTimeThreshold has passed since 1600.
        if((threeTime-upTime)<checkThreshold&& needRecode){
            isSwinging = true
        }

        // 处理 脉冲摇摆
        if (isSwinging && time - threeTime < dealTimeThreshold) {
            if (abs(retElevator)>swingRDThreshold){
                retElevator /= 2
            }
        } else {
            // Any call outside an active window clears needRecode, so an up-down-up that fails the
            // time check is dropped on that same call.
            isSwinging = false
            needRecode = false
        }
        return retElevator
    }
    fun avoidSwingH117P(time: Long, elevator: Double, checkThreshold: Int, dealTimeThreshold: Int): Double {
        var retElevator = elevator
        // Same steps as avoidSwing2, but with the lower threshold written into the shared field.
        swingRDThreshold =50
        if (retElevator > swingRDThreshold&&!bRecodeTwo) {
            upTime = time
            bRecode=true
        }

        if (retElevator < -swingRDThreshold&&bRecode) {
            downTime = time
            bRecode=false
            bRecodeTwo=true
        }

        if (retElevator > swingRDThreshold&&bRecodeTwo&&!needRecode) {
            needRecode = true
            threeTime = time
            bRecodeTwo=false
        }

        if((threeTime-upTime)<checkThreshold&& needRecode){
            isSwinging = true
        }

        // 处理 脉冲摇摆
        if (isSwinging && time - threeTime < dealTimeThreshold) {
            if (abs(retElevator)>swingRDThreshold){
                retElevator /= 2
            }
        } else {
            isSwinging = false
            needRecode = false
        }
        return retElevator
    }

    fun interpolationRocket(elevator: Double, yPosition: Double, threshold: Int, vRock: Double): Double {
        // Vertical offset as a percentage of half the picture height: a yPosition of a quarter of
        // the height gives 50.
        val yRate = yPosition / (Constants.DETECTION_PIC_HEIGHT / 2) * 100
        // Each branch first clears a bias of the opposite sign, so crossing yPosition 0 drops what
        // was built on the other side; a yPosition of 0 takes the backward branch.
        if (yPosition > 0.0) {
            if (addRocket < 0) {
                addRocket = 0.0
            }
            if (yRate > 25) {
                // Every (threshold+1)th call with a large offset adds elevator*vRock: threshold 3,
                // elevator 100 and vRock 0.5 add 50 on the fourth call. From 20 to 25 the bias is
                // held.
                interCount++
                //插值 大丰度
                if (interCount > threshold) {
                    if (addRocket < 1000) {
                        addRocket += (elevator * vRock)
                    }
                    LogX.e("插值：增加：addRocket=$addRocket  增加${lastAddRocket - elevator}")
                    interCount = 0
                }
            }

            // 关闭小 幅度插值
            if (yRate < 20) {
                // Below 20 the bias loses twice the growth step per call and is clamped at zero.
                addRocket -= 2 * (elevator * vRock)
                if (addRocket < 0) {
                    addRocket = 0.0
                }
                LogX.e("插值：减少：addRocket=$addRocket  减少${lastAddRocket - elevator}")
            }
        } else {
            if (addRocket > 0.0) {
                addRocket = 0.0
            }
            if (yRate < -25) {
                //插值 大丰度
                interCount++
                if (interCount > threshold) {
                    if (-addRocket < 1000) {
                        addRocket += (elevator *vRock)
                    }
                    LogX.e("插值：向后增加：addRocket=$addRocket  增加${lastAddRocket - elevator}")
                    interCount = 0
                }
            }

            // 关闭小 幅度插值
            if (yRate > -20) {
                addRocket -= 2 * (elevator *vRock)
                if (addRocket > 0) {
                    addRocket = 0.0
                }
                LogX.e("插值：向后减少：addRocket=$addRocket  减少${lastAddRocket - elevator}")
            }
        }
        // The sum is clamped to ±1000, so 900 plus a bias of 300 returns 1000.
        var elavatorTemp = elevator + addRocket
        LogX.e("插值：addRocket=${addRocket}   ${lastAddRocket - elavatorTemp}  elevator=${elavatorTemp}  $yPosition=$yPosition  yRate=$yRate")
        lastAddRocket = addRocket
        if (abs(elavatorTemp) > 1000) {
            elavatorTemp = if (elavatorTemp > 0) 1000.0 else -1000.0
        }
        return elavatorTemp
    }

    fun dealRudderRaw(xPositionScale: Double, turnMaxRock: Int): Double {
        // |x| up to 0.1 gives 0, above 0.4 gives ±500, and in between x*turnMaxRock, so 0.25 with
        // turnMaxRock 400 gives 100; an x of exactly 0 takes the negative branch and also gives 0.
        if (xPositionScale > 0) {
            if (xPositionScale > 0.4) {
                rudderRaw = 500.0
            } else if (xPositionScale > 0.1) {
                rudderRaw = xPositionScale * turnMaxRock
                // debugJieRFTag is set only in the linear band and the dead zone; the ±500 cases
                // leave its last value.
                debugJieRFTag="2"
            } else {
                rudderRaw = 0.0
                debugJieRFTag="1"
            }
        } else {
            if (xPositionScale < -0.4) {
                rudderRaw = -500.0
            } else if (xPositionScale < -0.1) {
                rudderRaw = xPositionScale * turnMaxRock
                debugJieRFTag="2"
            } else {
                rudderRaw = 0.0
                debugJieRFTag="1"
            }
        }
        // Damping uses the wall clock, a 4000 ms flip window and a 3000 ms hold; the damped value
        // is also stored in rudderRaw.
        rudderRaw = avoidRudderSwing(System.currentTimeMillis(), rudderRaw, 4000, 3000)
        return rudderRaw
    }



    fun avoidRudderSwing(time: Long, rudder: Double, checkThreshold: Int, dealTimeThreshold: Int): Double {
        var retRudder = rudder
        // Same flip counting as avoidSwing, with a threshold of 80 and separate rudder state, so a
        // rudder of 100 counts as a push.
        if (retRudder > swingRudderThreshold) {
            rudderUpTime = time
        } else if (retRudder < -swingRudderThreshold) {
            rudderDownTime = time
        }

        // 检测，脉冲摇摆
        if (rudderUpTime > 0 && rudderDownTime > 0) {
            val checkTime = abs(rudderUpTime - rudderDownTime)
            if (checkTime < checkThreshold) {
                if (rudderIsFirstIn != rudderUpTime - rudderDownTime > 0) {
                    rudderCountTemp++
                }
                rudderIsFirstIn = rudderUpTime - rudderDownTime > 0
            }
        }

        // 是否启动处理 脉冲摇摆
        if (rudderCountTemp > 1 && !rudderIsSwinging) {
            rudderIsSwinging = true
            rudderBeginSwingTim = time
        }
        // 处理 脉冲摇摆
        if (rudderIsSwinging) {
            if (time - rudderBeginSwingTim < dealTimeThreshold) {
                if (abs(retRudder)>swingRudderThreshold){
                    retRudder /= 2
                    LogX.e("处理航向荡秋千-------------------------")
                }
            } else {
                rudderIsSwinging = false
                if (rudderCountTemp > 1) {
                    rudderCountTemp = 0
                }
            }
        }
        return retRudder
    }

    fun dealBackForward(elevatorTemp: Double, elevator: Double):Double{
      return elevatorTemp
    }


}
