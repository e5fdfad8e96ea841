/*
 * Event payload pairing a message string with an optional attached object.
 */
package com.quaneno.vodupload.bean

class VodMessageEvent(var message: String, var mObject: Any?)
