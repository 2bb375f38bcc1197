/*
 * Holds a quote layout: a row and two text views for the author and the quote; getRoot returns the
 * outer ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Row that contains the author and quote text.
     */
    @NonNull
    public final ConstraintLayout quoteRow;

    @NonNull
    public final MaterialTextView authorText;

    @NonNull
    public final MaterialTextView quoteText;

    /**
     * authorText and quoteText are both MaterialTextView, so the compiler cannot catch them
     * passed in the wrong order.
     */
    public TitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout quoteRow,
            @NonNull MaterialTextView authorText, @NonNull MaterialTextView quoteText) {
        this.root = rootView;
        this.quoteRow = quoteRow;
        this.authorText = authorText;
        this.quoteText = quoteText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
