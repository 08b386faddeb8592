// Stand-in for Firebase components: a provider of one value.
package inject;

public interface ValueProvider {
    Object get();
}
