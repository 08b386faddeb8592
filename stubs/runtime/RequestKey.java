// Stand-in for Google datatransport: the context (backend) events are sent to.
package runtime;

public class RequestKey {
    public final String backendName;

    public RequestKey(String backendName) {
        this.backendName = backendName;
    }
}
