/*
 * Holds the detail screen's views as final fields, each set once by the constructor and never
 * changed after. Nothing here inflates or finds the views. Whoever constructs the binding supplies
 * them, and the fragment then reads and updates the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The detail layout's views (fragment_details), in the order DetailFragment looks them up.
 */
public final class FragmentDetailsBinding {
    /**
     * The layout's root; every other field is a view inside it.
     */
    public final ConstraintLayout rootView;
    public final ImageButton closeButton;
    public final ProgressBar closeButtonProgress;
    public final TextView countryText;
    public final TextView detailDownSpeed;
    public final TextView detailUpSpeed;
    /**
     * Bare View instances with no text or image of their own.
     */
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ImageView downImage;
    /**
     * A Chronometer counts up from the base time given to setBase, once it is started.
     */
    public final Chronometer elapsedTime;
    public final TextView elapsedTimeTitle;
    /**
     * A ConstraintLayout Guideline is never drawn; it only positions other views.
     */
    public final Guideline guideline2;
    public final TextView ipText;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    /**
     * A TemplateView from Google's native ad templates draws a NativeAd passed to setNativeAd.
     */
    public final TemplateView nativeAdTemplate;
    public final ImageView upImage;

    /**
     * Arguments are stored as given, without null checks. Several neighbouring parameters share a
     * type (three TextViews, three Views, three LinearLayouts), so swapping two of them in a call
     * still compiles and just wires the wrong view.
     */
    public FragmentDetailsBinding(ConstraintLayout rootView, ImageButton closeButton,
            ProgressBar closeButtonProgress, TextView countryText, TextView detailDownSpeed,
            TextView detailUpSpeed, View divider2, View divider3, View divider4, ImageView downImage,
            Chronometer elapsedTime, TextView elapsedTimeTitle, Guideline guideline2, TextView ipText,
            LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
            TemplateView nativeAdTemplate, ImageView upImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonProgress = closeButtonProgress;
        this.countryText = countryText;
        this.detailDownSpeed = detailDownSpeed;
        this.detailUpSpeed = detailUpSpeed;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.downImage = downImage;
        this.elapsedTime = elapsedTime;
        this.elapsedTimeTitle = elapsedTimeTitle;
        this.guideline2 = guideline2;
        this.ipText = ipText;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.nativeAdTemplate = nativeAdTemplate;
        this.upImage = upImage;
    }
}
