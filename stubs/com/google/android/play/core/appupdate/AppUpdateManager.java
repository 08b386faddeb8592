// Stand-in for Play Core in-app update (not served here): the update manager; no store app is here, so no update is available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import n7.l_2;

public class AppUpdateManager {
    public final Context context;
    // The store's answers (1 no update available, 0 no install status). Only a test sets others.
    public int availability = 1;
    public int installStatus = 0;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    // The update-info task.
    public l_2 getAppUpdateInfo() {
        l_2<AppUpdateInfo> task = new l_2<>();
        task.setResult(new AppUpdateInfo(availability, installStatus, context.getPackageName()));
        return task;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    // Completes a downloaded update: it is installed.
    public void completeUpdate() {
        // Only reports status 4 to listeners, unlike Play Core, which installs the downloaded
        // update and restarts the app.
        report(4);
    }

    // Starts the update flow for requestCode; false when the info has none for this type.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent flow = info.updateFlowIntent(AppUpdateOptions.defaultOptions(type));
        if (flow == null) return false;
        activity.startActivityForResult(flow, requestCode);
        return true;
    }

    // Sets the install status and tells every registered listener.
    public void report(int status) {
        installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(new InstallState(status));
    }
}
