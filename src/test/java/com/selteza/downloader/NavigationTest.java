/*
 * Checks MainActivity's navigation. The SmoothBottomBar and the navigation controller stay in step
 * both ways, and the bar's items work through accessibility. The options menu starts chooser
 * intents, and back either pops a stacked screen or, on home, needs two presses within two
 * seconds. Item indexes 0, 1 and 2 mean home, About and Rate throughout.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.fragment.AboutFragment;
import com.selteza.downloader.fragment.DownloaderFragment;
import com.selteza.downloader.fragment.QuoteFragment;
import com.selteza.downloader.fragment.RateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.ibrahimsn.lib.SmoothBottomBar;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void tap(SmoothBottomBar bar, int item) {
        // The bar is split into three equal items, and 5 px past an item's left edge lands inside
        // it; on a 300 px bar, item 2 is hit at x = 205.
        float x = bar.getWidth() / 3f * item + 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        Screens.idle();
    }

    @Test
    public void bottomBarItemsShowTheirScreens() {
        MainActivity main = Screens.startMain();
        SmoothBottomBar bar = MainActivity.binding.bottomBar;
        tap(bar, 1);
        assertTrue(Screens.top(main) instanceof AboutFragment);
        tap(bar, 2);
        assertTrue(Screens.top(main) instanceof RateFragment);
        tap(bar, 0);
        // Returning home restores the app name as the title.
        assertTrue(Screens.top(main) instanceof DownloaderFragment);
        assertEquals(main.getString(R.string.app_name), MainActivity.binding.toolbar.toolbar.getTitle().toString());
        assertEquals(0, bar.getItemActiveIndex());
    }

    @Test
    public void barFollowsNavigationDestination() {
        MainActivity main = Screens.startMain();
        // Navigating in code, not by tapping, must still move the bar's highlight.
        main.navController.navigate(R.id.menu_about);
        Screens.idle();
        assertEquals(1, MainActivity.binding.bottomBar.getItemActiveIndex());
        main.navController.navigate(R.id.menu_rate);
        Screens.idle();
        assertEquals(2, MainActivity.binding.bottomBar.getItemActiveIndex());
    }

    @Test
    public void barItemsReachableByAccessibility() {
        MainActivity main = Screens.startMain();
        AccessibilityNodeProvider provider = MainActivity.binding.bottomBar.getAccessibilityNodeProvider();
        // Virtual node ids match item indexes.
        AccessibilityNodeInfo about = provider.createAccessibilityNodeInfo(1);
        assertEquals(main.getString(R.string.menu_about), about.getContentDescription().toString());
        assertTrue(about.isClickable());
        // A click action on node 2 acts like a tap and leaves that node selected.
        assertTrue(provider.performAction(2, AccessibilityNodeInfo.ACTION_CLICK, null));
        Screens.idle();
        assertEquals(2, MainActivity.binding.bottomBar.getItemActiveIndex());
        assertTrue(Screens.top(main) instanceof RateFragment);
        assertTrue(provider.createAccessibilityNodeInfo(2).isSelected());
    }

    @Test
    public void optionsMenuOpensInstagramAndSharesApp() {
        MainActivity main = Screens.startMain();
        // The more item opens the Instagram home page through a chooser.
        main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.menu_more));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://instagram.com/", view.getDataString());

        // The help item shares the app text with this package's store link.
        main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.menu_help));
        chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(main.getString(R.string.share_app_msg)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.selteza.downloader"));
    }

    @Test
    public void backPopsStackedScreenAndRestoresTitle() {
        MainActivity main = Screens.startMain();
        // The quote card pushes its screen onto the back stack.
        main.findViewById(R.id.conQuote).performClick();
        Screens.idle();
        assertTrue(Screens.top(main) instanceof QuoteFragment);
        main.onBackPressed();
        Screens.idle();
        assertTrue(Screens.top(main) instanceof DownloaderFragment);
        // Back leaves an empty stack and the home title, without finishing.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(main.getString(R.string.app_name), MainActivity.binding.toolbar.toolbar.getTitle().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnHomeAsksTwiceWithinTwoSeconds() {
        MainActivity main = Screens.startMain();
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_back), ShadowToast.getTextOfLatestToast());
        // Waiting the full two seconds lets the first press lapse, so the next one counts as a
        // first press again.
        Screens.waitMs(2000);
        // Reset so the next assertion sees a new toast.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
