/*
 * Holds two levels, a connected flag and four colours, which are changed only through the inner
 * Builder. The Builder starts from the view's current values, so a chain sets only what changes.
 * build() clamps the levels, copies everything back and redraws the view. onDraw gives each half
 * of the width to drawBars, forcing level 0 while disconnected, then draws the slash in the sky
 * level colour.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two sets of signal bars side by side: the aircraft's ("sky") 4G link on the left and the
 * ground station's ("terrestrial") on the right. Each shows its level (0..5) in bars of rising
 * height: the reached bars in the level colour, the others in the primary colour. Without a
 * connection both sets are drawn empty with a slash through them. Values are set through
 * {@code new Builder()...build()}.
 */
public class SignalView extends View {

    /**
     * Bars per side, and also the upper bound the levels are clamped to.
     */
    private static final int BARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int skyNetLevel;
    private int terNetLevel;
    private boolean connected = true;
    private int skyNetPrimaryColor = 0x55FFFFFF;
    private int skyNetLevelColor = 0xFFFFFFFF;
    private int terNetPrimaryColor = 0x55FFFFFF;
    private int terNetLevelColor = 0xFFFFFFFF;

    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A non-static inner class, so each Builder is tied to one view instance and writes straight
     * into that view's fields.
     */
    public class Builder {
        /**
         * These initialisers copy the view's current state when the Builder is created, so build()
         * keeps whatever the chain did not set.
         */
        private int skyLevel = skyNetLevel;
        private int terLevel = terNetLevel;
        private boolean isConnected = connected;
        private int skyPrimary = skyNetPrimaryColor;
        private int skyLevelColor = skyNetLevelColor;
        private int terPrimary = terNetPrimaryColor;
        private int terLevelColor = terNetLevelColor;

        public Builder setSkyNetLevel(int level) {
            skyLevel = level;
            return this;
        }

        public Builder setTerNetLevel(int level) {
            terLevel = level;
            return this;
        }

        public Builder setConnected(boolean connected) {
            isConnected = connected;
            return this;
        }

        public Builder setSkyNetPrimaryColor(int color) {
            skyPrimary = color;
            return this;
        }

        public Builder setSkyNetLevelColor(int color) {
            skyLevelColor = color;
            return this;
        }

        public Builder setTerNetPrimaryColor(int color) {
            terPrimary = color;
            return this;
        }

        public Builder setTerNetLevelColor(int color) {
            terLevelColor = color;
            return this;
        }

        /** Shows the values on the view. */
        public SignalView build() {
            // For example, a level of 7 becomes 5 and -1 becomes 0.
            skyNetLevel = Math.max(0, Math.min(BARS, skyLevel));
            terNetLevel = Math.max(0, Math.min(BARS, terLevel));
            connected = isConnected;
            skyNetPrimaryColor = skyPrimary;
            skyNetLevelColor = skyLevelColor;
            terNetPrimaryColor = terPrimary;
            terNetLevelColor = terLevelColor;
            invalidate();
            return SignalView.this;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = getWidth() / 2f;
        drawBars(canvas, 0, half, connected ? skyNetLevel : 0, skyNetPrimaryColor, skyNetLevelColor);
        drawBars(canvas, half, half, connected ? terNetLevel : 0, terNetPrimaryColor, terNetLevelColor);
        if (!connected) {
            paint.setColor(skyNetLevelColor);
            // The slash uses a 1.5 dp stroke. The shared paint fills rectangles in drawBars, where
            // stroke width has no effect.
            paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
            // Runs from bottom-left to top-right, across both sets of bars.
            canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
        }
    }

    private void drawBars(Canvas canvas, float left, float width, int level, int primary, int levelColor) {
        // Each bar takes 60% of its slot and is centred in it. For example, a 100 px half gives 20
        // px slots and 12 px bars starting 4 px in.
        float slot = width / BARS;
        float bar = slot * 0.6f;
        float height = getHeight();
        for (int i = 0; i < BARS; i++) {
            // Bars whose index is below the level are lit, so level 3 lights the three shortest.
            paint.setColor(i < level ? levelColor : primary);
            float x = left + i * slot + (slot - bar) / 2;
            // Bar i reaches (i + 1)/5 of the height from the bottom; for example, in a 50 px view
            // bar 0 is 10 px tall and bar 4 is 50 px.
            float top = height - height * (i + 1) / BARS;
            canvas.drawRect(x, top, x + bar, height, paint);
        }
    }
}
