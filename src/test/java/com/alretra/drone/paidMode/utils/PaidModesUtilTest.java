/*
 * Checks PaidModesUtil's two purchase lookups on a list that Gson parses from a JSON reply.
 * modes() builds a list where image follow's entry is bought or not as asked, and image surround's
 * entry is always bought. The test then checks which lookups return a non-empty entry.
 */
package com.alretra.drone.paidMode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alretra.drone.paidMode.bean.PaidModesBean;
import com.google.gson.Gson;

import org.junit.Test;

/**
 * The purchase check of the paid flight modes: a mode the server lists as not bought must be
 * paid for (its entry comes back), a bought one may be flown (the empty entry comes back).
 */
public class PaidModesUtilTest {
    private static PaidModesBean modes(int activeTrackBought) {
        // active_track's is_buy is the argument (0 for unbought, 1 for bought); image_wrap's is
        // fixed at 1.
        String json = "{\"code\":100,\"data\":["
                + "{\"identification_code\":\"active_track\",\"cny\":\"18\",\"usd\":\"2.99\",\"url\":\"u\",\"is_buy\":" + activeTrackBought + "},"
                + "{\"identification_code\":\"image_wrap\",\"cny\":\"18\",\"usd\":\"2.99\",\"url\":\"u\",\"is_buy\":1}]}";
        return new Gson().fromJson(json, PaidModesBean.class);
    }

    @Test
    public void unboughtImageFollowNeedsPaymentBoughtDoesNot() {
        // Type 2 with active_track unbought returns that entry, meaning it must be paid for.
        PaidModesBean.DataBean unpaid = PaidModesUtil.INSTANCE.followModeIsNeedPaid(2, modes(0));
        assertTrue(PaidModesUtil.INSTANCE.isNotEmpty(unpaid));
        assertEquals("active_track", unpaid.getIdentification_code());

        // With is_buy 1 the lookup returns an empty entry, which isNotEmpty reports as false.
        assertFalse(PaidModesUtil.INSTANCE.isNotEmpty(PaidModesUtil.INSTANCE.followModeIsNeedPaid(2, modes(1))));
        // GPS follow (type 1) is free.
        assertFalse(PaidModesUtil.INSTANCE.isNotEmpty(PaidModesUtil.INSTANCE.followModeIsNeedPaid(1, modes(0))));
        // Image surround is bought in this list.
        assertFalse(PaidModesUtil.INSTANCE.isNotEmpty(PaidModesUtil.INSTANCE.surroundModeIsNeedPaid(2, modes(0))));
    }
}
