// Stand-in for the Firebase app (not served here): the app's components, by type.
package v7;

import java.util.HashMap;

public class Components {
    public HashMap<Class<?>, Object> all = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(all.get(type));
    }
}
