// Stand-in for the Play Core tasks library (not served here): a task that completes once, then calls its listeners on their executors.
package playtasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    // Calls waiting for completion, each already bound to its executor.
    public final List<Runnable> waiting = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        return result;
    }

    // The listener is called on the main thread.
    public Task<T> addListener(OnCompleteListener listener) {
        return whenDone(n7.e_2.a, () -> listener.onReviewComplete(this));
    }

    // Runs call on executor once this task is complete (at once if it already is).
    public synchronized Task<T> whenDone(Executor executor, Runnable call) {
        if (complete) executor.execute(call);
        else waiting.add(() -> executor.execute(call));
        return this;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            result = value;
            exception = e;
            complete = true;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) call.run();
    }
}
