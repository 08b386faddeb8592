// Stand-in for Play Core in-app update (not served here): the update manager; no store app is here, so no update is available.
package c7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import n7.l_2;

public class b_2 {
    public final Context context;
    // The store's answers (1 no update available, 0 no install status). Only a test sets others.
    public int availability = 1;
    public int installStatus = 0;
    public final List<j7.a_2> listeners = new ArrayList<>();

    public b_2(Context context) {
        this.context = context;
    }

    // The update-info task.
    public l_2 c() {
        l_2<a_2> task = new l_2<>();
        task.setResult(new a_2(availability, installStatus, context.getPackageName()));
        return task;
    }

    public void e(j7.a_2 listener) {
        listeners.add(listener);
    }

    public void a(j7.a_2 listener) {
        listeners.remove(listener);
    }

    // Completes a downloaded update: it is installed.
    public void b() {
        report(4);
    }

    // Starts the update flow for requestCode; false when the info has none for this type.
    public boolean d(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent flow = info.a(c_2.c(type));
        if (flow == null) return false;
        activity.startActivityForResult(flow, requestCode);
        return true;
    }

    // Sets the install status and tells every registered listener.
    public void report(int status) {
        installStatus = status;
        for (j7.a_2 listener : new ArrayList<>(listeners)) listener.a(new InstallState(status));
    }
}
