/*
 * Shows one quote picked at random from a raw resource, with a native ad in the native_ad_layout
 * frame, as a screen inside MainActivity. onCreateView inflates the layout, checks that each
 * required view exists, builds the binding, loads the quotes, sets up AppActions and the ad
 * loader, then shows a first quote and hooks the quote row to a ShareClickListener.
 * showRandomQuote keeps quotes.lastIndex and currentQuote in step with the text on screen. The
 * toolbar title lives on MainActivity's static binding: it is set to the daily-quote string on
 * creation and put back to the app name in onDestroyView, which also destroys the ad.
 */
package com.selteza.downloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selteza.downloader.R;
import com.selteza.downloader.activity.MainActivity;

import app.binding.NativeAdBinding;
import app.binding.TitleSubtitleBinding;

import app.ui.listeners.ShareClickListener;

import app.ads.AppActions;
import app.ads.EntryLoader;

public class QuoteFragment extends Fragment {

    /**
     * Built in onCreateView. showRandomQuote writes its quoteText and authorText, so it must be
     * set before the first call.
     */
    public TitleSubtitleBinding binding;
    /**
     * The entry now on screen. showRandomQuote sets it together with quotes.lastIndex, and it
     * stays null until the first call.
     */
    public EntryLoader.Pair currentQuote;
    /**
     * Quote source read from R.raw.quotes. It also holds the Random and the lastIndex that
     * showRandomQuote draws against.
     */
    public EntryLoader quotes;
    /**
     * Captured in onCreateView; onDestroyView needs it again to fetch the app-name string for the
     * toolbar.
     */
    public FragmentActivity activity;

    /**
     * Created in onCreateView. It is used again by the ad listener and handed to
     * AppActions.destroyNativeAd when the view is torn down.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * The ad whose view currently sits in nativeAdLayout, or null. It is kept so that a newer ad
     * or onDestroyView can destroy it.
     */
    public MaxAd nativeAd;
    /**
     * Frame for the ad view. Each successful load empties it first, so it holds at most one ad
     * view.
     */
    public FrameLayout nativeAdLayout;

