/*
 * Common base of what packet decoding returns: MAVLinkPacket.unpack() picks a subclass by msgid,
 * and that subclass's constructor copies sysid and compid from the packet before reading the
 * payload. A subclass round-trips only if its pack() and unpack() use the same field order and
 * widths.
 */
package com.MAVLink.Messages;

import com.MAVLink.MAVLinkPacket;

import java.io.Serializable;

/**
 * Base of every typed MAVLink message: the sender ids and message id from the packet header, and
 * the two conversions between the typed fields and a packet payload.
 */
public abstract class MAVLinkMessage implements Serializable {
    private static final long serialVersionUID = -7754622750478538539L;

    public int sysid;
    public int compid;
    public int msgid;

    /**
     * Builds a packet holding this message's fields in wire order.
     */
    public abstract MAVLinkPacket pack();

    /**
     * Fills this message's fields from a received payload.
     */
    public abstract void unpack(MAVLinkPayload payload);
}
