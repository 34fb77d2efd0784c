// Stand-in for the native-ad templates' TemplateView: a frame that holds one native ad and its style.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {

    /** The style applied to the ad, and the ad shown; null until set. */
    public y3.a_2 styles;
    public a5.b_2 nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(y3.a_2 styles) {
        this.styles = styles;
        invalidate();
    }

    public void setNativeAd(a5.b_2 nativeAd) {
        this.nativeAd = nativeAd;
        requestLayout();
        invalidate();
    }
}
