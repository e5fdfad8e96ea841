/*
 * Keeps its own per-Context registry, so for the same Context, getInstance here and in the base
 * class return two independent managers, each with its own notices and column.
 */
package com.alretra.drone.widgets.notice;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** The notice bar of the vertical-screen flight view; it works as the other notice bars do. */
public class VSNoticeAnimationManager extends NoticeAnimationManager {

    private static final Map<Context, VSNoticeAnimationManager> managers = new WeakHashMap<>();

    private VSNoticeAnimationManager(Context context) {
        super(context);
    }

    public static synchronized VSNoticeAnimationManager getInstance(Context context) {
        VSNoticeAnimationManager manager = managers.get(context);
        if (manager == null) {
            manager = new VSNoticeAnimationManager(context);
            managers.put(context, manager);
        }
        return manager;
    }

    @Override
    public void release() {
        super.release();
        // Removes the entry from this class's own map under its own lock, matching its static
        // synchronized getInstance; the base release touches only the base map.
        synchronized (VSNoticeAnimationManager.class) {
            managers.remove(context);
        }
    }
}
