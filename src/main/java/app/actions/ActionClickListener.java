/*
 * Click listener that acts only for actionId 4; every other id does nothing. It casts its fragment
 * to RateFragment and hands that fragment's helper to MainMenuClickListener.contactOnWhatsApp.
 */
package app.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.fragment.RateFragment;

import app.ui.listeners.MainMenuClickListener;

/**
 * actionId 4 is the feedback row of a RateFragment: it contacts the studio on WhatsApp.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 4:
                // Precondition: id 4 must be paired with a RateFragment, or the cast throws
                // ClassCastException.
                MainMenuClickListener.contactOnWhatsApp(((RateFragment) fragment).helper);
                return;
        }
    }
}
