// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader builder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import q5.ro;

public class b5_2 {
    public final String adUnitId;
    public ro listener;

    public b5_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void W0(ro listener) throws RemoteException {
        this.listener = listener;
    }

    public s6_2 b() throws RemoteException {
        return new s6_2(listener, adUnitId);
    }
}
