package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the download form views as passed, without looking any of them up.
 */
public final class DownloadFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout topRow;

    @NonNull
    public final ConstraintLayout middleRow;

    @NonNull
    public final ConstraintLayout bottomRow;

    @NonNull
    public final ConstraintLayout footerRow;

    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final MaterialTextView submitLabel;

    /**
     * The four row layouts share one type and are matched only by position: topRow, middleRow,
     * bottomRow, then footerRow. Passing them out of order compiles silently.
     */
    public DownloadFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topRow,
            @NonNull ConstraintLayout middleRow, @NonNull ConstraintLayout bottomRow,
            @NonNull ConstraintLayout footerRow, @NonNull TextInputEditText emailField,
            @NonNull MaterialTextView submitLabel) {
        this.root = rootView;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.footerRow = footerRow;
        this.emailField = emailField;
        this.submitLabel = submitLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
