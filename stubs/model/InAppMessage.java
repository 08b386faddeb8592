// Stand-in for Firebase In-App Messaging: a campaign's message.
package model;

public class InAppMessage {
    public final Metadata metadata;

    public InAppMessage(String campaignId, boolean isTestMessage) {
        metadata = new Metadata(campaignId, isTestMessage);
    }

    public static class Metadata {
        public final String campaignId;
        public final boolean isTestMessage;

        public Metadata(String campaignId, boolean isTestMessage) {
            this.campaignId = campaignId;
            this.isTestMessage = isTestMessage;
        }
    }
}
