/*
 * Screen that shows the alretra_new_cut_make_video layout through the base activity's content-view
 * hook and registers no event handlers.
 */
package com.peltalin.ui;

import com.alretra.drone.R;
import com.quaneno.base.BaseTVActivity;

/**
 * 制作视频activity
 */
public class MakeVideoActivity extends BaseTVActivity {


    @Override
    public int getContentViewId() {
        return R.layout.alretra_new_cut_make_video;
    }

    @Override
    public void initEvents() {

    }
}
