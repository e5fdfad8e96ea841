/*
 * Holds one MAVLink packet, given at construction, as a Runnable task.
 */
package com.bridalor.utils

import com.MAVLink.MAVLinkPacket

class SendRepeaterRunnable(private val mPack: MAVLinkPacket) : Runnable {

    override fun run() {
    }

}
