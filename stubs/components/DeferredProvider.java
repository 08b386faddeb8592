// Stand-in for Firebase components: a provider set once, later, with the handler waiting for it.
package components;

import inject.DeferredValue;
import inject.ValueProvider;

public class DeferredProvider {
    public ValueProvider delegate = EmptyProvider.INSTANCE;
    public DeferredValue.ReadyHandler pendingHandler;

    public DeferredProvider(DeferredValue.ReadyHandler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }
}
