/*
 * Inflates two MarqueTextView banners from its binding and rotates the list's texts through them
 * with a Runnable that reposts itself. startScroll resets both banners and schedules the first
 * step. Each step loads the next text into the hidden banner, slides it up from below while the
 * visible one slides out above, flips firstShown and reschedules. setList only replaces the texts,
 * so startScroll must follow to show them; detaching cancels the pending step.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alretra.drone.databinding.WidgetScrollTextLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice board: the texts of its list roll up one after another (every 3 s), each
 * scrolling sideways when it is too long. Two banners take turns: the shown one moves up and out
 * while the next one comes in from below.
 */
public class ScrollTextView extends FrameLayout {

    /**
     * Delay between steps and duration of each slide, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM = 500;

    private final WidgetScrollTextLayoutBinding binding;
    private final List<String> list = new ArrayList<>();
    private int index;
    /**
     * True while tvBanner1 is the banner on show; each step flips it, so the two banners swap
     * roles.
     */
    private boolean firstShown = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one text or none, the step neither animates nor reposts, so rolling stops until
            // startScroll runs again.
            if (list.size() > 1) {
                // Wraps round: with three texts, index runs 0, 1, 2, 0, and so on.
                index = (index + 1) % list.size();
                MarqueTextView out = firstShown ? binding.tvBanner1 : binding.tvBanner2;
                MarqueTextView in = firstShown ? binding.tvBanner2 : binding.tvBanner1;
                in.setText(list.get(index));
                // Both slides use the current height, so the incoming banner starts just below the
                // view's bounds and the outgoing one ends just above them.
                int h = getHeight();
                in.setTranslationY(h);
                in.animate().translationY(0).setDuration(ANIM).start();
                out.animate().translationY(-h).setDuration(ANIM).start();
                firstShown = !firstShown;
                postDelayed(this, INTERVAL);
            }
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetScrollTextLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTextColor(int color) {
        binding.tvBanner1.setTextColor(color);
        binding.tvBanner2.setTextColor(color);
    }

    public void setList(List<String> texts) {
        list.clear();
        if (texts != null) {
            list.addAll(texts);
        }
    }

    /** Shows the first text and starts rolling (again, from the start). */
    public void startScroll() {
        // Removing any pending step first keeps repeated calls from running two loops at once.
        removeCallbacks(next);
        index = 0;
        firstShown = true;
        binding.tvBanner1.setTranslationY(0);
        binding.tvBanner1.setText(list.isEmpty() ? "" : list.get(0));
        // Parks the second banner one view-height below. Before layout the height is 0, but each
        // step sets the incoming banner's start position itself.
        binding.tvBanner2.setTranslationY(getHeight());
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step, so nothing keeps running once the view leaves the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
