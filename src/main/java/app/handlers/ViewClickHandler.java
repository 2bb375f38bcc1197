/*
 * Serves two fragment types. Ids 1 and 2 pass a WhatsappFragment to
 * FormatOrRateClickListener.applyFormat together with a marker string. Every other id treats the
 * fragment as a DownloaderFragment, checks the typed link and, if it passes, opens the download
 * screen. The link travels to DownloadFragment through the static AdCounter.sharedUrl, not through
 * fragment arguments.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.DownloaderFragment;
import com.selteza.downloader.fragment.WhatsappFragment;

import app.ui.listeners.FormatOrRateClickListener;
import counters.AdCounter;

/**
 * actionId 1 wraps the WhatsappFragment message in tildes (strike), 2 in asterisks (bold). Any
 * other value opens DownloadFragment with the link typed on a DownloaderFragment.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public ViewClickHandler(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 1:
                FormatOrRateClickListener.applyFormat((WhatsappFragment) fragment, "~");
                return;
            case 2:
                FormatOrRateClickListener.applyFormat((WhatsappFragment) fragment, "*");
                return;
            // Every id other than 1 and 2, including 0, lands here, so the fragment must be a
            // DownloaderFragment.
            default:
                DownloaderFragment downloaderFragment = (DownloaderFragment) fragment;
                String link = downloaderFragment.binding.urlInput.getText().toString();
                // A link passes when it contains the site's domain anywhere in its text. Otherwise
                // the invalid-URL message is shown and nothing else happens.
                if (!link.contains("instagram.com")) {
                    downloaderFragment.dialogHelper.showMessageDialog(downloaderFragment.getString(R.string.invalid_url));
                    return;
                }
                // DownloadFragment reads the link from here when its view is created.
                AdCounter.sharedUrl = link;
                // This is the same add-with-back-stack transaction as the WhatsApp screen's, so
                // back returns to this screen.
                String title = downloaderFragment.getString(R.string.app_name);
                downloaderFragment.requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new DownloadFragment(), title).addToBackStack(title).commitAllowingStateLoss();
        }
    }
}
