/*
 * Collects the relay's MAC one byte per setter and formats it on demand. The six setters may be
 * called in any order, and any byte not yet set prints as 00.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** The relay's MAC address, one byte per field as the relay reports it, and its time stamp. */
public class RelayerBSSID extends AlretraDroneVariable {

    private long relayerMac1, relayerMac2, relayerMac3, relayerMac4, relayerMac5, relayerMac6;
    private long relayerTc1;

    public RelayerBSSID(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setRelayerMac1(long v) { relayerMac1 = v; }
    public void setRelayerMac2(long v) { relayerMac2 = v; }
    public void setRelayerMac3(long v) { relayerMac3 = v; }
    public void setRelayerMac4(long v) { relayerMac4 = v; }
    public void setRelayerMac5(long v) { relayerMac5 = v; }
    public void setRelayerMac6(long v) { relayerMac6 = v; }
    public void setRelayerTc1(long v) { relayerTc1 = v; }

    /** The MAC as aa:bb:cc:dd:ee:ff. */
    public String getRelayerMac() {
        // Each value is masked to its low byte, so 0x1AB prints as ab and -1 prints as ff. %02x
        // pads with a zero, so 10 prints as 0a.
        return String.format("%02x:%02x:%02x:%02x:%02x:%02x", relayerMac1 & 0xff, relayerMac2 & 0xff,
                relayerMac3 & 0xff, relayerMac4 & 0xff, relayerMac5 & 0xff, relayerMac6 & 0xff);
    }
}
