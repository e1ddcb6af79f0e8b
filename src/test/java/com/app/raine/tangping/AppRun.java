/*
 * Finds the launcher by resolving a MAIN/LAUNCHER intent limited to this package and taking the
 * first match. It then lets queued main-thread work run before walking the view tree depth first,
 * so output follows the on-screen view order.
 */
package com.app.raine.tangping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app's launcher activity from the manifest under
 * Robolectric, lets the cloud stand-in answer (-Dcloud.data=FILE picks its data) and prints the
 * texts that the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first resolved activity; if the manifest declares no launcher, the list is
        // empty and get(0) throws.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its layout exists before printing.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup().get();
        // Runs the callbacks queued on the main looper, so pages built inside them are printed
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()) + " (" + launcher.name + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their texts print as well; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
