/*
 * Bound service that owns the DataEngine doing the USB work. onCreate creates and starts the
 * engine. The binder stub then forwards open and close requests from clients to it, returning 0
 * when the engine exists and -1 otherwise. onDestroy closes USB before the service goes away.
 */
package com.alretra.drone.usbmuxd.usb;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.IRemoteConnector;
import com.alretra.drone.usbmuxd.muxdprotocol.DataEngine;

public class AlretraUSBServices extends Service {

    public DataEngine mDataEngine;
    IRemoteConnector.Stub mRemoteStud = new IRemoteConnector.Stub() {

        @Override
        public int openUSBAsync(int reset) throws RemoteException {
            LogX.e("dev.user log USB_TAG -> =======================openUSBAsync========================" + reset);
            if (mDataEngine != null) {
                // The client's int flag becomes a boolean here: 0 means no reset, and any other
                // value means reset.
                mDataEngine.openUSBAsync(reset != 0);
                return 0;
            }
            return -1;
        }

        @Override
        public int closeUSBAsync(int reset) throws RemoteException {
            LogX.e("dev.user log USB_TAG -> =======================closeUSBAsync========================" + reset);
            if (mDataEngine != null) {
                // The reset argument is only logged. A close always calls closeUSB the same way.
                mDataEngine.closeUSB();

                return 0;
            }
            return -1;
        }

        @Override
        public ParcelFileDescriptor getFileDescriptor(int nCmdId) throws RemoteException {
            // No descriptor is ever supplied, so callers always receive null.
            return null;
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        LogX.e("dev.user log USB_TAG ->    测试广播onUnbind---------->");
        // The engine is created once per service instance. Every binder call relies on it, so the
        // stub returns -1 only if this has not run.
        mDataEngine = new DataEngine(this);
        mDataEngine.start();


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogX.e("dev.user log USB_TAG ->    onStartCommand---------->");
        // The system will not recreate the service after killing it, since it is meant to live
        // through binding.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogX.e("dev.user log USB_TAG ->    onDestroy---------->");
        if (mDataEngine != null) {
            mDataEngine.closeUSB();
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogX.e("dev.user log USB_TAG ->    测试广播onUnbind---------->");

        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {

        LogX.e("dev.user log USB_TAG ->    测试广播onBind---------->" + mRemoteStud);
        // Every client gets the same stub instance, so all bound clients share one DataEngine.
        return mRemoteStud;
    }

}
