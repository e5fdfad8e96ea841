// Stand-in for LoadSir (com.kingja.loadsir:loadsir), which no registry serves: the handle that swaps
// a registered view for one of the state pages and back.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {
    private final FrameLayout container;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private View current;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(container, index, lp);
        } else if (lp != null) {
            container.setLayoutParams(lp);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /**
     * Switches on the calling thread, where the library's LoadLayout posts the switch to the main
     * thread when called from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        for (Callback c : callbacks) {
            if (c.getClass() == callback) {
                removeCurrent();
                // Uses the Callback objects LoadSir shares with every service, not the per-service
                // copies the library makes.
                current = c.getView(container.getContext(), container, listener);
                container.addView(current);
                target.setVisibility(View.INVISIBLE);
                return;
            }
        }
        throw new IllegalArgumentException(callback.getSimpleName() + " is not registered with LoadSir");
    }

    public void showSuccess() {
        removeCurrent();
        target.setVisibility(View.VISIBLE);
    }

    private void removeCurrent() {
        if (current != null) {
            container.removeView(current);
            current = null;
        }
    }
}
