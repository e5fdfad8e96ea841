/*
 * Named one-shot and repeating timers. Each tag maps to its running subscription in a concurrent
 * map, starting a tag cancels that tag's previous timer, and callbacks run on the Android main
 * thread. cancel and isContains read the same map.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 按名字管理的定时器：同名的新定时器替换旧的；回调在主线程。
 */
public class RxTimerUtil {
    private static final Map<String, Disposable> timers = new ConcurrentHashMap<>();

    public interface IRxNext {
        void doNext(long number);
    }

    /** milliseconds 毫秒后执行一次 */
    public static void timer(final String tag, long milliseconds, final IRxNext next) {
        cancel(tag);
        Disposable d = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    // A finished one-shot timer removes its own entry, so isContains returns false
                    // once it has fired.
                    timers.remove(tag);
                    if (next != null) next.doNext(number);
                });
        timers.put(tag, d);
    }

    /** 每隔 milliseconds 毫秒执行一次，直到 cancel */
    public static void interval(String tag, long milliseconds, final IRxNext next) {
        cancel(tag);
        Disposable d = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    // Ticks count from 0, and the first comes after one period: 1000 ms gives 0 at
                    // 1 s and 1 at 2 s.
                    if (next != null) next.doNext(number);
                });
        timers.put(tag, d);
    }

    public static void cancel(String tag) {
        // Removing before disposing makes a missing or already removed tag a no-op.
        Disposable d = timers.remove(tag);
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /** 该名字的定时器是否还在运行 */
    public static boolean isContains(String tag) {
        Disposable d = timers.get(tag);
        return d != null && !d.isDisposed();
    }
}
