// Stand-in for Play Core (not served here): makes tasks that have already failed.
package n7;

public class f_2 {
    public static l_2 b(Exception e) {
        l_2 task = new l_2<>();
        task.setException(e);
        return task;
    }
}
