// Stand-in for Play Core (not served here): the connection to the store's review service; no store app is here.
package k7;

import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

public class f_2 {
    // What the store's review service does. A test may set one in store; nothing in the app does.
    public interface Store {
        // Runs request on the service's connection; source is the task it completes.
        void b(d7.g_2 request, n7.i_2 source);

        // The store's answer to a review request for packageName.
        ReviewInfo reviewInfo(String packageName);
    }

    public static Store store;
    public static final q2.d_2 c = new q2.d_2("ReviewService");

    // The store service, null when no store app is installed.
    public Store a;
    public final String b;

    public f_2(Context context) {
        this.a = store;
        this.b = context.getPackageName();
    }
}
