// Stand-in for Firebase In-App Messaging: holds the impressions waiting to be handled.
package messaging;

import impressions.ImpressionBatch;

public class Holder {
    public ImpressionBatch pending;
}
