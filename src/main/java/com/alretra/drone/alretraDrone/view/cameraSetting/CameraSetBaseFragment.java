/*
 * Finds each camera panel's close callback when the panel is attached and drops it on detach, so
 * subclasses can call listener only between those points and must allow for null.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the camera-settings panels. The host that shows the panel (the parent fragment if there
 * is one, else the activity) is its listener when it implements CameraSetListener; the panel asks
 * it to close through cancelCameraSet. The host calls mOnDestroy before it removes the panel.
 */
public abstract class CameraSetBaseFragment extends Fragment {
    protected CameraSetListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The parent fragment is checked before the activity, so a nested panel reports to the
        // fragment holding it; if neither implements the interface, listener stays null.
        if (parent instanceof CameraSetListener) {
            listener = (CameraSetListener) parent;
        } else if (context instanceof CameraSetListener) {
            listener = (CameraSetListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that a detached panel keeps no reference to its host.
        listener = null;
        super.onDetach();
    }

    /** Resets the panel's state before the host removes it; the instance may be shown again. */
    public abstract void mOnDestroy();

    public interface CameraSetListener {
        void cancelCameraSet();
    }
}
