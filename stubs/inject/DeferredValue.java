// Stand-in for Firebase components: a value that may be provided later.
package inject;

public interface DeferredValue {
    interface ReadyHandler {
        void onProvided(ValueProvider provider);
    }
}
