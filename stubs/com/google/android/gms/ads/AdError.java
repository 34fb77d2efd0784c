// Stand-in for the ads SDK's ad error: a code and a message.
package com.google.android.gms.ads;

public class AdError {
    public final String b;

    public AdError(int code, String message) {
        // The code is not kept, unlike the SDK's AdError.
        this.b = message;
    }
}
