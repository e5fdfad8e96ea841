/*
 * Shows one image, loaded by Glide from the Builder's url, in a dialog that closes when any part
 * of its root view is tapped. The Builder holds the activity, the url, the cancelable flag and a
 * dismiss listener. initWidget reads these once to load the image and set up dismissal.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.drone.R;
import com.alretra.drone.databinding.DialogImageShowBinding;

public class ImageShowDialog extends BaseDialog<DialogImageShowBinding> {
    private Builder mBuilder;

    public ImageShowDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        this.mBuilder = builder;
    }

    @Override
    public DialogImageShowBinding initViewBinding() {
        return DialogImageShowBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        Glide.with(activity).load(mBuilder.url).into(binding.image);
        // isDismiss defaults to false, so the back key leaves the dialog open unless
        // setDismiss(true) was called. The root tap handler below still closes the dialog either
        // way.
        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
        // Tapping the root calls dismiss directly, which also fires the dismiss listener
        // registered just above.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnItemClickListener {
        void submit();

        void reset();
    }

    public static class Builder {
        private boolean isDismiss;
        private FragmentActivity activity;
        private DialogInterface.OnDismissListener dismissListener;
        private OnItemClickListener positiveButtonClickListener;
        private String url;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public ImageShowDialog create() {
            return new ImageShowDialog(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDismiss(boolean dismiss) {
            this.isDismiss = dismiss;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setPositiveButtonClickListener(OnItemClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }
}
