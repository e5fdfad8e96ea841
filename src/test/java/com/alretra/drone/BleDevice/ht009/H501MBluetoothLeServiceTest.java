/*
 * Drives the remote's Bluetooth LE link end to end through H517AActivity. The app is started as
 * after consent, and both the MAVLinkService and H501MBluetoothLeService binders are registered so
 * the screen's bindService calls connect. A bonded-state broadcast makes the service open a GATT
 * connection. The test then gives the shadow GATT a service with a notify characteristic, reports
 * the connection and feeds one frame through the callback. That frame must mark the HT009
 * connected and raise ALRETRA_BLE_SYSNC_MSG, and a reported disconnection must clear the flag.
 */
package com.alretra.drone.BleDevice.ht009;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.H517AActivity;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote's Bluetooth link as the flight screen opens it: once the remote is paired the screen
 * binds the Bluetooth service and connects; the remote (Robolectric's GATT peer) sends its frames,
 * which reach the remote's parser, and a dropped link is seen by the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class H501MBluetoothLeServiceTest {

    /**
     * One address serves getRemoteDevice and both connection reports, so the reports name the same
     * device the service connected to.
     */
    private static final String ADDRESS = "00:11:22:33:AA:BB";
    private AlretraDroneApplication app;
    private ActivityController<H517AActivity> controller;

    @Test
    public void pairedRemoteIsConnectedByTheFlightScreenAndItsFramesArriveUntilTheLinkDrops() throws Exception {
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        // What Android does on bindService: hand each bound service's binder to its connection.
        MAVLinkService mavlink = Robolectric.buildService(MAVLinkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MAVLinkService.class),
                new ComponentName(app, MAVLinkService.class), mavlink.onBind(null));
        // setupService runs onCreate, so the binder handed out below belongs to a created service.
        // This is the same instance whose GATT the test drives later.
        H501MBluetoothLeService ble = Robolectric.setupService(H501MBluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, H501MBluetoothLeService.class),
                new ComponentName(app, H501MBluetoothLeService.class), ble.onBind(null));
        // The listener may be called off the test thread, and a CopyOnWriteArrayList keeps the
        // waitFor read consistent.
        List<Object> sync = new CopyOnWriteArrayList<>();
        app.drone.events.addDroneListener((event, drone, data) -> {
            if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_SYSNC_MSG) sync.add(event);
        });
        // The listener is added before the screen opens, so no sync event is missed.
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The remote is paired (the system's bond broadcast).
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, remote)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        // The connect follows the broadcast's handling. waitFor runs the main looper until the
        // service holds a GATT.
        waitFor(() -> ble.getBluetoothGatt() != null);
        BluetoothGatt gatt = ble.getBluetoothGatt();
        // The service discovery that follows the connection finds only what is added to the shadow
        // GATT here.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        // Reports the connection to the service's GATT callback. Idling then lets the work it
        // posts run on the main looper.
        shadowOf(gatt).notifyConnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();

        // A 16-byte frame: head 0x45, 13 data bytes, their XOR, tail 0xa6.
        byte[] frame = {0x45, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, (byte) 0xa6};
        // The check byte is 1: XOR of 1 through 13 is 1 ^ (2^3) ^ (4^5) ^ ... ^ (12^13). That is 1
        // followed by six ones, and the six ones cancel, leaving 1. The frame is passed straight
        // to the callback, as a notification would be.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        waitFor(() -> app.drone.commonButtonStatus.isHT009IsConnection());
        waitFor(() -> !sync.isEmpty());

        // A disconnect needs no waitFor. Idling the main looper is enough for the flag to clear
        // before the assert.
        shadowOf(gatt).notifyDisconnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.drone.commonButtonStatus.isHT009IsConnection());
    }

    @After
    public void tearDown() {
        // Closing the flight screen stops its video threads.
        if (controller != null) controller.pause().stop().destroy();
        // The null checks cover a failure before app or controller was set.
        if (app != null) {
            app.getmUDPthread().stopSendJoystickThread();
            app.drone.mavLinkClient.stopBindService();
        }
    }
}
