/*
 * Covers the splash activity on its own. It shows the logo, name and version, then either starts
 * MainActivity and finishes once a second has passed, or, offline, shows a connection dialog and
 * stays. The online case then builds MainActivity from the very intent the splash started, so the
 * hand-off and the first home screen are checked together.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.activity.OpenerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashWithNetworkOpensMainScreenShowingHome() {
        ActivityController<OpenerActivity> splash = Robolectric.buildActivity(OpenerActivity.class).setup();
        assertSplashShown(splash.get());
        // At 900 ms nothing has started; the launch comes by 1000 ms, which brackets the splash
        // delay.
        Screens.waitMs(900);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        Screens.waitMs(100);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Uses the splash's own intent, so MainActivity starts just as it would after the
        // hand-off.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle();
        assertEquals(main.getString(R.string.app_name), MainActivity.binding.toolbar.toolbar.getTitle().toString());
        assertEquals(main.getString(R.string.paste), ((TextView) main.findViewById(R.id.tvPaste)).getText().toString());
    }

    @Test
    public void splashOfflineShowsConnectionMessageAndStays() {
        // Set before the splash is built so its connection check, whenever it runs, sees no
        // network.
        Screens.offline();
        OpenerActivity splash = Robolectric.buildActivity(OpenerActivity.class).setup().get();
        assertSplashShown(splash);
        // Twice the online delay, so a launch would already have happened if the splash were going
        // to move on.
        Screens.waitMs(2000);
        assertEquals(splash.getString(R.string.internet_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    private static void assertSplashShown(Activity splash) {
        // A non-null drawable is enough to show the logo image was set.
        assertNotNull(((ImageView) splash.findViewById(R.id.app_logo)).getDrawable());
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Version 1.0.0",
                ((TextView) splash.findViewById(R.id.app_version)).getText().toString());
    }
}
