// Stand-in for Google datatransport's uploader (merged into the app under this name): it loads a context's events.
package app.callbacks;

import persistence.EventStore;

public class BaseActivity {
    public final EventStore helper;

    public BaseActivity(EventStore helper) {
        this.helper = helper;
    }
}
