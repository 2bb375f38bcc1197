/*
 * Holds the views of a URL download form: buttons to download and paste, two rows, the URL field
 * and a paste label. The fields are set once in the constructor and never change; getRoot exposes
 * the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout downloadButton;

    @NonNull
    public final ConstraintLayout pasteButton;

    @NonNull
    public final ConstraintLayout directRow;

    @NonNull
    public final ConstraintLayout quoteRow;

    /**
     * Field where the URL is typed or pasted.
     */
    @NonNull
    public final TextInputEditText urlInput;

    /**
     * Text shown for the paste button.
     */
    @NonNull
    public final MaterialTextView pasteLabel;

    /**
     * The four layouts share one type and are matched only by position: downloadButton,
     * pasteButton, directRow, then quoteRow. Passing them out of order compiles silently.
     */
    public DownloadFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout downloadButton,
            @NonNull ConstraintLayout pasteButton, @NonNull ConstraintLayout directRow,
            @NonNull ConstraintLayout quoteRow, @NonNull TextInputEditText urlInput,
            @NonNull MaterialTextView pasteLabel) {
        this.root = rootView;
        this.downloadButton = downloadButton;
        this.pasteButton = pasteButton;
        this.directRow = directRow;
        this.quoteRow = quoteRow;
        this.urlInput = urlInput;
        this.pasteLabel = pasteLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
