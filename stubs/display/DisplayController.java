// Stand-in for Firebase In-App Messaging's display: keeps the message it shows.
package display;

import android.app.Activity;

import com.google.firebase.inappmessaging.e_2;

import java.util.ArrayList;
import java.util.List;

import model.InAppMessage;

public class DisplayController {
    public final Object lock = new Object();
    public InAppMessage pendingCampaign;
    public e_2 pendingEvent;
    // Each message shown, and the activity it was last shown on.
    public final List<InAppMessage> shown = new ArrayList<>();
    public Activity activity;

    public void show(Activity activity) {
        this.activity = activity;
        shown.add(pendingCampaign);
    }
}
