/*
 * Formats numbers as text with a fixed number of decimals using BigDecimal half-up rounding, turns
 * second counts into mm:ss text, and adds floats through decimal arithmetic.
 */
package com.alretra.drone.alretraDrone.hutils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.JvmStatic

object CommonTools {
    @JvmStatic
    fun floatFormatOnePoint(value: Float): String {
        // BigDecimal(double) keeps the exact binary value, so 1.05f becomes 1.0499999523… and
        // formats as "1.0".
        val b = BigDecimal(value.toDouble())
        return b.setScale(1, RoundingMode.HALF_UP).toString()
    }

    @JvmStatic
    fun floatFormat_OnePoint(value: Float): String {
        val b = BigDecimal(value.toDouble())
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }

    @JvmStatic
    fun floatDouble_OnePoint(value: Double): String {
        val b = BigDecimal(value)
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }

    @JvmStatic
    fun floatDouble_OnePoint(value: Double, quWei: Int): String {
        // quWei sets the number of decimals, and a negative value rounds to the left of the point,
        // so 1234.0 with -2 gives "1.2E+3".
        val b = BigDecimal(value)
        return b.setScale(quWei, BigDecimal.ROUND_HALF_UP).toString()
    }


    @JvmStatic
    fun format1dian(value: String): String {
        // Parsing the text avoids binary error, so "2.25" gives "2.3".
        return try {
            val s = java.math.BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toString()
            s
        } catch (e: java.lang.Exception) {
            // Text that cannot be parsed is returned unchanged.
            value
        }
    }

    @JvmStatic
    fun format2dian(value: String): String {
        return try {
            val s = java.math.BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toString()
            s
        } catch (e: java.lang.Exception) {
            value
        }

    }

    @JvmStatic
    fun secToMinuteSecond(secondTotal: Int): String {
        if (secondTotal <= 0) return "00:00"
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        var minute = (secondTotal / 60).toString()
        if (secondTotal / 60 < 10) minute = "0$minute"
        var second = (secondTotal % 60).toString()
        if (secondTotal % 60 < 10) second = "0$second"
        return "$minute:$second"
    }

    fun addFloat(v1: Float, v2: Float): Float {
        // valueOf goes through the double's decimal string, and the sum is then narrowed back to
        // Float precision.
        val b1 = BigDecimal.valueOf(v1.toDouble())
        val b2 = BigDecimal.valueOf(v2.toDouble())
        return b1.add(b2).toFloat()
    }


}
