// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter creator (no adapters here).
package com.google.android.gms.internal.ads;

public class q9_2 {
}
