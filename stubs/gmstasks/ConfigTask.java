// Stand-in for Google Play services Tasks (not served here): a task that finishes with a result or an exception.
package gmstasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ConfigTask {
    // Runs on the main Looper, so Robolectric can idle it.
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    public boolean done;
    public Object result;
    public Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    public boolean isSuccessful() {
        return done && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }

    // continueWithTask: the callback runs on the executor; a task it returns is followed.
    public ConfigTask g(Executor executor, Callback callback) {
        ConfigTask next = new ConfigTask();
        whenDone(() -> executor.execute(() -> {
            try {
                next.follow(callback.onFetchComplete(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    // onSuccessTask on the main thread: a failure is passed on without calling the callback.
    public ConfigTask n(Callback callback) {
        ConfigTask next = new ConfigTask();
        whenDone(() -> {
            if (!isSuccessful()) {
                next.setException(exception);
                return;
            }
            MAIN.execute(() -> {
                try {
                    next.follow(callback.onFetchComplete(this));
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next;
    }

    // addOnCompleteListener: the listener runs on the executor once this task has finished.
    public ConfigTask m(Executor executor, OnCompleteListener listener) {
        whenDone(() -> executor.execute(() -> listener.onFetchComplete(this)));
        return this;
    }

    /**
     * A null from the callback becomes a null result in this stub; Google Play services Tasks fail
     * the next task with a NullPointerException instead.
     */
    private void follow(Object value) {
        if (value instanceof ConfigTask) {
            ConfigTask task = (ConfigTask) value;
            task.whenDone(() -> finish(task.result, task.exception));
        } else {
            setResult(value);
        }
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }
}