    /**
     * Replaces the shown quote with a randomly chosen different one. Needs at least two entries.
     * With a single entry and lastIndex at 0, the loop below never ends. With no entries,
     * nextInt throws IllegalArgumentException.
     */
    public final void showRandomQuote() {
        int newIndex;
        // Pick an index different from the one shown last
        do {
            // nextInt(n) returns 0 to n-1. With 4 entries and lastIndex 1, a draw of 1 repeats the
            // loop and a draw of 3 ends it.
            newIndex = quotes.random.nextInt(quotes.entries.size());
        } while (newIndex == quotes.lastIndex);
        EntryLoader.Pair pair = quotes.entries.get(newIndex);
        // lastIndex is stored before the text is set, so the next call will skip this entry.
        quotes.lastIndex = newIndex;
        currentQuote = pair;
        // The pair's first value goes to the quote text and its second value to the author text.
        binding.quoteText.setText(pair.first);
        binding.authorText.setText(currentQuote.second);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false makes inflate return the layout's own root rather than container, which
        // the ConstraintLayout cast below relies on; the fragment manager attaches the view later.
        View rootView = inflater.inflate(R.layout.fragment_quote, container, false);
        // Before each view is tested, id is set to that view. A failed test drops out of the
        // nesting with id still naming that view, so only when every view is found does the method
        // return from inside.
        int id = R.id.cardAds;
        // findChildViewById searches the root's descendants and returns null if no view has the
        // id. Views tested here only for presence are still required for the screen to open.
        if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardAds) != null) {
            id = R.id.cardAuthor;
            if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardAuthor) != null) {
                id = R.id.cardDeveloped;
                if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardDeveloped) != null) {
                    id = R.id.conHome;
                    if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conHome) != null) {
                        id = R.id.conMain;
                        if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conMain) != null) {
                            id = R.id.conQuote;
                            ConstraintLayout conQuote = ViewBindings.findChildViewById(rootView, R.id.conQuote);
                            if (conQuote != null) {
                                id = R.id.native_ad;
                                View nativeAdRoot = ViewBindings.findChildViewById(rootView, R.id.native_ad);
                                if (nativeAdRoot != null) {
                                    NativeAdBinding.bind(nativeAdRoot);
                                    id = R.id.nestedScrollView_home;
                                    if (ViewBindings.<NestedScrollView>findChildViewById(rootView,
                                            R.id.nestedScrollView_home) != null) {
                                        id = R.id.tvAuthor;
                                        MaterialTextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tvAuthor);
                                        if (tvAuthor != null) {
                                            id = R.id.tvQuote;
                                            MaterialTextView tvQuote = ViewBindings.findChildViewById(rootView, R.id.tvQuote);
                                            if (tvQuote != null) {
                                                // The layout's root element must be a
                                                // ConstraintLayout, or this cast throws
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                binding = new TitleSubtitleBinding(root, conQuote, tvAuthor, tvQuote);
                                                // requireActivity throws IllegalStateException when
                                                // the fragment is not attached, which is not the
                                                // case during onCreateView.
                                                activity = requireActivity();
                                                // EntryLoader is given an input stream on the raw
                                                // quotes resource.
                                                quotes = new EntryLoader(getResources().openRawResource(R.raw.quotes));
                                                // A tap that passed the ad gate shows the next quote.
                                                AppActions appActions = new AppActions(activity, msg -> showRandomQuote());
                                                appActions.initAds();
                                                // MainActivity.binding is static, so this writes to
                                                // the toolbar shared by the whole activity;
                                                // onDestroyView undoes it.
                                                MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.daily_quote));
                                                // This uses plain findViewById and is not one of the
                                                // checked views, so it is null if the id is absent.
                                                nativeAdLayout = root.findViewById(R.id.native_ad_layout);
                                                adLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activity);
                                                adLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                    @Override
                                                    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                                        // Cleanup if we already have a native ad loaded
                                                        if (nativeAd != null) {
                                                            // Without this, the earlier ad would no longer be
                                                            // reachable through nativeAd, so neither a later
                                                            // load nor onDestroyView could destroy it.
                                                            adLoader.destroy(nativeAd);
                                                        }

                                                        // Save ad for cleanup
                                                        nativeAd = ad;

                                                        // Add ad view to view
                                                        nativeAdLayout.removeAllViews();
                                                        // Clearing first means a new ad replaces the old
                                                        // view instead of being stacked beside it.
                                                        nativeAdLayout.addView(nativeAdView);
                                                    }

                                                    // A failed load changes nothing: the frame stays
                                                    // empty or keeps the ad it already shows.
                                                    @Override
                                                    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                                                        // Do nothing
                                                    }

                                                    @Override
                                                    public void onNativeAdClicked(final MaxAd ad) {
                                                        // Do nothing
                                                    }
                                                });
                                                // Only one ad is requested per view; the result
                                                // arrives through the listener above.
                                                adLoader.loadAd();
                                                // This runs only after both binding and quotes are
                                                // assigned, because showRandomQuote uses both.
                                                showRandomQuote();
                                                // The share listener gets this fragment, the same
                                                // appActions instance whose callback shows the next
                                                // quote, and the int 1.
                                                binding.quoteRow.setOnClickListener(new ShareClickListener(this, appActions, 1));
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the qualified name, such as "com.selteza.downloader:id/tvQuote", so
        // the message pins down the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only when a check failed, so onCreateView ends without returning a view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Restores the title set in onCreateView, using the activity kept from then.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        // nativeAd is cleared after the destroy call, so no reference to the destroyed ad outlives
        // this view.
        AppActions.destroyNativeAd(adLoader, nativeAd);
        nativeAd = null;
        // The superclass teardown runs last, after this fragment's own cleanup.
        super.onDestroyView();
    }
}
