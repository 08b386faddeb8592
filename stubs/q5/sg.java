// Stand-in for the Google Mobile Ads SDK (not served here): the native ad request builder.
package q5;

import java.util.ArrayList;
import java.util.List;

public class sg {
    // Test device ids.
    public final List<String> d = new ArrayList<>();
}
