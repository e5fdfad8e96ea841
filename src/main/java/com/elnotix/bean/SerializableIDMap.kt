/*
 * Wraps a nullable Int-to-Int map in a Serializable container, null until set.
 */
package com.elnotix.bean

import java.io.Serializable

class SerializableIDMap : Serializable {
    var map: Map<Int, Int>? = null

}
