// Stand-in for the Firebase SDK's start-up provider: Robolectric, the host here, starts no content
// providers, so the application object hands its Context to the Firebase app stand-in at start.
package com.google.firebase;

import android.app.Application;

public class FirebaseInitApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        v7.c_2.initialize(this);
    }
}
