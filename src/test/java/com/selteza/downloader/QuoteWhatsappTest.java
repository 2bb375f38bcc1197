/*
 * Robolectric tests that open two screens from the main menu and check what they show and do. Each
 * test starts from Screens.startMain, which clears AdCounter's static fields. The open helper then
 * taps a menu row on the top fragment and idles the main looper so the fragment transaction runs.
 * It hands back the root view of the fragment now on top. The quote test matches the shown quote
 * and author against a raw text resource and moves simulated time to see a tap take effect only
 * after a delay. The WhatsApp tests check the formatting rows, their toasts, and a chat intent
 * that starts only after a second of looper time.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selteza.downloader.activity.MainActivity;
import com.selteza.downloader.fragment.QuoteFragment;
import com.selteza.downloader.fragment.WhatsappFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class QuoteWhatsappTest {

    private static View open(MainActivity main, int row) {
        Screens.top(main).requireView().findViewById(row).performClick();
        Screens.idle();
        return Screens.top(main).requireView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyQuoteShowsQuotesFromRawAndEachTapAnother() {
        MainActivity main = Screens.startMain();
        View screen = open(main, R.id.conQuote);
        assertTrue(Screens.top(main) instanceof QuoteFragment);
        assertEquals(main.getString(R.string.daily_quote), MainActivity.binding.toolbar.toolbar.getTitle().toString());
        // The raw file is read whole, since the \\A delimiter matches only at the start of input,
        // and then split into lines; the checks below expect each quote on an even line and its
        // author on the line after it.
        List<String> lines = Arrays.asList(new Scanner(main.getResources().openRawResource(R.raw.quotes)).useDelimiter("\\A").next().split("\n"));
        for (int tap = 0; tap < 20; tap++) {
            String quote = text(screen, R.id.tvQuote);
            int at = lines.indexOf(quote);
            // A quote missing from the file gives indexOf -1, and -1 % 2 is -1, so this fails for
            // a missing quote just as it does for text that matches an author line.
            assertEquals(0, at % 2);
            assertEquals(lines.get(at + 1), text(screen, R.id.tvAuthor));
            screen.findViewById(R.id.conQuote).performClick();
            Screens.idle();
            // A tap does not swap the quote at once; only after 1100 ms of looper time must
            // another quote show, so across 20 taps the test expects no quote to follow itself.
            assertEquals(quote, text(screen, R.id.tvQuote));
            Screens.waitMs(1100);
            assertNotEquals(quote, text(screen, R.id.tvQuote));
        }
        main.onBackPressed();
        Screens.idle();
        assertEquals(main.getString(R.string.app_name), MainActivity.binding.toolbar.toolbar.getTitle().toString());
    }

    @Test
    public void directWhatsappFormatsMessageAndSendsChatThroughAdGate() {
        MainActivity main = Screens.startMain();
        View screen = open(main, R.id.conDirect);
        assertTrue(Screens.top(main) instanceof WhatsappFragment);
        TextView message = screen.findViewById(R.id.etMessage);
        int[] rows = {R.id.conBold, R.id.conItalic, R.id.conMono, R.id.conStrike};
        String[] wrapped = {"*hi*", "_hi_", "```hi```", "~hi~"};
        // rows and wrapped pair up by index, and each round resets the message to plain hi so only
        // one marker is applied.
        for (int i = 0; i < rows.length; i++) {
            message.setText("hi");
            screen.findViewById(rows[i]).performClick();
            assertEquals(wrapped[i], message.getText().toString());
        }
        ((TextView) screen.findViewById(R.id.etNumber)).setText("15551234567");
        message.setText("hi there");
        screen.findViewById(R.id.conWhatsApp).performClick();
        Screens.idle();
        // Right after the tap nothing has started; the chat intent is expected only once another
        // 1000 ms of main-looper time has run.
        assertNull(shadowOf(main).getNextStartedActivity());
        Screens.waitMs(1000);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The number goes in the phone parameter, and the space in the message appears as %20 in
        // the text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=15551234567&text=hi%20there", chat.getDataString());
    }

    @Test
    public void directWhatsappRefusesEmptyOrAlreadyFormattedMessage() {
        MainActivity main = Screens.startMain();
        View screen = open(main, R.id.conDirect);
        // Tapping a format with an empty message changes nothing but shows the enter_message
        // toast.
        screen.findViewById(R.id.conBold).performClick();
        assertEquals(main.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast());
        TextView message = screen.findViewById(R.id.etMessage);
        // A message already wrapped in one marker refuses another: italic on ~hi~ shows
        // already_applied and leaves the text as it was.
        message.setText("~hi~");
        screen.findViewById(R.id.conItalic).performClick();
        assertEquals(main.getString(R.string.already_applied), ShadowToast.getTextOfLatestToast());
        assertEquals("~hi~", message.getText().toString());
    }
}
