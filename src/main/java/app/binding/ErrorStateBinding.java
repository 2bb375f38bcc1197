/*
 * Binds an error screen made of a retry button and an error image. The static bind method finds
 * both children by ID and wraps the root, throwing with the resource name of the first view that
 * cannot be found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selteza.downloader.R;

public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton tryAgainButton;

    @NonNull
    public final ConstraintLayout errorLayout;

    public ErrorStateBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton tryAgainButton,
            @NonNull ConstraintLayout errorLayout) {
        this.root = root;
        this.tryAgainButton = tryAgainButton;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        int missingId;
        // The button is checked first, so when both views are missing the message names the
        // button.
        MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, R.id.btnTryAgain);
        if (tryAgainButton == null) {
            missingId = R.id.btnTryAgain;
        } else {
            // The root itself is used as the error layout, so root and errorLayout always refer to
            // the same view.
            ConstraintLayout errorLayout = (ConstraintLayout) rootView;
            // The image is only checked for presence and is not kept in a field.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgError) != null) {
                return new ErrorStateBinding((ConstraintLayout) rootView, tryAgainButton, errorLayout);
            }
            missingId = R.id.imgError;
        }
        // The ID is turned into its resource name, so the message names the view rather than
        // giving a raw number.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
