// Stand-in for Google datatransport's sender of In-App Messaging events: keeps every payload it is given.
package transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messaging.Repository;

public class Sender implements Repository.Publisher {
    public final List<byte[]> sent = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void send(byte[] bytes) {
        sent.add(bytes);
    }
}
