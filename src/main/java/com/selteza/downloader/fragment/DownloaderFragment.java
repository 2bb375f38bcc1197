/*
 * Builds the start screen with a link field, paste and download buttons, and two extra rows, then
 * schedules a pop-up four seconds after the view is created. onCreateView checks each required
 * child view in a fixed order and throws with the id of the first one missing. It then builds a
 * DownloadFormBinding, creates an AppActions helper whose callback closes the app's activity
 * stack, shows progress, loads a native ad into a frame and attaches a listener to each control.
 * The pop-up's handler and runnable are stored in static AppActions fields, not in this fragment.
 * onDestroyView resets the toolbar title and releases the shown ad.
 */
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
 * All fields are public, are set during onCreateView, and stay null until then; the listeners
 * below are built with this fragment and so receive it.
 */
public class DownloaderFragment extends Fragment {
    public ClipboardManager clipboard;
    public AppActions dialogHelper;
    public DownloadFormBinding binding;
    public FragmentActivity activity;
    public FrameLayout nativeAdLayout;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently shown in nativeAdLayout, kept so that a newer ad or onDestroyView can
     * destroy it.
     */
    public MaxAd nativeAd;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.fragment_downloaders, container, false);
        // id tracks the id currently being checked for the failure message.
        int id = R.id.app_logo;
        ImageView appLogo = ViewBindings.findChildViewById(rootView, R.id.app_logo);
        if (appLogo != null) {
            id = R.id.btnDownload;
            ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
            if (btnDownload != null) {
                id = R.id.btnPaste;
                ConstraintLayout btnPaste = ViewBindings.findChildViewById(rootView, R.id.btnPaste);
                if (btnPaste != null) {
                    id = R.id.cardLogo;
                    ConstraintLayout cardLogo = ViewBindings.findChildViewById(rootView, R.id.cardLogo);
                    if (cardLogo != null) {
                        id = R.id.cardView;
                        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
                        if (cardView != null) {
                            id = R.id.conDirect;
                            ConstraintLayout conDirect = ViewBindings.findChildViewById(rootView, R.id.conDirect);
                            if (conDirect != null) {
                                id = R.id.conHome;
                                ConstraintLayout conHome = ViewBindings.findChildViewById(rootView, R.id.conHome);
                                if (conHome != null) {
                                    id = R.id.conMotivate;
                                    ConstraintLayout conMotivate = ViewBindings.findChildViewById(rootView, R.id.conMotivate);
                                    if (conMotivate != null) {
                                        id = R.id.conQuote;
                                        ConstraintLayout conQuote = ViewBindings.findChildViewById(rootView, R.id.conQuote);
                                        if (conQuote != null) {
                                            id = R.id.conUrl;
                                            MaterialCardView conUrl = ViewBindings.findChildViewById(rootView, R.id.conUrl);
                                            if (conUrl != null) {
                                                id = R.id.editTextUrl;
                                                TextInputEditText editTextUrl = ViewBindings.findChildViewById(rootView, R.id.editTextUrl);
                                                if (editTextUrl != null) {
                                                    id = R.id.native_ad;
                                                    View nativeAdRoot = ViewBindings.findChildViewById(rootView, R.id.native_ad);
                                                    if (nativeAdRoot != null) {
                                                        // Bound only as a presence check; nothing from this
                                                        // binding is kept.
                                                        NativeAdBinding.bind(nativeAdRoot);
                                                        id = R.id.nestedScrollView;
                                                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                                                        if (nestedScrollView != null) {
                                                            id = R.id.noData;
                                                            View noData = ViewBindings.findChildViewById(rootView, R.id.noData);
                                                            if (noData != null) {
                                                                // Also a presence check only; the error-state
                                                                // binding is discarded here.
                                                                ErrorStateBinding.bind(noData);
                                                                id = R.id.tvAppName;
                                                                MaterialTextView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tvAppName);
                                                                if (tvAppName != null) {
                                                                    id = R.id.tvDownload;
                                                                    MaterialTextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                                                                    if (tvDownload != null) {
                                                                        id = R.id.tvPaste;
                                                                        MaterialTextView tvPaste = ViewBindings.findChildViewById(rootView, R.id.tvPaste);
                                                                        if (tvPaste != null) {
                                                                            // Only the root, both buttons, the direct and quote
                                                                            // rows, the URL field and the paste label go into
                                                                            // the binding.
                                                                            binding = new DownloadFormBinding((ConstraintLayout) rootView, btnDownload, btnPaste, conDirect, conQuote, editTextUrl, tvPaste);
                                                                            activity = requireActivity();
                                                                            // MainActivity.binding is static, so MainActivity
                                                                            // must have set it before this view is created.
                                                                            MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
                                                                            clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                            // The callback ignores its argument and calls
                                                                            // finishAffinity, which closes this activity along
                                                                            // with those below it in the task that share its
                                                                            // affinity; requireActivity runs again only when the
                                                                            // callback fires, and throws if the fragment is
                                                                            // detached by then.
                                                                            dialogHelper = new AppActions(requireActivity(), appActions -> requireActivity().finishAffinity());
                                                                            dialogHelper.initAds();
                                                                            AppActions.showProgress(activity);
                                                                            nativeAdLayout = rootView.findViewById(R.id.native_ad_layout);
                                                                            // A new loader for each view, released through
                                                                            // AppActions.destroyNativeAd in onDestroyView.
                                                                            nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
                                                                            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                                                @Override
                                                                                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                                                                    // Destroying the previous ad before replacing the
                                                                                    // reference keeps at most one loaded ad held.
                                                                                    if (nativeAd != null) {
                                                                                        nativeAdLoader.destroy(nativeAd);
                                                                                    }
                                                                                    nativeAd = ad;
                                                                                    // Emptying the frame first leaves only the newest ad
                                                                                    // view in it.
                                                                                    nativeAdLayout.removeAllViews();
                                                                                    nativeAdLayout.addView(nativeAdView);
                                                                                }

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
                                                                            // The handler and runnable live in static AppActions
                                                                            // fields that any code can read to reach the pending
                                                                            // post; each new view overwrites both.
                                                                            AppActions.popupRunnable = dialogHelper::showPopUp;
                                                                            AppActions.popupHandler.postDelayed(AppActions.popupRunnable, 4000L);
                                                                            // The int passed to each listener varies by class: 1
                                                                            // for MainMenuClickListener, 3 for ViewClickHandler
                                                                            // and 1 for ScreenClickAction.
                                                                            binding.pasteButton.setOnClickListener(new MainMenuClickListener(this,1));
                                                                            binding.downloadButton.setOnClickListener(new ViewClickHandler(this,3));
                                                                            binding.directRow.setOnClickListener(new ScreenClickAction(this,1));
                                                                            // DownloadClickListener gets 1 here, while
                                                                            // DownloadFragment builds the same class with 0.
                                                                            binding.quoteRow.setOnClickListener(new DownloadClickListener(this,1));
                                                                            return rootView;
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
        // getResourceName turns the id of the first missing view into its package:type/name form
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The title is reset here when the view goes, whereas DownloadFragment resets it in
        // onDestroy.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        // Each view builds its own loader, so the loader and the ad it last showed are released
        // together with the view.
        AppActions.destroyNativeAd(nativeAdLoader, nativeAd);
        // Clearing the reference stops a later view's loader from destroying an ad that has
        // already been released.
        nativeAd = null;
        super.onDestroyView();
    }
}
