/*
 * Only returns a layout ID to LoadSir; every other Callback behaviour stays at its default.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Inflates layout_error as a LoadSir state page.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
