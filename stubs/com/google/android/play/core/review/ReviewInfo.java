// Stand-in for the in-app review API's ReviewInfo: the permission to show one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    /** Package of the app the flow rates. */
    public final String a;

    public ReviewInfo(String packageName) {
        this.a = packageName;
    }
}
