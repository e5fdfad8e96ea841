/*
 * openAsync registers a listener with the USBConnStatusManager singleton and asks it to check for
 * an accessory, and that listener opens an accepted accessory. A successful open makes an input
 * and an output stream over the same file descriptor and registers a detach receiver. It then
 * passes the streams to the OnDataTranPrepared callback before the caller's listener and a status
 * broadcast hear of the connection. Writes and close share this object's lock, while reads run
 * unlocked. release() undoes openAsync as well as the open.
 */
package com.alretra.drone.usbmuxd.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Opens the USB accessory that USBConnStatusManager accepts, hands its streams to the reader and
 * writes to it. A detached accessory is reported as a disconnect.
 */
public class USBHelper implements IConmunicateHelper {

    public interface OnDataTranPrepared {
        /**
         * Called after every successful open with the new pair of streams; close() has already
         * closed the earlier pair by then.
         */
        void onDataTranPrepared(FileInputStream fis, FileOutputStream fos);
    }

    /**
     * At most 16384 bytes come back from one readSyncFromUSB call.
     */
    private static final int READ_BUF_SIZE = 16 * 1024;

    private final Context mContext;
    private final UsbManager mUsbManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDataTranPrepared mOnDataTranPrepared;
    private OnUSBConnStatusChanged mEventContainer;
    /**
     * Owns the open accessory; both streams wrap its one file descriptor and close() releases all
     * three.
     */
    private ParcelFileDescriptor mFileDescriptor;
    private FileInputStream mInputStream;
    private FileOutputStream mOutputStream;
    /**
     * True only while mDetachReceiver is registered, so close() unregisters it once.
     */
    private boolean mDetachRegistered = false;

    public USBHelper(Context context) {
        this.mContext = context;
        this.mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public void setOnDataTranPrepared(OnDataTranPrepared onDataTranPrepared) {
        this.mOnDataTranPrepared = onDataTranPrepared;
    }

    /**
     * The accessory check runs on the main thread; the result comes back through eventContainer.
     */
    @Override
    public void openAsync(OnUSBConnStatusChanged eventContainer) {
        mEventContainer = eventContainer;
        mHandler.post(() -> {
            USBConnStatusManager manager = USBConnStatusManager.Companion.getInstance();
            // The listener is registered before the check so the check's result reaches
            // mStatusListener.
            manager.registOnUSBConnStatusChangedListener(mStatusListener);
            manager.checkUSBDevice();
        });
    }

    private final OnUSBConnStatusChanged mStatusListener = new OnUSBConnStatusChanged() {
        @Override
        public void onUSBConnect(UsbAccessory usbAccessory) {
            // A null accessory or a failed open is reported to the manager as a failed connection,
            // and nothing is passed on from here.
            if (usbAccessory == null || !openAccessory(usbAccessory)) {
                USBConnStatusManager.Companion.getInstance().connectUSBFailed();
                return;
            }
            LogX.e("USB_TAG -> USBHelper accessory opened " + usbAccessory.getModel());
            if (mOnDataTranPrepared != null) {
                // The reader receives the streams before anything below announces the connection.
                mOnDataTranPrepared.onDataTranPrepared(mInputStream, mOutputStream);
            }
            // The drone is reached through the remote over USB now (the direct line clears it on its data).
            ((AlretraHandleMessageApp) AlretraApplication.getApplication()).drone.airConnectionStatus.setUSBConnect(true);
            if (mEventContainer != null) mEventContainer.onUSBConnect(usbAccessory);
            USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_CONNECTED());
        }

        @Override
        public void onUSBConnectFailed(UsbAccessory usbAccessory) {
            LogX.e("USB_TAG -> USBHelper accessory failed");
            if (mEventContainer != null) mEventContainer.onUSBConnectFailed(usbAccessory);
            USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_FAILED());
        }

