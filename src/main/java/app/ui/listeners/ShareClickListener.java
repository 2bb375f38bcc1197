/*
 * Starts the ad-then-download flow on click, and actionId decides how the stored payload is read
 * and which fragment type is expected.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.QuoteFragment;

import app.ads.AppActions;

public final class ShareClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;
    public final Object payload;

    public ShareClickListener(Fragment fragment, Object payload, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                // For action 0 the payload must be a String URL, which goes to the dialog helper
                // after two app-name strings.
                String url = (String) payload;
                downloadFragment.dialogHelper.showAdThenDownload(downloadFragment.activity.getString(R.string.app_name), downloadFragment.activity.getString(R.string.app_name), url);
                return;
            default:
                QuoteFragment quoteFragment = (QuoteFragment) fragment;
                // Any other actionId expects the payload to be an AppActions instance and passes
                // the app name as all three arguments.
                AppActions appActions = (AppActions) payload;
                appActions.showAdThenDownload(quoteFragment.activity.getString(R.string.app_name), quoteFragment.activity.getString(R.string.app_name), quoteFragment.activity.getString(R.string.app_name));
                return;
        }
    }
}
