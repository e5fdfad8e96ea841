/*
 * Callback for a tap on one picture item in a list.
 */
package com.alretra.drone.h517A.picPre.listener

import android.view.View
import com.alretra.drone.h517A.picPre.bean.PicBean

interface PicItemListener {
    fun onItemClick(view:View,picBean: PicBean, position: Int)
}