        @Override
        public void onUSBDisconnect(UsbAccessory usbAccessory) {
            LogX.e("USB_TAG -> USBHelper accessory disconnected");
            ((AlretraHandleMessageApp) AlretraApplication.getApplication()).drone.airConnectionStatus.setUSBConnect(false);
            if (mEventContainer != null) mEventContainer.onUSBDisconnect(usbAccessory);
            USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_DISCONNECTED());
        }
    };

    private final BroadcastReceiver mDetachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only while an accessory is open; on an accessory detach
            // it hands over to the manager's closeDisUSBConnected.
            if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(intent.getAction())) {
                USBConnStatusManager.Companion.getInstance().closeDisUSBConnected();
            }
        }
    };

    private synchronized boolean openAccessory(UsbAccessory accessory) {
        // Closing first releases any earlier descriptor, streams and receiver, so a repeated
        // connect neither leaks them nor registers the receiver twice.
        close();
        try {
            mFileDescriptor = mUsbManager.openAccessory(accessory);
        } catch (Exception e) {
            LogX.e("USB_TAG -> USBHelper openAccessory e = " + e);
            mFileDescriptor = null;
        }
        if (mFileDescriptor == null) return false;
        FileDescriptor fd = mFileDescriptor.getFileDescriptor();
        mInputStream = new FileInputStream(fd);
        mOutputStream = new FileOutputStream(fd);
        ConnectStatus.mIsStoped = false;
        mContext.registerReceiver(mDetachReceiver, new IntentFilter(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        mDetachRegistered = true;
        return true;
    }

    @Override
    public void writeSyncToUSB(byte[] bytes) {
        writeSyncToUSB(bytes, 0, bytes.length);
    }

    @Override
    public synchronized void writeSyncToUSB(byte[] array, int start, int finish) {
        // Writing before an open or after close() drops the bytes without an error. A failed write
        // is only logged, so callers are not told either.
        if (mOutputStream == null) return;
        try {
            // finish is an exclusive end: start 4 and finish 10 write the six bytes array[4] to
            // array[9].
            mOutputStream.write(array, start, finish - start);
        } catch (IOException e) {
            LogX.e("USB_TAG -> USBHelper write e = " + e);
        }
    }

    @Override
    public byte[] readSyncFromUSB() {
        // Copying the field to a local keeps this read on one stream even if close() nulls the
        // field meanwhile. The method is not synchronized, so a blocked read does not hold the
        // lock that writes and close() need.
        FileInputStream in = mInputStream;
        if (in == null) return null;
        byte[] buf = new byte[READ_BUF_SIZE];
        try {
            int len = in.read(buf);
            // The buffer is trimmed to the bytes read, e.g. a 300-byte read gives a 300-byte
            // array; end of stream (-1), zero bytes and errors all give null.
            return len > 0 ? Arrays.copyOf(buf, len) : null;
        } catch (IOException e) {
            LogX.e("USB_TAG -> USBHelper read e = " + e);
            return null;
        }
    }

    @Override
    public void release() {
        close();
        // After this the manager no longer calls mStatusListener, and with mEventContainer cleared
        // no result reaches the old caller. openAsync must run again to reconnect.
        USBConnStatusManager.Companion.getInstance().unRegistOnUSBConnStatusChangedListener();
        mEventContainer = null;
    }

    @Override
    public synchronized void close() {
        if (mDetachRegistered) {
            // The flag is cleared before unregistering, so a failed unregister is not retried on
            // the next close.
            mDetachRegistered = false;
            try {
                mContext.unregisterReceiver(mDetachReceiver);
            } catch (Exception e) {
                LogX.e("USB_TAG -> USBHelper unregister e = " + e);
            }
        }
        // Each one is closed on its own, skipping nulls, so a failure on one still lets the others
        // close.
        for (java.io.Closeable c : new java.io.Closeable[]{mInputStream, mOutputStream, mFileDescriptor}) {
            try {
                if (c != null) c.close();
            } catch (IOException e) {
                LogX.e("USB_TAG -> USBHelper close e = " + e);
            }
        }
        // With the fields cleared, a second close() does nothing, and later writes and reads
        // return early.
        mInputStream = null;
        mOutputStream = null;
        mFileDescriptor = null;
    }
}
