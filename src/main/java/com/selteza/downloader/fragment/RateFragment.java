/*
 * Builds the rate-and-share screen inside MainActivity, with a native ad and three click handlers.
 * onCreateView inflates fragment_rate and confirms that every view the screen needs is present; if
 * one is missing, creation stops with a NullPointerException that names the first view absent in
 * check order. Once all are found, it builds a LabelValueBinding and an AppActions helper whose
 * callback shows a toast, writes the toolbar title on MainActivity's shared binding, starts one
 * native ad load and attaches the handlers. onDestroyView puts the title back to the app name and
 * destroys the loader together with any ad shown.
 */
package com.selteza.downloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

import app.binding.ErrorStateBinding;
import app.binding.LabelValueBinding;
import app.binding.NativeAdBinding;

import app.ui.listeners.MainMenuClickListener;

import app.ads.AppActions;

import app.actions.ActionClickListener;

import app.handlers.FragmentClickHandler;

public class RateFragment extends Fragment {

    /**
     * Built from the root, conWhatsApp, tvFeedback and tvRate. Its rateText, feedbackRow and
     * shareText receive the three click handlers.
     */
    public LabelValueBinding binding;
    /**
     * Set in onCreateView and read again in onDestroyView to get the app-name string.
     */
    public FragmentActivity activity;
    /**
     * Created in onCreateView. Its own callback calls back into it to show each message as a
     * toast.
     */
    public AppActions helper;

