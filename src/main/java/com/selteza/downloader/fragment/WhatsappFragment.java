/*
 * Lets the user type a phone number and a message and open a WhatsApp chat with both. onCreateView
 * inflates fragment_whatsapp and checks each required view, failing with a NullPointerException
 * that names the first missing one. It then builds a LoginFormBinding from the root, the conBold,
 * conItalic, conMono, conStrike and conWhatsApp containers and the etMessage and etNumber fields.
 * After that it sets up AppActions, the toolbar title and one native ad load, and attaches a click
 * listener to each row. The AppActions callback reads both fields each time it runs, so the link
 * always uses their current text. onDestroyView restores the title and destroys the ad.
 */
package com.selteza.downloader.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.google.android.material.textfield.TextInputEditText;
import com.selteza.downloader.R;
import com.selteza.downloader.activity.MainActivity;

import app.binding.LoginFormBinding;
import app.binding.NativeAdBinding;

import app.ui.listeners.PasteClickListener;
import app.ui.listeners.FormatOrRateClickListener;
import app.ui.listeners.MainMenuClickListener;

import app.ads.AppActions;

import app.handlers.ViewClickHandler;

public class WhatsappFragment extends Fragment {
    /**
     * Built once all checks pass. The AppActions callback reads its numberInput and messageInput
     * each time it fires.
     */
    public LoginFormBinding binding;
    /**
     * Set in onCreateView. It is used by the callback to start the chat and read the dialog text,
     * and by onDestroyView to read the app-name string.
     */
    public FragmentActivity activity;
    public String message;
    /**
     * Created in onCreateView. Its own callback uses it to show the install dialog.
     */
    public AppActions helper;

