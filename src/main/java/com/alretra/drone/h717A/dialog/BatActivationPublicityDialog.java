/*
 * Shows a battery warranty notice dialog whose image depends on Utils.isLunarSetting(). The
 * confirm button closes it.
 */
package com.alretra.drone.h717A.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.drone.R;
import com.alretra.drone.databinding.DialogBatActivationPublicityBinding;
import com.alretra.drone.utils.Utils;

public class BatActivationPublicityDialog extends BaseDialog<DialogBatActivationPublicityBinding> {

    public BatActivationPublicityDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    @Override
    public DialogBatActivationPublicityBinding initViewBinding() {
        // inflater is supplied by BaseDialog; the binding returned here is the one initWidget
        // reads through the binding field.
        return DialogBatActivationPublicityBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        this.getWindow().setWindowAnimations(R.style.animTranslateCenter);
        // When the setting check returns true, the cn drawable is shown; otherwise the en drawable
        // is used.
        if (Utils.isLunarSetting()) {
            binding.imgBatActivtionBg.setImageResource(R.drawable.pop_battery_warranty_cn);
        } else {
            binding.imgBatActivtionBg.setImageResource(R.drawable.pop_battery_warranty_en);
        }
        binding.tvBatActivationConfirm.setOnClickListener(new BatActivationPublicityDialog.clickListener());
    }

    /**
     * This is the only listener in the dialog, and it is attached to the confirm view alone.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The identity check means a click on any other view this listener might be given does
            // nothing.
            if (v == binding.tvBatActivationConfirm) {
                dismiss();
            }
        }
    }
}
