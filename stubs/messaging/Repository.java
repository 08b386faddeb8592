// Stand-in for Firebase In-App Messaging's metrics logger: builds engagement events and sends them.
package messaging;

import events.EventMessage;
import model.InAppMessage;
import proto.MessageBuilder;

public class Repository {
    public interface Publisher {
        void send(byte[] bytes);
    }

    public interface Scheduler {
        void schedule(Runnable work);
    }

    public static class Client {
        // Runs the work at once.
        public Scheduler scheduler = Runnable::run;

        public Scheduler getScheduler() {
            return scheduler;
        }
    }

    public Publisher publisher;
    public Client client = new Client();
    public Dispatcher dispatcher = new Dispatcher();

    public Repository(Publisher publisher) {
        this.publisher = publisher;
    }

    public MessageBuilder.Builder createEvent(InAppMessage message, String impressionId) {
        return new MessageBuilder.Builder(new EventMessage(message.metadata.campaignId, impressionId));
    }
}
