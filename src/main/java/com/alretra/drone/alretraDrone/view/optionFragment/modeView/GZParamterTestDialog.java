/*
 * Reads two integer preferences into seek bars, keeps a label beside each bar in step with its
 * position, and on either save control writes both positions back under the same keys before
 * calling doConfirm. The layout is built in onCreate, which runs on the first show, so the bars
 * hold their stored values only once the dialog has been shown. setClicklistener may be called
 * before or after show, because the listener field is read only when a save control is tapped.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.databinding.H501mGenzongParamterTestDialogBinding;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * Test panel of the tracking (follow) tuning: the turn stick limit (TURN_MAX_ROCK) and the
 * tracking picture size (GZ_VEDIO_SIZE), each on a seek bar with its value; save stores both and
 * tells the listener. The host reads them back when the panel closes.
 */
public class GZParamterTestDialog extends Dialog {
    private final Context context;
    /**
     * Null until setClicklistener runs; a save with no listener still stores both values.
     */
    private ClickListenerInterface clickListenerInterface;

    public GZParamterTestDialog(Context context) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final H501mGenzongParamterTestDialogBinding binding = H501mGenzongParamterTestDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Zero decor padding and MATCH_PARENT on both sides make the content fill the whole
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Range 0..200, with Constants.DturnMaxRock used when the key has never been stored.
        bindSeekBar(binding.turnMaxRock, binding.turnMaxRockValue, 200,
                PreferencesUtils.getInstance().getInt("TURN_MAX_ROCK", Constants.DturnMaxRock));
        // Range 0..100, with 20 used when the key has never been stored.
        bindSeekBar(binding.videoSize, binding.videoSizeTest, 100,
                PreferencesUtils.getInstance().getInt(Constants.GZ_VEDIO_SIZE, 20));
        // One listener serves both save and savePark, so the two controls always store the same
        // pair of values.
        View.OnClickListener save = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.getInstance().putInt("TURN_MAX_ROCK", binding.turnMaxRock.getProgress());
                PreferencesUtils.getInstance().putInt(Constants.GZ_VEDIO_SIZE, binding.videoSize.getProgress());
                // Called after both writes, so a host that reads the keys inside doConfirm sees
                // the new values.
                if (clickListenerInterface != null) clickListenerInterface.doConfirm();
            }
        };
        binding.save.setOnClickListener(save);
        binding.savePark.setOnClickListener(save);
    }

    private static void bindSeekBar(SeekBar seekBar, final TextView value, int max, int progress) {
        // The maximum is set before the progress because setProgress clamps to the current
        // maximum: with the default maximum of 100, a stored 150 would be cut to 100 before the
        // limit rose to 200.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // Filled here because the change listener is attached only after the initial progress is
        // set.
        value.setText(String.valueOf(progress));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                value.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        // The flag is set only around super.show() and cleared right after it; updateViewLayout
        // then applies the cleared flags to the window, which is attached by that point.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public interface ClickListenerInterface {
        void doConfirm();
    }
}
