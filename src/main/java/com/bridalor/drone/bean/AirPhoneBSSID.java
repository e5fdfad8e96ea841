/*
 * Collects the aircraft's MAC one byte per setter call and formats it on demand, taking a nonzero
 * time stamp as the sign that the aircraft sent it. The phone's BSSID and MAC are stored as given
 * and stay null until set. The byte setters are independent, so the formatted MAC shows whichever
 * bytes were set by the time it is read.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's Wi-Fi MAC as it reports it (one byte per field, with its time stamp), and the
 * phone's own BSSID/MAC seen from the phone side.
 */
public class AirPhoneBSSID extends AlretraDroneVariable {

    private long airPhoneMac1, airPhoneMac2, airPhoneMac3, airPhoneMac4, airPhoneMac5, airPhoneMac6;
    private long airPhoneTs1;
    private String phoneBSSID;
    private String phoneMAC;

    public AirPhoneBSSID(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setAirPhoneMac1(long v) { airPhoneMac1 = v; }
    public void setAirPhoneMac2(long v) { airPhoneMac2 = v; }
    public void setAirPhoneMac3(long v) { airPhoneMac3 = v; }
    public void setAirPhoneMac4(long v) { airPhoneMac4 = v; }
    public void setAirPhoneMac5(long v) { airPhoneMac5 = v; }
    public void setAirPhoneMac6(long v) { airPhoneMac6 = v; }
    public void setAirPhoneTs1(long v) { airPhoneTs1 = v; }

    /** The aircraft's MAC as aa:bb:cc:dd:ee:ff, "" until the aircraft sent it. */
    public String getAirPhoneMac() {
        // Only the time stamp is checked, so any byte still unset shows as 00.
        if (airPhoneTs1 == 0) {
            return "";
        }
        // Only the low byte of each field is printed, as two lowercase hex digits: 0x1AB prints as
        // ab and 5 as 05.
        return String.format("%02x:%02x:%02x:%02x:%02x:%02x", airPhoneMac1 & 0xff, airPhoneMac2 & 0xff,
                airPhoneMac3 & 0xff, airPhoneMac4 & 0xff, airPhoneMac5 & 0xff, airPhoneMac6 & 0xff);
    }

    public String getPhoneBSSID() { return phoneBSSID; }
    public void setPhoneBSSID(String phoneBSSID) { this.phoneBSSID = phoneBSSID; }
    public String getPhoneMAC() { return phoneMAC; }
    public void setPhoneMAC(String phoneMAC) { this.phoneMAC = phoneMAC; }
}
