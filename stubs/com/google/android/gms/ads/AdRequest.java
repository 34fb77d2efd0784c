// Stand-in for the ads SDK's ad request: it carries its internal request data in a.
package com.google.android.gms.ads;

public class AdRequest {
    public final t5.tp a = new t5.tp();
}
