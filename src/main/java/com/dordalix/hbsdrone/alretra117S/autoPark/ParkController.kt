/*
 * Steers a drone onto a visually detected landing pad and reports when and why the landing ends.
 * The constructor builds the handlers and then starts a background loop that runs until stopPark
 * clears isControlling. On each tick the loop reads the altitude. If a tag position from
 * setPosition is present, it turns the pixel offset into X and Y distances, smooths them into
 * aileron and elevator values and writes them to the joystick. If no tag is present, it arms
 * timers that later end the approach. Each finishing reason goes through directDown, which centres
 * the sticks and posts a message that mHandler hands to PCListener.parkFinish on the main thread.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * centerX and centerY are half of one third of the screen size, so a 1920 by 1080 screen gives
 * centerX 1920/3.0/2 = 320 and centerY 180.
 */
class ParkController(context: Context, private val drone: AlretraDrone, screenWidth: Int, screenHeight: Int, pcListener: PCListener, infoText: TextView) {

    /**
     * Bound to the main looper, so parkFinish runs on the UI thread even though the loop thread
     * sends the message.
     */
    var mHandler: Handler
    /**
     * Handler() with no looper argument uses the constructing thread's Looper, so the constructor
     * must run on a thread that has one.
     */
    var lostHandler: Handler
    private var noFindHandler: Handler
    private var lostRunnable: Runnable
    private var noFindRunnable: Runnable

    /**
     * Counts consecutive ticks in which Common.isParkCenter was true; any off-centre tick resets
     * it to 0.
     */
    private var centerCount = 0
    private var centerX = (screenWidth / 3.0 / 2).toInt()
    private var centerY = (screenHeight / 3.0 / 2).toInt()

    /**
     * 遥控器的摇杆数据
     */
    private var aileronRaw: Double = 0.toDouble()
    private var elevator: Double = 0.toDouble()

    /**
     * The loop condition; only stopPark sets it false, and the loop stops at its next check.
     */
    private var isControlling = true

    //识别到的目标中心点坐标
    private var tagX = 0
    /**
     * A tag counts as seen only when both coordinates are above 0, so 0 means no target.
     */
    private var tagY = 0

    /**
     * 无人机实时高度
     */
    private var airHeight: Float = 0.toFloat()

    /**
     * Distances within ±threshold give zero correction on that axis and count as centred.
     */
    private var threshold = 100
    /**
     * Starts true so the first tick without a tag does not arm the lost timer; only a change from
     * seen to unseen arms it.
     */
    private var isLost = true
    private var mThread: Thread? = null

    /**
     * Sums the sleep time, wraps to 0 above 100000 and is reset by dealRocker whenever a tag is
     * steered on.
     */
    private var runTime: Long = 0

    private var tSleepTime: Long = 20

    /**
     * 横向修正值
     */
    private var exV: Double = 0.toDouble()

    /**
     * 横向X轴距离
     */
    private var disX: Double = 0.toDouble()

    /**
     * 前后修正值
     */
    private var eyV: Double = 0.toDouble()

    /**
     * 前后y轴距离
     */
    private var disY: Double = 0.toDouble()
    private var disYTemp: Double = 0.toDouble()
    /**
     * Added to every Y distance, so the elevator target is shifted by 200 from the image centre.
     */
    private var airLenght = 200.0

    private var thresholdY: Int = 0

    /**
     * Two-slot histories of past smoothed outputs, written in rotation by analyseCountX and
     * analyseCountY.
     */
    private val totalsEX = DoubleArray(2)
    private val totalsEY = DoubleArray(2)

    private var analyseCountX: Int = 0
    private var analyseCountY: Int = 0

    private var heightType = "air"

    /**
     * Once set, every later tick calls directDown(1) until stopPark clears it.
     */
    private var tochMinHeigh = false

    /**
     * True while the 5 second not-found timer is armed, so that timer is not re-armed on every
     * tick.
     */
    private var noFinded = false


    interface PCListener {
        fun parkFinish(type: Int)
    }

