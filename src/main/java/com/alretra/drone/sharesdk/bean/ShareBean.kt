/*
 * Describes one share target: icon resource, name, platform and app package.
 */
package com.alretra.drone.sharesdk.bean

class ShareBean(
    var shareIcon: Int, var shareName: String,
    var platform: String, var packageName: String
)
