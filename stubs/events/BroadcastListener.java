// Stand-in for Firebase components' event bus: a subscriber.
package events;

public interface BroadcastListener {
    void onEvent(BroadcastEvent event);
}
