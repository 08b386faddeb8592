// Stand-in for Firebase In-App Messaging: the queue of developer-listener work.
package messaging;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ListenerDispatcher {
    public static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();

    public static class ListenerEntry {
    }
}
