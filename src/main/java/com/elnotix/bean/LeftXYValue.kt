/*
 * Mutable holder for a left X and Y pair, both initially null.
 */
package com.elnotix.bean

class LeftXYValue {
    var leftX: String? = null
    var leftY: String? = null

}
