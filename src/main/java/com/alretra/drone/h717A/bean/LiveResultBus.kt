/*
 * Holds one mutable string, the result, and prints it through toString in the form
 * LiveResultBus{result='...'}.
 */
package com.alretra.drone.h717A.bean

/**
 * Sticky bus event of the live-stream flow: result is a status text to show, or a command word
 * ("loginYoutube", "resetloginYoutube", "deleteBroad", "getResultsFromApi") for the flight screen.
 */
class LiveResultBus(var result: String) {
    override fun toString(): String {
        return "LiveResultBus{result='$result'}"
    }
}
