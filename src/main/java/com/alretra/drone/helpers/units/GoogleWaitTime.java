package com.alretra.drone.helpers.units;

/* 测量单位 */
public class GoogleWaitTime extends Length {

    /**
     * Container for length in meters.
     * @param waitTimeInMeters length in meters
     */
    public GoogleWaitTime(double waitTimeInMeters)
    {
        super(waitTimeInMeters);
    }

    public Length subtract(Speed toSubtract)
    {
        // Subtracts the raw meter values of both operands, so the argument's value is read as
        // meters.
        return new Length(valueInMeters() - toSubtract.valueInMeters());
    }
}
