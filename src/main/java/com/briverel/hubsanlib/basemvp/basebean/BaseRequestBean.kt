/*
 * Request envelope with a version, a token, a command string and typed params.
 */
package com.briverel.hubsanlib.basemvp.basebean

class BaseRequestBean<T> {

    var version : Int = 0

    protected var cmd : String? = null

    protected var params : T? = null

    var token : String? = null

}
