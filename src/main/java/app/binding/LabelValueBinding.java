/*
 * Holds a layout with a feedback row and two text views for share and rate; getRoot returns the
 * outer ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LabelValueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Row that contains the share and rate entries.
     */
    @NonNull
    public final ConstraintLayout feedbackRow;

    @NonNull
    public final MaterialTextView shareText;

    @NonNull
    public final MaterialTextView rateText;

    /**
     * shareText comes before rateText; both are MaterialTextView, so a swapped call compiles and
     * shows each in the other's place.
     */
    public LabelValueBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout feedbackRow,
            @NonNull MaterialTextView shareText, @NonNull MaterialTextView rateText) {
        this.root = rootView;
        this.feedbackRow = feedbackRow;
        this.shareText = shareText;
        this.rateText = rateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
