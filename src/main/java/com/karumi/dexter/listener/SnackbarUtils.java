package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h_2;
import com.karumi.dexter.R;

import java.util.ArrayList;

import actions.SnackbarActionClickListener;

public class SnackbarUtils {

    /**
     * Shows a snackbar on the nearest suitable ancestor of view. Throws IllegalArgumentException
     * when the chain has no CoordinatorLayout or FrameLayout. The action button is changed only
     * when actionMessage and listener are both non-null. callback may be null.
     */
    public static void show(View view, String message, int duration,
                            String actionMessage, View.OnClickListener listener,
                            BaseTransientBottomBar.d_2<Snackbar> callback) {
        // Walk up the hierarchy: a CoordinatorLayout or the content frame wins,
        // otherwise the outermost FrameLayout seen is used
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                // Any other FrameLayout is only a fallback. The walk goes on, so a FrameLayout
                // higher up replaces it.
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                // Above the root, the parent is a ViewParent that is not a View, and that ends the
                // walk.
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.C);
        // -1 means the attribute is not set in the theme.
        int firstResourceId = attributes.getResourceId(0, -1);
        int secondResourceId = attributes.getResourceId(1, -1);
        // Recycled only after both ids are read, because the TypedArray cannot be used after
        // recycle.
        attributes.recycle();
        // The material content layout is used only when both style attributes are set
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                firstResourceId != -1 && secondResourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                parent, false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        snackbar.k = duration;

        // If either argument is null, the action view keeps its inflated state.
        if (actionMessage != null && listener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionMessage)) {
                snackbar.B = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionMessage);
                actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.B = false;
            }
        }

        if (callback != null) {
            // The callback list is created on first use, so null means no callback has been added
            // yet.
            if (snackbar.r == null) {
                snackbar.r = new ArrayList<>();
            }
            snackbar.r.add(callback);
        }

        // Hand the snackbar to the manager: refresh it when it is already showing,
        // otherwise queue it and show it unless the current one is still being dismissed
        h_2 manager = h_2.b();
        int shownDuration = snackbar.g();
        BaseTransientBottomBar$c managerCallback = snackbar.t;
        synchronized (manager.a) {
            if (manager.c(managerCallback)) {
                h_2.c_2 current = manager.c;
                // This snackbar is already current. Only its duration changes, and messages tagged
                // with the current record are removed before f runs again.
                current.b = shownDuration;
                manager.b.removeCallbacksAndMessages(current);
                manager.f(manager.c);
            } else {
                h_2.c_2 next = manager.d;
                // A queued record for the same callback gets the new duration and is not replaced.
                if (next != null && managerCallback != null && next.a.get() == managerCallback) {
                    manager.d.b = shownDuration;
                } else {
                    manager.d = new h_2.c_2(shownDuration, managerCallback);
                }
                h_2.c_2 current = manager.c;
                // The queued record is promoted only when nothing is current or a(current, 4)
                // returns false.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    h_2.c_2 upcoming = manager.d;
                    if (upcoming != null) {
                        manager.c = upcoming;
                        manager.d = null;
                        h_2.b_2 upcomingCallback = upcoming.a.get();
                        if (upcomingCallback != null) {
                            upcomingCallback.show();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }
}
