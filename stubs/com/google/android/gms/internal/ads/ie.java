// Stand-in for the Google Mobile Ads SDK (not served here): the initialization status (kind n, value o).
package com.google.android.gms.internal.ads;

public class ie implements v4.b_2 {
    public final int n;
    public final Object o;

    public ie(int n, Object o) {
        this.n = n;
        this.o = o;
    }
}
