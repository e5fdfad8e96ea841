/*
 * Plain data holder for the activation answer, with public fields and no logic of its own;
 * whatever parses the answer fills it.
 */
package com.alretra.drone.alretraDrone.api.bean;

/**
 * Answer of the aircraft activation: msg "100"/"104" for success, and the trial period (droneTry)
 * when the aircraft is on trial.
 */
public class ActivationResponse {

    public String msg;
    public DroneTry droneTry;

    /** The trial: when it started ("yyyy-MM-dd HH:mm:ss"). */
    public static class DroneTry {
        public String addtime;
    }
}
