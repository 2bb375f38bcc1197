/*
 * Handles clicks on a held fragment, and actionId picks the action. For 0, a DownloadFragment
 * toggles between pasting a clipboard URL containing instagram.com into its input and clearing it.
 * Any other value treats the fragment as a DownloaderFragment and pushes a QuoteFragment onto the
 * activity's back stack.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.DownloaderFragment;
import com.selteza.downloader.fragment.QuoteFragment;

public final class DownloadClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public DownloadClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                // The label text doubles as toggle state: when it reads the paste string this
                // click pastes, and otherwise it empties the field and resets the label.
                if (downloadFragment.binding.pasteLabel.getText().toString().equals(downloadFragment.getString(R.string.paste))) {
                    // A missing clip or item text throws inside this block, so the catch shows the
                    // nothing-to-paste dialog instead of crashing.
                    try {
                        String clipText = downloadFragment.clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                        if (clipText.contains("instagram.com")) {
                            downloadFragment.binding.urlInput.setText(clipText);
                            downloadFragment.binding.pasteLabel.setText(downloadFragment.getString(R.string.clear));
                            return;
                        } else {
                            downloadFragment.dialogHelper.showMessageDialog(downloadFragment.getString(R.string.invalid_url));
                            return;
                        }
                    } catch (Exception e) {
                        downloadFragment.dialogHelper.showMessageDialog(downloadFragment.getString(R.string.nothing_paste));
                        return;
                    }
                }
                downloadFragment.binding.urlInput.setText("");
                downloadFragment.binding.pasteLabel.setText(downloadFragment.getString(R.string.paste));
                return;
            default:
                DownloaderFragment downloaderFragment = (DownloaderFragment) fragment;
                // commitAllowingStateLoss lets the transaction run even after the activity has
                // saved its state, and the app name serves as both the fragment tag and the
                // back-stack name.
                downloaderFragment.requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new QuoteFragment(), downloaderFragment.getResources().getString(R.string.app_name)).addToBackStack(downloaderFragment.getResources().getString(R.string.app_name)).commitAllowingStateLoss();
                return;
        }
    }
}
