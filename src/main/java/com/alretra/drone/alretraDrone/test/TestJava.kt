/*
 * A runnable main that prints three values formatted to two decimals, plus small helpers that are
 * not called from main.
 */
package com.alretra.drone.alretraDrone.test

import java.text.DecimalFormat

object TestJava {

    @JvmStatic
    fun main(args: Array<String>) {
        println(commRetainDouble(0.2))
        println(commRetainDouble(0.25525))
        println(commRetainDouble(0.620000))
    }

    /**
     * The pattern "0.00" always keeps two decimals, so 0.2 prints 0.20 and 0.25525 rounds to 0.26;
     * the separator follows the default locale.
     */
    fun commRetainDouble(value: Double): String {//保留两位小数
        var returnValue: String
        val df = DecimalFormat("0.00")
        returnValue = df.format(value)
        return returnValue
    }

    fun String.setCity(city: Int): String
    {
        mapOf(Pair(1,"A"), Pair(2,"B"),Pair(3,"C"))
        return this + city
    }

    fun StringtoString(args: Array<String>)
    {
    }


    fun ktest(){
        for(i in 1..12){
            for(j in 0..10){
                if(j==4){
                    // This returns from ktest itself, not just the inner loop, so only 0 to 3 are
                    // printed, once.
                    return
                }
                println(j)
            }
        }
    }
}
