/*
 * Handles the two buttons of MainActivity's exit confirmation; the kind given by the caller
 * chooses whether the app keeps running or quits.
 */
package app.translate;

import android.content.DialogInterface;
import android.os.Process;
import android.view.View;

import java.util.Objects;

import calvora.italiantofrenchtranslator.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // kind 0 stays in the app: the banner container is shown again and the dialog is
            // cancelled.
            case 0:
                this.activity.bannerContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
            // Any other kind quits: the dialog is closed before finish(), and the process is ended
            // only after the task is moved back and the activity finished.
            default:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                dialogInterface.cancel();
                mainActivity.moveTaskToBack(true);
                mainActivity.finish();
                Process.killProcess(Process.myPid());
                System.exit(0);
                return;
        }
    }
}
