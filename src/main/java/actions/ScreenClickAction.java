/*
 * Handles a click for a fragment, with the effect chosen by the actionId fixed at construction.
 * The fragment supplies the string resources and leads to its activity's fragment manager. Any id
 * other than 1 is ignored.
 */
package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selteza.downloader.R;
import com.selteza.downloader.fragment.WhatsappFragment;

/**
 * actionId 1 opens WhatsappFragment over the current screen, with a back stack entry.
 */
public final class ScreenClickAction implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public ScreenClickAction(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 1:
                String title = fragment.getString(R.string.app_name);
                // Using add rather than replace keeps the current screen underneath. The app name
                // serves as both tag and back stack name. Committing with state loss allowed
                // avoids the IllegalStateException that commit throws after the activity has saved
                // its state.
                fragment.requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new WhatsappFragment(), title).addToBackStack(title).commitAllowingStateLoss();
                return;
        }
    }
}
