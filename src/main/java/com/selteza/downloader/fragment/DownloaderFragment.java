package com.selteza.downloader.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.selteza.downloader.R;
import com.selteza.downloader.activity.MainActivity;

import app.binding.DownloadFormBinding;
import app.binding.ErrorStateBinding;
import app.binding.NativeAdBinding;

import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.MainMenuClickListener;

import app.ads.AppActions;

import app.handlers.ViewClickHandler;

import actions.ScreenClickAction;

/**
 * Home screen with the URL form and four entry rows. It loads one native ad and schedules a pop-up
 * shortly after the view is created.
 */
public class DownloaderFragment extends Fragment {
    public static final int NO_FLAGS = 0;
    public ClipboardManager clipboard;
    public AppActions dialogHelper;
    public DownloadFormBinding binding;
    public FragmentActivity activity;
    public FrameLayout nativeAdLayout;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Every required child is looked up in order; the first one missing stops setup and is
        // named in the exception at the end.
        View inflate = layoutInflater.inflate(R.layout.fragment_downloaders, viewGroup, false);
        // i tracks the id currently being checked for the failure message.
        int i = R.id.app_logo;
        ImageView myImageView = ViewBindings.findChildViewById(inflate, R.id.app_logo);
        if (myImageView != null) {
            i = R.id.btnDownload;
            ConstraintLayout searchButton = ViewBindings.findChildViewById(inflate, R.id.btnDownload);
            if (searchButton != null) {
                i = R.id.btnPaste;
                ConstraintLayout pasteLinearLayout = ViewBindings.findChildViewById(inflate, R.id.btnPaste);
                if (pasteLinearLayout != null) {
                    i = R.id.cardLogo;
                    ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.cardLogo);
                    if (linearLayout2 != null) {
                         i = R.id.cardView;
                        MaterialCardView cardView = ViewBindings.findChildViewById(inflate, R.id.cardView);
                        if (cardView != null) {
                            i = R.id.conDirect;
                            ConstraintLayout webFunctionLinearLayout = ViewBindings.findChildViewById(inflate, R.id.conDirect);
                            if (webFunctionLinearLayout != null) {
                                i = R.id.conHome;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.conHome);
                                if (constraintLayout != null) {
                                    i = R.id.conMotivate;
                                    ConstraintLayout clickCard = ViewBindings.findChildViewById(inflate, R.id.conMotivate);
                                    if (clickCard != null) {
                                        i = R.id.conQuote;
                                        ConstraintLayout messageCard = ViewBindings.findChildViewById(inflate, R.id.conQuote);
                                        if (messageCard != null) {
                                            i = R.id.conUrl;
                                            MaterialCardView editUrlCard = ViewBindings.findChildViewById(inflate, R.id.conUrl);
                                            if (editUrlCard != null) {
                                                i = R.id.editTextUrl;
                                                TextInputEditText urlEditText = ViewBindings.findChildViewById(inflate, R.id.editTextUrl);
                                                if (urlEditText != null) {
                                                    i = R.id.native_ad;
                                                    View findViewById = ViewBindings.findChildViewById(inflate, R.id.native_ad);
                                                    if (findViewById != null) {
                                                        NativeAdBinding.bind(findViewById);
                                                        i = R.id.nestedScrollView;
                                                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(inflate, R.id.nestedScrollView);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.noData;
                                                            View findViewById2 = ViewBindings.findChildViewById(inflate, R.id.noData);
                                                            if (findViewById2 != null) {
                                                                ErrorStateBinding.bind(findViewById2);
                                                                i = R.id.tvAppName;
                                                                MaterialTextView appTitle = ViewBindings.findChildViewById(inflate, R.id.tvAppName);
                                                                if (appTitle != null) {
                                                                    i = R.id.tvDownload;
                                                                    MaterialTextView tvSearch = ViewBindings.findChildViewById(inflate, R.id.tvDownload);
                                                                    if (tvSearch != null) {
                                                                        i = R.id.tvPaste;
                                                                        MaterialTextView textView = ViewBindings.findChildViewById(inflate, R.id.tvPaste);
                                                                        if (textView != null) {
                                                                            // Only some of the found views are kept in the
                                                                            // binding; the rest are just required to exist.
                                                                            binding = new DownloadFormBinding((ConstraintLayout) inflate, searchButton, pasteLinearLayout, webFunctionLinearLayout, messageCard, urlEditText, textView);
                                                                            // Called from onCreateView, when the fragment is
                                                                            // attached, so requireActivity does not throw here.
                                                                            activity = requireActivity();
                                                                            MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
                                                                            clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                            // When AppActions invokes this callback,
                                                                            // finishAffinity closes this activity and every
                                                                            // activity below it in the task with the same
                                                                            // affinity.
                                                                            dialogHelper = new AppActions(requireActivity(), appActions -> requireActivity().finishAffinity());
                                                                            dialogHelper.initAds();
                                                                            // The progress indicator is shown on the activity,
                                                                            // not inside this fragment's view, through a static
                                                                            // helper.
                                                                            AppActions.showProgress(activity);
                                                                            nativeAdLayout = inflate.findViewById(R.id.native_ad_layout);
                                                                            nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
                                                                            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                                                @Override
                                                                                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                                                                    // The previous ad is destroyed before being
                                                                                    // replaced, so at most one MaxAd stays alive.
                                                                                    // Clearing the layout keeps only the newest ad view.
                                                                                    if (nativeAd != null) {
                                                                                        nativeAdLoader.destroy(nativeAd);
                                                                                    }
                                                                                    nativeAd = ad;
                                                                                    nativeAdLayout.removeAllViews();
                                                                                    nativeAdLayout.addView(nativeAdView);
                                                                                }

                                                                                // Load failures are ignored; the slot keeps any
                                                                                // earlier ad, or stays empty.
                                                                                @Override
                                                                                public void onNativeAdLoadFailed(final String adUnitId, MaxError error) {

                                                                                }

                                                                                @Override
                                                                                public void onNativeAdClicked(final MaxAd ad) {

                                                                                }
                                                                            });
                                                                            nativeAdLoader.loadAd();
                                                                            // Show the pop-up after a delay of four seconds
                                                                            AppActions.popupHandler = new Handler();
                                                                            // Handler and runnable live in static fields so
                                                                            // other code can cancel the pop-up.
                                                                            // Handler.removeCallbacks needs this exact runnable
                                                                            // instance, and each evaluation of a method
                                                                            // reference creates a new object.
                                                                            AppActions.popupRunnable = dialogHelper::showPopUp;
                                                                            // The no-argument Handler posts to the looper of the
                                                                            // creating thread, the main thread during
                                                                            // onCreateView.
                                                                            AppActions.popupHandler.postDelayed(AppActions.popupRunnable, 4000L);
                                                                            // Each row gets its own listener type. The integer
                                                                            // arguments are passed through unchanged to those
                                                                            // listeners.
                                                                            binding.middleRow.setOnClickListener(new MainMenuClickListener(this,1));
                                                                            binding.topRow.setOnClickListener(new ViewClickHandler(this,3));
                                                                            binding.bottomRow.setOnClickListener(new ScreenClickAction(this,1));
                                                                            binding.footerRow.setOnClickListener(new DownloadClickListener(this,1));
                                                                            return inflate;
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Resets the toolbar title when the view goes away. It runs before the fragment's
        // onDestroy, while activity is still set.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        AppActions.destroyNativeAd(nativeAdLoader, nativeAd);
        nativeAd = null;
        super.onDestroyView();
    }
}
