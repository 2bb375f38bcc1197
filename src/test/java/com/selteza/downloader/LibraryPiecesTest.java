/*
 * Pins small library and support pieces in isolation. These are the attribution flags, where the
 * language comes from, snackbar placement, SCAR error texts, view-binding failures and the
 * EntryLoader line parser. Each test builds its piece directly, apart from the snackbar and
 * binding tests, which use the started MainActivity for a real view tree.
 */
package com.selteza.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.listener.SnackbarUtils;
import com.onesignal.j3_2;
import com.selteza.downloader.activity.MainActivity;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.AdsErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import admodels.AdPlacementInfo;
import app.ads.EntryLoader;
import app.attribution.AttributionType;
import app.binding.ErrorStateBinding;
import app.binding.NativeAdBinding;
import app.language.DefaultLanguageProvider;
import app.language.LanguageManager;
import app.language.PrefsLanguageProvider;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void onlyDirectAndIndirectAreAttributed() {
        List<AttributionType> attributed = new ArrayList<>();
        // values() follows declaration order, so the order of the expected list matters too.
        for (AttributionType type : AttributionType.values()) {
            if (type.isAttributed()) {
                attributed.add(type);
            }
        }
        assertEquals(List.of(AttributionType.DIRECT, AttributionType.INDIRECT), attributed);
    }

    @Test
    public void storedLanguageWinsElseTheDeviceLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        j3_2 oneSignal = new j3_2(context);
        // commit writes synchronously, so the stored value is there before the manager is built.
        context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        LanguageManager stored = new LanguageManager(oneSignal);
        // A stored language selects the preferences provider, and each new manager replaces the
        // static instance.
        assertTrue(stored.provider instanceof PrefsLanguageProvider);
        assertEquals("de", stored.provider.getLanguage());
        assertSame(stored, LanguageManager.instance);

        // With the preference gone, the device locale's language is used instead.
        context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().clear().commit();
        LanguageManager device = new LanguageManager(oneSignal);
        assertTrue(device.provider instanceof DefaultLanguageProvider);
        assertEquals(Locale.getDefault().getLanguage(), device.provider.getLanguage());
        assertSame(device, LanguageManager.instance);
    }

    @Test
    public void snackbarShowsMessageActionAndCallbackOnTheContentFrame() {
        MainActivity main = Screens.startMain();
        boolean[] clicked = {false};
        Snackbar[] shown = {null};
        // The anchor is a view inside MainActivity, and the bar is expected on the activity's
        // content frame.
        SnackbarUtils.show(main.findViewById(R.id.tvPaste), "Saved", Snackbar.LENGTH_LONG, "Undo", v -> clicked[0] = true,
                new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                        shown[0] = snackbar;
                    }
                });
        // Gives the show animation time to end so onShown has captured the snackbar.
        Screens.waitMs(1000);
        View view = shown[0].getView();
        assertSame(main.findViewById(android.R.id.content), view.getParent());
        assertEquals("Saved", ((TextView) view.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        TextView action = view.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", action.getText().toString());
        // The action click runs the given listener.
        action.performClick();
        assertTrue(clicked[0]);

        // A view outside any window has no parent to host the bar, so Snackbar refuses it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(new View(main), "Saved", Snackbar.LENGTH_LONG, null, null, null));
    }

    @Test
    public void scarErrorsNameThePlacementInTheGmaDomain() {
        AdPlacementInfo info = new AdPlacementInfo("banner_1", "query_1");
        GMAAdsError notLoaded = GMAAdsError.adNotLoadedError(info);
        assertEquals(AdsErrorCode.AD_NOT_LOADED_ERROR, notLoaded.getCode());
        // Messages name the placement id, never the query id.
        assertEquals("Cannot show ad that is not loaded for placement banner_1", notLoaded.getMessage());
        assertEquals("GMA", notLoaded.getDomain());
        GMAAdsError noQuery = GMAAdsError.queryNotFoundError(info);
        assertEquals(AdsErrorCode.QUERY_NOT_FOUND_ERROR, noQuery.getCode());
        assertEquals("Missing queryInfoMetadata for ad banner_1", noQuery.getMessage());
        // A bare error defaults to SCAR_NOT_PRESENT.
        assertEquals(AdsErrorCode.SCAR_NOT_PRESENT, new GMAAdsError().getCode());
    }

    @Test
    public void bindingsNameTheMissingView() {
        Context context = Screens.startMain();
        ViewGroup noData = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.no_data, null);
        // Only imgError is missing, so the message names it by its full resource name.
        noData.removeView(noData.findViewById(R.id.imgError));
        assertEquals("Missing required view with ID: com.selteza.downloader:id/imgError",
                assertThrows(NullPointerException.class, () -> ErrorStateBinding.bind(noData)).getMessage());
        // With every child gone btnTryAgain is reported, so bind looks it up before imgError and
        // stops at the first missing view.
        noData.removeAllViews();
        assertEquals("Missing required view with ID: com.selteza.downloader:id/btnTryAgain",
                assertThrows(NullPointerException.class, () -> ErrorStateBinding.bind(noData)).getMessage());
        // An empty layout lacks the native ad slot.
        assertEquals("Missing required view with ID: com.selteza.downloader:id/native_ad_layout",
                assertThrows(NullPointerException.class, () -> NativeAdBinding.bind(new ConstraintLayout(context))).getMessage());
    }

    @Test
    public void entryLoaderReadsPairsAndDropsAnOddLastLine() {
        // Five lines give two pairs, a-b and c-d; the lone last line e has no partner and is
        // dropped.
        EntryLoader loader = new EntryLoader(new ByteArrayInputStream("a\nb\nc\nd\ne".getBytes()));
        assertEquals(2, loader.entries.size());
        assertEquals("c", loader.entries.get(1).first);
        assertEquals("d", loader.entries.get(1).second);
    }
}
