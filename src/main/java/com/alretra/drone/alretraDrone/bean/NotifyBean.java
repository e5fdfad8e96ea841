/*
 * Immutable value object: all three fields are final, set once in the constructor and only read
 * through getters, so a notice cannot change after it is created and handed on.
 */
package com.alretra.drone.alretraDrone.bean;

/**
 * A notice for the flight screen, sent with ALRETRA_ZINO_TIPS: its text, its kind
 * (AnimMessage.SUGGEST_TYPE / WARNING_TYPE / DESC_TYPE) and how long it shows, in ms.
 */
public class NotifyBean {

    private final String message;
    private final int type;
    private final int duration;

    public NotifyBean(String message, int type, int duration) {
        this.message = message;
        this.type = type;
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
