// Stand-in for Play Core (not served here): a task, with its listener calls.
package n7;

import java.util.concurrent.Executor;

import playtasks.OnCompleteListener;
import playtasks.OnSuccessListener;
import playtasks.Task;

public class l_2<T> extends Task<T> {
    public l_2<T> a(OnCompleteListener listener) {
        addListener(listener);
        return this;
    }

    // The listener gets the result on executor, only if the task succeeds.
    public l_2<T> b(Executor executor, OnSuccessListener listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
        return this;
    }
}
