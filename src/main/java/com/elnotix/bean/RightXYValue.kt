/*
 * Mutable holder for a right X and Y pair, both initially null.
 */
package com.elnotix.bean

class RightXYValue {
    var rightX: String? = null
    var rightY: String? = null

}
