/*
 * Click listener that acts only for actionId 2, casting its fragment to RateFragment and calling
 * shareApp on that fragment's helper. Every other id does nothing, and id 2 must be paired with a
 * RateFragment for the cast to hold.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.fragment.RateFragment;

/**
 * actionId 2 is the share row of a RateFragment: it shares the app.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public FragmentClickHandler(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 2:
                ((RateFragment) fragment).helper.shareApp();
                return;
        }
    }
}
