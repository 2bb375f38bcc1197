/*
 * Tests the home and download screens of MainActivity end to end. That covers pasting from the
 * clipboard, validating links, opening the download screen, enqueuing with DownloadManager, and
 * the AppActions ad step that sits between a tap and the download. Helpers reach the clipboard,
 * the latest dialog and the shadow DownloadManager through the application context, so each test
 * reads the state its clicks left there. openDownload is the common path: it leaves the download
 * screen on top with LINK filled in. Timings are checked on both sides, such as 999 against 1000
 * ms, because actions run after fixed delays.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAdListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.fragment.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppActions;
import app.ads.InterstitialAdListener;
import app.ads.RewardedAdListener;

@RunWith(RobolectricTestRunner.class)
public class HomeDownloadTest {
    /**
     * Must be an Instagram link, since other hosts are refused, and its last segment photo.jpg
     * becomes the saved file's name.
     */
    private static final String LINK = "https://www.instagram.com/p/abc/photo.jpg";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void clip(String text) {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        if (text == null) {
            // Clearing, rather than setting empty text, makes the clipboard report nothing to
            // paste.
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        }
    }

    private static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        // Idling lets work posted by the click finish before the caller asserts.
        Screens.idle();
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Guards against reading a dialog that an earlier step already dismissed.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Pastes LINK on home and taps its download button. */
    private static Fragment openDownload(MainActivity main) {
        Fragment home = Screens.top(main);
        clip(LINK);
        click(home, R.id.btnPaste);
        click(home, R.id.btnDownload);
        return Screens.top(main);
    }

    @Test
    public void mainScreenClosesProgressFourSecondsLaterAndFillsAdSlots() {
        MainActivity main = Screens.startMain();
        Dialog progress = AppActions.progressDialog;
        // 200 ms before the four-second mark the progress dialog is still up.
        Screens.waitMs(3800);
        assertTrue(progress.isShowing());
        Screens.waitMs(200);
        // Every dialog shown so far must be closed, not only the progress one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The banner slot's first child must be the AppLovin banner view, and the home screen's
        // native slot must hold the native ad view.
        assertTrue(((ViewGroup) main.findViewById(R.id.banner_ad_view)).getChildAt(0) instanceof MaxAdView);
        ViewGroup nativeSlot = Screens.top(main).requireView().findViewById(R.id.native_ad_layout);
        assertTrue(nativeSlot.getChildAt(0) instanceof MaxNativeAdView);
    }

    @Test
    public void homePasteTakesInstagramLinksClearsAndRefusesOthers() {
        MainActivity main = Screens.startMain();
        Fragment home = Screens.top(main);
        clip(LINK);
        click(home, R.id.btnPaste);
        assertEquals(LINK, text(home, R.id.editTextUrl));
        assertEquals(main.getString(R.string.clear), text(home, R.id.tvPaste));
        // The same button toggles: with text in the field it clears it and switches the label back
        // to paste.
        click(home, R.id.btnPaste);
        assertEquals("", text(home, R.id.editTextUrl));
        assertEquals(main.getString(R.string.paste), text(home, R.id.tvPaste));

        // A well-formed link on another host is still rejected as invalid.
        clip("https://example.com/a.jpg");
        click(home, R.id.btnPaste);
        assertEquals(main.getString(R.string.invalid_url), shownMessage());
        clip(null);
        click(home, R.id.btnPaste);
        assertEquals(main.getString(R.string.nothing_paste), shownMessage());
        assertEquals("", text(home, R.id.editTextUrl));
    }

    @Test
    public void homeDownloadOpensDownloadScreenWithTheLinkOrSaysInvalid() {
        MainActivity main = Screens.startMain();
        Fragment home = Screens.top(main);
        // An empty field is invalid and the app stays on home.
        click(home, R.id.btnDownload);
        assertEquals(main.getString(R.string.invalid_url), shownMessage());
        assertSame(home, Screens.top(main));

        Fragment download = openDownload(main);
        assertTrue(download instanceof DownloadFragment);
        assertEquals(LINK, text(download, R.id.editTextUrl));
        assertEquals(main.getString(R.string.clear), text(download, R.id.tvPaste));
        // Home is kept in the fragment manager, so back returns to this same instance instead of a
        // new one.
        assertTrue(main.getSupportFragmentManager().getFragments().contains(home));
        main.onBackPressed();
        Screens.idle();
        assertSame(home, Screens.top(main));
    }

    @Test
    public void downloadEnqueuesTheLinkResetsTheFormAndTryAgainRunsTheFieldLink() {
        MainActivity main = Screens.startMain();
        Fragment download = openDownload(main);
        click(download, R.id.btnDownload);
        // The enqueue is delayed, so the request appears only after a second.
        Screens.waitMs(1000);
        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(LINK, request.getUri().toString());
        // Saved under the public Download folder in the app's subfolder, with the link's file
        // name.
        assertTrue(request.getDestination().getPath().endsWith("/Download/InstagramMate/photo.jpg"));
        assertEquals(main.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
        // After enqueuing, the field empties and the button reads paste again.
        assertEquals("", text(download, R.id.editTextUrl));
        assertEquals(main.getString(R.string.paste), text(download, R.id.tvPaste));

        String next = "https://instagram.com/reel/next.mp4";
        clip(next);
        click(download, R.id.btnPaste);
        assertEquals(main.getString(R.string.clear), text(download, R.id.tvPaste));
        // Try again followed by download runs whatever link the field now holds.
        click(download, R.id.btnTryAgain);
        click(download, R.id.btnDownload);
        Screens.waitMs(1000);
        assertEquals(next, shadowOf(downloads().getRequest(1)).getUri().toString());

        // A completion broadcast brings up the finished dialog; a positive width shows its OK
        // button was laid out, not merely inflated.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Screens.idle();
        assertTrue(AppActions.dialog.isShowing());
        assertTrue(AppActions.dialog.findViewById(R.id.conOk).getWidth() > 0);
        AppActions.dialog.findViewById(R.id.conOk).performClick();
        assertFalse(AppActions.dialog.isShowing());
    }

    @Test
    public void downloadScreenPasteClearsAndRefusesOtherLinks() {
        MainActivity main = Screens.startMain();
        Fragment download = openDownload(main);
        click(download, R.id.btnPaste);
        assertEquals("", text(download, R.id.editTextUrl));
        assertEquals(main.getString(R.string.paste), text(download, R.id.tvPaste));
        clip("https://example.com/a.jpg");
        click(download, R.id.btnPaste);
        assertEquals(main.getString(R.string.invalid_url), shownMessage());
        clip(null);
        click(download, R.id.btnPaste);
        assertEquals(main.getString(R.string.nothing_paste), shownMessage());
    }

    @Test
    public void offlineDownloadSaysNoInternetAndEnqueuesNothing() {
        MainActivity main = Screens.startMain();
        // Going offline only after start, so the main screen loads normally and only the download
        // screen sees no network.
        Screens.offline();
        // Opening the download screen checks the connection at once and shows the message.
        Fragment download = openDownload(main);
        String noInternet = main.getString(R.string.internet_connection);
        assertEquals(noInternet, shownMessage());
        // Each dialog is dismissed so that shownMessage's isShowing check proves a new one
        // appeared for the next click.
        ShadowDialog.getLatestDialog().dismiss();
        click(download, R.id.btnDownload);
        assertEquals(noInternet, shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        click(download, R.id.btnTryAgain);
        assertEquals(noInternet, shownMessage());
        Screens.waitMs(1000);
        // Nothing reached DownloadManager even after the delay.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void adGateAlternatesAndDeliversOneSecondAfterTheAdCloses() {
        MainActivity main = Screens.startMain();
        AppActions gate = main.mainController;
        for (int call = 1; call <= 3; call++) {
            // Clearing both ads makes every call start with no ad in hand.
            gate.interstitialAd = null;
            gate.rewardedAd = null;
            gate.showAdThenDownload("url", "path", "message " + call);
            // The progress dialog was shown and already closed by the time the call returns.
            assertTrue(ShadowDialog.getShownDialogs().contains(AppActions.progressDialog));
            assertFalse(AppActions.progressDialog.isShowing());
            // Only call 2 creates an ad, so odd calls skip the ad and even calls try one.
            assertEquals(call == 2, gate.interstitialAd != null || gate.rewardedAd != null);
            // At 999 ms the message has not appeared; at exactly 1000 ms it has, on the ad path
            // and the no-ad path alike.
            Screens.waitMs(999);
            assertNotEquals("message " + call, ShadowToast.getTextOfLatestToast());
            Screens.waitMs(1);
            assertEquals("message " + call, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adGateDeliversWhenTheAdFailsToLoadOrShow() {
        MainActivity main = Screens.startMain();
        AppActions gate = main.mainController;
        MaxAdListener[] listeners = {
                new InterstitialAdListener(gate, "url", "path", "interstitial"),
                new RewardedAdListener(gate, "url", "path", "rewarded")};
        for (MaxAdListener listener : listeners) {
            for (boolean loadFails : new boolean[] {true, false}) {
                // Resets the count so each case is judged alone.
                ShadowToast.reset();
                AppActions.showProgress(main);
                if (loadFails) {
                    // A null error is passed so the failure path must cope without one.
                    listener.onAdLoadFailed("unit", null);
                } else {
                    listener.onAdDisplayFailed(null, null);
                }
                // Either failure closes the progress dialog at once and delivers exactly one toast
                // a second later.
                assertFalse(AppActions.progressDialog.isShowing());
                Screens.waitMs(1000);
                assertEquals(1, ShadowToast.shownToastCount());
            }
        }
    }

    @Test
    public void screensReleaseTheirNativeAdWhenTheyGo() {
        MainActivity main = Screens.startMain();
        Fragment home = Screens.top(main);
        MainActivity.binding.bottomBar.onClickAction(1);
        MainActivity.binding.bottomBar.onClickAction(2);
        // Both cards are tapped through home's view, which is still there after the bar switched
        // screens.
        home.requireView().findViewById(R.id.conQuote).performClick();
        home.requireView().findViewById(R.id.conDirect).performClick();
        openDownload(main);
        List<Fragment> screens = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // Keeps only the app's own fragments, dropping those from libraries.
        screens.removeIf(screen -> screen.getClass().getPackage() != DownloadFragment.class.getPackage());
        // Home, About, Rate, the screens behind conQuote and conDirect, and the download screen
        // make six.
        assertEquals(6, screens.size());
        FragmentTransaction leave = main.getSupportFragmentManager().beginTransaction();
        for (Fragment screen : screens) {
            // Each screen holds a native ad while it is present.
            assertNotNull(ReflectionHelpers.getField(screen, "nativeAd"));
            leave.remove(screen);
        }
        // commitNow runs the removals and their lifecycle callbacks synchronously, so the fields
        // can be checked right after.
        leave.commitNow();
        for (Fragment screen : screens) {
            // The class name in the failure message points at the screen that kept its ad.
            assertNull(screen.getClass().getSimpleName(), ReflectionHelpers.getField(screen, "nativeAd"));
        }
    }

    @Test
    public void messageDialogRendersHtmlClosesOnOkAndSkipsAFinishingActivity() {
        MainActivity main = Screens.startMain();
        main.mainController.showMessageDialog("<b>Saved</b> file");
        Dialog dialog = ShadowDialog.getLatestDialog();
        CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
        assertEquals("Saved file", message.toString());
        // The first five characters, "Saved", carry a bold span, so the HTML was rendered rather
        // than shown as text.
        assertEquals(Typeface.BOLD, ((Spanned) message).getSpans(0, 5, StyleSpan.class)[0].getStyle());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());

        main.finish();
        // Once the activity is finishing no new dialog appears, so the latest one is still the old
        // one.
        main.mainController.showMessageDialog("late");
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
