// Stand-in for Firebase In-App Messaging: a rate-limit count, a protobuf-like message.
package messaging;

import proto.MessageBuilder;

public class Counter extends MessageBuilder {
    public long count;

    public Counter(long count) {
        this.count = count;
    }

    public static MessageBuilder.Builder toBuilder(Counter counter) {
        return new MessageBuilder.Builder(counter);
    }

    public static void clear(Counter counter) {
        counter.count = 0;
    }

    public static void setCount(Counter counter, long count) {
        counter.count = count;
    }

    public long getCount() {
        return count;
    }
}
