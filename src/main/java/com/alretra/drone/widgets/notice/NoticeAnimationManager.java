/*
 * Callers post notices from any thread, and show and hide then always run as posted tasks on the
 * main thread, in the order they were posted. The shown map keeps notices in arrival order, so its
 * first key is the oldest one when eviction is needed. The column is built lazily inside the
 * container on the first notice, and it is rebuilt if it has been detached. There is one manager
 * per Context until release drops it.
 */
package com.alretra.drone.widgets.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The notice bar of a screen: notices (AnimMessage) stack at the top of the given container (by
 * default the screen's content), each fades in and goes away after its show time. A notice
 * already shown is not shown twice; the oldest goes when more than the notice's level stand.
 */
public class NoticeAnimationManager {

    /**
     * Keyed by Context, one manager per screen; getInstance and release both lock on this class
     * while they use it.
     */
    private static final Map<Context, NoticeAnimationManager> managers = new WeakHashMap<>();

    static final int FADE_MS = 250;

    protected final Context context;
    /**
     * Bound to the main looper, so every posted show, hide and timed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Insertion-ordered, so the first key is the notice shown earliest, and show evicts it first.
     */
    private final Map<AnimMessage, TextView> shown = new LinkedHashMap<>();
    private LinearLayout column;
    private ViewGroup container;

    protected NoticeAnimationManager(Context context) {
        this.context = context;
    }

    public static synchronized NoticeAnimationManager getInstance(Context context) {
        NoticeAnimationManager manager = managers.get(context);
        if (manager == null) {
            manager = new NoticeAnimationManager(context);
            managers.put(context, manager);
        }
        return manager;
    }

    /** Notices go into this view from now on. */
    public void addGiftContainer(ViewGroup container) {
        // Detaches the current column from its old parent; the next notice builds a fresh column
        // in the new container.
        removeColumn();
        this.container = container;
    }

    public void addAnimalMessage(AnimMessage message) {
        // Posted rather than run directly, so callers off the main thread can use it and notices
        // keep their arrival order.
        handler.post(() -> show(message));
    }

    public void removeView(AnimMessage message) {
        handler.post(() -> hide(message));
    }

    /** Takes every notice away; called when the screen goes. */
    public void release() {
        // Drops queued shows and pending timed hides, so none of them runs after release.
        handler.removeCallbacksAndMessages(null);
        shown.clear();
        removeColumn();
        container = null;
        // Uses the same lock as the static synchronized getInstance, so a lookup and this removal
        // never overlap on the WeakHashMap.
        synchronized (NoticeAnimationManager.class) {
            managers.remove(context);
        }
    }

    private void show(AnimMessage message) {
        // A notice whose text is already on screen is ignored, because AnimMessage compares by
        // text.
        if (message.content.isEmpty() || shown.containsKey(message)) {
            return;
        }
        LinearLayout target = column();
        // With no container and no Activity content view, the notice is dropped, not queued.
        if (target == null) {
            return;
        }
        // Evicts the oldest notices until one slot is free under the new notice's level. With
        // level 3 and three shown, one goes and the new one makes three again; a level of 0 or
        // below counts as 1, so every other notice goes.
        while (!shown.isEmpty() && shown.size() >= Math.max(1, message.level)) {
            hide(shown.keySet().iterator().next());
        }
        TextView view = new TextView(context);
        view.setText(message.content);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setGravity(Gravity.CENTER);
        // This is 6 dp in pixels: at density 2 it is 12, giving 12 px top and bottom and 24 px on
        // each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setBackgroundColor(colorOf(message.type));
        // Starts invisible and fades in over FADE_MS once it has been added.
        view.setAlpha(0f);
        target.addView(view);
        view.animate().alpha(1f).setDuration(FADE_MS).start();
        shown.put(message, view);
        // A show time of zero or less keeps the notice until removeView or eviction takes it away.
        if (message.showTime > 0) {
            handler.postDelayed(() -> {
                // Hides only if the same view is still mapped: if this text was removed and shown
                // again in the meantime, the old timer leaves the new view alone.
                if (shown.get(message) == view) {
                    hide(message);
                }
            }, message.showTime);
        }
    }

    private void hide(AnimMessage message) {
        // Removal is immediate, with no fade out; an unknown notice is a no-op.
        TextView view = shown.remove(message);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * All colours share the alpha byte CC, so every kind is equally translucent; any unlisted
     * type, including SUGGEST_TYPE, falls to the default colour.
     */
    static int colorOf(int type) {
        switch (type) {
            case AnimMessage.WARNING_TYPE:
                return 0xCCE53935;
            case AnimMessage.DESC_TYPE:
                return 0xCC424242;
            default:
                return 0xCC1FD1D5;
        }
    }

    private LinearLayout column() {
        // Reused while it is still attached; a column that was detached with its old container is
        // replaced.
        if (column != null && column.getParent() != null) {
            return column;
        }
        ViewGroup parent = container;
        if (parent == null && context instanceof Activity) {
            // Without a given container, the Activity's content view is used.
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent == null) {
            return null;
        }
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // In a FrameLayout the column is pinned to the top edge at full width; any other parent
        // gets plain full-width, wrap-height parameters.
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(column, params);
        return column;
    }

    private void removeColumn() {
        if (column != null && column.getParent() instanceof ViewGroup) {
            ((ViewGroup) column.getParent()).removeView(column);
        }
        // Cleared even when it was not attached, so the next call to column() builds a new one.
        column = null;
    }
}
