package internal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Used when the in-app review cannot run: opens this app's own store listing instead.
 */
public final class ReviewFallback {

    /**
     * savedState is not used. Both links use the running app's own package name.
     */
    public static void launch(MainActivity activity, Bundle savedState) {
        String id = activity.getPackageName();
        try {
            // The market: scheme needs an installed store app; without one the web page opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // If no app handles this link either, the ActivityNotFoundException goes to the
            // caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
