package com.bridalor.drone.bean;

/** Values passed as the extras of drone events. */
public class CommonNotify {

    /** The extras of an event that carries no value of its own. */
    public static final int DEFAUL = 0;
}