    /**
     * Created with the activity. It is used by the listener to drop a replaced ad and passed to
     * AppActions.destroyNativeAd on teardown.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * The ad shown in the frame, or null. It is set back to null after onDestroyView destroys it.
     */
    public MaxAd nativeAd;
    /**
     * Frame found by plain findViewById on the root, outside the checked views.
     */
    public FrameLayout nativeAdLayout;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate returns the layout root rather than container because attachToRoot is false, and
        // that root is cast to ConstraintLayout later.
        View rootView = inflater.inflate(R.layout.fragment_whatsapp, container, false);
        // id is advanced to each view just before its test, so after a failure the name reported
        // is the first view missing in this order.
        int id = R.id.cardAds;
        if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardAds) != null) {
            id = R.id.cardDeveloped;
            if (ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.cardDeveloped) != null) {
                id = R.id.conBold;
                // conBold is kept for the binding; conHome, conMain and the cards are only
                // checked.
                ConstraintLayout conBold = ViewBindings.findChildViewById(rootView, R.id.conBold);
                if (conBold != null) {
                    id = R.id.conHome;
                    if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conHome) != null) {
                        id = R.id.conItalic;
                        ConstraintLayout conItalic = ViewBindings.findChildViewById(rootView, R.id.conItalic);
                        if (conItalic != null) {
                            id = R.id.conMain;
                            if (ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.conMain) != null) {
                                id = R.id.conMono;
                                ConstraintLayout conMono = ViewBindings.findChildViewById(rootView, R.id.conMono);
                                if (conMono != null) {
                                    id = R.id.conStrike;
                                    ConstraintLayout conStrike = ViewBindings.findChildViewById(rootView, R.id.conStrike);
                                    if (conStrike != null) {
                                        id = R.id.conWhatsApp;
                                        ConstraintLayout conWhatsApp = ViewBindings.findChildViewById(rootView,
                                                R.id.conWhatsApp);
                                        if (conWhatsApp != null) {
                                            id = R.id.etMessage;
                                            // Both text fields are kept, and the callback reads
                                            // them later through the binding.
                                            TextInputEditText etMessage = ViewBindings.findChildViewById(rootView,
                                                    R.id.etMessage);
                                            if (etMessage != null) {
                                                id = R.id.etNumber;
                                                TextInputEditText etNumber = ViewBindings.findChildViewById(rootView,
                                                        R.id.etNumber);
                                                if (etNumber != null) {
                                                    id = R.id.native_ad;
                                                    View nativeAdRoot = ViewBindings.findChildViewById(rootView, R.id.native_ad);
                                                    if (nativeAdRoot != null) {
                                                        NativeAdBinding.bind(nativeAdRoot);
                                                        id = R.id.nestedScrollView_home;
                                                        if (ViewBindings.<NestedScrollView>findChildViewById(rootView,
                                                                R.id.nestedScrollView_home) != null) {
                                                            // The layout's root element must be a
                                                            // ConstraintLayout, or this cast throws
                                                            // ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                            binding = new LoginFormBinding(root, conBold,
                                                                    conItalic, conMono, conStrike,
                                                                    conWhatsApp, etMessage, etNumber);
                                                            activity = requireActivity();
                                                            // AppActions is created and its ads initialized
                                                            // before the title change and the native ad request.
                                                            // A send that passed the ad gate opens the WhatsApp
                                                            // chat with the typed number and message.
                                                            helper = new AppActions(activity, msg -> {
                                                                // The number is appended as typed, while the message
                                                                // goes through Uri.encode. For example, "Hi there"
                                                                // becomes "Hi%20there", and an & inside the message
                                                                // is encoded so it cannot start a new query
                                                                // parameter. String.valueOf turns a null Editable
                                                                // into the text "null".
                                                                String url = "https://api.whatsapp.com/send?phone=" + binding.numberInput.getText() + "&text=" + Uri.encode(String.valueOf(binding.messageInput.getText()));
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                                // Setting the package means only an activity in
                                                                // com.whatsapp can receive this intent, not a
                                                                // browser or another app.
                                                                intent.setPackage("com.whatsapp");
                                                                try {
                                                                    AppActions.startActivityLogged(activity, intent);
                                                                } catch (ActivityNotFoundException e) {
                                                                    // Android raises ActivityNotFoundException when no
                                                                    // installed activity matches an intent. Here that
                                                                    // exception leads to a message dialog with the
                                                                    // please_install_whatsapp string.
                                                                    helper.showMessageDialog(activity.getString(R.string.please_install_whatsapp));
                                                                }
                                                            });
                                                            helper.initAds();
                                                            // This writes through MainActivity's static binding,
                                                            // which onDestroyView resets to the app name.
                                                            MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.direct_whatsapp));
                                                            nativeAdLayout = root.findViewById(R.id.native_ad_layout);
                                                            adLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activity);
                                                            adLoader.setNativeAdListener(new MaxNativeAdListener() {
                                                                @Override
                                                                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                                                    // Cleanup if we already have a native ad loaded
                                                                    if (nativeAd != null) {
                                                                        // Without this call, the previous ad would become
                                                                        // unreachable once nativeAd points at the new one,
                                                                        // and it could never be destroyed.
                                                                        adLoader.destroy(nativeAd);
                                                                    }

                                                                    // Save ad for cleanup
                                                                    nativeAd = ad;

                                                                    // Add ad view to view
                                                                    nativeAdLayout.removeAllViews();
                                                                    // Emptying the frame first keeps a single ad view in
                                                                    // it after repeated loads.
                                                                    nativeAdLayout.addView(nativeAdView);
                                                                }

                                                                // A failed load leaves the frame unchanged.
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
                                                            // One request per created view; the listener
                                                            // receives the outcome.
                                                            adLoader.loadAd();
                                                            // ViewClickHandler serves both the bold row with 2
                                                            // and the strike row with 1, so only the int tells
                                                            // the two listeners apart.
                                                            binding.boldRow.setOnClickListener(new ViewClickHandler(this, 2));
                                                            binding.italicRow.setOnClickListener(new PasteClickListener(this, 1));
                                                            binding.strikeRow.setOnClickListener(new ViewClickHandler(this, 1));
                                                            binding.monoRow.setOnClickListener(new FormatOrRateClickListener(this, 0));
                                                            // The send row's MainMenuClickListener gets this
                                                            // fragment and the int 3.
                                                            binding.sendRow.setOnClickListener(new MainMenuClickListener(this, 3));
                                                            // This is the only normal exit, reached once every
                                                            // checked view is present.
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
        // Gives the qualified name of the first missing view, such as
        // "com.selteza.downloader:id/etMessage".
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception propagates out of onCreateView, so the fragment gets no view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroyView() {
        // Uses the activity kept from onCreateView to restore the app-name title.
        MainActivity.binding.toolbar.toolbar.setTitle(activity.getString(R.string.app_name));
        // The ad is destroyed before nativeAd is cleared, so the last ad shown is the one
        // released.
        AppActions.destroyNativeAd(adLoader, nativeAd);
        nativeAd = null;
        // The superclass teardown runs after the fragment's own cleanup.
        super.onDestroyView();
    }
}
