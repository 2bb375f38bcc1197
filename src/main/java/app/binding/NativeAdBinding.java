/*
 * Binds a layout whose only required child is a FrameLayout that holds a native ad. bind looks it
 * up by ID and throws with the resource name when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selteza.downloader.R;

public final class NativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout nativeAdLayout;

    public NativeAdBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout nativeAdLayout) {
        this.root = root;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        int missingId;
        // A null result means the layout lacks this ID and falls through to the throw.
        FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, R.id.native_ad_layout);
        if (nativeAdLayout == null) {
            missingId = R.id.native_ad_layout;
        } else {
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new NativeAdBinding((ConstraintLayout) rootView, nativeAdLayout);
        }
        // Reached only when the ad container is missing.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
