/*
 * Helpers shared by the Robolectric tests. startMain clears AdCounter's static fields and builds a
 * fully set-up MainActivity, idle and waitMs drive the paused main looper, offline takes away the
 * network and top picks the newest fragment.
 */
package com.selteza.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import counters.AdCounter;

/** Test helper: starts the main screen the way the splash does and moves the main looper on. */
public final class Screens {
    private Screens() {
    }

    /** The shared static state starts anew, as in a new process. */
    public static MainActivity startMain() {
        AdCounter.count = 0;
        AdCounter.sharedUrl = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        // Runs only the tasks due now; anything posted with a delay waits for waitMs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitMs(long ms) {
        // Moves the looper clock ahead by ms and runs every task that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The screen added last to the activity. */
    public static Fragment top(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // Needs at least one fragment; with an empty list this throws IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }
}
