// Stand-in for the MaterialRating library's dialog (com.vimalcvs.materialrating, not served): a star rating
// bar (c) and a submit button that hands the rating to the app's FormatOrRateClickListener.
package com.vimalcvs.materialrating;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import app.ui.listeners.FormatOrRateClickListener;

public class MaterialRatingApp extends DialogFragment {
    public RatingBar c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        c = new RatingBar(context);
        c.setNumStars(5);
        c.setStepSize(1.0F);
        layout.addView(c, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(new FormatOrRateClickListener(this, 1));
        layout.addView(submit);
        return layout;
    }
}
