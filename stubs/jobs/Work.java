// Stand-in for Firebase In-App Messaging: logs a dismissed message through the repository's publisher.
package jobs;

import com.google.firebase.inappmessaging.e_2;

import events.EventMessage;
import messaging.Repository;
import model.InAppMessage;
import proto.MessageBuilder;

public class Work implements Runnable {
    public final Repository repository;
    public final InAppMessage message;
    public final e_2.b_2 dismissType;

    public Work(Repository repository, InAppMessage message, e_2.b_2 dismissType) {
        this.repository = repository;
        this.message = message;
        this.dismissType = dismissType;
    }

    @Override
    public void run() {
        MessageBuilder.Builder builder = repository.createEvent(message, null);
        builder.ensureMutable();
        ((EventMessage) builder.instance).dismissType = dismissType;
        repository.publisher.send(((EventMessage) builder.build()).toByteArray());
    }
}
