/*
 * Click listener that acts only for actionId 2, casting its fragment to AboutFragment. Through
 * AppActions.startActivityLogged and that fragment's activity field, it opens a chooser for a view
 * intent.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.fragment.AboutFragment;

import app.ads.AppActions;

/**
 * actionId 2 is the website row of an AboutFragment: it opens the studio's site in a browser.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 2:
                AboutFragment aboutFragment = (AboutFragment) fragment;
                // Wrapping the intent with createChooser makes the system ask which browser to use
                // every time, instead of using a default app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.example.com/"));
                AppActions.startActivityLogged(aboutFragment.activity, Intent.createChooser(intent, "Choose Browser"));
                return;
        }
    }
}
