// Stand-in for Firebase In-App Messaging: the developer listeners and their executor.
package messaging;

import com.google.firebase.inappmessaging.e_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import model.InAppMessage;

public class Dispatcher {
    public interface Listener {
        void messageDismissed(InAppMessage message, e_2.b_2 dismissType);
    }

    // One pool thread, ended after a second idle.
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public final Map<Object, Listener> listeners = new ConcurrentHashMap<>();
}
