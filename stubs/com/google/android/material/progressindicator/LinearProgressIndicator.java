// Stand-in for Material's LinearProgressIndicator: a horizontal progress bar with indicator and track colours.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Colour of the filled part. */
    public void setIndicatorColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /** Colour of the unfilled track. */
    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
