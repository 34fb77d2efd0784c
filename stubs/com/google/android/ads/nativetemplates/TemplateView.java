// Stand-in for the native-ad templates' TemplateView: a frame for one native ad (a stand-in ad has nothing to draw).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(a5.b_2 nativeAd) {
    }
}
