// Stand-in for Firebase In-App Messaging: one stored campaign impression.
package impressions;

public class Impression {
    public final String impressionId;

    public Impression(String impressionId) {
        this.impressionId = impressionId;
    }

    public String getImpressionId() {
        return impressionId;
    }

    @Override
    public String toString() {
        return impressionId;
    }
}
