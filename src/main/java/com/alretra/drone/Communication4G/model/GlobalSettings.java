package com.alretra.drone.Communication4G.model;

/**
 * Settings of the 4G video link, made once and held by the application (getGlobalSettings()).
 */
public class GlobalSettings {
}
