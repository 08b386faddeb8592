// Stand-in for the Google Mobile Ads SDK (not served here): the native ad request.
package q5;

import java.util.List;

public class tg {
    // Test device ids.
    public final List<String> d;

    public tg(sg builder) {
        this.d = builder.d;
    }
}
