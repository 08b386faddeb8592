// Stand-in for Firebase Remote Config (not served here): stores the settings.
package t8;

import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.concurrent.Callable;

public class q0_2 implements Callable<Object> {
    public a_2 config;
    public f9.f_2 settings;

    public q0_2(a_2 config, f9.f_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        d_2 metadata = config.g.g;
        synchronized (metadata.b) {
            metadata.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        }
        return null;
    }
}
