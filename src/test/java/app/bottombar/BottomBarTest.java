/*
 * Robolectric tests for the bottom bar helpers. Accessibility virtual views split the bar into
 * equal slices and pass clicks on to it. A destination listener marks the matching item, holds the
 * bar only weakly, and removes itself once the bar is gone.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.navigation.NavController;

import com.selteza.downloader.R;
import com.selteza.downloader.Screens;
import com.selteza.downloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.lib.SmoothBottomBar;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void eachItemGetsAnEqualSliceAndAClickReachesTheBar() {
        SmoothBottomBar bar = new SmoothBottomBar(RuntimeEnvironment.getApplication(), null);
        // A width of 1080 with four items gives 270-pixel slices.
        bar.layout(0, 0, 1080, 100);
        List<BottomBarItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(new BottomBarItem("Item " + i, "item " + i, new ColorDrawable(), new RectF(), 0));
        }
        BottomBarAccessibilityHelper helper = new BottomBarAccessibilityHelper(bar, items, new BottomBarClickFunction(bar));
        AccessibilityNodeProviderCompat provider = helper.getAccessibilityNodeProvider(bar);
        AccessibilityNodeInfoCompat node = provider.createAccessibilityNodeInfo(2);
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        // Item 2 spans 2 × 270 = 540 to 810 across the full height.
        assertEquals(new Rect(540, 0, 810, 100), bounds);
        assertEquals("item 2", node.getContentDescription());
        // x 600 falls in slice 600 / 270 = 2.
        assertEquals(2, helper.getVirtualViewAt(600f, 50f));
        // 1083 pixels give 270-pixel slices; the 3 left over belong to the last item.
        bar.layout(0, 0, 1083, 100);
        // 1082 / 270 is 4, past the last index, so the hit is clamped to item 3.
        assertEquals(3, helper.getVirtualViewAt(1082f, 50f));

        // ACTION_CLICK on virtual view 2 reaches the bar through BottomBarClickFunction and makes
        // item 2 active.
        assertTrue(provider.performAction(2, AccessibilityNodeInfoCompat.ACTION_CLICK, null));
        assertEquals(2, bar.getItemActiveIndex());
    }

    @Test
    public void destinationChangeMarksItsItemAndUnregistersOnceTheBarIsGone() {
        MainActivity main = Screens.startMain();
        SmoothBottomBar bar = MainActivity.binding.bottomBar;
        NavController nav = main.navController;
        nav.navigate(R.id.menu_rate);
        Screens.idle();
        // The main screen's own wiring marks the rate item, index 2.
        assertEquals(2, bar.getItemActiveIndex());

        // An item for the enclosing graph is marked for any destination in it.
        Menu menu = new PopupMenu(main, null).getMenu();
        menu.add(0, R.id.nav_graph, 0, "All");
        WeakReference<SmoothBottomBar> ref = new WeakReference<>(bar);
        DestinationChangeListener listener = new DestinationChangeListener(ref, nav, menu);
        nav.addOnDestinationChangedListener(listener);
        // Adding the listener reports the current destination at once. The graph item is the
        // menu's only entry, so index 0 is marked and checked.
        assertEquals(0, bar.getItemActiveIndex());
        assertTrue(menu.getItem(0).isChecked());

        ref.clear();
        nav.navigate(R.id.menu_about);
        Screens.idle();
        // With its reference cleared, the test listener no longer marks the graph item at index 0,
        // so the about item's index 1 stands.
        assertEquals(1, bar.getItemActiveIndex());
        // Finding its bar gone, the listener removed itself from the controller, as shown by
        // reading the controller's listener list through reflection.
        assertFalse(((List<?>) ReflectionHelpers.getField(nav, "mOnDestinationChangedListeners")).contains(listener));

        // The listener alone does not keep a bar alive.
        WeakReference<SmoothBottomBar> unheld = new WeakReference<>(new SmoothBottomBar(main, null));
        nav.addOnDestinationChangedListener(new DestinationChangeListener(unheld, nav, menu));
        System.gc();
        assertNull(unheld.get());
    }
}
