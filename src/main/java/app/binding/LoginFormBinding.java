/*
 * Holds a message form: five ConstraintLayout rows for bold, italic, mono, strike and send, plus
 * inputs for a message and a number. The constructor only stores the views, and getRoot returns
 * the outer layout.
 */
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
    public final ConstraintLayout boldRow;

    @NonNull
    public final ConstraintLayout italicRow;

    @NonNull
    public final ConstraintLayout monoRow;

    @NonNull
    public final ConstraintLayout strikeRow;

    @NonNull
    public final ConstraintLayout sendRow;

    /**
     * Input field for the message text.
     */
    @NonNull
    public final TextInputEditText messageInput;

    /**
     * Input field for the number.
     */
    @NonNull
    public final TextInputEditText numberInput;

    /**
     * messageInput comes before numberInput. Both are TextInputEditText and all five rows are
     * ConstraintLayout, so arguments are matched only by position and a swap goes unnoticed.
     */
    public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout boldRow,
            @NonNull ConstraintLayout italicRow, @NonNull ConstraintLayout monoRow,
            @NonNull ConstraintLayout strikeRow, @NonNull ConstraintLayout sendRow,
            @NonNull TextInputEditText messageInput, @NonNull TextInputEditText numberInput) {
        this.root = rootView;
        this.boldRow = boldRow;
        this.italicRow = italicRow;
        this.monoRow = monoRow;
        this.strikeRow = strikeRow;
        this.sendRow = sendRow;
        this.messageInput = messageInput;
        this.numberInput = numberInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
