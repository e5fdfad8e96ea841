package com.alretra.drone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.activities.home.ProductSelectDialogActivity;
import com.alretra.drone.ucenter.newUserCenter.login.LoginActivityV2;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.dordalix.hbsdrone.calHistogram.CalHistogram;
import com.dordalix.hbsdrone.videoDecode.Decode;
import com.lorbelix.FlyTipsWebActivity;
import com.lorbelix.InstructionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The way in from the start on a phone of 360 by 740 dp, drawn with native graphics, each step a
 * touch at the middle of a control: the splash's skip, the terms and their "consider for now"
 * dialog, agreeing, the day's flight tips, the five home tabs, the sign-in screen from the personal
 * tab, and the model list, start flying and the connection guide's dialog. A control that is 0 px, off the
 * screen, or covered so that the touch reaches something else fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PhoneScreenWalkTest.PORTRAIT, shadows = {PhoneScreenWalkTest.DecoderLoadedElsewhere.class, PhoneScreenWalkTest.HistogramLoadedElsewhere.class})
public class PhoneScreenWalkTest {
    // Both qualifiers share xxhdpi and the landscape one swaps width and height, so show() can
    // turn the phone without changing density.
    static final String PORTRAIT = "w360dp-h740dp-port-xxhdpi";
    static final String LANDSCAPE = "w740dp-h360dp-land-xxhdpi";

