package app.translate;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import playtasks.OnSuccessListener;

import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Handles update info from appUpdateManager; the mode chooses which result field is checked.
 */
public final class AppUpdateResultListener implements OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                // Only an update already in progress (3) is started again, with request code 999.
                if (updateInfo.updateAvailability() == 3) {
                    try {
                        mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, mainActivity, 999);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                // Install status 11 is treated like the install-state 11 in
                // InstallStateListener.
                if (updateInfo.installStatus() == 11) {
                    mainActivity.showUpdateSnackbar();
                    return;
                }
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                // Starts an update only when one is available (2) and update type 0 has a flow;
                // otherwise nothing happens.
                if (updateInfo.updateAvailability() != 2) {
                    return;
                }
                if (updateInfo.updateFlowIntent(AppUpdateOptions.defaultOptions(0)) == null) {
                    return;
                }
                try {
                    mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, mainActivity, 999);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // A failure to send the intent is dropped without logging here, unlike mode 0.
                    return;
                }
            }
        }
    }
}
