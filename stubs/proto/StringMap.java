// Stand-in for protobuf-lite map fields: values by string key.
package proto;

import java.util.HashMap;

public class StringMap extends HashMap<String, Object> {
}