    init {
        lostHandler = Handler()
        // Runs 4 s after the tag was lost. If the tag is still missing, it stops GZ running and
        // centres the sticks. Below 3500 it also latches minimum height and reports type 3.
        lostRunnable = Runnable {
            if (isLost) {
                drone.airBaseParameters.setGZRuning(false)
                reSetRock()
                if (airHeight < 3500) {
                    tochMinHeigh = true
                    directDown(3)
                }
            }
        }
        noFindHandler = Handler()
        noFindRunnable = Runnable {
            if (noFinded) {
                directDown(2)
            }
        }


        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only what 2 reaches the listener; the what 1 log messages from showLog go to the
                // default handling.
                if (msg.what == 2) {
                    pcListener.parkFinish(msg.arg1)
                }
            }
        }

        // Started once the handlers it posts to exist.
        startParkThread()

    }

    /**
     * Also runs from the loop thread after the loop exits, so its steps must tolerate running
     * twice.
     */
    fun stopPark(from: Int) {
        Common.isParkCenter = false
        centerCount = 0
        isControlling = false
        lostHandler.removeCallbacksAndMessages(null)
        noFindHandler.removeCallbacksAndMessages(null)
        noFinded = false
        reSetRock()
        tochMinHeigh = false
    }

    private fun startParkThread() {
        if (mThread == null) {
            mThread = Thread {
                try {
                    while (isControlling) {
                        val tofHeight = drone.tofParameter!!.bottoomDistance.toFloat()
                        // Scaled by 1000; the 2000, 3500 and 5000 limits are in this scaled unit.
                        airHeight = drone.airBaseParameters.getAltitude() * 1000
                        LogX.e("======tofHeight:$tofHeight  airHeight:$airHeight ")
                        // While this holds, directDown(1) runs on each tick, and no steering or
                        // descent speed is set.
                        if (airHeight < 2000 || tochMinHeigh) {
                            directDown(1)
                            tochMinHeigh = true
                        } else {
                            if (tagX > 0 && tagY > 0) {
                                drone.airBaseParameters.setGZRuning(true)
                                dealRocker()
                                isLost = false
                                lostHandler.removeCallbacksAndMessages(null)
                                noFinded = false
                                noFindHandler.removeCallbacksAndMessages(null)
                            } else {
                                //未识别到目标，丢失4秒或低空5秒未找到时回落
                                Common.isParkCenter = false
                                // The 4 second timer is armed only on the tick where the tag first
                                // goes missing, so a lasting loss does not keep pushing the timer
                                // back.
                                if (!isLost) {
                                    lostHandler.removeCallbacksAndMessages(null)
                                    lostHandler.postDelayed(lostRunnable, 4000)
                                }
                                isLost = true
                                // The 5 second not-found timer is armed once below 5000. It is
                                // cleared when the tag is seen again or the park stops.
                                if (airHeight < 5000 && !noFinded) {
                                    noFindHandler.removeCallbacksAndMessages(null)
                                    noFindHandler.postDelayed(noFindRunnable, 5000)
                                    noFinded = true
                                }
                            }
                            // Runs on every tick above the minimum height, whether or not a tag is
                            // seen.
                            setDownSpeed(airHeight)

                            showLog()
                            // Sticks are written only while the pilot is not using the joystick.
                            if (!drone.airBaseParameters.isUsingJoystick) {
                                setRocketData()
                            }
                        }

                        Thread.sleep(tSleepTime)
                        runTime += tSleepTime
                        if (runTime > 100_000) {
                            runTime = 0L
                        }

                        // With a 20 ms sleep, 60 centred ticks take at least 1.2 s.
                        if (Common.isParkCenter) {
                            centerCount++
                        } else {
                            centerCount = 0
                        }

                    }
                    stopPark(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A tick that fails ends the park as a lost pad does: sticks centred, screen told.
                    directDown(3)
                }
            }
            mThread!!.start()
        }
    }

    /**
     * 直接回落
     * 1：达到最低高度
     * 2：低空五秒没有看到二维码
     * 3：看到二维码后丢失四秒，或控制循环出错
     * 4：低空居中后回落
     */

    private fun directDown(type: Int) {
        // Sets descent speed to 27 and centres the sticks before the finish message is sent.
        Common.isParkCenter = false
        reSetRock()
        drone.airBaseParameters.setParkDownSpeek(27)
        val message = Message()
        message.what = 2
        message.arg1 = type
        mHandler.sendMessage(message)
    }

    /**
     * Builds a multi-line debug string with the stick values, corrections, distances, speed and
     * height, then logs it and posts it as what 1.
     */
    private fun showLog() {
        val s = ("A:" + Utils.commRetainDouble(aileronRaw, 2) + " exV:" + Utils.commRetainDouble(exV, 2) + " tagX=" + tagX + " "
                + "\nE:" + Utils.commRetainDouble(elevator, 2) + " eyV:" + Utils.commRetainDouble(eyV, 2) + " tagY=" + tagY + " "
                + "\ndisX:" + Utils.commRetainDouble(disX, 2) + " "
                + "disY:" + Utils.commRetainDouble(disY, 2) + " " + Utils.commRetainDouble(disYTemp, 2) + "\n"
                + "sp:" + drone.airBaseParameters.getParkDownSpeek() + " "
                + "height:" + airHeight + "-" + heightType + "   x=" + centerX + " y:" + centerY + " " + centerCount)

        LogX.e(s)
        val message = Message()
        message.what = 1
        message.obj = s
        mHandler.sendMessage(message)
    }

    private fun reSetRock() {
        aileronRaw = 0.0
        elevator = 0.0
        setRocketData()
    }

    /**
     * Bounds overlap, so the first matching band wins: 20000 gives 80 and 15000 gives 40. Below
     * 10000 the speed is twice the whole thousands, so 7500 gives 7 × 2 = 14. Values above 200000
     * or below 0 leave the speed unchanged.
     */
    private fun setDownSpeed(height: Float) {
        val h = height.toDouble()
        if (20000 <= h && h <= 200000) {
            drone.airBaseParameters.setParkDownSpeek(80)
        } else if (15000 <= h && h <= 20000) {
            drone.airBaseParameters.setParkDownSpeek(40)
        } else if (10000 <= h && h <= 15000) {
            drone.airBaseParameters.setParkDownSpeek(30)
        } else if (0 <= h && h <= 10000) {
            drone.airBaseParameters.setParkDownSpeek((h / 1000).toInt() * 2)
        }

        if (airHeight < 2000 && centerCount > 60) {
            directDown(4)
            tochMinHeigh = true
        }
    }


    /**
     * Posts the text as a suggestion-type notice through the drone event bus.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }


    /**
     * @基础方法
     */
    private fun setRocketData() {
        // Both the raw and processed fields get the same truncated value; rudder and throttle are
        // always 0.
        drone.joystick?.aileronRaw = aileronRaw.toInt()
        drone.joystick?.aileron = aileronRaw.toInt()

        drone.joystick?.elevatorRaw = elevator.toInt()
        drone.joystick?.elevator = elevator.toInt()

        drone.joystick?.rudderRaw = 0
        drone.joystick?.rudder = 0

        drone.joystick?.throttleRaw = 0
        drone.joystick?.throttle = 0
        LogX.e("SamonLog# setRocketData  0")
    }

    /**
     * 计算摇杆
     */
    private fun dealRocker() {
        if (drone.airBaseParameters.isUsingJoystick)
            return

        val disX = getDisX(tagX, airHeight)
        if (Math.abs(disX) > threshold) {
            // The correction is distance/12. For example, 600 gives 50, capped to 40; 150 gives
            // 12.5; 110 gives 9.17, raised to 10, so any correction has a magnitude of at least
            // 10.
            exV = 1000 * (disX / 1500) / 8
            if (exV > 0 && exV < 10) {
                exV = 10.0
            } else if (exV < 0 && exV > -10) {
                exV = -10.0
            }

            if (exV > 40) {
                exV = 40.0
            } else if (exV < -40) {
                exV = -40.0
            }
        } else {
            exV = 0.0
        }

        aileronRaw = analyseElevatorX(exV)


        val disY = getDisY(tagY, airHeight)
        if (Math.abs(disY) > threshold) {
            eyV = 1000 * (disY / 1500) / 8
            if (eyV > 0 && eyV < 10) {
                eyV = 10.0
            } else if (eyV < 0 && eyV > -10) {
                eyV = -10.0
            }
            if (eyV > 40) {
                eyV = 40.0
            }
        } else {
            eyV = 0.0
        }
        elevator = analyseElevatorY(eyV)


        // Uses the local distances from this tick; both axes must be inside threshold.
        Common.isParkCenter = Math.abs(disX) < threshold && Math.abs(disY) < threshold
        runTime = 0
    }

    /**
     * 解析横轴热数据
     */
    private fun analyseElevatorX(elevator: Double): Double {
        // The result is the mean of the two stored outputs and the new input, and it overwrites
        // the older slot. With history [0,0] and input 30 it gives 10; next [10,0] and 30 give
        // 13.33.
        if (analyseCountX >= totalsEX.size) {
            analyseCountX = 0
        }
        var elevatorTotal = 0.0
        for (i in totalsEX.indices) {
            elevatorTotal += totalsEX[i]
        }
        elevatorTotal += elevator
        LogX.e("elevatorTotal=$elevatorTotal")
        elevatorTotal /= totalsEX.size + 1
        totalsEX[analyseCountX] = elevatorTotal
        analyseCountX++
        return elevatorTotal
    }

    /**
     * 解析轴热数据
     */
    private fun analyseElevatorY(elevator: Double): Double {
        if (analyseCountY >= totalsEY.size) {
            analyseCountY = 0
        }
        var elevatorTotal = 0.0
        for (i in totalsEY.indices) {
            elevatorTotal += totalsEY[i]
        }
        elevatorTotal += elevator
        elevatorTotal /= totalsEY.size + 1
        totalsEY[analyseCountY] = elevatorTotal
        analyseCountY++
        return elevatorTotal
    }


    private fun getDisX(positionX: Int, height: Float): Double {
        // The offset from the image centre is scaled by height × 0.4 × centerX/centerY over
        // centerX, and the sign is flipped. With centerX 320, centerY 180, height 10000 and x 480,
        // the result is 160 × 7111.1 / 320 ≈ 3555.6.
        val d = -(centerX - positionX.toDouble()) * (height * 2000.0 / 5000.0 * (centerX / centerY.toDouble())) / centerX
        println("=============距离为X：$d")
        disX = d
        return disX
    }

    private fun getDisY(positionY: Int, height: Float): Double {
        // With centerY 180, y 90 and height 10000, the result is 90 × 4000 / 180 = 2000, and disY
        // becomes 2200.
        val d = (centerY - positionY.toDouble()) * (height * 0.4) / centerY
        println("=============距离为Y：$d")
        disYTemp = d
        disY = disYTemp + airLenght
        return disY
    }


    private fun calculationCenter() {

    }

    /**
     * Called from outside while the loop thread reads these fields; passing 0 marks the tag as not
     * seen.
     */
    fun setPosition(x: Int, y: Int) {
        tagX = x
        tagY = y
    }

}
