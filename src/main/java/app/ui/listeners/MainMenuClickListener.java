/*
 * Dispatches four menu actions by actionId on the held fragment: contacting through WhatsApp from
 * an AboutFragment, pasting or clearing an Instagram URL on a DownloaderFragment, opening a
 * MaterialRatingApp dialog from a RateFragment, and for any other value starting the
 * WhatsappFragment helper's ad-then-download flow. Each branch casts the fragment to the type its
 * actionId expects, so a mismatched pair throws ClassCastException. contactOnWhatsApp checks which
 * WhatsApp packages are installed before sharing and falls back to a dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.AboutFragment;
import com.selteza.downloader.fragment.DownloaderFragment;
import com.selteza.downloader.fragment.RateFragment;
import com.selteza.downloader.fragment.WhatsappFragment;
import com.vimalcvs.materialrating.MaterialRatingApp;

import app.ads.AppActions;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                contactOnWhatsApp(((AboutFragment) fragment).controller);
                return;
            case 1:
                DownloaderFragment downloaderFragment = (DownloaderFragment) fragment;
                // The paste label acts as a two-state toggle: the paste string means this click
                // pastes, and any other text means it clears the field.
                if (downloaderFragment.binding.pasteLabel.getText().toString().equals(downloaderFragment.getString(R.string.paste))) {
                    try {
                        String clipText = downloaderFragment.clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                        if (clipText.contains("instagram.com")) {
                            downloaderFragment.binding.urlInput.setText(clipText);
                            downloaderFragment.binding.pasteLabel.setText(downloaderFragment.getString(R.string.clear));
                            return;
                        } else {
                            downloaderFragment.dialogHelper.showMessageDialog(downloaderFragment.getString(R.string.invalid_url));
                            return;
                        }
                    } catch (Exception e) {
                        downloaderFragment.dialogHelper.showMessageDialog(downloaderFragment.getString(R.string.nothing_paste));
                        return;
                    }
                }
                downloaderFragment.binding.urlInput.setText("");
                downloaderFragment.binding.pasteLabel.setText(downloaderFragment.getString(R.string.paste));
                return;
            case 2:
                AppActions appActions = ((RateFragment) fragment).helper;
                MaterialRatingApp materialRatingApp = new MaterialRatingApp();
                // showNow adds the dialog immediately on the activity's fragment manager, and the
                // cast requires appActions.activity to be an AppCompatActivity.
                materialRatingApp.showNow(((AppCompatActivity) appActions.activity).getSupportFragmentManager(), "");
                return;
            default:
                WhatsappFragment whatsappFragment = (WhatsappFragment) fragment;
                // The app name string is passed as all three arguments.
                whatsappFragment.helper.showAdThenDownload(whatsappFragment.activity.getString(R.string.app_name), whatsappFragment.activity.getString(R.string.app_name), whatsappFragment.activity.getString(R.string.app_name));
                return;
        }
    }

    /**
     * Opens the studio's WhatsApp contact through appActions: com.whatsapp, then com.whatsapp.w4b,
     * else a message asking to install WhatsApp.
     */
    public static void contactOnWhatsApp(AppActions appActions) {
        // businessInstalled starts at 1 and is cleared only when the business package lookup
        // fails.
        int businessInstalled = 1;
        Context context = appActions.activity;
        PackageManager packageManager = context.getPackageManager();
        int whatsappInstalled;
        // getPackageInfo throws NameNotFoundException for an absent package, so the catch block
        // serves as the installed check.
        try {
            packageManager.getPackageInfo("com.whatsapp", 0);
            whatsappInstalled = 1;
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = 0;
        }
        if (whatsappInstalled != 0) {
            appActions.shareOnWhatsApp(context.getString(R.string.wp2) + " : " + context.getString(R.string.app_name));
            return;
        }
        // The business app is checked only when the regular app is missing, and it receives the
        // same share text.
        try {
            packageManager.getPackageInfo("com.whatsapp.w4b", 0);
        } catch (PackageManager.NameNotFoundException e) {
            businessInstalled = 0;
        }
        if (businessInstalled != 0) {
            appActions.shareOnWhatsApp(context.getString(R.string.wp2) + " : " + context.getString(R.string.app_name));
            return;
        } else {
            appActions.showMessageDialog(context.getString(R.string.please_install_whatsapp));
            return;
        }
    }

    public MainMenuClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
