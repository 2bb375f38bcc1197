package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds references to the stats card views; it creates, looks up and checks nothing.
 */
public final class StatsCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout row;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final View divider;

    /**
     * Three layouts and three text views share types, so they are matched only by position;
     * passing them out of order still compiles.
     */
    public StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout row, @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView labelText, @NonNull View divider) {
        this.root = rootView;
        this.container = container;
        this.row = row;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
