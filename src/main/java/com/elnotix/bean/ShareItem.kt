/*
 * Pairs a bitmap icon with a name; both start null.
 */
package com.elnotix.bean

import android.graphics.Bitmap

class ShareItem {
    var shareIcon:Bitmap?=null
    var shareName:String?=null
}
