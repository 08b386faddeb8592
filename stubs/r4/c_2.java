// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader (request factory, context, loader).
package r4;

import android.content.Context;

import com.google.android.gms.internal.ads.s6_2;

import q5.zf;

public class c_2 {
    public final zf a;
    public final Context b;
    public final s6_2 c;

    public c_2(Context context, s6_2 loader, zf requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
