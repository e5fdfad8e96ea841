/*
 * Boots the program the way the launcher would. It checks that Robolectric created the application
 * class the manifest names, resolves the launcher activity from the package manager's launch
 * intent, starts it and prints the visible text of its view tree. It then advances the main looper
 * five seconds, then starts and prints whichever activity the launcher asked for. The test asserts
 * only that both screens exist; the printed output is the record of what each one shows.
 */
package com.alretra.drone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (README): the Application that the manifest names, then the launcher activity
 * that the manifest names, as the system would start them; prints what the screen shows, lets its
 * countdown run and prints the screen the program goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void launcherStartsThroughTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AlretraDroneApplication);
        // getLaunchIntentForPackage returns null when no activity has the MAIN/LAUNCHER filter,
        // which the next assertion reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks already due on the main looper, so the printed tree reflects the work queued
        // during setup.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + launcher.getName());
        print(activity.getWindow().getDecorView(), "");
        // The launcher's own countdown runs out; the program goes on to its next screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Null if the launcher has started nothing within those five seconds, which the assertion
        // below reports.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the launcher goes on to a next screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextScreen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(nextScreen, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== next screen: " + nextScreen.getName());
        print(shown.getWindow().getDecorView(), "");
    }

    /**
     * Depth first, two more spaces of indent per level. A view that is not VISIBLE is skipped
     * together with all its children, even visible ones. Only TextViews and their subclasses, such
     * as buttons and edit fields, print a line, and only when their text is non-empty.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
