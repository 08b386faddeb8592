// Stand-in for Firebase In-App Messaging: the stored impressions, a protobuf-like message.
package impressions;

import java.util.ArrayList;
import java.util.List;

import proto.MessageBuilder;

public class ImpressionList extends MessageBuilder {
    public List<Impression> impressions = new ArrayList<>();

    public static MessageBuilder.Builder newBuilder() {
        return new MessageBuilder.Builder(new ImpressionList());
    }

    public static MessageBuilder.Builder toBuilder(ImpressionList list) {
        return new MessageBuilder.Builder(list);
    }

    public static void add(ImpressionList list, Impression impression) {
        list.impressions.add(impression);
    }

    public List<Impression> getImpressionsList() {
        return impressions;
    }

    @Override
    public MessageBuilder copy() {
        ImpressionList copy = (ImpressionList) super.copy();
        copy.impressions = new ArrayList<>(impressions);
        return copy;
    }

    @Override
    public String toString() {
        return impressions.toString();
    }
}
