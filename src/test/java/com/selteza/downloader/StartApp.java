/*
 * Runs the app's start-up path under Robolectric and prints what the main screen shows. The splash
 * is built and given one second of looper time. The intent it started is fed to a new
 * MainActivity, and four more seconds run. The toolbar title and every visible text below
 * fragmentContainer then go to standard output.
 */
package com.selteza.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.activity.OpenerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test (the default test run leaves it out by its name): Robolectric
 * plays the device. The splash starts with a network, its second passes, and what the main screen shows
 * is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        OpenerActivity splash = Robolectric.buildActivity(OpenerActivity.class).setup().get();
        Screens.waitMs(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the intent the splash itself started, so whatever that
        // intent carries reaches MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.waitMs(4000);
        System.out.println("Toolbar: " + MainActivity.binding.toolbar.toolbar.getTitle());
        printTexts(main.findViewById(R.id.fragmentContainer));
    }

    private static void printTexts(View view) {
        // Walks the tree depth first; isShown is false when the view or any ancestor is hidden, so
        // hidden texts are skipped.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("Text: " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
