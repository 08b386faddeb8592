// Stand-in for the Google Mobile Ads SDK (not served here): wraps the native ad listener.
package q5;

import nativead.NativeAd;

public class ro {
    public final NativeAd.OnLoadListener a;

    public ro(NativeAd.OnLoadListener listener) {
        this.a = listener;
    }
}
