/*
 * The owning Mission is given in the constructor and kept protected, so subclasses reach it
 * directly.
 */
package com.alretra.drone.drone.variables.mission;

/** One item of a (stored) Mission. */
public abstract class MissionItem {

    protected Mission mission;

    public MissionItem(Mission mission) {
        this.mission = mission;
    }
}
