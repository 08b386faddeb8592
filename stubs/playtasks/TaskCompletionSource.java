// Stand-in for the Play Core tasks library (not served here): the source whose task a result receiver completes.
package playtasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();
}
