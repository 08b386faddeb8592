// Stand-in for Firebase In-App Messaging: counters by trigger id, a protobuf-like message.
package messaging;

import proto.MessageBuilder;
import proto.StringMap;

public class Registry extends MessageBuilder {
    public StringMap counts = new StringMap();

    public static MessageBuilder.Builder newBuilder(Registry registry) {
        return new MessageBuilder.Builder(registry);
    }

    public static StringMap mutableCounts(Registry registry) {
        return registry.counts;
    }

    @Override
    public MessageBuilder copy() {
        Registry copy = (Registry) super.copy();
        copy.counts = (StringMap) counts.clone();
        return copy;
    }
}
