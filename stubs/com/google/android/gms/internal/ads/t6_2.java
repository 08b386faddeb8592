// Stand-in for the Google Mobile Ads SDK (not served here): the empty loader used when building the native ad loader fails.
package com.google.android.gms.internal.ads;

public class t6_2 {
}
