// Stand-in for Firebase Remote Config (not served here): the settings and their builder.
package f9;

public class f_2 {
    // Minimum fetch interval, seconds.
    public long a;

    public f_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a = com.google.firebase.remoteconfig.internal.c_2.i;
    }
}
