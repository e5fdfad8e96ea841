/*
 * Builds CommonDialog through its BuilderType as a caller would, shows it over a resumed activity
 * and presses its buttons with performClick. The first test checks the title and the which code
 * each button reports. It also checks that the listener receives the dialog itself as its
 * DialogInterface. The second test dismisses from inside the left button's listener and idles the
 * main looper, then checks that the listener given to setDisListener ran.
 */
package com.briverel.hubsanlib.commonwidget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.briverel.hubsanlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's common dialog opens with its title and text and answers its buttons: the left one
 * as BUTTON_POSITIVE, the right one as BUTTON_NEGATIVE. Closed by a button, it tells the caller's
 * dismiss listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void dialogOpensAndAnswersItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting both at 0 means a missed click cannot pass, since BUTTON_POSITIVE (-1) and
        // BUTTON_NEGATIVE (-2) are non-zero.
        final int[] which = {0, 0};
        final DialogInterface[] from = {null};
        CommonDialog dialog = new CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle("Update")
                .setContent("Install the new firmware?")
                .setLeftButton("Later", (d, w) -> which[0] = w)
                .setRightButton("Install", (d, w) -> {
                    which[1] = w;
                    from[0] = d;
                })
                .build();
        dialog.show(activity);

        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.dialogTittleTxt);
        assertEquals("Update", title.getText().toString());
        dialog.findViewById(R.id.leftButton).performClick();
        dialog.findViewById(R.id.rightButton).performClick();
        // Each code follows the button's side, left or right, and not its label.
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[1]);
        // assertSame proves the listener gets this dialog object, so calling dismiss on it closes
        // this dialog.
        assertSame(dialog, from[0]);
    }

    @Test
    public void dismissingByAButtonTellsTheCallersDismissListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] dismissed = {false};
        CommonDialog dialog = new CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle("Delete")
                .setContent("Delete the error logs?")
                .setLeftButton("Delete", (d, w) -> d.dismiss())
                .setDisListener(d -> dismissed[0] = true)
                .build();
        dialog.show(activity);

        dialog.findViewById(R.id.leftButton).performClick();
        // Android posts a Dialog's dismiss callback to the main looper, so the listener runs only
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
    }
}
