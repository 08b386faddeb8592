// Stand-in for Firebase components: the provider of nothing, before the real one is set.
package components;

import inject.ValueProvider;

public final class EmptyProvider implements ValueProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public Object get() {
        return null;
    }
}
