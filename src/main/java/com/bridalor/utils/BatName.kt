/*
 * Returns the drone's battery model name only when it is one of eight listed names, and an empty
 * string otherwise.
 */
package com.bridalor.utils

import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

object BatName {

    @JvmStatic
    fun optBatName(drone: AlretraDrone?): String {
        drone?.let {
            // A null parameters block or null name ends the method with "", and a null drone skips
            // the let block and reaches the same result.
            val batModeName = it.airBaseParameters?.batModeName ?: return ""
            if (batModeName.isNotEmpty() &&
                (batModeName == "Mini-DR01"
                        || batModeName == "ACE-LY01"
                        || batModeName == "ACE-LY02"
                        || batModeName == "ACE-LY03"
                        || batModeName == "ACE-LY06"
                        || batModeName == "ACE-LY07"
                        || batModeName == "ACE-LY08"
                        || batModeName == "BAT-D01")
            ) {
                return batModeName
            }
        }
        return ""
    }
}
