/*
 * Input is checked in afterTextChanged through limit(), which trims extra decimals and parses the
 * text with BigDecimal; the field's text is replaced only when the result differs. setRegion also
 * chooses the keyboard: decimal always, and signed only when min is negative. setRegion and
 * setTextWatcher are independent: without setTextWatcher no bound applies, and each call adds
 * another watcher.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * A number field that keeps its value within a range: setRegion(max, decimals, min) sets the
 * bounds and how many digits may follow the point; once setTextWatcher() is on, typing beyond the
 * bounds puts the bound in the field and extra decimals are dropped. A value still below a positive
 * minimum is left as typed, since further digits may bring it within the bounds.
 */
public class RegionNumberEditText extends EditText {

    /**
     * These defaults apply until setRegion: a maximum of Integer.MAX_VALUE, a minimum of 0 and two
     * decimals.
     */
    private int max = Integer.MAX_VALUE;
    private int min = 0;
    private int decimals = 2;

    public RegionNumberEditText(Context context) {
        super(context);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRegion(int max, int decimals, int min) {
        this.max = max;
        this.decimals = decimals;
        this.min = min;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | (min < 0 ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
    }

    public void setTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = limit(text);
                if (!fixed.equals(text)) {
                    // Replacing the text fires afterTextChanged again. That second pass finds the
                    // fixed text unchanged, so it stops there.
                    s.replace(0, s.length(), fixed);
                }
            }
        });
    }

    /** The text brought within the bounds; text that is not (yet) a number stays as typed. */
    private String limit(String text) {
        int point = text.indexOf('.');
        // Counts the digits after the first point. With 2 decimals "3.14159" becomes "3.14"; with
        // 0 decimals "3.7" becomes "3".
        if (point >= 0 && text.length() - point - 1 > decimals) {
            text = decimals == 0 ? text.substring(0, point) : text.substring(0, point + 1 + decimals);
        }
        BigDecimal value;
        try {
            // BigDecimal rejects partial input such as "", "-" or ".", and that input is left for
            // the user to finish.
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return text;
        }
        // For example, with max 500, typing 5000 turns the text into "500"; the bound is written
        // without decimals.
        if (value.compareTo(BigDecimal.valueOf(max)) > 0) {
            return String.valueOf(max);
        }
        // Only negative values are raised to min. With min -10, "-25" becomes "-10"; with min 5, a
        // typed "2" stays as it is.
        if (value.compareTo(BigDecimal.valueOf(min)) < 0 && value.signum() < 0) {
            return String.valueOf(min);
        }
        return text;
    }
}
