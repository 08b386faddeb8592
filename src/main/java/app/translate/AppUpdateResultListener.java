package app.translate;

import android.content.IntentSender;

import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Handles update info from appUpdateManager; the mode chooses which result field is checked.
 */
public final class AppUpdateResultListener implements n7.c_2 {
    public final int mode;
    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void b(Object obj) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                c7.a_2 updateInfo = (c7.a_2) obj;
                // Only when field a equals 3 is an update started again, with request code 999.
                if (updateInfo.a == 3) {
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
                c7.a_2 updateInfo = (c7.a_2) obj;
                // A value of 11 in field b is treated like the install-state 11 in
                // InstallStateListener.
                if (updateInfo.b == 11) {
                    mainActivity.showUpdateSnackbar();
                    return;
                }
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                c7.a_2 updateInfo = (c7.a_2) obj;
                // Starts an update only when a is 2 and the check for option 0 returns a non-null
                // result; otherwise nothing happens.
                if (updateInfo.a != 2) {
                    return;
                }
                if (updateInfo.a(c7.c_2.c(0)) == null) {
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
