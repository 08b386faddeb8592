// Stand-in for the Google Mobile Ads SDK (not served here): SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ie;

import q5.xg;

public final class MobileAds {
    // Nothing to start here; the listener gets the status at once (kind 6: only this SDK, ready).
    public static void initialize(Context context, v4.c_2 listener) {
        listener.a(new ie(6, new xg()));
    }
}
