package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.DownloadFragment;
import com.selteza.downloader.fragment.DownloaderFragment;
import com.selteza.downloader.fragment.QuoteFragment;

/**
 * actionId 0 toggles paste or clear on a DownloadFragment. Any other value opens QuoteFragment
 * from a DownloaderFragment. The fragment must match the cast in its branch.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public DownloadClickListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Fragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                // The label is the state, as in MainMenuClickListener. A paste label means paste;
                // anything else resets the field and label.
                if (downloadFragment.binding.messageText.getText().toString().equals(downloadFragment.getString(R.string.paste))) {
                    try {
                        // A null clip, no item or a non-text item throws. The catch shows
                        // nothing_paste instead of crashing.
                        String charSequence = downloadFragment.clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                        if (charSequence.contains("instagram.com") || charSequence.contains("instagram.com")) {
                            downloadFragment.binding.inputField.setText(charSequence);
                            downloadFragment.binding.messageText.setText(downloadFragment.getString(R.string.clear));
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
                downloadFragment.binding.inputField.setText("");
                downloadFragment.binding.messageText.setText(downloadFragment.getString(R.string.paste));
                return;
            default:
                DownloaderFragment downloaderFragment = (DownloaderFragment) fragment;
                int noFlags = DownloaderFragment.NO_FLAGS;
                // add keeps the current fragment beneath QuoteFragment, and the back stack entry
                // lets back remove it. commitAllowingStateLoss lets the commit run after state is
                // saved, but the change may be lost on restore.
                downloaderFragment.requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new QuoteFragment(), downloaderFragment.getResources().getString(com.inmobi.ads.R.string.app_name)).addToBackStack(downloaderFragment.getResources().getString(com.inmobi.ads.R.string.app_name)).commitAllowingStateLoss();
                return;
        }
    }
}
