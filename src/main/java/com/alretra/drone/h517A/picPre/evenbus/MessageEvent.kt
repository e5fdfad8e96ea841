/*
 * Carries any payload together with a string type tag, and toString prints both fields.
 */
package com.alretra.drone.h517A.picPre.evenbus

class MessageEvent(var message: Any, var type: String) {

    override fun toString(): String {
        return "MessageEvent{" +
                "message=" + message +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }
}
