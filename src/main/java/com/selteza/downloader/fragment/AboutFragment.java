/*
 * Builds the about screen: it inflates the layout, confirms that each required child view exists,
 * and wraps the root and six of those views in a StatsCardBinding whose fields receive texts and
 * click listeners. It also creates an AppActions controller, retitles the toolbar held statically
 * by MainActivity, and loads one native ad into a container, destroying any earlier ad when a new
 * one arrives. onCreateView must run before onDestroyView, which reads the activity,
 * nativeAdLoader and nativeAd fields it set in order to restore the title and release the ad.
 */
package com.selteza.downloader.fragment;

import android.annotation.SuppressLint;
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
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
import app.binding.StatsCardBinding;

import app.ui.listeners.MainMenuClickListener;

import app.ads.AppActions;

import listeners.FragmentClickListener;

public class AboutFragment extends Fragment {

    /**
     * Host activity, captured in onCreateView; onDestroyView uses it to look up the restored title
     * string.
     */
    public FragmentActivity activity;
    public AppActions controller;

    /**
     * Container whose content is replaced by each loaded ad view; it is found with findViewById,
     * outside the required-view checks.
     */
    public FrameLayout nativeAdContainer;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Ad currently shown, or null before the first load and after onDestroyView; a new load or
     * onDestroyView hands it back for destruction.
     */
    public MaxAd nativeAd;
    /**
     * Set only after every required view is found; holds the root and the six views written to
     * later in onCreateView.
     */
    public StatsCardBinding binding;

    /**
     * Returns the inflated view once all checks pass; otherwise throws NullPointerException naming
     * the first missing ID. For example, if cardAds is absent, missingId still holds R.id.cardAds
     * when the break leaves the block, so the message ends with its full resource name, of the
     * form package:id/cardAds.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        int missingId;
        // Every required view must be present; otherwise the first missing one is reported
        bindViews:
        {
            missingId = R.id.animationHelp;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationHelp) == null) {
                break bindViews;
            }
            missingId = R.id.app_logo;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.app_logo) == null) {
                break bindViews;
            }
            missingId = R.id.cardAdmin;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardAdmin) == null) {
                break bindViews;
            }
            missingId = R.id.cardAds;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardAds) == null) {
                break bindViews;
            }
            missingId = R.id.cardDeveloped;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardDeveloped) == null) {
                break bindViews;
            }
            missingId = R.id.conGetHelp;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conGetHelp) == null) {
                break bindViews;
            }
            missingId = R.id.conHome;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conHome) == null) {
                break bindViews;
            }
            missingId = R.id.conMain;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conMain) == null) {
                break bindViews;
            }
            missingId = R.id.conTop;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conTop) == null) {
                break bindViews;
            }
            missingId = R.id.conWebsite;
            // Unlike the bare checks above, lookups whose result feeds StatsCardBinding keep the
            // view in a local, since the binding needs it after the block.
            ConstraintLayout websiteLayout = ViewBindings.findChildViewById(view, R.id.conWebsite);
            if (websiteLayout == null) {
                break bindViews;
            }
            missingId = R.id.conWhatsApp;
            ConstraintLayout whatsAppLayout = ViewBindings.findChildViewById(view, R.id.conWhatsApp);
            if (whatsAppLayout == null) {
                break bindViews;
            }
            missingId = R.id.imgAdmin;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.imgAdmin) == null) {
                break bindViews;
            }
            missingId = R.id.imgDeveloped;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgDeveloped) == null) {
                break bindViews;
            }
            missingId = R.id.native_ad;
            View nativeAdRoot = ViewBindings.findChildViewById(view, R.id.native_ad);
            if (nativeAdRoot == null) {
                break bindViews;
            }
            NativeAdBinding.bind(nativeAdRoot);
            missingId = R.id.nestedScrollView_home;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView_home) == null) {
                break bindViews;
            }
            missingId = R.id.tvA;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvA) == null) {
                break bindViews;
            }
            missingId = R.id.tvAdmin;
            MaterialTextView adminText = ViewBindings.findChildViewById(view, R.id.tvAdmin);
            if (adminText == null) {
                break bindViews;
            }
            missingId = R.id.tvB;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(view, R.id.tvB);
            if (descriptionText == null) {
                break bindViews;
            }
            missingId = R.id.tvDeveloped;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDeveloped) == null) {
                break bindViews;
            }
            missingId = R.id.tvDeveloper;
            MaterialTextView developerText = ViewBindings.findChildViewById(view, R.id.tvDeveloper);
            if (developerText == null) {
                break bindViews;
            }
            missingId = R.id.tvDownload;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDownload) == null) {
                break bindViews;
            }
            missingId = R.id.viewDeeveloped;
            View developedView = ViewBindings.findChildViewById(view, R.id.viewDeeveloped);
            if (developedView == null) {
                break bindViews;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be one, or
            // this throws ClassCastException.
            binding = new StatsCardBinding((ConstraintLayout) view, websiteLayout, whatsAppLayout,
                    adminText, descriptionText, developerText, developedView);

            activity = requireActivity();
            // The toast lambda reads the controller field when called, not when created, so it
            // sees the object assigned here.
            controller = new AppActions(activity, msg -> controller.showToast(msg));
            controller.initAds();

            // MainActivity.binding is static, so this needs MainActivity to have set it before the
            // fragment's view is created.
            MainActivity.binding.toolbar.toolbar.setTitle(getString(R.string.about_us));

            nativeAdContainer = view.findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

                // On the first load nativeAd is null and nothing is destroyed; on each later load
                // the previous ad is destroyed before the reference is replaced. Clearing the
                // container first keeps exactly one ad view in it.
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = ad;
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(nativeAdView);
                }


                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

                }


                public void onNativeAdClicked(final MaxAd ad) {

                }
            });
            // Starts the request; outcomes arrive through the listener set above.
            nativeAdLoader.loadAd();

            // Texts are set through the binding fields, which point at the same views checked
            // above.
            binding.descriptionText.setText("Hire us For Making Custom Android Studio Apps, Screenshots Design Work, App Reskin, Admin Panel Installation, Apps Submission on Play Store, App Manage etc.");
            binding.developerText.setText("Northwind Studio");
            binding.adminText.setText("Northwind Studio");

            binding.whatsAppRow.setOnClickListener(new MainMenuClickListener(AboutFragment.this, 0));
            binding.websiteRow.setOnClickListener(new FragmentClickListener(AboutFragment.this, 2));

            return view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Puts back the toolbar title changed in onCreateView. activity was set there.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        // Hands the loader and current ad to AppActions.destroyNativeAd; nativeAd is then cleared
        // so the fragment holds no reference to the released ad.
        AppActions.destroyNativeAd(nativeAdLoader, nativeAd);
        nativeAd = null;
        super.onDestroyView();
    }
}
