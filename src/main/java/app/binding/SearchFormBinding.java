/*
 * Holds a search-and-download form: two buttons, the URL field, the paste label and a nested
 * error-state binding, all set once in the constructor. getRoot returns the outer
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SearchFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout downloadButton;

    @NonNull
    public final ConstraintLayout pasteButton;

    @NonNull
    public final TextInputEditText urlInput;

    /**
     * Nested binding for the error screen, with its own retry button.
     */
    @NonNull
    public final ErrorStateBinding errorState;

    @NonNull
    public final MaterialTextView pasteLabel;

    /**
     * downloadButton and pasteButton share one type, so swapping them compiles but binds the wrong
     * views.
     */
    public SearchFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout downloadButton,
            @NonNull ConstraintLayout pasteButton, @NonNull TextInputEditText urlInput,
            @NonNull ErrorStateBinding errorState, @NonNull MaterialTextView pasteLabel) {
        this.root = rootView;
        this.downloadButton = downloadButton;
        this.pasteButton = pasteButton;
        this.urlInput = urlInput;
        this.errorState = errorState;
        this.pasteLabel = pasteLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
