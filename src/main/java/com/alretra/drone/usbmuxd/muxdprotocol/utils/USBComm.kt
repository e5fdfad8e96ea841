/*
 * Defines the action strings for USB status, data and video-signal intents and sends those intents
 * as broadcasts. Status and data intents go through the app-local LocalBroadcastManager, while the
 * video signal goes out through the context's ordinary broadcast. Each payload is put in a Bundle
 * under a key equal to its action string, so a receiver reads it back using that same action as
 * the extra key.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object USBComm {
    /**
     * These are vars, so reassigning one changes what is sent from then on and what any
     * IntentFilter built afterwards matches.
     */
    var ACTION_USB_CONNECTED = "ACTION_USB_CONNECTED2"
    var ACTION_USB_DISCONNECTED = "ACTION_USB_DISCONNECTED2"
    var ACTION_USB_FAILED = "ACTION_USB_FAILED2"
    var ACTION_USB_DATA = "ACTION_USB_DATA2"
    var ACTION_USB_IS_RECEIVER_VIDEO_DATA = "ACTION_USB_IS_RECEIVER_VIDEO_DATA2"

    /**
     * Description:广播USB状态
     *
     * @param mContext
     * @param action
     */
    fun broadcastUSBStatus(mContext: Context, action: String) {
        // No extras are attached; the action alone carries the status.
        val intent = Intent(action)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Description:广播USB数据
     *
     * @param mContext
     */
    fun broadcastUSBData(mContext: Context, data: ByteArray) {
        val intent = Intent(ACTION_USB_DATA)
        val bundle = Bundle()
        bundle.putByteArray(ACTION_USB_DATA, data)
        intent.putExtras(bundle)
        // Data and status go through LocalBroadcastManager, where USBBroadcastReceiver is
        // registered; the video signal uses global sendBroadcast.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun broadcastVideoSignal(mContext: Context, data: Int) {
        val intent = Intent(ACTION_USB_IS_RECEIVER_VIDEO_DATA)
        val bundle = Bundle()
        bundle.putInt(ACTION_USB_IS_RECEIVER_VIDEO_DATA, data)
        intent.putExtras(bundle)
        mContext.sendBroadcast(intent)
    }
}
