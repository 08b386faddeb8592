// Stand-in for Play Core in-app update (not served here): an install-state listener.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
