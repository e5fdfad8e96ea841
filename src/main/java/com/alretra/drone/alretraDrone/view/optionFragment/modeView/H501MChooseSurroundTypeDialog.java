/*
 * Supplies ChooseTypeDialog with the surround-type layout and defines nothing else, so showing the
 * dialog and reporting the choice come from the base class. inflateViews hands back the inflated
 * root together with the two choice rows and the close button.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alretra.drone.databinding.H501mChooseSurroundTypeDialogBinding;
import com.bridalor.drone.AlretraDrone;

/**
 * Choice of the surround kind: 1 circles a point of interest, 2 circles a target picked in the
 * picture (image surround); the close button cancels. The aircraft is checked by the caller on
 * confirm.
 */
public class H501MChooseSurroundTypeDialog extends ChooseTypeDialog {

    public H501MChooseSurroundTypeDialog(Context context, AlretraDrone drone) {
        super(context);
    }

    @Override
    protected View[] inflateViews(LayoutInflater inflater) {
        H501mChooseSurroundTypeDialogBinding binding = H501mChooseSurroundTypeDialogBinding.inflate(inflater);
        // The order is root, point-of-interest row, image row, close, matching the numbering in
        // the class comment.
        return new View[]{binding.getRoot(), binding.pointInterestSurroundingLay, binding.imageSurroundingLay, binding.wcclose};
    }

    /** The listener callers name under this dialog. */
    public interface OnCommonClickListenerInterface extends OnChoiceListener {
    }
}
