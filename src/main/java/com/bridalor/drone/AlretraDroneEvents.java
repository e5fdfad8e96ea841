/*
 * Keeps two listener registries for a drone and delivers drone events to the single-drone
 * listeners on the Android main thread. Single-drone listeners are stored in a concurrent map
 * keyed by their identity hash string, while multi-drone listeners sit in a plain list with no
 * synchronization. Event delivery snapshots the current listeners and posts one task to the main
 * looper. Within that task each callback's exceptions are caught, so one failing listener does not
 * stop the rest.
 */
package com.bridalor.drone;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AlretraDroneEvents extends AlretraDroneVariable {
    private ConcurrentHashMap<String, AlretraDroneInterfaces.OnDroneListener> droneConcurrentHashMap = new ConcurrentHashMap<>();
    private List<AlretraDroneInterfaces.OnMultiDroneListener> multiDroneListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper()); // 切换主线程的 Handler

    public AlretraDroneEvents(final AlretraDrone myDrone) {
        super(myDrone);
    }

    public void addDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        if (this.droneConcurrentHashMap != null) {
            // Registering the same listener twice is a no-op because putIfAbsent keeps the first
            // entry; a null listener makes ConcurrentHashMap throw NullPointerException.
            String key = String.valueOf(System.identityHashCode(listener));
            this.droneConcurrentHashMap.putIfAbsent(key, listener);
        }
    }

    public void removeDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        // The two-argument remove only deletes the entry if the key still maps to this exact
        // listener, so another listener stored under that key stays.
        if (this.droneConcurrentHashMap != null) {
            // 获取 listener 的唯一标识符
            String key = String.valueOf(System.identityHashCode(listener));
            // 删除对应的 listener
            this.droneConcurrentHashMap.remove(key, listener);
        }
    }

    public void addMultiDroneListener(AlretraDroneInterfaces.OnMultiDroneListener listener) {
        boolean listenerIsNotNull = listener != null;
        // Null listeners and ones already present by equals are skipped, keeping the list free of
        // duplicates.
        if (!multiDroneListeners.contains(listener) & listenerIsNotNull) {
            multiDroneListeners.add(listener);
        }
    }

    public void removeMultiDroneListener(AlretraDroneInterfaces.OnMultiDroneListener listener) {
        if (listener != null && multiDroneListeners.contains(listener)) {
            multiDroneListeners.remove(listener);
        }
    }

    public void notifyDroneEvent(final AlretraDroneInterfaces.DroneEventsType event, final Object args) {
        try {
            if (!this.droneConcurrentHashMap.isEmpty()) {
                // The copy fixes the recipients at call time, so later add or remove calls do not
                // change this delivery.
                Collection<AlretraDroneInterfaces.OnDroneListener> listeners = new ArrayList<>(this.droneConcurrentHashMap.values());
                // Delivery is asynchronous: this method returns before any callback runs.
                mainHandler.post(() -> {
                    for (AlretraDroneInterfaces.OnDroneListener listener : listeners) {
                        try {
                            listener.onDroneEvent(event, this.myDrone, args);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        // containsValue scans every stored listener rather than using the key.
        return listener != null && droneConcurrentHashMap.containsValue(listener);
    }

    public boolean isMultiDroneListener(AlretraDroneInterfaces.OnMultiDroneListener listener) {
        return listener != null && multiDroneListeners.contains(listener);
    }

}
