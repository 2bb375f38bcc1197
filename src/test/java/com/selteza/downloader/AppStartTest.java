package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.activity.OpenerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashWithNetworkOpensMainScreenShowingHome() {
        ActivityController<OpenerActivity> splash = Robolectric.buildActivity(OpenerActivity.class).setup();
        Screens.waitMs(1000);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle();
        assertEquals(main.getString(R.string.app_name), MainActivity.binding.toolbar.toolbar.getTitle().toString());
        assertEquals(main.getString(R.string.paste), ((TextView) main.findViewById(R.id.tvPaste)).getText().toString());
    }
}
