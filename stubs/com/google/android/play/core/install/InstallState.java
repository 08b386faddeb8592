// Stand-in for Play Core in-app update (not served here): an install state (4 installed, 11 downloaded).
package com.google.android.play.core.install;

public class InstallState {
    public final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
