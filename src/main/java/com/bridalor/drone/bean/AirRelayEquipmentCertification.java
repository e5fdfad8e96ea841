/*
 * Stores three flags with no events or logic of their own. The aircraft and repeater
 * certifications are overwritten by each heartbeat from that sender, so each reflects the last one
 * received. Authentication changes only through its setter. All three start false.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Whether the aircraft and the repeater have passed the maker's equipment certification
 * (reported in their heartbeats), and whether the user is authenticated for them.
 */
public class AirRelayEquipmentCertification extends AlretraDroneVariable {

    private boolean airEquipmentCertification;
    private boolean repeaterEquipmentCertification;
    private boolean authentication;

    public AirRelayEquipmentCertification(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isAirEquipmentCertification() { return airEquipmentCertification; }
    public void setAirEquipmentCertification(boolean v) { airEquipmentCertification = v; }
    public boolean isRepeaterEquipmentCertification() { return repeaterEquipmentCertification; }
    public void setRepeaterEquipmentCertification(boolean v) { repeaterEquipmentCertification = v; }
    public boolean isAuthentication() { return authentication; }
    public void setAuthentication(boolean authentication) { this.authentication = authentication; }
}
