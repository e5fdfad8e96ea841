/*
 * Holds a mutable option code, starting at 0, and prints it in toString.
 */
package com.alretra.drone.alretraDrone.bean

class SaveVideoBus{
    var option = 0
    override fun toString(): String {
        return "SaveVideoBus(option=$option)"
    }

}
