/*
 * A singleton that checks for an attached USB accessory and reports connect, disconnect and
 * failure to one registered listener. checkUSBDevice examines the first accessory. If its model
 * and serial match and permission is held, it stores the accessory, schedules a delayed
 * notification and notifies the listener; without permission it requests permission, and with no
 * accessories it closes the USB client. The delayed path posts a Runnable after 2 seconds, which
 * sends an empty Message to a main-looper Handler that calls mUSBConnected. closeDisUSBConnected
 * and connectUSBFailed pass the stored accessory to the listener, then clear it and cancel the
 * pending Runnable.
 */
package com.alretra.drone.usbmuxd.usb

import android.content.Context
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.bridalor.drone.AlretraDrone

class USBConnStatusManager private constructor() {

    companion object {

        /**
         * Created eagerly with the companion, and construction reads the application, so the
         * application must be set up before instance is first used.
         */
        val instance = USBConnStatusManager()

    }

    private val app = AlretraDroneApplication.getApplication() as AlretraDroneApplication

    private val drone: AlretraDrone = app.drone
    private var mOnUSBConnStatusChanged: OnUSBConnStatusChanged? = null
    private var mUsbAccessory: UsbAccessory? = null
    private val mUsbManager = app.getSystemService(Context.USB_SERVICE) as UsbManager

    fun registOnUSBConnStatusChangedListener(onUSBConnStatusChanged: OnUSBConnStatusChanged?) {
        // Registering replaces any earlier listener, because only one is held.
        synchronized(USBConnStatusManager::class.java) {
            mOnUSBConnStatusChanged = onUSBConnStatusChanged
        }
    }

    /**
     * Description:检测USB设备
     */
    fun checkUSBDevice() {
        //检测是否存在外设
        val accessories = mUsbManager.accessoryList
        // A null or empty list takes the else branch, which closes the USB client.
        if (accessories != null && accessories.isNotEmpty()) {
            LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager accessories length ${accessories.size}")
            // Only the first accessory is checked; any others are ignored.
            val accessory = accessories[0]
            if (accessory != null) {
                LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager accessory data $accessory")
                if (!TextUtils.isEmpty(accessory.model)) {
                    if ("android.hubsanaoa2" == accessory.model) {
                        LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager accessory Model:${accessory.model}")
                        // Without permission, the method only requests it and stores nothing, so a
                        // connection can happen only on a later call.
                        if (app.rxUsbManager.hasPermission(accessory)) {//判断是否有访问权限
                            LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager 开始配对")
                            // If the serial does not match, nothing further happens for this
                            // accessory.
                            if (!TextUtils.isEmpty(accessory.serial) && "99999999" == accessory.serial) {
                                LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager accessory Serial:${accessory.serial}")
                                startUSBConnected(accessory)
                                // mUSBConnected first removes pending mRunnable callbacks,
                                // including the one startUSBConnected just posted, so on this path
                                // the listener is notified once, right away.
                                mUSBConnected()
                                LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager 连接USB成功")
                            }
                        } else {// 没有权限询问用户是否授予权限
                            //请求权限
                            app.rxUsbManager.requestPermission(accessory)
                        }
                    }
                }
            } else {
                LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager checkUSBDevice accessory is null")
            }
        } else {// 外设列表为空
            LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager accessories list is null")
            app.mAlretraUSBClient.closeUsbOnActivityStop()
        }
    }

    /**
     * Bound to the main looper, so handleMessage and the listener call run on the main thread
     * whichever thread posted.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mUSBConnected()
        }
    }

    private val mRunnable = Runnable {
        // The message carries no data, and any message delivered here triggers mUSBConnected.
        val msg = Message()
        mHandler.sendMessage(msg)
    }

    fun mUSBConnected() {

        // Removing the pending Runnable first keeps a scheduled delayed call from notifying the
        // listener a second time.
        mHandler.removeCallbacks(mRunnable)
        LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager ====================== mUSBConnected")
        if (mOnUSBConnStatusChanged != null) {
            // The accessory passed may be null if none was stored or it has been cleared.
            mOnUSBConnStatusChanged!!.onUSBConnect(mUsbAccessory)
        }
    }

    private fun startUSBConnected(accessory: UsbAccessory) {

        // Dropping the earlier post keeps at most one pending, and the 2-second delay restarts
        // from the latest call.
        mHandler.removeCallbacks(mRunnable)
        mUsbAccessory = accessory
        mHandler.postDelayed(mRunnable,2 * 1000)
        LogX.e("USB-->USBConnStatusManager======================onUSBConnect");
    }

    /**
     * Description:关闭断开USB连接
     */
    fun closeDisUSBConnected() {
        LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager ====================== closeDisUSBConnected")
        if (mOnUSBConnStatusChanged!=null) {
            // The listener receives the accessory before it is cleared below.
            mOnUSBConnStatusChanged!!.onUSBDisconnect(mUsbAccessory)
        }
        mUsbAccessory = null
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Description:USB连接失败
     */
    fun connectUSBFailed() {
        LogX.e("jamie.hart log USB_TAG -> USBConnStatusManager ====================== connectUSBFailed")
        if (mOnUSBConnStatusChanged!=null) {
            mOnUSBConnStatusChanged!!.onUSBConnectFailed(mUsbAccessory)
        }
        mUsbAccessory = null
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Description:反注册监听
     */
    fun unRegistOnUSBConnStatusChangedListener() {
        mOnUSBConnStatusChanged = null
    }
}
