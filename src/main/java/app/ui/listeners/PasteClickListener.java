/*
 * Click listener shared by two screens. Id 0 sends the current text of a DownloadFragment's URL
 * field through its handleUrl again. Every other id asks FormatOrRateClickListener.applyFormat to
 * apply the underscore marker on a WhatsappFragment.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.WhatsappFragment;

/**
 * actionId 0 runs the link in a DownloadFragment's field again (try again). Any other value wraps
 * the WhatsappFragment message in underscores (italic).
 */
public final class PasteClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public PasteClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                // The field is read at click time, so any edits made since the last attempt are
                // what get retried.
                downloadFragment.handleUrl(downloadFragment.binding.urlInput.getText().toString());
                return;
            default:
                // Every id other than 0 lands here, so the fragment must be a WhatsappFragment.
                FormatOrRateClickListener.applyFormat((WhatsappFragment) fragment, "_");
        }
    }
}
