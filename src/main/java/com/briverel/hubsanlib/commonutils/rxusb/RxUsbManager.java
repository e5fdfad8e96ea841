/*
 * Turns USB accessory broadcasts into three RxJava 3 streams. Creating a manager registers a
 * receiver on the application context, which sorts attach, detach and permission intents into
 * separate subjects. requestPermission sends a PendingIntent carrying this manager's own action,
 * and the reply arrives at that receiver and feeds the granted stream. hasPermission and
 * requestPermission defer to UsbManager.
 */
package com.briverel.hubsanlib.commonutils.rxusb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * USB 配件事件：插入、拔出、用户授予权限，各为一个 Observable；requestPermission 弹出系统授权框。
 */
public class RxUsbManager {
    /**
     * Private action for the permission reply. The PendingIntent and the filter must use the same
     * string.
     */
    private static final String ACTION_USB_PERMISSION = "com.briverel.hubsanlib.USB_PERMISSION";
    private final Context context;
    private final UsbManager usbManager;
    /**
     * Publish subjects replay nothing and never complete, so a subscriber sees only events sent
     * after it subscribes.
     */
    private final PublishSubject<UsbAccessory> attached = PublishSubject.create();
    private final PublishSubject<UsbAccessory> detached = PublishSubject.create();
    private final PublishSubject<UsbAccessory> granted = PublishSubject.create();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbAccessory accessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
            // Intents with no accessory extra are dropped on every path.
            if (accessory == null) return;
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
                attached.onNext(accessory);
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                detached.onNext(accessory);
            } else if (ACTION_USB_PERMISSION.equals(action)
                    && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                granted.onNext(accessory);
            }
        }
    };

    private RxUsbManager(Context context) {
        this.context = context.getApplicationContext();
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it.
        // System broadcasts and this app's own PendingIntent still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public static RxUsbManager createManager(Context context) {
        return new RxUsbManager(context);
    }

    public Observable<UsbAccessory> listenAttachedAccessoryEvents() {
        return attached;
    }

    public Observable<UsbAccessory> listenDetachedAccessoryEvents() {
        return detached;
    }

    /** 用户在授权框中允许后发出该配件 */
    public Observable<UsbAccessory> listenGrantedAccessoryEvents() {
        return granted;
    }

    public boolean hasPermission(UsbAccessory accessory) {
        return usbManager != null && usbManager.hasPermission(accessory);
    }

    public void requestPermission(UsbAccessory accessory) {
        if (usbManager == null) return;
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        // FLAG_MUTABLE lets UsbManager add the accessory and grant extras that the receiver reads.
        // setPackage keeps the mutable intent aimed at this app.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        usbManager.requestPermission(accessory, pi);
    }
}
