// Stand-in for Google Play services Tasks (not served here): making tasks.
package z5;

import gmstasks.ConfigTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j_2 {
    // Runs the callable on the executor; the task gets its result or its exception.
    public static ConfigTask b(Executor executor, Callable<?> callable) {
        ConfigTask task = new ConfigTask();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    // A task already finished with this result.
    public static ConfigTask d(Object value) {
        ConfigTask task = new ConfigTask();
        task.setResult(value);
        return task;
    }
}
