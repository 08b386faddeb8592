// Stand-in for Firebase In-App Messaging: after a write, the written list becomes the cached one.
package messaging;

import impressions.ImpressionList;

public class WriteCallback {
    public final ImpressionStore store;
    public final ImpressionList list;
    // 0 after an append, 1 after a clear.
    public final int tag;

    public WriteCallback(ImpressionStore store, ImpressionList list, int tag) {
        this.store = store;
        this.list = list;
        this.tag = tag;
    }

    public ImpressionList apply(ImpressionList written) {
        store.cached = written;
        return written;
    }
}
