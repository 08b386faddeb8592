// Stand-in for the Google Mobile Ads SDK (not served here): the null check of the ad loader builder.
package com.google.android.gms.common.internal;

public final class f_2 {
    public static void h(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }
}
