/*
 * Builds the screen where a link is typed or pasted and then downloaded, and shows a success
 * dialog whenever the system reports a finished download. onCreateView inflates the layout and
 * checks each required child view in a fixed order, throwing with the id of the first one missing.
 * It then wraps the kept views in a SearchFormBinding and wires the form: an AppActions helper
 * whose callback downloads a link and resets the form, a native ad loaded into a frame, a link
 * prefilled from AdCounter.sharedUrl, and listeners for the paste, download and retry controls.
 * handleUrl and the download button both check connectivity before a link reaches
 * ShareClickListener. The receiver registered in onCreateView is unregistered in onDestroy, and
 * the shown ad is released in onDestroyView.
 */
package com.selteza.downloader.fragment;

import counters.AdCounter;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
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

import app.binding.ErrorStateBinding;
import app.binding.NativeAdBinding;
import app.binding.SearchFormBinding;

import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.PasteClickListener;
import app.ui.listeners.ShareClickListener;

import app.ads.AppActions;
import app.ads.DismissClickListener;

/**
 * Every field except the receiver is set during onCreateView and stays null until then; the
 * listener objects are built with this fragment, so they receive it along with its public fields.
 */
public class DownloadFragment extends Fragment {
    public ClipboardManager clipboard;
    /**
     * Created once per view with a callback that downloads a link and clears the form; handleUrl
     * and the download button also use its activity for connectivity lookups and its message
     * dialog.
     */
    public AppActions dialogHelper;
    public FragmentActivity activity;
    public SearchFormBinding binding;
    public FrameLayout nativeAdLayout;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently shown in nativeAdLayout, kept so that a newer ad or onDestroyView can
     * destroy it.
     */
    public MaxAd nativeAd;
    /**
     * The intent's extras are never read, so every completion broadcast this receiver gets,
     * whichever download it concerns, leads to the same success dialog.
     */
    public final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Replace any dialog that is still showing with the success dialog
            // AppActions.dialog is one static slot shared with other screens. Dismissing and
            // clearing it first keeps at most one of these dialogs on screen and drops the old
            // window before the slot is reused.
            if (AppActions.dialog != null) {
                AppActions.dialog.dismiss();
                AppActions.dialog = null;
            }
            // The dialog and its view are built on the fragment's activity rather than the
            // receiver's context, so the dialog attaches to that activity's window.
            AppActions.dialog = new Dialog(activity);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.success_dialog, null);
            // The OK control closes the dialog through DismissClickListener; with
            // setCancelable(false) below, the back key and taps outside leave it open.
            dialogView.findViewById(R.id.conOk).setOnClickListener(new DismissClickListener());
            AppActions.dialog.setCancelable(false);
            AppActions.dialog.setContentView(dialogView);
            // A freshly built dialog is not yet showing, so the part that decides here is
            // isFinishing, which keeps a window from being shown on an activity that is closing.
            if (!AppActions.dialog.isShowing() && !activity.isFinishing()) {
                // The animation style goes into the window attributes before show so the entrance
                // uses it.
                AppActions.dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
                AppActions.dialog.show();
            }
        }
    };

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_download, container, false);
        // id always holds the id being checked, so the exception after the nested block names
        // exactly the view that was null.
        int id = R.id.btnDownload;
        ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
        if (btnDownload != null) {
            id = R.id.btnPaste;
            ConstraintLayout btnPaste = ViewBindings.findChildViewById(rootView, R.id.btnPaste);
            if (btnPaste != null) {
                id = R.id.cardImage;
                MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, R.id.cardImage);
                if (cardImage != null) {
                    id = R.id.cardView;
                    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
                    if (cardView != null) {
                        id = R.id.conHome;
                        ConstraintLayout conHome = ViewBindings.findChildViewById(rootView, R.id.conHome);
                        if (conHome != null) {
                            id = R.id.conTop;
                            ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, R.id.conTop);
                            if (conTop != null) {
                                id = R.id.conUrl;
                                MaterialCardView conUrl = ViewBindings.findChildViewById(rootView, R.id.conUrl);
                                if (conUrl != null) {
                                    id = R.id.editTextUrl;
                                    TextInputEditText editTextUrl = ViewBindings.findChildViewById(rootView, R.id.editTextUrl);
                                    if (editTextUrl != null) {
                                        id = R.id.imgPoster;
                                        ImageView imgPoster = ViewBindings.findChildViewById(rootView, R.id.imgPoster);
                                        if (imgPoster != null) {
                                            id = R.id.native_ad;
                                            // Bound only as a presence check for the included ad
                                            // layout; the binding it returns is not kept.
                                            View nativeAdRoot = ViewBindings.findChildViewById(rootView, R.id.native_ad);
                                            if (nativeAdRoot != null) {
                                                NativeAdBinding.bind(nativeAdRoot);
                                                id = R.id.nestedScrollView_home;
                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView_home);
                                                if (nestedScrollView != null) {
                                                    id = R.id.noData;
                                                    View noData = ViewBindings.findChildViewById(rootView, R.id.noData);
                                                    if (noData != null) {
                                                        // Unlike the ad include, this binding is kept and
                                                        // passed into the form binding, where its retry
                                                        // button is wired further down.
                                                        ErrorStateBinding errorState = ErrorStateBinding.bind(noData);
                                                        id = R.id.tvDownload;
                                                        MaterialTextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                                                        if (tvDownload != null) {
                                                            id = R.id.tvName;
                                                            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                                                            if (tvName != null) {
                                                                id = R.id.tvPaste;
                                                                MaterialTextView tvPaste = ViewBindings.findChildViewById(rootView, R.id.tvPaste);
                                                                if (tvPaste != null) {
                                                                    id = R.id.userLayout;
                                                                    ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, R.id.userLayout);
                                                                    if (userLayout != null) {
                                                                        // Only the root, both buttons, the URL field, the
                                                                        // error state and the paste label go into the
                                                                        // binding; the other views are checked for presence
                                                                        // and then dropped.
                                                                        binding = new SearchFormBinding((ConstraintLayout) rootView, btnDownload, btnPaste, editTextUrl, errorState, tvPaste);
                                                                        // requireActivity throws if the fragment is not
                                                                        // attached, so everything below can use activity
                                                                        // without a null check.
                                                                        activity = requireActivity();
                                                                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                                                        // Paired with unregisterReceiver in onDestroy.
                                                                        activity.registerReceiver(downloadCompleteReceiver, intentFilter);
                                                                        // Whenever AppActions invokes this callback, the
                                                                        // link it carries is downloaded and the form returns
                                                                        // to its empty state: blank URL field and a label
                                                                        // reading paste.
                                                                        dialogHelper = new AppActions(activity, result -> {
                                                                            // With no Content-Disposition and no MIME type
                                                                            // passed, URLUtil.guessFileName works from the link
                                                                            // alone; for example, a link ending in
                                                                            // /files/video.mp4 gives video.mp4.
                                                                            AppActions.downloadFile(activity, result, URLUtil.guessFileName(result, null, null));
                                                                            binding.urlInput.setText("");
                                                                            binding.pasteLabel.setText(getString(R.string.paste));
                                                                        });
                                                                        dialogHelper.initAds();
                                                                        // MainActivity.binding is static, so MainActivity
                                                                        // must have set it before this fragment creates its
                                                                        // view.
                                                                        MainActivity.binding.toolbar.toolbar.setTitle(getResources().getString(R.string.app_name));
                                                                        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                        nativeAdLayout = rootView.findViewById(R.id.native_ad_layout);
                                                                        // A new loader is made for each view and is handed
                                                                        // to AppActions.destroyNativeAd in onDestroyView.
                                                                        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
                                                                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                                            @Override
                                                                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                                                                                // Destroying the previous ad before the reference is
                                                                                // replaced means at most one loaded ad is held when
                                                                                // later load results arrive.
                                                                                if (nativeAd != null) {
                                                                                    nativeAdLoader.destroy(nativeAd);
                                                                                }
                                                                                nativeAd = ad;
                                                                                // Clearing the frame first leaves it holding only
                                                                                // the newest ad view.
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
                                                                        // isEmpty is called directly, so AdCounter.sharedUrl
                                                                        // must be non-null here; when it holds text, the
                                                                        // field is prefilled and the label switches to
                                                                        // clear.
                                                                        if(!AdCounter.sharedUrl.isEmpty()){
                                                                            binding.urlInput.setText(AdCounter.sharedUrl);
                                                                            binding.pasteLabel.setText(getString(R.string.clear));
                                                                            // The listener that handleUrl puts on downloadButton
                                                                            // is replaced a few steps below when the tap-time
                                                                            // listener is attached, so during view creation this
                                                                            // call changes the outcome only by showing the
                                                                            // offline message.
                                                                            handleUrl(AdCounter.sharedUrl);
                                                                        }
                                                                        // The same DownloadClickListener class is built with
                                                                        // 1 in DownloaderFragment; here it gets 0.
                                                                        binding.pasteButton.setOnClickListener(new DownloadClickListener(this,0));
                                                                        // Connectivity is checked at tap time. When online,
                                                                        // the field's text goes through a ShareClickListener
                                                                        // at once. When offline, a message is shown.
                                                                        binding.downloadButton.setOnClickListener(view -> {
                                                                            // Taps that arrive after the fragment has been
                                                                            // detached fail this guard and do nothing.
                                                                            if (isAdded() && getActivity() != null) {
                                                                                ConnectivityManager conMgr = (ConnectivityManager) dialogHelper.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                                                                                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                                                                                if ((activeNetwork != null && activeNetwork.isConnected())) {
                                                                                    // The field is read at tap time, so the link sent is
                                                                                    // whatever the field holds then; an empty field is
                                                                                    // passed on as an empty string.
                                                                                    String url = binding.urlInput.getText().toString();
                                                                                    new ShareClickListener(this,url,0).onClick(view);
                                                                                } else {
                                                                                    dialogHelper.showMessageDialog(activity.getString(R.string.internet_connection));
                                                                                }
                                                                            }
                                                                        });
                                                                        // The retry button comes from the error-state
                                                                        // binding kept during the view lookups.
                                                                        binding.errorState.tryAgainButton.setOnClickListener(new PasteClickListener(this,0));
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
        // Reached only when some lookup returned null; id still holds that view's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebinds the download button to a ShareClickListener fixed to extractedUrl, so a later tap
     * shares that link instead of the field's current text. Without an activity the method does
     * nothing; when offline, the button keeps its previous listener and a message dialog appears
     * instead.
     */
    public final void handleUrl(String extractedUrl) {
        boolean isNetworkConnected;
        if (getActivity() != null) {
            // Reads dialogHelper, so this must run after onCreateView has created the helper.
            ConnectivityManager conMgr = (ConnectivityManager) dialogHelper.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            isNetworkConnected = (activeNetwork != null && activeNetwork.isConnected());
            if (isNetworkConnected) {
                binding.downloadButton.setOnClickListener(new ShareClickListener(this,extractedUrl,0));
            } else {
                dialogHelper.showMessageDialog(activity.getString(R.string.internet_connection));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Relies on activity having been stored during onCreateView.
        activity.unregisterReceiver(downloadCompleteReceiver);
        // The shared toolbar title is reset on the way out as well as when the view is created.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Each view builds its own loader, so the loader and its ad go with the view.
        AppActions.destroyNativeAd(nativeAdLoader, nativeAd);
        // Clearing the reference stops a loader from a later view from destroying an ad that has
        // already been released here.
        nativeAd = null;
        super.onDestroyView();
    }
}
