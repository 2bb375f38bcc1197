package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the search form views; errorState is a nested binding, so its views are reached through
 * its own fields.
 */
public final class SearchFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ErrorStateBinding errorState;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * bodyLayout and headerLayout share one type, so swapping them compiles but binds the wrong
     * views.
     */
    public SearchFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull TextInputEditText inputField,
            @NonNull ErrorStateBinding errorState, @NonNull MaterialTextView messageText) {
        this.root = rootView;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.inputField = inputField;
        this.errorState = errorState;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
