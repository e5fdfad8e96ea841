/*
 * Reacts only to bond-state broadcasts and keeps the address stored in the application's
 * BluetoothNotify. Any device that bonds replaces the stored address, whatever device it is.
 */
package com.alretra.drone.BleDevice.ht009;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

/**
 * 蓝牙配对广播: once the remote is bonded its address is the one the link connects to; when that
 * bond is removed the address is cleared.
 */
public class BLEBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) return;
        // Broadcasts that carry no device are ignored.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) return;
        // A missing state reads as BOND_NONE, which only clears the address if the device is the
        // stored one; BOND_BONDING changes nothing.
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        BluetoothNotify notify = ((AlretraDroneApplication) AlretraApplication.getApplication()).getBluetoothNotify();
        LogX.e("BLEBroadcastReceiver " + device.getAddress() + " bond state " + state);
        if (state == BluetoothDevice.BOND_BONDED) {
            // The address is stored before the event is sent, so a listener that reads it sees the
            // new one.
            notify.setBleUUID(device.getAddress());
            // The flight screen connects to the remote it is told of (ALRETRA_BLUE_SCAN_RESULT).
            ((AlretraDroneApplication) AlretraApplication.getApplication()).drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLUE_SCAN_RESULT, CommonNotify.DEFAUL);
        } else if (state == BluetoothDevice.BOND_NONE && device.getAddress().equals(notify.getBleUUID())) {
            // Removing the bond of any other device leaves the stored address alone.
            notify.setBleUUID("");
        }
    }
}
