/*
 * Relays install-state changes to MainActivity by casting the untyped callback argument to
 * InstallState; the status filter matches the one AppUpdateResultListener applies to AppUpdateInfo
 * in its mode 1.
 */
package app.translate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import calvora.italiantofrenchtranslator.MainActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        MainActivity mainActivity = this.activity;
        // The cast assumes the argument is an InstallState; any other type throws
        // ClassCastException.
        InstallState installState = (InstallState) obj;
        // Only state 11 triggers showUpdateSnackbar; every other state is ignored.
        if (installState.installStatus() == 11) {
            mainActivity.showUpdateSnackbar();
        }
    }
}
