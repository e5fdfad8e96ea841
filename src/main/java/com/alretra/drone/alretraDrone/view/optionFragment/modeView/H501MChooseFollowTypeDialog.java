/*
 * Supplies ChooseTypeDialog with the follow-type layout and defines nothing else, so showing the
 * dialog and reporting the choice come from the base class. inflateViews hands back the inflated
 * root together with the two choice rows and the close button.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alretra.drone.databinding.H501mChooseFollowTypeDialogBinding;
import com.bridalor.drone.AlretraDrone;

/**
 * Choice of the follow kind: 1 follows the phone (GPS), 2 follows a target picked in the picture
 * (image follow); the close button cancels. The aircraft is checked by the caller on confirm.
 */
public class H501MChooseFollowTypeDialog extends ChooseTypeDialog {

    public H501MChooseFollowTypeDialog(Context context, AlretraDrone drone) {
        super(context);
    }

    @Override
    protected View[] inflateViews(LayoutInflater inflater) {
        H501mChooseFollowTypeDialogBinding binding = H501mChooseFollowTypeDialogBinding.inflate(inflater);
        // The order is root, first choice, second choice, close, matching the numbering in the
        // class comment.
        return new View[]{binding.getRoot(), binding.waypointWriteLay, binding.waypointHisLay, binding.wcclose};
    }

    /** The listener callers name under this dialog. */
    public interface OnCommonClickListenerInterface extends OnChoiceListener {
    }
}
