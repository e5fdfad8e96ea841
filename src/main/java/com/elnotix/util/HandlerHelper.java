/*
 * A static pass-through that asks a replay handler whether a given runnable is still queued on it.
 */
package com.elnotix.util;

public final class HandlerHelper {
    public static boolean hasCallbacks(Log4GRePlayDelayTimer.TraceRePlayHandler handler, Runnable r) {
        return handler.hasCallbacks(r);
    }
}
