/*
 * Holds the fixed tip codes 1 to 5 and one shared, mutable frame-time value that starts at zero.
 */
package com.alretra.drone.alretraDrone.bean

object ViewConstant {
    val TIPSUSB = 0x01
    val TIPSFREEDELAYCAM = 0x02
    val TIPSRROUNDDELAYCAM = 0x03
    val TIPS_FULLSCENERY = 0x04
    val NEWTIPSRROUNDDELAYCAM = 0x05

    @JvmField
    var perFrameTimeTemp: Long = 0L
}
