// Stand-in for Firebase In-App Messaging: an engagement event, a protobuf-like message.
package events;

import com.google.firebase.inappmessaging.c_2;
import com.google.firebase.inappmessaging.e_2;

import java.nio.charset.StandardCharsets;

import proto.MessageBuilder;

/**
 * toByteArray here gives readable text, not protobuf's binary wire encoding.
 */
public class EventMessage extends MessageBuilder {
    public String campaignId;
    public String impressionId;
    public c_2 eventType;
    public e_2.b_2 dismissType;

    public EventMessage(String campaignId, String impressionId) {
        this.campaignId = campaignId;
        this.impressionId = impressionId;
    }

    public static void setEventType(EventMessage message, c_2 eventType) {
        message.eventType = eventType;
    }

    // The fields as "name=value" lines in UTF-8.
    public byte[] toByteArray() {
        return ("campaign_id=" + campaignId + "\nimpression_id=" + impressionId + "\nevent_type=" + eventType
                + "\ndismiss_type=" + dismissType).getBytes(StandardCharsets.UTF_8);
    }
}
