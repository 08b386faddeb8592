// Stand-in for Firebase In-App Messaging: the trigger a campaign is counted under.
package model;

public class Trigger {
    public final String id;

    public Trigger(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
