/*
 * Shows a Snackbar from any view by climbing its parents to a host group. The first
 * CoordinatorLayout or content-id FrameLayout found stops the climb; otherwise the last
 * FrameLayout passed is used. The Snackbar then gets an optional action and callback before it is
 * shown. With no FrameLayout or CoordinatorLayout at or above the view, an
 * IllegalArgumentException is thrown instead.
 */
package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    public static void show(View view, String message, int duration,
                            String actionMessage, View.OnClickListener listener,
                            BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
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
                parent = (ViewGroup) view;
            }
            // A null starting view skips every check and ends the loop after one pass, leaving
            // parent null.
            if (view != null) {
                ViewParent viewParent = view.getParent();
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

        Snackbar snackbar = Snackbar.make(parent, message, duration);

        // The action is added only when both the text and the listener are given.
        if (actionMessage != null && listener != null) {
            snackbar.setAction(actionMessage, listener);
        }

        if (callback != null) {
            snackbar.addCallback(callback);
        }

        // The manager refreshes a snackbar that is already showing, otherwise queues it.
        snackbar.show();
    }
}
