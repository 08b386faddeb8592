// Stand-in for Play Core in-app update (not served here): the update info.
package c7;

import android.content.Intent;
import android.net.Uri;

public class a_2 {
    // Update availability: 1 none, 2 available, 3 an update in progress.
    public final int a;
    // Install status: 0 unknown, 4 installed, 11 downloaded.
    public final int b;
    public final String packageName;

    public a_2(int availability, int installStatus, String packageName) {
        this.a = availability;
        this.b = installStatus;
        this.packageName = packageName;
    }

    // The update flow (the store's page of this app), or null when there is no update to start.
    public Intent a(c_2 options) {
        if (a != 2 && a != 3) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
