// Stand-in for Firebase In-App Messaging: impressions handed over together.
package impressions;

public class ImpressionBatch {
    public final ImpressionList impressions;

    public ImpressionBatch(ImpressionList impressions) {
        this.impressions = impressions;
    }
}
