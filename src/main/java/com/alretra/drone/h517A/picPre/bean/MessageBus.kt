/*
 * Pairs a message of any type with a string type tag, and prints both.
 */
package com.alretra.drone.h517A.picPre.bean

class MessageBus(var message: Any, var type: String) {

    override fun toString(): String {
        return "MessageBus{" +
                "message=" + message +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }
}
