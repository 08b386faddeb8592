// Stand-in for Firebase Remote Config (not served here): what runs after a fetch.
package f9;

import com.google.firebase.remoteconfig.internal.b_2;

import gmstasks.ConfigTask;
import gmstasks.OnCompleteListener;

public class a_2 implements OnCompleteListener {
    public com.google.firebase.remoteconfig.a_2 config;
    public int kind;

    public a_2(com.google.firebase.remoteconfig.a_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object onFetchComplete(ConfigTask task) {
        switch (kind) {
            // 0: a successful fetch activates the values it brought.
            case 0:
                if (task.isSuccessful() && task.getResult() instanceof b_2) {
                    config.e.c((b_2) task.getResult());
                }
                break;
        }
        return null;
    }
}