    @Test
    public void eachControlFromTheStartIsReachedByATouch() throws Exception {
        try (HomeStart start = new HomeStart()) {
            WelcomeActivity welcome = show(WelcomeActivity.class, null);
            // The splash is skipped by touch, and the terms screen is expected at once, without
            // the clock advancing.
            touch(welcome.getWindow(), R.id.alretraTime);
            Intent terms = shadowOf(welcome).getNextStartedActivity();
            assertEquals(FirstOpenAppActivity.class.getName(), terms.getComponent().getClassName());

            FirstOpenAppActivity first = show(FirstOpenAppActivity.class, terms);
            touch(first.getWindow(), R.id.tvConsiderForNow);
            CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
            // The dialog's left button must close it while the terms screen stays, so the agree
            // control can be touched next.
            touch(ask.getWindow(), ask.getDialogData().leftBtn.getId());
            assertFalse(ask.isShowing());
            touch(first.getWindow(), R.id.tvYetTermsExplain);
            Intent homeIntent = shadowOf(first).getNextStartedActivity();
            assertEquals(NewSelectTableActivity.class.getName(), homeIntent.getComponent().getClassName());

            // Back to portrait before the home opens, because the last show() may have turned the
            // phone to landscape and open() builds the home without show().
            RuntimeEnvironment.setQualifiers(PORTRAIT);
            NewSelectTableActivity home = start.open(true);
            FlyTipsWebActivity tips = show(FlyTipsWebActivity.class, start.tips);
            touch(tips.getWindow(), R.id.webClose);
            assertTrue(tips.isFinishing());

            // Portrait again, as show() for the tips screen may have set landscape, and the home's
            // tabs are touched in the home's window.
            RuntimeEnvironment.setQualifiers(PORTRAIT);
            ViewPager2 pages = home.findViewById(R.id.alretraMainTableViewPager);
            int[] tabs = {R.id.alretraMainTableMakeRoot, R.id.alretraMainTableFlySchRoot, R.id.alretraMainTableFaqRoot,
                    R.id.alretraMainTablePerRoot, R.id.alretraMainTableMainRoot};
            // pageOf[i] is the page tabs[i] must select: for example alretraMainTableMakeRoot must
            // select page 1. The main tab comes last and returns to page 0, so the walk ends on
            // the page the home began with.
            int[] pageOf = {1, 2, 3, 4, 0};
            for (int i = 0; i < tabs.length; i++) {
                touch(home.getWindow(), tabs[i]);
                assertEquals(pageOf[i], pages.getCurrentItem());
            }

            // The personal tab's sign-in row opens the sign-in screen.
            touch(home.getWindow(), R.id.alretraMainTablePerRoot);
            touch(home.getWindow(), R.id.alretraPersonSecondLay);
            LoginActivityV2 login = show(LoginActivityV2.class, shadowOf(home).getNextStartedActivity());
            // The terms tick, the name field and the sign-in button are touched only to prove they
            // are reachable; the walk does not check what signing in does.
            touch(login.getWindow(), R.id.chooseImg);
            assertTrue("the terms are ticked", login.findViewById(R.id.chooseImg).isSelected());
            touch(login.getWindow(), R.id.edLoginName);
            touch(login.getWindow(), R.id.login);

            // The model tab: the model's name opens the list, a row picks a model, start flying opens the connection guide.
            RuntimeEnvironment.setQualifiers(PORTRAIT);
            touch(home.getWindow(), R.id.alretraMainTableMainRoot);
            touch(home.getWindow(), R.id.airName);
            ProductSelectDialogActivity select = show(ProductSelectDialogActivity.class, shadowOf(home).getNextStartedActivity());
            ListView products = select.findViewById(R.id.productList);
            products.setSelection(2); // row 0 is the header: the second model, scrolled to as a finger would
            // Lets the list lay out after setSelection, so getFirstVisiblePosition and the
            // children reflect the scroll.
            shadowOf(Looper.getMainLooper()).idle();
            // getChildAt counts from the first visible row, so adapter position 2 is child 2 minus
            // that offset; with row 1 first visible, that is child 1.
            touch(select.getWindow(), products.getChildAt(2 - products.getFirstVisiblePosition()));
            // Picking the row sets the application's selected model; the second model is expected
            // to be H517P.
            assertEquals("H517P", start.app.drone.airBaseParameters.getAirSelectMode());
            RuntimeEnvironment.setQualifiers(PORTRAIT);
            touch(home.getWindow(), R.id.alretra_select_spriner_submit);
            // The guide may not start on the click itself, so due work runs until an activity is
            // queued, for up to 10 s.
            HomeStart.waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
            InstructionsActivity guide = show(InstructionsActivity.class, shadowOf(home).getNextStartedActivity());
            touch(guide.getWindow(), R.id.instructionEnterMain);
            CommonDialog explain = (CommonDialog) ShadowDialog.getLatestDialog();
            // The explanation dialog's right button leads to the permission request, whose first
            // permission must be coarse location.
            touch(explain.getWindow(), explain.getDialogData().rightBtn.getId());
            assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                    shadowOf(guide).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    /**
     * The JVM loads a native library into one class loader only. The other tests' sandbox loads the
     * video decoder's and the histogram's libraries, and native graphics run in a sandbox of their own,
     * so here those classes skip that loading; the walk decodes no video.
     */
    @Implements(Decode.class)
    public static class DecoderLoadedElsewhere {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(CalHistogram.class)
    public static class HistogramLoadedElsewhere {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** Starts a screen as the phone turns for the orientation that the screen asks for (BaseActivity's rule). */
    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // Built but not yet created, so get() gives the bare instance whose orientation methods
        // are read before setup; a screen that does not extend BaseActivity fails the cast.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        BaseActivity<?, ?> base = (BaseActivity<?, ?>) controller.get();
        // A screen that allows both orientations goes landscape unless the portrait_only resource
        // is true; any other screen follows isLandscapeMode().
        boolean landscape = base.isOrHorMode()
                ? !RuntimeEnvironment.getApplication().getResources().getBoolean(R.bool.portrait_only)
                : base.isLandscapeMode();
        // Set before setup, so the screen inflates with the layout and size of its own
        // orientation.
        RuntimeEnvironment.setQualifiers(landscape ? LANDSCAPE : PORTRAIT);
        T shown = controller.setup().get();
        // Runs work already due after setup, so the touches that follow see the laid-out screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** A finger down and up at the middle of the control; the control must be shown whole on the screen and be what the touch reaches. */
    private static void touch(Window window, int id) throws ReflectiveOperationException {
        touch(window, window.getDecorView().findViewById(id));
    }

    private static void touch(Window window, View control) throws ReflectiveOperationException {
        View root = window.getDecorView();
        // Controls without an id (NO_ID is -1) are named by toString() in the failure messages.
        String name = control.getId() > 0 ? root.getResources().getResourceEntryName(control.getId()) : control.toString();
        int[] at = new int[2];
        // The position is relative to the window, the frame the root's touch coordinates use, so
        // it can be checked against the root's size and used for the touch.
        control.getLocationInWindow(at);
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " has a size: " + control.getWidth() + "x" + control.getHeight(),
                control.getWidth() > 0 && control.getHeight() > 0);
        // The control must fit wholly inside the root: a 200 px wide control at x 900 in a 1080 px
        // root ends at 1100 and fails.
        assertTrue(name + " lies on the screen at " + at[0] + "," + at[1],
                at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= root.getWidth()
                        && at[1] + control.getHeight() <= root.getHeight());
        boolean[] reached = {false};
        // The program's own listener is kept so the wrapper below can forward to it, and so it can
        // be put back afterwards.
        View.OnTouchListener own = touchListenerOf(control);
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            // Returning the program's answer keeps the control's normal handling: with no listener
            // of its own, false lets onTouchEvent and its click run.
            return own != null && own.onTouch(v, event);
        });
        // The middle of the control: a 300 by 120 px control at 60,400 is touched at 210,460.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // A finger rests for the tap time, as lists wait for it before they take a touch as a tap.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        // The up keeps the down's downTime, with its event time moved on by the tap timeout.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Restored before the assertion, so a failed touch still leaves the control with the
        // listener the program set.
        control.setOnTouchListener(own);
        // reached is set only when the event was dispatched to this control; a view on top that
        // takes the touch leaves it false.
        assertTrue(name + " is reached by a touch at its middle", reached[0]);
        // Runs the pressed-state duration, so work posted by the up, such as the click, has run
        // before the next step checks its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** The touch listener that the program gave the control, so that the walk's own listener passes touches on to it. */
    private static View.OnTouchListener touchListenerOf(View control) throws ReflectiveOperationException {
        // View's private listener holder has no public getter and is read by reflection; null
        // means no listener of any kind was set.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(control);
        if (listeners == null) return null;
        Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
        touch.setAccessible(true);
        return (View.OnTouchListener) touch.get(listeners);
    }
}
