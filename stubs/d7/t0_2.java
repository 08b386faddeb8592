// Stand-in for Play Core in-app update (not served here): the component that holds the one update manager.
package d7;

import c7.b_2;
import c7.i_2;

public class t0_2 {
    public final Provider t;

    public t0_2(i_2 context) {
        this.t = new Provider(new b_2(context.context));
    }

    public static class Provider {
        public final b_2 manager;

        public Provider(b_2 manager) {
            this.manager = manager;
        }

        public b_2 zza() {
            return manager;
        }
    }
}
