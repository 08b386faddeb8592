// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import internal.NativeAdImpl;
import q5.ro;
import q5.tg;

public class s6_2 {
    public final ro listener;
    public final String adUnitId;

    // The fallback loader: no listener, so it loads nothing.
    public s6_2(t6_2 empty) {
        this(null, null);
    }

    public s6_2(ro listener, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    // Hands the listener one plain ad on the main thread: headline is the ad unit id, no other assets.
    public void h0(tg request) throws RemoteException {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.a.populateNativeAd(new NativeAdImpl(adUnitId)));
    }
}
