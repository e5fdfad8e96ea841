/*
 * Handles the system USB state broadcast by reopening or closing the USB client and recording
 * whether USB is plugged in. When the "connected" extra is true, it checks the first accessory's
 * model, permission and serial, like USBConnStatusManager. On a full match it opens the client
 * with argument 1; without permission it requests permission. It then sends
 * ALRETRA_USB_CONNECTED_STATUS with 2 and stores ISUSB_CONNECT as true. When the extra is false,
 * it sends the status with 0, closes the client and stores false. An exception in either branch is
 * caught and shown as a short toast.
 */
package com.alretra.drone.usbmuxd.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDroneInterfaces

class USBConnectBroadcastReceiver : BroadcastReceiver() {

    /**
     * These fields are read when the receiver is constructed, so the application instance must
     * exist by then.
     */
    private var app = AlretraDroneApplication.instance

    private var drone = app.drone
    private var mUsbManager = app.getSystemService(Context.USB_SERVICE) as UsbManager

    override fun onReceive(context: Context, intent: Intent) {

        // Any other action is ignored.
        when (intent.action) {

            "android.hardware.usb.action.USB_STATE" -> {
                try {
                    // A missing extra defaults to false and is handled as an unplug.
                    if (intent.getBooleanExtra("connected", false)) {//连接成功
                        LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver alretra3 USB 插入")
                        //检测是否存在外设
                        val accessories = mUsbManager.accessoryList
                        if (accessories != null && accessories.isNotEmpty()) {
                            val accessory = accessories[0]
                            LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver accessories :${accessory}")
                            if ("android.hubsanaoa2" == accessory.model){
                                LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver accessories Model:${accessory.model}")
                                if (app.rxUsbManager.hasPermission(accessory!!)) {//判断是否有访问权限
                                    LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver 用户允许USB权限 开始配对")
                                    // A null or different serial skips opening the client, but the
                                    // code still falls through to the status event below.
                                    if (accessory.serial != null && "99999999" == accessory.serial) {
                                        LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver accessories Serial:${accessory.serial}")
                                        LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 ${ConnectStatus.mIsStoped}")
                                        app.mAlretraUSBClient.opneConnectedUSB(1)
                                    }
                                } else {//没有权限询问用户是否授予权限
                                    //请求权限
                                    app.rxUsbManager.requestPermission(accessory)
                                }
                            }
                        } else {
                            LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver alretra3 accessories list is null")
                        }
                        // Sent for every plug-in broadcast that raises no exception, whether or
                        // not an accessory matched or permission was requested.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS,2)
                        PreferencesUtils.getInstance().putBoolean("ISUSB_CONNECT", true)
                    }
                    else {
                        LogX.e("jamie.hart log USB_TAG -> USBConnectBroadcastReceiver alretra3 USB 拔出")
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS,0)
                        app.mAlretraUSBClient.closeUsbOnActivityStop()
                        PreferencesUtils.getInstance().putBoolean("ISUSB_CONNECT", false)
                    }
                } catch (e:Exception){
                    // Only a toast is shown, and any steps after the throwing line, such as the
                    // status event and the preference write, are skipped.
                    ToastUitl.showShort(context.getString(R.string.h117p_usb_tips))
                }
            }
        }
    }
}
