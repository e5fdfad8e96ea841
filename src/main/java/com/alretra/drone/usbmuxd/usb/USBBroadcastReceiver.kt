/*
 * Holds a BroadcastReceiver and an IntentFilter for USBComm's five actions, and turns USB
 * connected and failed broadcasts into drone events. Construction looks up the application and its
 * drone. The receiver then reports connected as ALRETRA_USB_CONNECTED_STATUS with 1 and failed as
 * the same event with -1. This class does not register the receiver: the caller pairs
 * mUSBUpdateReceiver with a filter from mUSBIntentFilter.
 */
package com.alretra.drone.usbmuxd.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class USBBroadcastReceiver {

    var mUSBUpdateReceiver: BroadcastReceiver

    /**
     * A new filter is built on each call, from the values USBComm's action vars hold at that
     * moment.
     */
    fun mUSBIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(USBComm.ACTION_USB_CONNECTED)
        intentFilter.addAction(USBComm.ACTION_USB_DISCONNECTED)
        intentFilter.addAction(USBComm.ACTION_USB_FAILED)
        intentFilter.addAction(USBComm.ACTION_USB_DATA)
        intentFilter.addAction(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA)
        return intentFilter
    }

    private val app : AlretraDroneApplication
    private val drone : AlretraDrone

    init {
        // The cast throws if the application object is not a AlretraDroneApplication, so
        // constructing this class fails.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // The receiver is created after drone is assigned, because onReceive reads drone.
        mUSBUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // Actions are compared by string equality with USBComm's current values, so an
                // intent with no action matches no branch.
                if (USBComm.ACTION_USB_CONNECTED == action) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, 1)
                } else if (USBComm.ACTION_USB_DISCONNECTED == action) {
                } else if (USBComm.ACTION_USB_FAILED == action) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, -1)
                } else if (USBComm.ACTION_USB_DATA == action) {
                } else if (USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA == action) {
                    intent.getIntExtra(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA, 0)
                }
            }
        }
    }
}
