package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.inmobi.ads.R;
import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.QuoteFragment;

import app.ads.AppActions;

/**
 * The payload type depends on actionId. It is a String with a DownloadFragment for 0, and an
 * AppActions with a QuoteFragment for any other value. A mismatch throws ClassCastException.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;
    public final Object payload;

    public ShareClickListener(Fragment fragment, Object obj, int i) {
        this.actionId = i;
        this.fragment = fragment;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object payload = this.payload;
        Fragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                String str = (String) payload;
                // Only this branch forwards the payload; the other passes the app name in all
                // three arguments.
                downloadFragment.dialogHelper.showAdThenDownload(downloadFragment.activity.getString(R.string.app_name), downloadFragment.activity.getString(R.string.app_name), str);
                return;
            default:
                QuoteFragment quoteFragment = (QuoteFragment) fragment;
                AppActions appActions = (AppActions) payload;
                appActions.showAdThenDownload(quoteFragment.activity.getString(R.string.app_name), quoteFragment.activity.getString(R.string.app_name), quoteFragment.activity.getString(R.string.app_name));
                return;
        }
    }
}
