/*
 * Flags sharp falls in GPS satellite count from a stream of readings fed to lostGPS, which keeps a
 * sliding window of recent counts, the highest count seen and a running total of drops. reset
 * clears this state, but only after lostGPS has run at least once.
 */
package com.alretra.drone.h517A.common

//RC端监控GPS卫星数有大幅波动时告警
object MonitorGPSStatus {
    private var maxGPS = 0
    private var monitoring = false
    private var checkThreshold = 25 // 判断持续时间的阈值
    private var gpsList = IntArray(checkThreshold + 10)
    private var curentGpsNumber = 0
    private var lostTotalThreshold = 6
    private var lostMaxThreshold = 4
    private var GpsChangeLevel = 0
    private var lost = 0
    fun reset() {

        if (monitoring) {
            maxGPS = 0
            monitoring = false
            lost = 0
            gpsList = IntArray(checkThreshold + 10)
            GpsChangeLevel = 0
            curentGpsNumber = 0
        }
    }

    fun lostGPS(number: Int): Boolean {
        var number = number
        monitoring = true
        // Counts above 19 are clamped, so the highest count and the drops are measured against at
        // most 19.
        if (number > 19) number = 19
        if (maxGPS < number) {
            maxGPS = number
        }
        if (curentGpsNumber == 0) {
            gpsList[curentGpsNumber] = number
            curentGpsNumber++
        } else {
            val delta = gpsList[curentGpsNumber - 1] - number
            if (curentGpsNumber >= checkThreshold) {
                //移位
                val change = gpsList[0] - gpsList[1]
                if (change > 0) {
                    GpsChangeLevel -= change
                    if (GpsChangeLevel < 0) {
                        GpsChangeLevel = 0
                    }
                }
                if (curentGpsNumber >= checkThreshold + 10) {
                    curentGpsNumber = 0
                    maxGPS = 0
                    GpsChangeLevel = 0
                    return false
                } else {
                    for (index in 1..curentGpsNumber) {
                        gpsList[index - 1] = gpsList[index]
                    }
                    curentGpsNumber--
                }
            }
            gpsList[curentGpsNumber] = number
            curentGpsNumber++
            if (delta > 0) {
                GpsChangeLevel += delta
            }
            // Example: 12, 10, 9 gives a total of 3 and a fall of 3 from the highest, so false; a
            // following 8 falls 4 below the highest, so true.
            if (GpsChangeLevel >= 8) {
                return true
            } else if (maxGPS - number >= lostMaxThreshold) {
                return true
            } else {
                return false
            }
        }
        return false
    }
}
