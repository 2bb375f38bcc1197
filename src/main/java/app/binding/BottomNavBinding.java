/*
 * Holds the views of a layout with a bottom bar and a nested toolbar binding; the ConstraintLayout
 * root is what getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SmoothBottomBar bottomBar;

    /**
     * Nested binding with its own root and toolbar view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public BottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull SmoothBottomBar bottomBar,
            @NonNull ToolbarBinding toolbar) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
