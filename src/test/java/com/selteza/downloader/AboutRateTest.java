/*
 * Drives the About and Rate screens of MainActivity through Robolectric, checking titles, texts
 * and the intents their buttons start. Each test opens a screen with open, which also stores the
 * activity in main. Only after that may install or started be used, since both go through main's
 * shadows. Packages registered by install decide which chat app the contact button targets, and
 * rate walks the rating dialog to its outcome for a given star count.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.fragment.AboutFragment;
import com.selteza.downloader.fragment.RateFragment;
import com.vimalcvs.materialrating.MaterialRatingApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutRateTest {

    private MainActivity main;

    /**
     * Item 1 is About and item 2 is Rate; the view returned belongs to the fragment on top once
     * the click has settled.
     */
    private View open(int item) {
        main = Screens.startMain();
        MainActivity.binding.bottomBar.onClickAction(item);
        Screens.idle();
        return Screens.top(main).requireView();
    }

    private String title() {
        return MainActivity.binding.toolbar.toolbar.getTitle().toString();
    }

    /** Installs pkg with an activity that opens https links. */
    private void install(String pkg) {
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Both the activity and the https filter are needed, or the shadow package manager would
        // resolve no handler for the link.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private Intent started() {
        // Pops the oldest intent the activity started, or null if none, so each call consumes one
        // launch.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The contact message as the chat link carries it. */
    private String contactText() {
        // Uri.encode escapes the spaces and the colon, so the expectation matches the encoded
        // query that the link ends with.
        return "&text=" + Uri.encode(main.getString(R.string.wp2) + " : " + main.getString(R.string.app_name));
    }

    @Test
    public void aboutShowsStudioAndOpensWhatsappContactAndWebsite() {
        View screen = open(1);
        assertTrue(Screens.top(main) instanceof AboutFragment);
        assertEquals(main.getString(R.string.about_us), title());
        assertEquals("Northwind Studio", ((TextView) screen.findViewById(R.id.tvDeveloper)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvB)).getText().toString().startsWith("Hire us"));
        // Installed before the click so the contact intent is aimed at this package.
        install("com.whatsapp");
        screen.findViewById(R.id.conWhatsApp).performClick();
        Intent chat = started();
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString().endsWith(contactText()));
        screen.findViewById(R.id.conWebsite).performClick();
        // The website opens through a chooser, so the real view intent sits in its EXTRA_INTENT
        // extra.
        Intent site = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://northwind.example.com/", site.getDataString());
    }

    @Test
    public void aboutContactUsesBusinessWhatsappElseAsksToInstall() {
        View screen = open(1);
        screen.findViewById(R.id.conWhatsApp).performClick();
        Screens.idle();
        // With no chat app installed, nothing is launched and a dialog asks the user to install
        // one instead.
        assertNull(started());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.please_install_whatsapp), message.getText().toString());
        // Only the business package is present now, and the contact intent falls back to it.
        install("com.whatsapp.w4b");
        screen.findViewById(R.id.conWhatsApp).performClick();
        Intent chat = started();
        assertEquals("com.whatsapp.w4b", chat.getPackage());
        assertTrue(chat.getDataString().endsWith(contactText()));
    }

    private MaterialRatingApp rate(View screen, float stars) {
        screen.findViewById(R.id.tvRate).performClick();
        Screens.idle();
        // The rating dialog is shown as a fragment, so it is read back from the top of the
        // fragment stack.
        MaterialRatingApp dialog = (MaterialRatingApp) Screens.top(main);
        dialog.c.setRating(stars);
        ((ViewGroup) dialog.requireView()).getChildAt(1).performClick();
        // Idling after the click on the root's child at index 1 lets a dismissal finish, so
        // isAdded reflects the outcome.
        Screens.idle();
        return dialog;
    }

    @Test
    public void rateDialogOpensStoreOnFiveStarsThanksBelowAndWaitsAtZero() {
        View screen = open(2);
        assertTrue(Screens.top(main) instanceof RateFragment);
        assertEquals(main.getString(R.string.rate_share), title());
        // Zero stars leave the dialog open and start nothing.
        assertTrue(rate(screen, 0).isAdded());
        assertNull(started());
        // Each rate call taps tvRate again, so this is a fresh dialog rather than the zero-star
        // one.
        MaterialRatingApp dialog = rate(screen, 3);
        assertFalse(dialog.isAdded());
        assertEquals("Thank You for the Feedback!", ShadowToast.getTextOfLatestToast());
        assertFalse(rate(screen, 5).isAdded());
        // Five stars close the dialog and open the store's market link for this package.
        assertEquals("market://details?id=" + main.getPackageName(), started().getDataString());
    }

    @Test
    public void rateFallsBackToWebStoreWhenNoAppOpensMarketLinks() {
        View screen = open(2);
        // From here on, startActivity throws when no activity resolves the intent, so an unhandled
        // market link fails.
        shadowOf(main.getApplication()).checkActivities(true);
        // The registered browser handles only https, so the app must fall back to the web store
        // address.
        install("com.android.chrome");
        assertFalse(rate(screen, 5).isAdded());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), started().getDataString());
    }

    @Test
    public void rateSharesAppAndFeedbackContactsStudioOnWhatsapp() {
        View screen = open(2);
        screen.findViewById(R.id.tvFeedback).performClick();
        // Feedback shares the app through a chooser whose inner send intent carries the message
        // followed by the store address.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.share_app_msg)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        install("com.whatsapp");
        screen.findViewById(R.id.conWhatsApp).performClick();
        Intent chat = started();
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString().endsWith(contactText()));
    }
}
