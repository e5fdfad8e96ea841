/*
 * Holds a page count together with a read-only payload of type T.
 */
package com.alretra.drone.activities.bean

class FlySchPages<out T> {
    var pages: Int = 0
    val data: T? = null
}
