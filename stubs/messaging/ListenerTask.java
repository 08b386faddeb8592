// Stand-in for Firebase In-App Messaging: tells one listener of a dismissal.
package messaging;

import com.google.firebase.inappmessaging.e_2;

import model.InAppMessage;

public class ListenerTask implements Runnable {
    public final Dispatcher.Listener listener;
    public final InAppMessage message;
    public final e_2.b_2 dismissType;

    public ListenerTask(Dispatcher.Listener listener, InAppMessage message, e_2.b_2 dismissType) {
        this.listener = listener;
        this.message = message;
        this.dismissType = dismissType;
    }

    @Override
    public void run() {
        listener.messageDismissed(message, dismissType);
    }
}
