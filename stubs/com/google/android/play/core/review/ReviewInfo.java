// Stand-in for Play Core (not served here): the store's answer to a review request.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    // The store's review dialog.
    public final PendingIntent confirmation;
    // True when the store shows no dialog for this request.
    public final boolean noDialog;

    public ReviewInfo(PendingIntent confirmation, boolean noDialog) {
        this.confirmation = confirmation;
        this.noDialog = noDialog;
    }

    public PendingIntent a() {
        return confirmation;
    }

    public boolean b() {
        return noDialog;
    }
}
