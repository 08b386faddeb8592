// Stand-in for Firebase In-App Messaging's impression storage: the stored list and its cached copy.
package messaging;

import impressions.ImpressionList;

public class ImpressionStore {
    public static final ImpressionList EMPTY_IMPRESSIONS = new ImpressionList();

    public final Storage storage = new Storage();
    // The last list written, set by WriteCallback.
    public ImpressionList cached;

    public static class Storage {
        public ImpressionList saved = EMPTY_IMPRESSIONS;

        public Storage write(ImpressionList list) {
            saved = list;
            return this;
        }

        // Hands the saved list to the callback and answers what it answers.
        public Object then(WriteCallback callback) {
            return callback.apply(saved);
        }
    }
}
