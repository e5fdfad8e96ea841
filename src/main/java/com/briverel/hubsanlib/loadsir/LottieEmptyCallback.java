/*
 * Supplies layout_lottie_empty as the view LoadSir shows for this callback state.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

public class LottieEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_lottie_empty;
    }
}
