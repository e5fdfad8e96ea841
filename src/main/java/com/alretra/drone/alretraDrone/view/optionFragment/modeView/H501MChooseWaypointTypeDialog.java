/*
 * Supplies ChooseTypeDialog with the waypoint-type layout and defines nothing else, so showing the
 * dialog and reporting the choice come from the base class. inflateViews hands back the inflated
 * root together with the two choice rows and the close button.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alretra.drone.databinding.H501mChooseWaypointTypeDialogBinding;

/**
 * Choice of the waypoint kind: 1 plans new waypoints, 2 flies a stored (history) route; the close
 * button cancels. The layout has its own pictures and labels, so the texts the callers pass are
 * not shown.
 */
public class H501MChooseWaypointTypeDialog extends ChooseTypeDialog {

    public H501MChooseWaypointTypeDialog(Context context, String title, String content, String confirmButtonText, String cancelButtonText, int image) {
        super(context);
    }

    @Override
    protected View[] inflateViews(LayoutInflater inflater) {
        H501mChooseWaypointTypeDialogBinding binding = H501mChooseWaypointTypeDialogBinding.inflate(inflater);
        // The order is root, new-waypoint row, history row, close, matching the numbering in the
        // class comment.
        return new View[]{binding.getRoot(), binding.waypointWriteLay, binding.waypointHisLay, binding.wcclose};
    }

    /** The listener callers name under this dialog. */
    public interface OnCommonClickListenerInterface extends OnChoiceListener {
    }
}
