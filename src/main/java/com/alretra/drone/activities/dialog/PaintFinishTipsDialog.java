/*
 * Shows a full-screen tips dialog that plays a polygon or circle drawing animation and asks the
 * user to tick a confirmation box before continuing. A nested Builder collects the activity,
 * cancelable flag, paint style, click listener and dismiss listener, and create() hands that
 * Builder to the dialog. initWidget then reads those values to size and load the animation and to
 * wire the buttons. The tick state of chooseImg is the only state the handlers share: it sets
 * which button is highlighted and whether the confirm button submits.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3BaseDialog;
import com.alretra.drone.databinding.DialogPaintFinishTipsBinding;

public class PaintFinishTipsDialog extends Alretra3BaseDialog<DialogPaintFinishTipsBinding> {
    /**
     * Builder kept for its whole life; initWidget and the click handlers read its fields after
     * construction.
     */
    private Builder mBuilder;

    public interface OnItemClickListener {
        void submit();

        void reset();
    }

    public static class Builder {
        private FragmentActivity activity;

        /**
         * Defaults to false, so unless setDismiss(true) is called the dialog cannot be cancelled
         * by back press or an outside tap.
         */
        private boolean isDismiss;

        private int paintStyle;

        /**
         * Both the confirm and cancel buttons call this without a null check, so it must be set
         * before the user can tap either one.
         */
        private OnItemClickListener positiveButtonClickListener;

        private DialogInterface.OnDismissListener dismissListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Only builds the dialog; showing it is left to the caller.
         */
        public PaintFinishTipsDialog create() {
            return new PaintFinishTipsDialog(this);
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

        /**
         * 1：多边形绘制
         * 其他：圆形绘制
         */
        public Builder setPaintStyle(int paintStyle) {
            this.paintStyle = paintStyle;
            return this;
        }

        public Builder setPositiveButtonClickListener(OnItemClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }
    }

    public PaintFinishTipsDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        mBuilder = builder;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public DialogPaintFinishTipsBinding initViewBinding() {
        return DialogPaintFinishTipsBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        //让view的高度等于它的宽度
        int width = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(activity, 10);
        // Makes the animation view a square whose side is the screen width less 10dp, but only
        // while that is smaller than the screen height. Example: a 1080×2340 px screen at density
        // 3 gives 1080 − 30 = 1050, so the view is 1050×1050. On a 2340×1080 screen, 2310 is not
        // below 1080, so the layout keeps its own size.
        if (width < DisplayUtil.getScreenHeight(activity)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width,
                    width
            );
            binding.gifView.setLayoutParams(params);
        }

        // Starts unticked, so cancel is the highlighted button.
        binding.cancelBtn.setSelected(true);
        // paintStyle 1 picks the polygon animation; any other value, including the default 0,
        // picks the circle one.
        int res = mBuilder.paintStyle == 1 ? R.drawable.paint_polygon : R.drawable.paint_circle;
        Glide.with(activity)
                .asGif()
                .load(res)
                .into(binding.gifView);

        // Each tap flips the tick and keeps exactly one of cancel and confirm highlighted: confirm
        // when ticked, cancel when not.
        binding.chooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chooseImg.setSelected(!binding.chooseImg.isSelected());
                if (binding.chooseImg.isSelected()) {
                    binding.cancelBtn.setSelected(false);
                    binding.sureBtn.setSelected(true);
                } else {
                    binding.cancelBtn.setSelected(true);
                    binding.sureBtn.setSelected(false);
                }
            }
        });


        // The explanation text repeats the checkbox toggle, so tapping the label works the same as
        // tapping the box.
        binding.tvLoginTermsExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chooseImg.setSelected(!binding.chooseImg.isSelected());
                if (binding.chooseImg.isSelected()) {
                    binding.cancelBtn.setSelected(false);
                    binding.sureBtn.setSelected(true);
                } else {
                    binding.cancelBtn.setSelected(true);
                    binding.sureBtn.setSelected(false);
                }
            }
        });

        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only runs when the box is ticked; otherwise a long toast asks the user to
                // confirm and tick it.
                if (binding.chooseImg.isSelected()) {
                    mBuilder.positiveButtonClickListener.submit();
                } else {
                    ToastUitl.showLong("请确认按照提示完成调整并勾选");
                }
            }
        });

        binding.cancelBtn.setOnClickListener(v -> {
            // reset runs whatever the tick state is, and the dialog does not dismiss itself here.
            mBuilder.positiveButtonClickListener.reset();
        });

        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }


    }


}
