// Stand-in for Firebase In-App Messaging: a message's dismissal to log.
package messaging;

import model.InAppMessage;

public class Dispatch {
    public final Repository repository;
    public final InAppMessage campaign;

    public Dispatch(Repository repository, InAppMessage campaign) {
        this.repository = repository;
        this.campaign = campaign;
    }
}
