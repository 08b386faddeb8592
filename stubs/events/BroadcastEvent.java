// Stand-in for Firebase components' event bus: one published event.
package events;

public class BroadcastEvent {
    public final Object payload;

    public BroadcastEvent(Object payload) {
        this.payload = payload;
    }
}
