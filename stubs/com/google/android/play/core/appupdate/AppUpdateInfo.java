// Stand-in for Play Core in-app update (not served here): the update info.
package com.google.android.play.core.appupdate;

import android.content.Intent;
import android.net.Uri;

public class AppUpdateInfo {
    // 1 no update, 2 an update available, 3 an update in progress.
    private final int updateAvailability;
    // 0 unknown, 4 installed, 11 downloaded.
    private final int installStatus;
    private final String packageName;

    public AppUpdateInfo(int updateAvailability, int installStatus, String packageName) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.packageName = packageName;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    // The update flow (the store's page of this app), or null when there is no update to start.
    public Intent updateFlowIntent(AppUpdateOptions options) {
        if (updateAvailability != 2 && updateAvailability != 3) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
