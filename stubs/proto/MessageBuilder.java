// Stand-in for protobuf-lite messages: a builder copies its message before the first change.
package proto;

public abstract class MessageBuilder implements Cloneable {
    // Messages holding lists or maps copy those too.
    public MessageBuilder copy() {
        try {
            return (MessageBuilder) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        public MessageBuilder instance;
        // True while instance may be shared (the source message or a built one).
        public boolean shared = true;

        public Builder(MessageBuilder from) {
            instance = from;
        }

        public void ensureMutable() {
            if (shared) {
                instance = instance.copy();
                shared = false;
            }
        }

        public MessageBuilder build() {
            shared = true;
            return instance;
        }
    }
}
