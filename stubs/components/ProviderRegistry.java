// Stand-in for Firebase components: a shared state value.
package components;

public class ProviderRegistry {
    public static int state;
}
