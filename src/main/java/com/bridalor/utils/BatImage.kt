/*
 * Picks a drawable resource id for the battery picture of a possibly null drone. It checks the
 * battery model name before the aircraft model name, and reads both from airBaseParameters.
 */
package com.bridalor.utils

import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.JvmStatic

object BatImage {

    @JvmStatic
    fun getBatteryPicture(drone: AlretraDrone?): Int {
        // A null drone or null parameters leave both names null, so no check matches and
        // update_817_dc is the result.
        val batModeName = drone?.airBaseParameters?.batModeName
        if (batModeName == "Mini-DR01") {
            return R.drawable.update_817_dc
        }

        if (batModeName in listOf("ACE-LY01", "ACE-LY02", "ACE-LY03", "ACE-LY06", "ACE-LY07", "ACE-LY08")) {
            return R.drawable.update_717ly_dc
        }

        if (batModeName == "BAT-D01") {
            return R.drawable.update_717ly_dc
        }

        // No known battery model: fall back to the aircraft model
        val modelName = drone?.airBaseParameters?.modelName
        if (modelName in listOf("ACESE", "AlretraAce", "ACEPRO", "ACEPROR", "HUBSANACE2")) {
            return R.drawable.update_717_dc
        }
        if (modelName == "ACESER" || modelName == "BLACKHAWK2") {
            return R.drawable.update_717ly_dc
        }
        if (modelName == "BLACKHAWK") {
            return R.drawable.update_717ly_dc
        }
        return R.drawable.update_817_dc
    }
}
