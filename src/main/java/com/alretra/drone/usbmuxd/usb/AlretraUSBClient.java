/*
 * Client side of the USB service. startService binds to AlretraUSBServices. Once the binder
 * arrives, the client holds an IRemoteConnector proxy and uses it to ask the service to open or
 * close USB. Until onServiceConnected runs, mRemoteConnector is null, so openUsb and closeUsb do
 * nothing. The shared ConnectStatus.mIsStoped flag decides whether an open or close request is
 * actually sent.
 */
package com.alretra.drone.usbmuxd.usb;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.alretra.drone.IRemoteConnector;

public class AlretraUSBClient {

    private Context mContext;
    private IRemoteConnector mRemoteConnector;

    public AlretraUSBClient(Context cxt) {
        this.mContext = cxt;
    }

    public void startService() {
        Intent intentoff = new Intent();
        intentoff.setClass(mContext, AlretraUSBServices.class);
        // bindService returns false when the service cannot be bound. That result gates
        // stopBindService.
        misBind = mContext.bindService(intentoff, mConnectionService, Context.BIND_AUTO_CREATE);
        LogX.e("dev.user log USB_TAG -> AlretraUSBClient 启动startService misBind:" + misBind);

    }


    public boolean misBind;

    /**
     * 解除与 AlretraUSBServices 的绑定
     */
    public void stopBindService() {
        // Unbinding only after a successful bind, and clearing the flag first, prevents a second
        // unbindService call. Android throws IllegalArgumentException for a connection that is not
        // registered.
        if (mConnectionService != null && misBind) {
            misBind = false;
            mContext.unbindService(mConnectionService);
            LogX.e("dev.user log USB_TAG ->   AlretraUSBClient stopBindService");
        }
    }


    public void openUsb(int reset) {
        try {
            LogX.e("dev.user log USB_TAG ->   mRemoteConnector:" + mRemoteConnector + "     ,reset:" + reset);
            if (mRemoteConnector != null) {
                // The int goes across the binder to the service, where any non-zero value becomes
                // reset = true.
                mRemoteConnector.openUSBAsync(reset);
            }
        } catch (RemoteException e) {
            LogX.e("dev.user log USB_TAG ->   e:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * type is only logged. The call behaves exactly like openUsbOnActivityStart.
     */
    public void opneConnectedUSB(int type) {
        LogX.e("dev.user log USB_TAG -> AlretraUSBClient 打开 mIsStoped=" + ConnectStatus.mIsStoped + " type:" + type);
        openUsbOnActivityStart();
    }


    private ServiceConnection mConnectionService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw binder into the typed proxy used by openUsb and closeUsb.
            mRemoteConnector = IRemoteConnector.Stub.asInterface(service);
            LogX.e("dev.user log USB_TAG ->    onServiceConnected:" + mRemoteConnector);
            // Opening USB happens automatically as soon as the binding completes, but only if the
            // stopped flag is set.
            openUsbOnActivityStart();

        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogX.e("dev.user log USB_TAG ->   onDisconnectService ConnectStatus.mIsStoped = " + ConnectStatus.mIsStoped);
            // On an unexpected disconnect, the USB link is marked stopped and a close is requested
            // through the last proxy.
            closeUsbOnActivityStop();
        }

    };

    public void openUsbOnActivityStart() {
        LogX.e("dev.user log USB_TAG -> AlretraUSBClient openUsbOnActivityStart  " + ConnectStatus.mIsStoped);
        // Within this class mIsStoped is only ever set to true, so an open here depends on the
        // shared flag's current state.
        if (ConnectStatus.mIsStoped) {
            LogX.e("dev.user log USB_TAG -> AlretraUSBClient openUsbOnActivityStart");
            openUsb(1);
        }
    }


    public void closeUsbOnActivityStop() {
        LogX.e("dev.user log USB_TAG -> AlretraUSBClient closeUsbOnActivityStop ConnectStatus.mIsStoped = " + ConnectStatus.mIsStoped);
        if (!ConnectStatus.mIsStoped) {
            // Setting the flag before closing lets a later openUsbOnActivityStart reopen the link,
            // and it turns repeated stop calls into no-ops.
            ConnectStatus.mIsStoped = true;
            closeUsb();
        }
    }

    public void closeUsb() {
        try {
            LogX.e("dev.user log USB_TAG -> AlretraUSBClient closeUsb");
            if (mRemoteConnector != null) {
                mRemoteConnector.closeUSBAsync(1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
