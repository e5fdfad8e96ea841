/*
 * Bound service that holds one GATT connection to the remote. A client binds, calls initialize,
 * then calls connect with an address. The callback turns connection changes, service discovery and
 * characteristic values into broadcasts limited to this package. Reads, writes and notification
 * setup go through the held BluetoothGatt and do nothing without one. Unbinding closes the
 * connection and forgets the address.
 */
package com.alretra.drone.BleDevice.ht009;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.UUID;

/**
 * GATT link to the remote's Bluetooth module: connects to an address, and reports connection,
 * discovered services and characteristic data as broadcasts to this app.
 */
public class H501MBluetoothLeService extends Service {

    public static final String ACTION_GATT_CONNECTED = "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_DATA_AVAILABLE";
    /**
     * Key of the byte array carried by ACTION_DATA_AVAILABLE.
     */
    public static final String EXTRA_DATA = "com.dordalix.hbsdrone.BleDevice.ht009.EXTRA_DATA";

    /**
     * The descriptor looked up on a characteristic when notifications are switched on or off.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Address of the held GATT; connect compares against it to reuse the connection.
     */
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;

    public class LocalBinder extends Binder {
        public H501MBluetoothLeService getService() {
            return H501MBluetoothLeService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogX.e("H501MBluetoothLeService connected");
                broadcastUpdate(ACTION_GATT_CONNECTED);
                // Discovery starts as soon as the link is up, and its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogX.e("H501MBluetoothLeService disconnected");
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery sends no broadcast at all.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastData(characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcastData(characteristic.getValue());
        }

        // Newer Android versions call this overload with the value, and older ones call the
        // two-argument form; both end in broadcastData.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            broadcastData(value);
        }
    };

    private void broadcastUpdate(String action) {
        Intent intent = new Intent(action);
        // setPackage keeps the broadcast inside this application.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void broadcastData(byte[] data) {
        // A characteristic with no value yet gives null and is skipped.
        if (data == null) return;
        Intent intent = new Intent(ACTION_DATA_AVAILABLE);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_DATA, data);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes the GATT, so a client that binds again must connect anew.
        close();
        return super.onUnbind(intent);
    }

    /**
     * This must succeed before connect, which returns false while no adapter is held.
     */
    public boolean initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * Reconnects an existing GATT of the same address, otherwise opens a new one.
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null || address.isEmpty()) {
            return false;
        }
        // With the same address and a GATT already held, the existing GATT is reconnected instead
        // of a second one being opened.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            return mBluetoothGatt.connect();
        }
        BluetoothDevice device;
        try {
            // A malformed address makes getRemoteDevice throw, which is reported here as false.
            device = mBluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            LogX.e("H501MBluetoothLeService bad address " + address);
            return false;
        }
        // autoConnect false asks for a direct connection attempt now, rather than a background
        // wait for the device.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // Keeps the GATT and the address, so connect with the same address can reuse them;
            // close drops both.
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mBluetoothDeviceAddress = null;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    /**
     * Returns false without a GATT or a characteristic; otherwise it returns whether the write
     * request was accepted.
     */
    public boolean wirteCharacteristic(BluetoothGattCharacteristic characteristic) {
        return mBluetoothGatt != null && characteristic != null && mBluetoothGatt.writeCharacteristic(characteristic);
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null && characteristic != null) {
            // When the read succeeds, the value comes back through onCharacteristicRead as an
            // ACTION_DATA_AVAILABLE broadcast.
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * Also writes the characteristic's client configuration descriptor, where it has one.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null || characteristic == null) return;
        // This only switches delivery on this device's side; the descriptor write below asks the
        // remote to send notifications.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // With enabled false the disable value is written, so the remote stops sending.
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }
}
