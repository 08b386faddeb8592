// Stand-in for Play Core in-app update (not served here): the component that holds the one update manager.
package d7;

import com.google.android.play.core.appupdate.AppUpdateManager;
import c7.i_2;

public class t0_2 {
    public final Provider t;

    public t0_2(i_2 context) {
        this.t = new Provider(new AppUpdateManager(context.context));
    }

    public static class Provider {
        public final AppUpdateManager manager;

        public Provider(AppUpdateManager manager) {
            this.manager = manager;
        }

        public AppUpdateManager zza() {
            return manager;
        }
    }
}
