// Stand-in for Firebase In-App Messaging: the developer-listener dispatcher's entry.
package messaging;

public class ListenerDispatcher {
    public static class ListenerEntry {
    }
}
