/*
 * An immutable value handed to the notice managers. Equality and hash use the text alone, so a map
 * keyed by it treats two notices with the same text but different settings as one.
 */
package com.alretra.drone.widgets.notice;

/**
 * One notice of the notice bar: its text, its kind (suggestion, warning, description), how long
 * it stays (ms), how many notices may stand at once while it shows (level) and how it is drawn
 * (showState, 0 normal). Two notices are the same notice when their texts are equal.
 */
public class AnimMessage {

    public static final int SUGGEST_TYPE = 0;
    public static final int WARNING_TYPE = 1;
    public static final int DESC_TYPE = 2;

    public final String content;
    public final int type;
    public final int showTime;
    public final int level;
    public final int showState;

    public AnimMessage(String content) {
        this(content, SUGGEST_TYPE, 3000, 10, 0);
    }

    public AnimMessage(String content, int type, int showTime, int level) {
        this(content, type, showTime, level, 0);
    }

    public AnimMessage(String content, int type, int showTime, int level, int showState) {
        // Null text becomes empty, so equals and hashCode never meet null; the managers drop empty
        // notices without showing them.
        this.content = content == null ? "" : content;
        this.type = type;
        this.showTime = showTime;
        this.level = level;
        this.showState = showState;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimMessage && ((AnimMessage) o).content.equals(content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
