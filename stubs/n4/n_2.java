// Stand-in for Firebase Remote Config (not served here): the fetch.
package n4;

import com.google.firebase.remoteconfig.internal.c_2;

import java.util.Date;

import app.callbacks.TaskDispatcher;
import gmstasks.Callback;
import gmstasks.ConfigTask;

public class n_2 implements Callback {
    public c_2 handler;
    // Seconds.
    public long minimumFetchInterval;

    public n_2(c_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    // Gets the fetched values task; fetches unless the last successful fetch is recent enough.
    @Override
    public Object onFetchComplete(ConfigTask fetched) {
        long last = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && System.currentTimeMillis() - last < minimumFetchInterval * 1000L) {
            return fetched;
        }
        ConfigTask fetch = new ConfigTask();
        // No Remote Config server is reachable here, so the fetch fails.
        fetch.setException(new Exception("No Remote Config server here"));
        return fetch.g(handler.c, new TaskDispatcher(handler, new Date()));
    }
}
