package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final TextInputEditText passwordField;

    @NonNull
    public final TextInputEditText emailField;

    /**
     * passwordField comes before emailField. Both are TextInputEditText and all five rows are
     * ConstraintLayout, so arguments are matched only by position and a swap goes unnoticed.
     */
    public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
            @NonNull TextInputEditText passwordField, @NonNull TextInputEditText emailField) {
        this.root = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.passwordField = passwordField;
        this.emailField = emailField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
