// Stand-in for Firebase In-App Messaging: takes the impression id of a click.
package streams;

public interface Sink {
    void sendClickEvent(Object impressionId);
}
