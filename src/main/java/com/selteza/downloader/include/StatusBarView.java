/*
 * A view whose width follows its parent's measure spec and whose height is the platform's status
 * bar height dimension.
 */
package com.selteza.downloader.include;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reserves the status bar's height above the toolbar, since the main screen draws behind it.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and the view then measures zero
        // tall instead of failing.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
