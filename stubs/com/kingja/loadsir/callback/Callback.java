// Stand-in for LoadSir (com.kingja.loadsir:loadsir), which no registry serves: only the members the
// project calls. A Callback is one state page (empty, error, loading...) inflated from a layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Inflates the page; a tap on it asks for a reload unless {@link #onReloadEvent} says no. */
    public View getView(Context context, ViewGroup parent, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (onReloadEvent(context, view)) {
                return;
            }
            if (listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    /** Return true to consume the tap and not reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
