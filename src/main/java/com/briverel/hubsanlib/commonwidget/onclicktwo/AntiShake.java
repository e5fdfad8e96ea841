/*
 * Reports a second click on the same target within 500 ms, using one shared record for all
 * targets.
 */
package com.briverel.hubsanlib.commonwidget.onclicktwo;

/**
 * 防抖：同一对象（通常是 View 的 id）在间隔内的重复点击返回 true，调用处应忽略这次点击。
 */
public class AntiShake {
    private static final long INTERVAL = 500;
    private static Object lastTarget;
    private static long lastTime;

    public static synchronized boolean check(Object target) {
        long now = System.currentTimeMillis();
        // The time updates even on a repeat, so taps every 300 ms keep being rejected; a different
        // target starts a fresh record.
        boolean repeat = target != null && target.equals(lastTarget) && now - lastTime < INTERVAL;
        lastTarget = target;
        lastTime = now;
        return repeat;
    }
}
