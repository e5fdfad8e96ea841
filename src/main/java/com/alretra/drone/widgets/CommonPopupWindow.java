/*
 * Wraps PopupWindow with a Builder that collects the content view, size, animation, dim level and
 * outside-touch setting; create() hands the Builder to the private constructor. Both overridden
 * show methods first set the host Activity window's alpha to the dim level. The dismiss listener
 * set in the constructor puts the alpha back to 1. Dimming works only when the Builder's context
 * is an Activity; with any other context the popup shows undimmed.
 */
package com.alretra.drone.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built with {@link Builder}: its content view, size, animation, how much the screen
 * behind is dimmed (setBackGroundLevel: 1 none .. 0 black) while it shows, and whether a touch
 * outside closes it. The click listener is handed the content view once it is built.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewOnclickListener {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        // The final true makes the popup focusable.
        super(builder.view, builder.width, builder.height, true);
        this.context = builder.context;
        this.backGroundLevel = builder.backGroundLevel;
        // 0 means no style was chosen, so PopupWindow's own default animation is kept.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A transparent background leaves the content view's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        if (builder.listener != null) {
            // The listener runs once, during construction and before any show. It always receives
            // 0 as the layout id.
            builder.listener.getChildView(builder.view, 0);
        }
        // Restoring alpha 1 on dismiss undoes the dimming however the popup closes.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(backGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity with a window can be dimmed; for any other context this does nothing.
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // The level is applied as given, with no range check.
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Defaults: wrap-content size, no animation, level 1 (no dimming), and a touch outside
         * closes the popup.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private ViewOnclickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewOnclickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
