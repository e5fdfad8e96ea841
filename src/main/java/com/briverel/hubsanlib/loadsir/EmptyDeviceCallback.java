/*
 * LoadSir callback whose view is the layout_empty_device layout.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyDeviceCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_device;
    }
}
