/*
 * Holds an information card with website and WhatsApp rows, three text views and one plain view;
 * all are set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class StatsCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout websiteRow;

    @NonNull
    public final ConstraintLayout whatsAppRow;

    @NonNull
    public final MaterialTextView adminText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView developerText;

    /**
     * Typed only as View, so any view type can be passed here.
     */
    @NonNull
    public final View developedView;

    /**
     * The three text views go in the order adminText, descriptionText, developerText, and the two
     * rows share one type, so swapped arguments compile and display in the wrong places.
     */
    public StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout websiteRow,
            @NonNull ConstraintLayout whatsAppRow, @NonNull MaterialTextView adminText, @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView developerText, @NonNull View developedView) {
        this.root = rootView;
        this.websiteRow = websiteRow;
        this.whatsAppRow = whatsAppRow;
        this.adminText = adminText;
        this.descriptionText = descriptionText;
        this.developerText = developerText;
        this.developedView = developedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
