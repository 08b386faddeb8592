// Stand-in for the Google Mobile Ads SDK (not served here): turns a request into the form the loader takes.
package q5;

import android.content.Context;

public class zf {
    public static final zf a = new zf();

    public tg a(Context context, tg request) {
        return request;
    }
}
