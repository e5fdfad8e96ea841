/*
 * Full-screen menu that returns the user's choice of source to the caller as result code 0 with a
 * "name" extra: "11" for picture, "12" for video and "10" for SD card. Each click on one of the
 * three entries ends the activity. A touch that reaches the activity itself also closes it, but
 * without setting a result.
 */
package com.alretra.drone.cut.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501VideoBottomSelectMenuBinding;

public class SelectPicPopupWindow extends BaseActivity<BasePresenter, Alretra501VideoBottomSelectMenuBinding> {

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        findViews();
    }

    private AlretraDroneApplication app;

    public void findViews() {
        mVBind.alretraVideoMenuSDCard.setOnClickListener(clickListener);
        mVBind.alretraVideoMenuPicture.setOnClickListener(clickListener);
        mVBind.alretraVideoMenuvideo.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraVideoMenuPicture:
                    Intent i1 = new Intent();
                    i1.putExtra("name", "11");
                    setResult(0, i1);
                    break;
                case R.id.alretraVideoMenuvideo:
                    Intent i = new Intent();
                    i.putExtra("name", "12");
                    setResult(0, i);
                    break;
                case R.id.alretraVideoMenuSDCard:
                    Intent i2 = new Intent();
                    i2.putExtra("name", "10");
                    setResult(0, i2);
                    break;
            }
            // Runs after every click, so the chosen result is delivered as soon as the activity
            // finishes.
            finish();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes land here; finishing without setResult leaves the
        // caller with Android's default RESULT_CANCELED.
        finish();
        return true;
    }

}
