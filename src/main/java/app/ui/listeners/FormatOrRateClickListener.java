/*
 * Routes clicks either to message formatting on a WhatsappFragment or to a rating dialog's submit
 * step, depending on actionId. Formatting copies the input text into the fragment's message field,
 * checks it, then writes the wrapped text back into the input. A rating of five or more opens the
 * app's store page and dismisses the dialog, a lower positive rating dismisses it with a thank-you
 * toast, and zero leaves it open. Store pages are opened through startActivityLogged, which logs
 * before each launch.
 */
package app.ui.listeners;

import app.util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.selteza.downloader.R;
import com.selteza.downloader.fragment.WhatsappFragment;
import com.vimalcvs.materialrating.MaterialRatingApp;

import java.util.Objects;

/**
 * actionId 0 wraps the WhatsappFragment message in triple backticks (applyFormat serves the
 * other marks too). Any other value submits a MaterialRatingApp rating.
 */
public final class FormatOrRateClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public FormatOrRateClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                applyFormat((WhatsappFragment) fragment, "```");
                return;
            default:
                MaterialRatingApp materialRatingApp = (MaterialRatingApp) fragment;
                // Ratings compare as floats, so only 5.0 or more reaches the store, while for
                // example 4.5 falls to the thank-you branch.
                if (materialRatingApp.c.getRating() >= 5.0F) {
                    String packageName = materialRatingApp.getActivity().getPackageName();
                    try {
                        // The market: scheme needs an app that handles it; if none does,
                        // ActivityNotFoundException sends the same package id to the web store URL
                        // instead.
                        startActivityLogged(materialRatingApp, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivityLogged(materialRatingApp, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    materialRatingApp.dismiss();
                    return;
                } else if (materialRatingApp.c.getRating() > 0.0F) {
                    materialRatingApp.dismiss();
                    Toast.makeText(materialRatingApp.getContext(), "Thank You for the Feedback!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Wraps the WhatsappFragment message in mark, unless it is empty or already wrapped in any of
     * the four marks.
     */
    public static void applyFormat(WhatsappFragment whatsappFragment, String mark) {
        Editable text = whatsappFragment.binding.messageInput.getText();
        Objects.requireNonNull(text);
        whatsappFragment.message = text.toString();
        // An empty message is not wrapped; the user gets a prompt toast and the input is left
        // unchanged.
        if (TextUtils.isEmpty(whatsappFragment.message)) {
            whatsappFragment.helper.showToast(whatsappFragment.activity.getString(R.string.enter_message));
            return;
        } else if ((whatsappFragment.message.startsWith("*") && whatsappFragment.message.endsWith("*")) || ((whatsappFragment.message.startsWith("_") && whatsappFragment.message.endsWith("_")) || ((whatsappFragment.message.startsWith("~") && whatsappFragment.message.endsWith("~")) || (whatsappFragment.message.startsWith("```") && whatsappFragment.message.endsWith("```"))))) {
            whatsappFragment.helper.showToast(whatsappFragment.activity.getString(R.string.already_applied));
            return;
        } else {
            StringBuilder sb = new StringBuilder(mark);
            // For example, with ``` hello becomes ```hello```.
            whatsappFragment.message = AppUtils.appendStrings(sb, whatsappFragment.message, mark);
            // Afterwards the fragment's message field and the input hold the same wrapped text.
            whatsappFragment.binding.messageInput.setText("");
            whatsappFragment.binding.messageInput.setText(whatsappFragment.message);
            return;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