    /**
     * Tied to the activity in onCreateView. The listener uses it to destroy a replaced ad, and
     * onDestroyView hands it to AppActions.destroyNativeAd.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * The ad currently displayed, or null. It is reset to null after teardown so a stale reference
     * never survives the view.
     */
    public MaxAd nativeAd;
    /**
     * Container for the ad view, found with plain findViewById on the root after the checks
     * succeed.
     */
    public FrameLayout nativeAdLayout;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attaching to container makes inflate return the layout root itself, which is what
        // gets cast to ConstraintLayout further down.
        View rootView = inflater.inflate(R.layout.fragment_rate, container, false);
        // id moves to each view just before that view is tested, so when several views are
        // missing, the check order decides which name is reported.
        int id = R.id.app_logo;
        // Most of these lookups are only tested against null and not kept. Each one still has to
        // exist in the layout, or the screen does not open.
        if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.app_logo) != null) {
            id = R.id.cardAdmin;
            if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardAdmin) != null) {
                id = R.id.cardAds;
                if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardAds) != null) {
                    id = R.id.cardDeveloped;
                    if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardDeveloped) != null) {
                        id = R.id.conGetHelp;
                        if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conGetHelp) != null) {
                            id = R.id.conHome;
                            if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conHome) != null) {
                                id = R.id.conMain;
                                if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conMain) != null) {
                                    id = R.id.conTop;
                                    if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conTop) != null) {
                                        id = R.id.conWhatsApp;
                                        // Kept because it becomes part of the binding; the
                                        // neighbouring containers are only checked.
                                        ConstraintLayout conWhatsApp = ViewBindings.findChildViewById(rootView,
                                                R.id.conWhatsApp);
                                        if (conWhatsApp != null) {
                                            id = R.id.imgAdmin;
                                            if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.imgAdmin)
                                                    != null) {
                                                id = R.id.native_ad;
                                                View nativeAdRoot = ViewBindings.findChildViewById(rootView, R.id.native_ad);
                                                if (nativeAdRoot != null) {
                                                    // The native_ad view is passed to
                                                    // NativeAdBinding.bind once it has been found.
                                                    NativeAdBinding.bind(nativeAdRoot);
                                                    id = R.id.nestedScrollView_home;
                                                    if (ViewBindings.<NestedScrollView>findChildViewById(rootView,
                                                            R.id.nestedScrollView_home) != null) {
                                                        id = R.id.noData;
                                                        // Kept so it can be passed to ErrorStateBinding.bind
                                                        // just below.
                                                        View noData = ViewBindings.findChildViewById(rootView, R.id.noData);
                                                        if (noData != null) {
                                                            ErrorStateBinding.bind(noData);
                                                            id = R.id.rvDownloader;
                                                            if (ViewBindings.<RecyclerView>findChildViewById(rootView,
                                                                    R.id.rvDownloader) != null) {
                                                                id = R.id.tvA;
                                                                if (ViewBindings.<MaterialTextView>findChildViewById(rootView,
                                                                        R.id.tvA) != null) {
                                                                    id = R.id.tvAdmin;
                                                                    if (ViewBindings.<MaterialTextView>findChildViewById(rootView,
                                                                            R.id.tvAdmin) != null) {
                                                                        id = R.id.tvB;
                                                                        if (ViewBindings.<MaterialTextView>findChildViewById(rootView,
                                                                                R.id.tvB) != null) {
                                                                            id = R.id.tvDeveloped;
                                                                            if (ViewBindings.<MaterialTextView>findChildViewById(rootView,
                                                                                    R.id.tvDeveloped) != null) {
                                                                                id = R.id.tvFeedback;
                                                                                // tvFeedback and tvRate are kept for the binding,
                                                                                // while tvA, tvB, tvAdmin and tvDeveloped are only
                                                                                // checked.
                                                                                MaterialTextView tvFeedback = ViewBindings.findChildViewById(rootView,
                                                                                        R.id.tvFeedback);
                                                                                if (tvFeedback != null) {
                                                                                    id = R.id.tvRate;
                                                                                    MaterialTextView tvRate = ViewBindings.findChildViewById(rootView,
                                                                                            R.id.tvRate);
                                                                                    if (tvRate != null) {
                                                                                        id = R.id.tvWhatsApp;
                                                                                        if (ViewBindings.<MaterialTextView>findChildViewById(rootView,
                                                                                                R.id.tvWhatsApp) != null) {
                                                                                            // The layout root must be a ConstraintLayout, or
                                                                                            // this cast throws ClassCastException.
                                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                            binding = new LabelValueBinding(root, conWhatsApp,
                                                                                                    tvFeedback, tvRate);
                                                                                            activity = requireActivity();
                                                                                            // The lambda reads the helper field at the moment it
                                                                                            // runs, not when it is created, so it reaches this
                                                                                            // AppActions once the assignment has completed.
                                                                                            helper = new AppActions(activity, msg -> helper.showToast(msg));
                                                                                            // Ads for the helper are set up before the title
                                                                                            // change and the native ad request.
                                                                                            helper.initAds();
                                                                                            // This writes through MainActivity's static binding,
                                                                                            // so the whole activity's toolbar changes until
                                                                                            // onDestroyView resets it.
                                                                                            MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.rate_share));
                                                                                            nativeAdLayout = root.findViewById(R.id.native_ad_layout);
                                                                                            // One loader serves this view. A second view of the
                                                                                            // fragment creates a new loader, and the old one is
                                                                                            // destroyed in onDestroyView.
                                                                                            adLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activity);
                                                                                            adLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                                                                @Override
                                                                                                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                                                                                    // Cleanup if we already have a native ad loaded
                                                                                                    if (nativeAd != null) {
                                                                                                        // If the reference were overwritten without this
                                                                                                        // call, the earlier ad could no longer be destroyed,
                                                                                                        // either here or in onDestroyView.
                                                                                                        adLoader.destroy(nativeAd);
                                                                                                    }

                                                                                                    // Save ad for cleanup
                                                                                                    nativeAd = ad;

                                                                                                    // Add ad view to view
                                                                                                    nativeAdLayout.removeAllViews();
                                                                                                    // Because the frame is emptied first, a later ad
                                                                                                    // takes the place of the earlier view instead of
                                                                                                    // appearing next to it.
                                                                                                    nativeAdLayout.addView(nativeAdView);
                                                                                                }

                                                                                                // On failure, the frame keeps whatever it held
                                                                                                // before: nothing, or an earlier ad.
                                                                                                @Override
                                                                                                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                                                                                                    // Do nothing
                                                                                                }

                                                                                                // Clicks need no handling here.
                                                                                                @Override
                                                                                                public void onNativeAdClicked(final MaxAd ad) {
                                                                                                    // Do nothing
                                                                                                }
                                                                                            });
                                                                                            // A single request per created view; the result
                                                                                            // comes back through the listener above.
                                                                                            adLoader.loadAd();
                                                                                            // Each handler gets this fragment and an int:
                                                                                            // MainMenuClickListener takes 2, ActionClickListener
                                                                                            // 4 and FragmentClickHandler 2.
                                                                                            binding.rateText.setOnClickListener(new MainMenuClickListener(this, 2));
                                                                                            binding.feedbackRow.setOnClickListener(new ActionClickListener(this, 4));
                                                                                            binding.shareText.setOnClickListener(new FragmentClickHandler(this, 2));
                                                                                            // This is the only normal exit, reached only when
                                                                                            // every checked view was found.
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
        }
        // Reports the id left by the last failed check, for example
        // "com.selteza.downloader:id/tvWhatsApp".
        String resourceName = rootView.getResources().getResourceName(id);
        // The thrown exception ends onCreateView, so no view is created for the fragment.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Restores the title set in onCreateView, through the activity kept from then.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        // The ad is destroyed before nativeAd is cleared, so the destroy call still receives the
        // last ad shown.
        AppActions.destroyNativeAd(adLoader, nativeAd);
        nativeAd = null;
        // The superclass teardown comes after the fragment's own cleanup.
        super.onDestroyView();
    }
}
