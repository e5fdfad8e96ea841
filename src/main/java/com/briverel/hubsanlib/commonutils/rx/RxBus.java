/*
 * Event bus over one serialized PublishSubject, plus a per-class store of sticky events.
 * getDefault lazily builds a shared instance, though separate buses can also be constructed.
 * postSticky both records and publishes an event, and toObservableSticky merges live events of a
 * type with the stored one.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：postSticky 发送的事件按类型保留最后一个，之后订阅该类型的观察者会先收到它。
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus;
    /**
     * Keyed by the event's runtime class, so a new sticky event replaces the previous one of
     * exactly that class. A subclass event is stored under its own class.
     */
    private final Map<Class<?>, Object> stickyEvents;

    public RxBus() {
        // Serialized so that onNext calls from several threads are delivered one at a time.
        bus = PublishSubject.create().toSerialized();
        stickyEvents = new ConcurrentHashMap<>();
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /** 发送粘性事件 */
    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    /** 订阅某类型事件：先发出该类型最后一个粘性事件（若有），再接收新的事件 */
    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        // The sticky event is read once the observer is on the bus (subscribeOn may subscribe later
        // than this call), so an event posted in between is not lost.
        return bus.ofType(eventType).mergeWith(Observable.defer(() -> {
            Object event = stickyEvents.get(eventType);
            return event == null ? Observable.<T>empty() : Observable.just(eventType.cast(event));
        }));
    }

    public void removeAllStickyEvents() {
        stickyEvents.clear();
    }
}
