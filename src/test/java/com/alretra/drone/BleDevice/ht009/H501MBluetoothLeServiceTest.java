package com.alretra.drone.BleDevice.ht009;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The remote's Bluetooth link: the stand-in remote is Robolectric's GATT peer.
 */
@RunWith(RobolectricTestRunner.class)
public class H501MBluetoothLeServiceTest {

    private static final String ADDRESS = "00:11:22:33:AA:BB";
    private final List<Intent> received = new ArrayList<>();

    private H501MBluetoothLeService connectedService() {
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        filter.addAction(H501MBluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(H501MBluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(H501MBluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(H501MBluetoothLeService.ACTION_DATA_AVAILABLE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);

        H501MBluetoothLeService service = Robolectric.setupService(H501MBluetoothLeService.class);
        assertTrue(service.initialize());
        assertTrue(service.connect(ADDRESS));
        BluetoothGattService gattService = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        shadowOf(service.getBluetoothGatt()).addDiscoverableService(gattService);
        shadowOf(service.getBluetoothGatt()).notifyConnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void remoteDataReachesTheAppAfterConnectAndDiscovery() {
        H501MBluetoothLeService service = connectedService();
        BluetoothGatt gatt = service.getBluetoothGatt();
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        byte[] frame = {0x45, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, (byte) 0xa6};
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(H501MBluetoothLeService.ACTION_GATT_CONNECTED, received.get(0).getAction());
        assertEquals(H501MBluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED, received.get(1).getAction());
        Intent data = received.get(2);
        assertEquals(H501MBluetoothLeService.ACTION_DATA_AVAILABLE, data.getAction());
        assertArrayEquals(frame, data.getByteArrayExtra(H501MBluetoothLeService.EXTRA_DATA));
    }

    @Test
    public void droppedLinkIsReported() {
        H501MBluetoothLeService service = connectedService();
        shadowOf(service.getBluetoothGatt()).notifyDisconnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(H501MBluetoothLeService.ACTION_GATT_DISCONNECTED, received.get(received.size() - 1).getAction());
    }
}
