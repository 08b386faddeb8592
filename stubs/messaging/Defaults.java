// Stand-in for Firebase In-App Messaging: the empty counter registry.
package messaging;

public class Defaults {
    public static final Registry DEFAULT_REGISTRY = new Registry();
}
