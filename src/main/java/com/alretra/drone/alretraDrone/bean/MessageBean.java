/*
 * Pairs an arbitrary payload with an int type tag; the static codes 10001 to 10003 serve as tags,
 * and both fields stay mutable after construction.
 */
package com.alretra.drone.alretraDrone.bean;

public class MessageBean  {
    /**
     * These tags are non-final statics, so any code can change them for everyone.
     */
    public static int CLICK_NO_FLY_TEST=10001;
    public static int CLICK_NO_FLY_TEST_RECEIVER=10002;
    public static int HEART_ALIVE=10003;
    private Object message;
    private int type;

    public MessageBean(Object message, int type) {
        this.message = message;
        this.type = type;
    }

    public Object getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
