// Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
package r4;

import android.content.Context;

public class e_2 {
    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The adaptive banner for a width: the standard 50 dp banner height.
    public static e_2 a(Context context, int width) {
        return new e_2(width, 50);
    }
}
