// Stand-in for the Firebase app (not served here): the default app, made at start by FirebaseInitApplication.
package v7;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public Context context;
    public Components d = new Components();

    public c_2(Context context) {
        this.context = context;
        d.all.put(f9.i_2.class, new f9.i_2(context));
    }

    // Each start of the app makes a fresh app object for its Context.
    public static synchronized c_2 initialize(Context context) {
        instance = new c_2(context.getApplicationContext());
        return instance;
    }

    public static synchronized c_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    // Nothing to check: the app is never deleted here.
    public void a() {
    }
}
