/*
 * Launches the app the way a device launcher would. It prints the Application class, the first
 * screen and every visible text. It fails only if the first screen's window is not shown.
 */
package com.meltarex.urdukeyboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Does the host's part: Robolectric creates the Application class from the manifest, then this
 * starts the MAIN/LAUNCHER activity that the manifest names and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent is resolved from the manifest's MAIN/LAUNCHER entry. If it were null,
        // the next step would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is loaded from the intent's component and built with that same
        // intent, so the screen sees the real launch intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    private static void print(View view) {
        // Only text views that are shown are printed. Every view group is walked, whether it is
        // shown or not.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
